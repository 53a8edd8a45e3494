package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.LauncherActivity$1;

/**
 * Calls getSelfInfo on the launcher activity held in callback.this$0.
 */
public final class SelfInfoClickListener implements View.OnClickListener {
    public final LauncherActivity$1 callback;

    public SelfInfoClickListener(final LauncherActivity$1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        callback.this$0.getSelfInfo();
    }
}

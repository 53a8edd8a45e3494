package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.LauncherActivity$1;

/**
 * Closes the launcher activity held in callback.this$0 without opening another screen.
 */
public final class ExitLauncherClickListener implements View.OnClickListener {
    public final LauncherActivity$1 callback;

    public ExitLauncherClickListener(final LauncherActivity$1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        callback.this$0.finish();
    }
}

package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.LauncherActivity$1;

/**
 * Each click goes through the callback's this$0 to the outer activity and calls getSelfInfo()
 * again.
 */
public final class SelfInfoClickListener2 implements View.OnClickListener {
    public final LauncherActivity$1 host;
    @Override
    public final void onClick(View v) {
        final LauncherActivity$1 callback = host;
        callback.this$0.getSelfInfo();
    }
    public SelfInfoClickListener2(LauncherActivity$1 host) {
        this.host = host;
    }
}

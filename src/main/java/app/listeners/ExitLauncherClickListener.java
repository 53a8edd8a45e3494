package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.SelfInfoCallback;

/**
 * Closes the launcher activity held in callback.activity without opening another screen.
 */
public final class ExitLauncherClickListener implements View.OnClickListener {
    public final SelfInfoCallback callback;

    public ExitLauncherClickListener(final SelfInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        callback.activity.finish();
    }
}

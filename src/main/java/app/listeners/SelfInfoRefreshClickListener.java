package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.SelfInfoCallback;

/**
 * Same as SelfInfoClickListener: calls getSelfInfo on the launcher activity held in
 * callback.activity.
 */
public final class SelfInfoRefreshClickListener implements View.OnClickListener {
    public final SelfInfoCallback callback;

    public SelfInfoRefreshClickListener(final SelfInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        callback.activity.getSelfInfo();
    }
}

/*
 * Holds nothing but the callback, so every click runs getSelfInfo again on the same launcher
 * activity.
 */
package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.SelfInfoCallback;

/**
 * Calls getSelfInfo on the launcher activity held in callback.activity.
 */
public final class SelfInfoClickListener implements View.OnClickListener {
    /**
     * Only its activity field is used.
     */
    public final SelfInfoCallback callback;

    public SelfInfoClickListener(final SelfInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        callback.activity.getSelfInfo();
    }
}

/*
 * Finishes the given RequestFollowActivity when the bound view is clicked, closing the
 * request-follow screen.
 */
package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.RequestFollowActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final RequestFollowActivity activity;

    public FinishActivityClickListener(final RequestFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}

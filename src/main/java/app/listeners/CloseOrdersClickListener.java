/*
 * Finishes the given SubmitOrdersActivity when the bound view is clicked, so the user leaves the
 * orders screen.
 */
package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.SubmitOrdersActivity;

public final class CloseOrdersClickListener implements View.OnClickListener {
    public final SubmitOrdersActivity activity;

    public CloseOrdersClickListener(final SubmitOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}

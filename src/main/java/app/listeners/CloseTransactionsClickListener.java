/*
 * Finishes the given TransactionsActivity when the bound view is clicked, so the user leaves the
 * transactions screen.
 */
package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.TransactionsActivity;

public final class CloseTransactionsClickListener implements View.OnClickListener {
    public final TransactionsActivity activity;

    public CloseTransactionsClickListener(final TransactionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}

/*
 * Click listener that first cancels the given dialog and then passes the same click view to the
 * wrapped listener, so the delegate always runs after the cancel.
 */
package app.order;

import android.app.Dialog;
import android.view.View;

public final class DismissThenClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final View.OnClickListener delegate;

    public DismissThenClickListener(Dialog dialog, View.OnClickListener delegate) {
        this.dialog = dialog;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
        delegate.onClick(v);
    }
}

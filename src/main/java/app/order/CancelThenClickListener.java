package app.order;

import android.app.Dialog;
import android.view.View;

/**
 * Cancels the dialog before the wrapped listener runs. The listener therefore must not rely on the
 * dialog still showing.
 */
public final class CancelThenClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final View.OnClickListener listener;

    public CancelThenClickListener(final Dialog dialog, final View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    } // End of method CancelThenClickListener.

    @Override
    public final void onClick(View view) {
        dialog.cancel();
        listener.onClick(view);
    } // End of method onClick.

} // End of class CancelThenClickListener.

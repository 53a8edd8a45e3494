/*
 * Click listener that cancels the wrapped dialog and then passes the same clicked view on to the
 * wrapped listener.
 */
package app.order;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogClickListener implements android.view.View.OnClickListener {
    public final Dialog dialog;
    public final View.OnClickListener listener;

    public CancelDialogClickListener(Dialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    public final void onClick(View v) {
        // The cancel comes first, so the callback runs after the dialog was asked to close.
        dialog.cancel();
        listener.onClick(v);
    }
}

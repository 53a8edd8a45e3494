package app.order;

import android.app.Dialog;
import android.view.View;

/**
 * Uses cancel(), so any OnCancelListener on the dialog runs as well as dismissal.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(final Dialog dialog) {
        this.dialog = dialog;
    } // End of method DismissDialogClickListener.

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    } // End of method onClick.

} // End of class DismissDialogClickListener.

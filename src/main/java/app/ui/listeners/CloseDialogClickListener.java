package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Uses cancel() rather than dismiss(), so any OnCancelListener on the dialog also runs.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogClickListener(final Dialog dialog) {
        this.dialog = dialog;
    } // End of method CloseDialogClickListener.

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    } // End of method onClick.

} // End of class CloseDialogClickListener.

/*
 * Cancels the given dialog when the bound view is clicked; cancel, unlike dismiss, also runs the
 * dialog's cancel listener if one is set.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelClickListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        dialog.cancel();
    }
}

/*
 * Click listener that cancels the dialog it was built with; cancel, unlike dismiss, also runs any
 * cancel listener set on the dialog.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}

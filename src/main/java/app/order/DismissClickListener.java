/*
 * Click listener that calls cancel() on the Dialog it was built with. BaseDialog uses it for the
 * negative button when no cancel action is given.
 */
package app.order;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}

/*
 * Click listener that cancels the wrapped dialog on any click and ignores which view was clicked.
 */
package app.order;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener2 implements android.view.View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View it) {
        this.dialog.cancel();
    }
}

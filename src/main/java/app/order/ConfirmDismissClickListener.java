package app.order;

import android.view.View;

/**
 * Calls owner.dismiss() and nothing else.
 */
public final class ConfirmDismissClickListener implements View.OnClickListener {
    public final BaseBottomDialog owner;

    public ConfirmDismissClickListener(final BaseBottomDialog owner) {
        this.owner = owner;
    } // End of method ConfirmDismissClickListener.

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    } // End of method onClick.

} // End of class ConfirmDismissClickListener.

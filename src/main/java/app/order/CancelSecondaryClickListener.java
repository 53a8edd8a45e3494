package app.order;

import android.view.View;

/**
 * Calls owner.dismiss() before the negative listener. It throws NullPointerException if negativeListener
 * is null.
 */
public final class CancelSecondaryClickListener implements View.OnClickListener {
    public final BaseBottomDialog owner;

    public CancelSecondaryClickListener(final BaseBottomDialog owner) {
        this.owner = owner;
    } // End of method CancelSecondaryClickListener.

    @Override
    public final void onClick(View view) {
        owner.dismiss();
        owner.negativeListener.onClick(view);
    } // End of method onClick.

} // End of class CancelSecondaryClickListener.

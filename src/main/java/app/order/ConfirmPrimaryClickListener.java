package app.order;

import android.view.View;

/**
 * Calls owner.dismiss() before the positive listener, the reverse of DismissingClickListener.
 */
public final class ConfirmPrimaryClickListener implements View.OnClickListener {
    public final BaseBottomDialog owner;

    public ConfirmPrimaryClickListener(final BaseBottomDialog owner) {
        this.owner = owner;
    } // End of method ConfirmPrimaryClickListener.

    @Override
    public final void onClick(View view) {
        owner.dismiss();
        // Throws NullPointerException if positiveListener is null.
        owner.positiveListener.onClick(view);
    } // End of method onClick.

} // End of class ConfirmPrimaryClickListener.

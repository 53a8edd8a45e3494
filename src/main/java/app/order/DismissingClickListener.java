package app.order;

import android.view.View;

/**
 * Runs the owner's positive listener first, then owner.dismiss(). ConfirmPrimaryClickListener uses the
 * reverse order.
 */
public final class DismissingClickListener implements View.OnClickListener {
    public final AntiBlockDialog owner;

    public DismissingClickListener(final AntiBlockDialog owner) {
        this.owner = owner;
    } // End of method DismissingClickListener.

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException if positiveListener is null.
        owner.positiveListener.onClick(view);
        owner.dismiss();
    } // End of method onClick.

} // End of class DismissingClickListener.

package app.order;

import android.view.View;

/**
 * Runs the negative listener, then owner.dismiss(). It throws NullPointerException if negativeListener
 * is null.
 */
public final class SecondaryActionClickListener implements View.OnClickListener {
    public final AntiBlockDialog owner;

    public SecondaryActionClickListener(final AntiBlockDialog owner) {
        this.owner = owner;
    } // End of method SecondaryActionClickListener.

    @Override
    public final void onClick(View view) {
        owner.negativeListener.onClick(view);
        owner.dismiss();
    } // End of method onClick.

} // End of class SecondaryActionClickListener.

package app.order;

import android.view.View;

/**
 * Shared stateless listener for buttons that need a listener but no action.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    } // End of method onClick.

} // End of class NoOpClickListener.

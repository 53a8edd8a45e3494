package app.order;

import android.view.View;

/**
 * Shared stateless listener with no action, used for the private-account notice button.
 */
public final class UnderstandClickListener implements View.OnClickListener {
    public static final UnderstandClickListener INSTANCE = new UnderstandClickListener();

    @Override
    public final void onClick(View view) {
    } // End of method onClick.

} // End of class UnderstandClickListener.

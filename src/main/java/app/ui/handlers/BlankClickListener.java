/*
 * Click listener with no effect, shared through one static instance; ShopCallback uses it for a
 * dialog button that needs no action.
 */
package app.ui.handlers;

import android.view.View;

public final class BlankClickListener implements View.OnClickListener {
    public static final BlankClickListener instance = new BlankClickListener();

    @Override
    public final void onClick(View v) {
    }
}

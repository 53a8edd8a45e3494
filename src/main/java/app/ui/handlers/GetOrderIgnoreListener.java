/*
 * Click listener shared through one static instance; a click only reads GetOrderPage.state into a
 * local variable, with no other effect.
 */
package app.ui.handlers;

import android.view.View;

import com.gallatro.sah.pages.GetOrderPage;

public final class GetOrderIgnoreListener implements View.OnClickListener {
    public static final GetOrderIgnoreListener instance = new GetOrderIgnoreListener();

    @Override
    public final void onClick(View v) {
        int value = GetOrderPage.state;
    }
}

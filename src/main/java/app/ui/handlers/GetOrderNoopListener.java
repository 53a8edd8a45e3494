/*
 * Click listener shared through one static instance; a click copies GetOrderPage.state into a
 * local variable and does nothing more.
 */
package app.ui.handlers;

import android.view.View;

import com.gallatro.sah.pages.GetOrderPage;

public final class GetOrderNoopListener implements View.OnClickListener {
    public static final GetOrderNoopListener instance = new GetOrderNoopListener();

    @Override
    public final void onClick(View v) {
        int value = GetOrderPage.state;
    }
}

/*
 * Click listener shared through one static instance; a click reads GetOrderPage.state into a local
 * variable and changes nothing else.
 */
package app.ui.handlers;

import android.view.View;

import com.gallatro.sah.pages.GetOrderPage;

public final class GetOrderEmptyListener implements View.OnClickListener {
    public static final GetOrderEmptyListener instance = new GetOrderEmptyListener();

    @Override
    public final void onClick(View v) {
        int value = GetOrderPage.state;
    }
}

/*
 * Search button handler for a SubmitOrderPage that filters the page's orders by username and shows
 * the result in the recycler view. A non-empty query rebuilds page.searchOrders with every order
 * whose username contains the query, ignoring case, and then shows the empty layout if nothing
 * matched or hides it otherwise. An empty query shows a toast and puts the full order list back.
 * Each click installs a new adapter.
 */
package app.ui.handlers;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.adapters.OrderAdapter;
import com.gallatro.sah.pages.SubmitOrderPage;
import com.socialmediafaraz.speed.R;

import java.util.ArrayList;

public final class OrderSearchListener implements View.OnClickListener {
    public final SubmitOrderPage page;
    public final AppCompatEditText search;
    public final View emptyView;
    public final RecyclerView recyclerView;

    public OrderSearchListener(
            SubmitOrderPage page,
            AppCompatEditText search,
            View emptyView,
            RecyclerView recyclerView) {
        this.page = page;
        this.search = search;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View v) {
        OrderAdapter orderAdapter = null;

        // This tests the untrimmed length, so a query made only of spaces passes here and, once
        // trimmed to empty, matches every order.
        if (search.getText().toString().length() > 0) {
            page.searchOrders = new ArrayList();
            for (int i = 0; i < page.orders.size(); i++) {
                // Example: the query " Ali " is trimmed and lowercased to "ali", which matches the
                // username "MrAli".
                if (page.orders.get(i).getUsername().toLowerCase().contains(search.getText().toString().trim().toLowerCase())) {
                    page.searchOrders.add(page.orders.get(i));
                }
            }

            if (page.searchOrders.size() == 0) {
                emptyView.findViewById(R.id.empty_lyt).setVisibility(View.VISIBLE);
            } else {
                emptyView.findViewById(R.id.empty_lyt).setVisibility(View.GONE);
            }
            orderAdapter = new OrderAdapter(page.searchOrders);

        } else {
            page.Toast("نام کاربری را کاملتر وارد نمایید!");
            orderAdapter = new OrderAdapter(page.orders);
        }

        recyclerView.setAdapter(orderAdapter);
    }
}

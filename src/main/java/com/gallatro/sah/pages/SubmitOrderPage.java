/*
 * Lists the given orders in a RecyclerView and shows an empty layout when there are none. The
 * search field, the root view and the list go to OrderSearchListener, which works from this page's
 * orders and searchOrders.
 */
package com.gallatro.sah.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.adapters.OrderAdapter;
import com.gallatro.sah.classes.Order;
import com.gallatro.sah.loader.BaseFragment;
import com.socialmediafaraz.speed.R;

import app.ui.handlers.OrderSearchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the own-orders screen: the orders of one type, with a username filter.
 */
public class SubmitOrderPage extends BaseFragment {
    /**
     * Set only by the one-argument constructor; onCreateView reads it, so it must not be null by
     * then.
     */
    public List<Order> orders;
    public List<Order> searchOrders = new ArrayList<>();

    public SubmitOrderPage() {
    }

    public SubmitOrderPage(List<Order> orders) {
        this.orders = orders;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.submit_order_page, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(new OrderAdapter(orders));
        // Decided once at creation from the full list, so a later search does not change it here.
        view.findViewById(R.id.empty_lyt).setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        AppCompatEditText search = view.findViewById(R.id.search_et);
        view.findViewById(R.id.search_bt).setOnClickListener(new OrderSearchListener(this, search, view, recyclerView));
        return view;
    }
}

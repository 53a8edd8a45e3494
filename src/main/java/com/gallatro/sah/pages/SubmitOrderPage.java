package com.gallatro.sah.pages;

import com.gallatro.sah.classes.Order;
import com.gallatro.sah.loader.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderPage extends BaseFragment {
    public List<Order> orders;
    public List<Order> searchOrders = new ArrayList<>();

    public SubmitOrderPage() {
    }

    public SubmitOrderPage(List<Order> orders) {
        this.orders = orders;
    }
}

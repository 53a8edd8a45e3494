package com.gallatro.sah.pages;

import com.gallatro.sah.classes.Product;
import com.gallatro.sah.loader.BaseFragment;
import com.gallatro.sah.onclicks.OnProductClick;

import app.shop.items.Payment;

public class ShopPage extends BaseFragment implements OnProductClick {
    @Override
    public void onClick(Product product) {
    }

    public void setPayment(Payment payment) {
    }
}

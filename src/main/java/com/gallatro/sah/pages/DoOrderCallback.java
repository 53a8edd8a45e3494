package com.gallatro.sah.pages;

import android.content.Intent;

import com.gallatro.sah.classes.Order;
import com.gallatro.sah.classes.OrderResult;
import com.gallatro.sah.loader.DB;
import com.socialmediafaraz.speed.R;

import app.ui.handlers.GetOrderRunnable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The service's answer to a done order: on success the coins are credited and the order is kept
 * in do_orders; either way, while the page still shows that order, the next one comes after the
 * anti-block interval.
 */
public class DoOrderCallback implements Callback<OrderResult> {
    public final GetOrderPage page;
    public final Order order;

    public DoOrderCallback(GetOrderPage page, Order order) {
        this.page = page;
        this.order = order;
    }

    @Override
    public void onResponse(Call<OrderResult> call, Response<OrderResult> response) {
        if (page.getView() == null) return;
        if (response.body() != null && response.body().getMessage().equals("success")) {
            DB.init().updateCoins(response.body().getUser());
            DB.init().addDoOrder(order.getOrder_id());
            page.getContext().getApplicationContext().sendBroadcast(new Intent("ir.update.coin"));
            page.Toast(page.getString(R.string.coins_order_done));
        } else {
            page.Toast(response.body() != null ? response.body().getMessage() : page.getString(R.string.server_error));
        }
        next();
    }

    @Override
    public void onFailure(Call<OrderResult> call, Throwable t) {
        if (page.getView() == null) return;
        page.Toast(page.getString(R.string.server_error));
        next();
    }

    // The next order is fetched only while the page still shows the done one.
    private void next() {
        if (page.order == order) page.handler.postDelayed(new GetOrderRunnable(this), page.appData.getInterval() * 1000L);
    }
}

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
public class GetOrderPage$1 implements Callback<OrderResult> {
    public final GetOrderPage this$0;
    public final Order order;

    public GetOrderPage$1(GetOrderPage this$0, Order order) {
        this.this$0 = this$0;
        this.order = order;
    }

    @Override
    public void onResponse(Call<OrderResult> call, Response<OrderResult> response) {
        if (this$0.getView() == null) return;
        if (response.body() != null && response.body().getMessage().equals("success")) {
            DB.init().updateCoins(response.body().getUser());
            DB.init().addDoOrder(order.getOrder_id());
            this$0.getContext().getApplicationContext().sendBroadcast(new Intent("ir.update.coin"));
            this$0.Toast(this$0.getString(R.string.coins_order_done));
        } else {
            this$0.Toast(response.body() != null ? response.body().getMessage() : this$0.getString(R.string.server_error));
        }
        next();
    }

    @Override
    public void onFailure(Call<OrderResult> call, Throwable t) {
        if (this$0.getView() == null) return;
        this$0.Toast(this$0.getString(R.string.server_error));
        next();
    }

    // The next order is fetched only while the page still shows the done one.
    private void next() {
        if (this$0.order == order) this$0.handler.postDelayed(new GetOrderRunnable(this), this$0.appData.getInterval() * 1000L);
    }
}

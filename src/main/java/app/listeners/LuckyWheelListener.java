/*
 * Turns a stopped wheel position into a prize claim. The amount at that index in items is sent
 * with the stored token to the wheel-prize endpoint, and the reply decides which toast appears.
 * The dialog is dismissed on every reply and on failure, before any toast. A successful claim also
 * saves the returned user's coins and broadcasts ir.update.coin.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.classes.OrderResult;
import com.gallatro.sah.connections.RetrofitApi;
import com.gallatro.sah.connections.RetrofitService;
import com.gallatro.sah.helper.wheel.LuckyWheelView;
import com.gallatro.sah.loader.DB;
import com.google.gson.JsonObject;
import com.socialmediafaraz.speed.R;

import app.util.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the activity, the wheel items and the dialog for the lucky wheel's WheelListener. When the
 * wheel stops, the prize under the pointer is claimed from the service.
 */
public final class LuckyWheelListener implements LuckyWheelView.WheelListener {
    public final MainActivity activity;

    public final List items;

    public final Dialog dialog;

    public LuckyWheelListener(final MainActivity activity, final List items, final Dialog dialog) {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void onWheelStopped(final int index) {
        JsonObject params = AppUtils.createParams();
        // items must hold Number values and index must be a valid position; for example, items
        // [10, 20, 50] with index 1 sends coin 20.
        params.addProperty("coin", (Number) items.get(index));
        RetrofitService.getRetrofit().create(RetrofitApi.class).getWheelPrize(activity.appData.getToken(), params).enqueue(new Callback<OrderResult>() {
            @Override
            public void onResponse(Call<OrderResult> call, Response<OrderResult> response) {
                dialog.dismiss();
                // The null-body check comes first, so the later branches never call getMessage on
                // a null body; an unsuccessful status also counts as a server error.
                if (response.body() == null || !response.isSuccessful()) {
                    activity.Toast(activity.getString(R.string.server_error));
                } else if (response.body().getMessage().equals("success")) {
                    // The same broadcast as after an order redraws the coins on Main.
                    DB.init().updateCoins(response.body().getUser());
                    activity.getApplicationContext().sendBroadcast(new Intent("ir.update.coin"));
                    // The prize in the toast is the same items entry that was sent, formatted into
                    // main_wheel_prize.
                    activity.Toast(activity.getString(R.string.main_wheel_prize, items.get(index)));
                } else {
                    // Any message other than "success" is shown to the user exactly as the server
                    // sent it.
                    activity.Toast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<OrderResult> call, Throwable t) {
                // A network failure also closes the dialog, so it never stays open after the call
                // ends.
                dialog.dismiss();
                activity.Toast(activity.getString(R.string.server_error));
            }
        });
    }
}

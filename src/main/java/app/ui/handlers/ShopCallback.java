/*
 * Retrofit callback for a purchase order sent to the service, reporting back into the ShopPage it
 * holds. Both the response and failure paths first return early when the page has no view, then
 * hide the progress indicator. A body whose message is "success" saves the returned coins and
 * shows a confirmation dialog; every other response and every network failure shows a toast
 * instead.
 */
package app.ui.handlers;

import android.content.Intent;

import com.gallatro.sah.classes.OrderResult;
import com.gallatro.sah.loader.DB;
import com.gallatro.sah.pages.ShopPage;
import com.socialmediafaraz.speed.R;

import app.shop.items.ShopCallbacks;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the shop page and hears the service's answer to a paid purchase: on success the coins are
 * saved and announced with "ir.update.coin".
 */
public final class ShopCallback implements ShopCallbacks.PageCallback, Callback<OrderResult> {
    public final ShopPage shopPage;

    public ShopCallback(ShopPage shopPage) {
        this.shopPage = shopPage;
    }

    @Override
    public void onResponse(Call<OrderResult> call, Response<OrderResult> response) {
        // A null view means the page's views are gone, so nothing on the page is touched.
        if (shopPage.getView() == null) return;
        shopPage.HideProgress();
        if (response.body() != null && response.body().getMessage().equals("success")) {
            DB.init().updateCoins(response.body().getUser());
            shopPage.getContext().getApplicationContext().sendBroadcast(new Intent("ir.update.coin"));
            shopPage.BaseDialog(shopPage.product.getTitle(), shopPage.getString(R.string.understand), "",
                    shopPage.getString(R.string.coins_purchase_success), BlankClickListener.instance, null);
        } else {
            // A message other than "success" is shown to the user as it is; a missing body shows
            // the generic server error instead.
            shopPage.Toast(response.body() != null ? response.body().getMessage() : shopPage.getString(R.string.server_error));
        }
    }

    @Override
    public void onFailure(Call<OrderResult> call, Throwable t) {
        if (shopPage.getView() == null) return;
        shopPage.HideProgress();
        shopPage.Toast(shopPage.getString(R.string.server_error));
    }
}

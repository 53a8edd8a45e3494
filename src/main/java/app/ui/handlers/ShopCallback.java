package app.ui.handlers;

import com.gallatro.sah.pages.ShopPage;

import app.shop.items.ShopCallbacks;

/**
 * Holds the shop page only and adds no behaviour of its own.
 */
public final class ShopCallback implements ShopCallbacks.PageCallback {
    public final ShopPage shopPage;

    public ShopCallback(ShopPage shopPage) {
        this.shopPage = shopPage;
    }
}

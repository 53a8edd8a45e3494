package app.ui.handlers;

import com.gallatro.sah.pages.ShopPage$1;

import app.shop.items.ShopCallbacks;

/**
 * Holds the outer object only and adds no behaviour of its own.
 */
public final class ShopItemCallback implements ShopCallbacks.ItemCallback {
    public final ShopPage$1 outer;

    public ShopItemCallback(ShopPage$1 outer) {
        this.outer = outer;
    }
}

package app.ui.handlers;

import com.gallatro.sah.pages.ShopPage;
import com.gallatro.sah.pages.ProductPickListener;
import com.socialmediafaraz.speed.R;

import app.shop.items.ShopCallbacks;
import standin.billing.Billing;

/**
 * Hears the market's billing: a paid purchase goes to the service; an unpaid one shows the failure
 * with a retry.
 */
public final class ShopItemCallback implements ShopCallbacks.ItemCallback, Billing.Listener {
    public final ProductPickListener outer;

    public ShopItemCallback(ProductPickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onPurchase(boolean paid, String token) {
        ShopPage page = outer.page;
        if (paid) {
            page.buy(token);
        } else {
            page.BaseDialog(page.product.getTitle(), page.getString(R.string.coins_retry), page.getString(R.string.cancel_st),
                    page.getString(R.string.coins_purchase_failed), new ProductClickListener(outer, page.product), BlankClickListener.instance);
        }
    }
}

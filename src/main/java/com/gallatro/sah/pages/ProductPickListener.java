package com.gallatro.sah.pages;

import com.gallatro.sah.classes.Product;
import com.gallatro.sah.onclicks.OnProductClick;
import com.socialmediafaraz.speed.R;

import app.ui.handlers.BlankClickListener;
import app.ui.handlers.ProductSelectListener;
import app.util.AppUtils;

/**
 * A product picked in the list: asks whether to buy it with the chosen payment.
 */
public class ShopPage$1 implements OnProductClick {
    public final ShopPage this$0;

    public ShopPage$1(ShopPage this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(Product product) {
        this$0.BaseDialog(product.getTitle(), this$0.getString(R.string.coins_buy),
                this$0.getString(R.string.cancel_st),
                AppUtils.formatPrice(product.getPrice()) + " " + this$0.getString(R.string.coins_toman)
                        + " - " + this$0.payment.getTitle(),
                new ProductSelectListener(this, product), BlankClickListener.instance);
    }
}

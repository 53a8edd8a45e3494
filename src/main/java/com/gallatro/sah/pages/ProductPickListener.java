/*
 * Turns a tap on a product row into a confirmation sheet showing the product's title, its
 * formatted price with the currency word, and the shop page's current payment title. The confirm
 * button goes to ProductSelectListener.
 */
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
public class ProductPickListener implements OnProductClick {
    public final ShopPage page;

    public ProductPickListener(ShopPage page) {
        this.page = page;
    }

    @Override
    public void onClick(Product product) {
        // Reads page.payment at tap time, so the sheet names whichever payment was chosen last.
        page.BaseDialog(product.getTitle(), page.getString(R.string.coins_buy),
                page.getString(R.string.cancel_st),
                AppUtils.formatPrice(product.getPrice()) + " " + page.getString(R.string.coins_toman)
                        + " - " + page.payment.getTitle(),
                new ProductSelectListener(this, product), BlankClickListener.instance);
    }
}

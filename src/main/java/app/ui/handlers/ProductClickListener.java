/*
 * Click listener bound to one Product; a click passes that product to onClick on the ShopPage held
 * by the given ProductPickListener. ShopItemCallback uses it as the retry action after an unpaid
 * purchase.
 */
package app.ui.handlers;

import android.view.View;

import com.gallatro.sah.classes.Product;
import com.gallatro.sah.pages.ProductPickListener;

public final class ProductClickListener implements View.OnClickListener {

    public final ProductPickListener outer;
    public final Product product;

    public ProductClickListener(ProductPickListener outer, Product product) {
        this.outer = outer;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        outer.page.onClick(product);
    }
}

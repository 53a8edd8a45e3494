/*
 * Passes a tap on a product row to the adapter's onProductClick callback, along with the Product
 * captured when the row was bound.
 */
package app.ui.listeners;

import android.view.View;

import com.gallatro.sah.adapters.ProductAdapter;
import com.gallatro.sah.classes.Product;

public final class ProductClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final Product product;

    public ProductClickListener(final ProductAdapter adapter, final Product product) {
        this.adapter = adapter;
        this.product = product;
    } // End of method ProductClickListener.

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so a null onProductClick throws
        // NullPointerException.
        adapter.onProductClick.onClick(product);
    } // End of method onClick.

} // End of class ProductClickListener.

/*
 * Binds each coin pack's title and formatted price. The click listener receives this adapter and
 * the row's product, and reaches onProductClick through the public field.
 */
package com.gallatro.sah.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.classes.Product;
import com.gallatro.sah.onclicks.OnProductClick;
import com.socialmediafaraz.speed.R;

import app.ui.listeners.ProductClickListener;
import app.util.AppUtils;

import java.util.List;

/**
 * The coin packs of one shop section; a tap on a row reports its product to onProductClick.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    /**
     * Public so that ProductClickListener, which is given the adapter rather than the callback,
     * can read it.
     */
    public OnProductClick onProductClick;
    private final List<Product> products;

    public ProductAdapter(List<Product> products, OnProductClick onProductClick, boolean selected) {
        this.products = products;
        this.onProductClick = onProductClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = products.get(position);
        holder.title_tv.setText(product.getTitle());
        // The price goes through AppUtils.formatPrice and is followed by a space and the currency
        // string, read from the view's own context since the adapter holds none.
        holder.price_tv.setText(AppUtils.formatPrice(product.getPrice()) + " " + holder.price_tv.getContext().getString(R.string.coins_toman));
        holder.itemView.setOnClickListener(new ProductClickListener(this, product));
    }

    @Override
    public int getItemCount() {
        // No extra rows: the count is exactly the product list.
        return products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView title_tv, price_tv;

        public ViewHolder(View view) {
            // Both text views are looked up once and reused across binds.
            super(view);
            title_tv = view.findViewById(R.id.title_tv);
            price_tv = view.findViewById(R.id.price_tv);
        }
    }
}

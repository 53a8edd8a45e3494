/*
 * Builds a two-level list of product_type_item rows. Each row shows a category title and holds a
 * nested RecyclerView for that category's products. Every nested list gets a new ProductAdapter
 * that shares the single onProductClick passed to this adapter, with false as its third argument.
 */
package com.gallatro.sah.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.classes.ProductType;
import com.gallatro.sah.onclicks.OnProductClick;
import com.socialmediafaraz.speed.R;

import java.util.List;

public class ProductTypeAdapter extends RecyclerView.Adapter<ProductTypeAdapter.ViewHolder> {

    public List<ProductType> productTypes;
    public OnProductClick onProductClick;

    public ProductTypeAdapter(List<ProductType> productTypes, OnProductClick onProductClick) {
        this.productTypes = productTypes;
        this.onProductClick=onProductClick;
    }

    @Override
    public int getItemCount() {
        return productTypes.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        holder.title_tv.setText(productTypes.get(i).getTitle());

        // A new ProductAdapter is set on every bind, so a recycled row drops the previous
        // category's products instead of showing them. The same onProductClick instance is handed
        // to every category's nested adapter.
        holder.recyclerView.setAdapter(new ProductAdapter(productTypes.get(i).getProducts(),onProductClick,false));

    }


    @Override
    public ProductTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The parent is passed so the row's layout params resolve. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_type_item, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView title_tv;
        public RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            title_tv=view.findViewById(R.id.title_tv);
            recyclerView=view.findViewById(R.id.recyclerView);
        }
    }
}

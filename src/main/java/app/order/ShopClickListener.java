/*
 * Sends the user to the shop. When the hosting activity is a MainActivity, it calls showShop and
 * dismisses this dialog. Any exception in that block, including a failed cast, makes it start
 * MainActivity with the "shop" extra set to true instead.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.gallatro.sah.activities.MainActivity;

import java.util.Objects;

public final class ShopClickListener implements View.OnClickListener {
    public final OrderDialog fragment;

    @Override
    public final void onClick(View view) {
        OrderDialog fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            ((MainActivity) fragment.getActivity()).showShop();
            fragment.dismiss();
        } catch (Exception e) {
            Intent intent = new Intent(fragment.getContext(), MainActivity.class);
            intent.putExtra("shop", true);
            fragment.startActivity(intent);
        }
    }

    public ShopClickListener(OrderDialog fragment) {
        this.fragment = fragment;
    }
}

/*
 * Click listener that opens the shop. When the fragment's activity is a MainActivity it calls
 * showShop and dismisses the dialog. Any exception, such as a failed cast or a missing activity,
 * falls back to starting MainActivity with the "shop" extra set to true.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.gallatro.sah.activities.MainActivity;

public final class ShopOpenListener implements View.OnClickListener {
    public final LikeOrderDialog fragment;

    public ShopOpenListener(LikeOrderDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {

            ((MainActivity) fragment.getActivity()).showShop();
            fragment.dismiss();
        } catch (Exception e) {
            Intent intent = new Intent(fragment.getContext(), MainActivity.class);
            intent.putExtra("shop", true);
            fragment.startActivity(intent);
        }
    }
}

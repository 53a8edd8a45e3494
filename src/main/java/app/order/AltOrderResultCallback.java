package app.order;

import android.content.Intent;

import com.gallatro.sah.classes.OrderResult;
import com.gallatro.sah.loader.DB;
import com.socialmediafaraz.speed.R;

import m.c0;
import m.d_2;
import m.f_2;

/**
 * Same handling as OrderResultCallback, but for LikeOrderDialog; the progress dialog is hidden
 * first on every path.
 */
public class AltOrderResultCallback implements f_2<OrderResult> {
    public final LikeOrderDialog fragment;

    public AltOrderResultCallback(LikeOrderDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(d_2<OrderResult> call, Throwable t) {
        this.fragment.HideProgress();
        LikeOrderDialog orderDialog = this.fragment;
        orderDialog.Toast(orderDialog.getResources().getString(R.string.server_error));
    }

    @Override
    public void onResponse(d_2<OrderResult> call, c0<OrderResult> response) {
        this.fragment.HideProgress();
        // A missing body or a false a() gets the same server-error toast as a network failure.
        if (response.b == null || !response.a()) {
            LikeOrderDialog orderDialog = this.fragment;
            orderDialog.Toast(orderDialog.getResources().getString(R.string.server_error));
            return;
        }
        OrderResult result = response.b;
        // Only the exact "success" message updates stored coins; any other server message is shown
        // to the user verbatim.
        if (result.getMessage().equals("success")) {
            DB.init().updateCoins(response.b.getUser());
            LikeOrderDialog orderDialog2 = this.fragment;
            orderDialog2.BaseDialog(orderDialog2.getString(R.string.submit_order), this.fragment.getString(R.string.understand), "", this.fragment.getString(R.string.submit_order_success), NoOpClickListener2.instance, null);
            // Broadcasts the coin change to other screens, then setupViews re-reads the updated
            // balance.
            this.fragment.getActivity().getApplicationContext().sendBroadcast(new Intent("ir.update.coin"));
            this.fragment.setupViews();
            return;
        }
        LikeOrderDialog orderDialog3 = this.fragment;
        orderDialog3.Toast(response.b.getMessage());
    }
}

/*
 * Handles the server's reply to an order placed from an OrderDialog. Every outcome first hides the
 * progress dialog. A failed call, a missing body or an unsuccessful status shows the server-error
 * toast. A "success" message stores the coins of the returned user, shows a one-button
 * confirmation, broadcasts the ir.update.coin action and rebuilds the form. Any other message from
 * the server is shown as a toast.
 */
package app.order;

import android.content.Intent;

import com.gallatro.sah.classes.OrderResult;
import com.gallatro.sah.loader.DB;
import com.socialmediafaraz.speed.R;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class OrderResultCallback implements Callback<OrderResult> {
    public final OrderDialog fragment;

    public OrderResultCallback(OrderDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<OrderResult> call, Throwable t) {
        this.fragment.HideProgress();
        this.fragment.Toast(this.fragment.getResources().getString(R.string.server_error));
    }

    @Override
    public void onResponse(Call<OrderResult> call, Response<OrderResult> response) {
        this.fragment.HideProgress();
        // A missing body or a false isSuccessful() is treated the same as a network failure.
        if (response.body() == null || !response.isSuccessful()) {
            this.fragment.Toast(this.fragment.getResources().getString(R.string.server_error));
            return;
        }
        OrderResult result = response.body();
        // Only an exact, case-sensitive "success" counts; any other message is shown as is.
        if (result.getMessage().equals("success")) {
            DB.init().updateCoins(response.body().getUser());
            this.fragment.BaseDialog(this.fragment.getString(R.string.submit_order), this.fragment.getString(R.string.understand), "", this.fragment.getString(R.string.submit_order_success), NoopClickListener.instance, null);
            this.fragment.getActivity().getApplicationContext().sendBroadcast(new Intent("ir.update.coin"));
            // This runs after updateCoins, so setupViews reads the new balance for the coin limits
            // and the displayed coins.
            this.fragment.setupViews();
            return;
        }
        this.fragment.Toast(response.body().getMessage());
    }
}

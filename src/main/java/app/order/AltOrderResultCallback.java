/*
 * Handles the server's reply to an order placed from a LikeOrderDialog. Every outcome first hides
 * that dialog's progress dialog. A failed call, a missing body or an unsuccessful status shows the
 * server-error toast. A "success" message stores the coins of the returned user, shows a
 * one-button confirmation, broadcasts the ir.update.coin action and calls setupViews on the
 * fragment again. Any other message is shown as a toast.
 */
package app.order;

import android.content.Intent;

import com.gallatro.sah.classes.OrderResult;
import com.gallatro.sah.loader.DB;
import com.socialmediafaraz.speed.R;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class AltOrderResultCallback implements Callback<OrderResult> {
    public final LikeOrderDialog fragment;

    public AltOrderResultCallback(LikeOrderDialog fragment) {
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
        // A missing body or a false isSuccessful() gets the same server-error toast as a network failure.
        if (response.body() == null || !response.isSuccessful()) {
            this.fragment.Toast(this.fragment.getResources().getString(R.string.server_error));
            return;
        }
        OrderResult result = response.body();
        // The check is an exact, case-sensitive match on "success". Any other text, error or not,
        // goes to the toast below.
        if (result.getMessage().equals("success")) {
            DB.init().updateCoins(response.body().getUser());
            this.fragment.BaseDialog(this.fragment.getString(R.string.submit_order), this.fragment.getString(R.string.understand), "", this.fragment.getString(R.string.submit_order_success), NoOpClickListener2.instance, null);
            // The intent is sent through the application context, so it can reach receivers
            // outside this dialog as well.
            this.fragment.getActivity().getApplicationContext().sendBroadcast(new Intent("ir.update.coin"));
            this.fragment.setupViews();
            return;
        }
        this.fragment.Toast(response.body().getMessage());
    }
}

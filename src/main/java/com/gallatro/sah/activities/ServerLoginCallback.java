package com.gallatro.sah.activities;

import android.content.Intent;

import com.gallatro.sah.classes.InstagramUser;
import com.gallatro.sah.classes.OrderResult;
import com.gallatro.sah.loader.DB;
import com.socialmediafaraz.speed.R;

import app.listeners.LoginRetryClickListener;
import app.listeners.LoginUserClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the service login: saves the signed-in account and restarts from the launcher.
 */
public class LoginActivity$2 implements Callback<OrderResult> {
    public final LoginActivity this$0;
    public final InstagramUser user;

    public LoginActivity$2(LoginActivity this$0, InstagramUser user) {
        this.this$0 = this$0;
        this.user = user;
    }

    @Override
    public void onResponse(Call<OrderResult> call, Response<OrderResult> response) {
        this$0.HideProgress();
        if (response.body() != null && response.isSuccessful() && "success".equals(response.body().getMessage())) {
            String token = response.body().getUser().getToken();
            DB.init().addAccount(this$0.pk, this$0.cookie, token);
            this$0.appData.setPk(this$0.pk);
            this$0.appData.setToken(token);
            this$0.appData.setLogin(true);
            DB.init().updateAccount(user);
            DB.init().updateCoins(response.body().getUser());
            Intent intent = new Intent(this$0, LauncherActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this$0.startActivity(intent);
            this$0.finish();
        } else {
            String message = response.body() != null ? response.body().getMessage() : this$0.getString(R.string.server_error);
            this$0.BaseDialog(this$0.getString(R.string.error), this$0.getString(R.string.startup_retry), "", message,
                    new LoginUserClickListener(this, user), null, false);
        }
    }

    @Override
    public void onFailure(Call<OrderResult> call, Throwable t) {
        this$0.HideProgress();
        this$0.BaseDialog(this$0.getString(R.string.error), this$0.getString(R.string.startup_retry), "",
                this$0.getString(R.string.server_error), new LoginRetryClickListener(this, user), null, false);
    }
}

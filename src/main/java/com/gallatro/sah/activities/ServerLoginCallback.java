/*
 * Finishes a login against the service. On a success message it stores the account with its new
 * token, marks the app as signed in, saves the Instagram profile and coin balances, then restarts
 * the task at LauncherActivity. Any other answer or a failure shows a retry dialog, and both paths
 * hide the progress indicator first.
 */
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
public class ServerLoginCallback implements Callback<OrderResult> {
    public final LoginActivity activity;
    public final InstagramUser user;

    public ServerLoginCallback(LoginActivity activity, InstagramUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onResponse(Call<OrderResult> call, Response<OrderResult> response) {
        activity.HideProgress();
        // The message must equal "success" exactly; putting the constant first keeps a null
        // message from throwing.
        if (response.body() != null && response.isSuccessful() && "success".equals(response.body().getMessage())) {
            String token = response.body().getUser().getToken();
            DB.init().addAccount(activity.pk, activity.cookie, token);
            activity.appData.setPk(activity.pk);
            activity.appData.setToken(token);
            activity.appData.setLogin(true);
            DB.init().updateAccount(user);
            DB.init().updateCoins(response.body().getUser());
            Intent intent = new Intent(activity, LauncherActivity.class);
            // Clearing the task drops LoginActivity and anything under it, so back cannot return
            // to the login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // A readable body carries the service's own message; without one the generic server
            // error is shown.
            String message = response.body() != null ? response.body().getMessage() : activity.getString(R.string.server_error);
            activity.BaseDialog(activity.getString(R.string.error), activity.getString(R.string.startup_retry), "", message,
                    new LoginUserClickListener(this, user), null, false);
        }
    }

    @Override
    public void onFailure(Call<OrderResult> call, Throwable t) {
        activity.HideProgress();
        activity.BaseDialog(activity.getString(R.string.error), activity.getString(R.string.startup_retry), "",
                activity.getString(R.string.server_error), new LoginRetryClickListener(this, user), null, false);
    }
}

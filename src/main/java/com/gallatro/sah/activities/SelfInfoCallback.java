/*
 * Handles the launcher's account-info answer by choosing one of three dialogs. A logout-or-retry
 * dialog appears when the service rejects the account or returns nothing, an update dialog when it
 * reports a newer version than the installed one, and otherwise a welcome dialog built by hand. A
 * network failure instead shows a retry-or-exit dialog and a refresh icon. Each listener gets this
 * callback or the activity, so it can reach the shared activity and, where given, the response.
 */
package com.gallatro.sah.activities;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.gallatro.sah.classes.UserInfo;
import com.socialmediafaraz.speed.R;

import app.listeners.AccountProblemRetryClickListener;
import app.listeners.DailyCoinClickListener;
import app.listeners.ExitLauncherClickListener;
import app.listeners.GiftMainActivityClickListener;
import app.listeners.LogoutAccountClickListener;
import app.listeners.OpenMainClickListener;
import app.listeners.RateAppClickListener;
import app.listeners.RateAppLauncherClickListener;
import app.listeners.SelfInfoClickListener;
import app.listeners.SelfInfoRefreshClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the launcher's self-info request.
 */
public class SelfInfoCallback implements Callback<UserInfo> {
    /**
     * Public so the click listeners, which receive this callback, can reach the activity's views
     * and dialogs.
     */
    public final LauncherActivity activity;

    public SelfInfoCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        // Hidden first on every answer, so the spinner stops whichever dialog follows.
        activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
        // Retrofit leaves body() null for any non-2xx status, so every HTTP error lands in this
        // branch, not only 401.
        if (response.code() == 401 || response.body() == null) {
            // The service does not know this account (or gave nothing back): log out or try again.
            activity.BaseDialog(activity.getString(R.string.error), activity.getString(R.string.startup_logout),
                    activity.getString(R.string.startup_retry), activity.getString(R.string.startup_account_problem),
                    new LogoutAccountClickListener(this), new AccountProblemRetryClickListener(this), false);
        } else if (response.body().getVersionModel() != null
                && response.body().getVersionModel().getVersion() > activity.getVersionCode()) {
            // Shown only when the service's version is strictly greater. Service 12 against
            // installed 10 gives this dialog, while 10 against 10 falls to the welcome dialog. A
            // null version model also skips it.
            activity.BaseDialog(activity.getString(R.string.startup_update_title), activity.getString(R.string.startup_update),
                    activity.getString(R.string.startup_later), activity.getString(R.string.startup_update_message),
                    new RateAppClickListener(this, response), new GiftMainActivityClickListener(this, response), false);
        } else {
            // Welcome dialog: continue goes through the daily coins, skip opens Main without saving.
            Dialog dialog = new Dialog(activity);
            // Not cancelable, so the user must pick continue, rate or skip before leaving the
            // launcher.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.launcher_dialog);
            // Full width, so the rate text beside skip gets its room.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.findViewById(R.id.continue_bt).setOnClickListener(new DailyCoinClickListener(activity, response.body(), dialog));
            dialog.findViewById(R.id.rate_tv).setOnClickListener(new RateAppLauncherClickListener(this, response));
            dialog.findViewById(R.id.skip_tv).setOnClickListener(new OpenMainClickListener(this, response));
            dialog.show();
        }
    }

    @Override
    public void onFailure(Call<UserInfo> call, Throwable t) {
        activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
        activity.findViewById(R.id.refresh_iv).setVisibility(View.VISIBLE);
        // Gives a second retry path besides the dialog below.
        activity.findViewById(R.id.refresh_iv).setOnClickListener(new SelfInfoRefreshClickListener(this));
        activity.BaseDialog(activity.getString(R.string.error), activity.getString(R.string.startup_retry),
                activity.getString(R.string.startup_exit), activity.getString(R.string.server_error),
                new SelfInfoClickListener(this), new ExitLauncherClickListener(this), true);
    }
}

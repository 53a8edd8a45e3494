/*
 * Receives the splash settings: a usable answer is kept both on FirstActivity and in AppData, and
 * anything else ends in a retry dialog.
 */
package com.gallatro.sah.activities;

import com.gallatro.sah.classes.Settings;
import com.socialmediafaraz.speed.R;

import app.listeners.SplashRetryClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the welcome screen's splash request: the service's settings, or a retry dialog.
 */
public class SplashCallback implements Callback<Settings> {
    public final FirstActivity activity;

    public SplashCallback(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Settings> call, Response<Settings> response) {
        if (response.body() != null && response.isSuccessful()) {
            activity.HideProgress();
            // Kept on the activity for immediate use and in appData as well.
            activity.settings = response.body();
            activity.appData.setSettings(response.body());
        } else {
            // A null throwable is fine because onFailure never reads it, so HTTP errors and empty
            // bodies share the network-failure dialog.
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<Settings> call, Throwable t) {
        activity.HideProgress();
        activity.BaseDialog(activity.getString(R.string.error), activity.getString(R.string.startup_retry), "",
                activity.getString(R.string.server_error), new SplashRetryClickListener(this), null, false);
    }
}

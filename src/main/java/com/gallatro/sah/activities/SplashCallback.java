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
public class FirstActivity$1 implements Callback<Settings> {
    public final FirstActivity this$0;

    public FirstActivity$1(FirstActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onResponse(Call<Settings> call, Response<Settings> response) {
        if (response.body() != null && response.isSuccessful()) {
            this$0.HideProgress();
            this$0.settings = response.body();
            this$0.appData.setSettings(response.body());
        } else {
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<Settings> call, Throwable t) {
        this$0.HideProgress();
        this$0.BaseDialog(this$0.getString(R.string.error), this$0.getString(R.string.startup_retry), "",
                this$0.getString(R.string.server_error), new SplashRetryClickListener(this), null, false);
    }
}

package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.SplashCallback;

/**
 * Each click goes through the callback's activity, FirstActivity, and calls getSplashData() again.
 */
public final class SplashRetryClickListener implements View.OnClickListener {
    public final SplashCallback host;
    @Override
    public final void onClick(View v) {
        host.activity.getSplashData();
    }
    public SplashRetryClickListener(SplashCallback host) {
        this.host = host;
    }
}

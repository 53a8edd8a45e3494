package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.FirstActivity$1;

/**
 * Each click goes through the callback's this$0 to FirstActivity and calls getSplashData() again.
 */
public final class SplashRetryClickListener implements View.OnClickListener {
    public final FirstActivity$1 host;
    @Override
    public final void onClick(View v) {
        final FirstActivity$1 callback = host;
        callback.this$0.getSplashData();
    }
    public SplashRetryClickListener(FirstActivity$1 host) {
        this.host = host;
    }
}

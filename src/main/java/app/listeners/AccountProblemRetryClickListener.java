package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.SelfInfoCallback;

/**
 * Each click goes through the callback to its activity and calls getSelfInfo()
 * again.
 */
public final class AccountProblemRetryClickListener implements View.OnClickListener {
    public final SelfInfoCallback host;
    @Override
    public final void onClick(View v) {
        host.activity.getSelfInfo();
    }
    public AccountProblemRetryClickListener(SelfInfoCallback host) {
        this.host = host;
    }
}

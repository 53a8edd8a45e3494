/*
 * Delivers a user lookup to the coin exchange screen: only a status of "ok" leads to showUserInfo
 * on the UI thread, and any other result is dropped without feedback.
 */
package app.listeners;

import com.gallatro.sah.activities.ExChangeCoinActivity;
import com.gallatro.sah.classes.InstagramUserResult;
import com.gallatro.sah.onclicks.OnGetUserInfoFinish;

public final class ExchangeUserInfoListener implements OnGetUserInfoFinish {
    public final ExChangeCoinActivity activity;

    public ExchangeUserInfoListener(final ExChangeCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish(final InstagramUserResult instagramUserResult) {
        // Comparing from the literal means a null status counts as not ok instead of throwing.
        if ("ok".equals(instagramUserResult.getResult().getStatus())) {
            activity.runOnUiThread(() -> activity.showUserInfo(instagramUserResult));
        }
    }
}

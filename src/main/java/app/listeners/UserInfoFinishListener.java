/*
 * Bridges the user-info lookup to the login screen: the result is wrapped in a LoginResultRunnable
 * and posted to the UI thread, where it either continues the server login or reports a failure.
 */
package app.listeners;

import com.gallatro.sah.activities.LoginActivity;
import com.gallatro.sah.classes.InstagramUserResult;
import com.gallatro.sah.onclicks.OnGetUserInfoFinish;

public final class UserInfoFinishListener implements OnGetUserInfoFinish {
    public final LoginActivity activity;

    public UserInfoFinishListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish(final InstagramUserResult instagramUserResult) {
        activity.runOnUiThread(new LoginResultRunnable(activity, instagramUserResult));
    }
}

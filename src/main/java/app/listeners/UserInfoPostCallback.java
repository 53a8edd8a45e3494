/*
 * Receives a user-info result on whatever thread calls onFinish. It hands the result to
 * LauncherActivity.handleUserInfoResult through runOnUiThread, so the handler can safely touch
 * views.
 */
package app.listeners;

import com.gallatro.sah.activities.LauncherActivity;
import com.gallatro.sah.classes.InstagramUserResult;
import com.gallatro.sah.onclicks.OnGetUserInfoFinish;

public final class UserInfoPostCallback implements OnGetUserInfoFinish {
    public final LauncherActivity activity;
    @Override
    public final void onFinish(InstagramUserResult result) {
        final LauncherActivity this$0 = activity;
        this$0.runOnUiThread(() -> this$0.handleUserInfoResult(result));
    }
    public UserInfoPostCallback(LauncherActivity activity) {
        this.activity = activity;
    }
}

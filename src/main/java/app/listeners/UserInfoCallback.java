package app.listeners;

import com.gallatro.sah.activities.RequestFollowActivity;
import com.gallatro.sah.classes.InstagramUserResult;
import com.gallatro.sah.onclicks.OnGetUserInfoFinish;

/**
 * Hands every user-info result to RequestFollowActivity on the UI thread; showUserInfo hides the
 * progress and checks the status itself.
 */
public final class UserInfoCallback implements OnGetUserInfoFinish {
    public final RequestFollowActivity activity;

    public UserInfoCallback(RequestFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(InstagramUserResult result) {
        activity.runOnUiThread(() -> activity.showUserInfo(result));
    }
}

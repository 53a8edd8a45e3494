package app.listeners;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.classes.InstagramUserResult;
import com.gallatro.sah.onclicks.OnGetUserInfoFinish;

import java.util.Objects;

public final class MainUserInfoCallback implements OnGetUserInfoFinish {
    public final MainActivity activity;
    @Override
    public final void onFinish(InstagramUserResult result) {
        final MainActivity this$0 = activity;
        Objects.requireNonNull(this$0);
        // Only the status is checked. Any value other than "ok" goes to UserInfoErrorRunnable, and
        // both runnables are posted to the UI thread.
        if (result.getResult().getStatus().equals("ok")) {
            this$0.runOnUiThread(new UserInfoSuccessRunnable(this$0, result));
        } else {
            this$0.runOnUiThread(new UserInfoErrorRunnable(this$0));
        }
    }
    public MainUserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }
}

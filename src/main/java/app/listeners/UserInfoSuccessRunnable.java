package app.listeners;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.classes.InstagramUserResult;

public final class UserInfoSuccessRunnable implements Runnable {
    public final MainActivity activity;
    public final InstagramUserResult result;

    public UserInfoSuccessRunnable(MainActivity activity, InstagramUserResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
    }
}

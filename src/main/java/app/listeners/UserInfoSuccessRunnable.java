package app.listeners;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.classes.InstagramUserResult;
import com.gallatro.sah.loader.DB;

/**
 * Stores the fresh Instagram profile of the signed-in account and redraws the header.
 */
public final class UserInfoSuccessRunnable implements Runnable {
    public final MainActivity activity;
    public final InstagramUserResult result;

    public UserInfoSuccessRunnable(MainActivity activity, InstagramUserResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        DB.init().updateAccount(result.getUser());
        activity.showAccount();
    }
}

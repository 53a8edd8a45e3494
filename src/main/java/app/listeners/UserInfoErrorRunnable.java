package app.listeners;

import com.gallatro.sah.activities.MainActivity;
import com.socialmediafaraz.speed.R;

/**
 * The header keeps the stored profile; the user is told it could not be refreshed.
 */
public final class UserInfoErrorRunnable implements Runnable {
    public final MainActivity activity;

    public UserInfoErrorRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.Toast(activity.getString(R.string.instagram_server_error));
    }
}

package app.listeners;

import com.gallatro.sah.activities.MainActivity;

public final class UserInfoErrorRunnable implements Runnable {
    public final MainActivity activity;

    public UserInfoErrorRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}

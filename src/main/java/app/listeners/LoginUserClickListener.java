package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.ServerLoginCallback;
import com.gallatro.sah.classes.InstagramUser;

/**
 * Logs in to the server as the chosen InstagramUser, through the activity held in callback.activity.
 */
public final class LoginUserClickListener implements View.OnClickListener {
    public final ServerLoginCallback callback;

    public final InstagramUser user;

    public LoginUserClickListener(final ServerLoginCallback callback, final InstagramUser user) {
        this.callback = callback;
        this.user = user;
    }

    @Override
    public final void onClick(final View view) {
        // This is the same call as in LoginRetryClickListener. Both only forward the stored user.
        callback.activity.loginServer(user);
    }
}

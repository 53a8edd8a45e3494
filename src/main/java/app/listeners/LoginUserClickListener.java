package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.LoginActivity$2;
import com.gallatro.sah.classes.InstagramUser;

/**
 * Logs in to the server as the chosen InstagramUser, through the activity held in callback.this$0.
 */
public final class LoginUserClickListener implements View.OnClickListener {
    public final LoginActivity$2 callback;

    public final InstagramUser user;

    public LoginUserClickListener(final LoginActivity$2 callback, final InstagramUser user) {
        this.callback = callback;
        this.user = user;
    }

    @Override
    public final void onClick(final View view) {
        // This is the same call as in LoginRetryClickListener. Both only forward the stored user.
        callback.this$0.loginServer(user);
    }
}

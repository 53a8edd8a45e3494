package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.LoginActivity$2;
import com.gallatro.sah.classes.InstagramUser;

/**
 * Runs loginServer again with the stored InstagramUser, with the same effect as
 * LoginUserClickListener.
 */
public final class LoginRetryClickListener implements View.OnClickListener {
    public final LoginActivity$2 callback;

    public final InstagramUser user;

    public LoginRetryClickListener(final LoginActivity$2 callback, final InstagramUser user) {
        this.callback = callback;
        this.user = user;
    }

    @Override
    public final void onClick(final View view) {
        callback.this$0.loginServer(user);
    }
}

/*
 * Retries the server login on click through the activity held in callback.activity, passing the
 * stored InstagramUser; every retry reuses the same user object.
 */
package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.ServerLoginCallback;
import com.gallatro.sah.classes.InstagramUser;

public final class LoginRetryClickListener implements View.OnClickListener {
    public final ServerLoginCallback callback;

    public final InstagramUser user;

    public LoginRetryClickListener(final ServerLoginCallback callback, final InstagramUser user) {
        this.callback = callback;
        this.user = user;
    }

    @Override
    public final void onClick(final View view) {
        callback.activity.loginServer(user);
    }
}

/*
 * Shows an important-notice dialog with the login warning text and a single accept button; its
 * confirm listener is the shared LoginNoOpClickListener, which performs no action.
 */
package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.LoginActivity;
import com.socialmediafaraz.speed.R;

public final class LoginWarningClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginWarningClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.BaseDialog(activity.getString(R.string.important), activity.getString(R.string.accept),
                activity.getString(R.string.login_warning), activity.getString(R.string.login_warning),
                LoginNoOpClickListener.INSTANCE, null, false);
    }
}

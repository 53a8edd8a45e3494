/*
 * Acts on a user lookup on the login screen: status "ok" continues with loginServer for the
 * returned user, and anything else hides the progress indicator and shows a failure toast.
 */
package app.listeners;

import com.gallatro.sah.activities.LoginActivity;
import com.gallatro.sah.classes.InstagramUserResult;

public final class LoginResultRunnable implements Runnable {
    public final LoginActivity activity;

    public final InstagramUserResult result;

    public LoginResultRunnable(final LoginActivity activity, final InstagramUserResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        // A null status is checked first and is treated as a failure, like any other value that is
        // not "ok".
        if (result.getResult().getStatus() != null && result.getResult().getStatus().equals("ok")) {
            activity.loginServer(result.getUser());
        } else {
            activity.HideProgress();
            activity.Toast("\u0644\u0627\u06af\u06cc\u0646 \u0634\u0645\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f!");
        }
    }
}

/*
 * Runs on the UI thread when a username search finds nothing. It hides the search dialog's
 * progress bar and shows a username-not-found toast. The dialog is not cancelled, so it stays open
 * and another name can be tried.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.gallatro.sah.activities.MainActivity;
import com.socialmediafaraz.speed.R;

import java.util.Objects;

public final class UserNotFoundRunnable implements Runnable {
    public final MainActivity activity;
    public final Dialog dialog;
    @Override
    public final void run() {
        final MainActivity this$0 = activity;
        final Dialog dialog = this.dialog;
        Objects.requireNonNull(this$0);
        // Hides the progress bar that SearchClickListener showed before the search started.
        dialog.findViewById(R.id.progressBar).setVisibility(View.GONE);
        this$0.Toast(this$0.getString(R.string.username_not_found));
    }
    public UserNotFoundRunnable(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}

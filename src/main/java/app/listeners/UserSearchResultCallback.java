/*
 * Receives the search result and chooses what runs on MainActivity's UI thread. UserListRunnable
 * gets the dialog and result when the status is ok and at least one user came back; otherwise
 * UserNotFoundRunnable runs. Posting through runOnUiThread lets onFinish be called from any
 * thread.
 */
package app.listeners;

import android.app.Dialog;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.classes.InstagramUsersResult;
import com.gallatro.sah.onclicks.OnGetUsersFinish;

import java.util.Objects;

public final class UserSearchResultCallback implements OnGetUsersFinish {
    public final MainActivity activity;
    public final Dialog dialog;
    @Override
    public final void onFinish(InstagramUsersResult result) {
        final MainActivity this$0 = activity;
        final Dialog dialog = this.dialog;
        Objects.requireNonNull(this$0);
        // An ok status with an empty user list counts as not found. Status and users are read
        // without null checks.
        if (result.getResult().getStatus().equals("ok") && result.getUsers().size() != 0) {
            this$0.runOnUiThread(new UserListRunnable(this$0, dialog, result));
        } else {
            this$0.runOnUiThread(new UserNotFoundRunnable(this$0, dialog));
        }
    }
    public UserSearchResultCallback(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}

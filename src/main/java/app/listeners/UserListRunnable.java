/*
 * Fills a user-list dialog: it hides the progress bar, shows the recycler view and attaches a
 * UserAdapter over the returned users, with the main activity passed to the adapter.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.adapters.UserAdapter;
import com.gallatro.sah.classes.InstagramUsersResult;
import com.socialmediafaraz.speed.R;

public final class UserListRunnable implements Runnable {
    public final MainActivity activity;

    public final Dialog dialog;

    public final InstagramUsersResult usersResult;

    public UserListRunnable(final MainActivity activity, final Dialog dialog, final InstagramUsersResult usersResult) {
        this.activity = activity;
        this.dialog = dialog;
        this.usersResult = usersResult;
    }

    @Override
    public final void run() {
        // This changes views, so it must run on the UI thread, and the dialog's layout must
        // contain progressBar and recyclerView.
        dialog.findViewById(R.id.progressBar).setVisibility(View.GONE);
        dialog.findViewById(R.id.recyclerView).setVisibility(View.VISIBLE);
        ((RecyclerView) dialog.findViewById(R.id.recyclerView)).setAdapter(new UserAdapter(usersResult.getUsers(), activity));
    }
}

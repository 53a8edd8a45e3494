package app.order;

import android.view.View;

import com.socialmediafaraz.speed.R;

/**
 * Hides the progress bar and reports a missing username. It must run on the UI thread because it
 * touches views.
 */
public final class UserNotFoundRunnable implements Runnable {
    public final UserSearchDialog fragment;
    public final View view;

    public UserNotFoundRunnable(final UserSearchDialog fragment, final View view) {
        this.fragment = fragment;
        this.view = view;
    } // End of method UserNotFoundRunnable.

    @Override
    public final void run() {
        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        fragment.Toast(fragment.getString(R.string.username_not_found));
    } // End of method run.

} // End of class UserNotFoundRunnable.

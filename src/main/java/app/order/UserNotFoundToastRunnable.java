/*
 * Main-thread step for a failed user lookup: it hides the progress bar in the captured view and
 * shows the not-found message as a toast through the fragment.
 */
package app.order;

import android.view.View;

import com.socialmediafaraz.speed.R;

public final class UserNotFoundToastRunnable implements Runnable {
    public final UserSearchDialog fragment;
    public final View view;

    public UserNotFoundToastRunnable(final UserSearchDialog fragment, final View view) {
        this.fragment = fragment;
        this.view = view;
    } // End of method UserNotFoundToastRunnable.

    @Override
    public final void run() {
        // Hiding the progress bar first keeps it from spinning after the lookup has ended.
        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        fragment.Toast(fragment.getString(R.string.username_not_found));
    } // End of method run.

} // End of class UserNotFoundToastRunnable.

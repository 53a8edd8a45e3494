/*
 * Receives the result of a user info lookup and moves the UI update to the main thread. Status ok
 * shows the search results through ShowUsersRunnable; any other status hides the progress bar and
 * shows a not-found toast through UserNotFoundToastRunnable.
 */
package app.order;

import android.view.View;

import com.gallatro.sah.classes.InstagramUserResult;
import com.gallatro.sah.classes.InstagramUsersResult;
import com.gallatro.sah.onclicks.OnGetUserInfoFinish;

public final class UserInfoFinishCallback implements OnGetUserInfoFinish {
    public final UserSearchDialog fragment;
    public final View view;
    public final InstagramUsersResult usersResult;

    public UserInfoFinishCallback(final UserSearchDialog fragment, final View view, final InstagramUsersResult usersResult) {
        this.fragment = fragment;
        this.view = view;
        this.usersResult = usersResult;
    } // End of method UserInfoFinishCallback.

    @Override
    public final void onFinish(InstagramUserResult result) {
        // The status must equal ok exactly; any other value counts as not found, and a null status
        // throws NullPointerException.
        if (result.getResult().getStatus().equals("ok")) {
            // If the fragment no longer has an activity, the update is skipped, so nothing is
            // posted after it is detached.
            if (fragment.getActivity() != null)
                fragment.getActivity().runOnUiThread(new ShowUsersRunnable(fragment, view, usersResult));
        } else {
            if (fragment.getActivity() != null)
                fragment.getActivity().runOnUiThread(new UserNotFoundToastRunnable(fragment, view));
        } // End of if statement.
    } // End of method onFinish.

} // End of class UserInfoFinishCallback.

/*
 * Continues a user search for a UserSearchDialog. When the result's status is "ok" and at least
 * one user came back, it requests info for the first user's pk and passes a UserInfoFinishCallback
 * holding the dialog, the view and the result. Otherwise it posts a UserNotFoundRunnable to the UI
 * thread. If the dialog is no longer attached to an activity, it does nothing.
 */
package app.order;

import android.view.View;

import com.gallatro.sah.classes.InstagramUsersResult;
import com.gallatro.sah.connections.api.InstaApi;
import com.gallatro.sah.onclicks.OnGetUsersFinish;

import java.util.Objects;

public final class UsersResultListener implements OnGetUsersFinish {
    public final UserSearchDialog fragment;
    public final InstaApi api;
    public final View view;

    @Override
    public final void onFinish(InstagramUsersResult result) {
        UserSearchDialog fragment = this.fragment;
        InstaApi api = this.api;
        View view = this.view;
        Objects.requireNonNull(fragment);
        if (!result.getResult().getStatus().equals("ok") || result.getUsers().size() == 0) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new UserNotFoundRunnable(fragment, view));
                return;
            }
            return;
        }
        api.GetUserInfo(result.getUsers().get(0).getPk(), new UserInfoFinishCallback(fragment, view, result));
    }

    public UsersResultListener(UserSearchDialog fragment, InstaApi api, View view) {
        this.fragment = fragment;
        this.api = api;
        this.view = view;
    }
}

/*
 * Checks the typed username and, if it is long enough, opens a UserSearchDialog for it with false
 * as the first argument; shorter input gets the enter_username_completly toast instead.
 */
package app.listeners;

import android.view.View;

import app.order.UserSearchDialog;

import com.gallatro.sah.activities.RequestFollowActivity;
import com.socialmediafaraz.speed.R;

import androidx.appcompat.widget.AppCompatEditText;

public final class UsernameSubmitClickListener implements View.OnClickListener {
    public final RequestFollowActivity activity;

    public final AppCompatEditText usernameInput;

    public UsernameSubmitClickListener(final RequestFollowActivity activity, final AppCompatEditText usernameInput) {
        this.activity = activity;
        this.usernameInput = usernameInput;
    }

    @Override
    public final void onClick(final View view) {
        // The trimmed length must be at least 3: "  ab " trims to "ab", which has length 2 and is
        // rejected, while "abc" passes.
        if (usernameInput.getText().toString().trim().length() > 2) {
            String username = usernameInput.getText().toString().trim();
            new UserSearchDialog(false, activity, username).show(activity.getSupportFragmentManager(), "");
        } else {
            activity.Toast(activity.getString(R.string.enter_username_completly));
        }
    }
}

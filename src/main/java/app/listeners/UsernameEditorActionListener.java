package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.gallatro.sah.activities.RequestFollowActivity;

/**
 * The keyboard's search or done key in the username box does what the search button does.
 */
public final class UsernameEditorActionListener implements TextView.OnEditorActionListener {
    public final RequestFollowActivity activity;
    public final AppCompatEditText usernameInput;

    public UsernameEditorActionListener(RequestFollowActivity activity, AppCompatEditText usernameInput) {
        this.activity = activity;
        this.usernameInput = usernameInput;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            new UsernameSubmitClickListener(activity, usernameInput).onClick(view);
            return true;
        }
        return false;
    }
}

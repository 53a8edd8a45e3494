package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.gallatro.sah.activities.RequestFollowActivity;

public final class UsernameEditorActionListener implements TextView.OnEditorActionListener {
    public final RequestFollowActivity activity;
    public final AppCompatEditText usernameInput;

    public UsernameEditorActionListener(RequestFollowActivity activity, AppCompatEditText usernameInput) {
        this.activity = activity;
        this.usernameInput = usernameInput;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return false;
    }
}

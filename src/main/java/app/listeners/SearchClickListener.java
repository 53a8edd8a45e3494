/*
 * Starts a username search from the search dialog. The trimmed text must be at least three
 * characters long. The dialog's progress bar is then shown and instagramApi.SearchUsername is
 * called with a UserSearchResultCallback for this activity and dialog. Shorter input only shows a
 * toast asking for the full username.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.gallatro.sah.activities.MainActivity;
import com.socialmediafaraz.speed.R;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Objects;

public final class SearchClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AppCompatEditText usernameField;
    public final Dialog dialog;
    @Override
    public final void onClick(View v) {
        final MainActivity this$0 = activity;
        final AppCompatEditText editText = usernameField;
        final Dialog searchDialog = dialog;
        Objects.requireNonNull(this$0);
        String username = editText.getText().toString().trim();
        // Example: " ab " trims to ab, length 2, so the toast appears; abc has length 3 and
        // passes.
        if (username.length() > 2) {
            searchDialog.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            // The field is read and trimmed again here. This matches username unless the text
            // changed in between.
            this$0.instagramApi.SearchUsername(editText.getText().toString().trim(), new UserSearchResultCallback(this$0, searchDialog));
        } else {
            this$0.Toast(this$0.getString(R.string.enter_username_completly));
        }
    }
    public SearchClickListener(MainActivity activity, AppCompatEditText usernameField, Dialog dialog) {
        this.activity = activity;
        this.usernameField = usernameField;
        this.dialog = dialog;
    }
}

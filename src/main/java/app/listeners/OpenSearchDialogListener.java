/*
 * Builds and shows the username search dialog from MainActivity: a cancelable search_dialog layout
 * with no title, as wide as the screen and on a transparent window background. Its search button
 * gets a SearchClickListener that holds the activity, the username field and this dialog. A new
 * dialog is built on every click.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.gallatro.sah.activities.MainActivity;
import com.socialmediafaraz.speed.R;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Objects;

public final class OpenSearchDialogListener implements View.OnClickListener {
    public final MainActivity activity;
    @Override
    public final void onClick(View v) {
        final MainActivity this$0 = activity;
        Objects.requireNonNull(this$0);
        final Dialog dialog = new Dialog(this$0);
        // The title feature must be requested before setContentView, or the window rejects the
        // request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.search_dialog);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent drawable takes away the window's default dialog background, so only the
        // layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AppCompatEditText editText = (AppCompatEditText) dialog.findViewById(R.id.username_et);
        dialog.findViewById(R.id.search_bt).setOnClickListener(new SearchClickListener(this$0, editText, dialog));
        dialog.show();
    }
    public OpenSearchDialogListener(MainActivity activity) {
        this.activity = activity;
    }
}

/*
 * Opens a fresh dialog on each click, with no title and cancelable, at full width and wrap-content
 * height on a transparent background. Its input is hinted for a post link and its button reads
 * submit_order. Pressing the button hands the input and the button to submitPostLink on the main
 * activity.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.util.WindowUtils;

import com.gallatro.sah.activities.MainActivity;
import com.socialmediafaraz.speed.R;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

public final class SearchDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SearchDialogClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.search_dialog);
        dialog.setCancelable(true);
        WindowUtils.applyLayout(dialog.getWindow(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Color.TRANSPARENT);
        // Views are looked up only after setContentView, because before it the dialog has no
        // layout and findViewById finds nothing.
        AppCompatEditText linkInput = (AppCompatEditText) dialog.findViewById(R.id.username_et);
        linkInput.setHint(activity.getString(R.string.enter_post_link));
        ((AppCompatTextView) dialog.findViewById(R.id.search_bt)).setText(activity.getString(R.string.submit_order));
        dialog.findViewById(R.id.search_bt).setOnClickListener(button -> activity.submitPostLink(linkInput, button));
        dialog.show();
    }
}

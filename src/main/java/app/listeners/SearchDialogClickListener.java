package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util.WindowUtils;

import com.gallatro.sah.activities.MainActivity;
import com.socialmediafaraz.speed.R;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Builds a dialog where a post link is entered to place an order.
 */
public final class SearchDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SearchDialogClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        Dialog dialog = new Dialog(activity);
        // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or Android
        // throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.search_dialog);
        dialog.setCancelable(true);
        WindowUtils.applyLayout(dialog.getWindow(), -1, -2, 0);
        AppCompatEditText linkInput = (AppCompatEditText) dialog.findViewById(R.id.username_et);
        linkInput.setHint(activity.getString(R.string.enter_post_link));
        ((androidx.appcompat.widget.AppCompatTextView) dialog.findViewById(R.id.search_bt)).setText(activity.getString(R.string.submit_order));
        // The click passes the link input and the pressed button to submitPostLink.
        dialog.findViewById(R.id.search_bt).setOnClickListener(button -> activity.submitPostLink(linkInput, button));
        dialog.show();
    }
}

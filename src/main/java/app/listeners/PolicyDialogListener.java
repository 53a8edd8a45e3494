/*
 * Shows the policy text from FirstActivity's settings in a BaseDialog whose accept button ticks
 * the given check box and whose close button unticks it. If settings is still null, no dialog
 * appears and the check box is just cleared.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;

import com.gallatro.sah.activities.FirstActivity;
import com.socialmediafaraz.speed.R;

public final class PolicyDialogListener implements View.OnClickListener {
    public final FirstActivity activity;
    public final CheckBox checkBox;
    @Override
    public final void onClick(View v) {
        final FirstActivity this$0 = activity;
        final CheckBox checkBox = this.checkBox;
        if (this$0.settings != null) {
            this$0.BaseDialog(
                    this$0.getResources().getString(R.string.app_name),
                    this$0.getResources().getString(R.string.accept),
                    this$0.getResources().getString(R.string.close),
                    this$0.settings.getPolicy_txt(),
                    new CheckBoxCheckListener(checkBox),
                    new UncheckBoxListener(checkBox),
                    false,
                    5
            );
        } else {
            // With no settings there is no policy text to show, so the box is cleared and the
            // terms stay unaccepted for AcceptTermsListener.
            checkBox.setChecked(false);
        }
    }
    public PolicyDialogListener(FirstActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }
}

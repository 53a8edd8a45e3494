/*
 * Lets the user past the terms screen. On click it opens LoginActivity with the enter/exit
 * animations when the given check box is ticked. Otherwise it shows a toast with the accept-terms
 * string. The activity and check box are fixed at construction and read on every click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.gallatro.sah.activities.FirstActivity;
import com.gallatro.sah.activities.LoginActivity;
import com.socialmediafaraz.speed.R;

import java.util.Objects;

public final class AcceptTermsListener implements View.OnClickListener {
    public final FirstActivity activity;
    public final CheckBox checkBox;
    @Override
    public final void onClick(View v) {
        final FirstActivity this$0 = activity;
        final CheckBox checkBox = this.checkBox;
        // Throws NullPointerException straight away if the listener was built with a null
        // activity.
        Objects.requireNonNull(this$0);
        if (checkBox.isChecked()) {
            this$0.startActivity(new Intent(this$0, LoginActivity.class));
            // Called right after startActivity so the transition applies to this launch.
            this$0.overridePendingTransition(R.anim.enter, R.anim.exit);
        } else {
            this$0.Toast(this$0.getResources().getString(R.string.accept_term_bt));
        }
    }
    public AcceptTermsListener(FirstActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }
}

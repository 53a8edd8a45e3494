/*
 * Applies the choice from a language dialog in MainActivity. Each checked radio button writes its
 * code (fa, ar or en) to appData. If the stored language then differs from the one read before,
 * the app restarts at LauncherActivity and MainActivity finishes. The dialog is cancelled in every
 * case.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.gallatro.sah.activities.LauncherActivity;
import com.gallatro.sah.activities.MainActivity;
import com.socialmediafaraz.speed.R;

public final class LanguageSaveListener implements View.OnClickListener {
    public final MainActivity activity;
    public final RadioButton farsiButton;
    public final RadioButton arabicButton;
    public final RadioButton englishButton;
    public final Dialog dialog;
    @Override
    public final void onClick(View v) {
        final MainActivity this$0 = activity;
        final RadioButton farsiButton = this.farsiButton;
        final RadioButton arabicButton = this.arabicButton;
        final RadioButton englishButton = this.englishButton;
        final Dialog dialog = this.dialog;
        // Read before any write so that a change can be spotted afterwards.
        String oldLanguage = this$0.appData.getLanguage();
        // The three checks are separate ifs, not else-if. If more than one button were checked,
        // the last in the order fa, ar, en would win. If none is checked, nothing is written and
        // no restart happens.
        if (farsiButton.isChecked()) {
            this$0.appData.setLanguage("fa");
        }
        if (arabicButton.isChecked()) {
            this$0.appData.setLanguage("ar");
        }
        if (englishButton.isChecked()) {
            this$0.appData.setLanguage("en");
        }
        // Example: the old language is en and Farsi is picked, so the stored value becomes fa,
        // which differs from en, and the app restarts. Picking en again leaves the value unchanged
        // and only closes the dialog.
        if (!this$0.appData.getLanguage().equals(oldLanguage)) {
            this$0.startActivity(new Intent(this$0, LauncherActivity.class));
            this$0.overridePendingTransition(R.anim.enter, R.anim.exit);
            this$0.finish();
        }
        dialog.cancel();
    }
    public LanguageSaveListener(MainActivity activity, RadioButton farsiButton, RadioButton arabicButton, RadioButton englishButton, Dialog dialog) {
        this.activity = activity;
        this.farsiButton = farsiButton;
        this.arabicButton = arabicButton;
        this.englishButton = englishButton;
        this.dialog = dialog;
    }
}

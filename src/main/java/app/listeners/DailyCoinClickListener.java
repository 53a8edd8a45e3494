/*
 * Handles the click that claims the daily gift from the launcher. When the user's daily follow
 * coin count is zero, it cancels the dialog, stores the coins and settings, and moves on to
 * MainActivity. Otherwise it shows a notice with the two coin amounts, and GiftConfirmListener
 * handles the confirmation.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gallatro.sah.activities.LauncherActivity;
import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.classes.UserInfo;
import com.gallatro.sah.loader.DB;
import com.socialmediafaraz.speed.R;

public final class DailyCoinClickListener implements View.OnClickListener {
    public final LauncherActivity activity;

    public final UserInfo userInfo;

    public final Dialog dialog;

    public DailyCoinClickListener(final LauncherActivity activity, final UserInfo userInfo, final Dialog dialog) {
        this.activity = activity;
        this.userInfo = userInfo;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Only exactly zero follow coins takes the direct route; any other value, including a
        // negative one, shows the notice.
        if (userInfo.getUser().getDaily_follow_coin() == 0) {
            dialog.cancel();
            DB.init().updateCoins(userInfo.getUser());
            activity.appData.setSettings(userInfo.getSettings());
            Intent intent = new Intent(activity, MainActivity.class);
            // is_gift_time carries the user's gift-time flag from userInfo to MainActivity.
            intent.putExtra("is_gift_time", userInfo.getUser().isGift_time());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
            // Finishing takes the launcher off the back stack, and the transition call just before
            // it sets the enter and exit animations for this switch.
            activity.finish();
        } else {
            // The message joins the follow coin count, a fixed phrase, the general coin count and
            // a closing phrase; with counts 3 and 7 it starts with "3 " and has "7" between the
            // phrases.
            String message = userInfo.getUser().getDaily_follow_coin() + " \u0633\u06a9\u0647 \u0641\u0627\u0644\u0648\u0648 \u0648 "
                    + userInfo.getUser().getDaily_general_coin()
                    + " \u0639\u0645\u0648\u0645\u06cc \u0647\u062f\u06cc\u0647 \u0631\u0648\u0632\u0627\u0646\u0647 \u0628\u0647 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f.";
            // Confirmation is handed to GiftConfirmListener, which receives the same
            // dialog and user info.
            activity.BaseDialog(activity.getString(R.string.daily_coin), activity.getString(R.string.understand), "", message,
                    new GiftConfirmListener(activity, dialog, userInfo), null, false);
        }
    }
}

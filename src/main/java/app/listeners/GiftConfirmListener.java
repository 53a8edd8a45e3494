/*
 * Confirms a dialog in LauncherActivity and moves on to MainActivity. It cancels the dialog, gives
 * the user from UserInfo to DB.updateCoins and stores the UserInfo settings in appData. It then
 * starts MainActivity with an is_gift_time extra taken from that user and finishes the launcher,
 * so back does not return to it.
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

import java.util.Objects;

public final class GiftConfirmListener implements View.OnClickListener {
    public final LauncherActivity activity;
    public final Dialog dialog;
    public final UserInfo userInfo;
    @Override
    public final void onClick(View v) {
        final LauncherActivity this$0 = activity;
        final Dialog dialog = this.dialog;
        final UserInfo userInfo = this.userInfo;
        Objects.requireNonNull(this$0);
        dialog.cancel();
        DB db = DB.init();
        db.updateCoins(userInfo.getUser());
        this$0.appData.setSettings(userInfo.getSettings());
        Intent intent = new Intent(this$0, MainActivity.class);
        // The boolean goes under the key is_gift_time; whatever reads it must use the same key.
        intent.putExtra("is_gift_time", userInfo.getUser().isGift_time());
        this$0.startActivity(intent);
        this$0.overridePendingTransition(R.anim.enter, R.anim.exit);
        // Finish comes after startActivity and the transition override, so the switch animates
        // before the launcher closes.
        this$0.finish();
    }
    public GiftConfirmListener(LauncherActivity activity, Dialog dialog, UserInfo userInfo) {
        this.activity = activity;
        this.dialog = dialog;
        this.userInfo = userInfo;
    }
}

/*
 * Logs the user out from the launcher: clears the login flag, deletes the stored account for the
 * saved pk, opens FirstActivity with the enter and exit animation, and finishes the current
 * screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.gallatro.sah.activities.FirstActivity;
import com.gallatro.sah.activities.SelfInfoCallback;
import com.gallatro.sah.loader.DB;
import com.socialmediafaraz.speed.R;

public final class LogoutAccountClickListener implements View.OnClickListener {
    public final SelfInfoCallback callback;

    public LogoutAccountClickListener(final SelfInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        callback.activity.appData.setLogin(false);
        DB.init().deleteAccount(callback.activity.appData.getPk());
        callback.activity.startActivity(new Intent(callback.activity, FirstActivity.class));
        callback.activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        // Finishing keeps the logged-out screen off the back stack.
        callback.activity.finish();
    }
}

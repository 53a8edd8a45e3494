package app.listeners;

import android.content.Intent;
import android.view.View;

import com.gallatro.sah.activities.FirstActivity;
import com.gallatro.sah.activities.LauncherActivity$1;
import com.gallatro.sah.loader.DB;
import com.socialmediafaraz.speed.R;

/**
 * Logs out from the launcher: it clears the login flag, deletes the stored account and then opens
 * FirstActivity.
 */
public final class LogoutAccountClickListener implements View.OnClickListener {
    public final LauncherActivity$1 callback;

    public LogoutAccountClickListener(final LauncherActivity$1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        callback.this$0.appData.setLogin(false);
        // The account is deleted by the pk that appData still holds after the login flag is
        // cleared.
        DB.init().deleteAccount(callback.this$0.appData.getPk());
        callback.this$0.startActivity(new Intent(callback.this$0, FirstActivity.class));
        callback.this$0.overridePendingTransition(R.anim.enter, R.anim.exit);
        callback.this$0.finish();
    }
}

/*
 * Continues the launcher flow from a saved UserInfo response: the user's coins are written through
 * DB, the settings are copied into appData, and then MainActivity starts with the user's gift-time
 * flag while the launcher finishes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.gallatro.sah.activities.SelfInfoCallback;
import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.classes.UserInfo;
import com.gallatro.sah.loader.DB;
import com.socialmediafaraz.speed.R;

import retrofit2.Response;

/**
 * Saves the coins and settings from the response body, then continues from the launcher to MainActivity.
 */
public final class GiftMainActivityClickListener implements View.OnClickListener {
    public final SelfInfoCallback callback;

    public final Response<UserInfo> response;

    public GiftMainActivityClickListener(final SelfInfoCallback callback, final Response<UserInfo> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void onClick(final View view) {
        // response.body() is read fresh on each line, so it must be non-null when the click
        // happens; all reads use the same body.
        DB.init().updateCoins(response.body().getUser());
        callback.activity.appData.setSettings(response.body().getSettings());
        Intent intent = new Intent(callback.activity, MainActivity.class);
        intent.putExtra("is_gift_time", response.body().getUser().isGift_time());
        callback.activity.startActivity(intent);
        // Called right after startActivity, so the enter and exit animations apply to this switch.
        callback.activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        callback.activity.finish();
    }
}

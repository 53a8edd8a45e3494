/*
 * Moves from the launcher to MainActivity with the enter and exit animation, passing the gift-time
 * flag of the user in the saved response, and finishes the launcher. Unlike
 * GiftMainActivityClickListener, it stores no coins or settings.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.gallatro.sah.activities.SelfInfoCallback;
import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.classes.UserInfo;
import com.socialmediafaraz.speed.R;

import retrofit2.Response;

public final class OpenMainClickListener implements View.OnClickListener {
    public final SelfInfoCallback callback;

    public final Response<UserInfo> response;

    public OpenMainClickListener(final SelfInfoCallback callback, final Response<UserInfo> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void onClick(final View view) {
        // response.body() is read only when the click happens, so it must be non-null by then.
        Intent intent = new Intent(callback.activity, MainActivity.class);
        // The user's gift-time flag is passed on as is_gift_time.
        intent.putExtra("is_gift_time", response.body().getUser().isGift_time());
        callback.activity.startActivity(intent);
        callback.activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        callback.activity.finish();
    }
}

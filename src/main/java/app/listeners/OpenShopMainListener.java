/*
 * Sends RequestFollowActivity back to a new MainActivity with the boolean extra shop set to true,
 * then finishes RequestFollowActivity. The extra key must match the one the receiving activity
 * reads.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.activities.RequestFollowActivity;

import java.util.Objects;

public final class OpenShopMainListener implements View.OnClickListener {
    public final RequestFollowActivity activity;
    @Override
    public final void onClick(View v) {
        final RequestFollowActivity this$0 = activity;
        Objects.requireNonNull(this$0);
        Intent intent = new Intent(this$0, MainActivity.class);
        intent.putExtra("shop", true);
        this$0.startActivity(intent);
        this$0.finish();
    }
    public OpenShopMainListener(RequestFollowActivity activity) {
        this.activity = activity;
    }
}

/*
 * Moves from LauncherActivity to FirstActivity with the enter/exit animations, then finishes the
 * launcher so it leaves the back stack. The transition is overridden right after startActivity and
 * before finish, so it applies to this switch.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.gallatro.sah.activities.FirstActivity;
import com.gallatro.sah.activities.LauncherActivity;
import com.socialmediafaraz.speed.R;

import java.util.Objects;

public final class OpenFirstActivityListener implements View.OnClickListener {
    public final LauncherActivity activity;
    @Override
    public final void onClick(View v) {
        final LauncherActivity this$0 = activity;
        Objects.requireNonNull(this$0);
        this$0.startActivity(new Intent(this$0, FirstActivity.class));
        this$0.overridePendingTransition(R.anim.enter, R.anim.exit);
        this$0.finish();
    }
    public OpenFirstActivityListener(LauncherActivity activity) {
        this.activity = activity;
    }
}

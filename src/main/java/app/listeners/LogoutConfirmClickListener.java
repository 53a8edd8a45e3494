package app.listeners;

import android.content.Intent;
import android.view.View;

import com.gallatro.sah.activities.FirstActivity;
import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.loader.DB;
import com.socialmediafaraz.speed.R;

public final class LogoutConfirmClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LogoutConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Removes the stored account and clears the login flag, then leaves for FirstActivity.
        DB.init().deleteAccount(activity.appData.getPk());
        activity.appData.setLogin(false);
        activity.startActivity(new Intent(activity, FirstActivity.class));
        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        activity.finish();
    }
}

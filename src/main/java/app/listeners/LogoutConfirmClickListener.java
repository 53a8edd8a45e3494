package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.MainActivity;

public final class LogoutConfirmClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LogoutConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}

/*
 * Asks for confirmation instead of logging out at once: each click opens a two-button dialog on
 * the main activity, and the logout itself happens only in the confirm listener.
 */
package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.MainActivity;

public final class LogoutClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LogoutClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Confirm goes to a new LogoutConfirmClickListener, and decline goes to the shared
        // NoOpSecondClickListener instance.
        activity.BaseDialog("\u062e\u0631\u0648\u062c \u0627\u0632\u062d\u0633\u0627\u0628", "\u0628\u0644\u0647",
                "\u062e\u06cc\u0631",
                "\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u062d\u0633\u0627\u0628 \u062e\u0648\u062f \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f",
                new LogoutConfirmClickListener(activity), NoOpSecondClickListener.INSTANCE);
    }
}

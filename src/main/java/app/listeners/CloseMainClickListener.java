/*
 * Finishes the given MainActivity when the bound view is clicked, so the user leaves that screen.
 */
package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.MainActivity;

public final class CloseMainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CloseMainClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}

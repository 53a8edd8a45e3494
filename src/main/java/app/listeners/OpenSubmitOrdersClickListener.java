/*
 * Starts SubmitOrdersActivity from the main activity on click; the main activity is not finished,
 * so closing the new screen returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.activities.SubmitOrdersActivity;

public final class OpenSubmitOrdersClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenSubmitOrdersClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.startActivity(new Intent(activity, SubmitOrdersActivity.class));
    }
}

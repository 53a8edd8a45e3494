package app.order;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Raises the interval by one with a ceiling of 30. For example, 29 becomes 30, and 30 stays 30.
 */
public final class IntervalIncrementListener implements View.OnClickListener {
    public final AntiBlockDialog owner;
    public final AppCompatTextView intervalView;

    public IntervalIncrementListener(final AntiBlockDialog owner, final AppCompatTextView intervalView) {
        this.owner = owner;
        this.intervalView = intervalView;
    } // End of method IntervalIncrementListener.

    @Override
    public final void onClick(View view) {
        if (owner.appData.getInterval() < 30) {
            owner.appData.setInterval(owner.appData.getInterval() + 1);
        } // End of if statement.
        // The label is refreshed even when the value is already at 30.
        intervalView.setText(String.valueOf(owner.appData.getInterval()));
    } // End of method onClick.

} // End of class IntervalIncrementListener.

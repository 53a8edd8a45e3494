package app.order;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Lowers the interval by one with a floor of 1. For example, 5 becomes 4, and 1 stays 1.
 */
public final class IntervalDecrementListener implements View.OnClickListener {
    public final AntiBlockDialog owner;
    public final AppCompatTextView intervalView;

    public IntervalDecrementListener(final AntiBlockDialog owner, final AppCompatTextView intervalView) {
        this.owner = owner;
        this.intervalView = intervalView;
    } // End of method IntervalDecrementListener.

    @Override
    public final void onClick(View view) {
        if (owner.appData.getInterval() > 1) {
            owner.appData.setInterval(owner.appData.getInterval() - 1);
        } // End of if statement.
        // The label is refreshed even when the value did not change, so it always matches appData.
        intervalView.setText(String.valueOf(owner.appData.getInterval()));
    } // End of method onClick.

} // End of class IntervalDecrementListener.

/*
 * Makes the first of three radio buttons the only one checked. Each click sets it and clears the
 * other two, so the three act as a single-choice set.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;

public final class RadioSelectAltListener implements View.OnClickListener {
    public final RadioButton firstOption;
    public final RadioButton secondOption;
    public final RadioButton thirdOption;
    @Override
    public final void onClick(View v) {
        final RadioButton follow = this.firstOption;
        final RadioButton like = this.secondOption;
        final RadioButton view_ = this.thirdOption;
        // The end state is the same whatever the order of these calls: exactly the first
        // constructor argument is checked.
        follow.setChecked(true);
        like.setChecked(false);
        view_.setChecked(false);
    }
    public RadioSelectAltListener(RadioButton firstOption, RadioButton secondOption, RadioButton thirdOption) {
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }
}

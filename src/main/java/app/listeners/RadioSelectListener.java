/*
 * Makes the first of three radio buttons the only one checked, the same as RadioSelectAltListener.
 * Only the local names differ; the first constructor argument is always the one checked.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;

public final class RadioSelectListener implements View.OnClickListener {
    public final RadioButton firstOption;
    public final RadioButton secondOption;
    public final RadioButton thirdOption;
    @Override
    public final void onClick(View v) {
        final RadioButton like = this.firstOption;
        final RadioButton follow = this.secondOption;
        final RadioButton view_ = this.thirdOption;
        // After these three calls exactly one button is checked, so separate buttons behave like a
        // group.
        like.setChecked(true);
        follow.setChecked(false);
        view_.setChecked(false);
    }
    public RadioSelectListener(RadioButton firstOption, RadioButton secondOption, RadioButton thirdOption) {
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }
}

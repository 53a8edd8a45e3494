/*
 * Keeps three radio buttons mutually exclusive by hand: a click checks selected and unchecks the
 * other two.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;

public final class RadioGroupClickListener implements View.OnClickListener {
    public final RadioButton selected;

    public final RadioButton other1;

    public final RadioButton other2;

    /**
     * The three buttons should be distinct; if selected is also passed as other1 or other2, it
     * ends up unchecked because the later setChecked(false) wins.
     */
    public RadioGroupClickListener(final RadioButton selected, final RadioButton other1, final RadioButton other2) {
        this.selected = selected;
        this.other1 = other1;
        this.other2 = other2;
    }

    @Override
    public final void onClick(final View view) {
        selected.setChecked(true);
        other1.setChecked(false);
        other2.setChecked(false);
    }
}

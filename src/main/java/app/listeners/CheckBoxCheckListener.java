/*
 * Ticks the given check box on every click, whatever view was clicked. PolicyDialogListener passes
 * it to BaseDialog as its first listener.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxCheckListener implements View.OnClickListener {
    public final CheckBox checkBox;
    @Override
    public final void onClick(View v) {
        final CheckBox checkBox = this.checkBox;
        checkBox.setChecked(true);
    }
    public CheckBoxCheckListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }
}

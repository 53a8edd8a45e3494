/*
 * Clears the given check box on each click. PolicyDialogListener passes it to BaseDialog as its
 * second listener, after CheckBoxCheckListener.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;

public final class UncheckBoxListener implements View.OnClickListener {
    public final CheckBox checkBox;
    @Override
    public final void onClick(View v) {
        final CheckBox checkBox = this.checkBox;
        checkBox.setChecked(false);
    }
    public UncheckBoxListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }
}

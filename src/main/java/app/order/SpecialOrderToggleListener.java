/*
 * Checkbox listener for an OrderDialog: checking sets its extraPercent to the settings'
 * special_order_percent, unchecking sets 0, and in both cases setupViews runs again so the views
 * show prices with the new percent.
 */
package app.order;

import android.widget.CompoundButton;

public final class SpecialOrderToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final OrderDialog owner;

    public SpecialOrderToggleListener(OrderDialog owner) {
        this.owner = owner;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        OrderDialog dialog = owner;
        dialog.extraPercent = isChecked ? dialog.settingsData.getSettings().getSpecial_order_percent() : 0;
        dialog.setupViews();
    }
}

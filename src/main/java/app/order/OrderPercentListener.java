/*
 * Toggle listener for a LikeOrderDialog: checking it sets the dialog's special percent from the
 * app settings, unchecking sets it to zero, and either way the dialog then rebuilds its views.
 */
package app.order;

import android.widget.CompoundButton;

public final class OrderPercentListener implements CompoundButton.OnCheckedChangeListener {

    public final LikeOrderDialog owner;

    public OrderPercentListener(final LikeOrderDialog owner) {
        this.owner = owner;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.specialPercent = isChecked ? owner.appData.getSettings().getSpecial_order_percent() : 0;
        owner.setupViews();
    }
}

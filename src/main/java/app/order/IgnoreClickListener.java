/*
 * Shared, stateless listener used as the acknowledge action of the private-account warning. Its
 * click only reads OrderDialog.selectedComments.
 */
package app.order;

import android.view.View;

import java.util.List;

public final class IgnoreClickListener implements View.OnClickListener {
    public static final IgnoreClickListener instance = new IgnoreClickListener();

    @Override
    public final void onClick(View view) {
        List<String> list = OrderDialog.selectedComments;
    }
}

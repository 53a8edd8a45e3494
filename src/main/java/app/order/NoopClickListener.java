/*
 * Shared listener with an empty onClick, used as the acknowledge action of the order-success
 * dialog.
 */
package app.order;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
    public static final NoopClickListener instance = new NoopClickListener();

    @Override
    public final void onClick(View view) {
    }
}

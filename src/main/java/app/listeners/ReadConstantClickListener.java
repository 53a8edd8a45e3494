/*
 * A click listener that does nothing. It keeps no state, so the single shared INSTANCE can be
 * reused.
 */
package app.listeners;

import android.view.View;

public final class ReadConstantClickListener implements View.OnClickListener {
    public static final ReadConstantClickListener INSTANCE = new ReadConstantClickListener();
    @Override
    public final void onClick(View v) {
    }
}

/*
 * A click listener that does nothing. It holds no state, so the single shared INSTANCE can be
 * reused anywhere.
 */
package app.listeners;

import android.view.View;

public final class NoOpThirdClickListener implements View.OnClickListener {
    public static final NoOpThirdClickListener INSTANCE = new NoOpThirdClickListener();
    @Override
    public final void onClick(View v) {
    }
}

/*
 * A click listener that does nothing. It holds no state, so the single shared INSTANCE can be
 * reused anywhere.
 */
package app.listeners;

import android.view.View;

public final class NoOpSecondClickListener implements View.OnClickListener {
    public static final NoOpSecondClickListener INSTANCE = new NoOpSecondClickListener();
    @Override
    public final void onClick(View v) {
    }
}

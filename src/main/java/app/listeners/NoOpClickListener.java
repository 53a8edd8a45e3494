/*
 * A stateless click listener that ignores every click; because it holds no state, the static
 * instance can be shared.
 */
package app.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(final View view) {}
}

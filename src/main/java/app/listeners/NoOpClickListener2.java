/*
 * A click listener that does nothing. The shared INSTANCE can be reused because it holds no state.
 */
package app.listeners;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();
    @Override
    public final void onClick(View v) {
    }
}

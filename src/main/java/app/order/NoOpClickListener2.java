/*
 * Click listener that does nothing; the single static instance serves every caller because it
 * holds no state.
 */
package app.order;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    public static final NoOpClickListener2 instance = new NoOpClickListener2();

    @Override
    public final void onClick(View v) {
    }
}

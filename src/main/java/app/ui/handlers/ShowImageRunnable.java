package app.ui.handlers;

import android.view.View;

import com.gallatro.sah.pages.GetOrderPage$2;

public final class ShowImageRunnable implements Runnable {
    public final GetOrderPage$2 outer;

    public ShowImageRunnable(GetOrderPage$2 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // The image is shown and the animation is stopped and set to GONE, so it no longer takes layout space.
        outer.this$0.image_iv.setVisibility(View.VISIBLE);
        outer.this$0.anim_iv.clearAnimation();
        outer.this$0.anim_iv.setVisibility(View.GONE);
    }
}

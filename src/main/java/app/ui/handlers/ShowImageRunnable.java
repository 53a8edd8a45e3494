package app.ui.handlers;

import android.view.View;

import com.gallatro.sah.pages.OrderActionListener;

public final class ShowImageRunnable implements Runnable {
    public final OrderActionListener outer;

    public ShowImageRunnable(OrderActionListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // The image is shown and the animation is stopped and set to GONE, so it no longer takes layout space.
        outer.page.image_iv.setVisibility(View.VISIBLE);
        outer.page.anim_iv.clearAnimation();
        outer.page.anim_iv.setVisibility(View.GONE);
    }
}

package com.gallatro.sah.pages;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gallatro.sah.classes.Order;
import com.gallatro.sah.classes.Result;
import com.gallatro.sah.onclicks.OnActionFinish;

import app.ui.handlers.ShowImageRunnable;
import app.ui.handlers.UpdateResultListener;

/**
 * Hears the order's image load and the Instagram action: either way the image comes back in place
 * of the loading animation; the action's result then goes to GetOrderPage.update for the order
 * (and type) it was made for, whatever the page shows by then.
 */
public class OrderActionListener implements RequestListener<Drawable>, OnActionFinish {
    public final GetOrderPage page;
    public final Order order;
    public final String type;

    public OrderActionListener(GetOrderPage page) {
        this.page = page;
        this.order = page.order;
        this.type = page.type;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        page.image_iv.post(new ShowImageRunnable(this));
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        page.image_iv.post(new ShowImageRunnable(this));
        return false;
    }

    // Called on the network thread; the UI work is posted to the main thread.
    @Override
    public void onFinish(Result result) {
        page.image_iv.post(() -> {
            if (page.order == order) new ShowImageRunnable(this).run();
        });
        page.image_iv.post(() -> new UpdateResultListener(this, result).onClick(page.image_iv));
    }
}

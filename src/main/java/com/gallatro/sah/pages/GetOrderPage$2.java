package com.gallatro.sah.pages;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gallatro.sah.classes.Result;
import com.gallatro.sah.onclicks.OnActionFinish;

import app.ui.handlers.ShowImageRunnable;
import app.ui.handlers.UpdateResultListener;

/**
 * Hears the order's image load and the Instagram action: either way the image comes back in place
 * of the loading animation; the action's result then goes to GetOrderPage.update.
 */
public class GetOrderPage$2 implements RequestListener<Drawable>, OnActionFinish {
    public final GetOrderPage this$0;

    public GetOrderPage$2(GetOrderPage this$0) {
        this.this$0 = this$0;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this$0.image_iv.post(new ShowImageRunnable(this));
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this$0.image_iv.post(new ShowImageRunnable(this));
        return false;
    }

    // Called on the network thread; the UI work is posted to the main thread.
    @Override
    public void onFinish(Result result) {
        this$0.image_iv.post(new ShowImageRunnable(this));
        this$0.image_iv.post(() -> new UpdateResultListener(this, result).onClick(this$0.image_iv));
    }
}

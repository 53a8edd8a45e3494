package app.ui.handlers;

import android.view.View;

import com.gallatro.sah.classes.Result;
import com.gallatro.sah.pages.OrderActionListener;

public final class UpdateResultListener implements View.OnClickListener {
    public final OrderActionListener outer;
    public final Result result;

    public UpdateResultListener(OrderActionListener outer, Result result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void onClick(View v) {
        // The same Result captured at construction is passed on every click, for the order it was done for.
        outer.page.update(result, outer.order, outer.type);
    }
}

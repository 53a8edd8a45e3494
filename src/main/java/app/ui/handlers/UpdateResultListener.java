package app.ui.handlers;

import android.view.View;

import com.gallatro.sah.classes.Result;
import com.gallatro.sah.pages.GetOrderPage$2;

public final class UpdateResultListener implements View.OnClickListener {
    public final GetOrderPage$2 outer;
    public final Result result;

    public UpdateResultListener(GetOrderPage$2 outer, Result result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void onClick(View v) {
        // The same Result captured at construction is passed on every click, for the order it was done for.
        outer.this$0.update(result, outer.order, outer.type);
    }
}

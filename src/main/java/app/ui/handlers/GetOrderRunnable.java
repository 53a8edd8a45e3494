package app.ui.handlers;

import com.gallatro.sah.pages.GetOrderPage$1;

public final class GetOrderRunnable implements Runnable {
    public final GetOrderPage$1 outer;

    public GetOrderRunnable(GetOrderPage$1 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // Calls getOrder on the page held by outer, on whatever thread runs this.
        outer.this$0.getOrder();
    }
}

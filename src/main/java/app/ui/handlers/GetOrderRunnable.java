/*
 * Runnable that calls getOrder on the page held by the given DoOrderCallback each time it is run.
 */
package app.ui.handlers;

import com.gallatro.sah.pages.DoOrderCallback;

public final class GetOrderRunnable implements Runnable {
    public final DoOrderCallback outer;

    public GetOrderRunnable(DoOrderCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.page.getOrder();
    }
}

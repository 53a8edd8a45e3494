package standin.billing;

import android.app.Activity;

import java.util.UUID;

/**
 * Stand-in for the markets' in-app billing (Bazaar, Myket, ZarinPal). No market is reached: every
 * purchase answers unpaid (failed or cancelled), unless a test's own call has set purchases paid;
 * then it hands the purchase token "paid:<product_id>:<order id>" that the service checks.
 */
public final class Billing {
    private static boolean paid;

    private Billing() {
    }

    public interface Listener {
        /** token is null when the purchase was not paid. */
        void onPurchase(boolean paid, String token);
    }

    /** Only tests call this. */
    public static void setPaidForTests(boolean value) {
        paid = value;
    }

    public static void reset() {
        paid = false;
    }

    public static void purchase(Activity activity, String productId, Listener listener) {
        listener.onPurchase(paid, paid ? "paid:" + productId + ":" + UUID.randomUUID() : null);
    }
}

package standin.billing;

import android.app.Activity;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the markets' in-app billing (Bazaar, Myket, ZarinPal). No market is reached: every
 * purchase answers unpaid (failed or cancelled), unless a test's own call has set purchases paid;
 * then it hands the purchase token "paid:<product_id>:<order id>" that the service checks against
 * the tokens issued here.
 */
public final class Billing {
    private static boolean paid;
    private static final Set<String> ISSUED = ConcurrentHashMap.newKeySet();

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
        ISSUED.clear();
    }

    /** Whether this stand-in handed out the token. */
    public static boolean issued(String token) {
        return ISSUED.contains(token);
    }

    public static void purchase(Activity activity, String productId, Listener listener) {
        String token = paid ? "paid:" + productId + ":" + UUID.randomUUID() : null;
        if (paid) ISSUED.add(token);
        listener.onPurchase(paid, token);
    }
}

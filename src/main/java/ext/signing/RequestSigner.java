package ext.signing;

import android.util.Base64;

import com.gallatro.sah.classes.Order;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the report of a done order: the data, then an HMAC-SHA256 of it keyed by the order type
 * and the order's id, so the service can check that the report belongs to that order.
 */
public final class RequestSigner {
    private RequestSigner() {
    }

    public static String sign(String searchOption, Order order, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec((searchOption + "_" + order.getOrder_id()).getBytes("UTF-8"), "HmacSHA256"));
        byte[] signature = mac.doFinal(data.getBytes("UTF-8"));
        return data + "." + Base64.encodeToString(signature, Base64.NO_WRAP);
    }
}

package app.util;

import android.widget.EditText;

import com.gallatro.sah.loader.AppData;
import com.google.gson.JsonObject;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Random;

/**
 * Helpers shared by the order screens, the service calls and AppData.
 */
public final class AppUtils {
    public static final String[] USER_AGENTS = {
            "Instagram 121.0.0.29.119 Android (28/9; 420dpi; 1080x2131; samsung; SM-G960F; starlte; samsungexynos9810; en_US; 185203708)",
            "Instagram 121.0.0.29.119 Android (29/10; 480dpi; 1080x2220; Xiaomi; Redmi Note 8 Pro; begonia; mt6785; en_US; 185203708)"
    };

    private AppUtils() {
    }

    // The base body of every service call: who asks, and from which market.
    public static JsonObject createParams() {
        JsonObject params = new JsonObject();
        params.addProperty("user_pk", new AppData().getPk());
        params.addProperty("market", AppData.Market);
        return params;
    }

    public static boolean isNumeric(String text) {
        return text != null && text.matches("\\d{1,9}");
    }

    // The box's number, or 0 when it holds none.
    public static int getInt(EditText editText) {
        String text = editText.getText().toString().trim();
        return isNumeric(text) ? Integer.parseInt(text) : 0;
    }

    public static String formatPrice(int price) {
        return NumberFormat.getIntegerInstance(Locale.US).format(price);
    }

    public static int randomValue() {
        return 1000 + new Random().nextInt(9000);
    }

    public static String toText(int value) {
        return String.valueOf(value);
    }
}

package app.util;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public final class WindowUtils {
    private WindowUtils() {
    }

    public static void applyLayout(Window window, int width, int height, int backgroundColor) {
        window.setLayout(width, height);
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
    }
}

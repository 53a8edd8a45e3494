package app.common.base.util.codec;

/**
 * Stand-in for the app's hidden-string decoder: it decodes nothing and hands the text on as it is.
 */
public final class Decoder {
    private Decoder() {
    }

    public static String decode(String text) {
        return text;
    }
}

package app.common.base.util.codec;

/**
 * Stand-in for the app's hidden-string decrypter: it decrypts nothing and hands the text on as it is.
 */
public final class Decrypter {
    private Decrypter() {
    }

    public static String decrypt(String text) {
        return text;
    }
}

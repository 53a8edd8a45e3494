package app;

public final class Styleables {
    public static int[] tabLayout = new int[28];
}

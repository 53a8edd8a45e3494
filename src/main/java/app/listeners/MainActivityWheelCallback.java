package app.listeners;

import com.gallatro.sah.activities.MainActivity;

/**
 * Implements j.a.a.c and holds only the MainActivity it was built with.
 */
public final class MainActivityWheelCallback implements j.a.a.c {
    public final MainActivity activity;

    public MainActivityWheelCallback(final MainActivity activity) {
        this.activity = activity;
    }
}

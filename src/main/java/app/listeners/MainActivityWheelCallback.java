package app.listeners;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.helper.wheel.LuckyWheelView;

/**
 * The lucky wheel's spin-start callback; it holds only the MainActivity it was built with.
 */
public final class MainActivityWheelCallback implements LuckyWheelView.SpinListener {
    public final MainActivity activity;

    public MainActivityWheelCallback(final MainActivity activity) {
        this.activity = activity;
    }
}

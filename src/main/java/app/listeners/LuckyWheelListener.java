package app.listeners;

import android.app.Dialog;

import com.gallatro.sah.activities.MainActivity;
import com.gallatro.sah.helper.wheel.LuckyWheelView;

import java.util.List;

/**
 * Holds the activity, the wheel items and the dialog for the lucky wheel's WheelListener.
 */
public final class LuckyWheelListener implements LuckyWheelView.WheelListener {
    public final MainActivity activity;

    public final List items;

    public final Dialog dialog;

    public LuckyWheelListener(final MainActivity activity, final List items, final Dialog dialog) {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }
}

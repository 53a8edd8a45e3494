package com.gallatro.sah.helper.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LuckyWheelView extends View {
    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface WheelListener {
    }
}

package com.gallatro.sah.helper.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of coloured sectors, one per item, labelled with the item. Sector 0 starts at the top
 * pointer and the sectors follow clockwise. spinTo turns the wheel several times and stops with the
 * chosen sector under the pointer, then tells the WheelListener.
 */
public class LuckyWheelView extends View {
    private static final int[] COLORS = {0xFF8E24AA, 0xFFF57C00, 0xFF1E88E5, 0xFF2E7D32, 0xFFD32F2F, 0xFFF9A825};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<?> items = new ArrayList<>();
    private WheelListener wheelListener;
    private SpinListener spinListener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<?> items) {
        this.items = items;
        invalidate();
    }

    public void setWheelListener(WheelListener wheelListener) {
        this.wheelListener = wheelListener;
    }

    public void setSpinListener(SpinListener spinListener) {
        this.spinListener = spinListener;
    }

    public void spinTo(final int index) {
        if (spinListener != null) {
            spinListener.onSpinStarted(index);
        }
        float sweep = 360f / items.size();
        // Five whole turns, then the centre of sector index is brought under the top pointer.
        float target = getRotation() - getRotation() % 360 + 5 * 360 + 360 - (index + 0.5f) * sweep;
        animate().rotation(target).setDuration(4000).withEndAction(() -> {
            if (wheelListener != null) {
                wheelListener.onWheelStopped(index);
            }
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        if (items.isEmpty() || size == 0) {
            return;
        }
        float sweep = 360f / items.size();
        float radius = size / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(radius / 6);
        for (int i = 0; i < items.size(); i++) {
            float start = -90 + i * sweep;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(items.get(i)), cx + (float) Math.cos(middle) * radius * 0.65f,
                    cy + (float) Math.sin(middle) * radius * 0.65f + paint.getTextSize() / 3, paint);
        }
    }

    /** Told which sector the wheel stopped on. */
    public interface WheelListener {
        void onWheelStopped(int index);
    }

    /** Told when a spin starts, with the sector it will stop on. Does nothing unless overridden. */
    public interface SpinListener {
        default void onSpinStarted(int index) {
        }
    }
}

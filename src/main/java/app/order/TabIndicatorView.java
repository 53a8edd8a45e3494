/*
 * Horizontal tab strip that paints decorations around its child tab views: a selected-tab
 * indicator, top and bottom border bands, and vertical dividers between tabs. The constructor
 * reads every look setting once from the stl_SmartTabLayout styled attributes into final fields.
 * Afterwards only selectedIndex, positionOffset, interpolator and colorProvider can change, and a
 * caller must set them and trigger a redraw for the indicator to move. drawIndicators does all the
 * painting and is called either from onDraw, under the children, or from dispatchDraw, over them.
 * During a scroll the indicator's edges, thickness and color are blended between the selected tab
 * and the next one by positionOffset.
 */
package app.order;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.gallatro.sah.helper.SmartTabLayout;
import com.socialmediafaraz.speed.R;

import lib.view.ViewUtils;

public class TabIndicatorView extends LinearLayout {
    public int previousIndex;
    /**
     * Index of the tab the indicator sits on; drawIndicators passes it to getChildAt, so it must
     * stay within 0..childCount-1 whenever there are children.
     */
    public int selectedIndex;
    /**
     * Scroll progress from the selected tab toward the next, expected in 0..1; 0 draws the
     * indicator exactly on the selected tab, and the last tab never blends because it has no next
     * tab.
     */
    public float positionOffset;
    public Easing interpolator;
    /**
     * True paints the decorations after the children so they cover tab content; false paints them
     * beneath the children.
     */
    public final boolean drawInDispatch;
    /**
     * Optional color source; when null, defaultColors is used instead. drawIndicators casts it to
     * TabColors, so any value set here must be a TabColors.
     */
    public SmartTabLayout.TabColorizer colorProvider;
    public final Paint indicatorPaint;
    public final float indicatorCornerRadius;
    /**
     * 1 places the indicator at the top, 2 at the vertical center, and 0 or any other value at the
     * bottom.
     */
    public final int indicatorGravity;
    /**
     * Reused on every frame so that drawing allocates no new rectangle.
     */
    public final RectF indicatorRect = new RectF();
    public final Paint borderPaint;
    public final int topBorderHeight;
    public final int topBorderColor;
    public final int bottomBorderHeight;
    public final int bottomBorderColor;
    public final Paint dividerPaint;
    /**
     * Fraction of the view height each divider covers; it is clamped to 0..1 when drawn.
     */
    public final float dividerHeightRatio;
    public final int dividerWidth;
    public final boolean fitsWidth;
    /**
     * Passed to ViewUtils.getStart and getEnd when measuring the selected and next tabs; the
     * dividers always pass false instead.
     */
    public final boolean useMargins;
    /**
     * -1 (the attribute default, also the match_parent value) spans the whole tab, 0 hides the
     * indicator, and any other value is a fixed width centered in the tab.
     */
    public final int indicatorWidth;
    /**
     * Full thickness in pixels; for top and bottom gravity it also sets how far the indicator's
     * center sits from that edge.
     */
    public final int indicatorHeight;
    public final TabColors defaultColors;
    /**
     * True paints the borders before the indicator so the indicator lies on top of them; false
     * paints them after it.
     */
    public final boolean bordersUnderIndicator;

    /**
     * Reads all attributes and recycles the TypedArray before building the paints; an
     * indicatorInterpolation value other than 0 or 1 makes the constructor throw
     * IllegalArgumentException.
     */
    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context);
        // A LinearLayout is a ViewGroup, which skips onDraw by default; without this call the
        // onDraw drawing mode would never paint.
        setWillNotDraw(false);
        final float density = getResources().getDisplayMetrics().density;
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        // Theme foreground color, used only as the red, green and blue base for the default border
        // and divider colors.
        final int themeForegroundColor = outValue.data;

        // An alpha of 0x26 is 38 out of 255, giving a faint tint of the foreground color.
        final int defaultBottomBorderColor = withAlpha(themeForegroundColor, (byte) 0x26);
        final int defaultSelectedIndicatorColor = 0xFF33B5E5;
        final int defaultDividerColor = withAlpha(themeForegroundColor, (byte) 0x20);

        // This evaluates to zero, so the default corner radius and top border thickness are zero:
        // a square indicator and no top border unless the attributes set them.
        final float defaultBottomBorderThickness = density * 0;
        // Density converts dp to pixels; at a density of 2, this gives a 4 px underline and a 16
        // px indicator.
        final int defaultBottomBorderHeight = (int) (2 * density);
        final int defaultSelectedIndicatorThickness = (int)(8 * density);
        final int defaultDividerThickness = (int)(1 * density);
        final int defaultIndicatorGravity = 0;
        final int defaultIndicatorInterpolator = 0;

        TypedArray a = context.obtainStyledAttributes(attrs , R.styleable.stl_SmartTabLayout);
        fitsWidth = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorAlwaysInCenter, false);
        useMargins = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorWithoutPadding, false);
        bordersUnderIndicator = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorInFront, false);
        int interpolatorId = a.getInt(R.styleable.stl_SmartTabLayout_stl_indicatorInterpolation, defaultIndicatorInterpolator);
        int indicatorGravity = a.getInt(R.styleable.stl_SmartTabLayout_stl_indicatorGravity, defaultIndicatorGravity);

        final int indicatorColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_indicatorColor, defaultSelectedIndicatorColor);
        // A value of -1 means no color array resource is set, and the single indicatorColor is
        // used instead.
        final int indicatorColors  = a.getResourceId(R.styleable.stl_SmartTabLayout_stl_indicatorColors, -1);
        final int indicatorHeight = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_indicatorThickness,defaultSelectedIndicatorThickness);
        // getLayoutDimension also accepts the match_parent and wrap_content constants, so this
        // value can be negative.
        final int indicatorWidth = a.getLayoutDimension(R.styleable.stl_SmartTabLayout_stl_indicatorWidth, -1);
        final float indicatorCornerRadius = a.getDimension(R.styleable.stl_SmartTabLayout_stl_indicatorCornerRadius,defaultBottomBorderThickness);

        final int topBorderColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_overlineColor, withAlpha(themeForegroundColor, (byte) 0x26));
        final int topBorderThickness = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_overlineThickness,(int) (defaultBottomBorderThickness));

        final int bottomBorderColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_underlineColor, defaultBottomBorderColor);
        final int bottomBorderThickness = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_underlineThickness, defaultBottomBorderHeight);

        final int dividerColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_dividerColor, defaultDividerColor);
        final int dividerColors = a.getResourceId(R.styleable.stl_SmartTabLayout_stl_dividerColors, -1);
        final int dividerWidth = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_dividerThickness, defaultDividerThickness);

        boolean drawInDispatch = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_drawDecorationAfterTab, false);

        a.recycle();

        // A one-entry array lets drawing index colors by tab modulo the array length without
        // treating a single color as a special case.
        int[] indicatorColorList = new int[1];
        indicatorColorList[0] = indicatorColor;
        if (indicatorColors != -1) {
            indicatorColorList =getResources().getIntArray(indicatorColors);
        }

        int[] dividerColorList = new int[1];
        dividerColorList[0] = dividerColor;
        if (dividerColors != -1) {
            dividerColorList = getResources().getIntArray(dividerColors);
        }

        defaultColors = new TabColors();
        defaultColors.indicatorColors = indicatorColorList;
        defaultColors.dividerColors = dividerColorList;

        this.topBorderColor= topBorderColor;
        this.topBorderHeight = topBorderThickness;

        this.bottomBorderColor = bottomBorderColor;
        this.bottomBorderHeight = bottomBorderThickness;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.indicatorWidth = indicatorWidth;
        this.indicatorHeight = indicatorHeight;
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.indicatorCornerRadius = indicatorCornerRadius;
        this.indicatorGravity = indicatorGravity;

        dividerHeightRatio=0.5f;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The stroke width sets the thickness of each divider line.
        dividerPaint.setStrokeWidth(dividerWidth);
        this.dividerWidth = dividerWidth;

        this.drawInDispatch = drawInDispatch;

        Easing startInterpolator = Easing.ACCELERATE_DECELERATE;
        switch (interpolatorId) {
            case 0:
                startInterpolator = Easing.ACCELERATE_DECELERATE;
                break;
            case 1:
                startInterpolator = Easing.LINEAR;
                break;
            default:
                throw new IllegalArgumentException("Unknown id: " + interpolatorId);
        }
        this.interpolator = startInterpolator;
    }

    /**
     * Keeps the red, green and blue of color and replaces only its alpha.
     */
    public static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Paints in this order: borders if they go under the indicator, the indicator, borders if they
     * go over it, then dividers; where parts overlap, a later step covers an earlier one.
     */
    public final void drawIndicators(Canvas canvas){
        final int height = getHeight();
        final int width = getWidth();
        final int childCount = getChildCount();
        final boolean rtlMode = ViewUtils.isLayoutRtl(this);
        // A null provider falls back to the colors read from the attributes.
        final SmartTabLayout.TabColorizer tabColors = colorProvider != null ? colorProvider : defaultColors;


        if(bordersUnderIndicator){
            drawTopBorder(canvas, 0, width);
            drawBottomBorder(canvas, 0, width, height);
        }

        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedIndex);
            int selectedLeft = ViewUtils.getStart(selectedTitle, useMargins);
            int selectedRight = ViewUtils.getEnd(selectedTitle, useMargins);
            // In right-to-left layout the start and end values are swapped before use, and the
            // blend below mixes each edge with the opposite edge of the next tab.
            if(rtlMode){
                int temp = selectedLeft;
                selectedLeft = selectedRight;
                selectedRight = temp;
            }
            int[] indicatorColors = ((TabColors) tabColors).indicatorColors;
            // Colors cycle by tab index: with 3 colors, tab 4 takes colors[1].
            int color = indicatorColors[selectedIndex % indicatorColors.length];
            float thickness = indicatorHeight;

            // Blending happens only mid-scroll and only when a next tab exists.
            if (positionOffset > 0.f && selectedIndex < (getChildCount() - 1)) {
                int nextColor = indicatorColors[(selectedIndex + 1) % indicatorColors.length];
                if (color != nextColor) {
                    // Blend the current color into the next one by the scroll offset
                    float inverseRatio = 1.0f - positionOffset;
                    // With an offset of 0.25 and red moving from 200 to 0, the result is 200*0.75
                    // + 0*0.25 = 150; Color.rgb makes the blend fully opaque, so any alpha is
                    // dropped.
                    float red = Color.red(color) * inverseRatio + Color.red(nextColor) * positionOffset;
                    float green = Color.green(color) * inverseRatio + Color.green(nextColor) * positionOffset;
                    float blue = Color.blue(color) * inverseRatio + Color.blue(nextColor) * positionOffset;
                    color = Color.rgb((int) red, (int) green, (int) blue);
                }
                // Draw the selection partway between the tabs
                float interpolatedAccel = interpolator.accelerate(positionOffset);
                float interpolatedDecel = interpolator.decelerate(positionOffset);
                // The speed ratio scales the thickness during the move, so the indicator can thin
                // or thicken mid-scroll.
                float interpolatedThickness = interpolator.speedRatio(positionOffset);

                View nextTitle = getChildAt(selectedIndex + 1);
                int nextLeft = ViewUtils.getStart(nextTitle, useMargins);
                int nextRight = ViewUtils.getEnd(nextTitle, useMargins);
                if(rtlMode){
                    selectedRight = (int) (interpolatedAccel * nextLeft + (1.0f - interpolatedAccel) * selectedRight);
                    selectedLeft = (int) (interpolatedDecel * nextRight + (1.0f - interpolatedDecel) * selectedLeft);
                } else {
                    // The left edge follows the accelerating curve and the right edge the
                    // decelerating one, so the two edges move at different rates; with an eased
                    // value of 0.25, selectedLeft 0 and nextLeft 200, the left edge lands at 50.
                    selectedLeft = (int) (interpolatedAccel * nextLeft + (1.0f - interpolatedAccel) * selectedLeft);
                    selectedRight = (int) (interpolatedDecel * nextRight + (1.0f - interpolatedDecel) * selectedRight);
                }
                thickness *= interpolatedThickness;
            }
            // Zero or negative thickness, or a width of 0, skips the indicator; borders and
            // dividers are still drawn.
            if (indicatorHeight > 0 && indicatorWidth != 0) {
                float y;
                switch (indicatorGravity) {
                    case 1:
                        // For top gravity the center sits half a thickness below the top, so the
                        // full-thickness bar touches the top edge.
                        y = (indicatorHeight / 2f);
                        break;
                    case 2:
                        y = (height / 2f);
                        break;
                    default:
                        y = height - (indicatorHeight / 2f);
                        break;
                }
                // Top and bottom come from the possibly scaled thickness around y, so a thinned
                // indicator stays centered on the same line.
                float top = y - (thickness / 2f);
                float bottom = y + (thickness / 2f);
                indicatorPaint.setColor(color);
                if (indicatorWidth == -1) {
                    indicatorRect.set(selectedLeft, top, selectedRight, bottom);
                } else {
                    // Example: a tab from 100 to 300 with a width of 80 leaves (200 - 80) / 2 = 60
                    // on each side, giving a rectangle from 160 to 240.
                    float centerSpace = (Math.abs(selectedLeft-selectedRight) - indicatorWidth)/2f;
                    indicatorRect.set(selectedLeft+centerSpace, top, selectedRight-centerSpace, bottom);
                }
                // The default radius of zero draws a plain rectangle.
                if (indicatorCornerRadius > 0f)
                    canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
                else
                    canvas.drawRect(indicatorRect, indicatorPaint);
            }
        }

        if(!bordersUnderIndicator){
            drawTopBorder(canvas, 0, width);
            drawBottomBorder(canvas, 0, getWidth(), height);
        }

        // Vertical separators between the titles
        if (dividerWidth > 0) {
            // With a ratio of 0.5 and a height of 48, each divider is 24 px tall and runs from 12
            // to 36, centered vertically.
            final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeightRatio), 1f) * height);
            final SmartTabLayout.TabColorizer dividerColorProvider = colorProvider != null ? colorProvider : defaultColors;
            final int dividerTop = (height - dividerHeightPx) / 2;
            final int dividerBottom = dividerTop + dividerHeightPx;
            final boolean rtl = ViewUtils.isLayoutRtl(this);
            // Draws childCount - 1 dividers, one after each tab except the last; with zero or one
            // child the loop does not run.
            for (int i = 0; i < childCount - 1; i++) {
                View child = getChildAt(i);
                int end = ViewUtils.getEnd(child, false);
                int width2 = ViewUtils.getMarginEnd(child);
                // Each divider sits past the child's end margin, which lies toward lower x in
                // right-to-left layout.
                if(rtl){
                    end -= width2;
                } else {
                    end += width2;
                }
                int[] dividerColors = ((TabColors) dividerColorProvider).dividerColors;
                dividerPaint.setColor(dividerColors[i % dividerColors.length]);
                canvas.drawLine(end, dividerTop, end, dividerBottom, dividerPaint);
            }
        }
    }

    /**
     * Draws a full-width band from y = 0 down topBorderHeight pixels; a height of zero or less
     * draws nothing.
     */
    public final void drawTopBorder(Canvas canvas, int left, int right) {
        if (topBorderHeight <= 0) return;
        borderPaint.setColor(topBorderColor);
        canvas.drawRect(left, 0, right, topBorderHeight, borderPaint);
    }

    /**
     * Draws a band bottomBorderHeight pixels tall that ends at the bottom edge of the view.
     */
    public final void drawBottomBorder(Canvas canvas, int left, int right, int height) {
        if (bottomBorderHeight <= 0) return;
        borderPaint.setColor(bottomBorderColor);
        canvas.drawRect(left, height - bottomBorderHeight, right, height, borderPaint);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The children are drawn first here, so the decorations land on top of them.
        super.dispatchDraw(canvas);
        if (drawInDispatch) drawIndicators(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // onDraw runs before the children are drawn, so the decorations sit under them.
        if (!drawInDispatch) drawIndicators(canvas);
    }

    /**
     * Default colorizer holding the color arrays; both arrays must be non-empty because drawing
     * takes an index modulo their length.
     */
    public static class TabColors implements SmartTabLayout.TabColorizer {
        public int[] indicatorColors;
        public int[] dividerColors;
    }
}

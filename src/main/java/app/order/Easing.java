/*
 * Easing curves that map an animation fraction to an eased fraction through accelerate and
 * decelerate, with speedRatio scaling speed. LinearEasing returns its input unchanged;
 * AccelerateDecelerateEasing delegates to the platform interpolators and derives its speed ratio
 * from both curves. Callers use the two shared instances at the bottom.
 */
package app.order;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Easing functions with accelerate, decelerate and speed ratio curves
 */
public abstract class Easing {
    /**
     * Takes a progress fraction, usually 0 to 1, and returns the eased fraction.
     */
    abstract public float accelerate(float input);
    abstract public float decelerate(float input);

    // Speed multiplier, 1 unless overridden
    public float speedRatio(float input) { return 1f; };


    /**
     * Linear easing - consistent speed throughout
     */
    public static class LinearEasing extends Easing {
        @Override
        public float accelerate(float input) {
            return input;
        }

        @Override
        public float decelerate(float input) {
            return input;
        }
    }
    /**
     * Easing backed by an accelerate and a decelerate interpolator with factor 3
     */
    public static class AccelerateDecelerateEasing extends Easing {
        private final Interpolator accelerator = new AccelerateInterpolator(3);
        private final Interpolator decelerator = new DecelerateInterpolator(3);

        @Override
        public float speedRatio(float overlap) {
            // At inputs 0 and 1 both curves agree, so the ratio is 1; at 0.5 the accelerate curve
            // gives 0.5^6 = 0.015625 and the decelerate curve 1 − 0.5^6 = 0.984375, so the ratio
            // is 1 / 1.96875 ≈ 0.51.
            return 1f / (1 - accelerator.getInterpolation(overlap) + decelerator.getInterpolation(overlap));
        }

        @Override
        public float accelerate(float input) {
            return accelerator.getInterpolation(input);
        }

        @Override
        public float decelerate(float input) {
            return decelerator.getInterpolation(input);
        }
    }


    /**
     * Each instance holds only fixed curves, so one shared copy of each kind serves all callers.
     */
    public static final Easing LINEAR             = new LinearEasing();
    public static final Easing ACCELERATE_DECELERATE  = new AccelerateDecelerateEasing();
}

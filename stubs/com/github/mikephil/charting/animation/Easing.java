// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): easing curves for Chart.animateY.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public enum EasingOption {
        /**
         * One option only; MPAndroidChart defines Linear and many more.
         */
        EaseInOutQuad(t -> t < 0.5f ? 2 * t * t : 1 - (-2 * t + 2) * (-2 * t + 2) / 2);

        private final TimeInterpolator interpolator;

        EasingOption(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
        }

        public TimeInterpolator getInterpolator() {
            return interpolator;
        }
    }
}

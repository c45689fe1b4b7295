/*
 * Fills three circles in a row, sized by scale at the inherited fraction, with the middle circle's
 * input shifted by half a cycle.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Three balls that beat: the middle one opposite the outer ones.
 */
public class IndicatorController17 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        for (int i = 0; i < 3; i++) {
            // Only i == 1 adds 0.5. At fraction 0.2 the outer balls use scale(0.2) and the middle
            // one uses scale(0.7), each radius being r/4 times that value.
            canvas.drawCircle(w * (i + 0.5f) / 3, h / 2, r / 4 * scale(f + (i == 1 ? 0.5f : 0)), paint);
        }
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(700);
    }
}

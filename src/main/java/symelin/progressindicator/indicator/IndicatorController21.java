/*
 * Strokes three centred circles that each grow to radius r while fading, spaced a third of a cycle
 * apart.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Three rings that grow and fade one after another.
 */
public class IndicatorController21 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        stroke(paint);
        for (int i = 0; i < 3; i++) {
            // Each phase wraps with % 1. At fraction 0.5, circles 0, 1 and 2 get 0.5, about 0.833
            // and about 0.167, so one ring is always near the centre.
            float p = (f + i / 3f) % 1;
            // The alpha is set per ring on the shared paint, so a larger ring is always fainter.
            paint.setAlpha((int) (255 * (1 - p)));
            canvas.drawCircle(w / 2, h / 2, r * p, paint);
        }
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(1250);
    }
}

/*
 * Fills a square covering the middle half of the view after rotating the canvas about its centre
 * by 360 times the inherited fraction.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * A square that spins.
 */
public class IndicatorController4 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        // At fraction 0.125 the turn is 45 degrees, which shows the square as a diamond. The
        // rotation stays on the canvas after draw returns unless the caller restores it.
        canvas.rotate(360 * f, w / 2, h / 2);
        canvas.drawRect(w / 4, h / 4, w * 3 / 4, h * 3 / 4, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(1000);
    }
}

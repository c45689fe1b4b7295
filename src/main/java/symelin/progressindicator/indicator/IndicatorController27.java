/*
 * Draws a 180-degree arc over the full view bounds after rotating the canvas about its centre by
 * 360 times the inherited fraction.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * A half circle that spins.
 */
public class IndicatorController27 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        canvas.rotate(360 * f, w / 2, h / 2);
        // Android angles run clockwise from 3 o'clock, so a start of 0 and a sweep of 180 cover
        // the lower half before the rotation. With a fill paint and useCenter false, the chord
        // closes this into a half disc.
        canvas.drawArc(new RectF(0, 0, w, h), 0, 180, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(600);
    }
}

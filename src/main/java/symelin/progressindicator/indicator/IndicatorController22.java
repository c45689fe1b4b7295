/*
 * Fills eight circles of radius r/6 placed every 45 degrees on a circle of radius 0.7r, each with
 * alpha taken from scale at a phase an eighth later than the previous ball.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Eight balls in a circle that fade in turn.
 */
public class IndicatorController22 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        for (int i = 0; i < 8; i++) {
            // The angle is in radians, 45 degrees per ball. Android's y axis points down, so i = 2
            // (π/2) sits below the centre.
            double a = 2 * Math.PI * i / 8;
            // Alpha is 255 times scale, cast to int. With the i/8f offset, ball 4 is half a cycle
            // from ball 0 and sits opposite it on the circle.
            paint.setAlpha((int) (255 * scale(f + i / 8f)));
            canvas.drawCircle(w / 2 + r * 0.7f * (float) Math.cos(a), h / 2 + r * 0.7f * (float) Math.sin(a), r / 6, paint);
        }
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(1000);
    }
}

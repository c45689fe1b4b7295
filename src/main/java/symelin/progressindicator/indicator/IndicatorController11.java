/*
 * Strokes three circles spaced a third of a turn apart on a path of radius r/2 around the centre,
 * all advancing together with the inherited fraction.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Three rings that run along a triangle.
 */
public class IndicatorController11 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        stroke(paint);
        for (int i = 0; i < 3; i++) {
            // The angle is in radians. At fraction 0.25, ring 1 is at 2π(0.25 + 1/3), about 3.67
            // rad. The i / 3f offset keeps the rings 120 degrees apart in every frame.
            double a = 2 * Math.PI * (f + i / 3f);
            canvas.drawCircle(w / 2 + r / 2 * (float) Math.cos(a), h / 2 + r / 2 * (float) Math.sin(a), r / 5, paint);
        }
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(2000);
    }
}

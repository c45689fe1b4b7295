/*
 * Fills three balls on the horizontal middle line and turns the whole row about the centre by 360
 * times the inherited fraction.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Three balls that rotate around the centre.
 */
public class IndicatorController7 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        // One rotation moves all three balls together. The middle ball at (w/2, h/2) sits on the
        // pivot, so it stays in place while the outer two circle it.
        canvas.rotate(360 * f, w / 2, h / 2);
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(w * (i + 0.5f) / 3, h / 2, r / 5, paint);
        }
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(1000);
    }
}

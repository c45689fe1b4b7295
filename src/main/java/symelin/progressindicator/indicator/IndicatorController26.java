/*
 * Fills nine circles of radius r/5 on a 3x3 grid, each with alpha from scale at the inherited
 * fraction plus i/9.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * A 3x3 grid of balls that fade in turn.
 */
public class IndicatorController26 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        for (int i = 0; i < 9; i++) {
            // Balls are placed at column i % 3 and row i / 3, so the phase order runs left to
            // right, then top to bottom. Ball 8, bottom right, is 8/9 of a cycle from ball 0.
            paint.setAlpha((int) (255 * scale(f + i / 9f)));
            canvas.drawCircle(w * (i % 3 + 0.5f) / 3, h * (i / 3 + 0.5f) / 3, r / 5, paint);
        }
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(1000);
    }
}

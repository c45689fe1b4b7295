/*
 * Fills three balls in a row whose heights follow wave at the inherited fraction, each a third of
 * a cycle behind the previous ball.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Three balls that rise and fall in turn.
 */
public class IndicatorController6 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        for (int i = 0; i < 3; i++) {
            // Since y grows downward, subtracting raises a ball when wave is positive. x is the
            // middle of each third of the width: w/6, w/2 and 5w/6.
            canvas.drawCircle(w * (i + 0.5f) / 3, h / 2 - r / 2 * wave(f + i / 3f), r / 4, paint);
        }
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(1000);
    }
}

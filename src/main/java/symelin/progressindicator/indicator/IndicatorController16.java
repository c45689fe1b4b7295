/*
 * Fills three circles along the middle row whose vertical positions follow wave at the inherited
 * fraction, each a sixth of a cycle behind the ball on its left.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Three balls that bob together.
 */
public class IndicatorController16 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        for (int i = 0; i < 3; i++) {
            // The offsets are 0, 1/6 and 1/3, so the three balls spread over only a third of a
            // cycle. The vertical shift is r/3 times wave, and x is the middle of each third of
            // the width.
            canvas.drawCircle(w * (i + 0.5f) / 3, h / 2 + r / 3 * wave(f + i / 6f), r / 4, paint);
        }
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(600);
    }
}

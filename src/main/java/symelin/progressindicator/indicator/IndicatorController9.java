/*
 * Fills two balls of radius r/4 that mirror each other about the centre, moving apart and together
 * along the falling diagonal as wave at the inherited fraction changes.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Two balls that zigzag across each other.
 */
public class IndicatorController9 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        // d is r/2 times wave. With r = 50 and wave 1 the balls sit at (w/2 - 25, h/2 - 25) and
        // (w/2 + 25, h/2 + 25), and wave 0 puts both on the centre.
        float d = r / 2 * wave(f);
        canvas.drawCircle(w / 2 - d, h / 2 - d, r / 4, paint);
        canvas.drawCircle(w / 2 + d, h / 2 + d, r / 4, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(1000);
    }
}

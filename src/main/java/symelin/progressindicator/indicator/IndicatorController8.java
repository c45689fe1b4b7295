/*
 * Fills two squares of side 2r/5 that move in opposite directions along the diagonal, their
 * position taken from wave at the inherited fraction.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Two squares that swap corners.
 */
public class IndicatorController8 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        // d starts at w/4 and adds w/2 times wave. For w = 100, wave 0 centres the first square at
        // (25, 25) and wave 1 centres it at (75, 75).
        float d = (w / 2) * wave(f) + w / 4;
        canvas.drawRect(d - r / 5, d - r / 5, d + r / 5, d + r / 5, paint);
        // The second square mirrors the first, centred at (w - d, h - d), so on a 100x100 view the
        // two squares swap between (25, 25) and (75, 75).
        canvas.drawRect(w - d - r / 5, h - d - r / 5, w - d + r / 5, h - d + r / 5, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(1600);
    }
}

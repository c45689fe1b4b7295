/*
 * Fills five vertical bars of height h/4 times (1 + scale), each bar's phase offset by its
 * distance from the middle bar in thirds of a cycle.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Five bars that stretch out from the middle one, quickly.
 */
public class IndicatorController19 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        for (int i = 0; i < 5; i++) {
            // The offsets come out as 2/3, 1/3, 0, 1/3 and 2/3, so the end bars run two thirds of
            // a cycle from the middle bar, and mirrored bars always match.
            float bh = h / 4 * (1 + scale(f + Math.abs(i - 2) / 3f));
            canvas.drawRect(w * (2 * i + 0.5f) / 10, (h - bh) / 2, w * (2 * i + 1.5f) / 10, (h + bh) / 2, paint);
        }
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(900);
    }
}

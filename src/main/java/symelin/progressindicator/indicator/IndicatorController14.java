/*
 * Fills four vertical bars whose heights come from scale, with bar i fed fraction times (i + 1),
 * so each bar runs through scale's input at its own rate.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Four bars that stretch out of step.
 */
public class IndicatorController14 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        for (int i = 0; i < 4; i++) {
            // At fraction 0.5 the bars feed scale 0.5, 1.0, 1.5 and 2.0, so they drift apart
            // instead of keeping one fixed offset.
            float bh = h / 4 * (1 + scale(f * (i + 1)));
            // Bar i covers eighths 2i+0.5 to 2i+1.5 of the width. Bar 3 therefore ends at 7.5w/8,
            // and half an eighth stays empty at each edge.
            canvas.drawRect(w * (2 * i + 0.5f) / 8, (h - bh) / 2, w * (2 * i + 1.5f) / 8, (h + bh) / 2, paint);
        }
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(1300);
    }
}

/*
 * Strokes two 90-degree arcs, an outer one inset by r/4 and an inner one inset by r/2, whose start
 * angles turn by the same amount in opposite directions.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * Two open rings that turn in opposite directions.
 */
public class IndicatorController5 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        stroke(paint);
        canvas.drawArc(new RectF(r / 4, r / 4, w - r / 4, h - r / 4), 360 * f, 90, false, paint);
        // The negative start turns this arc counterclockwise. At fraction 0.25 the outer arc
        // starts at 90 and the inner at -90, putting them on opposite sides, while the r/2 inset
        // keeps the inner arc inside the outer one.
        canvas.drawArc(new RectF(r / 2, r / 2, w - r / 2, h - r / 2), -360 * f, 90, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(1000);
    }
}

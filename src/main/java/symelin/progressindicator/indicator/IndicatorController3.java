/*
 * Fills a centred ball whose radius is r/3 times scale at the inherited fraction, then strokes a
 * 270-degree arc around it whose start turns with the same fraction.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * A rotating open ring around a pulsing ball.
 */
public class IndicatorController3 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        // The ball is drawn before stroke(paint) is applied, so it uses the paint as passed in.
        // Only the arc is drawn after stroke has run.
        canvas.drawCircle(w / 2, h / 2, r / 3 * scale(f), paint);
        stroke(paint);
        canvas.drawArc(new RectF(r / 4, r / 4, w - r / 4, h - r / 4), 360 * f, 270, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(1000);
    }
}

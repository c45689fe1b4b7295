/*
 * Fills a pie wedge across the whole view whose opening on the right grows and shrinks with wave
 * at the inherited fraction.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * A mouth that opens and closes.
 */
public class IndicatorController25 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        // open is the half-angle of the gap in degrees. Wave 1 gives 45, so the wedge starts at 45
        // and sweeps 270, leaving a 90-degree mouth centred on 3 o'clock, where Android's angles
        // start.
        float open = 45 * wave(f);
        // useCenter true joins the arc ends to the centre, which draws the filled pie shape rather
        // than a segment.
        canvas.drawArc(new RectF(0, 0, w, h), open, 360 - 2 * open, true, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(650);
    }
}

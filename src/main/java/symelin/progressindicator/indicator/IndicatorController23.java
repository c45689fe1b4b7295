/*
 * Strokes eight radial lines every 45 degrees around the centre, each fading by scale at a phase
 * an eighth later than the previous line.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Eight lines in a circle that fade in turn.
 */
public class IndicatorController23 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        stroke(paint);
        for (int i = 0; i < 8; i++) {
            double a = 2 * Math.PI * i / 8;
            // cos and sin are computed once per line, so both ends of the line share the same
            // direction.
            float c = (float) Math.cos(a), s = (float) Math.sin(a);
            paint.setAlpha((int) (255 * scale(f + i / 8f)));
            // Each line runs from 0.4r to 0.9r out from the centre. With r = 50 and i = 0 it goes
            // from (w/2 + 20, h/2) to (w/2 + 45, h/2).
            canvas.drawLine(w / 2 + r * 0.4f * c, h / 2 + r * 0.4f * s, w / 2 + r * 0.9f * c, h / 2 + r * 0.9f * s, paint);
        }
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(1000);
    }
}

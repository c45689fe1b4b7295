/*
 * Strokes one centred circle whose radius grows with the inherited fraction while its alpha falls
 * by the same amount.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * A ring that grows and fades.
 */
public class IndicatorController20 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        stroke(paint);
        // setAlpha runs after stroke(paint), so the fade sits on top of whatever stroke sets.
        // Fraction 0.25 gives alpha (int) 191.25 = 191 and radius r/4.
        paint.setAlpha((int) (255 * (1 - f)));
        canvas.drawCircle(w / 2, h / 2, r * f, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(1000);
    }
}

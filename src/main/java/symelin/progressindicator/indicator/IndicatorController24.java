/*
 * Fills a triangle inside the middle half of the view after rotating the canvas about its centre
 * by 360 times the inherited fraction.
 */
package symelin.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

/**
 * A triangle that turns over.
 */
public class IndicatorController24 extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, f = fraction;
        // The rotation comes before the path is drawn because Canvas.rotate only affects later
        // drawing. draw never restores the canvas, so the turn stays unless the caller restores
        // it.
        canvas.rotate(360 * f, w / 2, h / 2);
        Path path = new Path();
        // The apex is at (w/2, h/4) and the base corners at (3w/4, 3h/4) and (w/4, 3h/4). For a
        // 100x100 view these are (50, 25), (75, 75) and (25, 75).
        path.moveTo(w / 2, h / 4);
        path.lineTo(w * 3 / 4, h * 3 / 4);
        path.lineTo(w / 4, h * 3 / 4);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        return loop(1500);
    }
}

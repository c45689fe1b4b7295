/*
 * Draws one rounded rectangle whose ends and colour are worked out again on every onPageScrolled.
 * edges() finds the line's ends under the current and the next title for the mode, then each end
 * moves towards the next title by its own interpolator at positionOffset, and the paint colour is
 * blended between the two titles' entries in colors. The title views come from
 * onPositionDataProvide and must be set before scrolling moves anything; onDraw only paints the
 * stored rectangle with the stored paint.
 */
package com.valnonia.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.valnonia.magicindicator.buildins.commonnavigator.base.PagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A (rounded) line under the current title that slides to the next one while the page scrolls.
 * Its width follows the mode: the whole title, the title's text, or lineWidth.
 */
public class LineIndicator extends View implements PagerIndicator {
    /**
     * Width modes read by edges(): the title's full left-to-right span, the measured width of a
     * TextView's text centred on the title, or lineWidth centred on the title.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * Any value other than the three constants acts like MODE_MATCH_EDGE, because edges() tests
     * only for the other two.
     */
    private int mode = MODE_MATCH_EDGE;
    /**
     * The start interpolator moves the left end and the end interpolator moves the right end; with
     * different curves the line stretches and shrinks while it travels instead of sliding at a
     * fixed length.
     */
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * Distance in pixels from the view's bottom edge up to the line's bottom edge.
     */
    private float yOffset;
    private float lineHeight;
    private float lineWidth;
    /**
     * Corner radius passed to drawRoundRect; the default 0 gives square corners.
     */
    private float roundRadius;
    /**
     * A title's colour is picked by position modulo the list size, so two colours alternate across
     * any number of titles; an empty list leaves the paint colour untouched.
     */
    private List<Integer> colors = new ArrayList<Integer>();
    /**
     * Kept by reference from onPositionDataProvide; it is empty until then, and onPageScrolled
     * then returns without moving the line.
     */
    private List<View> titleViews = new ArrayList<View>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public LineIndicator(Context context) {
        super(context);
        // Defaults are given in dip and scaled by density: at density 2 the line is 6 px high and,
        // in MODE_EXACTLY, 20 px wide.
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paints whatever lineRect last received; before the first scroll that is the empty
        // rectangle at 0,0, so nothing shows.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleViews.isEmpty()) {
            return;
        }
        // Both indexes are clamped to the last title, so on the last page current and next are the
        // same view and the line stays where it is.
        View current = titleViews.get(Math.min(titleViews.size() - 1, position));
        View next = titleViews.get(Math.min(titleViews.size() - 1, position + 1));
        if (!colors.isEmpty()) {
            // Example: with two colours, position 3 takes colour 1 and position 4 takes colour 0,
            // and ArgbEvaluator blends them by positionOffset.
            int currentColor = colors.get(Math.abs(position) % colors.size());
            int nextColor = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) evaluator.evaluate(positionOffset, currentColor, nextColor));
        }
        float[] from = edges(current);
        float[] to = edges(next);
        float left = from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(positionOffset);
        float right = from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(positionOffset);
        // The line sits yOffset above the bottom: with height 40, lineHeight 6 and yOffset 2 it
        // spans y 32 to 38.
        lineRect.set(left, getHeight() - lineHeight - yOffset, right, getHeight() - yOffset);
        // Needed for onDraw to paint the new rectangle; changing lineRect alone shows nothing.
        invalidate();
    }

    /** Left and right end of the line under a title, by mode. */
    private float[] edges(View title) {
        // Taken from getLeft, which is relative to the title's parent, so the line lines up only
        // when the indicator shares that coordinate space, as onPositionDataProvide's contract
        // asks.
        float center = title.getLeft() + title.getWidth() / 2f;
        if (mode == MODE_EXACTLY) {
            return new float[]{center - lineWidth / 2, center + lineWidth / 2};
        }
        // Text width is measured with the TextView's own paint and current text. A title that is
        // not a TextView, such as ClipTitleView, falls through to the full edges.
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView textView = (TextView) title;
            float textWidth = textView.getPaint().measureText(textView.getText().toString());
            return new float[]{center - textWidth / 2, center + textWidth / 2};
        }
        return new float[]{title.getLeft(), title.getRight()};
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        // Not copied: later changes to the caller's list show up on the next scroll.
        this.titleViews = titleViews;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // A null interpolator falls back to linear, so getInterpolation never runs on null.
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /** One colour, or one per title, blended while the page scrolls. */
    public void setColors(Integer... colors) {
        // Arrays.asList wraps the given array without copying it and gives a fixed-size list;
        // calling this with no colours leaves the paint's colour as it was.
        this.colors = Arrays.asList(colors);
    }
}

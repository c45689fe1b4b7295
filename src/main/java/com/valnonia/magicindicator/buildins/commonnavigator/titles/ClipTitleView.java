/*
 * Paints its text twice in onDraw: first whole in textColor, then again in clipColor inside a clip
 * rectangle that covers clipPercent of the width from one side, so one colour seems to wipe across
 * the other. The pager callbacks only set clipPercent and the side, then invalidate. onMeasure
 * sizes the view to the text's bounds plus padding, which is why setText asks for a new layout.
 */
package com.valnonia.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.valnonia.magicindicator.buildins.ViewMeasureUtils;
import com.valnonia.magicindicator.buildins.commonnavigator.base.PagerTitleView;

/**
 * A title drawn in the text colour, with the part the indicator covers drawn again in the clip
 * colour. The covered part grows from one side as the page scrolls in.
 */
public class ClipTitleView extends View implements PagerTitleView {
    private String text = "";
    private int textColor;
    private int clipColor;
    /** Covered share of the title, 0 to 1. */
    private float clipPercent;
    /**
     * true grows the covered part from the left edge, false from the right edge.
     */
    private boolean leftToRight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public ClipTitleView(Context context) {
        super(context);
        paint.setTextSize(ViewMeasureUtils.dip2px(context, 16));
        int padding = ViewMeasureUtils.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        // The measured width depends on the text, so the view needs a new layout, not just a
        // redraw. A null text is stored as an empty string, so measuring and drawing never see
        // null.
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: text bounds of 48 by 16 with 20 px of padding on each side ask for 88 by 16,
        // which resolveSize then fits to the parent's spec.
        paint.getTextBounds(text, 0, text.length(), textBounds);
        int width = textBounds.width() + getPaddingLeft() + getPaddingRight();
        int height = textBounds.height() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the text horizontally by its advance width, which can differ slightly from the
        // bounds used in onMeasure.
        float x = (getWidth() - paint.measureText(text)) / 2;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Baseline that centres the glyphs vertically, with top negative: height 40, top -15 and
        // bottom 4 give (40 - 4 + 15) / 2 = 25.5.
        float y = (getHeight() - metrics.bottom - metrics.top) / 2;
        paint.setColor(textColor);
        canvas.drawText(text, x, y, paint);
        // save and restore limit the clip to the second drawText; without restore the clip would
        // stay on this canvas for any later drawing.
        canvas.save();
        // At clipPercent 0 the clip is empty and only the plain text shows; at 1 the whole text is
        // drawn again in clipColor.
        float clipWidth = getWidth() * clipPercent;
        if (leftToRight) {
            canvas.clipRect(0, 0, clipWidth, getHeight());
        } else {
            canvas.clipRect(getWidth() - clipWidth, 0, getWidth(), getHeight());
        }
        paint.setColor(clipColor);
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // A selected title is fully covered and a deselected one fully plain, whatever the side.
        clipPercent = 1;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        clipPercent = 0;
        invalidate();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The leaving title's cover shrinks towards the side the scroll moves to, so the side is
        // the reverse of the one given. Example: leavePercent 0.25 with leftToRight true stores
        // false and clipPercent 0.75, so the right 75 percent stays in clipColor.
        this.leftToRight = !leftToRight;
        clipPercent = 1.0f - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The entering title's cover grows from the side given and reaches the full width at
        // enterPercent 1.
        this.leftToRight = leftToRight;
        clipPercent = enterPercent;
        invalidate();
    }
}

/*
 * The layer HighLight adds over the anchor, reading HighLight's list of ViewPosInfo. shown() picks
 * the entries in use: all of them, or in next mode only the one at current. addTips adds their tip
 * views as children, and onLayout places each tip from its position callback's margins. onDraw
 * paints a translucent black mask and clears the holes the light shapes draw. showNext moves
 * current on and redoes the tips and the drawing.
 */
package com.valnonia.component.widgets.highlight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.valnonia.component.widgets.highlight.HighLight;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide layer: a dark mask with a hole per target (its light shape) and each target's tip
 * layout placed by its position callback. In next mode only the current target is shown.
 */
public class HightLightView extends FrameLayout {
    /**
     * ARGB black with alpha 0xCC (204 of 255).
     */
    private static final int MASK_COLOR = 0xCC000000;

    private final List<HighLight.ViewPosInfo> mViewRects;
    private final boolean next;
    private int current;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HightLightView(Context context, List<HighLight.ViewPosInfo> viewRects, boolean next) {
        super(context);
        this.mViewRects = viewRects;
        this.next = next;
        // FrameLayout skips onDraw by default; without this the mask is never painted.
        setWillNotDraw(false);
        // CLEAR erases the destination wherever the drawn bitmap has coverage; this turns the
        // holes bitmap into cut-outs.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        addTips();
    }

    public List<HighLight.ViewPosInfo> getmViewRects() {
        return mViewRects;
    }

    private List<HighLight.ViewPosInfo> shown() {
        if (!next) {
            return mViewRects;
        }
        List<HighLight.ViewPosInfo> list = new ArrayList<>();
        // A current past the end gives an empty list, so nothing is shown instead of an exception.
        if (current < mViewRects.size()) {
            list.add(mViewRects.get(current));
        }
        return list;
    }

    private void addTips() {
        removeAllViews();
        for (HighLight.ViewPosInfo info : shown()) {
            // A target added with a tip view keeps it; otherwise its layout is inflated.
            if (info.layoutId != -1) {
                // Inflated against this view for its layout params but not attached; addView below
                // attaches it. Every addTips call inflates a new tip.
                info.tipView = LayoutInflater.from(getContext()).inflate(info.layoutId, this, false);
            } else if (info.tipView != null && info.tipView.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) info.tipView.getParent()).removeView(info.tipView);
            }
            if (info.tipView != null) {
                addView(info.tipView);
            }
        }
    }

    /** Shows the next target; false when there is none left. */
    public boolean showNext() {
        // Example: with 3 targets, current goes 0, 1, 2, and then 2 + 1 >= 3 returns false.
        if (current + 1 >= mViewRects.size()) {
            return false;
        }
        current++;
        addTips();
        invalidate();
        return true;
    }

    public HighLight.ViewPosInfo getCurrentViewPosInfo() {
        return current < mViewRects.size() ? mViewRects.get(current) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (HighLight.ViewPosInfo info : shown()) {
            if (info.tipView == null) {
                continue;
            }
            HighLight.MarginInfo margin = new HighLight.MarginInfo();
            if (info.onPosCallback != null) {
                // Example: a layer 1080 wide and a target whose right edge is 240 give rightMargin
                // 840.
                info.onPosCallback.getPos(getWidth() - info.rectF.right, getHeight() - info.rectF.bottom, info.rectF, margin);
            }
            // These are the sizes from the measure pass FrameLayout already ran for its children.
            int w = info.tipView.getMeasuredWidth(), h = info.tipView.getMeasuredHeight();
            int x = (int) margin.leftMargin;
            // A set left margin always wins; the right margin is used only while the left one is
            // 0.
            if (margin.rightMargin > 0 && margin.leftMargin == 0) {
                // A tip as wide as the screen keeps its left edge on it.
                x = Math.max(0, (int) (getWidth() - margin.rightMargin - w));
            }
            int y = (int) margin.topMargin;
            if (margin.bottomMargin > 0 && margin.topMargin == 0) {
                // Unlike x, y is not clamped, so a tall tip can start above the top.
                y = (int) (getHeight() - margin.bottomMargin - h);
            }
            info.tipView.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(mask);
        maskCanvas.drawColor(MASK_COLOR);
        // ALPHA_8 keeps only coverage, which is all the CLEAR pass needs.
        Bitmap holes = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ALPHA_8);
        for (HighLight.ViewPosInfo info : shown()) {
            if (info.lightShape != null) {
                info.lightShape.shape(holes, info);
            }
        }
        // Wherever a shape drew, the mask becomes transparent; partly covered pixels, such as the
        // blurred rim, are cleared only in part.
        maskCanvas.drawBitmap(holes, 0, 0, clearPaint);
        canvas.drawBitmap(mask, 0, 0, null);
        super.onDraw(canvas);
    }
}

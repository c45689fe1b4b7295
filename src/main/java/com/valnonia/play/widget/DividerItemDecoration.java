/*
 * Draws solid lines between RecyclerView items: below each row in a vertical list, or to the right
 * of each item in a horizontal one. getItemOffsets reserves a gap of dividerSize for each item,
 * and onDraw paints a rectangle into that gap using the shared Paint. The constructors convert
 * margins from dp to px once. A vertical divider's thickness is converted from dp at each draw. An
 * orientation other than the two LinearLayoutManager constants makes construction throw.
 */
package com.valnonia.play.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 定义水平分隔线的默认风格属性数组
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * 指定 LinearLayoutManager 布局内容方向为水平方向的常量
     */
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;

    /**
     * 指定 LinearLayoutManager 布局内容方向为垂直方向的常量
     */
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    /**
     * 方向
     */
    private int orientation;

    /**
     * Written by getItemOffsets and read only there; drawVertical uses its own local variable
     * instead.
     */
    private int position;
    /**
     * Only the first constructor sets spanCount. The others keep 1, and because position % 1 is
     * never 1, no vertical row is skipped.
     */
    private int spanCount = 1;//跨度--每行多少个,供 GrideView 用
    /**
     * Measured in dp, except in drawHorizontal, which uses it directly as pixels.
     */
    private float dividerSize = 1;//分割线的高度
    private int leftMargin;
    private int rightMargin;
    private Paint paint;

    /**
     * 构造器:
     * 使用默认颜色
     */
    public DividerItemDecoration(int orientation, int spanCount) {
        // Uses a fixed grey colour, the default size of 1 dp, and no margins.
        this.spanCount = spanCount;
        paint = new Paint();
        paint.setColor(Color.parseColor("#dddddd"));
        paint.setAntiAlias(true);
        paint.setDither(true);
        // setOrientation runs last, so an invalid orientation throws only after the paint has been
        // created.
        setOrientation(orientation);
    }

    /**
     * 构造器：
     * 使用外界传递过来的颜色
     */
    public DividerItemDecoration(int orientation, @ColorInt int color, int dividerSize) {
        // This constructor has no Context, so both margins stay 0 and spanCount stays 1.
        this.dividerSize = dividerSize;
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setDither(true);
        setOrientation(orientation);
    }

    public DividerItemDecoration(Context context, int orientation, @ColorInt int color, float dividerSize, int margin) {
        this.dividerSize = dividerSize;
        // The single margin is converted once with the given context and applied to both sides.
        this.leftMargin = dpToPx(context, margin);
        this.rightMargin = dpToPx(context, margin);
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setDither(true);
        setOrientation(orientation);
    }

    public DividerItemDecoration(Context context, int orientation, @ColorInt int color, float dividerSize, int leftMargin, int rightMargin) {
        this.dividerSize = dividerSize;
        this.leftMargin = dpToPx(context, leftMargin);
        this.rightMargin = dpToPx(context, rightMargin);
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setDither(true);
        setOrientation(orientation);
    }

    /**
     * 设置布局方向
     */
    private void setOrientation(int orientation) {
        // Only LinearLayoutManager.HORIZONTAL and VERTICAL are accepted. Any other value throws,
        // so no decoration exists with another orientation.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Every orientation that is not VERTICAL is treated as horizontal, which setOrientation
        // makes sure is HORIZONTAL.
        if (orientation == VERTICAL) {
            drawVertical(c, parent, state);
        } else {
            drawHorizontal(c, parent, state);
        }
    }

    /**
     * 绘制垂直分隔线
     */
    private void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // The loop stops before the last attached child, so no line is drawn under the last
        // visible item.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // For example, with spanCount 2, positions 1, 3 and 5 give a remainder of 1 and are
            // skipped, so lines are drawn only under positions 0, 2 and 4.
            if (position % spanCount == 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just below the child and its bottom margin, which is inside the gap
            // that getItemOffsets reserved.
            final int top = child.getBottom() + params.bottomMargin;
            // The thickness is converted from dp with the parent's context at every draw.
            final int bottom = top + dpToPx(parent.getContext(), dividerSize);
            // The line spans the parent's padded width, inset by leftMargin on the left and
            // rightMargin on the right.
            c.drawRect(left + leftMargin, top, right - rightMargin, bottom, paint);
        }
    }

    /**
     * 绘制水平分隔线
     */
    private void drawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's right edge and its right margin.
            final int left = child.getRight() + params.rightMargin;
            // Here dividerSize is added as pixels without a dp conversion, while getItemOffsets
            // reserves the converted width.
            final float right = left + dividerSize;
            // In horizontal mode, leftMargin insets the line from the top and rightMargin insets
            // it from the bottom.
            c.drawRect(left, top + leftMargin, right, bottom - rightMargin, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            position = parent.getChildAdapterPosition(view);
            // Both branches set the same bottom offset, so in vertical mode every item gets a gap
            // of dividerSize dp below it, whatever its position or the spanCount.
            if (position % spanCount == 0)
                outRect.set(0, 0, 0, dpToPx(parent.getContext(), dividerSize));
            else
                outRect.set(0, 0, 0, dpToPx(parent.getContext(), dividerSize));
        } else {
            // Horizontal items get their gap on the right only.
            outRect.set(0, 0, dpToPx(parent.getContext(), dividerSize), 0);
        }
    }

    private int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        // The result is truncated by the int cast. For example, 1 dp at density 3 gives 3 px,
        // while 0.5 dp at density 1.5 gives 0.75, which becomes 0 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }
}

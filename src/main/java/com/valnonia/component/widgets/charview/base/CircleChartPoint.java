/*
 * Draws one data point as two concentric filled circles centred on (pointX, pointY), switching to
 * the selected colours after a touch lands near it. When the point is selected and showPointValue
 * is on, it also draws the y value with two decimals and an optional unit above the point, either
 * as bare text or on a drawable background sized around the text. Selection lives only in
 * isSelected and is recomputed on each touch-down, so touching elsewhere clears it.
 */
package com.valnonia.component.widgets.charview.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/** * 圆点 */
public class CircleChartPoint extends ChartPoint {

    private float radius; /*半径*/
    private float centerRadius; /*里面一个圆的半径*/

    /**
     * Colour of the outer circle, replaced by colorSelect while the point is selected.
     */
    private int color;
    private int centerColor;
    private int colorSelect;/*选中的颜色*/
    private int centerColorSelect; /*选中后中心圆的颜色*/

    private boolean isSelected;

    private boolean showPointValue = false;/*默认不显示*/
    private boolean touchAble = true;

    private int overTextColor;
    private float overTextSize;
    private float overTextPaddingLeft;
    private float overTextPaddingRight;
    private float overTextPaddingTop;
    private float overTextPaddingBottom;
    private float overTextMargin;
    private Drawable textOverDrawable;
    private String overTextUnit;

    public CircleChartPoint(View parentView, String valueX, float valueY) {
        super(parentView, valueX, valueY);
    }

    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setCenterRadius(float centerRadius) {
        this.centerRadius = centerRadius;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorSelect(int colorSelect) {
        this.colorSelect = colorSelect;
    }

    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
    }

    public void setCenterColorSelect(int centerColorSelect) {
        this.centerColorSelect = centerColorSelect;
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint) {
        // Anti-aliasing and FILL style are set on the shared paint and stay set for whatever draws
        // with it next.
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);

        float tPointX = pointX;
        float tPointY = pointY;

        if (isSelected) {
            paint.setColor(colorSelect);
            // The inner circle is drawn second, so it covers the middle of the outer one and shows
            // as a ring only when centerRadius is smaller than radius.
            canvas.drawCircle(tPointX, tPointY, radius, paint);

            paint.setColor(centerColorSelect);
            canvas.drawCircle(tPointX, tPointY, centerRadius, paint);
        } else {
            paint.setColor(color);
            canvas.drawCircle(tPointX, tPointY, radius, paint);

            paint.setColor(centerColor);
            canvas.drawCircle(tPointX, tPointY, centerRadius, paint);
        }

        if (showPointValue && isSelected) {
            paint.setTextSize(overTextSize);
            paint.setColor(overTextColor);
            drawOverText(canvas, paint);
        }

    }

    /**
     * Formats valueY with two decimals, appends overTextUnit when it is non-empty, and centres the
     * result horizontally on the point.
     */
    protected void drawOverText(Canvas canvas, Paint paint) {
        String str = "";
        if (!TextUtils.isEmpty(overTextUnit)) {
            str = overTextUnit;
        }
        DecimalFormat df = new DecimalFormat("0.00");
        String str1 = df.format(valueY) + str;

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        float valueWidth = paint.measureText(str1);

        if (textOverDrawable == null) {

            float wX = pointX - valueWidth / 2;
            // With no background, the baseline sits overTextMargin plus the bottom padding above
            // the centre, so descenders fall into that padding.
            float wY = pointY - overTextMargin - overTextPaddingBottom;
            canvas.drawText(str1, wX, wY, paint);

        } else {
            float fontHeight = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
            Rect rect = new Rect();
            textOverDrawable.getPadding(rect);

            String valueText = df.format(valueY) + str;
            float valueLeft = pointX - valueWidth / 2 - overTextPaddingLeft;
            float valueRight = pointX + valueWidth / 2 + overTextPaddingRight;
            float valueBottom = pointY - overTextMargin;
            // The box is built upward from its bottom edge. Example: pointY 200, margin 10, top
            // and bottom padding 4 and font height 20 give bottom 190, top 162, and a text
            // baseline of 162 + 4 + 20 = 186.
            float valueTop = valueBottom - overTextPaddingBottom - fontHeight - overTextPaddingTop;

            // The int casts truncate the bounds to whole pixels.
            textOverDrawable.setBounds((int) valueLeft, (int) valueTop, (int) valueRight, (int) valueBottom);
            textOverDrawable.draw(canvas);

            float wX = pointX - valueWidth / 2;
            float wY = valueTop + overTextPaddingTop + fontHeight;
            canvas.drawText(valueText, wX, wY, paint);
        }
    }

    /**
     * The cast binds before the multiplication, so radius 4.6 gives a size of 8, not 9.
     */
    @Override
    public void onMeasure(Paint paint, int widthMeasureSpec, int heightMeasureSpec) {
        width = (int) radius * 2;
        height = (int) radius * 2;

    }

    /**
     * Handles only ACTION_DOWN: the point becomes selected if the touch falls within 30 pixels of
     * its centre on both axes and deselected otherwise, and every down counts as handled even when
     * it misses. Other actions, or touchAble set to false, leave the selection unchanged and
     * return false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isHanded = false;
        if (touchAble) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                Rect rect = new Rect();

                rect.left = (int) pointX - 30;
                rect.right = (int) pointX + 30;
                rect.top = (int) pointY - 30;
                rect.bottom = (int) pointY + 30;
                isSelected = rect.contains(x, y);
                isHanded = true;
            }
        }
        return isHanded;
    }

    @Override
    public void startAnimation() {
    }

    @Override
    public void stopAnimation() {
    }

    public void setShowPointValue(boolean showPointValue) {
        this.showPointValue = showPointValue;
    }

    public void setOverTextColor(int overTextColor) {
        this.overTextColor = overTextColor;
    }

    public void setOverTextSize(float overTextSize) {
        this.overTextSize = overTextSize;
    }

    public void setOverTextPaddingLeft(float overTextPaddingLeft) {
        this.overTextPaddingLeft = overTextPaddingLeft;
    }

    public void setOverTextPaddingRight(float overTextPaddingRight) {
        this.overTextPaddingRight = overTextPaddingRight;
    }

    public void setOverTextPaddingTop(float overTextPaddingTop) {
        this.overTextPaddingTop = overTextPaddingTop;
    }

    public void setOverTextPaddingBottom(float overTextPaddingBottom) {
        this.overTextPaddingBottom = overTextPaddingBottom;
    }

    public void setOverTextMargin(float overTextMargin) {
        this.overTextMargin = overTextMargin;
    }

    public void setTextOverDrawable(Drawable textOverDrawable) {
        this.textOverDrawable = textOverDrawable;
    }

    public void setOverTextUnit(String overTextUnit) {
        this.overTextUnit = overTextUnit;
    }
}

/*
 * Draws a labelled chart axis: a base line, one tick per label and the label text, either
 * horizontally below a plot or vertically beside it, depending on the inherited orientation.
 * onMeasure sizes the axis and must come first. For a vertical axis it also measures the label
 * column. onLayout then uses the measured width or height to compute axisStart and axisEnd, the
 * pixel range the ticks cover. onDraw paints the axis. With a null or empty label list, onLayout
 * only stores the position and onDraw draws nothing.
 */
package com.valnonia.component.widgets.charview.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

/** * 坐标轴 */
public class AxisLine extends ChartLine {

    private float axisSpace;
    private int fontColor;
    private float fontSize;
    private ArrayList<String> axisValueList;
    /**
     * When true, a horizontal axis puts the first tick at the left edge and spreads the rest over
     * width minus axisSpace. When false, each label gets an equal cell and its tick sits at the
     * cell centre.
     */
    private boolean paintAxisFromStart = false;

    /**
     * Width of the widest vertical label. It is set only by onMeasure in vertical orientation, and
     * drawSingleCoordinateY right-aligns labels inside it, so onMeasure must run before a vertical
     * axis is drawn.
     */
    private float axisTextWidthY;

    /**
     * Pixel positions of the first and last tick along the axis, computed in onLayout so other
     * chart parts can line data up with the ticks.
     */
    private float axisStart;
    private float axisEnd;

    private float graduationStoke;
    private float graduationLength;
    private int graduationColor;

    /**
     * Gap between the axis line and the ticks on a horizontal axis, or between the label column
     * and the ticks on a vertical one.
     */
    private float graduationMargin1;
    /**
     * Gap between the tick ends and the label tops on a horizontal axis; on a vertical axis it
     * only adds to the measured width.
     */
    private float graduationMargin2;

    public AxisLine(View parentView) {
        super(parentView);
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setAxisSpace(float axisSpace) {
        this.axisSpace = axisSpace;
    }

    public void setPaintAxisFromStart(boolean paintAxisFromStart) {
        this.paintAxisFromStart = paintAxisFromStart;
    }

    public void setAxisValueList(ArrayList<String> axisValueList) {
        this.axisValueList = axisValueList;
    }

    public float getAxisStart() {
        return axisStart;
    }

    public float getAxisEnd() {
        return axisEnd;
    }

    public void setGraduationStoke(float stroke) {
        this.graduationStoke = stroke;
    }

    public void setGraduationLength(float graduationLength) {
        this.graduationLength = graduationLength;
    }

    public void setGraduationColor(int graduationColor) {
        this.graduationColor = graduationColor;
    }

    public void setGraduationMargin1(float graduationMargin1) {
        this.graduationMargin1 = graduationMargin1;
    }

    public void setGraduationMargin2(float graduationMargin2) {
        this.graduationMargin2 = graduationMargin2;
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint) {
        // Without labels nothing is drawn, not even the base line.
        if (axisValueList == null || axisValueList.size() <= 0) {
            return;
        }
        if (orientation == HORIZONTAL) {
            drawAxisX(canvas, paint, axisValueList, pointX, pointY);
        } else {
            drawAxisY(canvas, paint, axisValueList, pointX, pointY);
        }
    }

    @Override
    public void onLayout(int l, int t, int r, int b) {
        super.onLayout(l, t, r, b);
        if (axisValueList == null || axisValueList.size() <= 0) {
            return;
        }
        if (orientation == HORIZONTAL) {
            int axisLength = axisValueList.size();
            if (paintAxisFromStart) {
                // Example: width 300, axisSpace 20 and three labels give cWidth 140, so axisStart
                // = pointX and axisEnd = pointX + 280, matching the ticks drawAxisX draws.
                float cWidth = (width - axisSpace) / (axisLength - 1);
                axisStart = pointX;
                axisEnd = axisStart + (cWidth) * (axisLength - 1);
            } else {
                // Example: width 300 and three labels give 100-pixel cells, so ticks sit at pointX
                // + 50, 150 and 250, and axisStart and axisEnd are pointX + 50 and pointX + 250.
                float cWidth = width / axisLength;
                axisStart = pointX + cWidth / 2;
                axisEnd = axisStart + (cWidth) * (axisLength - 1);
            }
        } else if (orientation == VERTICAL) {
            // The vertical range starts one row (the larger of tick stroke and font height) plus
            // axisSpace in from each end of height, using the same row height as drawAxisY and
            // onMeasure; it is not offset by pointY.
            Paint paint = new Paint();
            paint.setTextSize(fontSize);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontHeight = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
            float allHeight = Math.max(graduationStoke, fontHeight);
            axisStart = axisSpace + allHeight;
            axisEnd = height - axisStart;
        }
    }

    protected float measureCoordinateTextWidth(ArrayList<String> axisValueList, Paint paint) {
        return measureCoordinateTextWidth(axisValueList, paint, -1, -1);
    }

    /**
     * Measures with the paint's current text size, so the caller must set it first. oldWidth seeds
     * the running maximum, and -1 means start from 0.
     */
    protected float measureCoordinateTextWidth(ArrayList<String> axisValueList, Paint paint, float oldWidth, float max) {
        //取最长文字的宽度，max 不为 -1 时不超过 max
        if (oldWidth == -1) {
            oldWidth = 0;
        }

        for (String xValue : axisValueList) {
            float measurewidth = paint.measureText(xValue);
            oldWidth = Math.max(oldWidth, measurewidth);
        }
        if (max != -1) {
            return Math.min(oldWidth, max);
        } else {
            return oldWidth;
        }

    }

    /**
     * Draws the base line with its top edge at pointY, then ticks below it and labels below the
     * ticks. The tick and label x positions repeat the spacing formulas in onLayout, so the two
     * must change together.
     */
    private void drawAxisX(Canvas canvas, Paint paint, ArrayList<String> axisValueList, float pointX, float pointY) {
        paint.setColor(this.color);
        paint.setStrokeWidth(stroke);
        // Offsetting by half the stroke keeps the whole line thickness below pointY.
        float lineY = pointY + stroke / 2;
        float lineXStart = pointX;
        float lineXEnd = pointX + this.width;
        canvas.drawLine(lineXStart, lineY, lineXEnd, lineY, paint);

        lineY += stroke / 2 + graduationMargin1;//刻度的起始Y坐标

        int axisLength = axisValueList.size();
        if (paintAxisFromStart) {
            paint.setColor(this.graduationColor);
            paint.setStrokeWidth(this.graduationStoke);
            //绘制坐标上的刻度
            float cWidth = (width - axisSpace) / (axisLength - 1);
            float perX = pointX;
            float tempPerX;
            float tempPerY = lineY;
            for (int i = 0; i < axisLength; ++i) {
                tempPerX = perX;
                perX += cWidth;
                canvas.drawLine(tempPerX, tempPerY, tempPerX, tempPerY + graduationLength, paint);
            }

            paint.setColor(this.fontColor);
            paint.setTextSize(fontSize);

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float ascent = Math.abs(fontMetrics.ascent);//文字上面到基线的距离

            // Label tops start graduationMargin2 below the tick ends; adding the ascent turns that
            // top edge into the baseline drawText needs.
            tempPerY = lineY + graduationLength + graduationMargin2;
            perX = pointX;

            for (int i = 0; i < axisLength; ++i) {
                //x坐标的文字居中
                float measurewidth = paint.measureText(axisValueList.get(i));
                // Subtracting half the measured width centres each label on its tick.
                tempPerX = perX - measurewidth / 2;
                perX += cWidth;
                canvas.drawText(axisValueList.get(i), tempPerX, tempPerY + ascent, paint);
            }
        } else {
            paint.setColor(this.graduationColor);
            paint.setStrokeWidth(this.graduationStoke);
            float cWidth = width / axisLength;
            float perX = pointX + cWidth / 2;
            float tempPerX;
            float tempPerY = lineY;
            for (int i = 0; i < axisLength; ++i) {
                canvas.drawLine(perX, tempPerY, perX, tempPerY + graduationLength, paint);
                perX += cWidth;
            }
            paint.setColor(this.fontColor);
            paint.setTextSize(fontSize);

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float ascent = Math.abs(fontMetrics.ascent);//文字上面到基线的距离

            tempPerY = lineY + graduationLength + graduationMargin2;
            perX = pointX + cWidth / 2;

            for (int i = 0; i < axisLength; ++i) {
                //x坐标的文字居中
                float measurewidth = paint.measureText(axisValueList.get(i));
                tempPerX = perX - measurewidth / 2;
                perX += cWidth;
                canvas.drawText(axisValueList.get(i), tempPerX, tempPerY + ascent, paint);
            }
        }
    }

    /**
     * Draws the labels and ticks row by row going down from pointY, then the vertical axis line
     * along the right edge of the axis box, and returns the y of the last row. Example: font
     * height 20, tick stroke 2 and axisSpace 10 give cHeight 30, so rows fall at pointY + 30, 60,
     * 90 and so on.
     */
    protected float drawAxisY(Canvas canvas, Paint paint, ArrayList<String> coordinateValue, float pointX, float pointY) {
        paint.setColor(fontColor);
        paint.setTextSize(fontSize);
        // LEFT alignment is needed because drawSingleCoordinateY computes each label's left edge
        // itself.
        paint.setTextAlign(Paint.Align.LEFT);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        float allHeight = Math.max(graduationStoke, fontHeight);

        float cHeight = allHeight + axisSpace;
        float currentX = pointX;
        float currentY = pointY;

        //画坐标系的文本
        int dataLength = coordinateValue.size(); /*Y坐标有几个点*/
        for (int i = 0; i < dataLength; ++i) {
            // The y advances before drawing, so the first row sits one cHeight below pointY rather
            // than at it.
            currentY += cHeight;
            drawSingleCoordinateY(canvas, paint, coordinateValue.get(i),
                    currentX, currentY);
        }

        //画y轴
        paint.setColor(this.color);
        paint.setStrokeWidth(stroke);
        // Inset by half the stroke so the line's full thickness stays inside width.
        float lineStartX = this.pointX + width - stroke / 2;
        float lineStartY = this.pointY + axisSpace;
        float lineEndXW = lineStartX;
        // This sums to pointY + height, so the line ends at the bottom of the axis.
        float lineEndYY = lineStartY + (height - axisSpace);
        canvas.drawLine(lineStartX, lineStartY, lineEndXW, lineEndYY, paint);

        return currentY;
    }

    /**
     * Draws one label right-aligned against the end of the label column, with a horizontal tick
     * starting graduationMargin1 to its right, both at currentY.
     */
    private void drawSingleCoordinateY(Canvas canvas, Paint paint, String text,
                                       float currentX, float currentY) {
        paint.setTextSize(fontSize);
        paint.setColor(fontColor);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        float measurewidth = paint.measureText(text);
        float measureX = currentX + axisTextWidthY - measurewidth;
        // Putting the baseline half the ascent below currentY roughly centres the text's upper
        // part on the tick line.
        float measureY = currentY + Math.abs(fontMetrics.ascent) / 2;
        canvas.drawText(text, measureX, measureY, paint);

        //绘制刻度
        paint.setStrokeWidth(graduationStoke);
        paint.setColor(this.graduationColor);
        float sPoint = currentX + axisTextWidthY + graduationMargin1;
        float toPoint = sPoint + graduationLength;
        canvas.drawLine(sPoint, currentY, toPoint, currentY, paint);

    }

    /**
     * The measure values are used as raw pixel sizes, not decoded as a View.MeasureSpec.
     */
    @Override
    public void onMeasure(Paint paint, int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(fontSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);

        if (orientation == HORIZONTAL) {
            width = widthMeasureSpec;
            // A horizontal axis is as tall as the line stroke, both margins, the tick length and
            // one text line; the int cast truncates any fraction.
            float oHeight = stroke + graduationMargin1 + graduationMargin2 + graduationLength;
            height = (int) (fontHeight + oHeight);
        } else if (orientation == VERTICAL) {
            // Paint's text size was set just above, so the label widths are measured at fontSize.
            // The width adds margins, tick length and stroke to the label column.
            axisTextWidthY = measureCoordinateTextWidth(axisValueList, paint);

            float oWidth = axisTextWidthY + graduationMargin1 + graduationMargin2 + graduationLength + stroke;
            width = (int) oWidth;

            float allHeight = Math.max(graduationStoke, fontHeight);
            int axisLength = axisValueList.size();
            // For one or more labels both branches come to labels × (allHeight + axisSpace), apart
            // from int truncation; with an empty list only the from-start branch still reserves
            // one row.
            if (paintAxisFromStart) {
                int sHeight = (int) ((int) axisSpace + allHeight);
                float cHeight = ((axisLength - 1) <= 0 ? 0 : (axisLength - 1)) * (allHeight + axisSpace);
                height = (int) cHeight + sHeight;
            } else {
                height = (int) (axisLength * (allHeight + axisSpace));
            }
        }
    }

}

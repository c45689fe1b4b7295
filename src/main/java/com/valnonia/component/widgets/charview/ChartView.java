/*
 * Custom view that holds a Y axis, an X axis and a coordinate area, reads their styling from XML
 * attributes, and passes measure, layout, draw and touch calls down to them. No axes or data are
 * drawn until initCoordinateAxis builds the parts and sets their label lists. onMeasure takes the
 * view height from both axes and gives the X axis the width left beside the Y axis; onLayout puts
 * the Y axis at the top-left padding corner, the X axis below and right of it, and the coordinate
 * area in the rectangle the two axes bound. Series are added later through addCoordinateLineData.
 */
package com.valnonia.component.widgets.charview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.charview.base.AxisLine;
import com.valnonia.component.widgets.charview.base.CoordinateAxis;
import com.valnonia.component.widgets.charview.base.CoordinateListData;

import java.util.ArrayList;

public class ChartView extends View {
    /**
     * Y轴刻度文字大小
     */
    private float axisFontSizeY;
    /**
     * X轴刻度文字大小
     */
    private float axisFontSizeX;
    /**
     * X轴刻度文字颜色
     */
    private int axisFontColorX;
    /**
     * Y轴刻度文字颜色
     */
    private int axisFontColorY;
    /**
     * 刻度文字与刻度线，线与线之间的间距
     */
    private float axisSpaceY;
    /***
     * X轴颜色
     */
    private int axisLineColorX;
    /**
     * Y轴颜色
     */
    private int axisLineColorY;

    /**
     * X轴线条粗细
     */
    private float axisLineStrokeX;
    /**
     * Y轴线条粗细
     */
    private float axisLineStrokeY;

    /**
     * X轴刻度线宽
     */
    private float graduationStokeX;
    /**
     * Y轴刻度线宽
     */
    private float graduationStokeY;
    /**
     * X轴刻度线长度
     */
    private float graduationLengthX;
    /**
     * Y轴刻度线长度
     */
    private float graduationLengthY;
    /**
     * X轴刻度颜色
     */
    private int graduationColorX;
    /**
     * Y轴刻度颜色
     */
    private int graduationColorY;
    /**
     * Y轴刻度线左侧的间距
     */
    private float graduationStokeMarginLeft;
    /**
     * X轴刻度线上侧的间距
     */
    private float graduationStokeMarginTop;

    /**
     * Y轴刻度线右侧的间距
     */
    private float graduationStokeMarginRight;

    /**
     * X轴刻度线下侧的间距
     */
    private float graduationStokeMarginBottom;

    /**
     * Read from the PaintAxisFromStartX and PaintAxisFromStartY attributes (default false) and
     * handed to each axis's setPaintAxisFromStart; the Y flag also sets the coordinate area's Y
     * divisions and, inverted, each added series' skipCenterPoint.
     */
    private boolean initAxisFromCenterX = false;
    private boolean initAxisFromCenterY = false;

    /**
     * Coordinate-area styling, applied only when the coordinate area is first created in
     * initCoordinateAxis; later changes to these fields do not reach it.
     */
    private int coordinateLineColorY;
    private float coordinateLineStrokeY;
    private int coordinateBackground;

    /**
     * Passed unchanged to the coordinate area's setCoordinateY; read as an int with default 1.
     */
    private int axisLineType = 1;

    /**
     * One anti-aliased paint shared by both axes and the coordinate area for measuring and
     * drawing, so any paint setting one part leaves behind is still set when the next part uses
     * it.
     */
    private Paint axisPaint;
    /**
     * All three parts are created lazily by initCoordinateAxis and stay null before that, which is
     * why every lifecycle method checks them for null.
     */
    private AxisLine axisLineX;
    private AxisLine axisLineY;
    private CoordinateAxis coordinateAxis;

    /**
     * 获得X轴的坐标
     */
    public AxisLine getAxisLineX() {
        // Null until initCoordinateAxis has run.
        return axisLineX;
    }

    /**
     * Every constructor passes 0 to init as the default style, so defStyleAttr and defStyleRes
     * reach only View's own constructor and do not affect the ChartView attributes.
     */
    public ChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs,0);
    }

    public ChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs,0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs,0);
    }


    /**
     * X轴的零点是否在X轴中间
     * @return true 是 false 否
     */
    public boolean isInitAxisFromCenterX() {
        return initAxisFromCenterX;
    }

    /**
     * Y轴的零点是否在Y轴中间
     * @return true 是 false 否
     */
    public boolean isInitAxisFromCenterY() {
        return initAxisFromCenterY;
    }

    private void init(AttributeSet attrs, int defStyles){
        // Attribute values are copied into fields before the TypedArray is recycled;
        // setWillNotDraw(false) makes sure the framework calls onDraw.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ComponentResources.ChartViewStyleable.ChartView,defStyles,0);
        readAttributes(typedArray);
        typedArray.recycle();
        setWillNotDraw(false);

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
    }

    protected void readAttributes(TypedArray attributes) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        // Defaults are converted with the display metrics so they scale with the device; e.g. the
        // 16sp Y font default becomes 32px at a scaled density of 2, and the 24dp spacing becomes
        // 48px at density 2.
        float defaultAxisFontSizeY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm);
        axisFontSizeY = attributes.getDimension(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewAxisFontSizeY,defaultAxisFontSizeY
        );

        float defaultAxisFontSizeX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm);
        axisFontSizeX = attributes.getDimension(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewAxisFontSizeX,defaultAxisFontSizeX
        );

        // Colors are ARGB ints; the defaults here are fully opaque grays.
        axisFontColorX = attributes.getColor(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewAxisFontColorX,0xFF333333
        );

        axisFontColorY = attributes.getColor(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewAxisFontColorY,0xFF666666
        );

        // This one spacing is used by both axes and also in the coordinate area's row spacing.
        float defaultSpaceY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);
        axisSpaceY = attributes.getDimension(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewSpaceY,defaultSpaceY
        );

        axisLineColorX = attributes.getColor(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewAxisLineColorX,0xFF666666
        );

        axisLineColorY = attributes.getColor(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewAxisLineColorY,0xFF666666
        );

        float defaultAxisLineStrokeY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        axisLineStrokeY = attributes.getDimension(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewAxisLineStrokeY,defaultAxisLineStrokeY
        );
        float defaultAxisLineStrokeX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        axisLineStrokeX = attributes.getDimension(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewAxisLineStrokeX,defaultAxisLineStrokeX
        );

        float defaultGraduationStokeX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        graduationStokeX = attributes.getDimension(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewGraduationStrokeX,defaultGraduationStokeX
        );
        float defaultGraduationStokeY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        graduationStokeY = attributes.getDimension(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewGraduationStrokeY,defaultGraduationStokeY
        );
        float defaultGraduationLengthX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        graduationLengthX = attributes.getDimension(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewGraduationLengthX,defaultGraduationLengthX
        );
        float defaultGraduationLengthY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        graduationLengthY = attributes.getDimension(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewGraduationLengthY,defaultGraduationLengthY
        );

        graduationColorX = attributes.getColor(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewGraduationColorX,0xFF666666
        );
        graduationColorY = attributes.getColor(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewGraduationColorY,0xFF666666
        );

        // All four tick margins default to 1dp; the Y axis takes left and right, the X axis top
        // and bottom.
        float defaultGraduationStokeMarginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        graduationStokeMarginLeft = attributes.getDimension(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewGraduationMarginLeft,defaultGraduationStokeMarginLeft
        );

        float defaultGraduationStokeMarginTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        graduationStokeMarginTop = attributes.getDimension(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewGraduationMarginTop,defaultGraduationStokeMarginTop
        );

        float defaultGraduationStokeMarginRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        graduationStokeMarginRight = attributes.getDimension(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewGraduationMarginRight,defaultGraduationStokeMarginRight
        );

        float defaultGraduationStokeMarginBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        graduationStokeMarginBottom = attributes.getDimension(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewGraduationMarginBottom,defaultGraduationStokeMarginBottom
        );

        initAxisFromCenterX = attributes.getBoolean(ComponentResources.ChartViewStyleable.ChartView_ChartViewPaintAxisFromStartX,false);
        initAxisFromCenterY = attributes.getBoolean(ComponentResources.ChartViewStyleable.ChartView_ChartViewPaintAxisFromStartY,false);

        // A default of 0x0 is a fully transparent color.
        coordinateBackground = attributes.getColor(ComponentResources.ChartViewStyleable.ChartView_ChartViewCoordinateBackground,0x0);
        coordinateLineColorY = attributes.getColor(ComponentResources.ChartViewStyleable.ChartView_ChartViewCoordinateLineColorY,0xFF999999);
        // The default coordinate line stroke is 0.8dp, e.g. 1.6px at density 2.
        float defaultCoordinateLineStrokeY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.8f, dm);
        coordinateLineStrokeY = attributes.getDimension(
                ComponentResources.ChartViewStyleable.ChartView_ChartViewCoordinateLineStrokeY,defaultCoordinateLineStrokeY
        );

        axisLineType = attributes.getInt(ComponentResources.ChartViewStyleable.ChartView_ChartViewAxisLineType,1);
    }

    /**
     * Builds the Y axis from the stored attributes on the first call only; later calls just swap
     * in the new label list, so the style fields read in readAttributes are applied once.
     */
    private void setCoordinateY(ArrayList<String> axisValueList) {
        if (axisLineY == null){
            axisLineY = new AxisLine(this);
            axisLineY.setColor(axisLineColorY);
            axisLineY.setStroke(axisLineStrokeY);
            axisLineY.setOrientation(AxisLine.VERTICAL);

            axisLineY.setFontColor(axisFontColorY);
            axisLineY.setFontSize(axisFontSizeY);
            axisLineY.setAxisSpace(axisSpaceY);

            axisLineY.setGraduationColor(graduationColorY);
            axisLineY.setGraduationLength(graduationLengthY);
            axisLineY.setGraduationMargin1(graduationStokeMarginLeft);
            axisLineY.setGraduationMargin2(graduationStokeMarginRight);
            axisLineY.setGraduationStoke(graduationStokeY);
            axisLineY.setPaintAxisFromStart(initAxisFromCenterY);
        }
        axisLineY.setAxisValueList(axisValueList);
    }

    /**
     * Same pattern as setCoordinateY, but with the X attributes, the top and bottom tick margins
     * and a horizontal orientation; the X axis still takes axisSpaceY as its spacing.
     */
    private void setCoordinateX(ArrayList<String> axisValueList) {
        if (axisLineX == null){
            axisLineX = new AxisLine(this);
            axisLineX.setColor(axisLineColorX);
            axisLineX.setStroke(axisLineStrokeX);

            axisLineX.setFontColor(axisFontColorX);
            axisLineX.setFontSize(axisFontSizeX);
            axisLineX.setAxisSpace(axisSpaceY);

            axisLineX.setOrientation(AxisLine.HORIZONTAL);
            axisLineX.setGraduationColor(graduationColorX);
            axisLineX.setGraduationLength(graduationLengthX);
            axisLineX.setGraduationMargin1(graduationStokeMarginTop);
            axisLineX.setGraduationMargin2(graduationStokeMarginBottom);
            axisLineX.setGraduationStoke(graduationStokeX);
            axisLineX.setPaintAxisFromStart(initAxisFromCenterX);
        }
        axisLineX.setAxisValueList(axisValueList);
    }

    /**
     * 初始化坐标轴
     */
    public void initCoordinateAxis(ArrayList<String> axisValuesX, ArrayList<String> axisValuesY) {
        // Both axes take the new label lists on every call, but the coordinate area is built only
        // on the first call, so its Y division count stays the size of the first axisValuesY list;
        // that list must not be null then, as its size is read.
        setCoordinateY(axisValuesY);
        setCoordinateX(axisValuesX);

        if (coordinateAxis == null) {
            coordinateAxis = new CoordinateAxis(this);
            coordinateAxis.setBgColor(coordinateBackground);
            coordinateAxis.setAxisLineColor(coordinateLineColorY);
            coordinateAxis.setAxisLineStoke(coordinateLineStrokeY);
            Paint paint = new Paint();
            paint.setTextSize(axisFontSizeY);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float textHeight = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
            // Row spacing is the taller of the Y tick stroke and the Y label text height, plus
            // axisSpaceY; e.g. ascent -14.8 and descent 3.9 give a text height of ceil(18.7) = 19,
            // and with a 2px stroke and 48px spacing the step is 67.
            float space =  Math.max(graduationStokeY,textHeight) + axisSpaceY;
            coordinateAxis.setCoordinateY(axisValuesY.size(), initAxisFromCenterY, space, axisLineType);
        }
        // The view's height is the axes' heights, so it is measured again now that they exist.
        requestLayout();
    }
    /**
     * 添加坐标集
     */
    public void addCoordinateLineData(CoordinateListData coordinateLineData,boolean clearData) {
        // The flag is set on the series even when the coordinate area does not exist yet, in which
        // case the series is not stored; clearData true removes earlier series before this one is
        // added.
        coordinateLineData.setSkipCenterPoint(!initAxisFromCenterY);
        if (coordinateAxis!=null){
            if(clearData){
                coordinateAxis.clearCoordinateLineData();
            }
            coordinateAxis.addCoordinateLineData(coordinateLineData);
        }
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
    /**
     * 开始显示他的自己的动画
     * */
    public void startCoordinateAnimation() {
        // Does nothing before initCoordinateAxis has created the coordinate area; the same holds
        // for stopCoordinateAnimation.
        if (coordinateAxis != null) {
            coordinateAxis.startAnimation();
        }
    }
    /**
     * 关闭坐标的动画显示
     * */

    public void stopCoordinateAnimation(){
        if (coordinateAxis != null) {
            coordinateAxis.stopAnimation();
        }
    }

    /**
     * 刷新整个图形
     */
    @Override
    public void invalidate() {
        super.invalidate();
    }

    /**
     * 图形是否完全显示在界面上
     */
    public boolean isVisibleInWindow(){
        // getGlobalVisibleRect returns false when no part of the view is visible; otherwise the
        // visible rectangle must be at least the measured size, e.g. a 600x400 view scrolled so
        // that only 600x250 shows returns false.
        Rect rect = new Rect();
        if (!this.getGlobalVisibleRect(rect)) {
            return false;
        }
        if ( rect.width() < this.getMeasuredWidth() ||
                rect.height() < this.getMeasuredHeight()) {
            return false;
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // lastPointX and lastPointY stay 0 when the matching axis does not exist.
        int firstPointX,firstPointY,lastPointX = 0,lastPointY = 0;
        firstPointX = getPaddingLeft();
        firstPointY = getPaddingTop();
        // position of the X axis, below and to the right of the Y axis
        int axisXLeft = firstPointX, axisXTop = firstPointY;
        // The Y axis sits at the padding corner; its width pushes the X axis right, its height
        // puts the X axis top at its bottom, and firstPointY becomes where its scale starts. E.g.
        // padding 10 and a Y axis 60 wide and 300 tall place the X axis at (70, 310).
        if (axisLineY != null) {
            axisLineY.onLayout(firstPointX,firstPointY,-1,-1);
            axisXLeft = firstPointX + axisLineY.getWidth();
            lastPointY = firstPointY + axisLineY.getHeight();
            axisXTop = lastPointY;
            firstPointY = (int) axisLineY.getAxisStart();
        }
        if (axisLineX != null) {
            // The X axis's start and end become the horizontal range of the coordinate area.
            axisLineX.onLayout(axisXLeft,axisXTop,-1,-1);
            firstPointX = (int) axisLineX.getAxisStart();
            lastPointX = (int) axisLineX.getAxisEnd();
        }
        if (coordinateAxis != null) {
            // The data area spans from the X axis start to its end and from the Y axis start down
            // to the Y axis bottom, while the axis lines start further left at the X axis's left
            // edge.
            coordinateAxis.onLayout(firstPointX, firstPointY, lastPointX, lastPointY);
            coordinateAxis.onLayoutAxisLine(axisXLeft, firstPointY, lastPointX, lastPointY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height ignores heightMeasureSpec: it is the vertical padding plus the Y and X axis
        // heights, both measured here with -1 for width and height.
        int tHeight = getPaddingTop() + getPaddingBottom();
        int yWidth = 0,yHeight = 0;
        if (axisLineY != null) {
            axisLineY.onMeasure(axisPaint,-1,-1);
            tHeight += axisLineY.getHeight();
            yWidth = axisLineY.getWidth();
            yHeight = axisLineY.getHeight();
        }
        if (axisLineX != null) {
            axisLineX.onMeasure(axisPaint,-1,-1);
            tHeight += axisLineX.getHeight();
        }
        setMeasuredDimension(widthMeasureSpec, tHeight);

        // The X axis is measured again with the width left after horizontal padding and the Y axis
        // width, e.g. 720 minus 16 + 16 padding minus an 80px Y axis leaves 608.
        int tWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        tWidth -= yWidth;
        int xWidth = 0;
        if (axisLineX != null) {
            axisLineX.onMeasure(axisPaint,tWidth,-1);
            xWidth = axisLineX.getWidth();
        }
        if (coordinateAxis != null) {
            // The coordinate area is measured with the X axis width and the Y axis height, so it
            // fills the space the two axes frame.
            coordinateAxis.onMeasure(axisPaint, xWidth, yHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn in order Y axis, X axis, coordinate area, so the data layers paint over the axes
        // where they overlap.
        if (axisLineY != null) {
            axisLineY.onDraw(canvas,axisPaint);
        }
        if (axisLineX!=null){
            axisLineX.onDraw(canvas,axisPaint);
        }
        if (coordinateAxis != null){
            coordinateAxis.onDraw(canvas,axisPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the coordinate area and triggers a redraw; the return value is
        // View's own, which for a view that isn't clickable is false on ACTION_DOWN, so the rest
        // of that gesture is not delivered here.
        if (coordinateAxis != null) {
            coordinateAxis.onTouchEvent(event);
            invalidate();
        }
        return super.onTouchEvent(event);
    }
}

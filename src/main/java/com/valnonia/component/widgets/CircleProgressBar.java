/*
 * Draws a circular progress indicator: a full base ring, a progress arc starting at the top and
 * sweeping clockwise, and a dot at the arc's leading end. The constructor reads colours, ring
 * width, max and style from XML attributes. onDraw derives the geometry from the view width and
 * padding. The synchronized setters change max or progress and request a redraw through
 * postInvalidate, which may be called from a thread other than the UI thread.
 */
package com.valnonia.component.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valnonia.component.ComponentResources;

/**
 * 功能:	   圆形进度条
 *
 */
public class CircleProgressBar extends View {

	// 画笔工具
	private Paint paint;

	// 圆环的颜色
	private int roundColor;

	// 画进度圆环的颜色
	private int roundProgressColor;

	// 画圆进度点的颜色
	private int progressCircleColor;

	// 圆环的宽度
	private float roundWidth;

	// 最大进度
	private int max = 100;

	// 当前进度
	private int progress = 30;

	// 进度的风格，实心或者空心
	private int style;

	/**
	 * Values for style: STROKE draws an open arc, FILL draws a filled sector, and MIDDLE draws no
	 * arc but still draws the dot.
	 */
	public static final int STROKE = 0;
	public static final int FILL = 1;
	public static final int MIDDLE = 2;

	public CircleProgressBar(Context context) {
		this(context, null);
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		// Unset attributes fall back to a black ring, blue progress, a green dot, width 5, max 100
		// and STROKE; the array is recycled once everything is read.
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				ComponentResources.Styleable.CircleProgressBar);
		// 获取自定义属性和默认值
		roundColor = mTypedArray.getColor(
				ComponentResources.Styleable.CircleProgressBar_CircleProgressBarCircleColor,
				Color.BLACK);
		roundProgressColor = mTypedArray.getColor(
				ComponentResources.Styleable.CircleProgressBar_CircleProgressBarProgressColor,
				Color.BLUE);
		roundWidth = mTypedArray.getDimension(
				ComponentResources.Styleable.CircleProgressBar_CircleProgressBarRoundWidth, 5);

		progressCircleColor = mTypedArray.getColor(
				ComponentResources.Styleable.CircleProgressBar_CircleProgressBarProgressCircleColor,
				Color.GREEN);
		max = mTypedArray.getInteger(
				ComponentResources.Styleable.CircleProgressBar_CircleProgressBarMax, 100);
		style = mTypedArray.getInt(
				ComponentResources.Styleable.CircleProgressBar_CircleProgressBarStyle, 0);
		mTypedArray.recycle();
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		// centre serves as both the x and the y coordinate. Example: width 200, padding 10 on each
		// side and roundWidth 5 give centre 100 and radius 87, so the stroke's outer edge sits
		// just inside the padding.
		int centre = paddingLeft + (getWidth() - paddingLeft - paddingRight)/2; // 获取圆心的x坐标
		int radius = (int) (centre - paddingLeft - roundWidth / 2); // 圆环的半径

		paint.setColor(roundColor); // 设置圆环的颜色
		paint.setStyle(Paint.Style.STROKE); // 设置空心
		paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
		paint.setAntiAlias(true); // 消除锯齿
		canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

		// num is the swept angle in multiples of π: progress 25 of max 100 gives 0.5, a quarter
		// turn.
		double num = (2.0 * progress) / max;
		// 设置进度是实心还是空心
		if (num > 0 && progress <= max) {
			paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
			paint.setColor(roundProgressColor); // 设置进度的颜色
			RectF oval = new RectF(centre - radius, centre - radius, centre
					+ radius, centre + radius); // 用于定义的圆弧的形状和大小的界限

			switch (style) {
			case STROKE: {
				paint.setStyle(Paint.Style.STROKE);
				// Start angle 270 is the top in Canvas coordinates, and the integer sweep for 25
				// of 100 is 90 degrees.
				canvas.drawArc(oval, 270, 360 * progress / max, false, paint); // 根据进度画圆弧
				break;
			}
			case FILL: {
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				if (progress != 0)
					canvas.drawArc(oval, 270, 360 * progress / max, true, paint); // 根据进度画圆弧
				break;
			}
			case MIDDLE:
				break;
			}
			paint.setColor(progressCircleColor);//设置进度点的颜色
			paint.setStyle(Paint.Style.FILL);

			// 进度点位于圆环上，按进度角度计算坐标
			double r = (getWidth()-paddingLeft-paddingRight-roundWidth+2)/2f;
			// sin and cos of π·num place the dot clockwise from the top: num 0.5 puts it at
			// (width/2 + r, height/2), the end of a 90-degree arc.
			int x = getWidth()/2+(int)(r*Math.sin(Math.PI*num));
			int y = getHeight()/2-(int)(r*Math.cos(Math.PI*num));
			canvas.drawCircle(x, y,roundWidth, paint);//绘制进度点
		}

	}

	/**
	 * The getters and setters lock on the view instance, so a read waits for a concurrent set to
	 * finish.
	 */
	public synchronized int getMax() {
		return max;
	}

	/**
	 * 设置进度的最大值
	 * @param max
	 */
	public synchronized void setMax(int max) {
		// A negative max throws; any accepted value takes effect on the next draw.
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
		postInvalidate();
	}

	public synchronized int getProgress() {
		return progress;
	}

	/**
	 * 
	 * @param progress 当前进度值
	 */
	public synchronized void setProgress(int progress) {
		// Negative values throw, and values above max are clamped to max, which draws a full ring.
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		if (progress > max) {
			progress = max;
		}
		if (progress <= max) {
			this.progress = progress;
			// postInvalidate schedules the redraw, so setProgress can be called from a worker
			// thread.
			postInvalidate();
		}

	}

}

/*
 * Counts a duration down one second at a time and shows it either as drawn boxes holding
 * "HH:MM:SS" digits, where hours include whole days, or as text with day, hour, minute and second
 * labels. formatTime splits milliseconds into these fields and calls beginRun, which runs one tick
 * at once; each tick calls ComputeTime, redraws and reposts itself on the view after 1000 ms until
 * run is false or the time reaches zero. In the last five seconds each tick passes the remaining
 * seconds to the TimeCallBack. Box size comes from the text size, and the measured width follows
 * the digit count.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnonia.component.R;

/**
 * 类描述：秒杀倒计时view
 */
public class MTimerView extends TextView implements Runnable {
	private int rectWidth = 0;//方块宽度
	private int rectHeight = 0;
	private int divideWidth = 0;//方块之间间距
	private int colonWidth;//":"的宽度
	/**
	 * Holds a resource id until initView replaces it with a pixel size from the attribute or that
	 * resource; the color fields below turn from resource ids into color values the same way.
	 */
	private int textTimeSize = R.dimen.font_size_12;//时分秒字体大小
	private int textTimeColor = R.color.white;//时分秒字体颜色
	private int textColonColor = R.color.color_deep_gray;//分隔符字体颜色
	private int rectColor = R.color.transparent;//颜色
	private int mViewWidth;
	private boolean hasTimerRect = true;//是否有背景方块
	private boolean isSameColor = true;//文字统一颜色
	private Context context;

	/** 是否运行 */
	private boolean run = false;

	/** 天 */
	private long mday;
	/** 小时 */
	private long mhour;
	/**
	 * Hours within the current day, 0 to 23, used in text mode, while mhour holds total hours
	 * including days.
	 */
	private long mDayHour;
	/** 分钟 */
	private long mmin;
	/** 秒 */
	private long msecond;
	/*** 画笔对象 */
	private Paint rectPaint;
	private Paint textPaint;

	private TimeCallBack mTimeCallBack;

	private int textStyle;

	/**
	 * 字体样式 正常 粗体 斜体
	 */
	public enum Styleformer {
		bold("bold"), normal("normal"), italic("italic");
		private final String name;

		private Styleformer(String s) {
			name = s;
		}

		public String toString() {
			return name;
		}

		public boolean equals(String other) {
			return (other == null) ? false : name.equals(other);
		}
	}

	public MTimerView(Context context) {
		this(context, null);
	}

	public MTimerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MTimerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		this.context = context;
		initView(attrs, defStyle);
	}

	private void initView(AttributeSet attrs, int defStyle) {
		Resources.Theme theme = context.getTheme();
		TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.TimerViewStyle, defStyle, 0);
		textTimeSize = ta.getDimensionPixelOffset(R.styleable.TimerViewStyle_timerTextSize, getResources().getDimensionPixelOffset(textTimeSize));
		textTimeColor = ta.getColor(R.styleable.TimerViewStyle_timerTextColor, getResources().getColor(textTimeColor));
		textColonColor = ta.getColor(R.styleable.TimerViewStyle_timerColonColor, getResources().getColor(textColonColor));
		rectColor = ta.getColor(R.styleable.TimerViewStyle_timerRectColor, getResources().getColor(rectColor));
		divideWidth = ta.getDimensionPixelOffset(R.styleable.TimerViewStyle_timerDivideWidth, divideWidth);
		// The value is passed to Typeface.create as a style constant.
		textStyle = ta.getInt(R.styleable.TimerViewStyle_timerTextStyle, Typeface.NORMAL);
		hasTimerRect = ta.getBoolean(R.styleable.TimerViewStyle_hasTimerRect, true);
		// Its default of false replaces the field's initial true whenever the attribute is absent.
		isSameColor = ta.getBoolean(R.styleable.TimerViewStyle_isSameColor, false);
		ta.recycle();
		// Paints are created only in box mode; in text mode onDraw returns before it would use
		// them. Boxes are squares whose side is the text size in pixels, and a colon slot is a
		// quarter of that.
		if (hasTimerRect) {
			rectWidth = textTimeSize;
			rectHeight = rectWidth;
			rectWidth = textTimeSize;
			rectHeight = rectWidth;
			colonWidth = rectWidth / 4;
			textPaint = new Paint();
			textPaint.setColor(textTimeColor);
			textPaint.setTextSize(textTimeSize);
			Typeface typeface = Typeface.create(Typeface.SANS_SERIF, textStyle);
			textPaint.setTypeface(typeface);
			textPaint.setAntiAlias(true);
			rectPaint = new Paint();
			rectPaint.setStyle(Paint.Style.FILL);
			rectPaint.setColor(rectColor);
			rectPaint.setAntiAlias(true);
		} else {
			setStyleText();
		}
	}

	public void setTimeCallBack(TimeCallBack timeCallBack) {
		mTimeCallBack = timeCallBack;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (hasTimerRect) {
			mViewWidth = getViewWidth();
			System.out.println("guanting onMeasure mViewWidth 1= " + mViewWidth);
			// Height is the box side; text mode keeps the TextView's own measurement.
			setMeasuredDimension(mViewWidth, rectHeight);
		}
	}

	private int getViewWidth() {
		char[] ch = getStrTime(false).toCharArray();
		// "HH:MM:SS" has 8 chars, 6 digit boxes and 2 colons; with box 36, colon 9 and gap 4 the
		// width is 6*36 + 2*9 + 6*4 = 258 px. At 100 hours or more a ninth char adds one box.
		float maxLen = (ch.length - 2) * rectWidth + colonWidth * 2;
		maxLen += (ch.length - 2) * divideWidth;
		return (int) maxLen;
	}

	private void setViewWH() {
		int viewWidth = getViewWidth();
		// Called from onDraw, so a change in digit count, such as 100:00:00 ticking to 99:59:59,
		// triggers a new measure at the narrower width.
		if (viewWidth != mViewWidth) {
			requestLayout();
			mViewWidth = viewWidth;
		}
	}

	//初始化
	public void formatTime(long time) {
		stopRun();
		// Drops any pending tick so a restart does not leave two chains of posts running.
		this.removeCallbacks(this);
		if (time <= 0) {
			mday = 0;
			mDayHour = 0;
			mhour = 0;
			mmin = 0;
			msecond = 0;
			if (!hasTimerRect) {
				setStyleText();
			} else {
				invalidate();
			}
		} else {
			// Example: 90061500 ms gives 1 day, 1 hour, 1 minute, 1 second and 500 ms left over,
			// so mhour becomes 25 and mDayHour 1; the leftover milliseconds are not kept.
			long day = time / 86400000;//天数
			long hour = (time - day * 86400000) / 3600000;//小时数
			long min = (time - day * 86400000 - hour * 3600000) / 60000;//分钟数
			long second = (time - day * 86400000 - hour * 3600000 - min * 60000) / 1000;
			long millisecond = time - day * 86400000 - hour * 3600000 - min * 60000 - second * 1000;
			mDayHour = hour;
			mday = day;
			mhour = day * 24 + hour;
			mmin = min;
			msecond = second;
			System.out.println("guanting formatTime mhour = " + mhour + " mmin = " + mmin + " msecond = " + msecond);
			beginRun();
		}
	}

	//计算倒计时时间
	private void ComputeTime() {
		// Borrows downward: 1 day 00:00:00 becomes mhour 23, 59 minutes, 59 seconds, with mDayHour
		// wrapping to 23 and mday dropping to 0.
		msecond--;
		if (msecond < 0) {
			mmin--;
			msecond = 59;
			if (mmin < 0) {
				mmin = 59;
				mhour--;
				mDayHour--;
				if (mDayHour < 0) {
					mDayHour = 23;
					mday--;
				}
			}
		}
	}

	/*
	 	 * @fun 是否运行
	 	 */
	public boolean isRun() {
		return run;
	}

	/*
	 * @fun 开始运行
	 */
	public void beginRun() {
		run = true;
		// The first tick runs now, so the display drops one second at once: formatTime(61000)
		// shows 00:01:00 immediately.
		this.run();
	}

	/*
	 * @fun 停止运行
	 */
	public void stopRun() {
		run = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!hasTimerRect) {
			return;
		}
		String time = getStrTime(false);
		char[] ch = time.toCharArray();
		float indexTLen = 0;
		float offsetX = 0;
		for (int i = 0; i < ch.length; i++) {
			String index = "" + ch[i];
			indexTLen = textPaint.measureText("" + index);
			// A colon sits centred in a colonWidth slot with no box; a digit gets a rounded box
			// shifted by divideWidth and moves the pen by rectWidth plus divideWidth, matching
			// getViewWidth.
			if (index.equals(":")) {
				textPaint.setColor(textColonColor);
				canvas.drawText(index, offsetX + colonWidth / 2 + divideWidth / 2 - indexTLen / 2, (indexTLen + rectHeight) / 2 + 4, textPaint);
				offsetX += colonWidth;
			} else {
				textPaint.setColor(textTimeColor);
				RectF timeRect = new RectF(offsetX + divideWidth, 0, offsetX + divideWidth + rectWidth, rectHeight);
				canvas.drawRoundRect(timeRect, 4, 4, rectPaint);
				canvas.drawText(index, offsetX + rectWidth / 2 + divideWidth - indexTLen / 2, (indexTLen + rectHeight) / 2 + 2, textPaint);
				offsetX += rectWidth + divideWidth;
			}
		}
		setViewWH();
	}

	/*
	 * @fun 获取时间格式的字符串
	 */
	private String getStrTime(boolean isShowChar) {
		if (isShowChar)//展示汉字 天 时 分 秒
		{
			return mday + "天" + mDayHour + "时" + mmin + "分" + msecond + "秒";
		}
		String strHour = (mhour < 10) ? "0" + mhour : "" + mhour;
		String strMin = (mmin < 10) ? "0" + mmin : "" + mmin;
		String strSecond = (msecond < 10) ? "0" + msecond : "" + msecond;
		return strHour + ":" + strMin + ":" + strSecond;
	}

	@Override
	public void run() {
		if (run) {
			// The zero check below runs before any decrement, so the callback also receives 0 on
			// the tick that stops the countdown.
			if (mTimeCallBack != null && mhour <= 0 && mmin <= 0 && msecond <= 5) {//时间回调
				mTimeCallBack.timeCallBack(msecond);
			}
			if (mhour <= 0 && mmin <= 0 && msecond <= 0) {//结束倒计时
				stopRun();
			} else {
				ComputeTime();
				if (hasTimerRect) {
					invalidate();//绘制倒计时
				} else {
					setStyleText();
				}
				this.postDelayed(this, 1000);
			}
		} else {
			removeCallbacks(this);
		}
	}

	private void setStyleText() {
		if (isSameColor) {
			this.setText(mday + "天" + mDayHour + "时" + mmin + "分" + msecond + "秒");
		} else {
			// Numbers keep the view's text color while each label is colored deep gray by
			// getTextBuilder.
			this.setText(mday + "");
			this.append(getTextBuilder("天"));
			this.append(mDayHour + "");
			this.append(getTextBuilder("时"));
			this.append(mmin + "");
			this.append(getTextBuilder("分"));
			this.append(msecond + "");
			this.append(getTextBuilder("秒"));
		}
	}

	private SpannableStringBuilder getTextBuilder(String str) {
		ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_deep_gray));
		SpannableStringBuilder builder = new SpannableStringBuilder(str);
		// The span from 0 to 1 covers the whole label, since every string passed in is one
		// character.
		builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	/*
	 * @fun    回调函数
	 */
	public interface TimeCallBack {
		void timeCallBack(long time);
	}
}

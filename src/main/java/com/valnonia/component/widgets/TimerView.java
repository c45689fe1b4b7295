/*
 * Counts down a remaining time in one-second steps and shows it either as padded
 * hours:minutes:seconds drawn in rounded boxes or as day/hour/minute/second text with unit
 * characters. formatTime splits a millisecond amount into the fields, and beginRun starts a chain
 * in which run decrements them through ComputeTime and reposts itself every 1000 ms. Each tick
 * then redraws the boxes or rewrites the text. In the last five seconds a TimeCallBack gets the
 * remaining seconds, and the chain stops at zero.
 */
package com.valnonia.component.widgets;

import android.content.Context;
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
 * 倒计时控件，可按带框的时:分:秒显示，或按天时分秒文字显示
 */
public class TimerView extends TextView implements Runnable {

    /**
     * The width and height defaults are overwritten in initView when boxes are drawn.
     */
    private int rectWidth = 26; // 框
    private int rectHeight = 31;
    private int divideWidth = 5;
    private int colonWidth;
    private int mViewWidth;
    /**
     * This holds a resource id until initView replaces it with a pixel size; the colour fields
     * below likewise switch from resource ids to colour values.
     */
    private int textTimeSize = R.dimen.font_size_12;
    private int textTimeColor = R.color.white;
    private int textColonColor = R.color.color_deep_gray;
    private int rectColor = R.color.transparent;
    private int textStyle;
    private long mday; // 天数
    private long mhour; // 小时
    private long mmin; // 分
    private long msecond;// 秒
    /**
     * This is the hours within the current day (0–23), while mhour holds all remaining hours
     * including whole days.
     */
    private long mDayHour; // 小时
    private Paint textPaint;
    private Paint rectPaint;
    private boolean hasTimerRect = true;
    /**
     * initView replaces this with the isSameColor attribute, which is false when absent.
     */
    private boolean isSameColor = true; // 时间是否是同一个颜色（包括字样和分秒时）

    private boolean run = false; // 是否启动了
    private Context context;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        this.context = context;
        initView(attrs, defStyleAttr);
    }

    private void initView(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TimerViewStyle,
                defStyleAttr, 0);
        // Each getResources lookup supplies the fallback for a missing attribute, using the
        // resource id the field held before.
        textTimeSize = typedArray.getDimensionPixelOffset(R.styleable.TimerViewStyle_timerTextSize, getResources().getDimensionPixelOffset(textTimeSize));
        textTimeColor = typedArray.getColor(R.styleable.TimerViewStyle_timerTextColor, getResources().getColor(textTimeColor));
        textColonColor = typedArray.getColor(R.styleable.TimerViewStyle_timerColonColor, getResources().getColor(textColonColor));
        rectColor = typedArray.getColor(R.styleable.TimerViewStyle_timerRectColor, getResources().getColor(rectColor));
        divideWidth = typedArray.getDimensionPixelOffset(R.styleable.TimerViewStyle_timerDivideWidth, divideWidth);
        textStyle = typedArray.getInt(R.styleable.TimerViewStyle_timerTextStyle, 0); // 默认的是正常的
        hasTimerRect = typedArray.getBoolean(R.styleable.TimerViewStyle_hasTimerRect, true);
        isSameColor = typedArray.getBoolean(R.styleable.TimerViewStyle_isSameColor, false);
        typedArray.recycle();

        if (hasTimerRect) {
            // Box sizes derive from the text size: for example, 30 px text gives boxes 34 wide and
            // 39 high, and colons 8 wide.
            rectWidth = textTimeSize + 4;
            rectHeight = rectWidth + 5;
            colonWidth = rectWidth / 4;
            textPaint = new Paint();
            textPaint.setColor(textTimeColor);
            textPaint.setTextSize(textTimeSize);
            // The text style attribute is passed as a Typeface style, where 0 is normal, 1 bold
            // and 2 italic.
            Typeface style = Typeface.create(Typeface.SANS_SERIF, textStyle);
            textPaint.setTypeface(style);
            textPaint.setAntiAlias(true);

            rectPaint = new Paint();
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setColor(rectColor);
            rectPaint.setAntiAlias(true);

        } else {
            setStyleText();
        }

    }

    private TimeCallBack mTimeCallBack;

    public void setTimeCallBack(TimeCallBack timeCallBack) {
        mTimeCallBack = timeCallBack;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (hasTimerRect) {
            mViewWidth = getViewWidth();
            // In box mode the width comes from the digit count and the height from the box, not
            // from the TextView's text.
            setMeasuredDimension(mViewWidth, rectHeight);
        }

    }

    private int getViewWidth() {
        String timerStr = getStrTime(false);
        char[] strLists = timerStr.toCharArray();
        // This assumes two colons and one box plus one gap per digit: "25:01:01" gives 2·8 + 6·34
        // + 6·5 = 250 px plus padding for 30 px text.
        int colonSize = 2 * colonWidth + (strLists.length - 2) * rectWidth;
        float divlideSize = (strLists.length - 2) * divideWidth;
        colonSize += (divlideSize + getPaddingLeft() + getPaddingRight()); // 加左右内边距
        return colonSize;
    }

    /**
     * This is called from onDraw, so the measured width follows a change in digit count, such as
     * hours dropping from 100 to 99.
     */
    private void setViewWH() {
        int realWidth = getViewWidth();
        if (mViewWidth != realWidth) {
            setMeasuredDimension(realWidth, rectHeight);
            mViewWidth = realWidth;
        }
    }

    /**
     * @Description: 初始化剩余时间----时分秒初始化
     */
    public void formatTime(long spareTime) {

        // Stopping and removing pending posts first means a new time never leaves an older
        // one-second chain running.
        stopRun();
        removeCallbacks(this);

        if (spareTime <= 0) {
            mday = 0;
            mDayHour = 0;
            mhour = 0;
            mmin = 0;
            msecond = 0;

            if (!hasTimerRect) {
                setStyleText();
            }
        } else {

            // For 90061500 ms this gives day 1, hour 1, min 1 and second 1, with 500 ms dropped,
            // so mhour becomes 25 and mDayHour 1.
            long day = spareTime / (86400000); // 天
            long hour = (spareTime - day * 86400000) / (3600000); // 小时
            long min = (spareTime - day * 86400000 - hour * 3600000) / (60000); // 分
            long second = (spareTime - day * 86400000 - hour * 3600000 - min * 60000) / 1000; // 秒

            long milliSecond = (spareTime - day * 86400000 - hour * 3600000 - min * 60000 - second * 1000); // 毫秒

            mDayHour = hour;
            mday = day;

            mhour = hour + (day * 24);
            mmin = min;
            msecond = second;

            System.out.println("guanting formatTime mhour = " + mhour + " mmin = " + mmin + " msecond = " + msecond);

            // Through run, the first second is subtracted immediately rather than after one
            // second.
            beginRun();
        }

    }

    /**
     * @Description: 时间计算
     */
    private void ComputeTime() {
        // Borrowing cascades from seconds to minutes to hours; mhour and mDayHour drop together,
        // and mday drops only when mDayHour wraps below 0 to 23.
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

    public boolean isRun() {
        return run;
    }

    /**
     * @Title: beginRun
     * @Description:开始计时
     */
    public void beginRun() {
        run = true;
        run(); // 开始执行
    }

    /**
     * @Title: stopRun
     * @Description:停止计时
     */
    public void stopRun() {
        // Only the flag is cleared; a post already queued runs once more, sees the flag off and
        // removes itself.
        run = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (hasTimerRect) {
            String timerStr = getStrTime(false);
            char[] strLists = timerStr.toCharArray();
            float divlideSize = 0;
            // divlideSize is the x cursor: a digit box starts at divideWidth past it and then
            // moves it by rectWidth + divideWidth, while a colon moves it by colonWidth only.
            for (int i = 0; i < strLists.length; i++) {
                String str = strLists[i] + "";
                String rectStr = "" + str;
                float numWidth = textPaint.measureText(rectStr); // 字符长和高度
                if (str.equals(":")) {
                    textPaint.setColor(textColonColor);
                    float calVar = divlideSize + colonWidth / 2 + divideWidth / 2 - numWidth / 2; // 偏移量
                    // The baseline is centred using the character's measured width together with
                    // the box height, plus a fixed pixel offset.
                    float calVarHeight = (numWidth + rectHeight) / 2 + 4; // +4是文本高度补偿
                    canvas.drawText(str, calVar, calVarHeight, textPaint);
                    divlideSize += colonWidth;
                } else {

                    textPaint.setColor(textTimeColor);
                    RectF timerRect = new RectF(divideWidth + divlideSize, 0.0f, divideWidth + divlideSize + rectWidth,
                            rectHeight);
                    // The corner radius is 4 px on both axes.
                    canvas.drawRoundRect(timerRect, 4, 4, rectPaint);
                    float calVar = divlideSize + rectWidth / 2 + divideWidth - numWidth / 2;
                    float calVarHeight = (numWidth + rectHeight) / 2 + 2; // +2是文本高度补偿
                    canvas.drawText(rectStr, calVar, calVarHeight, textPaint);
                    divlideSize = divlideSize + rectWidth + divideWidth; // 把矩形和中间间距看做整体
                }

            }

            setViewWH(); // 重置宽度，设置到本身
        }

    }

    public enum Styleformer {
        normal("normal"),

        bold("bold"),

        italic("italic");

        private final String name;

        private Styleformer(String s) {
            name = s;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * This overload compares a plain string with the style name, such as "bold"; Object.equals
         * is not affected.
         */
        public boolean equals(String otherName) {
            return otherName != null && name.equals(otherName);
        }
    }

    /**
     * @Description: 按天时分秒文字显示，或按补零的时:分:秒显示
     */
    private String getStrTime(boolean regly) {
        String stime = "";

        if (regly) {
            // The regly form uses unpadded day, day-hour, minute and second, while the other form
            // pads each part below 10 with a leading zero and uses total hours, so 25 hours shows
            // as "25:01:01".
            stime = mday + "天" + mDayHour + "时" + mmin + "分" + msecond + "秒";
        } else {

            String hourT = mhour < 10 ? "0" + mhour : "" + mhour;
            String minT = mmin < 10 ? "0" + mmin : "" + mmin;
            String secondT = msecond < 10 ? "0" + msecond : "" + msecond;
            stime = hourT + ":" + minT + ":" + secondT;
        }

        return stime;

    }

    @Override
    public void run() {
        if (run) {

            // This fires on every tick once hours and minutes are zero and seconds are 5 or less,
            // including 0 just before stopping. Exceptions from the callback are printed so the
            // countdown keeps going.
            if (mTimeCallBack != null && mhour <= 0 && mmin <= 0 && msecond <= 5) {
                try {
                    mTimeCallBack.timeCallBack(msecond);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // The check runs before ComputeTime, so the fields never go below zero.
            if (mhour <= 0 && mmin <= 0 && msecond <= 0) {
                stopRun();
                return;
            }

            ComputeTime(); // 改变时间
            if (hasTimerRect) {
                invalidate();
            } else {
                setStyleText();
            }
            // View.postDelayed queues this Runnable on the view's UI thread, so every tick changes
            // the fields and the view on that thread.
            postDelayed(this, 1000);
        } else {
            removeCallbacks(this);
        }

    }

    private void setStyleText() {
        if (isSameColor) {

            String allStr = mday + "天" + mDayHour + "时" + mmin + "分" + msecond + "秒";
            setText(allStr);
        } else {

            // setText followed by append lets each unit character carry its own colour span while
            // the numbers keep the default text colour.
            setText(mday + "");
            append(getTextBuilder("天"));
            append(mDayHour + "");
            append(getTextBuilder("时"));
            append(mmin + "");
            append(getTextBuilder("分"));
            append(msecond + "");
            append(getTextBuilder("秒"));
        }

    }

    private SpannableStringBuilder getTextBuilder(String text) {
        ForegroundColorSpan theForegroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(
                R.color.color_deep_gray));
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
        // The span covers index 0 to 1, which is the whole of each single-character unit passed in
        // here.
        spanBuilder.setSpan(theForegroundColorSpan, 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }

    /**
     * It receives the remaining seconds, from 5 down to 0.
     */
    public interface TimeCallBack {
        public void timeCallBack(long time);
    }
}

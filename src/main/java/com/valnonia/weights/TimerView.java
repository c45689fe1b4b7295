/*
 * Shows a countdown that ticks once per second on the view's own message queue. It draws either
 * hours:minutes:seconds digits in rounded boxes or plain text with day, hour, minute and second
 * units. formatTime splits a millisecond duration into fields and starts the tick; run then
 * decrements the fields through ComputeTime, redraws and reposts itself until all reach zero. The
 * attributes read in initView choose the mode, and in box mode onMeasure and onDraw size the view
 * from the formatted string. An optional TimeCallBack receives the remaining seconds during the
 * last few seconds.
 */
package com.valnonia.weights;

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

import com.valnonia.R;

public class TimerView extends TextView implements Runnable {

    /**
     * TimerView :
     * textTimeSize  时间文字大小 默认 dimen.font_size_12
     * textTimeColor  时间文字颜色
     * textColonColor
     * 字体样式
     */
    private Context context;

    //矩形宽度、高度
    private int rectWidth = 26;
    /**
     * These are defaults; box mode recomputes both from the text size in initView.
     */
    private int rectHeight = 31;
    //分隔符宽度
    private int colonWidth;
    //矩形之间间隔
    private int divideWidth = 5;
    private int mViewWidth;

    private Paint textPaint;
    private Paint rectPaint;
    //数字
    private int textTimeSize = R.dimen.font_size_12;
    //数字颜色
    private int textTimeColor = R.color.white;
    private int textColonColor = R.color.color_deep_gray;
    private int rectColor = R.color.transparent;
    private int textStyle;
    //是否是 展示 倒计时矩形框
    private boolean hasTimerRect = true;
    //是否是单一 颜色 字体
    private boolean isSameColor = true;
    /**
     * mday and mDayHour hold the days and the hour within the day for the text mode. mhour holds
     * total hours, days times 24 included, for the digit mode.
     */
    private long mday;
    private long mhour;
    private long mmin;
    private long msecond;

    /**
     * Set by beginRun and cleared by stopRun; run checks it to decide whether to keep reposting
     * itself.
     */
    private boolean run = false;
    private long mDayHour;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        this.context = context;
        initView(attrs, defStyle);
    }

    /**
     * 设置字体样式
     */
    public enum Styleformer {
        bold("bold"), normal("normal"), italic("italic");
        private final String name;

        private Styleformer(String s) {
            name = s;
        }

        /**
         * Overloads rather than overrides equals, comparing the stored name with a plain string;
         * null gives false.
         */
        public boolean equals(String otherName) {
            if (otherName == null)
                return false;
            else

                return name.equals(otherName);
        }

        public String toString() {
            return this.name;
        }

    }


    private void initView(AttributeSet attrs, int defStyle) {
        // Attributes are read by index in the styleable array, and each falls back to the resource
        // or field default when it is absent.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TimerViewStyle, defStyle, 0);
        textTimeSize = a.getDimensionPixelOffset(0, getResources().getDimensionPixelOffset(textTimeSize));
        textTimeColor = a.getColor(1, getResources().getColor(textTimeColor));
        textColonColor = a.getColor(2, getResources().getColor(textColonColor));
        rectColor = a.getColor(4, getResources().getColor(rectColor));
        divideWidth = a.getDimensionPixelOffset(8, divideWidth);
        //字体样式
        textStyle = a.getInt(10, Typeface.NORMAL);
        //是否有矩形背景
        hasTimerRect = a.getBoolean(3, true);
        //是否是单一 颜色 字体
        isSameColor = a.getBoolean(9, false);
        a.recycle();
        if (hasTimerRect) {

            //矩形宽度根据 文字尺寸 增加4个：px.
            rectWidth = textTimeSize + 4;
            rectHeight = rectWidth + 5;
            //分隔符宽度
            colonWidth=rectWidth/4;
            //画文字笔
            textPaint = new Paint();
            textPaint.setColor(textTimeColor);
            textPaint.setTextSize(textTimeSize);
            //字体
            Typeface font = Typeface.create(Typeface.SANS_SERIF, textStyle);
            textPaint.setTypeface(font);
            textPaint.setAntiAlias(true);
            //画矩形笔
            rectPaint = new Paint();
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setColor(rectColor);
            rectPaint.setAntiAlias(true);
        } else {
            //设置字体为一颜色样式
            setStyleText();

        }
    }


    private TimeCallBack mTimeCallBack;

    public void setTimeCallBack(TimeCallBack mTimeCallBack) {
        this.mTimeCallBack = mTimeCallBack;
    }

    public interface TimeCallBack {
        /**
         * 返回 时间秒
         *
         * @param times
         */
        void timeCallBack(long times);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (hasTimerRect) {
            mViewWidth = getViewWidth();
            System.out.println("guanting onMeasure mViewWidth 1= " + mViewWidth);
            //设置矩形高度、宽度
            setMeasuredDimension(mViewWidth, rectHeight);
        }

    }

    /**
     * @return 获取View宽度
     */
    private int getViewWidth() {
        //对应 13:12:11 -- > 0天3小时17分9秒   00:00：01
        String str = getStrTime(false);
        //拆分
        char[] chars = str.toCharArray();

        //宽度
        float vWidth = (chars.length - 2)
                * rectWidth
                + colonWidth * 2
                + (chars.length - 2) * divideWidth
                + getPaddingLeft()
                + getPaddingRight()
                ;
        // Every character except the two colons counts as a box plus its gap. With HH:MM:SS, 24px
        // boxes, a 6px colon slot and 5px gaps, that is 6*24 + 12 + 6*5 = 186px plus padding.
        // Hours above 99 add one more box.
        return (int) vWidth;
    }

    private void setViewWH() {
        // Called from onDraw so that when the digit count changes, such as hours dropping from 100
        // to 99, the stored width and measured size follow.
        int curW = getViewWidth();
        if (curW != mViewWidth) {
            setMeasuredDimension(curW, rectHeight);
            mViewWidth = curW;
        }

    }


    /**
     * 对倒计时时间 进行格式化处理
     *
     * @param currentTime 毫秒值
     */
    public void formatTime(long currentTime) {
        // Stopping and removing pending posts first leaves only one tick chain running after a
        // restart.
        if (isRun()) {
            stopRun();
        }
        removeCallbacks(this);
        // A zero or negative duration only clears the fields and starts no tick; text mode is
        // refreshed to show zeros.
        if (currentTime <= 0) {
            mday = 0;
            mDayHour = 0;
            mhour = 0;
            mmin = 0;
            msecond = 0;
            if (!hasTimerRect) {
                //设置字体样式
                setStyleText();
            }
        } else {
            long day = 1000 * 60 * 60 * 24;
            long hour = 1000 * 60 * 60;
            long min = 1000 * 60;
            long second = 1000;

            // Example: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, so mDayHour becomes
            // 1 while mhour becomes 25.
            long days = currentTime / day;
            long hours = (currentTime - days * day) / (hour);
            long minutes = (currentTime - days * day - hours * hour) / (min);
            long seconds = (currentTime - days * day - hours * hour - minutes * min) / second;
            long msSeconds = (currentTime - days * day - hours * hour - minutes * min - seconds * second);

            mDayHour = hours;
            hours = hours + days * 24;
            mday = days;
            mhour = hours;
            mmin = minutes;
            msecond = seconds;

            System.out.println("guanting formatTime mhour = " + mhour + " mmin = " + mmin + " msecond = " + msecond);
            //开始走时
            beginRun();
        }


    }

    private void ComputeTime() {
        // Borrows down the chain. From 1:00:00 the seconds and minutes wrap to 59 and the hour
        // drops, giving 0:59:59. mDayHour falls with mhour and wraps to 23 by taking one day.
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

    public void beginRun() {
        run = true;
        // run is called right away, so the first decrement happens at once and later ones come
        // each second from postDelayed.
        run();
    }

    public void stopRun() {
        run = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasTimerRect) {
            //对应 13:12:11 -- > 0天3小时17分9秒   00:00：01
            String str = getStrTime(false);
            //拆分
            char[] chars = str.toCharArray();

            //不同字符画不同矩形背景
            float xT = 0f;
            // Walks the string from left to right. xT advances by the colon slot for separators
            // and by box width plus gap for digits, matching the sum in getViewWidth.
            for (int i = 0; i < chars.length; i++) {
                String curS = chars[i] + "";
                //字符串占用矩形宽度
                float tw = textPaint.measureText(curS + "");
                if (curS.equals(":")) {
                    //画分割符
                    textPaint.setColor(textColonColor);
                    // The vertical position uses the character's measured width as an estimate of
                    // its height to roughly center it in the box.
                    canvas.drawText(curS, xT + colonWidth / 2 + divideWidth / 2 - tw / 2f, (rectHeight + tw) / 2f + 4, textPaint);

                    xT += colonWidth;


                } else {
                    textPaint.setColor(textTimeColor);
                    //设置 圆角矩形
                    RectF canvRectF = new RectF(xT + divideWidth, 0, divideWidth + xT + rectWidth, rectHeight);

                    canvas.drawRoundRect(canvRectF, 4, 4, rectPaint);

                    //画文字
                    canvas.drawText(curS, xT + rectWidth / 2 + divideWidth - tw / 2f, (rectHeight + tw) / 2f + 2, textPaint);

                    xT = xT + rectWidth + divideWidth;
                }

            }
            setViewWH();
        }
    }



    /**
     * @param showDay 是否以天时分秒文本显示
     */
    private String getStrTime(boolean showDay) {
        String timeText;
        // Hours are padded to two digits but never cut, since mhour includes whole days.
        if (showDay) {
            //全文本 模式 如 13天3小时17分9秒
            timeText = "" + mday + "天" + mDayHour + "时" + mmin + "分" + msecond + "秒";
        } else {
            //对应 13:12:11 -- > 0天3小时17分9秒   00:00：01
            String hourText = (mhour < 10) ? "0" + mhour : "" + mhour;
            String minuteText = (mmin < 10) ? "0" + mmin : "" + mmin;
            String secondText = (msecond < 10) ? "0" + msecond : "" + msecond;
            timeText = hourText + ":" + minuteText + ":" + secondText;
        }
        return timeText;
    }

    @Override
    public void run() {
        if (isRun()) {
            // The check runs before this tick's decrement, so once the count reaches 5 seconds the
            // callback gets 5, 4 and so on down to 0, once each.
            if (mTimeCallBack != null && mhour <= 0 && mmin <= 0 && msecond <= 5) {
                mTimeCallBack.timeCallBack(msecond);
            }
            // At zero the chain ends by not reposting.
            if (mhour <= 0 && mmin <= 0 && msecond <= 0) {
                stopRun();
            } else {
                ComputeTime();
                //显示 矩形
                if (hasTimerRect) {
                    invalidate();
                } else {
                    setStyleText();
                }
                postDelayed(this, 1000);
            }

        } else {
            // A tick arriving after stopRun removes any remaining posts.
            removeCallbacks(this);
        }
    }


    /**
     * 设置字体样式
     */
    private void setStyleText() {
        // isSameColor writes one plain string; otherwise each unit character is appended with its
        // own color span, so numbers and units differ in color.
        if (isSameColor) {
            setText("" + mday + "天" + mDayHour + "时" + mmin + "分" + msecond + "秒");
        } else {
            setText("" + mday);
            append(getTextBuilder("天"));
            append("" + mDayHour);
            append(getTextBuilder("时"));
            append("" + mmin);
            append(getTextBuilder("分"));
            append("" + msecond);
            append(getTextBuilder("秒"));
        }
    }

    private SpannableStringBuilder getTextBuilder(String str) {
        //单位文字颜色
        ForegroundColorSpan stForegroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_deep_gray));
        // The span covers only the first character, which is the whole of each single-character
        // unit passed in; its color is a fixed resource, not textColonColor.
        SpannableStringBuilder drStringBuilder = new SpannableStringBuilder(str);
        drStringBuilder.setSpan(stForegroundColorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return drStringBuilder;
    }
}

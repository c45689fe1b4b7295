/*
 * Abstract countdown view. A subclass names the layout in getView; the constructor inflates it and
 * finds the fields; start runs a CountDownTimer whose ticks pass the time left to showTime.
 * showTime splits milliseconds into fields padded to two digits. stop cancels the running timer,
 * and start always calls it first, so only one timer writes the fields.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;

/**
 * Countdown shown as day / hour / minute / second fields of the layout getView gives. Layouts
 * without a day field show the whole hours.
 */
public abstract class TimeDownView extends LinearLayout {

    public interface OnTimeEndListener {
        void onEnd();
    }

    protected TextView timedown_day;
    protected TextView timedown_hour;
    protected TextView timedown_minute;
    protected TextView timedown_second;
    private CountDownTimer timer;
    private OnTimeEndListener onTimeEndListener;

    public TimeDownView(Context context) {
        super(context);
        initView(context);
    }

    public TimeDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor, before the subclass's own fields are set, so it should return
     * a layout id that does not depend on them.
     */
    public abstract int getView();

    /**
     * Only the hour, minute and second fields are looked up here. timedown_day stays null unless a
     * subclass sets it, and setText skips any field missing from the layout.
     */
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(getView(), this, true);
        timedown_hour = (TextView) findViewById(ComponentResources.Id.timedown_hour);
        timedown_minute = (TextView) findViewById(ComponentResources.Id.timedown_minute);
        timedown_second = (TextView) findViewById(ComponentResources.Id.timedown_second);
    }

    /** Shows the time left in milliseconds; a negative time shows zeros. */
    public void showTime(long millis) {
        // E.g. 90061000 ms is 90061 s and 25 hours. With a day field this shows 1 day and 01
        // hours; without one it shows 25 hours. Minutes and seconds are 01 and 01.
        long seconds = Math.max(millis, 0) / 1000;
        long hours = seconds / 3600;
        if (timedown_day != null) {
            timedown_day.setText(String.valueOf(hours / 24));
            hours = hours % 24;
        }
        setText(timedown_hour, hours);
        setText(timedown_minute, seconds / 60 % 60);
        setText(timedown_second, seconds % 60);
    }

    private void setText(TextView view, long value) {
        if (view != null) {
            view.setText(value < 10 ? "0" + value : String.valueOf(value));
        }
    }

    /** Counts down from millis, once a second; at zero the end listener is called. */
    public void start(long millis) {
        stop();
        showTime(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                if (onTimeEndListener != null) {
                    onTimeEndListener.onEnd();
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setOnTimeEndListener(OnTimeEndListener onTimeEndListener) {
        this.onTimeEndListener = onTimeEndListener;
    }
}

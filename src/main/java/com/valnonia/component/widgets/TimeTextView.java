/*
 * TextView that counts down by reposting itself. Each run shows times, then either reports the end
 * or takes a second off and schedules the next run one second later. Counting starts when run is
 * called or the view is posted as a Runnable, and setRun(false) removes the pending run.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text countdown: once run, shows the time left (ms) each second through the format string
 * (one %s for "HH:mm:ss", days added in front when over a day) and reports when it runs out.
 */
public class TimeTextView extends TextView implements Runnable {

    public interface TimeExhaustListener {
        void onTimeExhaust();
    }

    private long times;
    private int timeFormat;
    private boolean run;
    private TimeExhaustListener timeExhaustListener;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public void setTimeExhaustListener(TimeExhaustListener listener) {
        this.timeExhaustListener = listener;
    }

    public boolean isRun() {
        return run;
    }

    /** false stops the countdown. */
    public void setRun(boolean run) {
        this.run = run;
        if (!run) {
            removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        run = true;
        show();
        // The check comes after show, so zero is shown before the end is reported. E.g. times 2500
        // shows 02, 01 and 00; with times then at -500, it shows 00 again before the listener
        // runs.
        if (times <= 0) {
            run = false;
            if (timeExhaustListener != null) {
                timeExhaustListener.onTimeExhaust();
            }
            return;
        }
        times -= 1000;
        postDelayed(this, 1000);
    }

    private void show() {
        long seconds = Math.max(times, 0) / 1000;
        long days = seconds / 86400;
        // Hours are taken modulo 24 because whole days are put in front with a fixed suffix; a
        // nonzero timeFormat is a string resource with the time as its one argument.
        String time = String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        if (days > 0) {
            time = days + "天" + time;
        }
        setText(timeFormat != 0 ? getContext().getString(timeFormat, time) : time);
    }
}

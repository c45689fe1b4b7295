/*
 * Inflates the copy-progress layout and wraps it in a full-window popup that callers show, update
 * and dismiss. The bar and text change in two ways. setCurrentPercent sets the bar and records the
 * value, and setTvPercent sets the text. startValueAnimator moves both together from one percent
 * to another. The animator never writes currentPercent, so getCurrentPercent still returns the
 * last value passed to setCurrentPercent.
 */
package com.valnonia.easybox.filter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnonia.easybox.EasyBoxResources;

/**
 * Popup showing how far a box copy has got: a progress bar and its percent, moved forward by an
 * animation between two percents.
 */
public class ProcessDialog {

    private final PopupWindow popupWindow;
    private final ProgressBar progressBar;
    private final TextView tvPercent;
    private int currentPercent;

    public ProcessDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(EasyBoxResources.LayoutRes2.dialog_copy_process, null);
        progressBar = (ProgressBar) inflate.findViewById(EasyBoxResources.IdResources.pb_copy_process);
        tvPercent = (TextView) inflate.findViewById(EasyBoxResources.IdResources.tv_copy_percent);
        // Max 100 lets a percent go straight into setProgress, e.g. 40 fills 40 of 100 steps.
        progressBar.setMax(100);
        // MATCH_PARENT in both directions makes the popup cover the window it is shown in.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Not cancelable by outside touches: it closes when the copy ends.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // Gives the popup a background drawable that holds no bitmap, so it is not null but draws
        // no image.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
    }

    public void show(View anchor) {
        // The anchor only picks the window; Gravity.CENTER with offsets 0,0 centres the popup in
        // it.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public int getCurrentPercent() {
        return currentPercent;
    }

    public void setCurrentPercent(int currentPercent) {
        // Only the bar changes here; the percent text stays as it was until setTvPercent runs.
        this.currentPercent = currentPercent;
        progressBar.setProgress(currentPercent);
    }

    public void setTvPercent(String percent) {
        // The percent sign is added here, so callers pass a bare number such as "40".
        tvPercent.setText(percent + "%");
    }

    public void startValueAnimator(int from, int to, long duration) {
        // A new animator is made and not kept on each call, so overlapping calls both write to the
        // same bar and text.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields Integer values, e.g. from 20 to 60 over 1000 ms the views step
                // through whole percents up to 60; call setCurrentPercent(to) afterwards if
                // getCurrentPercent must report the end value.
                int value = (Integer) animation.getAnimatedValue();
                progressBar.setProgress(value);
                tvPercent.setText(value + "%");
            }
        });
        animator.start();
    }
}

/*
 * Runs the code button's countdown on the main thread by reading and writing ForgetPwdActivity's
 * countdownSeconds, tickCount, countdownTimer and checkCodeButton fields directly.
 */
package com.valnonia.ui.mime.login;

import android.os.Handler;
import android.os.Message;

/**
 * Countdown of the code button on the main thread: each tick (what 1) shows the seconds left;
 * when they run out the timer stops and the button can be tapped again.
 */
class ForgetPwdHandler extends Handler {

    private final ForgetPwdActivity activity;

    ForgetPwdHandler(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        // Example: with countdownSeconds 60 and tickCount 0 the button shows 60, then 59, and so
        // on. After 60 ticks left is 0, which resets the button.
        int left = activity.countdownSeconds - activity.tickCount;
        if (left > 0) {
            activity.checkCodeButton.setText(left + " 秒后重新获取");
            activity.tickCount++;
        } else {
            activity.countdownTimer.cancel();
            // Resetting tickCount lets the next countdown start again from the full
            // countdownSeconds.
            activity.tickCount = 0;
            activity.checkCodeButton.setText("重新获取验证码");
            activity.checkCodeButton.setEnabled(true);
            activity.checkCodeButton.setAlpha(1f);
        }
    }
}

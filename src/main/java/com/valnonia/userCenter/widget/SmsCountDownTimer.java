/*
 * Drives a resend-SMS button through a countdown. start disables the button and runs an Android
 * CountDownTimer. Each tick rewrites the label with the whole seconds left. On finish the timer
 * re-enables the button, sets a finish label and calls the optional listener. The listener is read
 * at finish time, so it can be set after start.
 */
package com.valnonia.userCenter.widget;

import android.os.CountDownTimer;
import android.widget.Button;

public class SmsCountDownTimer {
    private OnFinishListener finishListener=null;
    private  CountDownTimer timer;
    private Button button;

    public interface OnFinishListener{
        void finish();
    }
    public SmsCountDownTimer(final Button button){
        this.button=button;
        this.timer=new CountDownTimer(60000,990){
            @Override
            public void onTick(long millisUntilFinished) {
                // The 15 ms added before integer division rounds times just under a second
                // boundary up: the first tick at about 59990 ms gives (59990+15)/1000 = 60, not
                // 59.
                button.setText((15L+millisUntilFinished)/1000L+"秒后重新获取");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("获取短信验证码");
                if (finishListener !=null){
                    finishListener.finish();
                }
            }
        };
    }

    public SmsCountDownTimer(Button button,final  String textFinishDesc,int millisInFuture,int countDownInterval){
        this.button=button;
        // Both arguments are in seconds and are converted to milliseconds, with 10 ms taken off
        // the interval: 60 and 1 give 60000 ms ticking every 990 ms.
        this.timer=new CountDownTimer(millisInFuture*1000, countDownInterval*1000-10) {
            @Override
            public void onTick(long millisUntilFinished) {
                SmsCountDownTimer.this.button.setText((15L+millisUntilFinished)/1000L+"秒后可重发");
            }

            @Override
            public void onFinish() {
                SmsCountDownTimer.this.button.setEnabled(true);
                SmsCountDownTimer.this.button.setText(textFinishDesc);
                if (finishListener !=null){
                    finishListener.finish();
                }
            }
        };
    }

    /**
     * Disabling happens before the timer starts, and only onFinish re-enables the button.
     */
    public void start(){
        this.button.setEnabled(false);
        this.timer.start();
    }

    public  void setOnFinishListener( OnFinishListener listener){
        this.finishListener=listener;
    }

    /**
     * cancel does not run onFinish, so the button stays disabled and the listener is not called.
     */
    public void stopCountDownTimer(){
        if (timer!=null)
            timer.cancel();
    }
}

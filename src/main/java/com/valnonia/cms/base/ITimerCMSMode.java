/*
 * Callback contract for modules driven by a countdown or clock.
 */
package com.valnonia.cms.base;

public interface ITimerCMSMode {

    /**
     * 时间变化时回调
     * @param time
     */
    void onTimeChange(long time);
    boolean onTimeEnd();
    void setIsSend(boolean isSend);
}

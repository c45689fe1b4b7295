/*
 * Callback for view holders to redraw a module's changed time.
 */
package com.valnonia.cms.base;

public interface ITimerCMSViewHolder {

    /**
     * 刷新model的时间
     * @param mode
     */
    void onTimeChange(CMSBaseMode mode);
}

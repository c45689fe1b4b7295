/*
 * Default ICMSViewModule implementation whose item view size is always zero.
 */
package com.valnonia.core.moduleBean.cms.base;

public class BaseCMSViewModule implements ICMSViewModule {
    @Override
    public int getItemViewSize() {
        return 0;
    }
}

/*
 * Callback that receives the URL of a clicked link, as fired by ClickableUrlSpan.
 */
package com.valnonia.store.license;

/**
 * 链接点击接口
 */
public interface LicenseClickListener {

    void onClick(String url);
}

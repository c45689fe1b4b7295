/*
 * Carries one public shareUrl field, read and written directly without accessors.
 */
package com.valnonia.core.bean.accountbean;

public class ShareUrlBean {
    //分享链接
    public String shareUrl;
}

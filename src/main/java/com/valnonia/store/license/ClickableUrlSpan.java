/*
 * Span that sends a click on its text, with the stored URL, to the given LicenseClickListener.
 * When the listener is null, the click does nothing.
 */
package com.valnonia.store.license;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 点击链接响应
 */
public class ClickableUrlSpan extends ClickableSpan {

    private String url;
    private LicenseClickListener listener;

    public ClickableUrlSpan(String url, LicenseClickListener clickListener) {
        this.url = url;
        this.listener = clickListener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(url);
        }
    }
}

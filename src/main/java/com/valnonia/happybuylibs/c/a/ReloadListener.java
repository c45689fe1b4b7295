/*
 * Callback a host implements so an error page can ask it to reload.
 */
package com.valnonia.happybuylibs.c.a;

/**
 * 重新加载
 */

public interface ReloadListener {
    void reload();
}

/*
 * Base for URL holders: a public name-to-URL map that subclasses fill in initUrlMap and callers
 * read through getUrl.
 */
package com.valnonia.newv.net.utils;

import java.util.HashMap;

/**
 * 地址管理
 */
public abstract class CommonUrlUtils {

    public HashMap<String, String> map = new HashMap<String, String>();

    public String getUrl(String name) {
        return map.size() != 0 ? map.get(name) : null;
    }

    public abstract void initUrlMap();
}

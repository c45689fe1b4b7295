/*
 * Read-only holder for one picture URL string.
 */
package com.valnonia.core.bean.upload;

public class UpPicDesc {
    private String url;

    public String getUrl() {
        return url;
    }
}

/*
 * A plain holder that pairs a DRM type name with a stream url, both public fields, with a toString
 * that prints them.
 */
package com.valnonia.play.bean;

public class TCEncryptedStreamingInfo {
    public String drmType;
    public String url;

    @Override
    public String toString() {
        return "TCEncryptedStreamingInfo{" +
                ", drmType='" + drmType +
                '\'' + ", url='" + url +
                '\'' +
                '}';
    }
}

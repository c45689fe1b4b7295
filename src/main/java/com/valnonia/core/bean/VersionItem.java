/*
 * Read-only description of an available version: an upload URL, a latest-version string,
 * description text, an integer update type and a total size. The size is held as a long, so values
 * beyond the int limit of about 2.1 billion still fit.
 */
package com.valnonia.core.bean;

public class VersionItem {
    private String uploadUrl;
    private String latestVersion;
    private String description;
    private int updateType;
    private long totalSize;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getDescription() {
        return description;
    }

    public int getUpdateType() {
        return updateType;
    }

    public long getTotalSize() {
        return totalSize;
    }
}

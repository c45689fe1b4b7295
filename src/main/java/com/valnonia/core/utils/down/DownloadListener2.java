/*
 * Callbacks for one file download: start, whole-percent progress, the finished file, and failure.
 */
package com.valnonia.core.utils.down;

import java.io.File;

public interface DownloadListener2 {

    void onDownloadStart();

    /**
     * 下载成功
     */
    void onDownloadFinish(File file);

    /**
     * 下载进度
     *
     * @param progress
     */
    void onDpwnloadIng(int progress);

    /**
     * 下载异常
     */
    void onDownloadFail();

}

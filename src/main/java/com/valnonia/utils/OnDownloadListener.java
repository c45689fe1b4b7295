/*
 * Callbacks reporting a download's finished file, its progress, or failure.
 */
package com.valnonia.utils;

import java.io.File;

public interface OnDownloadListener {
    void onDownloadSuccess(File file);

    void onDpwnloadIng(int progress);

    void onDownloadFail();
}

/*
 * Downloads a file over HTTP with OkHttpUtils into a disk cache directory and turns the library's
 * callbacks into DownloadListener2 events. downloadApkFile and downloadFile only choose the target
 * directory and then call downLoadFile, which names the file after the current date, streams it
 * through FileDownloadCallback and throttles progress to whole-percent steps. totalSize, set
 * beforehand through setTotalSize, is the fallback length used when the server reports none.
 */
package com.valnonia.core.utils.down;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.valnonia.core.AppResources;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.FileUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class DownloadHelper {

    private static final String TAG = "DownLoadHelp";
    private Context context;

    /**
     * 文件总大小
     */
    private long totalSize;

    public DownloadHelper(Context context) {
        this.context = context;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void downloadApkFile(String downLoadUrl, DownloadListener2 listener) {
        String filePath = "";
        try {
            // An existing APK cache directory is cleared via FileUtils.deleteDir before each
            // download; FileDownloadCallback.saveFile creates the directory again if it is
            // missing. If this step throws, the exception is only printed and the download still
            // goes ahead with whatever filePath holds.
            filePath = FileUtils.getDiskCacheDir(context, context.getString(AppResources.ResString.valnoniaApkCache));
            //创建文件夹
            File dirFile = new File(filePath);
            if (dirFile.exists()) {
                FileUtils.deleteDir(dirFile);
            } else {
                dirFile.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        downLoadFile(filePath, downLoadUrl, listener);
    }


    public void downloadFile(String chachName, String downLoadUrl, DownloadListener2 listener) {
        String filePath = FileUtils.getDiskCacheDir(context, chachName);
        downLoadFile(filePath, downLoadUrl, listener);
    }

    /**
     * 下载更新文件
     *
     * @param downLoadUrl 下载的url
     * @param listener    回调
     */
    public void downLoadFile(String filePath, String downLoadUrl, final DownloadListener2 listener) {
        // An empty or null URL shows a toast and returns without calling the listener, so the
        // caller hears neither start nor fail.
        if (TextUtils.isEmpty(downLoadUrl)) {
            ToastUtils.toastShow(context, "下载文件地址有问题！", AppResources.ResId.tip_info_xhdip);
            return;
        }

        // Two downloads whose date formats the same get the same name and write to the same file.
        String fileName = DateUtils.getCurrentDate(DateUtils.DATE_PATTERN) + "_valnonia.apk";
        OkHttpUtils.get()
                .url(downLoadUrl)
                .tag(context)
                .build()
                .execute(new FileDownloadCallback(filePath, fileName, totalSize) {

                    // Last whole percentage recorded, per download because each call builds a new
                    // callback.
                    private int progress = 0;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, "onError :" + e.getMessage());
                        if (listener != null) {
                            listener.onDownloadFail();
                        }
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        Log.d(TAG, "onResponse :" + file.getAbsolutePath());
                        if (listener != null) {
                            listener.onDownloadFinish(file);
                        }
                    }

                    @Override
                    public void inProgress(float progressf, long total, int id) {
                        super.inProgress(progressf, total, id);
                        // Progress is reported only after moving at least one whole point: 0.4237
                        // gives p = 42, reported if the last value was 41; a following 0.4290 also
                        // gives 42 and is skipped. Non-positive fractions are never passed on.
                        if (listener != null && progressf > 0) {
                            int p = (int) (progressf * 100);
                            if ((p - progress) >= 1) {
                                listener.onDpwnloadIng(p);
                            }
                            progress = (int) (progressf * 100);
                        }

                        if (progressf < 0) {
                            LogUtil.d("%" + (progressf));
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        if (listener != null) {
                            listener.onDownloadStart();
                        }
                    }
                });
    }

}

/*
 * Background service that downloads an update APK from the URL in the "apk_url" extra and mirrors
 * its progress in a notification and toasts. onCreate builds one DownloadNotifier and one
 * DownloadHelper that every start request reuses; onStartCommand hands the URL to
 * DownloadHelper.downloadApkFile, and the listener callbacks drive the notifier and the
 * downloading flag. The service is only started, never bound.
 */
package com.valnonia.core.utils.down;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.valnonia.core.AppResources;
import com.valnonia.core.utils.ToastUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;

import java.io.File;

public class DownAPKService extends Service {

    private static final String TAG = "DownAPKService";
    private DownloadNotifier downloadNotifier;
    private DownloadHelper downloadHelper;
    /**
     * True from the start or progress callback until the finish or fail callback; while true,
     * further start requests only show a toast instead of launching a second download.
     */
    private boolean downloading = false;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d(TAG, "onCreate");
        downloadNotifier = new DownloadNotifier(getApplicationContext());
        downloadHelper = new DownloadHelper(getApplicationContext());
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // A null intent is skipped, so nothing is downloaded.
        if (intent != null) {
            String url = intent.getStringExtra("apk_url");
            if (!downloading) {//未下载
                LogUtil.d(TAG, "start task");
                downloadHelper.downloadApkFile(url, new DownloadListener2() {
                    @Override
                    public void onDownloadFinish(File file) {
                        LogUtil.d(TAG, "文件下载完成" + file.getPath());
                        downloading = false;
                        downloadNotifier.setFinishNotification(file);
                        ToastUtils.toastShow(getApplicationContext(), "文件下载完成！", AppResources.ResId.tip_success_xhdip);
                        // Only the finish path stops the service; after a failure it keeps running
                        // and a later start request can retry.
                        stopSelf();
                    }

                    @Override
                    public void onDownloadFail() {
                        downloading = false;
                        LogUtil.d(TAG, "文件下载失败");
                        downloadNotifier.setFailNotification();
                        ToastUtils.toastShow(getApplicationContext(), "下载失败，请检查网络！", AppResources.ResId.tip_fail_xhdip);
                    }

                    @Override
                    public void onDpwnloadIng(final int progress) {
                        LogUtil.d(TAG, "%" + progress + "," + Thread.currentThread().getName());
                        downloading = true;
                        downloadNotifier.setLoadingNotification(progress);
                    }

                    @Override
                    public void onDownloadStart() {
                        LogUtil.d(TAG, "开始下载文件");
                        downloading = true;
                        downloadNotifier.setStartNotification();
                        ToastUtils.toastShow(getApplicationContext(), "开始下载文件！", AppResources.ResId.tip_info_xhdip);

                    }
                });
            } else {
                ToastUtils.toastShow(getApplicationContext(), "更新加载文件中...", AppResources.ResId.tip_info_xhdip);
            }
        }

        // The default result lets the system restart the service with a null intent, which the
        // check above ignores.
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        this.stopSelf();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started, not bound.
        return null;
    }
}

/*
 * Drives the in-app update flow for one activity: it either offers to install an already
 * downloaded APK or fetches version data from the server, then shows the update dialog and starts
 * a download when the user picks one. Non-forced updates are shown at most once per calendar day,
 * tracked by a start time kept in preferences, while forced ones always show. The dialog's buttons
 * lead to a foreground download with progress, a background download service, or a cancel. The
 * stored APK path links a finished foreground download to the next getAppUpdateInfo call on the
 * same instance.
 */
package com.valnonia.component.update;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.UpdateDialogNew;
import com.valnonia.core.AppResources;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.api3.NewsMarketRequest;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.AdsGuideData;
import com.valnonia.core.callback.FailureCallback;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.AppUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.down.DownAPKService;
import com.valnonia.core.utils.down.DownloadHelper;
import com.valnonia.core.utils.down.DownloadListener2;

import java.io.File;
import java.util.Date;

public class AppUpdateManager {

    private BaseActivity view;
    private Activity activity;
    private final UpdateDialogNew updateDialog;
    private SuccessCallback callback;
    private DownloadHelper apkDownloader;
    /**
     * Raised by the download listener once a foreground download starts or reports progress, and
     * cleared on finish or failure; updateApkPresent starts a new download only while it is false.
     */
    private boolean downloading;
    /**
     * When true, every update that has a version is shown, bypassing the once-a-day check in
     * showUpdateInfo.
     */
    private boolean forceUpdate = false;
    private FailureCallback failCallback;
    private UpdateListener updateListener;

    public AppUpdateManager(BaseActivity baseView, SuccessCallback callBack, FailureCallback failCallback, boolean isForceUpdate) {
        view = baseView;
        activity = view.getActivity();
        callback = callBack;
        this.failCallback = failCallback;
        apkDownloader = new DownloadHelper(activity);
        updateDialog = new UpdateDialogNew(view, ComponentResources.Style.Dialog);
        // Clearing the stored path means getApk returns null until a foreground download on this
        // instance finishes, so a newly built manager always asks the server first.
        AppPreferences.setStringValue(activity, "valnonia_apk_path", "");
        forceUpdate = isForceUpdate;
    }

    public UpdateDialogNew getUpdateDialog() {
        return updateDialog;
    }

    public boolean isUpdateDialogShow() {
        if (updateDialog != null)
            return updateDialog.isShowing();

        return false;
    }

    /**
     * Reads the stored start time and then overwrites it with now, so the first call on a new day
     * returns true and later calls that day return false; the check itself uses up the day.
     */
    public boolean differentDaysByMillisecond() {
        long nowTime = System.currentTimeMillis();

        long oldTime = AppPreferences.getStartTime(activity);

        Date lastDate = new Date(oldTime);
        Date today = new Date(nowTime);
        AppPreferences.setStartTime(activity, System.currentTimeMillis());
        return compareDate(lastDate, today);
    }

    public static boolean differentDaysByMillisecond(Activity mActivity) {
        long nowTime = System.currentTimeMillis();

        long oldTime = AppPreferences.getStartTime(mActivity);

        Date lastDate = new Date(oldTime);
        Date today = new Date(nowTime);
        AppPreferences.setStartTime(mActivity, System.currentTimeMillis());
        return compareDate(lastDate, today);
    }

    /**
     * Returns true when date2's year, month or day-of-month is larger than date1's; for example
     * stored day 5 and today day 6 in the same month and year gives true, and two equal dates give
     * false.
     */
    @SuppressWarnings("deprecation")
    public static boolean compareDate(Date date1, Date date2) {
        return date2.getYear() - date1.getYear() > 0 || date2.getMonth() - date1.getMonth() > 0 || date2.getDate() - date1.getDate() > 0;
    }

    public void getAppUpdateInfo() {
        final File apk = getApk();
        // With no finished download recorded, the version info is requested from the server;
        // otherwise the dialog is shown with its install button wired to the stored file.
        if (apk == null) {
            DataCallback<AdsGuideData> dataCallback = new DataCallback<AdsGuideData>(new AdsGuideData(), view) {

                @Override
                public void onSuccess(AdsGuideData data, int statusCode) {
                    if (data != null && data.getVersion() != null) {
                        showUpdateInfo(data);

                        apkDownloader.setTotalSize(data
                                .getVersion().getTotalSize());

                    }
                    // The success callback runs even when data or its version is null, so callers
                    // must check the payload themselves.
                    if (callback != null) {
                        callback.succeedCallBack(data);
                    }
                }

                @Override
                public void onError(String message, String errorCode) {
                    super.onError(message, errorCode);
                    if (failCallback != null) {
                        failCallback.failueCallBack(message);
                    }
                }
            };
            dataCallback.setNeedDialog(false).setNeedToast(false);
            NewsMarketRequest request = new NewsMarketRequest(dataCallback);
            request.requestAdPic();
        } else {
            updateDialog.setIntallApkListenr(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppUtils.installAPK(apk, activity);

                }
            });
            updateDialog.show();
        }
    }

    public File getApk() {
        File file = null;
        try {
            String apkPath = AppPreferences.getStringValue(activity,
                    "valnonia_apk_path");
            if (!TextUtils.isEmpty(apkPath)) {
                file = new File(apkPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    private void showUpdateInfo(final AdsGuideData data) {
        final String uploadUrl = data.getVersion().getUploadUrl();
        // An empty upload URL ends here with no dialog shown and no listener call.
        if (TextUtils.isEmpty(uploadUrl))
            return;
        final String text = data.getVersion().getDescription();
        // updateType 1 marks a mandatory update, which skips the daily limit just as forceUpdate
        // does.
        boolean isversion = data.getVersion().getUpdateType() == 1;
        updateDialog.initStatus();
        updateDialog.setUpdateInfo(text, isversion);
        updateDialog.setUpdataListener(new UpdateDialogNew.OnUpdateDiloagListener() {

            @Override
            public void updatePresent() {
                updateApkPresent(uploadUrl);
            }

            @Override
            public void updateBackgroud() {
                updateApkBackgroud(uploadUrl);
                if (updateListener != null) {
                    updateListener.update(data);
                }
            }

            @Override
            public void cancleupdate() {
                // Cancels pending requests tied to the activity before notifying the listener,
                // which hears about both the background and the cancel choice through update.
                ApiClient.cancel(activity);

                if (updateListener != null) {
                    updateListener.update(data);
                }
            }
        });


        // For a non-forced update the day check also records now as the start time; when it holds
        // the dialog back, the listener's duringOneDay is called instead.
        if (!forceUpdate && !isversion) {//不是强制更新
            if (differentDaysByMillisecond()) {
                updateDialog.show();
                LogUtil.d("超过一天");
            } else {
                LogUtil.d("没有超过一天");

                if (updateListener != null) {
                    updateListener.duringOneDay(data);
                }
            }
        } else {
            updateDialog.show();
        }
    }

    /**
     * Further calls while the flag is set only show a toast; the flag is raised in
     * onDownloadStart, so it blocks new downloads from the moment the downloader reports a start.
     */
    public void updateApkPresent(String apkUrl) {
        if (!downloading) {
            apkDownloader.downloadApkFile(apkUrl, new DownloadListener2() {
                @Override
                public void onDownloadStart() {
                    LogUtil.d("开始下载文件");
                    downloading = true;
                    ToastUtils.toastShow(activity, "开始下载文件！", AppResources.ResId.tip_info_xhdip);
                }

                @Override
                public void onDpwnloadIng(int proress) {
                    LogUtil.d("%" + proress);
                    downloading = true;
                    updateDialog.updateProgress(proress);

                }

                @Override
                public void onDownloadFinish(File file) {
                    LogUtil.d("文件下载完成" + file.getPath());
                    downloading = false;
                    AppUtils.installAPK(file, activity);
                    ToastUtils.toastShow(activity, "下载完成请点击安装！", AppResources.ResId.tip_success_xhdip);

                    // Storing the path lets a later getAppUpdateInfo on this instance skip the
                    // server and offer this file for installation.
                    AppPreferences.setStringValue(activity, "valnonia_apk_path", file.getPath());// 保存到首选项
                }

                @Override
                public void onDownloadFail() {
                    downloading = false;
                    LogUtil.d("文件下载失败");
                    ToastUtils.toastShow(activity, "下载失败，请检查网络！", AppResources.ResId.tip_fail_xhdip);
                }
            });
        } else {//正在下载中
            ToastUtils.toastShow(activity, "更新下载文件中...", AppResources.ResId.tip_info_xhdip);

        }
    }


    /**
     * Hands the URL to DownAPKService under the apk_url extra; progress and the downloading flag
     * are not tracked for this path.
     */
    public void updateApkBackgroud(String apkUrl) {

        Intent intent = new Intent(activity, DownAPKService.class);
        intent.putExtra("apk_url", apkUrl);
        activity.startService(intent);
    }


    public void setOnUpdateApkListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }


    /**
     * update fires when the user picks background download or cancel; duringOneDay fires when a
     * non-forced update is held back by the daily check.
     */
    public interface UpdateListener {
        void update(AdsGuideData data);

        void duringOneDay(AdsGuideData data);
    }
}

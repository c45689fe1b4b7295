/*
 * Shows a splash image scaled to the screen width, asks the API for start-up ads and version data,
 * and sends the user on according to the reply. onCreate scales the splash, calls requestAdPic and
 * registers a home-key receiver; the reply comes back to handler2 under what 6000000. With ads,
 * the image and link URL lists are handed to AdGuideActivity, after an update dialog when a
 * version is present; without ads, either an update dialog or a delayed finish follows. The
 * version field set there is later read by the download listener and by back-key handling, and
 * onDestroy releases the dialog and the receiver.
 */
package com.valnonia.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.app.AppManager;
import com.valnonia.core.bean.AdGuideItem;
import com.valnonia.core.bean.AdsGuideData;
import com.valnonia.core.bean.MyNotification;
import com.valnonia.core.bean.VersionItem;
import com.valnonia.utils.OnDownloadListener;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.utils.DownloadUtil;
import io.fabric.sdk.android.Fabric;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.widgets.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class LauncherActivity extends AbstractFragmentActivity {
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_LOADING = 1;
    protected static final int STATE_DONE = 2;

    ImageView splashImage;
    private long startTime;
    private AppManager appManager;
    /**
     * Values compared with version.getUpdateType(): with 1 (prompt) the back key needs a double
     * press and a failed download exits after 2 s; with 0 (optional) the back key opens the ad
     * guide and a failed download finishes after 2 s.
     */
    protected static final int TYPE_OPTIONAL = 0;
    protected static final int TYPE_PROMPT = 1;
    protected static final int TYPE_FORCED = 2;
    private CustomDialog updateDialog;
    /**
     * Static, so every instance shares it; handleExitPress sets it and a Timer thread clears it 2
     * s later.
     */
    private static Boolean exitHintShown = false;
    private MyNotification notification;
    private VersionItem version;

    /**
     * Filled side by side in handler2, so index i of imageUrls pairs with index i of linkUrls;
     * both go to AdGuideActivity as the "url" and "linkurl" extras.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();
    private ArrayList<String> linkUrls = new ArrayList<String>();

    /**
     * Built with no Looper argument while the activity is being constructed, so it is bound to the
     * main thread and its callbacks may touch views and dialogs.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Matches the code passed in requestAdPic; obj is read as an ApiResponse whose
                // data is AdsGuideData. A null body does nothing here.
                case 6000000:
                    final ApiResponse body = (ApiResponse) msg.obj;
                    if (body != null) {
                        AdsGuideData data = (AdsGuideData) body.getData();
                        if (data != null) {
                            ArrayList<AdGuideItem> startAdvList = data.getStartAdvList();
                            // Four routes follow: ads with update, ads only, update only, and
                            // neither.
                            if (startAdvList != null) {//有广告图片

                                Log.i("test1", "有广告图 进广告引导页");
                                for (AdGuideItem p : startAdvList) {
                                    String imageUrl = p.getImageUrl();
                                    String linkUrl = p.getLinkUrl();
                                    imageUrls.add(imageUrl);
                                    linkUrls.add(linkUrl);
                                }
                                if (data.getVersion() != null) {//有更新版本
                                    version = data.getVersion();
                                    Log.i("test1", "有广告 有更新");
                                    String downloadUrl = data.getVersion().getUploadUrl();
                                    // With a null upload URL no dialog is shown and this branch
                                    // schedules nothing.
                                    if (downloadUrl != null) {
                                        showUpdateDilog(downloadUrl,
                                                "本次更新：\n \n "
                                                        + data.getVersion().getDescription()
                                                        + "\n 请尽快下载获取最新的体验",
                                                data.getVersion().getUpdateType());
                                    }
                                } else {//没有更新
                                    Log.i("test1", "有广告 无更新");
                                    // Waits 1 s before opening the ad guide; finish() keeps the
                                    // launcher out of the back stack.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(LauncherActivity.this,
                                                    AdGuideActivity.class);
                                            intent.putExtra("url", imageUrls);
                                            intent.putExtra("linkurl", linkUrls);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }, 1000);
                                    Log.i("test1", "urllist " + imageUrls.toString());
                                    Log.i("test1", "linkurllist " + linkUrls.toString());

                                }
                            } else {
                                //无广告
                                Log.i("test1", "无广告");
                                if (data.getVersion() != null) {//有更新
                                    version = data.getVersion();
                                    Log.i("test1", "无广告，有更新");
                                    String downloadUrl = data.getVersion().getUploadUrl();
                                    if (downloadUrl != null) {
                                        showUpdateDilogNoAd(downloadUrl,
                                                "本次更新：\n \n "
                                                        + version.getDescription()
                                                        + "\n 请尽快下载获取最新的体验",
                                                version.getUpdateType());
                                    }
                                } else {//无更新
                                    Log.i("test1", "无广告，无跟新");
                                    // Neither ads nor update: the activity closes after the fixed
                                    // 2 s delay.
                                    finishDelayed();
                                }
                            }
                        } else {
                            // Response with no data closes the launcher at once.
                            finish();
                        }
                    }
                    break;
                // The other message codes 1 and 2 are set by ApiClient; both close the launcher
                // after the delay.
                case 1:
                case 2:
                    finishDelayed();
                    break;
            }
        }
    };

    /**
     * The positive button starts the download; the negative one stores the current time in whole
     * minutes under "currenttime" (e.g. 3,600,000 ms gives 60) and then goes on to the ad guide
     * with the collected lists.
     */
    public void showUpdateDilog(final String downloadUrl, String des, int updateType) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(des);
        builder.setPositiveButton("立即下载", new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Toast.makeText(LauncherActivity.this, "开始下载",
                        Toast.LENGTH_SHORT).show();
                downloadUpdate(downloadUrl);
            }
        });
        builder.setNegativeButton(new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                long timestr = new Date().getTime() / 60000;
                AppPreferences.setLongValue(LauncherActivity.this, "currenttime", timestr);
                Intent intent = new Intent(LauncherActivity.this, AdGuideActivity.class);
                intent.putExtra("url", imageUrls);
                intent.putExtra("linkurl", linkUrls);
                startActivity(intent);
                finish();
            }
        });
        // The dialog variant depends on updateType, and touches outside it are ignored so the user
        // has to pick a button.
        updateDialog = builder.create(updateType);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
    }

    //无广告图 版本更新
    public void showUpdateDilogNoAd(final String downloadUrl, String des, int updateType) {
        // Same dialog as showUpdateDilog, but there are no ads to show, so the negative button
        // stores the time and only finishes.
        if (this != null) {

            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setMessage(des);
            builder.setPositiveButton("立即下载", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Toast.makeText(LauncherActivity.this, "开始下载",
                            Toast.LENGTH_SHORT).show();
                    downloadUpdate(downloadUrl);
                }
            });
            builder.setNegativeButton(new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    long timestr = new Date().getTime() / 60000;
                    AppPreferences.setLongValue(LauncherActivity.this, "currenttime", timestr);
                    finish();
                }
            });
            updateDialog = builder.create(updateType);
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.show();
        }

    }

    // 下载完成
    private class DownloadListener2 implements OnDownloadListener {
        /**
         * Callbacks from DownloadUtil; they use the notification created in downloadUpdate and the
         * version stored by handler2. On success the notification text changes and the system
         * installer is opened on the file.
         */
        @Override
        public void onDownloadSuccess(File result) {
            notification.changeNotificationText("下载完成请点击安装");
            installApk(result);
        }

        @Override
        public void onDownloadFail() {
            ToastUtils.toastShow(LauncherActivity.this, "网络异常");
            // Prompt type exits the app 2 s after the toast, optional type finishes after 2 s, and
            // any other type only shows the toast.
            if (TYPE_PROMPT == version.getUpdateType()) {

                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        appManager.exit();
                    }
                }, 2000);
            } else if (version.getUpdateType() == TYPE_OPTIONAL) {
                finishDelayed();
            }
        }

        @Override
        public void onDpwnloadIng(int progress) {
            // Progress shown as a fraction of 100, e.g. 45 becomes "45/100".
            notification.changeNotificationText(progress + "/100");
        }
    }

    /**
     * Saves to the external storage root when it is mounted, otherwise to the app's files dir, and
     * starts the download in that folder. Then it builds an APK view intent for the expected file
     * and wraps it in an immutable PendingIntent for the "更新中" notification.
     */
    private void downloadUpdate(final String downloadUrl) {
        File result = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            result = Environment.getExternalStorageDirectory();
        } else {
            result = getFilesDir();
        }

        DownloadUtil.download(downloadUrl, result, new DownloadListener2());
        // 安装的代码: the package file DownloadUtil writes into that folder
        Uri uri = Uri.fromFile(new File(result, downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1)));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        PendingIntent pd = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        notification = new MyNotification(this, pd, 1);
        notification.showDefaultNotification(R.drawable.ic_launcher, "更新中", "");
    }

    /**
     * Receives ACTION_CLOSE_SYSTEM_DIALOGS; a "homekey" reason calls appManager.exit(), a
     * "recentapps" reason does nothing, and other reasons are ignored.
     */
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        String	SYSTEM_REASON		= "reason";
        String	SYSTEM_HOME_KEY		= "homekey";// home key
        String	SYSTEM_RECENT_APPS	= "recentapps";// long home key

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    appManager.exit();
                } else if (TextUtils.equals(reason, SYSTEM_RECENT_APPS)) {

                }
            }
        }
    };

    /**
     * A VIEW intent with the APK MIME type hands the downloaded file to the system package
     * installer.
     */
    private void installApk(File file) {
        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        i.addCategory("android.intent.category.DEFAULT");
        i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Crashlytics is set up before the layout and network steps so that they run with it
        // registered.
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.launcher_layout);
        appManager = AppManager.getInstance();
        appManager.addActivity(LauncherActivity.this);
        // Uptime baseline taken at creation and later read by finishDelayed.
        startTime = SystemClock.uptimeMillis();

        initViews();
        // The reply arrives asynchronously on handler2, so routing happens after onCreate returns.
        requestAdPic();

        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(homeKeyReceiver, homeFilter);
    }

    /**
     * Scales the bitmap to the screen width, keeping its aspect ratio, then crops the middle to
     * the view's measured height. Example: 720x1280 on a 1080-wide screen gives 1280*1080/720 =
     * 1920 high; a view measuring 1800 gives offsetY 60, so rows 60 to 1859 are kept. The 1.0f
     * forces float division before rounding.
     */
    public void scaleImage(final Activity activity, final View view, int drawableId) {
        Point point = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay().getSize(point);
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawableId);

        if (bitmap != null) {
            float exactHeight = bitmap.getHeight() * point.x * 1.0f / bitmap.getWidth();
            final int scaledHeight = Math.round(exactHeight);

            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, point.x, scaledHeight, false);

            // The listener is never removed, so it runs before each draw; returning true lets
            // drawing go ahead.
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // 在onCreate方法中view.getMeasuredHeight()值为0，此处通过OnPreDrawListener来解决动态获取view大小的问题

                    if (!scaledBitmap.isRecycled()) {
                        int height = view.getMeasuredHeight();
                        int offsetY = (scaledBitmap.getHeight() - height) / 2;
                        if (offsetY > 0) {
                            Bitmap afterBitmap = Bitmap.createBitmap(scaledBitmap, 0, offsetY,
                                    scaledBitmap.getWidth(), scaledBitmap.getHeight() - 2 * offsetY);
                            // createBitmap can return the source itself when the region covers all
                            // of it, so the source is recycled only when a new bitmap was made;
                            // later passes then skip on isRecycled.
                            if (!afterBitmap.equals(scaledBitmap)) {
                                scaledBitmap.recycle();
                                System.gc();
                            }
                            view.setBackgroundDrawable(new BitmapDrawable(getResources(),
                                    afterBitmap));
                        } else {
                            view.setBackgroundDrawable(new BitmapDrawable(getResources(),
                                    scaledBitmap));
                        }
                    }
                    return true;
                }
            });
        }
    }

    // 显示图片
    private void initViews() {
        // The splash view gets its background from scaleImage once it has been measured.
        splashImage = (ImageView) findViewById(R.id.launch_welcome);
        scaleImage(LauncherActivity.this, splashImage, R.drawable.launcher_new);
        StringUtils2.judgeNetConnected(LauncherActivity.this);
    }

    /**
     * Always waits a fixed 2000 ms on handler2 before finishing.
     */
    private void finishDelayed() {
        long elapsedTime = SystemClock.uptimeMillis() - startTime;
        handler2.postDelayed(new Runnable() {

            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    /**
     * 请求广告条图片
     */

    private void requestAdPic() {
        // 6000000 is the what code that handler2 matches for this reply.
        ApiClient.getInstance(this).requestAdPic(6000000, handler2);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving its window when the activity is
        // destroyed.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        unregisterReceiver(homeKeyReceiver);
    }

    /**
     * The back key is acted on only once handler2 has stored a version: a prompt update needs a
     * double press, and an optional update opens the ad guide. In every case it returns false, so
     * the key is not reported as consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (version != null) {
                if (TYPE_PROMPT == version.getUpdateType()) {
                    handleExitPress();
                } else if (version.getUpdateType() == TYPE_OPTIONAL) {
                    Log.i("test1", "zou le ");
                    Intent intent = new Intent(LauncherActivity.this, AdGuideActivity.class);
                    intent.putExtra("url", imageUrls);
                    intent.putExtra("linkurl", linkUrls);
                    startActivity(intent);
                    finish();
                }
            }
            return false;
        }
        return false;
    }

    /**
     * The first press shows the hint and arms a 2 s Timer that resets the shared flag on a
     * background thread; a second press inside that window sets RESULT_OK and finishes.
     */
    private void handleExitPress() {
        if (!exitHintShown) {
            exitHintShown = true;
            ToastUtils.toastShow(this, "再按一次退出程序");
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    exitHintShown = false;
                }
            };
            timer.schedule(task, 2000);
        } else {
            Intent i = new Intent();
            setResult(Activity.RESULT_OK, i);
            finish();
        }
    }
}

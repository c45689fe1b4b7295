/*
 * Shows the progress of one download in a single status-bar notification and launches the
 * installer when the file arrives. All methods share one NotificationCompat.Builder and one fixed
 * id, so each notify replaces the previous notification, and what setStartNotification sets, such
 * as icon, title and auto-cancel, carries into the progress and finish updates; it is meant to be
 * called first.
 */
package com.valnonia.core.utils.down;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.valnonia.core.AppResources;
import com.valnonia.core.utils.AppUtils;

import java.io.File;

public class DownloadNotifier {

    private Context context;
    private android.app.NotificationManager notificationManager = null;
    private final NotificationCompat.Builder builder;
    /**
     * 1 << 16 is 65536; a constant id is what lets later updates overwrite the same notification
     * and cancel remove it.
     */
    private final int notificationId = 1 << 16;


    public DownloadNotifier(Context context) {
        this.context = context;
        notificationManager = (android.app.NotificationManager) this.context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        builder = new android.support.v4.app.NotificationCompat.Builder(this.context);
    }

    public void setStartNotification() {
        builder.setSmallIcon(AppResources.ResId.ic_launcher);
        builder.setTicker("正在下载新版本");
        builder.setContentTitle(AppUtils.getApplicationName(context));
        builder.setContentText("正在下载,请稍后...");
        builder.setNumber(0);
        builder.setAutoCancel(true);
        notificationManager.notify(notificationId, builder.build());
    }

    public void setLoadingNotification(int progress) {
        builder.setProgress(100, progress, false);
        // The sign comes before the number, e.g. progress 42 shows "%42"; the bar's maximum is
        // 100.
        builder.setContentInfo("%" + progress);
        notificationManager.notify(notificationId, builder.build());
    }

    public void setFinishNotification(File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        builder.setContentText("下载完成,请点击安装");
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(notificationId, builder.build());

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(1000);

        // Besides becoming the notification's tap action, the install intent is started straight
        // away, and the notification is then cancelled.
        context.startActivity(intent);
        notificationManager.cancel(notificationId);
    }

    public void setFailNotification() {
        notificationManager.cancel(notificationId);
    }
}

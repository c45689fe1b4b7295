/*
 * Turns each incoming push into a system notification: onMessage parses the body extra into a
 * UMessage, picks what a tap should open, wraps it in a PendingIntent and posts the notification.
 * Any failure along the way, such as a missing extra or bad JSON, is printed and that message is
 * dropped.
 */
package com.valnonia.component.servers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.android.agoo.common.AgooConstants;
import org.json.JSONObject;

/**
 * Receives the push messages: each becomes a notification whose tap opens the message's link
 * (its url, or its custom field when that is a link), else the app.
 */
public class PushServers extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            UMessage message = new UMessage(new JSONObject(intent.getStringExtra(AgooConstants.MESSAGE_BODY)));
            // The url wins whenever it is non-empty; custom is only looked at when url is empty.
            String link = !TextUtils.isEmpty(message.url) ? message.url : message.custom;
            // Only text containing "://" opens as a view intent; e.g. custom "hello" falls back to
            // launching the app.
            Intent open = !TextUtils.isEmpty(link) && link.contains("://")
                    ? new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // No launchable activity for the package means nothing is posted.
            if (open == null) {
                return;
            }
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code and notification id both come from the hash of msg_id, so distinct
            // messages get their own entries, a repeated id replaces the earlier notification and
            // pending intent, and all messages without an id share 0.
            PendingIntent pending = PendingIntent.getActivity(context, message.msg_id != null ? message.msg_id.hashCode() : 0,
                    open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(message.title)
                    .setContentText(message.text)
                    .setTicker(message.ticker)
                    .setAutoCancel(true)
                    .setContentIntent(pending);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(message.msg_id != null ? message.msg_id.hashCode() : 0, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

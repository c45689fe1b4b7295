/*
 * Wraps a single status-bar notification keyed by notificationID. The constructor fetches the
 * NotificationManager; showDefaultNotification builds the Notification and posts it;
 * changeNotificationText reposts it with new text; removeNotification cancels it.
 * changeNotificationText relies on the Notification built by showDefaultNotification, so
 * showDefaultNotification must run first.
 */
package com.valnonia.core.bean;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class MyNotification {
	public static final int DOWNLOAD_FAIL = -1;
	public static final int DOWNLOAD_COMPLETE = -2;

	// 定义浮动窗口布局
	RemoteViews remoteView = null;
	Notification notification;
	Context mContext;
	NotificationManager nm;
	long when = System.currentTimeMillis();
	String contentStr, titleStr;
	int iconID;
	int notificationID;
	PendingIntent contentIntent;

	public MyNotification(Context context, PendingIntent contentIntent, int notificationID) {
		this.mContext = context;
		this.notificationID = notificationID;
		this.contentIntent = contentIntent;
		nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void showDefaultNotification(int iconID, String tickerStr, String contentStr) {
		this.titleStr = tickerStr;
		this.contentStr = contentStr;
		this.iconID = iconID;
		notification = new Notification();
		notification.tickerText = titleStr;
		notification.icon = iconID;
		notification.flags = Notification.FLAG_INSISTENT;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.contentIntent = contentIntent;
		notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
		// Sends the first post through changeNotificationText, so the initial display and later
		// updates take the same path.
		changeNotificationText(contentStr);
	}

	public void changeNotificationText(String contentStr) {
		// Posting again under the same notificationID replaces the earlier notification rather
		// than adding a second one.
		notification.setLatestEventInfo(mContext, titleStr, contentStr, contentIntent);
		nm.notify(notificationID, notification);
	}

	public void removeNotification() {
		nm.cancel(notificationID);
	}
}

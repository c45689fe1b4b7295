/*
 * Checks the older start screen's update path. A version answer offering a new package opens a
 * dialog, and accepting it starts a download. That download posts a notification whose tap opens
 * the file in external storage. The screen is driven through create, start and resume only, and
 * the version request is awaited before the dialog is read.
 */
package com.valnonia.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The older start screen (opened by ui.MainActivity): an offered update downloads with a notification that installs it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void theUpdateNotificationInstallsTheDownloadedPackage() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // External storage must read as mounted, since the package is saved there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // updateType 0 is the kind of offer the test expects to be shown as a dialog with a
        // positive button.
        StandIn.respond("/api/version/versionInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"version\":{\"uploadUrl\":\"https://app.mall.example/apk/valnonia.apk\",\"latestVersion\":\"9.0.0\","
                + "\"description\":\"新版本修复了已知问题\",\"updateType\":0}}}");
        // Not laid out: the splash picture's pre-draw listener sets the background again on every
        // frame, which the test's clock never lets settle.
        Robolectric.buildActivity(LauncherActivity.class).create().start().resume();
        // The dialog exists only once the version answer has been handled.
        Screens.await("/api/version/versionInfo.json");

        Dialog update = ShadowDialog.getLatestDialog();
        // Accepting the offer is what starts the download and its notification.
        update.findViewById(R.id.ui_update_positive).performClick();

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The download's notification is looked up by id 1.
        Notification updating = shadowOf(notifications).getNotification(1);
        // The expected download target: valnonia.apk in the external storage root.
        File apk = new File(Environment.getExternalStorageDirectory(), "valnonia.apk");
        // Tapping the notification must open the downloaded file, so the data path of its intent
        // matches the target.
        assertEquals(apk.getPath(), shadowOf(updating.contentIntent).getSavedIntent().getData().getPath());
    }
}

/*
 * Each test signs in and opens SettingsActivity by class, with a version-check answer whose
 * updateType the test chooses. With type 2, the screen shows "最新版本：9.9.9" and the mupdata button.
 * Tapping that button requests the answer's uploadUrl, and notification 1 then points at the
 * package saved under the app's files directory. With type 1, the screen shows neither the version
 * nor the button.
 */
package com.valnonia.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The older My tab's 设置: an update that the version check offers shows its version and 立即更新, whose tap downloads it; 不升级 shows neither. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void anOfferedUpdateShowsItsVersionAndDownloads() throws Exception {
        Activity screen = openedWithUpdateType(2);
        View content = screen.findViewById(android.R.id.content);
        View update = screen.findViewById(R.id.mupdata);
        assertTrue(Screens.shows(content, "最新版本：9.9.9"));
        assertTrue(Screens.shows(update, "立即更新"));
        Screens.tap(update);
        // The download is awaited by the path part of uploadUrl, and its recorded host must be the
        // URL's host.
        assertEquals("app.market.example", Screens.await("/download/valnonia-9.9.9.apk").host);
    }

    @Test
    public void theUpdateNotificationInstallsTheDownloadedPackage() throws Exception {
        Activity screen = openedWithUpdateType(2);
        Screens.tap(screen.findViewById(R.id.mupdata));

        NotificationManager notifications = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download notification is posted under id 1.
        Notification updating = shadowOf(notifications).getNotification(1);
        // The expected file is named after the last segment of uploadUrl and placed in
        // getFilesDir().
        File apk = new File(screen.getFilesDir(), "valnonia-9.9.9.apk");
        // The notification's content intent carries the path of the downloaded file as its data.
        assertEquals(apk.getPath(), shadowOf(updating.contentIntent).getSavedIntent().getData().getPath());
    }

    @Test
    public void noUpdateShowsNeitherTheVersionNorTheButton() throws Exception {
        Activity screen = openedWithUpdateType(1);
        assertFalse(Screens.shows(screen.findViewById(android.R.id.content), "最新版本：9.9.9"));
        // isShown is false when the view or any of its ancestors is not visible.
        assertFalse(screen.findViewById(R.id.mupdata).isShown());
    }

    /** Signed in, opened as MyFragment's 设置 opens it, once the version check's answer came. */
    private static Activity openedWithUpdateType(int updateType) throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/interface/versionUpgrade/search.json", "{\"Status\":\"1\",\"ErrorCode\":\"\",\"ErrorMsg\":\"\",\"Data\":{\"newVersionNumber\":\"9.9.9\","
                + "\"updateType\":" + updateType + ",\"uploadUrl\":\"http://app.market.example/download/valnonia-9.9.9.apk\"}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        // Returns only after the version check has been requested, so the tests run against the
        // screen after that request.
        Screens.await("/interface/versionUpgrade/search.json");
        return screen;
    }
}

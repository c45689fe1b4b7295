/*
 * Runs the program start against a canned version reply and checks the forced-update path: the
 * start stays on LauncherActivity while an UpdateDialogNew shows the reply's description and hides
 * its cancel row.
 */
package com.valnonia.home.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.valnonia.ProgramStartTest;
import com.valnonia.R;
import com.valnonia.component.widgets.UpdateDialogNew;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void standIn() {
        StandIn.ensureStarted();
        StandIn.clear();
    }

    @Test
    public void aForcedUpdateShowsItsDialogWithoutCancelAndHoldsTheStart() throws Exception {
        // updateType 1 is the case under test. The assertions expect it to hold the start and drop
        // the cancel choice, leaving the dialog as the only way on.
        StandIn.respond("/api/version/versionInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"startAdvList\":[],\"guideAdvList\":[],\"version\":{\"uploadUrl\":\"https://app.mall.example/apk/valnonia.apk\","
                + "\"latestVersion\":\"9.0.0\",\"description\":\"新版本修复了已知问题\",\"updateType\":1,\"totalSize\":1024}}}");
        Activity screen = ProgramStartTest.start();

        // The message names the screen actually reached, so a start that moved past the launcher
        // is easy to spot.
        assertTrue("the start went on to " + screen, screen instanceof LauncherActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialogNew && dialog.isShowing());
        assertEquals("新版本修复了已知问题", ((TextView) dialog.findViewById(R.id.tv_update_msg)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_cancel_update).getVisibility());
    }
}

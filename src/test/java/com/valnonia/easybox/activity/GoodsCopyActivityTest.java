/*
 * Two tests drive the goods-copy screen against canned server replies. The first answers the
 * progress poll with copyStatus 0 and lists one target box. It checks that confirming with nothing
 * chosen only toasts, and that select-all followed by confirm sends a copy mission from b7 to b8.
 * The second answers the poll with copyStatus 1 and a count of 1 of 4, which puts up a progress
 * popup. It then swaps in a failing reply and advances the main looper so that the next poll runs
 * and closes the popup.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.StandInServer;

/** Copying a box's goods (from the box detail): the target boxes from the server; nothing is sent before one is chosen. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCopyActivityTest {

    @Test
    public void listsTheTargetsAndCopiesToTheChosenOnes() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // Unlike the second test, copyStatus here is 0, and no progress popup is waited for before
        // the list is used.
        StandIn.respond("/api/easybox/copyMissionProcess.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"copyStatus\":0,\"boxStatus\":2}}");
        StandIn.respond("/api/easybox/targetBoxList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":[{\"boxCode\":\"B8\",\"boxId\":\"b8\",\"goodsFee\":\"12\"}]}}");
        StandIn.respond("/api/easybox/createCopyMission.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity screen = Screens.open(Screens.link("GoodsCopyActivity", "{\"box_code\":\"B7\",\"box_id\":\"b7\"}"));

        assertEquals("b7", Screens.await("/api/easybox/targetBoxList.json").params.get("bo_id"));
        // The header text is built from the box_code in the link (B7), while B8 is the single row
        // from targetBoxList.
        assertTrue(ShownTexts.of(screen).toString(), ShownTexts.of(screen).containsAll(java.util.Arrays.asList("将便利箱B7的商品复制到其他便利箱", "B8")));

        // Confirm with nothing selected must only toast; the copy request is awaited only after a
        // selection is made.
        screen.findViewById(EasyBoxResources.IdResources.tv_confirm).performClick();
        assertEquals("请先选择便利箱", ShadowToast.getTextOfLatestToast());
        // Select-all picks the single row, so bo_ta holds just b8; this test does not check how
        // several ids would be joined.
        screen.findViewById(EasyBoxResources.IdResources.ll_select_all).performClick();
        screen.findViewById(EasyBoxResources.IdResources.tv_confirm).performClick();
        StandInServer.Request copy = Screens.await("/api/easybox/createCopyMission.json");
        assertEquals("b8", copy.params.get("bo_ta"));
        assertEquals("b7", copy.params.get("bo_id"));
    }

    @Test
    public void aFailedProgressPollClosesTheProgress() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/easybox/copyMissionProcess.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"copyStatus\":1,\"boxStatus\":2,\"disposedCount\":1,\"totalCount\":4}}");
        StandIn.respond("/api/easybox/targetBoxList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":[{\"boxCode\":\"B8\",\"boxId\":\"b8\",\"goodsFee\":\"12\"}]}}");
        Screens.open(Screens.link("GoodsCopyActivity", "{\"box_code\":\"B7\",\"box_id\":\"b7\"}"));
        Screens.await("/api/easybox/copyMissionProcess.json");
        // The progress is a PopupWindow, so it is fetched from the application shadow rather than
        // found in the activity's views.
        PopupWindow progress = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(progress != null && progress.isShowing());

        // Earlier requests are dropped, so the await below can only match a poll made after the
        // failing reply is swapped in.
        StandIn.requests().clear();
        StandIn.respond("/api/easybox/copyMissionProcess.json", "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\",\"data\":{}}");
        // Two seconds of main-looper time lets the next scheduled poll fire and meet the status 0
        // reply.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Screens.await("/api/easybox/copyMissionProcess.json");
        // A status 0 poll must dismiss the same popup instance rather than leave it showing.
        assertFalse(progress.isShowing());
    }
}

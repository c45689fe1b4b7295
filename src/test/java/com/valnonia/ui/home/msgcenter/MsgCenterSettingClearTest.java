/*
 * Drives the message settings screen for a signed-in user. The settings list loads from the
 * server, the screen's own 清空 button raises an AlertDialog, and that dialog's confirm button sends
 * the delete-all request. Sign-in must come before the screen opens, because the delete request
 * carries the token from that sign-in.
 */
package com.valnonia.ui.home.msgcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** 消息设置's rows carry no 清空 of their own; the screen's 清空 asks its question with 取消 and 确定, and 确定 clears the messages. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterSettingClearTest {

    @Test
    public void clearAsksAndConfirmClears() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok8\",\"userId\":\"58\"}");
        StandIn.respond("/api/message/getMessageSettingList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"messageList\":["
                + "{\"status\":1,\"title\":\"订单消息\",\"type\":\"order\"},{\"status\":0,\"title\":\"系统消息\",\"type\":\"system\"}]}}");
        StandIn.respond("/api/message/deleteAllMessage.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity settings = Screens.open(Screens.link("MsgCenterSettingActivity", "{}"));
        // Awaiting the list request lets the rows exist before the asserts search them. The row
        // 系统消息 shows even though its status is 0, and no row carries 清空.
        Screens.await("/api/message/getMessageSettingList.json");
        assertTrue(Screens.shows(settings.findViewById(R.id.listview), "系统消息"));
        assertFalse(Screens.shows(settings.findViewById(R.id.listview), "清空"));

        View clear = settings.findViewById(R.id.btn_clear);
        assertTrue(Screens.shows(clear, "清空"));
        clear.performClick();
        // Runs the main looper's pending tasks so the dialog the click raised is in place before
        // the latest AlertDialog is read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View content = dialog.getWindow().getDecorView();
        assertTrue(Screens.shows(content, "确定清空所有消息吗？"));
        assertTrue(Screens.shows(content, "取消") && Screens.shows(content, "确定"));
        // A positive height means 确定 is laid out and not only present in the view tree, so a
        // collapsed confirm button fails here.
        assertTrue(content.findViewById(R.id.alert_ok).getHeight() > 0);

        content.findViewById(R.id.alert_ok).performClick();
        // The delete request carries the signed-in token tok8 as uc_to, and the dialog is closed
        // once it is confirmed.
        assertEquals("tok8", Screens.await("/api/message/deleteAllMessage.json").params.get("uc_to"));
        assertTrue(!dialog.isShowing());
    }
}

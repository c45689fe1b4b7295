package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.easybox.EasyBoxResources.IdResources;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Editing a box's binder (from the box detail): the binder from the server; an emptied field is told, the edit is saved and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class BoxUpdateBindActivityTest {

    @Test
    public void showsTheBinderAndSavesTheEdit() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The screen is reached only after a sign-in with token t1, which later requests can carry
        // (the apply list checks it as uc_to).
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/easybox/xgInfoUpdatePage.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"userAccount\":\"13800000000\","
                + "\"userName\":\"Li\",\"userMobile\":\"13900000000\",\"building\":\"5\",\"room\":\"301\",\"xgId\":\"x4\",\"boxCode\":\"B7\"}}");
        StandIn.respond("/api/easybox/updateXg.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity screen = Screens.open(Screens.link("BoxUpdateBindActivity", "{\"box_id\":\"b7\"}"));

        // The box_id passed in the link goes out as the bo_id parameter, which ties the page data
        // to this box.
        assertEquals("b7", Screens.await("/api/easybox/xgInfoUpdatePage.json").params.get("bo_id"));
        // userAccount fills the bind-user text and room fills the editable door-number field, so
        // the reply's 13800000000 and 301 should show.
        assertEquals("13800000000", ((TextView) screen.findViewById(IdResources.tv_bind_user)).getText().toString());
        EditText room = (EditText) screen.findViewById(IdResources.tv_bind_door_num);
        assertEquals("301", room.getText().toString());

        // An empty room must stop the save with a toast. The toast uses a custom view, so its text
        // is read from tv_view instead of the toast's own text.
        room.setText("");
        screen.findViewById(IdResources.ll_bind_save).performClick();
        assertEquals("请输入寝室门牌号", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valnonia.R.id.tv_view)).getText().toString());
        room.setText("302");
        screen.findViewById(IdResources.ll_bind_save).performClick();
        // The save carries xg_id from the page data's xgId (x4), not the link's box_id, and the
        // newly typed room as us_ro. A status 1 reply then closes the screen.
        StandInServer.Request save = Screens.await("/api/easybox/updateXg.json");
        assertEquals("x4", save.params.get("xg_id"));
        assertEquals("302", save.params.get("us_ro"));
        assertTrue(screen.isFinishing());
    }
}

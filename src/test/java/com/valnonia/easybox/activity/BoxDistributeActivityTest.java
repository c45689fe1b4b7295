/*
 * Opens the hand-out form with a box code and id, checks the code line, and submits the empty form
 * to get the first refusal. It then fills every field and submits again. The bind request is
 * checked for the box id, op_ty and the typed values, and the screen must finish afterwards.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.easybox.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Handing out a box (from the scanned code): the form is checked before anything is sent; a filled one binds the box and closes. */
@RunWith(RobolectricTestRunner.class)
public class BoxDistributeActivityTest {

    @Test
    public void checksTheFormThenBindsTheBox() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // Drops whatever the sign-in recorded, so the emptiness check below counts only what the
        // form sends.
        StandIn.requests().clear();
        StandIn.respond("/api/easybox/boxBindXg.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity screen = Screens.open(Screens.link("BoxDistributeActivity", "{\"box_code\":\"B7\",\"box_id\":\"b7\"}"));
        assertEquals("编号：B7", ((TextView) screen.findViewById(R.id.tv_code)).getText().toString());

        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("用户账号不能为空", toast());
        ((EditText) screen.findViewById(R.id.et_account_num)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("Li");
        ((EditText) screen.findViewById(R.id.et_tel)).setText("13900000000");
        ((EditText) screen.findViewById(R.id.et_building_num)).setText("5");
        ((EditText) screen.findViewById(R.id.et_dormitory_num)).setText("301");
        // This check runs after the empty submit and the typing but before the real submit, so it
        // proves neither of them sent anything.
        assertTrue(StandIn.requests().isEmpty());
        screen.findViewById(R.id.tv_submit).performClick();

        StandInServer.Request bind = Screens.await("/api/easybox/boxBindXg.json");
        // bo_id carries the link's box_id b7, not the shown code B7.
        assertEquals("b7", bind.params.get("bo_id"));
        // op_ty is "1" even though the test sets no field for it.
        assertEquals("1", bind.params.get("op_ty"));
        assertEquals("13800000000", bind.params.get("us_ac"));
        assertEquals("301", bind.params.get("us_ro"));
        assertTrue(screen.isFinishing());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valnonia.R.id.tv_view)).getText().toString();
    }
}

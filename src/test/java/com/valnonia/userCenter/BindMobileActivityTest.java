/*
 * Checks the phone binding screen against canned answers. With a free number, the send click first
 * checks the number and then asks for the SMS code, passing the picture code. The confirm click
 * binds the number and moves on to account security. The second test shows that a short number is
 * stopped before any request, and a taken number is stopped after the check.
 */
package com.valnonia.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Binding a phone to the account: a free number gets the SMS code, the code binds it; a short or taken number goes no further. */
@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {

    /**
     * Opening part of every successful reply, left unclosed so each caller appends its data object
     * and the final brace; other tests in this package reuse it.
     */
    static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    /**
     * Each test calls this first, so the sign-in as token t1 and the screen both start from a
     * cleared StandIn.
     */
    private Activity open() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        return Screens.open(Screens.link("BindMobileActivity", "{}"));
    }

    @Test
    public void sendsTheCodeToAFreeNumberAndBindsIt() throws Exception {
        Activity bind = open();
        // isUseFlag 1 marks the number as free; with 0, as in the second test, no code is
        // requested.
        StandIn.respond("/api/user/checkSmsMobile.json", OK + "{\"isUseFlag\":1}}");
        StandIn.respond("/api/user/getValidateCode.json", OK + "{}}");
        StandIn.respond("/api/user/bindSmsMobile.json", OK + "{}}");
        ((TextView) bind.findViewById(R.id.et_tel)).setText("13800001234");
        ((TextView) bind.findViewById(R.id.et_pic_code)).setText("ab12");
        bind.findViewById(R.id.btn_send_sms_code).performClick();
        assertEquals("t1", Screens.await("/api/user/checkSmsMobile.json").params.get("uc_to"));
        StandInServer.Request code = Screens.await("/api/user/getValidateCode.json");
        assertEquals("13800001234", code.params.get("uc_ua"));
        assertEquals("ab12", code.params.get("uc_code"));

        ((TextView) bind.findViewById(R.id.et_sms_code)).setText("654321");
        bind.findViewById(R.id.tv_confirm).performClick();
        StandInServer.Request request = Screens.await("/api/user/bindSmsMobile.json");
        assertEquals("13800001234", request.params.get("nuc_ua"));
        assertEquals("654321", request.params.get("uc_vc"));
        // Runs up to two seconds of posted main-looper work, after which the screen must have
        // started account security.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("AccountSafetyActivity", org.robolectric.Shadows.shadowOf(bind).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void aShortOrTakenNumberGetsNoCode() throws Exception {
        Activity bind = open();
        ((TextView) bind.findViewById(R.id.et_tel)).setText("1380000");
        bind.findViewById(R.id.btn_send_sms_code).performClick();
        assertEquals(bind.getString(R.string.tel_error), ShadowToast.getTextOfLatestToast());

        StandIn.respond("/api/user/checkSmsMobile.json", OK + "{\"isUseFlag\":0}}");
        ((TextView) bind.findViewById(R.id.et_tel)).setText("13800001234");
        bind.findViewById(R.id.btn_send_sms_code).performClick();
        Screens.await("/api/user/checkSmsMobile.json");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No logged request may be for the validate code, which proves the taken number went no
        // further than the check.
        for (StandInServer.Request r : StandIn.requests()) assertTrue(!r.path.contains("getValidateCode"));
    }
}

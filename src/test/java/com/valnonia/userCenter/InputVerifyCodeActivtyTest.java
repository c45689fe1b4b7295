/*
 * Opens the registration code step for a number given in the link and clicks next twice. A
 * three-digit code only shows the wrong-code hint. A six-digit code is checked with the server and
 * leads on to the password step, and the checked code is passed on in the next link.
 */
package com.valnonia.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The SMS code step of registering: a short code is refused, a checked code of a new number goes on to the password. */
@RunWith(RobolectricTestRunner.class)
public class InputVerifyCodeActivtyTest {

    @Test
    public void refusesAShortCodeThenGoesOnToThePassword() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/user/checkValidateCode.json", BindMobileActivityTest.OK + "{}}");
        Activity code = Screens.open(Screens.link("InputVerifyCodeActivty", "{\"title\":\"注册\",\"verify_page_type\":\"1\",\"uc_mo\":\"13800001234\"}"));
        ((TextView) code.findViewById(R.id.ed_sms_verify)).setText("123");
        code.findViewById(R.id.tv_next).performClick();
        assertEquals(code.getString(R.string.sms_input_wrong), ((TextView) code.findViewById(R.id.tv_show_tip)).getText().toString());
        assertNull(shadowOf(code).getNextStartedActivity());

        // Keeps the second click more than a second after the first, as the other two-click tests
        // here do.
        Thread.sleep(1100);
        ((TextView) code.findViewById(R.id.ed_sms_verify)).setText("123456");
        code.findViewById(R.id.tv_next).performClick();
        StandInServer.Request check = Screens.await("/api/user/checkValidateCode.json");
        assertEquals("13800001234", check.params.get("uc_ua"));
        assertEquals("123456", check.params.get("uc_vc"));
        Uri next = shadowOf(code).getNextStartedActivity().getData();
        assertEquals("UnLoginSetPwdActivity", next.getHost());
        // The code is handed on, and the password step sends it again as uc_vc.
        assertTrue(next.getQueryParameter("body").contains("\"code\":\"123456\""));
    }
}

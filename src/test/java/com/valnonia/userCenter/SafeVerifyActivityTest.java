/*
 * Opens the risky-login SMS check with the number and password in its link, then submits twice. A
 * two-digit code only shows the wrong-code hint. A six-digit code repeats the login with the code
 * added, the token from the reply is stored, and the screen finishes.
 */
package com.valnonia.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The SMS check of a risky login: a short code is refused, the right one signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class SafeVerifyActivityTest {

    @Test
    public void refusesAShortCodeThenSignsIn() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/user/login.json", BindMobileActivityTest.OK + "{\"token\":\"t9\",\"userId\":\"u9\"}}");
        // The link carries everything the login needs except the SMS code; risk_type is passed as
        // it stands.
        Activity verify = Screens.open(Screens.link("SafeVerifyActivity", "{\"risk_type\":\"2000\",\"uc_mo\":\"13800001234\",\"password\":\"pw1\"}"));
        ((TextView) verify.findViewById(R.id.ed_sms_verify)).setText("12");
        verify.findViewById(R.id.tv_submit).performClick();
        assertEquals(verify.getString(R.string.sms_input_wrong), ((TextView) verify.findViewById(R.id.tv_show_tip)).getText().toString());

        ((TextView) verify.findViewById(R.id.ed_sms_verify)).setText("123456");
        verify.findViewById(R.id.tv_submit).performClick();
        StandInServer.Request login = Screens.await("/api/user/login.json");
        assertEquals("13800001234", login.params.get("uc_ua"));
        assertEquals("pw1", login.params.get("uc_pa"));
        // This is the same login call as a normal sign-in, with uc_vc added.
        assertEquals("123456", login.params.get("uc_vc"));
        assertEquals("t9", AppPreferences.getToken(verify));
        // Finishing is the only outcome checked here; no next screen is read.
        assertTrue(verify.isFinishing());
    }
}

/*
 * Opens the password reset step with the number and the checked code in its link, and clicks next
 * twice. A five-character password only shows the password hint and sends nothing. A six-character
 * one typed twice resets the password with the code from the link, and then a second call signs in
 * and its token is stored.
 */
package com.valnonia.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The password reset after the SMS code: a short password is refused, a confirmed one is reset and the user signed in. */
@RunWith(RobolectricTestRunner.class)
public class UnLoginSetPwdActivityTest {

    @Test
    public void refusesAShortPasswordThenResetsAndSignsIn() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/user/resetPassWordByTempToken.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        StandIn.respond("/api/user/registerORLogin.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"token\":\"tok2\",\"userId\":\"42\"}}");
        UnLoginSetPwdActivity reset = Screens.open(Screens.link("UnLoginSetPwdActivity",
                "{\"title\":\"密码重置\",\"verify_page_type\":\"3\",\"uc_mo\":\"13800000000\",\"code\":\"654321\"}"));
        ((TextView) reset.findViewById(R.id.ed_login_pwd)).setText("abc12");
        reset.findViewById(R.id.tv_next).performClick();
        assertEquals(reset.getString(R.string.toast_input_true_psd), ((TextView) reset.findViewById(R.id.tv_show_tip)).getText().toString());
        // Neither opening the screen nor the refused click may have sent anything.
        assertTrue(StandIn.requests().isEmpty());

        // Keeps the second click more than a second after the first, as the other two-click tests
        // here do.
        Thread.sleep(1100);
        ((TextView) reset.findViewById(R.id.ed_login_pwd)).setText("abc123");
        ((TextView) reset.findViewById(R.id.ed_again_login_pwd)).setText("abc123");
        reset.findViewById(R.id.tv_next).performClick();
        StandInServer.Request request = Screens.await("/api/user/resetPassWordByTempToken.json");
        assertEquals("13800000000", request.params.get("uc_ua"));
        assertEquals("abc123", request.params.get("uc_pa"));
        // uc_vc is the code passed on from the SMS step.
        assertEquals("654321", request.params.get("uc_vc"));
        Screens.await("/api/user/registerORLogin.json");
        // The stored token comes from the registerORLogin reply, because the reset reply's data is
        // empty.
        assertEquals("tok2", AppPreferences.getToken(RuntimeEnvironment.getApplication()));
    }
}

/*
 * Opens the register screen by route, types a number, taps 下一步 and checks that the number goes to
 * checkRegisterByMobile as uc_ua. It then opens the activity that starts, checks that it is
 * VerificationCodeActivity, and checks that the new screen asks checkUserMsgCount about the same
 * number.
 */
package com.valnonia.ui.mime.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The register screen's first step: an unregistered number goes on to the SMS code screen. */
@RunWith(RobolectricTestRunner.class)
public class UserRegisterAccountActivityTest {

    @Test
    public void anUnregisteredNumberGoesOnToTheSmsCodeScreen() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The reply has status "0", the case in which this screen goes on to the SMS code screen.
        StandIn.respond("/api/user/checkRegisterByMobile.json", "{\"status\":\"0\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity screen = Screens.open(Screens.link("UserRegisterAccountActivity", "{}"));
        Screens.type(screen.findViewById(R.id.username_edt), "13800000000");
        TextView next = (TextView) screen.findViewById(R.id.user_login_btn);
        assertEquals("下一步", next.getText().toString());
        assertTrue(Screens.onScreen(next));
        next.performClick();
        assertEquals("13800000000", Screens.await("/api/user/checkRegisterByMobile.json").params.get("uc_ua"));

        // The started intent does not run until Screens.open brings it up, so only after this can
        // the code screen's own request be awaited.
        Activity code = Screens.open(shadowOf(screen).getNextStartedActivity());
        assertTrue(code instanceof VerificationCodeActivity);
        assertEquals("13800000000", Screens.await("/api/user/checkUserMsgCount.json").params.get("uc_ua"));
    }
}

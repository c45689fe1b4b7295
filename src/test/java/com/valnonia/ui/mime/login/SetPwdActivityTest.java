/*
 * Opens SetPwdActivity by route with bindOrRetrieve 2, a phone number and the code's token as
 * uc_vc, then types a password and checks that it stays masked until the on-screen eye is tapped.
 * It then taps the 修改密码 button and waits for the reset request. That request must carry the typed
 * password as uc_pa and the token as uc_vc, and success must start UserLoginActivity by route.
 */
package com.valnonia.ui.mime.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Setting a new password after the SMS code: the box hides what is typed until the eye is tapped, and 修改密码 sends it with the code's token. */
@RunWith(RobolectricTestRunner.class)
public class SetPwdActivityTest {

    private static final String RESET = "/api/user/resetPassWordByTempToken.json";

    @Test
    public void theNewPasswordIsHiddenAndSentWithTheToken() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond(RESET, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        // The link body's uc_vc value tmp1 is what must come back as uc_vc in the reset request.
        Activity screen = Screens.open(Screens.link("SetPwdActivity", "{\"bindOrRetrieve\":\"2\",\"uc_ua\":\"13800000000\",\"uc_vc\":\"tmp1\"}"));

        EditText pwd = (EditText) screen.findViewById(R.id.pwd_edt);
        Screens.type(pwd, "secret12");
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        View eye = screen.findViewById(R.id.show_pwd_image_layout);
        // onScreen is asserted before each click because performClick works even on a view that is
        // hidden or laid out off screen; without it, such a view would not fail the test.
        assertTrue(Screens.onScreen(eye));
        eye.performClick();
        assertTrue(!(pwd.getTransformationMethod() instanceof PasswordTransformationMethod));

        TextView submit = (TextView) screen.findViewById(R.id.user_login_btn);
        assertEquals("修改密码", submit.getText().toString());
        assertTrue(Screens.onScreen(submit));
        submit.performClick();
        StandInServer.Request reset = Screens.await(RESET);
        assertEquals("secret12", reset.params.get("uc_pa"));
        assertEquals("tmp1", reset.params.get("uc_vc"));
        // The route's screen name is the host of the started intent's data, as for every route
        // link in these tests.
        assertEquals("UserLoginActivity", shadowOf(screen).getNextStartedActivity().getData().getHost());
    }
}

/*
 * Reaches the pay-password reset from the settings screen, checks which class the reset intent
 * resolves to, and runs the shared reset checks on it. sendsTheCodeAndLeaves is public and static
 * so the same checks can run on either reset class. It checks the confirm button's colour and the
 * send label, awaits the SMS request for the given token, and then drives the screen through back
 * press and full teardown.
 */
package com.valnonia.account.dealcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The pay-password reset reached from the pay-password settings: a typed code, 获取验证码 asks for the SMS, and leaving throws nothing. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPayPwdActivityTest {

    private static final String SEND = "/api/user/getValidateCodeByToken.json";

    @Test
    public void takesACodeSendsTheSmsAndCloses() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // isSet true makes the settings offer the change row that leads to the reset.
        StandIn.respond("/api/payPwd/checkPwdSet.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"isSet\":true}}");
        StandIn.respond(SEND, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity settings = Screens.open(Screens.link("PayChangePwdActivity", "{}"));
        Screens.await("/api/payPwd/checkPwdSet.json");
        Screens.tap(settings.findViewById(R.id.pay_pwd_chenge_layout));
        Intent reset = shadowOf(settings).getNextStartedActivity();
        // The package manager resolves the intent as the manifest declares it. This checks which
        // class the route really reaches, not merely that some intent was sent.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(reset, 0).activityInfo.name;
        assertEquals(ForgetPayPwdActivity.class.getName(), name);
        // setup takes the reset screen through create, start and resume before the checks begin.
        sendsTheCodeAndLeaves(Robolectric.buildActivity(ForgetPayPwdActivity.class, reset).setup(), "t1");
    }

    /** On the reset screen (either class, one layout): types a code, taps 获取验证码, waits for its request with the token, then leaves. */
    public static void sendsTheCodeAndLeaves(ActivityController<? extends Activity> controller, String token) throws Exception {
        Activity screen = controller.get();
        Screens.type(screen.findViewById(R.id.code_text), "123456");
        View ok = screen.findViewById(R.id.ok_btn);
        // The cast fails unless the background is a GradientDrawable, and only the default colour
        // of its colour state list is compared with 0xFFFF6200.
        assertEquals(0xFFFF6200, ((GradientDrawable) ok.getBackground()).getColor().getDefaultColor());
        View send = screen.findViewById(R.id.check_code_btn);
        assertTrue(Screens.shows(send, "获取验证码"));
        Screens.tap(send);
        // The send request must carry the passed token under uc_to.
        assertEquals(token, Screens.await(SEND).params.get("uc_to"));

        screen.onBackPressed();
        // Pause, stop and destroy are driven by the controller so that the teardown code actually
        // runs, and the test fails if any of it throws.
        controller.pause().stop().destroy();
        assertTrue(screen.isFinishing());
    }
}

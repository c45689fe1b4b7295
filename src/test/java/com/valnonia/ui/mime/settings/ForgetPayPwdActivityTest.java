/*
 * Signs in with token t2 and checks that the ForgetPayPwdActivity route link resolves to this
 * package's ForgetPayPwdActivity. It then builds that activity from the same link and hands it,
 * with the token it should send, to
 * com.valnonia.account.dealcode.ForgetPayPwdActivityTest.sendsTheCodeAndLeaves.
 */
package com.valnonia.ui.mime.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older pay-password reset on its route: a typed code, 获取验证码 asks for the SMS, and leaving throws nothing. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPayPwdActivityTest {

    @Test
    public void takesACodeSendsTheSmsAndCloses() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // This is the reply getValidateCodeByToken gives when 获取验证码 asks for the SMS.
        StandIn.respond("/api/user/getValidateCodeByToken.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t2\",\"userId\":\"42\"}");
        Intent reset = Screens.link("ForgetPayPwdActivity", "{}");
        // Resolving through the package manager checks that the route reaches this class. Building
        // the activity by class, as the next line does, would skip that routing.
        assertEquals(ForgetPayPwdActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(reset, 0).activityInfo.name);
        com.valnonia.account.dealcode.ForgetPayPwdActivityTest.sendsTheCodeAndLeaves(
                Robolectric.buildActivity(ForgetPayPwdActivity.class, reset).setup(), "t2");
    }
}

/*
 * Opens the pay password settings twice. The first time the password is set: the test checks the
 * change label, the visible change row and the route it opens. The second time the check fails:
 * tapping the setting row twice must show the server's message in exactly one toast.
 */
package com.valnonia.account.dealcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The pay password settings: a set password offers change and reset; an unknown state shows the server's error once. */
@RunWith(RobolectricTestRunner.class)
public class SettingspPayPwdActivityTest {

    private static final String PATH = "/api/payPwd/checkPwdSet.json";

    @Test
    public void offersTheChangeOfASetPasswordAndTellsAFailedCheckOnce() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"isSet\":true}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity settings = Screens.open(Screens.link("PayChangePwdActivity", "{}"));
        assertEquals("t1", Screens.await(PATH).params.get("uc_to"));
        assertEquals("修改密码", ((TextView) settings.findViewById(R.id.text1_lable)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.pay_pwd_chenge_layout).getVisibility());
        settings.findViewById(R.id.pay_pwd_chenge_layout).performClick();
        assertEquals("SettingForgetPwdActivity", shadowOf(settings).getNextStartedActivity().getData().getHost());

        // Clearing before the second screen means its check gets only the failure body, status "0"
        // with the message busy.
        StandIn.clear();
        StandIn.respond(PATH, "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\",\"data\":null}");
        Activity failed = Screens.open(Screens.link("PayChangePwdActivity", "{}"));
        Screens.await(PATH);
        // Toasts left from the first part are reset, so the count covers the two taps alone.
        ShadowToast.reset();
        failed.findViewById(R.id.pay_pwd_setting_layout).performClick();
        failed.findViewById(R.id.pay_pwd_setting_layout).performClick();
        // Two taps must produce one toast, so a repeated tap does not show the error again.
        assertEquals(1, ShadowToast.shownToastCount());
        // The toast uses a custom view, so its text is read from that view's tv_view and not from
        // the toast's own text.
        assertEquals("busy", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_view)).getText().toString());
    }
}

/*
 * Signs in, gives the user-info call a canned answer, then opens the account security screen. It
 * checks that the screen sends the stored token and shows each field of the answer. Clicks on the
 * phone row and the trusted-device row are checked by the links they start, read off the shadow
 * one at a time in click order.
 */
package com.valnonia.userCenter;

import static org.junit.Assert.assertEquals;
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

/** The account's security overview: bound phone, trade password and trusted devices, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyActivityTest {

    @Test
    public void showsTheStateAndOpensThePhoneChange() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Signing in stores token t1, which the info request must then carry as uc_to.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/user/findUcUserInfo.json", BindMobileActivityTest.OK
                + "{\"smsMobile\":\"13800001234\",\"isTradePwd\":\"0\",\"isWechatBind\":\"1\",\"num\":2,\"isFingerprint\":0}}");
        Activity safety = Screens.open(Screens.link("AccountSafetyActivity", "{}"));
        assertEquals("t1", Screens.await("/api/user/findUcUserInfo.json").params.get("uc_to"));
        // The phone is masked by keeping its first three and last four digits, so 13800001234
        // becomes 138****1234. isTradePwd 0 shows the not-set label, and num 2 becomes the device
        // count.
        assertEquals("138****1234", ((TextView) safety.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("未设置", ((TextView) safety.findViewById(R.id.tv_modify_trade_pwd_status)).getText().toString());
        assertEquals("已绑定", ((TextView) safety.findViewById(R.id.tv_wechat_login)).getText().toString());
        assertEquals("2", ((TextView) safety.findViewById(R.id.tv_trusted_device)).getText().toString());

        safety.findViewById(R.id.ll_band).performClick();
        Uri change = shadowOf(safety).getNextStartedActivity().getData();
        assertEquals("ChangeMobileStep1Activity", change.getHost());
        // The full, unmasked number is handed on in the link body, for the change flow to use.
        assertTrue(change.getQueryParameter("body").contains("\"mobile\":\"13800001234\""));
        safety.findViewById(R.id.ll_trusted_device).performClick();
        assertEquals("TrustedDeviceActivity", shadowOf(safety).getNextStartedActivity().getData().getHost());
        // never destroyed here, so it must not answer the refresh events of later tests
        com.valnonia.core.utils.EventBusUtils.unregister(safety);
    }
}

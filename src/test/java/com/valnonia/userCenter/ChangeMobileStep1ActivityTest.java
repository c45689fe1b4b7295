/*
 * Walks the two-step phone change. Step one checks the new number's SMS code and starts step two.
 * Step two is opened from the very link step one produced, so both numbers must survive that
 * hand-over, and the final bind request must carry both of them together with the second code.
 */
package com.valnonia.userCenter;

import static org.junit.Assert.assertEquals;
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

/** Changing the bound phone: the new number's SMS code is checked, then the old number's code confirms the change. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileStep1ActivityTest {

    @Test
    public void checksTheNewNumberThenConfirmsWithTheOldOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/user/checkValidateCode.json", BindMobileActivityTest.OK + "{}}");
        // The old number enters only through this link body, and step two later sends it as
        // ouc_ua.
        Activity step1 = Screens.open(Screens.link("ChangeMobileStep1Activity", "{\"mobile\":\"13800001234\"}"));
        ((TextView) step1.findViewById(R.id.et_new_tel)).setText("13900005678");
        ((TextView) step1.findViewById(R.id.et_sms_code)).setText("111111");
        step1.findViewById(R.id.tv_next_step).performClick();
        StandInServer.Request check = Screens.await("/api/user/checkValidateCode.json");
        assertEquals("13900005678", check.params.get("uc_ua"));
        assertEquals("111111", check.params.get("uc_vc"));
        Uri next = shadowOf(step1).getNextStartedActivity().getData();
        assertEquals("ChangeMobileStep2Activity", next.getHost());

        StandIn.respond("/api/user/bindSmsMobile.json", BindMobileActivityTest.OK + "{}}");
        // Reopens from the host and body of the link step one started, so the data passed between
        // the steps is what gets tested.
        Activity step2 = Screens.open(Screens.link(next.getHost(), next.getQueryParameter("body")));
        // The old number is masked, keeping its first three and last four digits.
        assertEquals("138****1234", ((TextView) step2.findViewById(R.id.tv_origin_tel)).getText().toString());
        ((TextView) step2.findViewById(R.id.et_pic_code)).setText("ab12");
        ((TextView) step2.findViewById(R.id.et_sms_code)).setText("222222");
        step2.findViewById(R.id.tv_confirm).performClick();
        StandInServer.Request bind = Screens.await("/api/user/bindSmsMobile.json");
        assertEquals("13900005678", bind.params.get("nuc_ua"));
        // nuc_ua holds the new number and ouc_ua the old one; the picture code typed at step two
        // is not checked.
        assertEquals("13800001234", bind.params.get("ouc_ua"));
        assertEquals("222222", bind.params.get("uc_vc"));
    }
}

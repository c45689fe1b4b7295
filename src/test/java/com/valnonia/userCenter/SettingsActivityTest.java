/*
 * Signs in, gives the user-info and certification calls canned answers, and opens settings. Clicks
 * then start account safety, whose link carries the unionId, and then the certification status
 * screen.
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

/** The settings page: the user's names and certification from the server, the way on to account safety and certification. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void showsTheUserAndOpensSafetyAndCertification() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/user/getUserBaseInfo.json", BindMobileActivityTest.OK
                + "{\"loginName\":\"lilei\",\"name\":\"Lei\",\"realName\":\"Li Lei\",\"unionId\":\"u9\"}}");
        StandIn.respond("/api/certification/getCertificationInfo.json", BindMobileActivityTest.OK + "{\"status\":1}}");
        Activity settings = Screens.open(Screens.link("SettingsActivity", "{}"));
        // Both requests are awaited before any view is read, so their replies have reached the
        // screen before the text checks.
        Screens.await("/api/user/getUserBaseInfo.json");
        Screens.await("/api/certification/getCertificationInfo.json");
        assertEquals("lilei", ((TextView) settings.findViewById(R.id.tv_username)).getText().toString());
        // The real name comes from realName; the reply's name field is not checked.
        assertEquals("Li Lei", ((TextView) settings.findViewById(R.id.ed_realname)).getText().toString());
        // Certification status 1 maps to the label checked here.
        assertEquals("认证中", ((TextView) settings.findViewById(R.id.certification_value)).getText().toString());

        settings.findViewById(R.id.ll_account_safety).performClick();
        Uri safety = shadowOf(settings).getNextStartedActivity().getData();
        assertEquals("AccountSafetyActivity", safety.getHost());
        // The reply's unionId is handed on under the key union_id.
        assertTrue(safety.getQueryParameter("body").contains("\"union_id\":\"u9\""));
        settings.findViewById(R.id.rl_certification_layout).performClick();
        assertEquals("CertificationStatusActivity", shadowOf(settings).getNextStartedActivity().getData().getHost());
    }
}

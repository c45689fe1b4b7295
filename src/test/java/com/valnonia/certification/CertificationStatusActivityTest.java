/*
 * Checks that the certification status screen, opened by link for a signed-in user, fetches the
 * certification info and shows a rejected certification (data status 3). It expects the rejected
 * title, the cancelReason text as the reason and the reapply text on the button. The reply is
 * registered before sign-in and before the screen opens, so the fetch started on opening finds it.
 */
package com.valnonia.certification;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The identity certification status, fetched for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class CertificationStatusActivityTest {

    @Test
    public void showsARejectedCertificationWithItsReason() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/certification/getCertificationInfo.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"status\":3,\"cancelReason\":\"photo unclear\"}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // The link body carries certificaton_type "1", and the key is used exactly as spelled
        // here.
        Activity status = Screens.open(Screens.link("CertificationStatusActivity", "{\"certificaton_type\":\"1\"}"));

        // Waits for the fetch before reading the views, so the texts come from the reply and not
        // from the layout's defaults.
        Screens.await("/api/certification/getCertificationInfo.json");
        assertEquals("审核未通过", ((TextView) status.findViewById(R.id.status_title)).getText().toString());
        assertEquals("photo unclear", ((TextView) status.findViewById(R.id.status_reason)).getText().toString());
        assertEquals("重新申请", ((TextView) status.findViewById(R.id.status_button)).getText().toString());
    }
}

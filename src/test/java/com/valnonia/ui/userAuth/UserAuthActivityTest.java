/*
 * Opens the buyer-certification page while the request for certification types fails. The test
 * then taps the next button and checks that the page neither starts another screen nor closes.
 */
package com.valnonia.ui.userAuth;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The buyer's certification types: 下一步 while the types could not be loaded stays on the page. */
@RunWith(RobolectricTestRunner.class)
public class UserAuthActivityTest {

    private static final String TYPES = "/api/buyerCertification/getCertificationType.json";

    @Test
    public void nextWithoutLoadedTypesStaysOnThePage() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Status "0" leaves the page with no certification types loaded, the state in which the
        // button is tapped.
        StandIn.respond(TYPES, "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\"}");
        Activity screen = Screens.open(Screens.link("UserAuthAccountActivity", "{}"));
        Screens.await(TYPES);

        Screens.tap(screen.findViewById(R.id.user_auth_btn));
        // No started activity and a page that is not finishing show that the tap neither moved on
        // nor closed the page.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(!screen.isFinishing());
    }
}

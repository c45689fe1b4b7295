/*
 * Checks the happy-buy entry screen. With the user signed in as t1, the entry asks for the
 * certification state, sending the token and ci_sr 1. The reply has serviceStatus 1 with
 * certification data, and the entry must then start the cart tab, because the link carries
 * fromStatus 1.
 */
package com.valnonia.happybuy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The happy-buy entry: checks the user's certification for the service, then opens the asked-for tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensTheCartTabOnceTheUserIsCertified() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The certification reply is set before sign-in and before the entry opens, so the entry's
        // first request already finds it.
        StandIn.respond("/api/userCertification/checkServiceInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"serviceStatus\":1,\"certificationInfo\":{\"customerName\":\"Lin\",\"cityId\":3}}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity entry = Screens.open(Screens.link("HappyBuyMainActivity", "{\"fromStatus\":\"1\"}"));

        StandInServer.Request request = Screens.await("/api/userCertification/checkServiceInfo.json");
        // The token stored by the sign-in travels as uc_to.
        assertEquals("t1", request.params.get("uc_to"));
        assertEquals("1", request.params.get("ci_sr"));
        // The started intent is read from the entry's shadow, so only activities this screen
        // started are seen.
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals("HappyBuyMainCartActivity", next.getData().getHost());
    }
}

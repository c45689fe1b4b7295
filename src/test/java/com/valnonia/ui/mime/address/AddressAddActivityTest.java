/*
 * Deletes an address while signed in with a token that the server rejects with errorCode 9009. The
 * screen opens with tag 1 and an entity whose JSON is nested as a string inside the link body; its
 * id, ad5, goes out as the delete's id. The failure must start the login page with isTokenTimeOut
 * in its link and clear the stored token.
 */
package com.valnonia.ui.mime.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valnonia.R;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ui's xUtils callback: error code 9009 (expired login) logs the user out and opens the login page. */
@RunWith(RobolectricTestRunner.class)
public class AddressAddActivityTest {

    @Test
    public void anExpiredLoginLeadsToTheLoginPage() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/interface/userAddress/deleteUserAddress.json",
                "{\"status\":\"0\",\"errorCode\":\"9009\",\"errorMsg\":\"login expired\",\"data\":null}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"old\",\"userId\":\"42\"}");
        AddressAddActivity screen = Screens.open(Screens.link("AddressAddActivity",
                "{\"tag\":\"1\",\"entity\":\"{\\\"id\\\":\\\"ad5\\\",\\\"consigneeName\\\":\\\"Li\\\"}\"}"));
        screen.findViewById(R.id.delete_address).performClick();

        assertEquals("ad5", Screens.await("/interface/userAddress/deleteUserAddress.json").params.get("id"));
        // The login start is looked up on the application, not on the address screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getDataString(), next.getDataString().startsWith("valnonia://UserLoginActivity"));
        assertTrue(next.getDataString(), next.getDataString().contains("isTokenTimeOut"));
        // After the logout, the saved token must be empty.
        assertEquals("", AppPreferences.getToken(RuntimeEnvironment.getApplication()));
    }
}

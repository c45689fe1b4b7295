/*
 * Tests the login screen two ways: typing an account and password and clicking login, and posting
 * a password on the event bus while the account is already stored. Both must send the pair as
 * uc_ua and uc_pa and store the token from the reply. The second must also keep the screen open
 * until that reply arrives, and only then finish.
 */
package com.valnonia.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.valnonia.core.model.TextFlagPair;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Test
    public void postsTheAccountAndKeepsTheToken() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/user/login.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"token\":\"tok1\",\"userId\":\"42\"}}");
        UserLoginActivity login = Screens.open(Screens.link("UserLoginActivity", "{}"));
        ((TextView) login.findViewById(R.id.username_edt)).setText("13800000000");
        ((TextView) login.findViewById(R.id.pwd_edt)).setText("secret1");
        login.findViewById(R.id.user_login_btn).performClick();

        StandInServer.Request request = Screens.await("/api/user/login.json");
        assertEquals("13800000000", request.params.get("uc_ua"));
        assertEquals("secret1", request.params.get("uc_pa"));
        assertEquals("tok1", AppPreferences.getToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aPasswordFromTheNextStepSignsInBeforeTheScreenCloses() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/user/login.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"token\":\"tok5\",\"userId\":\"43\"}}");
        // The account is read from the stored passport_user_name, since this path has no typed
        // account.
        AppPreferences.setStringValue(RuntimeEnvironment.getApplication(), "passport_user_name", "13800000000");
        UserLoginActivity login = Screens.open(Screens.link("UserLoginActivity", "{}"));

        // Posting a TextFlagPair with the password makes the open login screen sign in with it.
        TextFlagPair password = new TextFlagPair();
        password.text = "secret5";
        EventBusUtils.post(password);
        // Right after the post the screen is still open, because it is waiting for the login
        // reply.
        assertFalse(login.isFinishing());

        StandInServer.Request request = Screens.await("/api/user/login.json");
        assertEquals("13800000000", request.params.get("uc_ua"));
        assertEquals("secret5", request.params.get("uc_pa"));
        assertEquals("tok5", AppPreferences.getToken(RuntimeEnvironment.getApplication()));
        // Only after the reply has arrived and the token is stored does the screen finish.
        assertTrue(login.isFinishing());
    }
}

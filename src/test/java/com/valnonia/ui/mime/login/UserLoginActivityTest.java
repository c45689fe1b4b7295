package com.valnonia.ui.mime.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** ui's login, opened as AppBaseActivity opens it (message 1000000), posting through the legacy factory. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Test
    public void logsInAndKeepsTheUser() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/user/login.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"token\":\"tok2\",\"userId\":\"77\"}}");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class)).setup().get();
        ((TextView) login.findViewById(R.id.username_edt)).setText("13900000000");
        ((TextView) login.findViewById(R.id.pwd_edt)).setText("secret2");
        login.findViewById(R.id.user_login_btn).performClick();

        StandInServer.Request request = Screens.await("/api/user/login.json");
        assertEquals("13900000000", request.params.get("uc_ua"));
        assertEquals("secret2", request.params.get("uc_pa"));
        assertEquals("tok2", AppPreferences.getToken(RuntimeEnvironment.getApplication()));
        assertEquals("77", AppPreferences.getUserId(RuntimeEnvironment.getApplication()));
    }
}

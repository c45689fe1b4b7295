package com.valnonia.store.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainBusinessAssistantActivityTest {

    @Test
    public void loadsTheUserThenTheAssistantInfoAndShowsTheSellerPage() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Application app = RuntimeEnvironment.getApplication();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        AppPreferences.setUserRole(app, UserTypeEnum.SELL.intValue());
        StandIn.respond("/api/user/getUserBaseInfo.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"stallsId\":\"77\"}}");
        StandIn.respond("/api/stalls/getBusinessAssistantInfo.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"certificationInfo\":{\"isSeller\":1}}}");

        MainBusinessAssistantActivity screen = Screens.open(Screens.link("MainBusinessAssistantActivity", "{}"));

        assertEquals("tok1", Screens.await("/api/user/getUserBaseInfo.json").params.get("uc_to"));
        assertEquals("tok1", Screens.await("/api/stalls/getBusinessAssistantInfo.json").params.get("uc_to"));
        assertEquals("77", AppPreferences.getStallId(app));
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("MyFragmentSellerNew"));
    }
}

/*
 * Drives the business assistant screen with Robolectric against the replies queued in StandIn.
 * After sign-in, it checks that the user info request and the assistant info request both carry
 * the token, and that the stall id from the user info ends up in AppPreferences. It then runs a
 * stop and restart, after which the user-type switch must be on screen and tappable. Finally, a
 * freshly opened assistant must hold the seller fragment.
 */
package com.valnonia.store.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.valnonia.core.utils.AppPreferences;
import com.valnonia.store.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainBusinessAssistantActivityTest {

    @Test
    public void loadsTheUserThenTheAssistantInfoAndShowsTheSellerPage() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Application app = RuntimeEnvironment.getApplication();
        // Signing in first sets the token tok1, which both later requests must carry as uc_to.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        // The stallsId 77 in this reply is what AppPreferences.getStallId must return afterwards.
        StandIn.respond("/api/user/getUserBaseInfo.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"stallsId\":\"77\"}}");
        StandIn.respond("/api/stalls/getBusinessAssistantInfo.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"certificationInfo\":{\"isSeller\":1}}}");

        // setup() runs create, start and resume in turn, so both loads begin here.
        ActivityController<MainBusinessAssistantActivity> buyer = Robolectric.buildActivity(MainBusinessAssistantActivity.class,
                Screens.link("MainBusinessAssistantActivity", "{}")).setup();

        assertEquals("tok1", Screens.await("/api/user/getUserBaseInfo.json").params.get("uc_to"));
        assertEquals("tok1", Screens.await("/api/stalls/getBusinessAssistantInfo.json").params.get("uc_to"));
        assertEquals("77", AppPreferences.getStallId(app));
        // The buyer's header drops a user that loads before it is shown; back from another screen, the page reloads the user onto it and its switch shows.
        StandIn.requests().clear();
        // The request log was cleared just before, so the await below can only match the reload
        // that this stop and restart cycle brings, not the first load.
        buyer.pause().stop().restart().start().resume();
        Screens.await("/api/stalls/getBusinessAssistantInfo.json");
        View change = buyer.get().findViewById(R.id.btn_change_user_type);
        assertTrue(Screens.onScreen(change));
        change.performClick();
        // Idling the main looper runs the work the click posted before the next screen is opened.
        ShadowLooper.idleMainLooper();

        StandIn.requests().clear();
        // A newly opened assistant is expected to keep the choice made by the tap and show the
        // fragment tagged MyFragmentSellerNew.
        MainBusinessAssistantActivity screen = Screens.open(Screens.link("MainBusinessAssistantActivity", "{}"));
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("MyFragmentSellerNew"));
        Screens.await("/api/stalls/getBusinessAssistantInfo.json");
    }
}

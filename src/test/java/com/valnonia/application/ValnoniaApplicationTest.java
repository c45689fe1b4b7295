/*
 * Checks three things set up when the Application starts, which Robolectric does before each test.
 * The start launches InitializeService, which fills the address cache that the area picker lists.
 * It also sets up the tracker that records each opened screen. Finally, it keeps UserHelper.user
 * in step with sign-in, a restored session and sign-out. The @Before step clears StandIn so that
 * no responses or requests carry over between tests.
 */
package com.valnonia.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melnotix.architecture.tracker.db.DBDaoHelp;
import com.melnotix.architecture.tracker.model.TrackerInfo;
import com.valnonia.R;
import com.valnonia.core.service.InitializeService;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.utils.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** What the program's start (the Application) sets up: the address cache, the tracker, the older screens' user. */
@RunWith(RobolectricTestRunner.class)
public class ValnoniaApplicationTest {

    @Before
    public void standIn() {
        StandIn.ensureStarted();
        StandIn.clear();
    }

    @Test
    public void theStartFillsTheAddressCacheThatTheAreaPickerLists() throws Exception {
        // The Application's start queued this service; Robolectric records it rather than running
        // it, so the test runs it itself below.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(InitializeService.class.getName(), started.getComponent().getClassName());
        // startCommand, with flags 0 and start id 1, runs the work that ends with the service
        // stopping itself.
        ServiceController<InitializeService> service = Robolectric.buildService(InitializeService.class, started).create().startCommand(0, 1);
        // Polls at most 100 times at 50 ms each, five seconds in all, for the service to stop
        // itself, because the work may finish off the test thread; on timeout the asserts below
        // decide the outcome.
        for (int i = 0; i < 100 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            Thread.sleep(50);
        }
        // The stored flag reports the cache as filled, which the picker below depends on.
        assertTrue(AppPreferences.getDbStatus(RuntimeEnvironment.getApplication()));
        Activity picker = Screens.open(Screens.link("AreaAddressActivity", "{}"));
        // The picker lists "湖北" from the filled cache.
        assertTrue(Screens.shows(picker.getWindow().getDecorView(), "湖北"));
    }

    @Test
    public void theStartSetsUpTheTrackerThatRecordsEachScreen() throws Exception {
        Screens.open(Screens.link("UserLoginActivity", "{}"));
        boolean recorded = false;
        // Each record names its page; opening the login screen must have added one for
        // "UserLoginActivity".
        for (TrackerInfo info : DBDaoHelp.getInstance(RuntimeEnvironment.getApplication()).queryAllTrackerInfo()) {
            recorded |= "UserLoginActivity".equals(info.getPage());
        }
        assertTrue(recorded);
    }

    @Test
    public void theOlderScreensUserFollowsTheSignInTheKeptSessionAndTheSignOut() throws Exception {
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok3\",\"userId\":\"42\",\"stallsId\":\"s5\"}");
        // Signing in fills the in-memory user with the token from the response.
        assertEquals("tok3", UserHelper.user.getToken());

        UserHelper.user = null; // a new process: nothing in memory, the session kept in the preferences
        // Running onCreate again acts as the next start, so the user must be rebuilt from the
        // preferences alone.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("tok3", UserHelper.user.getToken());
        assertEquals("42", UserHelper.user.getUserId());
        assertEquals("s5", UserHelper.user.getStallsId());
        // The login name is not in the response body given above; it is kept from the sign-in step
        // itself.
        assertEquals("13800000000", UserHelper.user.getLoginName());

        StandIn.respond("/api/user/loginOut.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity settings = Screens.open(Screens.link("SettingsActivity", "{}"));
        settings.findViewById(R.id.logout_btn).performClick();
        // Logout asks for confirmation first; the sign-out request follows the positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        Screens.await("/api/user/loginOut.json");
        // Once the sign-out response arrives, the in-memory user is cleared to null.
        assertNull(UserHelper.user);
    }
}

/*
 * Checks that the first pager page of several screens waits for its views before it acts. Signed
 * in, opening the invite screen, the order list with index 2, and the main screen on its My tab
 * must each send that page's first request with the stored token or the chosen index. Signed out,
 * the invite screen must start the login screen instead. Both tests clear what was set before, so
 * they do not depend on run order.
 */
package com.valnonia.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first pager page of these screens is shown before it is attached; it loads its list, or sends to the login, once its views exist. */
@RunWith(RobolectricTestRunner.class)
public class SignedInPagerListsTest {

    @Test
    public void theFirstPageLoadsItsListOnceItsViewsExist() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok8\",\"userId\":\"42\"}");

        Screens.open(Screens.link("InviteFriendsActivity", "{}"));
        // The token sent must be the one stored by the sign-in above, tok8, which shows the page
        // read the signed-in state.
        assertEquals("tok8", Screens.await("/interface/userContactCheck/queryContantCheckList.json").params.get("token"));

        Screens.open(Screens.link("ordeList", "{\"role\":\"0\",\"index\":\"2\"}"));
        // The link's index 2 must reach the order list request as or_os, so the first page used
        // its argument once created.
        assertEquals("2", Screens.await("/api/order/orderList.json").params.get("or_os"));

        // The main screen opened on its My tab (as the certification and open-store screens do) shows that page.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fromStatus", 3);
        // setup drives the activity through create, start and resume, so the My page is laid out
        // before the request is awaited.
        Robolectric.buildActivity(MainActivity.class, mine).setup();
        assertEquals("tok8", Screens.await("/api/user/getUserBaseInfo.json").params.get("uc_to"));
    }

    @Test
    public void signedOutTheFirstPageSendsToTheLoginOnceItsViewsExist() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.open(Screens.link("InviteFriendsActivity", "{}"));
        // Nothing is signed in after clear, so the first activity started must be the login link,
        // whose host names the screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("UserLoginActivity", next.getData().getHost());
    }
}

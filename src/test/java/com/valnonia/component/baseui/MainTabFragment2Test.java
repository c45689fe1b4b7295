/*
 * Checks that tapping the fourth tab of the home screen, the cart, with no token stored starts the
 * login route instead of showing the cart. The test starts the app through ProgramStartTest.start
 * and clicks the tab view at index 3 of the tab layout. It then reads the next started activity
 * from the Robolectric application shadow: the intent's data host names the login screen, and its
 * body parameter carries the tab to return to.
 */
package com.valnonia.component.baseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.valnonia.ProgramStartTest;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.userCenter.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTabFragment2Test {

    @Before
    public void standIn() {
        StandIn.ensureStarted();
        // Clearing before each test keeps what one test set up in StandIn from reaching the next,
        // so the cart tap meets a fresh state.
        StandIn.clear();
    }

    @Test
    public void theCartTabWithoutATokenOpensTheLoginRoute() throws Exception {
        Activity home = ProgramStartTest.start();
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.tab_layout);
        // The label at index 3 is checked before the click, so a reordered tab list fails here
        // rather than clicking the wrong tab.
        assertEquals("购物车", ProgramStartTest.tabNames(home).get(3));
        tabs.getChildAt(3).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("UserLoginActivity", next.getData().getHost());
        // after the login the main screen opens the tab (fromStatus 3 is the cart)
        assertTrue(next.getData().getQueryParameter("body").contains("\"fromStatus\":\"3\""));
        // Opening the intent shows that the route resolves to UserLoginActivity, not only that the
        // link names it.
        assertTrue(Screens.open(next) instanceof UserLoginActivity);
    }
}

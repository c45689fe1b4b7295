/*
 * Checks happy buy's home page. The CMS page reply holds two AppHomeTitleBar modules, and after
 * sign-in and the page request both titles must show inside the recycler list. The list must also
 * have been given a height, so it has room on the screen and is not squeezed out by the views
 * beside it.
 */
package com.valnonia.happybuy.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Happy buy's home page: the modules from the server are shown in its list, which has room on the screen beside the red dot. */
@RunWith(RobolectricTestRunner.class)
public class HappyBuyHomeActivityTest {

    @Test
    public void showsTheModulesOfThePage() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The content is a list of lists; both modules sit in the single inner list, so they
        // arrive as one group.
        StandIn.respond("/api/propCms/page.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"content\":[["
                + "{\"key\":\"AppHomeTitleBar\",\"id\":1,\"title\":[{\"text\":\"限时抢购\",\"linkUrl\":\"\"}]},"
                + "{\"key\":\"AppHomeTitleBar\",\"id\":2,\"title\":[{\"text\":\"每日特价\",\"linkUrl\":\"\"}]}]]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity home = Screens.open(Screens.link("HappyBuyHomeActivity", "{}"));
        Screens.await("/api/propCms/page.json");

        View list = home.findViewById(R.id.recycler_view);
        // Height above zero is checked first, since a list laid out at zero height could still
        // hold the texts in its children.
        assertTrue(list.getHeight() > 0);
        assertTrue(Screens.shows(list, "限时抢购") && Screens.shows(list, "每日特价"));
    }
}

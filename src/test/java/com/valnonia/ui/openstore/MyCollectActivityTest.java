/*
 * Opens the favourites screen through a router link carrying index 1, and checks that its pager
 * holds two pages and starts on the second.
 */
package com.valnonia.ui.openstore;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The favourites: goods and stalls tabs, the route's "index" picks the one shown first. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    @Test
    public void opensOnTheTabTheRouteNames() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        MyCollectActivity screen = Screens.open(Screens.link("MyCollectActivity", "{\"index\":\"1\"}"));

        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Index 1 from the link becomes the pager's current item, which is the second of its two
        // pages.
        assertEquals(1, pager.getCurrentItem());
    }
}

/*
 * Opens the school-buy goods screen with a status of "1". The test checks that its pager holds
 * both pages and starts on the one that status picks.
 */
package com.valnonia.ui.schoolbuy;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.ui.schoolbuy.activity.SchoolBuyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The school-buy goods: on sale and in the warehouse, the "status" parameter picking the page. */
@RunWith(RobolectricTestRunner.class)
public class SchoolBuyActivityTest {

    @Test
    public void opensOnThePageTheStatusNames() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Nothing routes to this screen; it is started as a class with the router's link.
        SchoolBuyActivity screen = Robolectric.buildActivity(SchoolBuyActivity.class,
                Screens.link("SchoolBuyActivity", "{\"status\":\"1\",\"getIsSupplyProxy\":\"1\"}")).setup().get();

        ViewPager pager = (ViewPager) screen.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // status "1" selects the second of the two pages, index 1.
        assertEquals(1, pager.getCurrentItem());
    }
}

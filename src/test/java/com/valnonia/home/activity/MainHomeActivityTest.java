/*
 * Checks that a home-page CMS reply drives the region rows: a canned cmsIndex reply holding one
 * NewYunMarketWidget module is set up before the program starts. The screen the start lands on
 * must be MainHomeActivity, and it must show both region names.
 */
package com.valnonia.home.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnonia.ProgramStartTest;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page's CMS modules: a regional-market module shows one row per region with its title. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest {

    @Test
    public void theRegionalMarketRowsShowTheirRegions() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Each region carries one empty marketList entry and its own marketColor, but the test
        // only looks at regionalName, so both names must appear somewhere under the decor view.
        StandIn.respond("/api/newIndex/cmsIndex.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":["
                + "{\"key\":\"NewYunMarketWidget\",\"id\":3,\"data\":{\"regionalList\":["
                + "{\"regionalId\":1,\"regionalName\":\"华东市场\",\"marketColor\":\"1\",\"marketList\":[{}]},"
                + "{\"regionalId\":2,\"regionalName\":\"华南市场\",\"marketColor\":\"2\",\"marketList\":[{}]}]}}]}");
        Activity home = ProgramStartTest.start();

        assertTrue(home instanceof MainHomeActivity);
        assertTrue(Screens.shows(home.getWindow().getDecorView(), "华东市场"));
        assertTrue(Screens.shows(home.getWindow().getDecorView(), "华南市场"));
    }
}

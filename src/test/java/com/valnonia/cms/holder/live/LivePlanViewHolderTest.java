/*
 * Starts the whole app with a canned cmsIndex reply that holds one ZbMiniChannelLive module of two
 * live shows, and checks the home page that the start ends on. It expects the home screen, its
 * data list size, the first show's title and viewing count, and an animated living icon.
 * ProgramStartTest.start returns the activity the start sequence stops at, and the first assertion
 * names it when that is not the home screen.
 */
package com.valnonia.cms.holder.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;

import com.valnonia.ProgramStartTest;
import com.valnonia.R;
import com.valnonia.home.activity.MainHomeActivity;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page's live module: one card per live show, its living icon animated. */
@RunWith(RobolectricTestRunner.class)
public class LivePlanViewHolderTest {

    @Test
    public void homePageShowsTheLiveShows() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The data is a list of modules. The live module's own data holds two
        // local_ZbMiniChannelLive entries, one with liveStatus 1 and one with liveStatus 2.
        StandIn.respond("/api/newIndex/cmsIndex.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":["
                + "{\"key\":\"ZbMiniChannelLive\",\"id\":3,\"data\":["
                + "{\"key\":\"local_ZbMiniChannelLive\",\"title\":\"春装直播\",\"description\":\"新款\",\"liveStatus\":1,\"viewingNum\":12,\"liveId\":\"l1\"},"
                + "{\"key\":\"local_ZbMiniChannelLive\",\"title\":\"鞋子回放\",\"description\":\"旧款\",\"liveStatus\":2,\"viewingNum\":30,\"liveId\":\"l2\"}]}]}");
        Activity home = ProgramStartTest.start();

        assertTrue("the start stopped at " + home, home instanceof MainHomeActivity);
        // Two entries are expected in the home page's data list for this reply.
        assertEquals(2, ((MainHomeActivity) home).getDataList().size());
        assertTrue(Screens.shows(home.getWindow().getDecorView(), "春装直播"));
        // "12观看" comes from the first show's viewingNum of 12.
        assertTrue(Screens.shows(home.getWindow().getDecorView(), "12观看"));
        // The first iv_living in the hierarchy must have an AnimationDrawable background, the
        // animated living icon.
        assertTrue(home.findViewById(R.id.iv_living).getBackground() instanceof AnimationDrawable);
    }
}

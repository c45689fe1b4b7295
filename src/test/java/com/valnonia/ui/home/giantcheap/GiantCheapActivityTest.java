/*
 * Checks the 巨划算 screen against merchList.json answers. One test expects both goods of the answer
 * to be laid out as rows of nonzero height, with the countdown given a real but bounded height.
 * The other expects switching to the right tab to request the coming goods with ad_ts 1 and to
 * show the 即将开始 tip.
 */
package com.valnonia.ui.home.giantcheap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 巨划算: the ongoing cheap goods are laid out one row each under the banner and the countdown. */
@RunWith(RobolectricTestRunner.class)
public class GiantCheapActivityTest {

    @Test
    public void showsTheCheapGoodsRows() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/cheap/merchList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"currentTime\":1000,\"endTime\":3601000,\"startTime\":500,\"currentPage\":1,\"totalSize\":2,\"promotionItems\":["
                + "{\"merchId\":\"m1\",\"topicId\":\"t1\",\"merchName\":\"真丝围巾\",\"price\":12.5,\"marketPrice\":30},"
                + "{\"merchId\":\"m2\",\"topicId\":\"t1\",\"merchName\":\"羊毛帽\",\"price\":20,\"marketPrice\":45}]}}");
        GiantCheapActivity screen = Screens.open(Screens.link("GiantCheapActivity", "{}"));
        Screens.await("/api/cheap/merchList.json");

        View timer = screen.findViewById(R.id.tv_time_left);
        // The countdown must be laid out with a height above 0 and below 200 px, and the message
        // reports the actual height.
        assertTrue("timer height " + timer.getHeight(), timer.getHeight() > 0 && timer.getHeight() < 200);
        ListView list = (ListView) screen.findViewById(R.id.listview);
        // getChildCount counts only the row views attached by layout, so 2 means both goods rows
        // were laid out.
        assertEquals(2, list.getChildCount());
        assertTrue(Screens.shows(list, "羊毛帽"));
        assertTrue("row heights " + list.getChildAt(0).getHeight() + "/" + list.getChildAt(1).getHeight(),
                list.getChildAt(0).getHeight() > 0 && list.getChildAt(1).getHeight() > 0);
    }

    @Test
    public void theComingTabLoadsTheComingGoods() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // No answer is registered here, so the request is served from whatever src/test/standin
        // holds for that path.
        GiantCheapActivity screen = Screens.open(Screens.link("GiantCheapActivity", "{}"));
        Screens.await("/api/cheap/merchList.json");
        // Clearing again makes the next await match only the request sent by the tab switch.
        StandIn.clear();

        screen.findViewById(R.id.radio_right).performClick();
        // The right tab must ask for the coming goods with ad_ts 1.
        assertEquals("1", Screens.await("/api/cheap/merchList.json").params.get("ad_ts"));
        assertTrue(Screens.shows(screen.findViewById(R.id.text_cheap_tip), "即将开始"));
    }
}

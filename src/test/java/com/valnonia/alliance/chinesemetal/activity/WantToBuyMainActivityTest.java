/*
 * Opens WantToBuyMainActivity with a navigation list passed in its link body, then checks the page
 * title and both tab names. It then taps the second tab and reads the link of the screen that tap
 * starts. That link names SpotTradingMainActivity and carries the same navigation list with the
 * tapped entry checked, and the current screen finishes.
 */
package com.valnonia.alliance.chinesemetal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The alliance's want-to-buy page under the alliance tab bar: another tab opens its page (the alliance's variant of it) with that tab checked. */
@RunWith(RobolectricTestRunner.class)
public class WantToBuyMainActivityTest {

    @Test
    public void showsTheTabBarAndSwitchesToTheSpotTradingPage() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Two tabs: Buy is checked and Spot is not. The link body holds this list as a JSON string
        // under operationContent, not as a nested object.
        String tabs = "{\"navigationList\":[{\"name\":\"Buy\",\"hrefUrl\":\"valnonia://WantToBuyActivity\",\"check\":true},"
                + "{\"name\":\"Spot\",\"hrefUrl\":\"valnonia://SpotTradingActivity\",\"check\":false}]}";
        Activity buy = Screens.open(Screens.link("WantToBuyMainActivity", new JSONObject().put("operationContent", tabs).toString()));
        Screens.await("/api/buying/list.json");

        List<String> texts = SpotTradingActivityTest.texts(buy.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("资源求购") && texts.contains("Buy") && texts.contains("Spot"));
        RecyclerView bar = (RecyclerView) buy.findViewById(R.id.recyclerView);
        // Adapter position 1 is the Spot tab, the second entry of navigationList.
        bar.findViewHolderForAdapterPosition(1).itemView.performClick();
        Uri spot = shadowOf(buy).getNextStartedActivity().getData();
        assertEquals("SpotTradingMainActivity", spot.getHost());
        // Two parses are needed: the body query parameter is a JSON object whose operationContent
        // is itself a JSON string.
        JSONObject body = new JSONObject(new JSONObject(spot.getQueryParameter("body")).getString("operationContent"));
        // Entry 1, Spot, now has check set to true.
        assertTrue(body.getJSONArray("navigationList").getJSONObject(1).getBoolean("check"));
        assertTrue(buy.isFinishing());
    }
}

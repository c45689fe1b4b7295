/*
 * Opens the hall by its link for activity A1 and checks both the pmInfoList requests it sends and
 * the texts it shows. openHall queues replies for activityInfo and pmInfoList, waits for both, and
 * idles the main looper so the views are bound. Before each action the tests clear the recorded
 * requests, so await returns the request that action caused. The sort parameter gs_so is absent at
 * first, becomes p_asc on the first price tap and p_desc on the second, and disappears again after
 * a pull to refresh.
 */
package com.valnonia.cms.clothingbatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnonia.R;

import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import server.StandInServer;

/** The group-sale hall (from the batch channel's running activities): titled by the topic, the activity's goods from the server, its categories, a goods card opening the goods, 价格 sorting the goods, a pull to refresh going back to the default sort. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceHallActivityTest {

    @Test
    public void showsTheActivitysGoodsUnderItsTopic() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Only the goods list gets a reply here; activityInfo is left unanswered.
        StandIn.respond("/api/groupSale/pmInfoList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"pmId\":3,\"pmName\":\"Down jacket\",\"count\":50,\"priceMin\":\"99\"}]}}");
        Activity hall = Screens.open(Screens.link("ConferenceHallActivity", "{\"activityId\":\"A1\",\"topicName\":\"Winter fair\"}"));

        StandInServer.Request request = Screens.await("/api/groupSale/pmInfoList.json");
        // The first goods request carries the activity id from the link in gs_ai and "1" in sy_pa.
        assertEquals("A1", request.params.get("gs_ai"));
        assertEquals("1", request.params.get("sy_pa"));
        List<String> texts = ShownTexts.of(hall);
        // The topic name comes from the link's topicName, and the third expected text is built
        // from the row's count of 50.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Winter fair", "Down jacket", "50件成团")));
    }

    @Test
    public void tappingAGoodsCardOpensTheGoods() throws Exception {
        Activity hall = openHall("{\"status\":2,\"name\":\"Winter fair\"}");

        View card = hall.findViewById(R.id.ll_content_confere_items);
        // A height above zero shows that the card was laid out before it is clicked.
        assertTrue(card.getHeight() > 0);
        card.performClick();
        Intent next = shadowOf(hall).getNextStartedActivity();
        // The goods screen opens through a link with host MerchDetailActivity, and its body JSON
        // holds pmId 3 as merchId "3".
        assertEquals("MerchDetailActivity", next.getData().getHost());
        assertTrue(next.getDataString(), next.getData().getQueryParameter("body").contains("\"merchId\":\"3\""));
    }

    @Test
    public void showsTheActivitysCategoriesAndSortsByPrice() throws Exception {
        // topicEndTime minus systemTime is 3600000 ms, one hour.
        Activity hall = openHall("{\"status\":2,\"name\":\"Winter fair\","
                + "\"proNum\":2,\"accessCount\":300,\"systemTime\":1000,\"topicEndTime\":3601000,\"desc\":\"Warm clothes\","
                + "\"cateInfos\":[{\"id\":5,\"name\":\"Coats\"},{\"id\":6,\"name\":\"Hats\"}]}");

        RecyclerView categories = (RecyclerView) hall.findViewById(R.id.rv_category);
        // One category row is created for each of the two cateInfos.
        assertEquals(2, categories.getChildCount());
        List<String> texts = ShownTexts.of(hall);
        // proNum 2 and accessCount 300 are expected to be shown as plain numbers, next to the desc
        // text.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Coats", "Hats", "2", "300", "Warm clothes")));
        View price = hall.findViewById(R.id.rl_price);
        assertTrue(Screens.onScreen(price));
        StandIn.requests().clear();
        price.performClick(); // from low to high
        Screens.await("/api/groupSale/pmInfoList.json");
        StandIn.requests().clear();
        price.performClick(); // from high to low
        StandInServer.Request sorted = Screens.await("/api/groupSale/pmInfoList.json");
        // The second tap reverses the order and starts again from page "1".
        assertEquals("p_desc", sorted.params.get("gs_so"));
        assertEquals("1", sorted.params.get("sy_pa"));
    }

    @Test
    public void aFirstTapOnPriceSortsFromLowToHigh() throws Exception {
        Activity hall = openHall("{\"status\":2,\"name\":\"Winter fair\",\"systemTime\":1000,\"topicEndTime\":3601000}");

        StandIn.requests().clear();
        Screens.tap(hall.findViewById(R.id.rl_price));
        assertEquals("p_asc", Screens.await("/api/groupSale/pmInfoList.json").params.get("gs_so"));
    }

    @Test
    public void aPullToRefreshAfterAPriceSortShowsTheDefaultSortChosen() throws Exception {
        Activity hall = openHall("{\"status\":2,\"name\":\"Winter fair\",\"systemTime\":1000,\"topicEndTime\":3601000}");
        View price = hall.findViewById(R.id.rl_price);
        StandIn.requests().clear();
        Screens.tap(price); // from low to high
        Screens.await("/api/groupSale/pmInfoList.json");

        StandIn.requests().clear();
        // A downward drag of 300 on the hall's list starts a refresh.
        Screens.pull(hall.findViewById(R.id.list_view_conference_hall), 300);
        // The refresh request sends no gs_so at all.
        assertEquals(null, Screens.await("/api/groupSale/pmInfoList.json").params.get("gs_so"));
        // The default sort tab is marked selected again.
        assertTrue(hall.findViewById(R.id.tv_comprehensive).isSelected());
        StandIn.requests().clear();
        Screens.tap(price); // from low to high again
        // After the reset, the price sort starts again from ascending instead of moving on to
        // descending.
        assertEquals("p_asc", Screens.await("/api/groupSale/pmInfoList.json").params.get("gs_so"));
    }

    /** The hall of activity A1 with the given activity info and two goods from the stand-in. */
    private static Activity openHall(String info) throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/groupSale/activityInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":" + info + "}");
        StandIn.respond("/api/groupSale/pmInfoList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"pmId\":3,\"pmName\":\"Down jacket\",\"count\":50,\"priceMin\":\"99\"},"
                + "{\"pmId\":4,\"pmName\":\"Wool coat\",\"count\":20,\"priceMin\":\"199\"}]}}");
        Activity hall = Screens.open(Screens.link("ConferenceHallActivity", "{\"activityId\":\"A1\",\"topicName\":\"Winter fair\"}"));
        // Waiting for both paths means the activity info and the first page have both been
        // requested before the views are read.
        Screens.await("/api/groupSale/activityInfo.json");
        Screens.await("/api/groupSale/pmInfoList.json");
        // Idling runs work the replies posted to the main thread, so the views show the data when
        // this returns.
        ShadowLooper.idleMainLooper();
        return hall;
    }
}

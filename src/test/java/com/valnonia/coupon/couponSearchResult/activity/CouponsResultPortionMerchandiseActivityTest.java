/*
 * Opens CouponsResultPortionMerchandiseActivity with a coupon id and a stall id and answers two
 * requests: the stall info and the coupon goods search. Both requests must carry the stall id 5 as
 * st_si, and the search must also carry the coupon id 74 as co_ci. The screen must show the
 * stall's name from the info response and the item's price with two decimals. Texts are read with
 * CouponsResultAllTerraceActivityTest.texts.
 */
package com.valnonia.coupon.couponSearchResult.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** Goods of a stall coupon limited to some goods: the stall above, the coupon's goods of that stall below. */
@RunWith(RobolectricTestRunner.class)
public class CouponsResultPortionMerchandiseActivityTest {

    @Test
    public void showsTheStallAndItsCouponGoods() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/stalls/stallsInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"stallName\":\"Stall A\",\"address\":\"Hall 3\"}}");
        StandIn.respond("/api/search/searchCouponMerchs.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"merchandises\":["
                + "{\"merchId\":\"301\",\"title\":\"Green tea\",\"price\":\"12\",\"hasStock\":\"1\"}]}}");
        Activity result = Screens.open(Screens.link("CouponsResultPortionMerchandiseActivity", "{\"couponID\":\"74\",\"couponDetail\":\"满¥100减¥20\",\"stallsId\":\"5\"}"));

        // The stall info request is awaited first; stallsId from the body becomes its st_si.
        assertEquals("5", Screens.await("/api/stalls/stallsInfo.json").params.get("st_si"));
        StandInServer.Request request = Screens.await("/api/search/searchCouponMerchs.json");
        assertEquals("74", request.params.get("co_ci"));
        assertEquals("5", request.params.get("st_si"));
        List<String> texts = CouponsResultAllTerraceActivityTest.texts(result.getWindow().getDecorView(), new ArrayList<String>());
        // Stall A comes from the stall info response, and 12.00 comes from the goods search.
        assertTrue(texts.toString(), texts.contains("Stall A") && texts.contains("12.00"));
    }
}

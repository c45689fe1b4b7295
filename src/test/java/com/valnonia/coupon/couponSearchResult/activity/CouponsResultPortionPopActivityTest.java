/*
 * Opens CouponsResultPortionPopActivity for coupon 72, answers its stall request with one stall,
 * and checks the request params, the rule line built from couponDetail and the stall row.
 */
package com.valnonia.coupon.couponSearchResult.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The stalls a coupon applies to, with the coupon's rule above them. */
@RunWith(RobolectricTestRunner.class)
public class CouponsResultPortionPopActivityTest {

    @Test
    public void listsTheStallsOfTheCoupon() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/coupon/getStallMerchandiseByCoupon.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"couponStallDtos\":["
                + "{\"stallId\":\"5\",\"stallName\":\"Stall A\",\"mainBusiness\":\"Tea\",\"address\":\"Hall 3\"}]}}");
        Activity pops = Screens.open(Screens.link("CouponsResultPortionPopActivity", "{\"couponID\":\"72\",\"couponDetail\":\"满¥100减¥20\"}"));

        StandInServer.Request request = Screens.await("/api/coupon/getStallMerchandiseByCoupon.json");
        // co_ci carries couponID 72, and sy_pa asks for page 1.
        assertEquals("72", request.params.get("co_ci"));
        assertEquals("1", request.params.get("sy_pa"));
        // The header is the fixed prefix 以下档口支持 (the stalls below support) followed by
        // couponDetail unchanged, here 满¥100减¥20.
        assertEquals("以下档口支持满¥100减¥20", ((TextView) pops.findViewById(R.id.tv_full_subtract)).getText().toString());
        List<String> texts = CouponsResultAllTerraceActivityTest.texts(pops.getWindow().getDecorView(), new ArrayList<String>());
        // The stallName from couponStallDtos is shown in the list.
        assertTrue(texts.toString(), texts.contains("Stall A"));
    }
}

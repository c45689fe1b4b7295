/*
 * Opens the goods detail for goods m1, whose only sku is priced 1250, and checks two things: the
 * detail request names m1 under me_mi, and the start-buy price shows that one price as both the
 * low and the high end of its range.
 */
package com.valnonia.newv.merchDetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older goods detail (newv; no route names it), opened by its class with the router's link body: goods with one sku. */
@RunWith(RobolectricTestRunner.class)
public class MerchDetailActivityTest {

    @Test
    public void goodsWithOneSkuShowTheirOwnPriceAtBothEnds() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/merchandise/merchDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"productId\":\"m1\",\"merchName\":\"Linen shirt\",\"batchType\":2,\"unit\":\"件\",\"minBuy\":3,"
                + "\"merchAttributes\":[{\"productId\":\"s1\",\"productPrice\":1250,\"mainAttr\":\"red\",\"secondAttr\":\"M\",\"stock\":9}]}}");
        // The link body is built as the router builds it. setClass then makes the intent explicit,
        // so Robolectric starts this class without having to resolve the link.
        Intent link = Screens.link("MerchDetailActivity", "{\"merchId\":\"m1\"}").setClass(RuntimeEnvironment.getApplication(), MerchDetailActivity.class);
        MerchDetailActivity screen = Robolectric.buildActivity(MerchDetailActivity.class, link).setup().get();

        assertEquals("m1", Screens.await("/api/merchandise/merchDetail.json").params.get("me_mi"));
        // The sku's 1250 is printed with two decimals as ¥1250.00, and with one sku both sides of
        // the dash are that same price.
        assertEquals("¥1250.00 - ¥1250.00", ((TextView) screen.findViewById(R.id.start_buy_price)).getText().toString());
    }
}

package com.valnonia.merchdetail.merchdetail;

import static org.junit.Assert.assertEquals;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The goods detail screen: the goods of the given merchId, with its name as title. */
@RunWith(RobolectricTestRunner.class)
public class MerchDetailActivityTest {

    @Test
    public void showsTheGoodsName() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/merchandisenew/merdetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"merchName\":\"Wool coat\",\"merchDescription\":\"Warm\",\"imgURLs\":[],\"stallsId\":\"7\"}}");
        MerchDetailActivity detail = Screens.open(Screens.link("MerchDetailActivity", "{\"merchId\":\"m100\"}"));

        StandInServer.Request request = Screens.await("/api/merchandisenew/merdetail.json");
        assertEquals("m100", request.params.get("me_mi"));
        assertEquals("Wool coat", detail.topView.mercheTitle.getText().toString());
    }
}

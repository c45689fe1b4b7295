/*
 * Builds MsgServiceActivity directly through Robolectric, whose setup takes it through create,
 * start, resume and visible, with one indicator report served by StandIn. It then checks that the
 * shown texts include the screen's title and the report's name and unit. It reuses the
 * package-private texts walker from SpotTradingActivityTest.
 */
package com.valnonia.alliance.chinesemetal.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The alliance's information service: the market indicators the server reports. */
@RunWith(RobolectricTestRunner.class)
public class MsgServiceActivityTest {

    @Test
    public void listsTheReportedIndicators() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // One report with two entries in xList and two in dataList, the same length.
        StandIn.respond("/api/indicatorManager.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"reportList\":["
                + "{\"indicatorName\":\"Copper index\",\"unit\":\"yuan/t\",\"typeText\":\"Daily\",\"xList\":[\"12-13\",\"12-14\"],\"dataList\":[\"68000\",\"68250\"]}]}}");
        // nothing routes to this screen: it is opened by its class
        Activity service = Robolectric.buildActivity(MsgServiceActivity.class).setup().get();

        Screens.await("/api/indicatorManager.json");
        List<String> texts = SpotTradingActivityTest.texts(service.getWindow().getDecorView(), new ArrayList<String>());
        // "信息服务" is the screen's title; the name and unit come from the report.
        assertTrue(texts.toString(), texts.contains("信息服务") && texts.contains("Copper index") && texts.contains("yuan/t"));
    }
}

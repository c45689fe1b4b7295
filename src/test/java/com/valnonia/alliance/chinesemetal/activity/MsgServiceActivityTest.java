/*
 * Robolectric tests that open the information-service screen against a stub server answering
 * /api/indicatorManager.json, wait for that request, then check what the screen shows. One test
 * reads the texts of the whole view tree for the title and the reported indicator. The other draws
 * the chart and reads the text the canvas recorded.
 */
package com.valnonia.alliance.chinesemetal.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valnonia.R;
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
        // Without a yList in the reply, only the title, indicator name and unit texts are checked
        // below.
        StandIn.respond("/api/indicatorManager.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"reportList\":["
                + "{\"indicatorName\":\"Copper index\",\"unit\":\"yuan/t\",\"typeText\":\"Daily\",\"xList\":[\"12-13\",\"12-14\"],\"dataList\":[\"68000\",\"68250\"]}]}}");
        // nothing routes to this screen: it is opened by its class
        Activity service = Robolectric.buildActivity(MsgServiceActivity.class).setup().get();

        // The asserts run only after the screen has sent this request.
        Screens.await("/api/indicatorManager.json");
        List<String> texts = SpotTradingActivityTest.texts(service.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("信息服务") && texts.contains("Copper index") && texts.contains("yuan/t"));
    }

    @Test
    public void chartsAReportOnItsValueScale() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // yList spans 67000 to 69000 while both data points, 68100 and 68250, lie between them, so
        // the bound labels asserted below can only come from yList.
        StandIn.respond("/api/indicatorManager.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"reportList\":["
                + "{\"indicatorName\":\"Copper index\",\"unit\":\"yuan/t\",\"typeText\":\"Daily\",\"xList\":[\"12-13\",\"12-14\"],"
                + "\"yList\":[\"67000\",\"68000\",\"69000\"],\"dataList\":[\"68100\",\"68250\"]}]}}");
        Activity service = Robolectric.buildActivity(MsgServiceActivity.class).setup().get();

        Screens.await("/api/indicatorManager.json");
        View chart = service.findViewById(R.id.ccv);
        // Bitmap.createBitmap rejects a zero width or height, which a view that was never measured
        // can report, so each side is at least 1 pixel.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(chart.getWidth(), 1), Math.max(chart.getHeight(), 1), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        List<String> labels = new ArrayList<String>();
        // The Robolectric shadow canvas records each drawText call, so collecting those texts
        // yields the chart labels without reading pixels.
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            labels.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        assertTrue(labels.toString(), labels.contains("69000") && labels.contains("67000"));
    }
}

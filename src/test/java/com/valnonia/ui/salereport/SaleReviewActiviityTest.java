/*
 * Builds SaleReviewActiviity from its link and reads the per-customer price report and chart that
 * it requests, answered by JSON registered under their API paths. Values are read out of three
 * included items, view_top_1 to view_top_3, by child id. The chart's scale is read back from the
 * text that a Robolectric canvas records while the list's foot view draws.
 */
package com.valnonia.ui.salereport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.ui.salereport.activity.SaleReviewActiviity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The price per customer: today's, the week's and the month's, with their change; an error shows zeros; a chart of days without sales keeps its scale. */
@RunWith(RobolectricTestRunner.class)
public class SaleReviewActiviityTest {

    private static final String PATH = "/api/business/getGuestUnitPriceReport.json";

    @Test
    public void showsThePricesPerCustomer() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Today's 12345 must show as 1.23万: 12345 / 10000 = 1.2345, shown to two decimals.
        // Increases also get two decimals and a plus sign only when positive, so -3 gives -3.00
        // and 5 gives +5.00.
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"today\":{\"saleVolume\":12345,\"increase\":-3},"
                + "\"last7days\":{\"saleVolume\":80,\"increase\":0},\"month\":{\"saleVolume\":900,\"increase\":5}}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok2\",\"userId\":\"42\"}");
        // MainSaleRepotActivity starts it through the route, which the store generation holds; started as a class.
        SaleReviewActiviity screen = open();
        assertEquals("tok2", Screens.await(PATH).params.get("uc_to"));
        assertEquals("1.23万", text(screen, R.id.view_top_1, R.id.txt_value));
        assertEquals("-3.00", text(screen, R.id.view_top_1, R.id.txt_value_2));
        assertEquals("+5.00", text(screen, R.id.view_top_3, R.id.txt_value_2));
    }

    @Test
    public void anErrorShowsZerosAndTheMessage() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // A status of 0 is a failure: its errorMsg is toasted and the value fields fall back to
        // 0.00.
        StandIn.respond(PATH, "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\"}");
        SaleReviewActiviity failed = open();
        Screens.await(PATH);
        assertTrue(ShadowToast.showedToast("busy"));
        assertEquals("0.00", text(failed, R.id.view_top_2, R.id.txt_value));
    }

    @Test
    public void aDayWithoutSalesStillGivesTheChartAScale() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Every day has averageSale 0, so the maximum is zero; the scale must still come out as
        // five marks stepping by one.
        StandIn.respond("/api/business/getGuestUnitPriceChart.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"type\":2,"
                + "\"saleList\":[{\"averageSale\":0,\"dateTime\":\"8\"},{\"averageSale\":0,\"dateTime\":\"9\"}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok2\",\"userId\":\"42\"}");
        SaleReviewActiviity screen = open();
        Screens.await("/api/business/getGuestUnitPriceChart.json");

        // The scale under the bars, as the list draws it: five marks from 0.
        Canvas canvas = new Canvas();
        // Draws the foot view onto a canvas with no bitmap. The shadow keeps each drawText call in
        // order, and the loop joins them with spaces.
        screen.findViewById(R.id.list_view).findViewById(R.id.sale_review_foot).draw(canvas);
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) marks.append(shadowOf(canvas).getDrawnTextEvent(i).text).append(' ');
        assertEquals("0 1 2 3 4 ", marks.toString());
    }

    private static SaleReviewActiviity open() throws Exception {
        return Robolectric.buildActivity(SaleReviewActiviity.class, Screens.link("SaleReviewActiviity", "{}")).setup().get();
    }

    /**
     * The value ids repeat in each included item, so the item is found first and the id is looked
     * up inside it.
     */
    private static String text(SaleReviewActiviity screen, int item, int id) {
        View view = screen.findViewById(item);
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

package com.valnonia.ui.salereport;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.ui.salereport.activity.SaleTraceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The sales report: best and worst sellers of the last days, a period tab asking again. */
@RunWith(RobolectricTestRunner.class)
public class SaleTraceActivityTest {

    private static final String PATH = "/api/business/prodSalesCount.json";

    @Test
    public void listsTheSellersAndAsksForAnotherPeriod() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"array\":["
                + "{\"productCname\":\"Tea\",\"totalSaleNum\":5,\"totalSaleAmount\":50}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok3\",\"userId\":\"42\"}");
        // MainSaleRepotActivity starts it through the route, which the store generation holds; started as a class.
        SaleTraceActivity screen = Robolectric.buildActivity(SaleTraceActivity.class, Screens.link("SaleTraceActivity", "{}")).setup().get();

        StandInServer.Request request = Screens.await(PATH);
        // The first request covers the last seven days (dayOffset -7) with sortBy 0.
        assertEquals("-7", request.params.get("dayOffset"));
        assertEquals("0", request.params.get("sortBy"));
        ListView sold = (ListView) screen.findViewById(R.id.lv_selled);
        assertEquals(1, sold.getAdapter().getCount());
        View row = sold.getAdapter().getView(0, null, sold);
        assertEquals("Tea", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // totalSaleAmount 50 is shown to two places as "50.00".
        assertEquals("50.00", ((TextView) row.findViewById(R.id.tv_total)).getText().toString());

        // Clearing the recorded requests makes the next await match only the request the month tab
        // sends, not the first one with -7.
        StandIn.requests().clear();
        screen.findViewById(R.id.tv_sell_month1).performClick();
        // The month tab asks again on the same path with dayOffset -30.
        assertEquals("-30", Screens.await(PATH).params.get("dayOffset"));
    }
}

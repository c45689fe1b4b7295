package com.valnonia.store.salesanalysis;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.store.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/** 客单价 (the store's price per customer, route SaleReviewActiviity): its 其它 page asks for a range of days and shows its start, which the date picker changes. */
@RunWith(RobolectricTestRunner.class)
public class SaleReviewActiviityTest {

    private static final String CHART = "/api/business/getGuestUnitPriceChart.json";

    @Test
    public void westOfUtcTheRangeEndsTodayAndAPickedStartStaysTheDayPicked() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // As many hours west of UTC as UTC is into its day (at most 12; in its first hour UTC itself), so that it is the same day here as there.
        int hours = Math.min(12, Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY));
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-" + hours + ":00"));
        try {
            StandIn.ensureStarted();
            StandIn.clear();
            StandIn.respond(CHART, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"type\":2,"
                    + "\"saleList\":[{\"averageSale\":3,\"dateTime\":\"8\"},{\"averageSale\":4,\"dateTime\":\"9\"}]}}");
            Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok2\",\"userId\":\"42\"}");
            Activity screen = Screens.open(Screens.link("SaleReviewActiviity", "{}"));
            Screens.await(CHART);
            StandIn.requests().clear();
            Screens.tap(((ViewGroup) screen.findViewById(R.id.tab)).getChildAt(3));
            StandInServer.Request range = Screens.await(CHART);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            screen.getWindow().getDecorView().draw(new Canvas()); // the pager slides to the page as the screen is drawn

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar weekAgo = Calendar.getInstance();
            weekAgo.add(Calendar.DATE, -6);
            assertEquals(format.format(weekAgo.getTime()), range.params.get("s_t"));
            assertEquals(format.format(Calendar.getInstance().getTime()), range.params.get("e_t"));
            TextView start = shownStart(screen.findViewById(R.id.view_pager));
            assertEquals(format.format(weekAgo.getTime()), start.getText().toString());

            Screens.tap(start);
            Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok));
            assertEquals(format.format(weekAgo.getTime()), start.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static TextView shownStart(View pager) {
        for (int i = 0; i < ((ViewGroup) pager).getChildCount(); i++) {
            View start = ((ViewGroup) pager).getChildAt(i).findViewById(R.id.txt_start);
            if (start.isShown()) return (TextView) start;
        }
        throw new AssertionError("no date picker shown");
    }
}

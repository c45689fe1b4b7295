/*
 * Exercises the settlement query. Opened as a class with a signed-in user, the screen asks
 * settlementOrderListByOrderTime for yesterday's date and shows that date in txt_date. It shows
 * three totals, each with a detail button that is enabled only when its amount is above zero. A
 * settled button opens the day's order list. Two tests move the default time zone west of UTC to
 * check that yesterday is counted in local time. That covers both the day shown and asked for, and
 * the first row of the month list with the time it links to.
 */
package com.valnonia.ui.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.ui.settle.activity.SettleAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import server.StandInServer;

/** The settlement query: yesterday's totals (all, settled, waiting), each opening its orders when there is money. */
@RunWith(RobolectricTestRunner.class)
public class SettleAccountActivityTest {

    private static final String PATH = "/api/settle/settlementOrderListByOrderTime.json";

    @Test
    public void showsTheDaysTotalsAndOpensTheSettledOrders() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Only the settled amount is above zero. waitSettleAmount 0 is what leaves the waiting
        // card's button disabled.
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
                + "\"needSettleTotalAmount\":120,\"hasSettleAmount\":120,\"waitSettleAmount\":0}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok6\",\"userId\":\"42\"}");
        // The route SettleAccountActivity belongs to the store generation; this one is started as a class.
        SettleAccountActivity screen = Robolectric.buildActivity(SettleAccountActivity.class, Screens.link("SettleAccountActivity", "{}")).setup().get();

        StandInServer.Request request = Screens.await(PATH);
        assertEquals("tok6", request.params.get("uc_to"));
        // The date the screen shows is the exact string sent as o_t.
        assertEquals(text(screen.findViewById(R.id.txt_date)), request.params.get("o_t"));
        View settled = screen.findViewById(R.id.view_settled);
        assertEquals("已结算", text(settled.findViewById(R.id.txt_label)));
        assertEquals("120.00", text(settled.findViewById(R.id.txt_money_acount)));
        assertFalse(screen.findViewById(R.id.view_to_settled).findViewById(R.id.btn_view_detail).isEnabled());

        settled.findViewById(R.id.btn_view_detail).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("SettleOrderDetailActivity", next.getData().getHost());
        // The settled card's detail link carries type "1" in its body.
        assertTrue(next.getDataString(), next.getData().getQueryParameter("body").contains("\"type\":\"1\""));
    }

    @Test
    public void westOfUtcTheDayShownAndAskedForIsYesterday() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok6\",\"userId\":\"42\"}");
        long now = System.currentTimeMillis();
        // A zone west of UTC where the date is still the one in UTC (half of today's UTC hours behind).
        TimeZone west = new SimpleTimeZone((int) -(now % (24L * 60 * 60 * 1000) / 2), "west");
        TimeZone zone = TimeZone.getDefault();
        // The default zone is process-wide, so the old one is saved and restored in finally for
        // the tests that follow.
        TimeZone.setDefault(west);
        try {
            SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd");
            // yesterday is formatted in the west zone, which is now the default the screen sees.
            String yesterday = local.format(new Date(now - 24L * 60 * 60 * 1000));
            SettleAccountActivity screen = Robolectric.buildActivity(SettleAccountActivity.class, Screens.link("SettleAccountActivity", "{}")).setup().get();

            assertEquals(yesterday, Screens.await(PATH).params.get("o_t"));
            assertEquals(yesterday, text(screen.findViewById(R.id.txt_date)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void westOfUtcTheMonthListsYesterdayFirstAndOpensThatDay() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok6\",\"userId\":\"42\"}");
        long now = System.currentTimeMillis();
        TimeZone west = new SimpleTimeZone((int) -(now % (24L * 60 * 60 * 1000) / 2), "west");
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(west);
        try {
            String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(now - 24L * 60 * 60 * 1000));
            // utc.parse(yesterday) gives that date's UTC midnight in milliseconds, the value the
            // row's link is expected to carry as time.
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            // visible() attaches the window, so the list lays out its rows and getChildAt(0)
            // returns the first one.
            SettleAccountActivity screen = Robolectric.buildActivity(SettleAccountActivity.class, Screens.link("SettleAccountActivity", "{}")).setup().visible().get();

            Screens.tap(screen.findViewById(R.id.txt_settle_day));
            ListView days = (ListView) screen.findViewById(R.id.list_view);
            View first = days.getChildAt(0);
            assertEquals(yesterday, text(first));
            // performItemClick passes the row, position 0 and its id, as a tap on that row would.
            days.performItemClick(first, 0, days.getItemIdAtPosition(0));
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertTrue(next.getDataString(), next.getData().getQueryParameter("body").contains("\"time\":\"" + utc.parse(yesterday).getTime() + "\""));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}

/*
 * Drives the settlement screens of a signed-in user against the StandIn server. Each test
 * registers canned JSON for a settlement path, opens the screen from its router link and waits
 * with Screens.await until that request was answered and laid out. It then reads rows back out of
 * the RecyclerView one position at a time, scrolling each into place and idling the main looper so
 * its view holder exists. One test moves the default time zone west of UTC to check the day the
 * screen asks for and shows. Another checks that reaching the end of the days list asks for page
 * 2.
 */
package com.valnonia.store.settle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.store.settle.day.SettleDateFragment;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;
import symelin.XRecyclerView;

/** 结算金额查询 (business assistant → 结算): a day's orders with their settlement, the settlement days of a range. */
@RunWith(RobolectricTestRunner.class)
public class SettleAccountActivityTest {

    /**
     * Start of a successful answer envelope. Each body appends its data object and closes this
     * outer brace itself, which is why the bodies below end in doubled closing braces.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    /**
     * Runs before every test: the server is started, the previous test's answers, requests and
     * singletons are dropped, and a user is signed in so the settlement requests go out as that
     * user.
     */
    @Before
    public void signIn() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
    }

    @Test
    public void aDaysSettledOrdersShowWhenTheyWereSettled() throws Exception {
        // Both orders have settleStatus 2 and a settleTime; the test expects the row to show only
        // the date of settleTime, with dots between its parts.
        StandIn.respond("/api/settle/settlementOrderListByOrderTime.json", OK + "{\"needSettleTotalAmount\":30,\"hasSettleAmount\":30,\"list\":["
                + "{\"orderId\":\"501\",\"code\":\"C501\",\"sumMoney\":\"10\",\"totalCount\":\"1\",\"settleStatus\":2,\"settleTime\":1509537600000,\"settleAmount\":10},"
                + "{\"orderId\":\"502\",\"code\":\"C502\",\"sumMoney\":\"20\",\"totalCount\":\"2\",\"settleStatus\":2,\"settleTime\":1509624000000,\"settleAmount\":20}]}}");

        Activity screen = Screens.open(Screens.link("SettleAccountActivity", "{}"));
        Screens.await("/api/settle/settlementOrderListByOrderTime.json");

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycle_list_view);
        TextView settleTime = null;
        // Scrolling a position in and idling the looper binds its view holder. The loop ends at
        // the first row that has a txt_settle_time field, so rows without one are passed over.
        for (int i = 0; settleTime == null; i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            settleTime = (TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_settle_time);
        }
        assertEquals("结算时间:2017.11.01", settleTime.getText().toString());
    }

    @Test
    public void theSettlementDaysOfTheRangeShowWithTheirAmounts() throws Exception {
        StandIn.respond("/api/settle/settlementOrder.json", OK + "{\"totalSettle\":30,\"orderList\":["
                + "{\"orderPayDate\":\"2017-11-01\",\"week\":\"星期三\",\"settleAmount\":10},"
                + "{\"orderPayDate\":\"2017-11-02\",\"week\":\"星期四\",\"settleAmount\":20}]}}");

        Activity screen = Screens.open(Screens.link("SettleAccountActivity", "{}"));
        // Clicking txt_settle_day switches to the settlement days, and that switch sends the
        // settlementOrder.json request awaited next.
        screen.findViewById(R.id.txt_settle_day).performClick();
        Screens.await("/api/settle/settlementOrder.json");

        // The lookup is scoped to settle_content because the order list's RecyclerView uses the
        // same recycle_list_view id.
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.settle_content).findViewById(R.id.recycle_list_view);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Only rows with a txt_day field are collected, so header or footer rows add nothing.
            // The amount is expected with two decimals and 元, e.g. settleAmount 10 shows as
            // 10.00元.
            if (row.findViewById(R.id.txt_day) != null) {
                days.add(((TextView) row.findViewById(R.id.txt_day)).getText() + " " + ((TextView) row.findViewById(R.id.txt_money)).getText());
            }
        }
        assertEquals(Arrays.asList("2017-11-01 星期三 10.00元", "2017-11-02 星期四 20.00元"), days);
    }
    @Test
    public void westOfUtcTheDayAskedForIsTheDayShown() throws Exception {
        // The JVM default zone is saved so finally can put it back; without that, later tests in
        // the same JVM would run in New York time.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Yesterday by the UTC calendar. Integer division by 86400000 ms truncates now to the
            // start of today's UTC day, and one day is taken off. The format is also pinned to
            // UTC, so the expected value does not follow the New York default set above.
            String yesterday = utc.format(new Date((System.currentTimeMillis() / 86400000L - 1) * 86400000L));

            FragmentActivity screen = (FragmentActivity) Screens.open(Screens.link("SettleAccountActivity", "{}"));
            // The day asked for travels as the o_t parameter. Both the request and the date label
            // must carry that UTC day even though the default zone lags UTC.
            assertEquals(yesterday, Screens.await("/api/settle/settlementOrderListByOrderTime.json").params.get("o_t"));
            View dayPage = null;
            // Picks the SettleDateFragment out of the activity's fragments; if several are
            // attached, the last one in the list wins.
            for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                if (page instanceof SettleDateFragment) dayPage = page.getView();
            }
            assertEquals(yesterday, ((TextView) dayPage.findViewById(R.id.txt_date)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aQuickOrderBeforeAnOrderWithGoodsShowsAllRows() throws Exception {
        // The first order is a quick order without details; the second has one goods line with
        // price 10 and buyNum 2. Both rows must still be listed.
        StandIn.respond("/api/settle/settlementOrderListByOrderTime.json", OK + "{\"needSettleTotalAmount\":30,\"list\":["
                + "{\"orderId\":\"601\",\"code\":\"C601\",\"isQuickOrder\":1,\"sumMoney\":\"10\",\"totalCount\":\"1\"},"
                + "{\"orderId\":\"602\",\"code\":\"C602\",\"sumMoney\":\"20\",\"totalCount\":\"2\",\"details\":[{\"merchName\":\"T恤\",\"products\":[{\"price\":10,\"buyNum\":2}]}]}]}}");

        // The detail screen is opened directly, with type and time carried in the link's body
        // JSON.
        Activity screen = Screens.open(Screens.link("SettleOrderDetailActivity", "{\"type\":\"0\",\"time\":\"1509494400000\"}"));
        Screens.await("/api/settle/settlementOrderListByOrderTime.json");

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycle_list_view);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View code = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_order_code);
            // Only rows holding txt_order_code count, so goods rows between orders are skipped.
            // The result must be exactly C601 then C602.
            if (code != null) codes.add(((TextView) code).getText().toString());
        }
        assertEquals(Arrays.asList("C601", "C602"), codes);
    }

    @Test
    public void scrollingToTheEndOfTheSettlementDaysAsksForTheNextPage() throws Exception {
        StringBuilder days = new StringBuilder();
        // Builds ten day objects, zero-padding single digits: i = 1 gives 2017-11-01, and i = 10
        // gives 2017-11-10 with no padding. A comma goes before every entry but the first.
        for (int i = 1; i <= 10; i++) {
            days.append(i > 1 ? "," : "").append("{\"orderPayDate\":\"2017-11-").append(i < 10 ? "0" : "").append(i)
                    .append("\",\"week\":\"星期三\",\"settleAmount\":10}");
        }
        StandIn.respond("/api/settle/settlementOrder.json", OK + "{\"totalSettle\":100,\"orderList\":[" + days + "]}}");

        FragmentActivity screen = (FragmentActivity) Screens.open(Screens.link("SettleAccountActivity", "{}"));
        screen.findViewById(R.id.txt_settle_day).performClick();
        // The first load of the days must ask for page 1.
        assertEquals("1", Screens.await("/api/settle/settlementOrder.json").params.get("page"));
        // Lets the list lay out its ten rows before the last position is scrolled to.
        ShadowLooper.idleMainLooper();

        XRecyclerView list = (XRecyclerView) screen.findViewById(R.id.settle_content).findViewById(R.id.recycle_list_view);
        // Clearing the recorded requests makes the next await match only a new request, not the
        // page-1 request still in the list.
        StandIn.requests().clear();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        // scrollToPosition does not go through a drag, so the idle scroll state is reported to the
        // XRecyclerView by hand; the test expects that to request page 2.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        StandInServer.Request next = Screens.await("/api/settle/settlementOrder.json");
        assertEquals("2", next.params.get("page"));
    }
}

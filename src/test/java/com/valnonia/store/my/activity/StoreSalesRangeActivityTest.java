/*
 * Exercises the sales range screen's start-date picker with real touch sequences on its wheels.
 * Each test signs in, lets the first report load, opens the picker from tv_start_time, turns
 * wheels through the drag helpers and confirms. The shown date and the p_st of the next REPORT
 * request are compared with a Calendar moved the same way. The second test relies on the day being
 * clamped when a 31st moves into February.
 */
package com.valnonia.store.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.widgets.circlewheelview.normal.WheelViewNormal;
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

import server.StandInServer;

/** 销售范围 (the sales report's range): a date opens the bottom date picker, and its confirm shows the chosen date and asks the report for it. */
@RunWith(RobolectricTestRunner.class)
public class StoreSalesRangeActivityTest {

    /**
     * Path of the report request; each confirmed date is expected to send a new one, read back
     * through Screens.await.
     */
    private static final String REPORT = "/api/stalls/getSalesScopeReport.json";

    @Test
    public void theStartDatePickerOpensWholeAndItsConfirmShowsTheChosenDate() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok6\",\"userId\":\"42\"}");
        StandIn.respond(REPORT, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":[{\"cityName\":\"武汉\",\"orderCount\":3,\"buyerCount\":2}]}}");
        Activity screen = Screens.open(Screens.link("StoreSalesRangeActivity", "{}"));
        Screens.await(REPORT);
        // Clearing after the first report leaves only the request sent by the confirm for the
        // await below.
        StandIn.requests().clear();
        TextView start = (TextView) screen.findViewById(R.id.tv_start_time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar chosen = Calendar.getInstance();
        // The expected date starts from the screen's own start date, so the test holds whatever
        // the default is; one row down on the year wheel is expected to mean one year back, as in
        // add(YEAR, -1).
        chosen.setTime(format.parse(start.getText().toString()));
        chosen.add(Calendar.YEAR, -1);

        Screens.tap(start);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Cancel, confirm, month and day must all be on screen, so the dialog has to open whole,
        // not cut off.
        for (int id : new int[]{R.id.alert_cancle, R.id.alert_ok, R.id.month, R.id.day}) {
            assertTrue(Screens.onScreen(picker.findViewById(id)));
        }
        dragOneRowDown(picker.findViewById(R.id.year));
        Screens.tap(picker.findViewById(R.id.alert_ok));

        // The label and the request's p_st must both show the year-earlier date in yyyy-MM-dd.
        assertEquals(format.format(chosen.getTime()), start.getText().toString());
        StandInServer.Request report = Screens.await(REPORT);
        assertEquals(format.format(chosen.getTime()), report.params.get("p_st"));
    }

    @Test
    public void aStartOnThe31stMovedToFebruaryAsksForTheLastDayOfFebruary() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok6\",\"userId\":\"42\"}");
        StandIn.respond(REPORT, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":[{\"cityName\":\"武汉\",\"orderCount\":3,\"buyerCount\":2}]}}");
        Activity screen = Screens.open(Screens.link("StoreSalesRangeActivity", "{}"));
        Screens.await(REPORT);
        TextView start = (TextView) screen.findViewById(R.id.tv_start_time);
        // The day is set to 1 before the month is set to FEBRUARY, so a start on a 30th or 31st
        // cannot roll the lenient Calendar over into March.
        Calendar february = Calendar.getInstance();
        february.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start.getText().toString()));
        february.add(Calendar.YEAR, -1);
        february.set(Calendar.DAY_OF_MONTH, 1);
        february.set(Calendar.MONTH, Calendar.FEBRUARY);

        Screens.tap(start);
        Dialog picker = ShadowDialog.getLatestDialog();
        dragOneRowDown(picker.findViewById(R.id.year));
        WheelViewNormal month = (WheelViewNormal) picker.findViewById(R.id.month), day = (WheelViewNormal) picker.findViewById(R.id.day);
        // Up to 12 drags down take the month wheel to item 0, taken as January; the bound ends the
        // loop if the wheel stops moving.
        for (int i = 0; i < 12 && month.getCurrentItem() > 0; i++) dragOneRowDown(month);
        // Up to 31 drags up take the day wheel to index 30, the 31st, with index 0 being the 1st.
        for (int i = 0; i < 31 && day.getCurrentItem() < 30; i++) drag(day, -1);
        Screens.tap(picker.findViewById(R.id.alert_ok));
        // The label must read that year with -01-31, which shows both wheels reached their ends.
        assertEquals(february.get(Calendar.YEAR) + "-01-31", start.getText().toString());
        Screens.await(REPORT); // the report for January 31 reaches the stand-in before the next choice
        // Only the request sent after the February choice is left for the final await.
        StandIn.requests().clear();

        Screens.tap(start);
        // One row up on the month wheel moves January to February while the day wheel still holds
        // 31.
        drag(ShadowDialog.getLatestDialog().findViewById(R.id.month), -1);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok));

        // p_st must end on February's last day for that year; getActualMaximum gives 28, or 29 in
        // a leap year, so a picker that kept 31 or rolled into March fails.
        assertEquals(february.get(Calendar.YEAR) + "-02-" + february.getActualMaximum(Calendar.DAY_OF_MONTH), Screens.await(REPORT).params.get("p_st"));
    }

    /** A finger's drag of one row down on a wheel (to the row above), through its window. */
    private static void dragOneRowDown(View wheel) {
        drag(wheel, 1);
    }

    /** A finger's drag of one row on a wheel, down (1, to the row above) or up (-1, to the row below), through its window. */
    private static void drag(View wheel, int rows) {
        // The wheel must be on screen first, or the computed touch point would miss it.
        assertTrue(Screens.onScreen(wheel));
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // x and y aim at the wheel's centre in window coordinates, and a row is a third of the
        // wheel's height; for a wheel 300 pixels high, rows=1 moves the finger 100 pixels down and
        // rows=-1 moves it 100 pixels up.
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f, row = wheel.getHeight() / 3f;
        long now = SystemClock.uptimeMillis();
        // Events go in at the root view, so they pass through the dialog's normal dispatch down to
        // the wheel, as a finger's would.
        View window = wheel.getRootView();
        // Down, move and up share one down time, with the move and up at +100 and +200 ms, giving
        // the wheel a timed drag to settle on.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y + rows * row, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y + rows * row, 0));
        // Idling runs the wheel's posted scrolling so getCurrentItem reflects the drag before the
        // next step.
        ShadowLooper.idleMainLooper();
    }
}

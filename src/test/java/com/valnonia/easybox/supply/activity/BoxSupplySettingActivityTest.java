/*
 * One test opens the replenishment settings with two weekday rows: day 1 on at 09:00 and day 3 off
 * at 10:00. It checks their labels, then taps the switch of the only row that is on, which must
 * not send updateRechargedInfo. Finally it taps the second row's switch, which must send a save
 * with ti_sw 2.
 */
package com.valnonia.easybox.supply.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.valnonia.easybox.R;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The replenishment settings (from the box home page): the weekday times from the server; the last time on cannot be switched off, another one is switched on and saved. */
@RunWith(RobolectricTestRunner.class)
public class BoxSupplySettingActivityTest {

    private static final String SAVE = "/api/easybox/updateRechargedInfo.json";

    @Test
    public void showsTheTimesKeepsOneOnAndSavesASwitch() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/easybox/rechargedSetInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"timeSet\":0,\"rows\":["
                + "{\"day\":1,\"isOn\":1,\"time\":\"09:00\"},{\"day\":3,\"isOn\":0,\"time\":\"10:00\"}]}}");
        StandIn.respond(SAVE, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity screen = Screens.open(Screens.link("BoxSupplySettingActivity", "{}"));

        Screens.await("/api/easybox/rechargedSetInfo.json");
        List<String> texts = ShownTexts.of(screen);
        // Days 1 and 3 appear as their weekday labels beside their times.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("星期一", "09:00", "星期三", "10:00", "未设置")));

        // Rows are read by position inside setting_view in reply order, so child 0 is day 1 (on)
        // and child 1 is day 3 (off).
        ViewGroup rows = (ViewGroup) screen.findViewById(R.id.setting_view);
        rows.getChildAt(0).findViewById(R.id.time_switch).performClick();
        // The sleep and idle give any wrongly sent save time to arrive before the check that none
        // did.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.path.equals(SAVE)));

        rows.getChildAt(1).findViewById(R.id.time_switch).performClick();
        // Switching on day 3 sends ti_sw 2; this test checks only that value, not the days or
        // times sent with it.
        assertEquals("2", Screens.await(SAVE).params.get("ti_sw"));
    }
}

package com.valnonia.easybox.supply.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.easybox.R;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import server.StandInServer;

/** The replenishment plan: today's planned boxes from the server, a plan's detail, and completing a plan. */
@RunWith(RobolectricTestRunner.class)
public class SupplyPlanActivityTest {

    private static final String DAY = "/api/easybox/queryDayForReInfo.json";
    /**
     * Robolectric's application, used to read the link of the next activity the screen starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
    }

    @Test
    public void listsTodaysPlannedBoxesAndOpensAPlan() throws Exception {
        StandIn.respond("/api/easybox/reOrderSetInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rechargedFeeTatol\":80}}");
        StandIn.respond(DAY, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":[{\"boxId\":9,\"boxCode\":\"BX-9\",\"status\":1,\"rechargedId\":66}]}}");
        Activity screen = Screens.open(Screens.link("SupplyPlanActivity", "{}"));

        StandInServer.Request request = Screens.await(DAY);
        // re_da must be today's date, formatted yyyy-MM-dd from the device clock and default zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), request.params.get("re_da"));
        List<String> texts = ShownTexts.of(screen);
        // status 1 appears as its state label beside the box code.
        assertTrue(texts.toString(), texts.contains("BX-9") && texts.contains("待补货"));

        screen.findViewById(R.id.button_apply_detail).performClick();
        Uri plan = shadowOf(app).getNextStartedActivity().getData();
        assertEquals("SupplyPlanDetailActivity", plan.getHost());
        assertEquals("66", new JSONObject(plan.getQueryParameter("body")).getString("rechargedId"));
    }

    @Test
    public void aPlannedReplenishmentIsCompletedFromItsDetail() throws Exception {
        // A status 2 plan with an empty rows array; the complete button is pressed without any
        // goods listed.
        StandIn.respond("/api/easybox/rechargedDetailData.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"status\":2,\"rows\":[]}}");
        StandIn.respond("/api/easybox/completeReplenishment.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":\"\"}");
        Activity detail = Screens.open(Screens.link("SupplyPlanDetailActivity", "{\"rechargedId\":\"66\",\"boxIds\":\"9\"}"));
        Screens.await("/api/easybox/rechargedDetailData.json");

        detail.findViewById(R.id.button_complete).performClick();
        assertEquals("66", Screens.await("/api/easybox/completeReplenishment.json").params.get("re_id"));
        // A status 1 reply to the completion closes the detail.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void applyManTakesAFingerTapOnAChosenPlan() throws Exception {
        StandIn.respond("/api/easybox/reOrderSetInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rechargedFeeTatol\":80}}");
        // Two plans, rechargedId 66 and 67, so the assign link must carry the checked row's id
        // rather than any row's.
        StandIn.respond(DAY, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"boxId\":9,\"boxCode\":\"BX-9\",\"status\":1,\"rechargedId\":66},{\"boxId\":10,\"boxCode\":\"BX-10\",\"status\":1,\"rechargedId\":67}]}}");
        Activity screen = Screens.open(Screens.link("SupplyPlanActivity", "{}"));
        Screens.await(DAY);

        Screens.tap(shown(screen.getWindow().getDecorView(), "编辑"));
        // The first check mark belongs to BX-9, rechargedId 66.
        Screens.tap(screen.findViewById(R.id.check));
        Screens.tap(screen.findViewById(R.id.button_apply_man));
        Uri man = shadowOf(app).getNextStartedActivity().getData();
        assertEquals("SupplySelectManActivity", man.getHost());
        // The body of the person-picking link carries the checked plan's rechargedId.
        assertEquals("66", new JSONObject(man.getQueryParameter("body")).getString("rechargedId"));
    }

    /**
     * Searches depth-first from view and returns the first shown TextView whose text equals text,
     * or null when none does. Unlike UnsalableActivityTest's helper, it only finds the view and
     * leaves pressing it to the caller.
     */
    private static View shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        // The loop condition is true only for view groups, so a leaf view that does not match ends
        // its branch at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}

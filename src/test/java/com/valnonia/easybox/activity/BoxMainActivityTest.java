/*
 * Clears server state before each test. The first test signs in, checks how the home totals are
 * formatted, and checks that the apply-replenishment entry resolves to SupplyApplyActivity. The
 * second checks that no request is sent without a login, and that an expired-login reply clears
 * the token and opens the login screen.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valnonia.core.utils.AppPreferences;
import com.valnonia.easybox.R;
import com.valnonia.easybox.supply.activity.SupplyApplyActivity;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** The box home page: the store's box totals from the server, its entries; no request without a login, and an expired login. */
@RunWith(RobolectricTestRunner.class)
public class BoxMainActivityTest {

    private static final String PATH = "/api/easybox/indexData.json";
    /**
     * Launches in this file are read from the application's shadow, not the activity's, so this
     * screen starts them through the application context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        StandIn.ensureStarted();
        StandIn.clear();
    }

    @Test
    public void showsTheTotalsAndOpensTheReplenishmentApplies() throws Exception {
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"sellFeeYesterday\":12.5,"
                + "\"sellFeeHis\":1000,\"boxFeeTotal\":300,\"warningBoxesCounts\":2,\"zzUserCounts\":3}}");
        BoxMainActivity screen = Screens.open(Screens.link("BoxMainActivity", "{}"));

        assertEquals("t1", Screens.await(PATH).params.get("uc_to"));
        // 12.5 is shown as 12.50, 1000 as ¥1,000.00 with a thousands separator, and the counts 2
        // and 3 are placed into their sentences.
        assertEquals("12.50", ((TextView) screen.findViewById(R.id.tv_yesterday_sales)).getText().toString());
        assertEquals("累计销售 ¥1,000.00", ((TextView) screen.findViewById(R.id.tv_grand_total)).getText().toString());
        assertEquals("2个箱子预警", ((TextView) screen.findViewById(R.id.tv_warning_txt)).getText().toString());
        assertEquals("已有3名店员", ((TextView) screen.findViewById(R.id.tv_clerk_txt)).getText().toString());

        screen.findViewById(R.id.rl_apply_replenishment).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The intent is resolved through the package manager and compared by class name, so it
        // passes whether the screen started it by class or by link.
        assertEquals(SupplyApplyActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    @Test
    public void sendsNothingWithoutALoginAndAnExpiredLoginOpensTheLogin() throws Exception {
        Screens.open(Screens.link("BoxMainActivity", "{}"));
        // The pause and the looper idle let a wrongly sent request be recorded before the test
        // checks that none was.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(StandIn.requests().isEmpty());

        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"old\",\"userId\":\"42\"}");
        StandIn.respond(PATH, "{\"status\":\"0\",\"errorCode\":\"9009\",\"errorMsg\":\"expired\",\"data\":null}");
        // A task with BoxMainActivity on top is placed in the activity manager's shadow, and
        // earlier started activities are cleared, so the next started activity read below comes
        // from the expired reply.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, BoxMainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        shadowOf(app).clearNextStartedActivities();
        Screens.open(Screens.link("BoxMainActivity", "{}"));

        Screens.await(PATH);
        // After the expired reply, the stored token has been cleared and the login link has been
        // started.
        assertEquals("", AppPreferences.getToken(app));
        assertEquals("UserLoginActivity", shadowOf(app).getNextStartedActivity().getData().getHost());
    }
}

/*
 * One test opens the sales-line screen with set_sales 5 in the link and checks that the field is
 * prefilled. It then tries 0 and 12. The zero must be stopped on the screen with a toast and must
 * send no setSellLine request. The 12 must be sent as qr_xl and close the screen.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.easybox.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The warning sales line (from the unsalable goods): prefilled from set_sales; a line of 0 is refused before any request, a valid one is saved. */
@RunWith(RobolectricTestRunner.class)
public class SettingEarlyWarnSalesActivityTest {

    private static final String PATH = "/api/easybox/setSellLine.json";

    @Test
    public void refusesANonPositiveLineAndSavesAValidOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity screen = Screens.open(Screens.link("SettingEarlyWarnSalesActivity", "{\"set_sales\":\"5\"}"));
        EditText sales = (EditText) screen.findViewById(R.id.ed_sales);
        assertEquals("5", sales.getText().toString());

        // 0 lies just below the lower end of the range named in the toast, so it is the largest
        // value that must be refused.
        sales.setText("0");
        screen.findViewById(R.id.bt_save).performClick();
        assertEquals("请输入合理预警值 1~9999999", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valnonia.R.id.tv_view)).getText().toString());
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.path.equals(PATH)));

        sales.setText("12");
        screen.findViewById(R.id.bt_save).performClick();
        // The typed text is sent unchanged as qr_xl, and a status 1 reply closes the screen.
        assertEquals("12", Screens.await(PATH).params.get("qr_xl"));
        assertTrue(screen.isFinishing());
    }
}

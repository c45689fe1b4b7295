/*
 * Checks the business-adviser screen. With a signed-in user it asks saleRelatively once and fills
 * the today and seven-day cards from the reply. The month card stays at zero when the reply lacks
 * it, and the screen scrolls to that card. The report row opens the sales report. Without a login
 * the screen sends nothing; with a login, a status "0" reply becomes a toast.
 */
package com.valnonia.ui.salereport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.ui.salereport.activity.MainSaleRepotActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The business adviser: today's, the week's and the month's sales with their change, scrolled to in turn, and its three reports. */
@RunWith(RobolectricTestRunner.class)
public class MainSaleRepotActivityTest {

    private static final String PATH = "/api/business/saleRelatively.json";

    @Before
    public void setUp() {
        StandIn.ensureStarted();
        StandIn.clear();
    }

    /**
     * Each call builds a fresh activity through create, start and resume, so the screen's request
     * fires during setup.
     */
    private static MainSaleRepotActivity open() throws Exception {
        // No route leads to this generation's screen; it is started as a class with the router's link.
        return Robolectric.buildActivity(MainSaleRepotActivity.class, Screens.link("MainSaleRepotActivity", "{}")).setup().get();
    }

    @Test
    public void showsTheSalesAndOpensTheSalesReport() throws Exception {
        // The reply has no month entry, so the third card keeps showing 0.00.
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
                + "\"today\":{\"saleVolume\":5625,\"increase\":365},\"last7days\":{\"saleVolume\":256,\"increase\":-123}}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\"}");
        MainSaleRepotActivity screen = open();

        // uc_to is the token from the sign-in above. Signing in must come before open, since the
        // request goes out while the screen is being set up.
        assertEquals("tok4", Screens.await(PATH).params.get("uc_to"));
        assertEquals("5625.00", text(screen, R.id.tv_frist_content));
        // Amounts get two places and an explicit sign: increase 365 becomes "+365.00" after the 昨日
        // label, and -123 becomes "-123.00" after 环比.
        assertEquals("昨日 +365.00", text(screen, R.id.tv_frist_bottom));
        assertEquals("环比 -123.00", text(screen, R.id.tv_secend_bottom));
        assertEquals("0.00", text(screen, R.id.tv_threed_content));
        View month = screen.findViewById(R.id.tv_threed_titel); // the month's card, scrolled to below the others
        assertTrue(Screens.scrolledTo(month));

        Screens.tap(screen.findViewById(R.id.rl_sale_report));
        assertEquals("SaleTraceActivity", shadowOf(screen).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void asksOnlyWithALoginAndShowsTheServersError() throws Exception {
        // This open comes before any sign-in. Idling the main looper lets posted work run, and
        // still no request has been recorded.
        open();
        ShadowLooper.idleMainLooper();
        assertTrue(StandIn.requests().toString(), StandIn.requests().isEmpty());

        StandIn.respond(PATH, "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\"}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\"}");
        // This second open follows the sign-in, so the request is sent this time and its errorMsg
        // becomes the toast.
        open();
        Screens.await(PATH);
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
    }

    private static String text(MainSaleRepotActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

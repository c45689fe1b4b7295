/*
 * Builds the curtain workshop's home directly after signing in. The index call is stubbed with a
 * collection point and one style, and the cart count call is stubbed to return 120. The test
 * checks the order of calls: the count request uses the point id returned by the index. It also
 * checks that the point's name is kept in AppPreferences, that the name, the styles heading and
 * the style are shown, and that the count is capped in its badge. Clicking the unmachined row must
 * start the screen named by the link host.
 */
package com.valnonia.curtain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.curtain.activity.CurtainHomeActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The curtain workshop's home: the collection point, chosen styles and the count of unmachined curtains from the server. */
@RunWith(RobolectricTestRunner.class)
public class CurtainHomeActivityTest {

    /**
     * The standard success envelope up to "data":. Each stubbed body appends its data object and
     * one extra closing brace to close the envelope.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void showsThePointTheStylesAndTheCount() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/curtain/indexData.json", OK + "{\"goodsPlaceId\":9,\"merchantId\":4,\"goodsPlaceName\":\"Point A\",\"telnumber\":13800001234,"
                + "\"curtainList\":[{\"styleId\":1,\"styleName\":\"Roman\"}]}}");
        StandIn.respond("/api/curtainCart/getCartNum.json", OK + "{\"num\":120}}");
        Activity home = Robolectric.buildActivity(CurtainHomeActivity.class).setup().get();
        Screens.await("/api/curtain/indexData.json");
        // gl_id 9 is the goodsPlaceId from the index response, so the count request can only be
        // sent after the index has arrived.
        assertEquals("9", Screens.await("/api/curtainCart/getCartNum.json").params.get("gl_id"));
        // The point's name is stored in preferences as well as shown.
        assertEquals("Point A", AppPreferences.getCollectionName(home));
        assertTrue(Screens.shows(home.getWindow().getDecorView(), "Point A"));
        assertTrue(Screens.shows(home.getWindow().getDecorView(), "精选加工样式"));
        assertTrue(Screens.shows(home.getWindow().getDecorView(), "Roman"));
        // A count of 120 is shown as 99+.
        assertEquals("99+", ((TextView) home.findViewById(R.id.tv_no_maching_number)).getText().toString());

        home.findViewById(R.id.rl_no_machining).performClick();
        // Screens are started by link, and the host names the target activity.
        assertEquals("NoMachiningListActivity", shadowOf(home).getNextStartedActivity().getData().getHost());
    }
}

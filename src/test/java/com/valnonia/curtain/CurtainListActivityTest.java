/*
 * Starts at the workshop's home, follows its "more" row to the style list, and adds a style to the
 * unmachined list. Data flows from screen to screen: the home's merchantId is sent when the styles
 * are listed, and its goodsPlaceId is sent when a style is added. The add request uses the style
 * list's own curtainStyleId, not the home's styleId. Success is shown as a plain toast.
 */
package com.valnonia.curtain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.valnonia.curtain.activity.CurtainHomeActivity;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The chosen curtain styles of the workshop; "+" puts a style into the unmachined list. */
@RunWith(RobolectricTestRunner.class)
public class CurtainListActivityTest {

    /**
     * Success envelope prefix. Each body appends its data object plus a closing brace.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void listsTheStylesAndAddsOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // The workshop's home keeps the server's collection point and converter; its "more" opens the styles.
        StandIn.respond("/api/curtain/indexData.json", OK + "{\"goodsPlaceId\":9,\"merchantId\":4,\"goodsPlaceName\":\"Point A\",\"telnumber\":13800001234,"
                + "\"curtainList\":[{\"styleId\":1,\"styleName\":\"Roman\"},{\"styleId\":2,\"styleName\":\"Sheer\"}]}}");
        // The home is built directly and is still resumed when the next screen is opened, so its
        // started intent can be read afterwards.
        Activity home = Robolectric.buildActivity(CurtainHomeActivity.class).setup().get();
        Screens.await("/api/curtain/indexData.json");
        View more = home.findViewById(R.id.rl_more);
        // onScreen is checked before clicking so the test fails if the row is laid out out of
        // view.
        assertTrue(Screens.onScreen(more));
        more.performClick();

        // Both stubs are registered before the style screen is opened. The started intent only
        // runs inside Screens.open, so its requests find them in place.
        StandIn.respond("/api/curtain/curtainStyleList.json", OK + "{\"total\":2,\"rows\":[{\"curtainStyleId\":21,\"curtainStyleName\":\"Roman\"},"
                + "{\"curtainStyleId\":22,\"curtainStyleName\":\"Sheer\"}]}}");
        StandIn.respond("/api/curtainCart/addCurtainCart.json", OK + "{}}");
        Activity styles = Screens.open(shadowOf(home).getNextStartedActivity());
        StandInServer.Request request = Screens.await("/api/curtain/curtainStyleList.json");
        // me_id 4 is the merchantId from the home's index response.
        assertEquals("4", request.params.get("me_id"));
        assertTrue(Screens.shows(styles.getWindow().getDecorView(), "Roman"));
        assertTrue(Screens.shows(styles.getWindow().getDecorView(), "精选加工样式"));

        // findViewById returns the first "+" in the layout, which belongs to the first row, Roman.
        View add = styles.findViewById(R.id.iv_jia);
        assertTrue(Screens.onScreen(add));
        add.performClick();
        StandInServer.Request added = Screens.await("/api/curtainCart/addCurtainCart.json");
        // cs_id 21 is the curtainStyleId from the style list, not the home's styleId 1. gl_id 9 is
        // the collection point that the home loaded.
        assertEquals("21", added.params.get("cs_id"));
        assertEquals("9", added.params.get("gl_id"));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Two tests open the unsold-goods screen for box b1 and check the rows built from zxBoxDetail.
 * Each then enters editing by the visible text, taps the first add button, finishes, and reads the
 * return order sent to addThOrder. The click helper finds the edit and finish controls by the text
 * they show. The second test gives two entries of productId 6, with serialIds 61 and 62, to check
 * that only the tapped entry, 61, is sent.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.StandInServer;

/** A box's unsold goods (from the unsalable list): the goods from the server; edited counts are sent as a return order. */
@RunWith(RobolectricTestRunner.class)
public class UnsalableActivityTest {

    @Test
    public void showsTheGoodsAndSendsTheEditedCounts() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/easybox/zxBoxDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"details\":["
                + "{\"counts\":4,\"serialId\":61,\"productId\":6,\"sevenSellCounts\":\"0\",\"productName\":\"Mug\",\"price\":5,\"unitName\":\"个\"}]}}");
        StandIn.respond("/api/easybox/addThOrder.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity screen = Screens.open(Screens.link("UnsalableActivity", "{\"box_id\":\"b1\"}"));

        assertEquals("b1", Screens.await("/api/easybox/zxBoxDetail.json").params.get("bo_id"));
        // sevenSellCounts shows after its label, price 5 shows as ¥5.00 followed by the unit, and
        // counts 4 shows as x 4.
        assertTrue(ShownTexts.of(screen).toString(), ShownTexts.of(screen).containsAll(Arrays.asList("Mug", "7日销量 0", "¥5.00/个", "x 4")));

        // The search starts at the decor view so that it covers both the title bar and the
        // content.
        click(screen.getWindow().getDecorView(), "编辑");
        Screens.tap(screen.findViewById(EasyBoxResources.IdResources.iv_add));
        click(screen.getWindow().getDecorView(), "完成");
        StandInServer.Request order = Screens.await("/api/easybox/addThOrder.json");
        assertEquals("b1", order.params.get("bo_id"));
        // pr_in is checked as raw JSON text: it must contain serialId 61 and a count of 1
        // somewhere in the string.
        assertTrue(order.params.get("pr_in"), order.params.get("pr_in").matches(".*\"serialId\":61.*") && order.params.get("pr_in").matches(".*\"count\":1.*"));
    }

    @Test
    public void twoEntriesOfOneProductSendOnlyTheEditedOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/easybox/zxBoxDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"details\":["
                + "{\"counts\":4,\"serialId\":61,\"productId\":6,\"sevenSellCounts\":\"0\",\"productName\":\"Mug\",\"price\":5,\"unitName\":\"个\"},"
                + "{\"counts\":2,\"serialId\":62,\"productId\":6,\"sevenSellCounts\":\"0\",\"productName\":\"Mug\",\"price\":50,\"unitName\":\"箱\"}]}}");
        StandIn.respond("/api/easybox/addThOrder.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity screen = Screens.open(Screens.link("UnsalableActivity", "{\"box_id\":\"b1\"}"));
        Screens.await("/api/easybox/zxBoxDetail.json");

        click(screen.getWindow().getDecorView(), "编辑");
        Screens.tap(screen.findViewById(EasyBoxResources.IdResources.iv_add));
        click(screen.getWindow().getDecorView(), "完成");
        JSONArray changes = new JSONArray(Screens.await("/api/easybox/addThOrder.json").params.get("pr_in"));
        // Here pr_in is parsed, so the number of changes can be checked: exactly one, for the
        // tapped entry.
        assertEquals(changes.toString(), 1, changes.length());
        assertEquals(61, changes.getJSONObject(0).getLong("serialId"));
        assertEquals(1, changes.getJSONObject(0).getLong("count"));
    }

    /**
     * Searches depth-first from view for a shown TextView whose text equals text, clicks the first
     * match, and returns performClick's result; it returns false when nothing matches.
     */
    private static boolean click(View view, String text) {
        // A hidden match is passed over and the search goes on, so a shown control with the same
        // text later in the tree is still reached.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view.performClick();
        if (view instanceof ViewGroup) {
            // The loop stops at the first child whose search reports true. A match whose
            // performClick returns false, because it has no listener, lets the search continue to
            // later siblings.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}

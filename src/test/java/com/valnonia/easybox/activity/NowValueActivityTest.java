/*
 * Two tests open the goods-value screen for box 31 and feed it goods rows. Each switches the
 * screen into editing, taps one add button, presses the title bar's finish text, and reads the
 * order sent to addThOrder. The order's pr_in parameter is a JSON array of changes, each with
 * serialId, count and type. The second test gives two rows with the same productId but different
 * serialIds, to check that a change is keyed by the edited row's serialId so only that row is
 * ordered.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.easybox.R;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import server.StandInServer;

/** A box's goods value (from the box detail): the goods from the server; editing counts and finishing orders the added goods for the box. */
@RunWith(RobolectricTestRunner.class)
public class NowValueActivityTest {

    @Test
    public void showsTheGoodsAndOrdersTheAddedCount() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/easybox/boxGoodsFeeData.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"goodsFee\":45,"
                + "\"details\":[{\"productId\":4,\"serialId\":5,\"counts\":3,\"productName\":\"Cola\",\"price\":2.5,\"unitName\":\"can\"}]}}");
        StandIn.respond("/api/easybox/addThOrder.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        NowValueActivity screen = Screens.open(Screens.link("NowValueActivity", "{\"box_id\":\"31\",\"box_code\":\"BX-1\"}"));

        assertEquals("31", Screens.await("/api/easybox/boxGoodsFeeData.json").params.get("bo_id"));
        List<String> texts = ShownTexts.of(screen);
        // Amounts show with two decimals: goodsFee 45 as ¥45.00, and price 2.5 with unit can as
        // ¥2.50/can. counts 3 shows as x 3.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("¥45.00", "Cola", "¥2.50/can", "x 3")));

        // findViewById with R.drawable.box_edit relies on the edit view carrying that drawable id
        // as its view id.
        screen.findViewById(R.drawable.box_edit).performClick();
        // Idling the looper lets the switch into edit mode draw the add buttons before one is
        // tapped.
        ShadowLooper.idleMainLooper();
        // findViewById returns the first iv_add in the tree, which belongs to the first row,
        // serialId 5.
        Screens.tap(screen.findViewById(R.id.iv_add));
        // The finish control is matched by its text among the title bar's right-side children,
        // because no id for it is used here.
        ViewGroup right = (ViewGroup) screen.titleBar.getRightView();
        for (int i = 0; i < right.getChildCount(); i++) {
            View child = right.getChildAt(i);
            if (child instanceof TextView && "完成".equals(((TextView) child).getText().toString())) child.performClick();
        }
        StandInServer.Request order = Screens.await("/api/easybox/addThOrder.json");
        assertEquals("31", order.params.get("bo_id"));
        // One tap on add yields a single change for serialId 5 with count 1; type is expected to
        // be 1 for it.
        JSONObject change = new JSONArray(order.params.get("pr_in")).getJSONObject(0);
        assertEquals(5, change.getLong("serialId"));
        assertEquals(1, change.getLong("count"));
        assertEquals(1, change.getInt("type"));
    }

    @Test
    public void twoUnitsOfOneProductOrderOnlyTheEditedRow() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/easybox/boxGoodsFeeData.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"goodsFee\":45,\"details\":["
                + "{\"productId\":4,\"serialId\":5,\"counts\":3,\"productName\":\"Cola\",\"price\":2.5,\"unitName\":\"can\"},"
                + "{\"productId\":4,\"serialId\":6,\"counts\":1,\"productName\":\"Cola\",\"price\":15,\"unitName\":\"box\"}]}}");
        StandIn.respond("/api/easybox/addThOrder.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        NowValueActivity screen = Screens.open(Screens.link("NowValueActivity", "{\"box_id\":\"31\",\"box_code\":\"BX-1\"}"));
        Screens.await("/api/easybox/boxGoodsFeeData.json");

        screen.findViewById(R.drawable.box_edit).performClick();
        ShadowLooper.idleMainLooper();
        Screens.tap(screen.findViewById(R.id.iv_add));
        ViewGroup right = (ViewGroup) screen.titleBar.getRightView();
        for (int i = 0; i < right.getChildCount(); i++) {
            View child = right.getChildAt(i);
            if (child instanceof TextView && "完成".equals(((TextView) child).getText().toString())) child.performClick();
        }
        JSONArray changes = new JSONArray(Screens.await("/api/easybox/addThOrder.json").params.get("pr_in"));
        // Only one change may be sent, even though both rows share productId 4. A second entry
        // would mean the untouched serialId 6 row was ordered too.
        assertEquals(changes.toString(), 1, changes.length());
        assertEquals(5, changes.getJSONObject(0).getLong("serialId"));
        assertEquals(1, changes.getJSONObject(0).getLong("count"));
    }
}

/*
 * Opens the gift list of an activity from a link carrying its topic id. It checks the first page
 * request, the fixed heading, and that the gift appears anywhere in the window. Tapping the top
 * bar must start the activity's goods list with the same topic id in its link body.
 */
package com.valnonia.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The gifts of a goods' gift activity (its topicId from the goods detail's discount dialog), and the way to the activity's goods. */
@RunWith(RobolectricTestRunner.class)
public class LookActiveGiftsActivityTest {

    @Test
    public void listsTheActivitysGiftsAndLeadsToItsGoods() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/merchandise/getGiftDetailPageList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"giftList\":[{\"giftId\":5,\"giftName\":\"Tea cup\",\"giftStock\":3}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // to_ti in the link becomes to_id in the request; couponDetail and type are passed along
        // but nothing here checks them.
        Activity gifts = Screens.open(Screens.link("LookActiveGiftsActivity", "{\"to_ti\":\"66\",\"couponDetail\":\"满2件赠1件\",\"type\":\"满赠\"}"));

        StandInServer.Request request = Screens.await("/api/merchandise/getGiftDetailPageList.json");
        assertEquals("66", request.params.get("to_id"));
        // sy_pa is sent as 1 on the first load.
        assertEquals("1", request.params.get("sy_pa"));
        // The heading is a fixed sentence, not built from couponDetail or type.
        assertEquals("以下为活动赠品，达到条件即可领取", ((TextView) gifts.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(texts(gifts.getWindow().getDecorView(), new ArrayList<String>()).contains("Tea cup"));
        gifts.findViewById(R.id.ll_topView).performClick();
        Uri goods = shadowOf(gifts).getNextStartedActivity().getData();
        assertEquals("CouponsResultAllTerraceActivity", goods.getHost());
        // The goods list gets the topic id back under to_ti, the key this screen was opened with.
        assertEquals("66", new JSONObject(goods.getQueryParameter("body")).getString("to_ti"));
    }

    /**
     * Depth-first collection of the text of every shown TextView under view, appended to out and
     * returned; the gift picker test calls this copy.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}

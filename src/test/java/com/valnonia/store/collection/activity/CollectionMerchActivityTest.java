/*
 * Signs in, answers the goods-favourite path with two goods, opens the collected-goods screen and
 * waits for that request. It then searches the whole window for the first shown TextView reading
 * 查看 and treats its parent as the button. The button must be shown, have a size, sit within the
 * tested top bound, and on click start the detail for the first goods, p71.
 */
package com.valnonia.store.collection.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 被收藏的商品: each collected goods shows 查看, and a tap on it opens that goods' detail. */
@RunWith(RobolectricTestRunner.class)
public class CollectionMerchActivityTest {

    @Test
    public void aTapOnLookOpensTheGoodsDetail() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\",\"userId\":\"42\"}");
        StandIn.respond("/api/favorite/productFavor.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"type\":0,\"prodId\":\"p71\",\"name\":\"Wool coat\",\"count\":\"3\"},"
                + "{\"type\":0,\"prodId\":\"p72\",\"name\":\"Silk scarf\",\"count\":\"5\"}]}}");

        Activity screen = Screens.open(Screens.link("CollectionMerchActivity", "{}"));
        Screens.await("/api/favorite/productFavor.json");

        View look = find(screen.getWindow().getDecorView(), "查看");
        assertNotNull(look);
        // The 查看 text sits inside the clickable view, so the click and the size checks go to its
        // parent.
        View button = (View) look.getParent();
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // getLocationInWindow fills at with x then y, and only y, the button's top in the window,
        // is bounded.
        assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0 && at[1] < 470);
        button.performClick();

        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("MerchDetailActivity", detail.getData().getHost());
        assertEquals("p71", new JSONObject(detail.getData().getQueryParameter("body")).getString("merchId"));
    }

    /**
     * A depth-first search in child order, so the first match is the earliest row's text. Only
     * shown TextViews whose whole text equals the given text count, and it returns null when none
     * does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

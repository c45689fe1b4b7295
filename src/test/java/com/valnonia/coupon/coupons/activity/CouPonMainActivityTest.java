/*
 * Signs in, answers the card index request with one coupon kind, and builds CouPonMainActivity
 * directly by its class. It then checks the request, the shown kind and the route its top item
 * starts. The response is set before the activity is set up, because setup sends the request.
 * Clicking the top item starts the CouponListActivity route, whose body type is the kind's
 * cardType as a string. texts is a private copy of the same view walk that the coupon result tests
 * use.
 */
package com.valnonia.coupon.coupons.activity;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The coupon wallet: the user's coupon kinds with their counts, each leading to its list. */
@RunWith(RobolectricTestRunner.class)
public class CouPonMainActivityTest {

    @Test
    public void showsTheKindsAndOpensOnesList() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The one kind has cardName Platform coupons, cardNum 3 and cardType 1.
        StandIn.respond("/api/card/index.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"card\":[{\"cardName\":\"Platform coupons\",\"cardNum\":3,\"cardType\":1}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // nothing routes to the wallet: it is opened by its class
        Activity wallet = Robolectric.buildActivity(CouPonMainActivity.class).setup().get();

        // The token from the sign-in, t1, is sent as uc_to.
        assertEquals("t1", Screens.await("/api/card/index.json").params.get("uc_to"));
        List<String> texts = texts(wallet.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("Platform coupons") && texts.contains("3"));
        // Clicking rl_topitem starts the list route for the kind that is shown.
        wallet.findViewById(R.id.rl_topitem).performClick();
        Uri list = shadowOf(wallet).getNextStartedActivity().getData();
        assertEquals("CouponListActivity", list.getHost());
        // cardType 1 arrives in the body's type as the string 1.
        assertEquals("1", new JSONObject(list.getQueryParameter("body")).getString("type"));
    }

    /**
     * Collects, depth first, the text of each shown TextView under the given view.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}

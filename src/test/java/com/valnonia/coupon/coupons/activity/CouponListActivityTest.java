/*
 * Signs in, answers the list-by-type request with one group of two coupons, and opens
 * CouponListActivity for type 1. It then checks the request params, the title and each coupon's
 * face value text. The two coupons differ in couponTypeId. Type 1 is shown by parValue as an
 * amount, with a minimum spend taken from meetValue. Type 2 is shown by parValue as a rate, beside
 * 折. texts is another private copy of the shown-text walk.
 */
package com.valnonia.coupon.coupons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The user's coupons of one type, each shown by its kind: a cash coupon by its amount, a discount coupon by its rate. */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {

    @Test
    public void showsTheValidCouponsWithTheirFaceValueRule() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/card/listByType.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"cardType\":1,\"card\":[{\"cardName\":\"Platform coupons\",\"cardNum\":20,\"cardList\":["
                + "{\"id\":1,\"couponName\":\"Spring cash\",\"couponTypeId\":1,\"parValue\":50,\"meetValue\":300,\"status\":0},"
                + "{\"id\":2,\"couponName\":\"Spring rate\",\"couponTypeId\":2,\"parValue\":85,\"meetValue\":20,\"status\":0}]}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity list = Screens.open(Screens.link("CouponListActivity", "{\"type\":\"1\"}"));

        // type 1 from the body becomes ca_type.
        StandInServer.Request request = Screens.await("/api/card/listByType.json");
        assertEquals("1", request.params.get("ca_type"));
        // can_use is sent as 0 for this list.
        assertEquals("0", request.params.get("can_use"));
        // The title is the group's cardName from the response, not a fixed string.
        assertEquals("Platform coupons", ((ValnoNiaTitle) list.findViewById(com.valnonia.R.id.valnonia_title)).getTitleText().getText().toString());
        List<String> texts = texts(list.getWindow().getDecorView(), new ArrayList<String>());
        // couponTypeId 1: parValue 50 shows as 50, and meetValue 300 shows as 满¥300.00使用 (usable
        // from ¥300.00).
        assertTrue(texts.toString(), texts.contains("Spring cash") && texts.contains("50") && texts.contains("满¥300.00使用"));
        // couponTypeId 2: parValue 85 shows as 8.5, a tenth of it, beside 折.
        assertTrue(texts.toString(), texts.contains("Spring rate") && texts.contains("8.5") && texts.contains("折"));
    }

    /**
     * The same depth-first walk of shown TextViews as in the other coupon tests.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}

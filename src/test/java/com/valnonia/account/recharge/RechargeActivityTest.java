/*
 * Checks the recharge screen against offers served through StandIn after a sign-in. Each test
 * clears StandIn, registers getRechargeInfo, signs in, opens RechargeActivity by link and waits
 * for that request. The first test reads every shown text to prove that only the first of two
 * offers is displayed. The second types an amount, confirms, and checks that the recharge order
 * carries the amount with the matching rule's bonus and id. The texts helper walks the view tree
 * for the first test.
 */
package com.valnonia.account.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The wallet recharge: the signed-in user's recharge offers, the first one shown, and the bonus sent for the amount typed. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void showsTheFirstRechargeOffer() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/recharge/getRechargeInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rechargeList\":["
                + "{\"id\":4,\"activityName\":\"Top up 100 get 10\",\"perLimitMoney\":-1,\"limitAmount\":-1},"
                + "{\"id\":5,\"activityName\":\"Top up 500 get 60\",\"perLimitMoney\":-1,\"limitAmount\":-1}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity recharge = Screens.open(Screens.link("RechargeActivity", "{}"));

        StandInServer.Request request = Screens.await("/api/recharge/getRechargeInfo.json");
        // The offers request carries the token from the sign-in, "t1", as "uc_to".
        assertEquals("t1", request.params.get("uc_to"));
        List<String> texts = texts(recharge.getWindow().getDecorView(), new ArrayList<String>());
        // Both offers come back, but only the first one's name may be among the shown texts; the
        // list itself is the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.contains("Top up 100 get 10") && !texts.contains("Top up 500 get 60"));
    }

    @Test
    public void sendsTheBonusOfTheTypedAmount() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // This offer has one rule: recharging 100 gives 10, under rule id 7.
        StandIn.respond("/api/recharge/getRechargeInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rechargeList\":["
                + "{\"id\":4,\"activityName\":\"Top up 100 get 10\",\"perLimitMoney\":-1,\"limitAmount\":-1,"
                + "\"rules\":[{\"id\":7,\"rechargeMoney\":100,\"giveMoney\":10}]}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity recharge = Screens.open(Screens.link("RechargeActivity", "{}"));
        Screens.await("/api/recharge/getRechargeInfo.json");

        View amount = recharge.findViewById(R.id.recharge_money);
        Screens.tap(amount);
        // The typed 100 equals the rule's rechargeMoney, so that rule is the one applied.
        Screens.type(amount, "100");
        Screens.tap(recharge.findViewById(R.id.ok));

        // No response is registered for commitRechargeOrder, because only the recorded request is
        // checked.
        StandInServer.Request request = Screens.await("/api/order/commitRechargeOrder.json");
        assertEquals("100", request.params.get("or_rm"));
        assertEquals("10", request.params.get("or_gm"));
        // Traced: "or_rm" is the typed 100, "or_gm" is the rule's giveMoney 10, and "or_ri" is its
        // id 7.
        assertEquals("7", request.params.get("or_ri"));
    }

    /**
     * Collects, depth first with each parent before its children, the text of every TextView that
     * isShown reports visible, so hidden views and views inside hidden parents are left out; out
     * is both filled and returned.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}

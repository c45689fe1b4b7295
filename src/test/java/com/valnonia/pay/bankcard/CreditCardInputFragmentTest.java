/*
 * Opens the card binding screen with a credit card's details and checks its holder form. The help
 * icon on a field opens the help screen. The next button sends nothing until all five fields are
 * filled. Once they are, the prepare call carries the card type, the body's id, the validity date
 * and the safe code, and the flow moves to the message check screen and closes this one. Fields
 * and the button are reached by tapping, as a finger would.
 */
package com.valnonia.pay.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The credit-card holder form of the binding screen: help for the fields, and the holder sent once a finger has filled all five fields and tapped 下一步 below them. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardInputFragmentTest {

    @Test
    public void sendsTheHolderWithDateAndSafeCodeOnceAllAreFilled() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/pay/prepareBindBankCard.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"uniqueCode\":\"B7\"}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // Sign-in's own requests are dropped here, so the emptiness check below sees only what the
        // form sent.
        StandIn.requests().clear();
        String card = "{\"bankDescription\":\"Port Bank\",\"cardType\":2,\"cardNo\":\"4367001111112222\",\"backgroundColor\":\"#CC3333\"}";
        // bankInfo is a JSON object passed as a string inside the body.
        Activity form = Screens.open(Screens.link("PayAndTiedCardDecActivity",
                new JSONObject().put("id", "24").put("number", "4367001111112222").put("bankInfo", card).toString()));

        // cardType 2 is shown as 信用卡 and later sent as cr_ty "2".
        assertEquals("信用卡", ((TextView) form.findViewById(R.id.tv_cardtype)).getText().toString());
        // Only the last four digits of the card number are shown.
        assertEquals("2222", ((TextView) form.findViewById(R.id.num)).getText().toString());
        form.findViewById(R.id.ll_valid).findViewById(R.id.iv_img).performClick();
        Uri help = shadowOf(form).getNextStartedActivity().getData();
        assertEquals("LookTiedCardInfoActivity", help.getHost());
        // The help screen gets from "0" in its body when opened from the validity row.
        assertEquals("0", new JSONObject(help.getQueryParameter("body")).getString("from"));

        fill(form, R.id.ll_name, "Lin Wei");
        fill(form, R.id.ll_idcard, "33010619900101123X");
        fill(form, R.id.ll_valid, "0128");
        fill(form, R.id.ll_phone, "13800000000");
        Screens.tap(form.findViewById(R.id.tv_next));
        // With the safe code still empty, the test waits 300 ms and then expects no request at
        // all.
        Thread.sleep(300);
        assertTrue(StandIn.requests().toString(), StandIn.requests().isEmpty());

        fill(form, R.id.ll_safecode, "123");
        Screens.tap(form.findViewById(R.id.tv_next));
        StandInServer.Request request = Screens.await("/api/pay/prepareBindBankCard.json");
        assertEquals("2", request.params.get("cr_ty"));
        // The body's id "24" is sent as ga_id, and the date and safe code go out as typed.
        assertEquals("24", request.params.get("ga_id"));
        assertEquals("0128", request.params.get("va_da"));
        assertEquals("123", request.params.get("sa_co"));
        assertEquals("CheckMsgActivity", shadowOf(form).getNextStartedActivity().getData().getHost());
        assertTrue(form.isFinishing());
    }

    /** Taps the row's box, scrolled to as a finger does, and types into it. */
    private static void fill(Activity form, int row, String text) {
        // Every row keeps its box under the same tv_content id, so the lookup is scoped to the row
        // to find the right one.
        EditText box = (EditText) form.findViewById(row).findViewById(R.id.tv_content);
        Screens.tap(box);
        Screens.type(box, text);
    }
}

/*
 * Opens the holder form for a debit card (cardType 1) on gateway 23, with the looked-up bank info
 * as a JSON string in the body. The test fills the name and ID but not the phone, and checks that
 * next sends nothing. It then fills the phone and checks the prepareBindBankCard request and the
 * hand-off of its uniqueCode to CheckMsgActivity.
 */
package com.valnonia.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The holder's details for a debit card: sent to prepare the binding only when name, ID and phone are all filled. */
@RunWith(RobolectricTestRunner.class)
public class PayAndTiedCardDecActivityTest {

    @Test
    public void sendsTheHolderOnlyWhenEveryFieldIsFilled() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/pay/prepareBindBankCard.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"uniqueCode\":\"B9\"}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // Sign-in's requests are dropped so the emptiness check counts only the form's.
        StandIn.requests().clear();
        String card = "{\"bankDescription\":\"City Bank\",\"cardType\":1,\"cardNo\":\"6222021234567890\",\"backgroundColor\":\"#3366CC\"}";
        Activity form = Screens.open(Screens.link("PayAndTiedCardDecActivity",
                new JSONObject().put("id", "23").put("number", "6222021234567890").put("bankInfo", card).toString()));

        assertEquals("City Bank", ((TextView) form.findViewById(R.id.bank_name)).getText().toString());
        // num shows the last four digits of the card number.
        assertEquals("7890", ((TextView) form.findViewById(R.id.num)).getText().toString());
        input(form, R.id.ll_nameinfo).setText("Lin Wei");
        input(form, R.id.ll_idcardinfo).setText("33010619900101123X");
        form.findViewById(R.id.tv_next).performClick();
        // Nothing is awaited, so a short wait gives a premature request time to show before the
        // test asserts none was made.
        Thread.sleep(300);
        assertTrue(StandIn.requests().toString(), StandIn.requests().isEmpty());

        input(form, R.id.ii_phoneinfo).setText("13800000000");
        form.findViewById(R.id.tv_next).performClick();
        StandInServer.Request request = Screens.await("/api/pay/prepareBindBankCard.json");
        assertEquals("6222021234567890", request.params.get("ac_no"));
        // cr_ty is cardType, 1, and ga_id is the id the screen was opened with.
        assertEquals("1", request.params.get("cr_ty"));
        assertEquals("23", request.params.get("ga_id"));
        assertEquals("Lin Wei", request.params.get("uc_na"));
        assertEquals("33010619900101123X", request.params.get("uc_ic"));
        assertEquals("13800000000", request.params.get("uc_mb"));
        // No sa_co key is sent for this debit card.
        assertFalse(request.params.containsKey("sa_co"));
        Uri next = shadowOf(form).getNextStartedActivity().getData();
        assertEquals("CheckMsgActivity", next.getHost());
        // bandCardStr is itself a JSON string inside the body, so it is parsed a second time to
        // reach B9.
        assertEquals("B9", new JSONObject(new JSONObject(next.getQueryParameter("body")).getString("bandCardStr")).getString("uniqueCode"));
        assertTrue(form.isFinishing());
    }

    /**
     * Each input row holds its EditText under the shared id tv_content, so the lookup is scoped to
     * the row first.
     */
    private static EditText input(Activity form, int row) {
        return (EditText) form.findViewById(row).findViewById(R.id.tv_content);
    }
}

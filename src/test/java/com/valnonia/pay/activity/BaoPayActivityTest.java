/*
 * Opens the card payment screen signed in, with order id 23, order code C77, card 31 and the
 * amount as the string 1,234.5. Opening the screen sends two lookups, one for the card's info and
 * one for a customer number. The test then clicks confirm twice, first without an SMS code and
 * then with one, against a confirmPay answer of status 0. The toast() helper reads the text inside
 * the app's own toast layout.
 */
package com.valnonia.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Paying with a bound card: the card and amount, an SMS code asked for before confirming, and a refused confirmation that leaves the order unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BaoPayActivityTest {

    @Test
    public void showsTheCardAndConfirmsOnlyWithAnSmsCode() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/pay/getCardInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"cardType\":1,\"bankDescription\":\"City Bank\",\"cardNo\":\"6222021234567890\"}}");
        StandIn.respond("/api/pay/getCustomNo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"memberId\":42,\"timeStamp\":1700}}");
        StandIn.respond("/api/pay/confirmPay.json", "{\"status\":\"0\",\"errorCode\":\"PAY_01\",\"errorMsg\":\"Wrong code\",\"data\":null}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity pay = Screens.open(Screens.link("BaoPayActivity",
                "{\"id\":\"23\",\"code\":\"C77\",\"card_id\":\"31\",\"fromStatus\":\"0\",\"money\":\"1,234.5\",\"orderType\":\"0\"}"));

        // bc_kd carries card_id and gt_wi carries id; each await returns the recorded request for
        // its path.
        assertEquals("31", Screens.await("/api/pay/getCardInfo.json").params.get("bc_kd"));
        assertEquals("23", Screens.await("/api/pay/getCustomNo.json").params.get("gt_wi"));
        // Built from bankDescription, the label for cardType 1 and the last four digits of cardNo,
        // 7890.
        assertEquals("City Bank储蓄卡（尾号7890）", ((TextView) pay.findViewById(R.id.tv_carddec)).getText().toString());
        // The comma in 1,234.5 is dropped, and no second decimal is added.
        assertEquals("¥1234.5", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());

        pay.findViewById(R.id.tv_comintpay).performClick();
        assertEquals("请输入短信验证码", toast());
        // Checked right after the click: with no code, no confirmPay request has been recorded.
        assertFalse(StandIn.requests().toString().contains("confirmPay"));

        ((EditText) pay.findViewById(R.id.ed_inputmsg)).setText("123456");
        pay.findViewById(R.id.tv_comintpay).performClick();
        StandInServer.Request request = Screens.await("/api/pay/confirmPay.json");
        assertEquals("123456", request.params.get("sm_co"));
        assertEquals("C77", request.params.get("or_co"));
        assertEquals("Wrong code", toast());
        // A status 0 answer shows errorMsg as the toast and leaves the screen open.
        assertFalse(pay.isFinishing());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_view)).getText().toString();
    }
}

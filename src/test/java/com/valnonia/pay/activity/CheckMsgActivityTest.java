/*
 * Opens the SMS step of binding a card. The body carries the prepared binding (bindCardId 88,
 * uniqueCode U1) and the card's info, both as JSON strings. A Cashier subscriber on the default
 * EventBus catches the CardInfo the screen posts once binding succeeds. The test clicks the bottom
 * button first without a code and then with one.
 */
package com.valnonia.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.pay.info.CardInfo;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import server.StandInServer;

/** The last step of adding a card: the SMS code binds it, and the new card goes back to the cashier. */
@RunWith(RobolectricTestRunner.class)
public class CheckMsgActivityTest {

    /**
     * Receives CardInfo events through greenrobot EventBus's onEvent naming and keeps the last
     * card id in bound.
     */
    public static class Cashier {
        String bound;

        public void onEvent(CardInfo card) {
            bound = card.getCardId();
        }
    }

    @Test
    public void bindsTheCardWithTheSmsCode() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/pay/bindBankCard.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"bindCardId\":88}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.requests().clear();
        Activity check = Screens.open(Screens.link("CheckMsgActivity", new JSONObject()
                .put("bandCardStr", "{\"bindCardId\":88,\"uniqueCode\":\"U1\"}")
                .put("bankInfo", "{\"bankDescription\":\"City Bank\",\"cardType\":2,\"cardNo\":\"4367001111112222\",\"backgroundColor\":\"#3366CC\"}").toString()));
        Cashier cashier = new Cashier();
        EventBus.getDefault().register(cashier);

        // cardType 2 shows the credit-card label, and num shows the last four digits of cardNo.
        assertEquals("信用卡", ((TextView) check.findViewById(R.id.tv_cardtype)).getText().toString());
        assertEquals("2222", ((TextView) check.findViewById(R.id.num)).getText().toString());
        check.findViewById(R.id.tv_bottom).performClick();
        assertEquals("请输入短信验证码", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_view)).getText().toString());
        // Requests were cleared after sign-in, so an empty list means the missing code sent
        // nothing.
        assertTrue(StandIn.requests().isEmpty());

        ((EditText) check.findViewById(R.id.ed_inputmsg)).setText("654321");
        check.findViewById(R.id.tv_bottom).performClick();
        StandInServer.Request request = Screens.await("/api/pay/bindBankCard.json");
        // Unregistered at once because the default EventBus outlives the test. The assertion on
        // bound below relies on the event having arrived before this line.
        EventBus.getDefault().unregister(cashier);
        assertEquals("654321", request.params.get("sm_cd"));
        assertEquals("88", request.params.get("uc_nu"));
        // uc_nu and un_cd come from bandCardStr's bindCardId and uniqueCode; sm_cd is the typed
        // code.
        assertEquals("U1", request.params.get("un_cd"));
        assertEquals("88", cashier.bound);
        assertTrue(check.isFinishing());
    }
}

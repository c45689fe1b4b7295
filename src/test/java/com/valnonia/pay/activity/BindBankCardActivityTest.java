/*
 * Opens the bind-card screen for gateway 23 after signing in, then clears the recorded requests so
 * only this screen's calls remain. One test types a 16-digit number and follows it to the holder
 * form. The other shows the dialog for error code 15039.
 */
package com.valnonia.pay.activity;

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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Adding a bank card: the number, grouped by four as typed, is looked up and the card's details go on to the next step. */
@RunWith(RobolectricTestRunner.class)
public class BindBankCardActivityTest {

    /**
     * Both are set fresh by openBind before each test; number is the card-number field.
     */
    private Activity bind;
    private EditText number;

    @Before
    public void openBind() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // Sign-in's own requests are dropped, so the emptiness check below sees only this
        // screen's.
        StandIn.requests().clear();
        bind = Screens.open(Screens.link("BindBankCardActivity", "{\"id\":\"23\"}"));
        number = (EditText) bind.findViewById(R.id.et_card_number);
    }

    @Test
    public void looksUpTheTypedNumberAndGoesOnWithTheCard() throws Exception {
        bind.findViewById(R.id.rl_deal).performClick();
        // Nothing is awaited here, so a short sleep gives a stray lookup time to appear before the
        // test asserts there is none. The failure message lists whatever was recorded.
        Thread.sleep(300);
        assertTrue(StandIn.requests().toString(), StandIn.requests().isEmpty());

        StandIn.respond("/api/pay/getCardType.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"bankDescription\":\"City Bank\",\"cardType\":1}}");
        number.setText("6222021234567890");
        // Sixteen digits set at once come back grouped 4-4-4-4 with single spaces.
        assertEquals("6222 0212 3456 7890", number.getText().toString());
        bind.findViewById(R.id.rl_deal).performClick();
        StandInServer.Request request = Screens.await("/api/pay/getCardType.json");
        // The lookup sends the digits without the spaces.
        assertEquals("6222021234567890", request.params.get("bc_no"));
        Uri next = shadowOf(bind).getNextStartedActivity().getData();
        assertEquals("PayAndTiedCardDecActivity", next.getHost());
        JSONObject body = new JSONObject(next.getQueryParameter("body"));
        assertEquals("23", body.getString("id"));
        assertEquals("6222021234567890", body.getString("number"));
        // bankInfo travels as a JSON string inside the body, so it is parsed a second time.
        assertEquals("City Bank", new JSONObject(body.getString("bankInfo")).getString("bankDescription"));
    }

    @Test
    public void aCardOutOfServiceIsExplained() throws Exception {
        StandIn.respond("/api/pay/getCardType.json", "{\"status\":\"0\",\"errorCode\":\"15039\",\"errorMsg\":\"unsupported\",\"data\":null}");
        number.setText("4367001111112222");
        bind.findViewById(R.id.rl_deal).performClick();
        Screens.await("/api/pay/getCardType.json");
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_msg);
        // Error code 15039 puts this fixed out-of-service text in the confirm dialog instead of
        // errorMsg.
        assertEquals("您要绑定的银行卡不在服务范围内,详情请查看《银行卡限额及支持说明》", message.getText().toString());
    }
}

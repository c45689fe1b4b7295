/*
 * Opens the bound-card list after sign-in against a canned getUserCardList answer. It checks the
 * rows, which card a click passes on, and the add button. A picked card reaches the caller as a
 * CardInfo post on the default EventBus, caught by the Cashier subscriber. Adding opens
 * BindBankCardActivity unless ten cards are already listed.
 */
package com.valnonia.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.pay.info.CardInfo;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

/** The bound bank cards the cashier opens for a card payment: pick an available card, or add one (at most 10). */
@RunWith(RobolectricTestRunner.class)
public class MyBankCardActivityTest {

    /**
     * An available card with id 31 and cardType 1; it serves as the pickable row and is copied ten
     * times for the limit.
     */
    private static final String CARD = "{\"id\":31,\"available\":1,\"cardType\":1,\"bankName\":\"City Bank\",\"cardNo\":\"6222021234567890\",\"backgroundColor\":\"#3366CC\"}";

    /**
     * Keeps the id of the last CardInfo posted, through EventBus's onEvent convention.
     */
    public static class Cashier {
        String picked;

        public void onEvent(CardInfo card) {
            picked = card.getCardId();
        }
    }

    @Before
    public void signedIn() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
    }

    @Test
    public void listsTheCardsAndHandsThePickedAvailableOneToTheCashier() throws Exception {
        StandIn.respond("/api/pay/getUserCardList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"id\":30,\"available\":0,\"cardType\":2,\"bankName\":\"Port Bank\",\"cardNo\":\"4367001111112222\"}," + CARD + "]}}");
        Activity cards = Screens.open(Screens.link("MyBankCardActivity", "{\"code\":\"C77\",\"fromStatus\":\"0\",\"id\":\"23\"}"));
        Cashier cashier = new Cashier();
        EventBus.getDefault().register(cashier);

        // The list request passes code as or_co.
        assertEquals("C77", Screens.await("/api/pay/getUserCardList.json").params.get("or_co"));
        ListView list = (ListView) cards.findViewById(R.id.mListView);
        // Row 0 is the unavailable card 30, and num shows its last four digits.
        assertEquals("2222", ((TextView) list.getChildAt(0).findViewById(R.id.num)).getText().toString());
        assertEquals("储蓄卡", ((TextView) list.getChildAt(1).findViewById(R.id.tv_cardtype)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Clicking the card with available 0 posts nothing.
        assertNull(cashier.picked);
        list.performItemClick(list.getChildAt(1), 1, 0);
        // Unregistered before asserting, so the shared default EventBus carries no subscriber into
        // other tests.
        EventBus.getDefault().unregister(cashier);
        assertEquals("31", cashier.picked);
        assertTrue(cards.isFinishing());
    }

    @Test
    public void addsACardUnlessTenAreBound() throws Exception {
        StandIn.respond("/api/pay/getUserCardList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":[" + CARD + "]}}");
        Activity cards = Screens.open(Screens.link("MyBankCardActivity", "{\"code\":\"C77\",\"id\":\"23\"}"));
        Screens.await("/api/pay/getUserCardList.json");
        cards.findViewById(R.drawable.icon_tianjia).performClick();
        Uri bind = shadowOf(cards).getNextStartedActivity().getData();
        assertEquals("BindBankCardActivity", bind.getHost());
        // With one card bound, the add button opens the binding screen and passes id 23 on.
        assertEquals("23", new JSONObject(bind.getQueryParameter("body")).getString("id"));

        StringBuilder ten = new StringBuilder(CARD);
        // CARD plus nine more copies gives exactly ten rows, the limit.
        for (int i = 1; i < 10; i++) ten.append(',').append(CARD);
        StandIn.respond("/api/pay/getUserCardList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":[" + ten + "]}}");
        StandIn.requests().clear();
        ((MyBankCardActivity) cards).getData();
        Screens.await("/api/pay/getUserCardList.json");
        cards.findViewById(R.drawable.icon_tianjia).performClick();
        // At ten cards the click shows this plain-text toast and starts nothing.
        assertEquals("亲,您已达到绑卡上限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cards).getNextStartedActivity());
    }
}

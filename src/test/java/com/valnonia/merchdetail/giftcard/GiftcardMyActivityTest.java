/*
 * Opens GiftcardMyActivity as a signed-in user with one canned giftCardList row. It checks that
 * the first tab asks for gc_st "1" and shows the row's sendMobile after the 转赠人 label.
 */
package com.valnonia.merchdetail.giftcard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My gift cards: the first tab lists the not yet activated cards from the server, with who gave them. */
@RunWith(RobolectricTestRunner.class)
public class GiftcardMyActivityTest {

    @Test
    public void listsTheInactiveCards() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/productGiftCard/giftCardList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"id\":3,\"giftCode\":\"G3\",\"sendMobile\":\"13800001111\"}]}}");
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), GiftcardMyActivity.class));

        Screens.await("/api/productGiftCard/giftCardList.json");
        // This matches across all recorded requests, not only the awaited one, so any request
        // carrying gc_st "1" passes.
        assertTrue(StandIn.requests().stream().anyMatch(request -> "1".equals(request.params.get("gc_st"))));
        // The label and number are joined as "转赠人: " followed by sendMobile, with one space after
        // the colon.
        assertTrue(ShownTexts.of(screen).toString(), ShownTexts.of(screen).contains("转赠人: 13800001111"));
    }
}

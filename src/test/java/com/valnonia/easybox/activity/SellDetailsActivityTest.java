package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A sale's and a transfer's detail (from the box records): who bought or moved the goods, and the goods, from the server. */
@RunWith(RobolectricTestRunner.class)
public class SellDetailsActivityTest {

    private static final String PATH = "/api/easybox/rechargedDetailData.json";

    @Test
    public void showTheRecordOfTheGivenId() throws Exception {
        StandIn.ensureStarted();
        // Each pair holds a screen name and the text that screen should build from
        // replenishmentName Li.
        String[][] screens = {{"SellDetailsActivity", "买家账号：Li"}, {"TransferCargoActivity", "调货人：Li"}};
        for (String[] screen : screens) {
            // Clearing inside the loop means the second screen's await cannot match the first
            // screen's request.
            StandIn.clear();
            Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
            StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"changeType\":2,\"totalValue\":10,"
                    + "\"surplusValue\":40,\"replenishmentName\":\"Li\",\"rows\":[{\"productName\":\"Mug\",\"price\":5,\"unitName\":\"个\",\"counts\":2,\"type\":2}]}}");
            Activity record = Screens.open(Screens.link(screen[0], "{\"recordId\":\"77\"}"));

            // recordId from the link body goes out as re_id for both screens.
            assertEquals("77", Screens.await(PATH).params.get("re_id"));
            List<String> texts = ShownTexts.of(record);
            assertTrue(screen[0] + texts, texts.contains(screen[1]) && texts.contains("Mug"));
        }
    }
}

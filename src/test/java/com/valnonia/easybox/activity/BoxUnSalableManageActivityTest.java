/*
 * Opens the unsalable-goods screen and checks the fixed key and sort values of its list request.
 * It then checks that the warning totals and the single box row are shown with units added.
 */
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

import java.util.Arrays;
import java.util.List;

import server.StandInServer;

/** Unsalable goods management: the warning totals and the boxes with unsold goods from the server, by box first. */
@RunWith(RobolectricTestRunner.class)
public class BoxUnSalableManageActivityTest {

    @Test
    public void showsTheWarningTotalsAndBoxes() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/easybox/zxBoxList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"warningBoxCounts\":2,"
                + "\"warningProductCounts\":5,\"warningFee\":30,\"warningLine\":7,\"boxList\":[{\"boxNumber\":\"B001\",\"boxId\":\"b1\","
                + "\"warningProductCounts\":5,\"warningFee\":30,\"xgAddress\":\"Gate 3\"}]}}");
        Activity screen = Screens.open(Screens.link("BoxUnSalableManageActivity", "{}"));

        StandInServer.Request request = Screens.await("/api/easybox/zxBoxList.json");
        // The link passes nothing, so qr_ke hz and qr_so 2 come from the screen itself.
        assertEquals("hz", request.params.get("qr_ke"));
        assertEquals("2", request.params.get("qr_so"));
        List<String> texts = ShownTexts.of(screen);
        // The counts 2 and 5 get the suffixes 个 and 件, warningFee 30 becomes ¥30.00, and
        // warningLine 7 is placed into the days-unsold text.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2个", "5件", "¥30.00", "7天未售出", "B001", "Gate 3")));
    }
}

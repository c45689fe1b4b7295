/*
 * Checks the first-page request of the total-sales screen, and how it formats the overall total, a
 * day's amount and that day's date from the reply.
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

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

/** The store's total sales (from the box home): the total and the sales per day from the server. */
@RunWith(RobolectricTestRunner.class)
public class BoxTotalSaleDetailsActivityTest {

    @Test
    public void showsTheTotalAndTheDays() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // The row date is in epoch milliseconds, and the test formats the same value as yyyy-MM-dd
        // in the default time zone to compare.
        long day = 1700000000000L;
        StandIn.respond("/api/easybox/saleListData.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"feeHis\":1234.5,"
                + "\"rows\":[{\"fee\":20,\"date\":" + day + "}]}}");
        Activity screen = Screens.open(Screens.link("BoxTotalSaleDetailsActivity", "{}"));

        assertEquals("1", Screens.await("/api/easybox/saleListData.json").params.get("sy_pa"));
        List<String> texts = ShownTexts.of(screen);
        // The overall total has a space after ¥ and a thousands separator, turning 1234.5 into ¥
        // 1,234.50. A day's fee of 20 has no space and shows as ¥20.00.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("¥ 1,234.50", "¥20.00", new SimpleDateFormat("yyyy-MM-dd").format(day))));
    }
}

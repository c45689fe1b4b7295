/*
 * Drives EcosphereWelcomeActivity with the main looper's clock. Opening starts a timed background
 * step, and only after that step does the screen request the trade total and adverts served by
 * StandIn. The test advances the clock past that step, waits for the request, advances again for
 * the count-up, and then reads the total.
 */
package com.valnonia.alliance.chinesemetal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The ecosphere's welcome: once the background has turned in, it shows the server's trade total beside the wheel of its adverts. */
@RunWith(RobolectricTestRunner.class)
public class EcosphereWelcomeActivityTest {

    @Test
    public void showsTheTradeTotalWhole() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // totalAmount 1234567 is the number the counter ends on; the two adverts only have to
        // parse.
        StandIn.respond("/api/ecosphere/getNewTradeAmountAndUrl.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalAmount\":1234567,"
                + "\"tradeUrlList\":[{\"imageUrl\":\"https://imagehost.example/a.png\",\"linkUrl\":\"valnonia://SpotTradingActivity\"},"
                + "{\"imageUrl\":\"https://imagehost.example/b.png\",\"linkUrl\":\"valnonia://WantToBuyMainActivity\"}]}}");
        Activity welcome = Screens.open(Screens.link("EcosphereWelcomeActivity", "{}"));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS); // the background's turn, after which the total is asked for

        Screens.await("/api/ecosphere/getNewTradeAmountAndUrl.json");
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS); // the total counts up
        TextView total = (TextView) welcome.findViewById(R.id.tv_trade_data);
        // The whole total, 1234567, is grouped by thousands with two decimals, "1,234,567.00";
        // reading it before the second idle would catch the counter part way.
        assertEquals("1,234,567.00", total.getText().toString());
        // The total must also lie within the screen, not just be set.
        assertTrue(Screens.onScreen(total));
    }
}

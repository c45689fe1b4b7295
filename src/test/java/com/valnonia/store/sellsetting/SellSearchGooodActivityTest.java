/*
 * Follows the mixed-sale goods picker from the sell settings screen. The settings load CONFIG with
 * a count of 0, and clicking the merchmix value opens the picker, which asks for GOODS. Clicking a
 * good's operate button sends CHOOSE and changes the button's text. CONFIG is then queued with a
 * count of 1, the picker finishes and the settings are paused and resumed; the value must then
 * read 1.
 */
package com.valnonia.store.sellsetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.TextView;

import com.valnonia.store.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** The mixed-batch goods picker, opened from the sell settings: each choice is saved at once, and the settings count it on return. */
@RunWith(RobolectricTestRunner.class)
public class SellSearchGooodActivityTest {

    /**
     * Paths in StandIn for the sale config, the goods list and the mixed-sale choice.
     */
    private static final String CONFIG = "/api/stalls/getSaleConfig";
    private static final String GOODS = "/api/stalls/getProdListForSetMixSale";
    private static final String CHOOSE = "/api/stalls/setProdMixSale";

    @Test
    public void aChosenGoodIsSavedAndCountedByTheSettings() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond(CONFIG, config(0));
        StandIn.respond(GOODS, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"merchId\":\"m9\",\"productName\":\"Linen shirt\",\"canMixSale\":0,\"canSale\":0}]}}");
        StandIn.respond(CHOOSE, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        ActivityController<StoreSellSettingActivity> settings = Robolectric.buildActivity(StoreSellSettingActivity.class).setup();
        Screens.await(CONFIG);

        TextView mixProducts = (TextView) settings.get().findViewById(R.id.merchmix).findViewById(R.id.tv_rightvalue);
        mixProducts.performClick();
        SellSearchGooodActivity picker = Screens.open(shadowOf(settings.get()).getNextStartedActivity());
        StandInServer.Request goods = Screens.await(GOODS);
        // st_cm and sy_pa are both expected to be 1 on the first goods request.
        assertEquals("1", goods.params.get("st_cm"));
        assertEquals("1", goods.params.get("sy_pa"));

        Button choose = (Button) picker.findViewById(R.id.item_bt_operate);
        choose.performClick();
        StandInServer.Request chosen = Screens.await(CHOOSE);
        // The choice carries the good's merchId m9 with ms_fg 1, and after the reply the button
        // must read 取消支持.
        assertEquals("m9", chosen.params.get("st_pi"));
        assertEquals("1", chosen.params.get("ms_fg"));
        assertEquals("取消支持", choose.getText().toString());

        // The new reply and the cleared log come before the return, so the await after resume only
        // matches a reload, and that reload gets a count of 1.
        StandIn.respond(CONFIG, config(1));
        StandIn.requests().clear();
        picker.finish();
        // Pausing and resuming the settings stands for coming back from the picker.
        settings.pause().resume();
        Screens.await(CONFIG);
        assertEquals("1", mixProducts.getText().toString());
    }

    /**
     * Builds the CONFIG reply with only mixSaleProdNum varying; config(1), for example, gives the
     * 1 that merchmix must show.
     */
    private static String config(int mixSaleProdNum) {
        return "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalNum\":5,\"mixSaleProdNum\":"
                + mixSaleProdNum + ",\"newProdDays\":-1,\"totalAmount\":-1}}";
    }
}

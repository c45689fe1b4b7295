/*
 * Checks that the stall's sell settings save a switch at once. A configuration with newProdDays 7
 * shows the new-channel switch on. Clicking it sends -1 for the days, and the screen then reloads
 * the configuration, which is why a second answer is queued first.
 */
package com.valnonia.store.sellsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.valnonia.store.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stall's sell settings (route StoreSellSettingActivity): a switch turned off is saved at once. */
@RunWith(RobolectricTestRunner.class)
public class StoreSellSettingActivityTest {

    /**
     * Configuration read, requested on open and again after each save.
     */
    private static final String CONFIG = "/api/stalls/getSaleConfig";
    /**
     * Save of the new-product days, which carries the switch's value.
     */
    private static final String DAYS = "/api/stalls/saveSaleConfigNewProdDays";

    @Test
    public void turningTheNewChannelOffIsSaved() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // A positive newProdDays, here 7, is what the test expects to show the switch checked.
        StandIn.respond(CONFIG, config(7));
        StandIn.respond(DAYS, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        StoreSellSettingActivity screen = Screens.open(Screens.link("StoreSellSettingActivity", "{}"));
        // The checkbox is read only after the first configuration has arrived.
        Screens.await(CONFIG);
        CheckBox update = (CheckBox) screen.findViewById(R.id.upchannel_button).findViewById(R.id.cb_rightimg);
        assertTrue(update.isChecked());

        // Queued before the click, because the save is followed by a reload that must now report
        // the switch as off.
        StandIn.respond(CONFIG, config(-1));
        // Emptied so the awaits below match only requests caused by the click.
        StandIn.requests().clear();
        screen.findViewById(R.id.upchannel_button).findViewById(R.id.ll_check).performClick();
        assertEquals("-1", Screens.await(DAYS).params.get("sc_npd"));
        // The checkbox is compared only after the reload answer arrives.
        Screens.await(CONFIG);
        assertFalse(update.isChecked());
    }

    /**
     * Builds a successful configuration answer in which only newProdDays varies; the totals stay
     * at -1 and the mixed-sale count at 0.
     */
    private static String config(int newProdDays) {
        return "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalNum\":-1,\"mixSaleProdNum\":0,\"newProdDays\":"
                + newProdDays + ",\"totalAmount\":-1}}";
    }
}

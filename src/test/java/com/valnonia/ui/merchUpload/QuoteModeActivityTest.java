/*
 * Checks under Robolectric that the quote mode screen keeps edits to the remaining tiers when
 * another tier is deleted. The screen opens with two step prices, 10 at 5 and 20 at 4, passed as a
 * JSON string inside the link's JSON. The test edits tier 0's price, deletes tier 1 and saves.
 * QuoteListener is registered on the default EventBus and collects what save posts as event 5101,
 * which must hold one StepPrice, 10 at 4.5.
 */
package com.valnonia.ui.merchUpload;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.upload.StepPrice;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The quote mode screen, opened from the upload form with the goods' step prices: a deleted tier leaves the others as the user typed them. */
@RunWith(RobolectricTestRunner.class)
public class QuoteModeActivityTest {

    /** Takes the saved quote (event 5101) as the upload form does. */
    public static class QuoteListener {
        /**
         * Objects posted with type 5101, in the order received.
         */
        final List<Object> saved = new ArrayList<>();

        public void onEvent(EventBusObject event) {
            // Other event types on the shared default bus are ignored, so only the saved quote is
            // collected.
            if (event.getType() == 5101) {
                saved.add(event.getObject());
            }
        }
    }

    @Test
    public void deletingATierKeepsTheEditsOfTheOthers() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        QuoteListener listener = new QuoteListener();
        EventBus.getDefault().register(listener);
        // The finally unregisters even when an assert fails, so this listener is not left on the
        // default bus for other tests.
        try {
            QuoteModeActivity screen = Screens.open(Screens.link("QuoteModeActivity",
                    "{\"prices\":\"{\\\"stepPrices\\\":[{\\\"step\\\":\\\"10\\\",\\\"price\\\":\\\"5\\\"},{\\\"step\\\":\\\"20\\\",\\\"price\\\":\\\"4\\\"}]}\",\"type\":\"1\"}"));
            // Tier 0's price field shows the 5 from the link before any edit.
            assertEquals("5", text(screen, R.id.et_quote0));

            Screens.type(screen.findViewById(R.id.et_quote0), "4.5");
            // Deletes the second tier right after editing the first; the asserts below require the
            // edit to survive that.
            screen.findViewById(R.id.fl_delete_item1).performClick();
            assertEquals("10", text(screen, R.id.et_bat0));
            assertEquals("4.5", text(screen, R.id.et_quote0));

            screen.findViewById(R.id.tv_save).performClick();
            assertEquals(1, listener.saved.size());
            List<?> prices = (List<?>) listener.saved.get(0);
            // Only one tier remains after the delete, and it carries the typed 4.5, not the
            // original 5.
            assertEquals(1, prices.size());
            assertEquals("10", ((StepPrice) prices.get(0)).getStep());
            assertEquals("4.5", ((StepPrice) prices.get(0)).getPrice());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    private static String text(QuoteModeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

/*
 * Opens the bargain goods picker for a stall, lets it load that stall's goods list, picks a row
 * and presses send. It then checks that a goods id went out on the default EventBus and that the
 * screen closed. The Chat listener is registered only after the screen opens and before the
 * clicks, so it catches the event the send button posts.
 */
package com.valnonia.bargain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.valnonia.R;
import com.valnonia.bargain.MerchantIdHolder;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;
import server.StandInServer;

/** Picking one of the stall's goods to send into a bargain chat. */
@RunWith(RobolectricTestRunner.class)
public class SaleingActivityTest {

    /**
     * Subscriber on the default EventBus; sent keeps the merchant id of the last MerchantIdHolder
     * posted and stays null if none arrives.
     */
    public static class Chat {
        String sent;

        public void onEvent(MerchantIdHolder holder) {
            sent = holder.getMerchantID();
        }
    }

    @Test
    public void sendsThePickedGoodsAndCloses() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/stalls/stallMerchList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"merchandises\":["
                + "{\"merchId\":\"301\",\"title\":\"Wool scarf\",\"price\":\"35\",\"numStart\":\"2\"},"
                + "{\"merchId\":\"302\",\"title\":\"Cotton hat\",\"price\":\"18\",\"numStart\":\"5\"}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // The me_id of 9 in the link body names the stall whose goods are asked for; the check
        // below sees it come back as st_si.
        Activity saleing = Screens.open(Screens.link("SaleingActivity", "{\"me_id\":\"9\"}"));
        Chat chat = new Chat();
        EventBus.getDefault().register(chat);

        StandInServer.Request request = Screens.await("/api/stalls/stallMerchList.json");
        assertEquals("9", request.params.get("st_si"));
        RecyclerView list = (RecyclerView) saleing.findViewById(R.id.recycle_list_view);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        saleing.findViewById(R.id.button_send).performClick();
        // Unregistered before the asserts so the listener does not outlive this test on the shared
        // default bus.
        EventBus.getDefault().unregister(chat);

        assertEquals("301", chat.sent);
        assertTrue(saleing.isFinishing());
    }
}

/*
 * Checks the address book against StandIn. Before every test, the setup clears StandIn, stubs a
 * two-row address list and signs in with token tok3. One test opens the plain screen and checks
 * that the list request carries the token and that both rows appear. The other two open it as for
 * an order (type 1, current address a1, order key K1), tap the second row and confirm with the
 * bar's right button. They check the update request and, on success, the order posted on the
 * default EventBus as the screen finishes.
 */
package com.valnonia.ui.mime.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.OrderBean;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

/** ui's address book: the list comes through the legacy factory (Apache HttpClient) and is shown; opened for an order, a tap on a row chooses its address and the confirmed choice goes back to the order. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    /** Keeps the order the screen hands back on the bus. */
    public static class Listener {
        /**
         * Stays null until an event of type 1003 arrives.
         */
        public OrderBean order;

        /**
         * Only type 1003 events are kept, cast to OrderBean; events of any other type posted on
         * the shared bus are ignored.
         */
        public void onEvent(EventBusObject event) {
            if (event.getType() == 1003) {
                order = (OrderBean) event.getObject();
            }
        }
    }

    /**
     * Runs before each test, so each one starts with cleared StandIn state, the a1/a2 list reply
     * and a signed-in user.
     */
    @Before
    public void twoAddresses() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The rows come in order, a1 (Li) then a2 (Wang), so index 1 in the tests below is a2.
        StandIn.respond("/api/deliveryAddress/addressList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"userAddress\":["
                + "{\"id\":\"a1\",\"consigneeName\":\"Li\",\"cellphone\":\"13800000000\",\"streetAddress\":\"Road 1\"},"
                + "{\"id\":\"a2\",\"consigneeName\":\"Wang\",\"cellphone\":\"13800000002\",\"streetAddress\":\"Road 2\"}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok3\",\"userId\":\"42\"}");
    }

    @Test
    public void showsTheUsersAddresses() throws Exception {
        AddressActivity screen = Screens.open(Screens.link("AddressActivity", "{}"));

        // The list request sends the stored token under uc_to.
        assertEquals("tok3", Screens.await("/api/deliveryAddress/addressList.json").params.get("uc_to"));
        // Two addresses in the reply give an adapter count of 2.
        assertEquals(2, ((ListView) screen.findViewById(R.id.mlistview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_address).getVisibility());
    }

    @Test
    public void aTapOnARowChoosesItsAddressForTheOrder() throws Exception {
        // as the settlement screens open it for their order
        AddressActivity screen = Screens.open(Screens.link("AddressActivity", "{\"type\":1,\"id\":\"a1\",\"orderkey\":\"K1\"}"));
        Screens.await("/api/deliveryAddress/addressList.json");
        ListView rows = (ListView) screen.findViewById(R.id.mlistview);

        // Tapping row 1 (a2) checks its box and clears row 0, even though the link named a1 as the
        // order's current address.
        Screens.tap(rows.getChildAt(1));
        assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.selName)).isChecked());
        assertFalse(((CheckBox) rows.getChildAt(0).findViewById(R.id.selName)).isChecked());
        Screens.tap(screen.findViewById(R.id.bar_right_view));
        // Confirming sends the chosen row's id, a2, to the order's address update.
        assertEquals("a2", Screens.await("/interface/order/addressUpdate.json").params.get("addressId"));
    }

    @Test
    public void aConfirmedChoiceGoesBackToTheOrder() throws Exception {
        // This reply uses capitalised Status and Data keys, unlike the list reply, and returns the
        // same key K1 with address a2.
        StandIn.respond("/interface/order/addressUpdate.json",
                "{\"Status\":\"1\",\"ErrorCode\":\"\",\"ErrorMsg\":\"\",\"Data\":{\"key\":\"K1\",\"userAddress\":[{\"id\":\"a2\"}]}}");
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            AddressActivity screen = Screens.open(Screens.link("AddressActivity", "{\"type\":1,\"id\":\"a1\",\"orderkey\":\"K1\"}"));
            Screens.await("/api/deliveryAddress/addressList.json");
            Screens.tap(((ListView) screen.findViewById(R.id.mlistview)).getChildAt(1));
            Screens.tap(screen.findViewById(R.id.bar_right_view));
            Screens.await("/interface/order/addressUpdate.json");

            // A successful update closes the screen, and the OrderBean built from the reply's Data
            // reaches the listener.
            assertTrue(screen.isFinishing());
            assertEquals("a2", listener.order.getUserAddress().get(0).getId());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}

/*
 * Signs a user in with token tok3 and serves two addresses, then opens the address book either on
 * its own or as an order would open it. On its own, the list request must carry the token, both
 * addresses must be listed and the add button must be shown. When opened with type 1, a current
 * address id and an orderkey, a tapped row becomes the only checked row, and the bar's right
 * button sends that row's id to the order's address update.
 */
package com.valnonia.ui.mime.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ui's address book: the list comes through the legacy factory (Apache HttpClient) and is shown; opened for an order, a tap on a row chooses its address. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Before
    public void twoAddresses() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Registered before sign-in and before either test opens the screen, so both tests get the
        // same two rows.
        StandIn.respond("/api/deliveryAddress/addressList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"userAddress\":["
                + "{\"id\":\"a1\",\"consigneeName\":\"Li\",\"cellphone\":\"13800000000\",\"streetAddress\":\"Road 1\"},"
                + "{\"id\":\"a2\",\"consigneeName\":\"Wang\",\"cellphone\":\"13800000002\",\"streetAddress\":\"Road 2\"}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok3\",\"userId\":\"42\"}");
    }

    @Test
    public void showsTheUsersAddresses() throws Exception {
        AddressActivity screen = Screens.open(Screens.link("AddressActivity", "{}"));

        assertEquals("tok3", Screens.await("/api/deliveryAddress/addressList.json").params.get("uc_to"));
        assertEquals(2, ((ListView) screen.findViewById(R.id.mlistview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_address).getVisibility());
    }

    @Test
    public void aTapOnARowChoosesItsAddressForTheOrder() throws Exception {
        // as the settlement screens open it for their order
        AddressActivity screen = Screens.open(Screens.link("AddressActivity", "{\"type\":1,\"id\":\"a1\",\"orderkey\":\"K1\"}"));
        Screens.await("/api/deliveryAddress/addressList.json");
        ListView rows = (ListView) screen.findViewById(R.id.mlistview);

        // Tapping the second row must check it and uncheck the first row, which the link body
        // named as the current address.
        Screens.tap(rows.getChildAt(1));
        assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.selName)).isChecked());
        assertFalse(((CheckBox) rows.getChildAt(0).findViewById(R.id.selName)).isChecked());
        Screens.tap(screen.findViewById(R.id.bar_right_view));
        // The chosen row's id, a2, is what the update sends.
        assertEquals("a2", Screens.await("/interface/order/addressUpdate.json").params.get("addressId"));
    }
}

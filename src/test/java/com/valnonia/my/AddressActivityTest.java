/*
 * Opens the older address list with type 1, an address id and an order key in the route body. The
 * test waits for the list to load and then confirms with the bar's right view. It expects an
 * addressUpdate request naming address a1, and expects the screen to be finishing afterwards.
 */
package com.valnonia.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older address book opened for an order: once the order takes the confirmed choice, the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Test
    public void aConfirmedChoiceClosesTheScreen() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Only address a1 is in the list, and it matches the id passed in the route body.
        StandIn.respond("/api/deliveryAddress/addressList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"userAddress\":["
                + "{\"id\":\"a1\",\"consigneeName\":\"Li\",\"cellphone\":\"13800000000\",\"streetAddress\":\"Road 1\"}]}}");
        StandIn.respond("/interface/order/addressUpdate.json",
                "{\"Status\":\"1\",\"ErrorCode\":\"\",\"ErrorMsg\":\"\",\"Data\":{\"key\":\"K1\"}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok3\",\"userId\":\"42\"}");
        // Built directly from the route intent through Robolectric, then set up through resume.
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class,
                Screens.link("AddressActivity", "{\"type\":1,\"id\":\"a1\",\"orderkey\":\"K1\"}")).setup().get();
        // Confirming before the list arrives would find no loaded address, so the test waits for
        // the list first.
        Screens.await("/api/deliveryAddress/addressList.json");
        Screens.tap(screen.findViewById(R.id.bar_right_view));

        // The address id sent to the order is the one chosen in the list.
        assertEquals("a1", Screens.await("/interface/order/addressUpdate.json").params.get("addressId"));
        assertTrue(screen.isFinishing());
    }
}

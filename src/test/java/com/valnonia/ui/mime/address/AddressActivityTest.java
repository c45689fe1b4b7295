package com.valnonia.ui.mime.address;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ui's address book: the list comes through the legacy factory (Apache HttpClient) and is shown. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Test
    public void showsTheUsersAddresses() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/deliveryAddress/addressList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"userAddress\":["
                + "{\"id\":\"a1\",\"consigneeName\":\"Li\",\"cellphone\":\"13800000000\",\"streetAddress\":\"Road 1\"},"
                + "{\"id\":\"a2\",\"consigneeName\":\"Wang\",\"cellphone\":\"13800000002\",\"streetAddress\":\"Road 2\"}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok3\",\"userId\":\"42\"}");
        AddressActivity screen = Screens.open(Screens.link("AddressActivity", "{}"));

        assertEquals("tok3", Screens.await("/api/deliveryAddress/addressList.json").params.get("uc_to"));
        assertEquals(2, ((ListView) screen.findViewById(R.id.mlistview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_address).getVisibility());
    }
}

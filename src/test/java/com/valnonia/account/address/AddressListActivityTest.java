package com.valnonia.account.address;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The signed-in user's delivery addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    @Test
    public void listsTheAddresses() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/deliveryAddress/addressList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"userAddress\":["
                + "{\"id\":\"9\",\"consigneeName\":\"Li Lei\",\"cellPhone\":\"13800000000\",\"provinceName\":\"Hubei\",\"city\":\"Wuhan\",\"streetAddress\":\"1 Road\",\"current\":true}]}}");
        AppPreferences.setToken(RuntimeEnvironment.getApplication(), "t1");
        Activity list = Robolectric.buildActivity(AddressListActivity.class,
                Screens.link("AddressListActivity", "{}").setClass(RuntimeEnvironment.getApplication(), AddressListActivity.class)).setup().get();

        StandInServer.Request request = Screens.await("/api/deliveryAddress/addressList.json");
        assertEquals("t1", request.params.get("uc_to"));
        assertEquals("Li Lei", ((TextView) list.findViewById(R.id.consigneeName)).getText().toString());
        assertEquals("13800000000", ((TextView) list.findViewById(R.id.cellphone)).getText().toString());
    }
}

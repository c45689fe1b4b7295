/*
 * Opens the address form in edit mode, with an existing address passed as a JSON string inside the
 * link body. It then checks the area line, the phone check and the save request. A phone that is
 * too short must send nothing. A valid one must send the save with the address id, name, new phone
 * and city id, and must close the form.
 */
package com.valnonia.account.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** Editing a delivery address: a wrong phone stops the save, a right one saves the address with its area. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {

    @Test
    public void checksThePhoneThenSavesTheEditedAddress() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/deliveryAddress/saveAddress.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"addressId\":\"9\"}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // Requests left from sign-in are dropped here, so the later isEmpty check sees only what
        // the save button sent.
        StandIn.requests().clear();
        // The entity value is a JSON object serialized to a string inside the JSON body, which is
        // why its quotes are escaped twice.
        Intent intent = Screens.link("AddAddressActivity", "{\"tag\":\"1\",\"entity\":\"{\\\"id\\\":\\\"9\\\",\\\"consigneeName\\\":\\\"Li Lei\\\","
                + "\\\"cellPhone\\\":\\\"13800000000\\\",\\\"streetAddress\\\":\\\"1 Road\\\",\\\"provinceName\\\":\\\"Hubei\\\",\\\"city\\\":\\\"Wuhan\\\",\\\"cityId\\\":\\\"27\\\",\\\"area\\\":\\\"Jianghan\\\"}\"}")
                .setClass(RuntimeEnvironment.getApplication(), AddAddressActivity.class);
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        // The area line joins province, city and area with no separator between them.
        assertEquals("HubeiWuhanJianghan", ((TextView) edit.findViewById(R.id.text_area)).getText().toString());

        ((TextView) edit.findViewById(R.id.cellphone)).setText("1380000");
        edit.findViewById(R.id.newadduser_sure).performClick();
        // When validation rejects the phone there is no request to await, so a short sleep gives
        // any stray request time to arrive before asserting that none did.
        Thread.sleep(300);
        assertTrue(StandIn.requests().isEmpty());

        ((TextView) edit.findViewById(R.id.cellphone)).setText("13900000000");
        edit.findViewById(R.id.newadduser_sure).performClick();
        StandInServer.Request save = Screens.await("/api/deliveryAddress/saveAddress.json");
        assertEquals("9", save.params.get("da_ai"));
        assertEquals("Li Lei", save.params.get("da_cn"));
        assertEquals("13900000000", save.params.get("da_cp"));
        // The city goes out as its id 27 under ci_cii, not as its name.
        assertEquals("27", save.params.get("ci_cii"));
        assertTrue(edit.isFinishing());
    }
}

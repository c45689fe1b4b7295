/*
 * Checks that saving an edited address sends the new name and posts the saved address on the
 * default EventBus. The test signs in, registers a Listener on the bus and opens AddAddress with
 * an entity for address ad5. It then retypes the name and street and taps save. The save request
 * must carry the new name under da_cn, and the Intent posted on the bus must hold an address extra
 * that decodes to ad5 with the typed values. The listener is unregistered in a finally block, so
 * the shared default bus is left without it even when an assertion fails.
 */
package com.valnonia.newv.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.valnonia.R;
import com.valnonia.core.bean.Address;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

/** The newv address editor: a saved edit tells the other screens the address as it was saved. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressTest {

    /** Keeps what the editor posts on the bus. */
    public static class Listener {
        /**
         * Holds the last Intent delivered by the bus. It stays null until the editor posts one.
         */
        public Intent posted;

        /**
         * greenrobot EventBus finds subscriber methods named onEvent by reflection, and the Intent
         * parameter type decides which posts reach this one.
         */
        public void onEvent(Intent intent) {
            posted = intent;
        }
    }

    @Test
    public void aSavedEditPostsTheEditedAddress() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/deliveryAddress/saveAddress.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"addressId\":\"ad5\"}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            // The entity value is itself a JSON string inside the link's JSON body, which is why
            // its quotes are escaped twice.
            AddAddress screen = Robolectric.buildActivity(AddAddress.class, Screens.link("AddAddress",
                    "{\"tag\":\"1\",\"entity\":\"{\\\"id\\\":\\\"ad5\\\",\\\"consigneeName\\\":\\\"Li\\\",\\\"cellphone\\\":\\\"13800000000\\\","
                            + "\\\"streetAddress\\\":\\\"Road 1\\\",\\\"provinceName\\\":\\\"P\\\",\\\"city\\\":\\\"C\\\",\\\"area\\\":\\\"A\\\"}\"}"))
                    .setup().get();
            Screens.type(screen.findViewById(R.id.consigneeName), "Wang");
            Screens.type(screen.findViewById(R.id.streetAddress), "Road 2");
            Screens.tap(screen.findViewById(R.id.newadduser_sure));

            assertEquals("Wang", Screens.await("/api/deliveryAddress/saveAddress.json").params.get("da_cn"));
            // The id comes only from the entity handed in, while the name and street come from
            // what was typed. Both sources must therefore reach the posted address.
            Address posted = JsonUtils.fromJson(listener.posted.getStringExtra("address"), Address.class);
            assertEquals("ad5", posted.getId());
            assertEquals("Wang", posted.getConsigneeName());
            assertEquals("Road 2", posted.getStreetAddress());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}

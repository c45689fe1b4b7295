/*
 * Covers two paths of the other address editor. First, a delete answered with error code 9009 must
 * clear the stored token to an empty string and start the login link with an isTokenTimeOut flag.
 * Second, an edit of an existing address must send the new name to addAndUpdateUserAddress.json
 * and post the saved address as an Intent on the default EventBus. The second test's listener
 * works as in the sibling editor test: registered before the screen opens, unregistered in
 * finally.
 */
package com.valnonia.ui.mime.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valnonia.R;
import com.valnonia.core.bean.Address;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

/** ui's xUtils callback: error code 9009 (expired login) logs the user out and opens the login page; a saved edit tells the other screens the address as it was saved. */
@RunWith(RobolectricTestRunner.class)
public class AddressAddActivityTest {

    /** Keeps what the editor posts on the bus. */
    public static class Listener {
        /**
         * Stays null if no Intent is posted during the test.
         */
        public Intent posted;

        /**
         * Catches any Intent posted on the default bus; a later post replaces an earlier one.
         */
        public void onEvent(Intent intent) {
            posted = intent;
        }
    }

    @Test
    public void anExpiredLoginLeadsToTheLoginPage() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Status 0 with error code 9009 and null data is the reply that must trigger the logout.
        StandIn.respond("/interface/userAddress/deleteUserAddress.json",
                "{\"status\":\"0\",\"errorCode\":\"9009\",\"errorMsg\":\"login expired\",\"data\":null}");
        // A non-empty token, old, is stored first so that clearing it can be observed.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"old\",\"userId\":\"42\"}");
        AddressAddActivity screen = Screens.open(Screens.link("AddressAddActivity",
                "{\"tag\":\"1\",\"entity\":\"{\\\"id\\\":\\\"ad5\\\",\\\"consigneeName\\\":\\\"Li\\\"}\"}"));
        // The entity's id, ad5, is what the delete request must carry under id.
        screen.findViewById(R.id.delete_address).performClick();

        assertEquals("ad5", Screens.await("/interface/userAddress/deleteUserAddress.json").params.get("id"));
        // The login screen is started through the application, so the next started activity is
        // read from the application's shadow rather than the screen's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getDataString(), next.getDataString().startsWith("valnonia://UserLoginActivity"));
        assertTrue(next.getDataString(), next.getDataString().contains("isTokenTimeOut"));
        assertEquals("", AppPreferences.getToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aSavedEditPostsTheEditedAddress() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // A capitalised-key success reply with null Data is enough for the save to count as done.
        StandIn.respond("/interface/userAddress/addAndUpdateUserAddress.json",
                "{\"Status\":\"1\",\"ErrorCode\":\"\",\"ErrorMsg\":\"\",\"Data\":null}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            AddressAddActivity screen = Screens.open(Screens.link("AddressAddActivity",
                    "{\"tag\":\"1\",\"entity\":\"{\\\"id\\\":\\\"ad5\\\",\\\"consigneeName\\\":\\\"Li\\\",\\\"cellphone\\\":\\\"13800000000\\\","
                            + "\\\"streetAddress\\\":\\\"Road 1\\\",\\\"provinceName\\\":\\\"P\\\",\\\"city\\\":\\\"C\\\",\\\"area\\\":\\\"A\\\"}\"}"));
            Screens.type(screen.findViewById(R.id.consigneeName), "Wang");
            Screens.type(screen.findViewById(R.id.streetAddress), "Road 2");
            Screens.tap(screen.findViewById(R.id.newadduser_sure));

            // This editor sends the name as consigneeName, where the other editor uses da_cn.
            assertEquals("Wang", Screens.await("/interface/userAddress/addAndUpdateUserAddress.json").params.get("consigneeName"));
            // The posted address keeps the original id and carries the edited name and street.
            Address posted = JsonUtils.fromJson(listener.posted.getStringExtra("address"), Address.class);
            assertEquals("ad5", posted.getId());
            assertEquals("Wang", posted.getConsigneeName());
            assertEquals("Road 2", posted.getStreetAddress());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}

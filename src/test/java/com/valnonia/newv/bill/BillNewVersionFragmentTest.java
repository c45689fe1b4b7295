package com.valnonia.newv.bill;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bill (进货单) tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BillNewVersionFragmentTest {

    @Test
    public void theMainScreenOpenedOnItsBillTabLoadsTheBill() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\",\"userId\":\"5\"}");

        // As the settlement and goods screens open it: on the bill tab, shown before its page has views.
        Intent bill = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fromStatus", 2);
        Robolectric.buildActivity(MainActivity.class, bill).setup();
        assertEquals("tok5", Screens.await("/api/cart/cartList.json").params.get("uc_to"));
    }
}

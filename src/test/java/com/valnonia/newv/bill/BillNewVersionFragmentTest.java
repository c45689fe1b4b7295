package com.valnonia.newv.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

    @Test
    public void anEmptyBillWhoseInvalidGoodsListFailsShowsTheEmptyBill() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\",\"userId\":\"5\"}");
        StandIn.respond("/api/cart/cartList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalSize\":0}}");
        // The invalid-goods list has no answer from the stand-in, so its request fails.

        Intent bill = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fromStatus", 2);
        Activity screen = Robolectric.buildActivity(MainActivity.class, bill).setup().get();
        Screens.await("/api/cart/expiredMerchList.json");
        assertTrue(Screens.shows(screen.findViewById(android.R.id.content), "您的进货单空空如也"));
    }
}

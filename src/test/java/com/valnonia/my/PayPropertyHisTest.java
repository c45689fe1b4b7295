/*
 * Checks that the property payment history screen sends the signed-in token as uc_to and lists one
 * row per element of the reply's data array. The reply is set before signing in and opening, since
 * the screen requests it as it opens. The adapter's items are read back as BillHisListData, in
 * reply order.
 */
package com.valnonia.my;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.http.help.BillHisListData;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The legacy layer: ValnoniaServiceFactory posts over Apache HttpClient; NewService wraps a data array as {"array":[...]}. */
@RunWith(RobolectricTestRunner.class)
public class PayPropertyHisTest {

    @Test
    public void listsThePropertyHistoryOfTheSignedInUser() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Both entries have an empty historys list, so each still gets a row even without history.
        StandIn.respond("/api/property/getDetailHistoryList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":["
                + "{\"address\":\"Hall 3-12\",\"estateId\":\"e1\",\"historys\":[]},{\"address\":\"Hall 5-01\",\"estateId\":\"e2\",\"historys\":[]}]}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok7\",\"userId\":\"42\"}");
        PayPropertyHis screen = Screens.open(Screens.link("PayPropertyHis", "{}"));

        StandInServer.Request request = Screens.await("/api/property/getDetailHistoryList.json");
        assertEquals("tok7", request.params.get("uc_to"));
        ListView list = (ListView) screen.findViewById(R.id.mlv_coupon);
        assertEquals(2, list.getAdapter().getCount());
        // Item 1 is the reply's second entry, so the list keeps the reply's order.
        assertEquals("Hall 5-01", ((BillHisListData) list.getAdapter().getItem(1)).getAddress());
    }
}

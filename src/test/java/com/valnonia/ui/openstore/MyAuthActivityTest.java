/*
 * Checks the certification screen in Robolectric: a server reply is set up, a user signs in so
 * requests carry a token, then MyAuthActivity is built and its list rows are read through the
 * adapter. Clicking the second row must start an activity whose link host and body say which form
 * opens.
 */
package com.valnonia.ui.openstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ui's "my certification" page: the server's states fill the four rows, a row opens its form. */
@RunWith(RobolectricTestRunner.class)
public class MyAuthActivityTest {

    private static final String PATH = "/api/certification/selectCertificationInfo.json";

    @Test
    public void showsTheStatesAndOpensTheCompanyForm() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The reply gives stallType 2, a real-name status of 1 and a stall status of 2 with a
        // reason; the asserts below tie each value to a row.
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"stallType\":2,"
                + "\"realNameAuth\":{\"authStatus\":1},\"stallAuth\":{\"authStatus\":2,\"authDescribe\":\"photo unclear\"}}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok7\",\"userId\":\"42\"}");
        // The route MyAuthActivity belongs to the store generation; this one is started as a class.
        MyAuthActivity screen = Robolectric.buildActivity(MyAuthActivity.class, Screens.link("MyAuthActivity", "{}")).setup().get();

        // Waiting on the request shows the screen fetched during setup, and that the request
        // carried the signed-in token under uc_to.
        assertEquals("tok7", Screens.await(PATH).params.get("uc_to"));
        ListView list = (ListView) screen.findViewById(R.id.myListView);
        assertEquals("企业店铺", content(list, 0));
        assertEquals("认证通过", content(list, 1));
        // A row whose status is 2 shows the server's authDescribe text instead of a status label.
        assertEquals("photo unclear", content(list, 2));
        assertEquals("未认证", content(list, 3));
        // The fourth row has no status in the reply, yet its item layout must still be visible so
        // it can be tapped.
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.itemLayout).getVisibility());

        row(list, 1).findViewById(R.id.itemLayout).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("CompanyAuthActivity", next.getData().getHost());
        // The chosen form is read from the link's body query parameter, a JSON text in which
        // iShowDot must be 1 for this row.
        assertTrue(next.getDataString(), next.getData().getQueryParameter("body").contains("\"iShowDot\":\"1\""));
    }

    /**
     * Builds a fresh row view from the adapter with no recycled view, so each call reflects the
     * adapter's current data.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static String content(ListView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.itemContent)).getText().toString();
    }
}

/*
 * Checks the store details form across two visits while the server knows no store. The first visit
 * loads the business categories and the empty store list, types a name, picks a category from the
 * dialog and leaves through the later button to MainActivity. A second screen built afterwards
 * must refill both fields from the saved draft. Its completion check must then pass the category
 * and stop at the business type.
 */
package com.valnonia.ui.openstore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The store details step for a seller with no store yet: the empty form opens, 稍后填写 keeps a draft, and the next visit shows it and counts its category. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailInfoActivityTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    private static final String SCOPE = "/api/stalls/initBusinessScope.json";
    private static final String STALL = "/api/stalls/findStoreListByAccountId.json";

    @Test
    public void aNewSellerGetsTheEmptyFormAndThenTheDraft() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // One category and one business type are offered; only the category is ever chosen.
        StandIn.respond(SCOPE, OK + "{\"businesses\":[{\"businessId\":\"b1\",\"businessName\":\"茶叶\"}],"
                + "\"businessTypes\":[{\"businessTypeId\":\"t1\",\"businessTypeName\":\"批发\"}]}}");
        // A data value of null is the case of a seller without a store.
        StandIn.respond(STALL, OK + "null}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // Cleared after sign-in so the awaits below see only this screen's requests.
        StandIn.requests().clear();
        // The route StoreDetailInfoActivity belongs to the store generation; this one is started as a class.
        StoreDetailInfoActivity first = Robolectric.buildActivity(StoreDetailInfoActivity.class,
                Screens.link("StoreDetailInfoActivity", "{}")).setup().get();
        Screens.await(SCOPE);
        Screens.await(STALL);
        assertEquals("", ((EditText) first.findViewById(R.id.stallNameEt)).getText().toString());

        ((EditText) first.findViewById(R.id.stallNameEt)).setText("Tea Stall");
        Screens.tap(first.findViewById(R.id.mainBussinessLayout));
        ListView categories = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // The main looper is idled so the dialog's list is laid out before its first child is
        // clicked.
        ShadowLooper.idleMainLooper();
        categories.performItemClick(categories.getChildAt(0), 0, 0);
        assertEquals("茶叶", ((TextView) first.findViewById(R.id.mainBussiness)).getText().toString());
        Screens.tap(first.findViewById(R.id.wait_next));
        // MainActivity is compared by short class name with any package prefix stripped, because
        // this start names a component instead of a link host.
        assertEquals("MainActivity", shadowOf(first).getNextStartedActivity().getComponent().getShortClassName().replaceFirst(".*\\.", ""));

        // The server still knows no store: the draft fills the form.
        StandIn.requests().clear();
        // A new instance of the same screen, with the same replies, must show the draft instead of
        // the empty form.
        StoreDetailInfoActivity again = Robolectric.buildActivity(StoreDetailInfoActivity.class,
                Screens.link("StoreDetailInfoActivity", "{}")).setup().get();
        Screens.await(SCOPE);
        Screens.await(STALL);
        assertEquals("Tea Stall", ((EditText) again.findViewById(R.id.stallNameEt)).getText().toString());
        assertEquals("茶叶", ((TextView) again.findViewById(R.id.mainBussiness)).getText().toString());
        // The draft's category counts: the check goes on to the business type, which was not chosen.
        Screens.tap(again.findViewById(R.id.open_store_complete));
        assertEquals("请输入业务性质", ShadowToast.getTextOfLatestToast());
    }
}

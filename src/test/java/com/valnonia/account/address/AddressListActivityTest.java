/*
 * Drives the address list screen against canned list responses. It covers the list request with
 * its token, marking of the default address, adding an address through the form and area picker,
 * and the hints on an empty form. openTwoAddresses is the shared setup: it signs in, serves two
 * addresses with the first marked current, opens the list and waits for the list request. The
 * screen it returns has therefore already been given both addresses.
 */
package com.valnonia.account.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.service.InitializeService;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The signed-in user's delivery addresses; the default one says 默认; the new address form says what each box is. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    private static final String LIST = "/api/deliveryAddress/addressList.json";
    /**
     * This address is the current one. It is spliced raw into each list body, so it must stay a
     * single JSON object with no surrounding brackets.
     */
    private static final String LI_LEI = "{\"id\":\"9\",\"consigneeName\":\"Li Lei\",\"cellPhone\":\"13800000000\",\"provinceName\":\"Hubei\",\"city\":\"Wuhan\",\"streetAddress\":\"1 Road\",\"current\":true}";

    @Test
    public void listsTheAddresses() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond(LIST, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"userAddress\":[" + LI_LEI + "]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity list = Robolectric.buildActivity(AddressListActivity.class,
                Screens.link("AddressListActivity", "{}").setClass(RuntimeEnvironment.getApplication(), AddressListActivity.class)).setup().get();

        StandInServer.Request request = Screens.await(LIST);
        assertEquals("t1", request.params.get("uc_to"));
        // With a single address, findViewById on the activity reaches that row's fields directly.
        // With more rows it would return only the first match.
        assertEquals("Li Lei", ((TextView) list.findViewById(R.id.consigneeName)).getText().toString());
        assertEquals("13800000000", ((TextView) list.findViewById(R.id.cellphone)).getText().toString());
    }

    @Test
    public void theDefaultAddressSaysDefault() throws Exception {
        Activity list = openTwoAddresses();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycle_list_view);
        // The two addresses sit at adapter positions 1 and 2, so the adapter puts one item ahead
        // of them. The 默认 text is looked for in the first address row's addDefault view and must
        // be absent from the whole second row.
        assertTrue(Screens.shows(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.addDefault), "默认"));
        assertFalse(Screens.shows(rows.findViewHolderForAdapterPosition(2).itemView, "默认"));
        assertTrue(Screens.shows(rows.findViewHolderForAdapterPosition(2).itemView, "Han Mei"));
    }

    @Test
    public void addingAnAddressRefreshesTheList() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // the start copies the area database that the form's picker lists
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric only records started services, so the recorded intent is used to build and
        // run the service by hand.
        ServiceController<InitializeService> service = Robolectric.buildService(InitializeService.class, started).create().startCommand(0, 1);
        // Polls up to 100 × 50 ms, about 5 s, for the service to stop itself, then continues
        // whether or not it did.
        for (int i = 0; i < 100 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            Thread.sleep(50);
        }
        StandIn.respond(LIST, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"userAddress\":[" + LI_LEI + "]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity list = Screens.open(Screens.link("AddressListActivity", "{}"));
        Screens.await(LIST);

        list.findViewById(R.id.add_address).performClick();
        // The add button's intent is recorded rather than launched, so the form is opened from
        // that recorded intent.
        Activity form = Screens.open(shadowOf(list).getNextStartedActivity());
        ((TextView) form.findViewById(R.id.consigneeName)).setText("Han Mei");
        ((TextView) form.findViewById(R.id.cellphone)).setText("13900000000");
        ((TextView) form.findViewById(R.id.streetAddress)).setText("2 Road");
        form.findViewById(R.id.text_area).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // All three levels are read from the same dialog. Clicking row 0 three times takes the
        // first province, then its first city, then its first area.
        for (int level = 0; level < 3; level++) {
            ListView areas = (ListView) picker.findViewById(R.id.choose_add_list);
            areas.performItemClick(null, 0, 0);
        }

        StandIn.respond("/api/deliveryAddress/saveAddress.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"addressId\":\"10\"}}");
        // The two-address list response is registered before saving, so the refresh that follows
        // the save gets the new body.
        StandIn.respond(LIST, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"userAddress\":[" + LI_LEI + ","
                + "{\"id\":\"10\",\"consigneeName\":\"Han Mei\",\"cellPhone\":\"13900000000\",\"provinceName\":\"湖北\",\"city\":\"武汉市\",\"streetAddress\":\"2 Road\"}]}}");
        StandIn.requests().clear();
        form.findViewById(R.id.newadduser_sure).performClick();
        // The expected ar_ari value follows from the first entry at each picker level, so it
        // depends on the copied area data.
        assertEquals("a2037", Screens.await("/api/deliveryAddress/saveAddress.json").params.get("ar_ari"));
        assertTrue(form.isFinishing());

        assertEquals("t1", Screens.await(LIST).params.get("uc_to"));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycle_list_view);
        // RecyclerView binds only rows it has laid out. Scrolling to position 2 and idling the
        // main looper makes that row's view holder exist.
        rows.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        assertEquals("Han Mei", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.consigneeName)).getText().toString());
    }

    @Test
    public void theNewAddressFormSaysWhatEachBoxIs() throws Exception {
        Activity list = openTwoAddresses();
        Screens.tap(list.findViewById(R.id.add_address));
        Activity form = Screens.open(shadowOf(list).getNextStartedActivity());
        // Boxes and hints are parallel arrays: the i-th box must show the i-th hint and be on
        // screen. The hint doubles as the assertion message, so a failure names its box.
        int[] boxes = {R.id.consigneeName, R.id.cellphone, R.id.streetAddress, R.id.text_area};
        String[] words = {"请输入收货人姓名", "请输入手机号", "请输入详细地址", "请选择所在地区"};
        for (int i = 0; i < boxes.length; i++) {
            TextView box = (TextView) form.findViewById(boxes[i]);
            assertEquals(words[i], String.valueOf(box.getHint()));
            assertTrue(words[i], Screens.onScreen(box));
        }
    }

    /** The signed-in user's address list with Li Lei (the default) and Han Mei. */
    public static Activity openTwoAddresses() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The second address sets current to false explicitly, so only the first can be marked as
        // default.
        StandIn.respond(LIST, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"userAddress\":[" + LI_LEI + ","
                + "{\"id\":\"10\",\"consigneeName\":\"Han Mei\",\"cellPhone\":\"13900000000\",\"provinceName\":\"Hubei\",\"city\":\"Wuhan\",\"streetAddress\":\"2 Road\",\"current\":false}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity list = Screens.open(Screens.link("AddressListActivity", "{}"));
        Screens.await(LIST);
        return list;
    }
}

/*
 * Checks the customer-maintenance screen in three cases. Two of them share openCustomer: sign in,
 * answer the customer-info path, open the screen from a link carrying the customer id, totals,
 * phone, average and time, then wait for the info request. The save case taps save and checks
 * every field sent, some taken from the link and the rest from the info reply. The picker case
 * opens the birthday dialog and confirms it untouched. The last case opens with the average given
 * as the text null and a reply holding only the name and id.
 */
package com.valnonia.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.valnonia.store.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.StandInServer;

/** 维护客户 (我的客户 → a customer): the customer's data fills the form, 生日 opens the date picker, 保存 sends the fields. */
@RunWith(RobolectricTestRunner.class)
public class MaintainCustomerActivityTest {

    /**
     * Returns only after the info request has arrived, so callers can read the filled fields or
     * register further replies knowing the load has already gone out.
     */
    private static Activity openCustomer() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\",\"userId\":\"42\"}");
        StandIn.respond("/api/MerchantCustomer/info.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"nickName\":\"张三\","
                + "\"birthday\":641995200000,\"company\":\"华中服装有限公司\",\"address\":\"汉正街88号\",\"id\":77,\"sex\":2,\"customerType\":2}}");
        Activity screen = Screens.open(Screens.link("MaintainCustomerActivity", "{\"customerid\":\"9\",\"totalMoney\":\"1200.5\",\"number\":\"3\","
                + "\"telephone\":\"13900001111\",\"money\":\"400.17\",\"time\":\"1700000000000\"}"));
        Screens.await("/api/MerchantCustomer/info.json");
        return screen;
    }

    @Test
    public void saveIsReachedByScrollingAndSendsTheCustomersFields() throws Exception {
        Activity screen = openCustomer();
        // Registered before the tap, so the save request the tap sends gets a success answer.
        StandIn.respond("/api/MerchantCustomer/save.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");

        Screens.tap(screen.findViewById(R.id.rl_save));
        StandInServer.Request save = Screens.await("/api/MerchantCustomer/save.json");
        // accountId is the link's customerid 9, while id 77 comes from the info reply. Below,
        // phone is the link's telephone, which the reply does not contain.
        assertEquals("9", save.params.get("accountId"));
        assertEquals("77", save.params.get("id"));
        assertEquals("张三", save.params.get("nickName"));
        // The reply gives the birthday as a millisecond number, and the save must send it back as
        // yyyy-MM-dd text.
        assertEquals("1990-05-06", save.params.get("birthday"));
        assertEquals("华中服装有限公司", save.params.get("company"));
        assertEquals("汉正街88号", save.params.get("address"));
        assertEquals("13900001111", save.params.get("phone"));
        // sex and customerType arrive as the number 2 and must go out as the text "2".
        assertEquals("2", save.params.get("sex"));
        assertEquals("2", save.params.get("customerType"));
    }

    @Test
    public void theBirthdayPickerOpensWholeAndItsConfirmShowsTheChosenDate() throws Exception {
        Activity screen = openCustomer();

        Screens.tap(screen.findViewById(R.id.rl_birthday));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The cancel button and all three wheels must be on screen, so the dialog opens whole
        // rather than cut off.
        for (int id : new int[]{R.id.alert_cancle, R.id.year, R.id.month, R.id.day}) {
            assertTrue(Screens.onScreen(picker.findViewById(id)));
        }
        Screens.tap(picker.findViewById(R.id.alert_ok));

        // Confirming without turning a wheel must show the current date as year年month月day日, with
        // two-digit month and day. The expected text is therefore built from new Date().
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), ((TextView) screen.findViewById(R.id.tv_birthday)).getText().toString());
    }

    @Test
    public void aCustomerWithoutAnAveragePriceOpens() throws Exception {
        // Builds its own setup instead of openCustomer, because this info reply lacks birthday,
        // company, address, sex and type.
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\",\"userId\":\"42\"}");
        StandIn.respond("/api/MerchantCustomer/info.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"nickName\":\"张三\",\"id\":77}}");
        // 我的客户 hands over a missing average price as the text "null".
        Activity screen = Screens.open(Screens.link("MaintainCustomerActivity", "{\"customerid\":\"9\",\"totalMoney\":\"1200.5\",\"number\":\"3\","
                + "\"telephone\":\"13900001111\",\"money\":\"null\",\"time\":\"1700000000000\"}"));
        Screens.await("/api/MerchantCustomer/info.json");

        // Reaching these checks shows the screen opened despite the text null as the average. The
        // phone comes from the link and the nick name from the reply.
        assertEquals("13900001111", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("张三", ((TextView) screen.findViewById(R.id.et_nick_name)).getText().toString());
    }
}

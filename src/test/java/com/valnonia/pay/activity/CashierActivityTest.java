/*
 * Opens the cashier for order code C77, id 77, order type 0 and amount 1234.5. The gateway list
 * offers WeChat (7), Alipay (6), bank card (3) and account (4). Each test first awaits that list,
 * then clicks rows of paylist and checks the request, screen, dialog or toast that follows. The
 * card path runs through MyBankCardActivity and an EventBus CardInfo post to BaoPayActivity for a
 * result. A PAY_SUCCESS result is still checked against getOrderStatus.
 */
package com.valnonia.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.enums.ActivityResultCode;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.pay.info.CardInfo;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import de.greenrobot.event.EventBus;
import server.StandInServer;

/** The cashier: the order's amount, the pay types the server offers, and paying through WeChat or Alipay, which answer unpaid in a run. */
@RunWith(RobolectricTestRunner.class)
public class CashierActivityTest {

    /**
     * Both are set by openCashier before each test; list is the pay-type list the tests click.
     */
    private Activity cashier;
    private ListView list;

    @Before
    public void openCashier() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/pay/getPayGatewayList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"payType\":7,\"gatewayId\":21,\"payTypeName\":\"WeChat\"},"
                + "{\"payType\":6,\"gatewayId\":22,\"payTypeName\":\"Alipay\",\"payTip\":\"Fast\"},"
                + "{\"payType\":3,\"gatewayId\":23,\"payTypeName\":\"Bank card\",\"cardNumbers\":2},"
                + "{\"payType\":4,\"gatewayId\":24,\"payTypeName\":\"Account\",\"ye\":10}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // Dropped so later counts see only the cashier's own requests, starting with the gateway
        // list.
        StandIn.requests().clear();
        Intent intent = Screens.link("CashierActivity", "{\"code\":\"C77\",\"id\":\"77\",\"orderType\":\"0\",\"totalMoney\":\"1234.5\"}");
        cashier = Screens.open(intent);
        list = (ListView) cashier.findViewById(R.id.paylist);
    }

    @Test
    public void showsTheAmountAndTheOfferedPayTypes() throws Exception {
        StandInServer.Request request = Screens.await("/api/pay/getPayGatewayList.json");
        assertEquals("C77", request.params.get("or_co"));
        assertEquals("0", request.params.get("or_sr"));
        // totalMoney 1234.5 is shown as ¥1,234.50, with a thousands comma and two decimals, below
        // the label and a blank line.
        assertEquals("应付金额\n\n¥1,234.50", ((TextView) cashier.findViewById(R.id.money)).getText().toString());
        // Position 0 holds no gateway; the gateways follow in answer order from position 1, so
        // WeChat is 1, Alipay 2, bank card 3 and account 4.
        assertEquals("WeChat", row(1, R.id.pay_text));
        assertEquals("Fast", row(2, R.id.pay_text_tip));
        // The bank-card tip is built from cardNumbers, 2.
        assertEquals("已绑定银行卡 2 张", row(3, R.id.pay_text_tip));
    }

    @Test
    public void aPickedCardIsPaidOnTheCardScreenAndItsResultCheckedWithTheServer() throws Exception {
        Screens.await("/api/pay/getPayGatewayList.json");
        list.getChildAt(3).performClick();
        Uri cards = shadowOf(cashier).getNextStartedActivity().getData();
        assertEquals("MyBankCardActivity", cards.getHost());
        assertEquals("C77", new JSONObject(cards.getQueryParameter("body")).getString("code"));
        // Posting the picked card, id 31, on the default EventBus makes the cashier start the card
        // payment for a result.
        EventBus.getDefault().post(new CardInfo(0, "31"));
        ShadowActivity.IntentForResult bao = shadowOf(cashier).getNextStartedActivityForResult();
        assertEquals("BaoPayActivity", bao.intent.getData().getHost());
        JSONObject body = new JSONObject(bao.intent.getData().getQueryParameter("body"));
        assertEquals("31", body.getString("card_id"));
        // id is the bank-card row's gatewayId, 23, not the order id 77, and money stays
        // unformatted.
        assertEquals("23", body.getString("id"));
        assertEquals("1234.5", body.getString("money"));

        // the card screen reports success; only the server's order state counts, and the stand-in's order is unpaid
        StandIn.respond("/api/order/getOrderStatus.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"paymentStatus\":1}}");
        // The BaoPay start is also queued among plain started activities; clearing it lets the
        // final null check see only what the result triggers.
        shadowOf(cashier).clearNextStartedActivities();
        shadowOf(cashier).receiveResult(bao.intent, ActivityResultCode.PAY_SUCCESS.intValue(), null);
        StandInServer.Request request = Screens.await("/api/order/getOrderStatus.json");
        // The status lookup sends the order id, 77, as or_oi.
        assertEquals("77", request.params.get("or_oi"));
        assertEquals("订单支付完成，请稍后查看订单状态", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_msg)).getText().toString());
        assertNull(shadowOf(cashier).getNextStartedActivity());
    }

    @Test
    public void weChatAndAlipayEndUnpaid() throws Exception {
        Screens.await("/api/pay/getPayGatewayList.json");
        StandIn.respond("/api/pay/getPayParam.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"appid\":\"wx1\",\"prepayid\":\"p1\",\"sign\":\"s\",\"orderStr\":\"biz=1\"}}");

        list.getChildAt(1).performClick();
        StandInServer.Request request = Screens.await("/api/pay/getPayParam.json");
        // pa_co is the WeChat row's gatewayId, 21, and to_fe is the raw amount.
        assertEquals("wechat", request.params.get("pa_ty"));
        assertEquals("C77", request.params.get("ou_no"));
        assertEquals("21", request.params.get("pa_co"));
        assertEquals("1234.5", request.params.get("to_fe"));
        // The WeChat path ends at this install prompt toast.
        assertEquals("请确认手机是否安装了微信app客户端", toast());

        // Cleared so that the next await matches the Alipay request and not the earlier WeChat
        // one.
        StandIn.requests().clear();
        list.getChildAt(2).performClick();
        assertEquals("alipay", Screens.await("/api/pay/getPayParam.json").params.get("pa_ty"));
        // the Alipay SDK answers on its own thread; its failure comes back as a toast
        for (int i = 0; i < 100 && !"未知错误".equals(toast()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("未知错误", toast());
        assertNull(shadowOf(cashier).getNextStartedActivity());
    }

    @Test
    public void theAccountMustCoverTheAmountAndAnExpiredTokenSignsOut() throws Exception {
        Screens.await("/api/pay/getPayGatewayList.json");
        list.getChildAt(4).performClick();
        // The account row's ye, 10, is below the amount of 1234.5, so the click stops at this
        // toast.
        assertEquals("账户余额不足", toast());
        assertEquals("no pay request, only the gateway list", 1, StandIn.requests().size());

        StandIn.respond("/api/pay/getPayParam.json", "{\"status\":\"0\",\"errorCode\":\"9009\",\"errorMsg\":\"expired\",\"data\":null}");
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = cashier.getComponentName();
        // Sets the cashier as the top activity of the only running task, so the ActivityManager
        // reports this screen in front when the expired answer arrives.
        shadowOf((ActivityManager) cashier.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        list.getChildAt(1).performClick();
        Screens.await("/api/pay/getPayParam.json");
        // Error code 9009 clears the stored token to an empty string and starts the login screen.
        assertEquals("", AppPreferences.getToken(cashier));
        assertEquals("UserLoginActivity", shadowOf(cashier).getNextStartedActivity().getData().getHost());
    }

    private String row(int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Toasts use the app's own layout, so the text is read from its tv_view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_view)).getText().toString();
    }
}

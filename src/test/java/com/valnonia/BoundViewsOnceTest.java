package com.valnonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valnonia.core.utils.AppPreferences;
import com.valnonia.merchdetail.merchdetail.view.MerchBuyViewNew;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens hold once the view that their binding in use reads, and no view that nothing handles there. */
@RunWith(RobolectricTestRunner.class)
public class BoundViewsOnceTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Before
    public void standIn() {
        StandIn.ensureStarted();
        StandIn.clear();
    }

    @Test
    public void theEmployeeListsOneSearchBoxThatSearches() throws Exception {
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\",\"stallsId\":\"s5\"}");
        StandIn.respond("/api/storemember/clerkList.json", OK + "{\"clerkList\":[{\"storeMemberName\":\"王芳\",\"storeMemberTelnum\":\"13800000001\",\"status\":2}]}}");
        Activity screen = Screens.open(Screens.link("MyEmployeeActivity", "{}"));
        Screens.await("/api/storemember/clerkList.json");
        assertEquals(1, count(screen.getWindow().getDecorView(), EditText.class));

        StandIn.requests().clear();
        EditText search = (EditText) screen.findViewById(com.valnonia.store.R.id.search_my_empolee);
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("王", Screens.await("/api/storemember/clerkList.json").params.get("si_se"));
    }

    @Test
    public void theGoodsDetailHasOneBuyButton() throws Exception {
        StandIn.respond("/api/merchandisenew/merdetail.json", OK + "{\"merchId\":\"m100\",\"merchName\":\"Wool coat\",\"imgURLs\":[],\"stallsId\":\"7\",\"minBuy\":1,\"isCanSale\":1}}");
        StandIn.respond("/api/merchandise/calculationFreight.json", OK + "{\"checkDistRange\":true,\"desc\":\"Free\"}}");
        StandIn.respond("/api/merchandisenew/merserial.json", OK + "{\"totalNum\":10,\"serials\":[{\"mainAttr\":\"Red\",\"productId\":501,\"price\":88,\"stock\":10}]}}");
        Activity detail = Screens.open(Screens.link("MerchDetailActivity", "{\"merchId\":\"m100\"}"));
        Screens.await("/api/merchandisenew/merserial.json");

        assertEquals(1, count(detail.getWindow().getDecorView(), MerchBuyViewNew.class));
        assertTrue(Screens.shows(detail.findViewById(R.id.merch_buy_button), "立即购买"));
    }

    @Test
    public void theMessageSettingsRowsHaveNoClearButton() throws Exception {
        AppPreferences.setToken(RuntimeEnvironment.getApplication(), "tok4");
        StandIn.respond("/api/message/getMessageSettingList.json", OK + "{\"messageList\":[{\"title\":\"订单消息\",\"status\":1,\"type\":\"1\"},{\"title\":\"活动消息\",\"status\":1,\"type\":\"2\"}]}}");
        Activity settings = Screens.open(Screens.link("MsgCenterSettingActivity", "{}"));
        Screens.await("/api/message/getMessageSettingList.json");

        View rows = settings.findViewById(R.id.listview);
        assertTrue(Screens.shows(rows, "活动消息"));
        assertFalse(Screens.shows(rows, "清空"));
    }

    @Test
    public void theSettlementSheetOffersReloadOnlyAfterAFailedLoad() throws Exception {
        AppPreferences.setToken(RuntimeEnvironment.getApplication(), "tok4");
        StandIn.respond("/api/propOrder/createPropState.json", OK + "{\"tradeStatus\":1,\"goodsCount\":1,\"orderAmount\":20,\"money\":20,"
                + "\"merchandises\":[{\"goods\":[{\"productId\":1,\"productName\":\"Linen shirt\",\"price\":20,\"buyNum\":1}]}]}}");
        Activity loaded = Screens.open(Screens.link("SettlementSheetActivity", "{\"cart_tatal_money\":\"20\"}"));
        Screens.await("/api/propOrder/createPropState.json");
        assertFalse(Screens.shows(loaded.getWindow().getDecorView(), "重新加载"));

        StandIn.requests().clear();
        StandIn.respond("/api/propOrder/createPropState.json", "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\",\"data\":null}");
        Activity failed = Screens.open(Screens.link("SettlementSheetActivity", "{\"cart_tatal_money\":\"20\"}"));
        Screens.await("/api/propOrder/createPropState.json");
        View errorView = failed.findViewById(R.id.error_view);
        assertTrue(Screens.shows(errorView, "重新加载"));
        assertTrue(failed.findViewById(R.id.btn_reload).getParent() == errorView);
    }

    private static int count(View view, Class<?> type) {
        int n = type.isInstance(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += count(((ViewGroup) view).getChildAt(i), type);
        }
        return n;
    }
}

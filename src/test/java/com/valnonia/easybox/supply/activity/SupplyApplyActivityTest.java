package com.valnonia.easybox.supply.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.easybox.R;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import server.StandInServer;

/** The replenishment applies (from the box home page): the list from the server, an apply's detail (with refuse and schedule while it waits); refusing needs a choice. */
@RunWith(RobolectricTestRunner.class)
public class SupplyApplyActivityTest {

    private static final String LIST = "/api/easybox/reOrderList.json";
    /**
     * Activities started from the list screen are read off the application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Signing in before each test stores token t1, which the list request sends back in uc_to.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
    }

    /**
     * One row with total 1, and its rechargedId of 55 is what the detail link must carry.
     */
    private static final String APPLIES = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"total\":1,\"rows\":[{\"boxId\":8,"
            + "\"boxCode\":\"BX-8\",\"rechargedId\":55,\"userName\":\"Zhang\",\"rechargeFee\":30,\"productCounts\":2}]}}";

    @Test
    public void listsTheAppliesAndOpensAnApplysDetail() throws Exception {
        StandIn.respond(LIST, APPLIES);
        Activity screen = Screens.open(Screens.link("EasyBoxSupplyApplyActivity", "{}"));

        StandInServer.Request request = Screens.await(LIST);
        assertEquals("t1", request.params.get("uc_to"));
        assertEquals("1", request.params.get("sy_pa"));
        List<String> texts = ShownTexts.of(screen);
        // The header text includes the total of 1 in parentheses.
        assertTrue(texts.toString(), texts.contains("补货申请(1)") && texts.contains("BX-8") && texts.contains("Zhang"));

        screen.findViewById(R.id.button_apply_detail).performClick();
        Uri detail = shadowOf(app).getNextStartedActivity().getData();
        assertEquals("SupplyApplyDetailActivity", detail.getHost());
        // The body JSON of the detail link holds the row's rechargedId.
        assertEquals("55", new JSONObject(detail.getQueryParameter("body")).getString("rechargedId"));
    }

    /**
     * Two rows, so the first row's check has to be chosen on purpose before the refuse.
     */
    private static final String TWO_APPLIES = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"total\":2,\"rows\":["
            + "{\"boxId\":8,\"boxCode\":\"BX-8\",\"rechargedId\":55,\"userName\":\"Zhang\",\"rechargeFee\":30,\"productCounts\":2},"
            + "{\"boxId\":9,\"boxCode\":\"BX-9\",\"rechargedId\":56,\"userName\":\"Wang\",\"rechargeFee\":20,\"productCounts\":1}]}}";

    @Test
    public void refusingNeedsAChosenApplyThenRefusesIt() throws Exception {
        StandIn.respond(LIST, TWO_APPLIES);
        StandIn.respond("/api/easybox/reOrderRefuse.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        NormalActivity screen = Screens.open(Screens.link("EasyBoxSupplyApplyActivity", "{}"));
        Screens.await(LIST);

        screen.findViewById(R.id.button_refuse).performClick();
        // The confirm dialog's views use the base app's R, not the easybox one.
        assertEquals("请选择一个补货单", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.valnonia.R.id.confirm_msg)).getText().toString());
        // Tapping refuse without a chosen row sends no refuse request.
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.path.equals("/api/easybox/reOrderRefuse.json")));

        ((ViewGroup) screen.titleBar.getRightView()).getChildAt(0).performClick();
        // Idling lets the list rebind with its check marks after the title bar tap.
        ShadowLooper.idleMainLooper();
        ImageView mark = (ImageView) screen.findViewById(R.id.check);
        // The mark must be on screen with a height of 20 dp rounded to pixels for this display's
        // density.
        assertTrue(mark.getWidth() + "x" + mark.getHeight(), Screens.onScreen(mark) && mark.getHeight() == Math.round(20 * screen.getResources().getDisplayMetrics().density));
        // An unticked row shows the normal drawable.
        assertEquals(R.drawable.payment_ck_normal, shadowOf(mark.getDrawable()).getCreatedFromResId());
        mark.performClick();
        ShadowLooper.idleMainLooper();
        // The view is looked up again after the tap, and it must now show the checked drawable.
        assertEquals(R.drawable.payment_ck_checked, shadowOf(((ImageView) screen.findViewById(R.id.check)).getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.button_refuse).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.valnonia.R.id.confirm_positive).performClick();
        // Confirming refuses the first row, whose rechargedId of 55 is sent in bo_bu.
        assertEquals("55", Screens.await("/api/easybox/reOrderRefuse.json").params.get("bo_bu"));
    }

    @Test
    public void theBarUnderThePagesRefusesTheChosenApply() throws Exception {
        StandIn.respond(LIST, TWO_APPLIES);
        StandIn.respond("/api/easybox/reOrderRefuse.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        NormalActivity screen = Screens.open(Screens.link("EasyBoxSupplyApplyActivity", "{}"));
        Screens.await(LIST);

        ((ViewGroup) screen.titleBar.getRightView()).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.check).performClick();
        ShadowLooper.idleMainLooper();
        // The view pager's parent holds the bar under the pages as its last child.
        ViewGroup pager = (ViewGroup) screen.findViewById(R.id.view_pager).getParent();
        // Searching inside that bar taps its own refuse button instead of the first button_refuse
        // found on the screen.
        Screens.tap(pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.button_refuse));
        ShadowDialog.getLatestDialog().findViewById(com.valnonia.R.id.confirm_positive).performClick();
        assertEquals("55", Screens.await("/api/easybox/reOrderRefuse.json").params.get("bo_bu"));
    }

    @Test
    public void theDetailShowsTheApplysChangeAndReplenisher() throws Exception {
        StandIn.respond("/api/easybox/rechargedDetailData.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"status\":3,"
                + "\"changeType\":1,\"totalValue\":30,\"replenishmentName\":\"Li\",\"rows\":[{\"productName\":\"Cola\",\"price\":2.5,\"unitName\":\"can\"}]}}");
        Activity detail = Screens.open(Screens.link("SupplyApplyDetailActivity", "{\"rechargedId\":\"55\",\"boxIds\":\"8\"}"));

        // The detail request sends the link's rechargedId in re_id.
        assertEquals("55", Screens.await("/api/easybox/rechargedDetailData.json").params.get("re_id"));
        List<String> texts = ShownTexts.of(detail);
        // The totalValue of 30 is shown with a sign, a currency mark and two decimals, and the
        // replenisher is shown after a label.
        assertTrue(texts.toString(), texts.contains("+¥30.00") && texts.contains("补货人：Li"));
    }

    @Test
    public void anApplyStillToBeScheduledShowsItsGoodsWithRefuseAndSchedule() throws Exception {
        StandIn.respond("/api/easybox/rechargedDetailData.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"status\":1,"
                + "\"changeType\":1,\"totalValue\":30,\"replenishmentName\":\"Li\",\"rows\":[{\"productName\":\"Cola\",\"price\":2.5,\"unitName\":\"can\"},"
                + "{\"productName\":\"Tea\",\"price\":3,\"unitName\":\"box\"}]}}");
        Activity detail = Screens.open(Screens.link("SupplyApplyDetailActivity", "{\"rechargedId\":\"55\",\"boxIds\":\"8\"}"));

        Screens.await("/api/easybox/rechargedDetailData.json");
        // Each of the two goods rows becomes one item of the adapter.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.list_view)).getAdapter().getItemCount());
        List<String> texts = ShownTexts.of(detail);
        // For status 1 the refuse and schedule texts are shown and the add-goods text is not.
        assertTrue(texts.toString(), texts.contains("补货人：Li") && texts.contains("拒绝") && texts.contains("设置排期") && !texts.contains("添加商品"));
    }
}

/*
 * Opens the goods detail by a MerchDetailActivity link with merchId m100, with StandIn answering
 * the detail, freight, SKU list, coupon and collect requests by path. It checks what the screen
 * and its fields topView and merchBuyView show. The buy tests tap buy now on the bar, work the SKU
 * dialog's colour row, size list and plus button, tap buy now inside the dialog, and read the
 * settlement link's body query as JSON. The other tests check the coupon and service tags,
 * collecting, the back arrow and a promotion countdown.
 */
package com.valnonia.merchdetail.merchdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.merchdetail.R;
import com.valnonia.merchdetail.merchdetail.view.MerchBuyViewNew;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The goods detail screen: the goods of the given merchId, with its name as title and its coupons and services as tags; buying asks for a count of the chosen SKU, then opens the settlement with it. */
@RunWith(RobolectricTestRunner.class)
public class MerchDetailActivityTest {

    @Test
    public void showsTheGoodsName() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The data has no merchId, so the me_mi in the request can only come from the link.
        StandIn.respond("/api/merchandisenew/merdetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"merchName\":\"Wool coat\",\"merchDescription\":\"Warm\",\"imgURLs\":[],\"stallsId\":\"7\"}}");
        MerchDetailActivity detail = Screens.open(Screens.link("MerchDetailActivity", "{\"merchId\":\"m100\"}"));

        StandInServer.Request request = Screens.await("/api/merchandisenew/merdetail.json");
        assertEquals("m100", request.params.get("me_mi"));
        assertEquals("Wool coat", detail.topView.mercheTitle.getText().toString());
    }

    @Test
    public void buyingNeedsACountOfTheChosenSkuThenGoesToTheSettlement() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/merchandisenew/merdetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"merchId\":\"m100\",\"merchName\":\"Wool coat\",\"imgURLs\":[],\"stallsId\":\"7\",\"minBuy\":1,\"isCanSale\":1}}");
        StandIn.respond("/api/merchandise/calculationFreight.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"checkDistRange\":true,\"desc\":\"Free\"}}");
        // One SKU, productId 501 with stock 10; it must become me_pis "501" in the settlement
        // body.
        StandIn.respond("/api/merchandisenew/merserial.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"totalNum\":10,\"serials\":[{\"mainAttr\":\"Red\",\"productId\":501,\"price\":88,\"stock\":10}]}}");
        MerchDetailActivity detail = Screens.open(Screens.link("MerchDetailActivity", "{\"merchId\":\"m100\"}"));
        Screens.await("/api/merchandisenew/merserial.json");
        // count walks the whole decor tree; exactly one MerchBuyViewNew must be present, and its
        // button must show the buy-now text.
        assertEquals(1, count(detail.getWindow().getDecorView(), MerchBuyViewNew.class));
        assertTrue(Screens.shows(detail.findViewById(R.id.merch_buy_button), "立即购买"));

        // Buy now on the bar opens the SKU dialog; the buy now inside the dialog is the one that
        // checks the count.
        detail.merchBuyView.findViewById(R.id.buyNow).performClick();
        Dialog sku = ShadowDialog.getLatestDialog();
        View buy = sku.findViewById(R.id.merch_buy_button).findViewById(R.id.buyNow);
        // With no count chosen yet, the in-dialog buy now shows a toast asking for a count, read
        // here from the toast's tv_view.
        buy.performClick();
        assertEquals("请选择购买商品数量", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valnonia.R.id.tv_view)).getText().toString());
        ListView skus = (ListView) sku.findViewById(R.id.lv_sku);
        // getView with a null convertView builds a new row for position 0; a plus tap on that row
        // must still raise the SKU's count, because the next buy must see a count of 1.
        skus.getAdapter().getView(0, null, skus).findViewById(R.id.plus).performClick();
        buy.performClick();
        Intent settlement = shadowOf(detail).getNextStartedActivity();
        assertEquals("SettlementActivity", settlement.getData().getHost());
        // The settlement gets its order as JSON in the link's body query: me_pis is the SKU's
        // productId and or_nus is the count.
        JSONObject body = new JSONObject(settlement.getData().getQueryParameter("body"));
        assertEquals("501", body.getString("me_pis"));
        assertEquals("1", body.getString("or_nus"));
    }

    @Test
    public void aSizeOfTheSecondColourAndBuyNowTappedInTheSkuDialogGoToTheSettlementWithThatSku() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/merchandisenew/merdetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"merchId\":\"m100\",\"merchName\":\"Wool coat\",\"imgURLs\":[],\"stallsId\":\"7\",\"minBuy\":1,\"isCanSale\":1}}");
        StandIn.respond("/api/merchandise/calculationFreight.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"checkDistRange\":true,\"desc\":\"Free\"}}");
        // Builds three colours with three sizes each; productId is 600 + 10 * colour + size, so
        // the second colour's second size is 600 + 10 + 1 = 611.
        StringBuilder colours = new StringBuilder();
        String[] names = {"红色", "蓝色", "黑色"};
        for (int c = 0; c < 3; c++) {
            colours.append(c > 0 ? "," : "").append("{\"mainAttr\":\"").append(names[c]).append("\",\"childs\":[");
            for (int s = 0; s < 3; s++) {
                // "SML".charAt(s) gives the sizes S, M and L for s = 0, 1 and 2.
                colours.append(s > 0 ? "," : "").append("{\"mainAttr\":\"").append(names[c]).append("\",\"secondAttr\":\"").append("SML".charAt(s))
                        .append("\",\"productId\":").append(600 + 10 * c + s).append(",\"price\":88,\"stock\":10}");
            }
            colours.append("]}");
        }
        // totalNum 90, with the nine SKUs nested under childs in each colour.
        StandIn.respond("/api/merchandisenew/merserial.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"totalNum\":90,\"serials\":[" + colours + "]}}");
        MerchDetailActivity detail = Screens.open(Screens.link("MerchDetailActivity", "{\"merchId\":\"m100\"}"));
        Screens.await("/api/merchandisenew/merserial.json");

        Screens.tap(detail.merchBuyView.findViewById(R.id.buyNow));
        Dialog sku = ShadowDialog.getLatestDialog();
        ViewGroup colourRow = (ViewGroup) ((ViewGroup) sku.findViewById(R.id.hlv_sku)).getChildAt(0);
        // Tapping child 1 of hlv_sku's first row picks the second colour; the test expects lv_sku
        // to then list that colour's sizes, since size row 1 must be productId 611.
        Screens.tap(colourRow.getChildAt(1));
        ListView sizes = (ListView) sku.findViewById(R.id.lv_sku);
        // Plus on size row 1, size M, sets the count to 1 for SKU 611.
        Screens.tap(sizes.getChildAt(1).findViewById(R.id.plus));
        Screens.tap(sku.findViewById(R.id.merch_buy_button).findViewById(R.id.buyNow));

        Intent settlement = shadowOf(detail).getNextStartedActivity();
        assertEquals("SettlementActivity", settlement.getData().getHost());
        JSONObject body = new JSONObject(settlement.getData().getQueryParameter("body"));
        // 611 shows that both the colour choice and the size choice reached the settlement.
        assertEquals("611", body.getString("me_pis"));
        assertEquals("1", body.getString("or_nus"));
    }

    @Test
    public void showsTheCouponAndServiceTags() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Two serviceMsg titles and two coupon rows must each become one child view in serversTag
        // and couponTag, in order.
        StandIn.respond("/api/merchandisenew/merdetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"merchName\":\"Wool coat\",\"imgURLs\":[],\"stallsId\":\"7\",\"serviceMsg\":[{\"title\":\"包退换\"},{\"title\":\"48小时发货\"}]}}");
        StandIn.respond("/api/merchandise/getCouponInfoInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"rows\":[{\"couponId\":\"c1\",\"description\":\"满100减10\"},{\"couponId\":\"c2\",\"description\":\"满300减50\"}]}}");
        MerchDetailActivity detail = Screens.open(Screens.link("MerchDetailActivity", "{\"merchId\":\"m100\"}"));
        Screens.await("/api/merchandisenew/merdetail.json");
        // The coupon request is awaited as well, because the tags are filled from its answer.
        Screens.await("/api/merchandise/getCouponInfoInfo.json");

        assertEquals(2, detail.topView.couponTag.getChildCount());
        assertEquals("满300减50", ((TextView) detail.topView.couponTag.getChildAt(1)).getText().toString());
        assertEquals(2, detail.topView.serversTag.getChildCount());
        assertEquals("48小时发货", ((TextView) detail.topView.serversTag.getChildAt(1)).getText().toString());
    }

    @Test
    public void collectingSendsTheGoodsAndShowsItCollected() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok9\",\"userId\":\"42\"}");
        StandIn.respond("/api/merchandisenew/merdetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"merchId\":\"m100\",\"merchName\":\"Wool coat\",\"imgURLs\":[],\"stallsId\":\"7\",\"isCanSale\":1}}");
        // The collect answer has empty data; the button's selected state must still follow the
        // tap.
        StandIn.respond("/api/merchandise/merchCollect.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        MerchDetailActivity detail = Screens.open(Screens.link("MerchDetailActivity", "{\"merchId\":\"m100\"}"));
        Screens.await("/api/merchandisenew/merdetail.json");

        detail.findViewById(R.id.collect).performClick();
        StandInServer.Request request = Screens.await("/api/merchandise/merchCollect.json");
        assertEquals("m100", request.params.get("me_mi"));
        assertEquals("1", request.params.get("fa_cs"));
        assertEquals(true, detail.findViewById(R.id.collect).isSelected());
    }

    @Test
    public void theBackArrowIsShownWithASizeAndATapClosesTheScreen() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/merchandisenew/merdetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"merchName\":\"Wool coat\",\"imgURLs\":[],\"stallsId\":\"7\"}}");
        MerchDetailActivity detail = Screens.open(Screens.link("MerchDetailActivity", "{\"merchId\":\"m100\"}"));
        Screens.await("/api/merchandisenew/merdetail.json");

        View back = detail.findViewById(R.id.back_title_bar);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        // getLocationInWindow fills at with x and y; the arrow must be shown, have a non-zero
        // size, and lie between y 0 and at most 470.
        assertTrue(back.isShown() && back.getWidth() > 0 && back.getHeight() > 0 && at[1] >= 0 && at[1] + back.getHeight() <= 470);
        back.performClick();
        // Idling the main looper runs any work the click posted before finishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aTopicNotStartedCountsDownToItsStart() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Times are in milliseconds around now: the running topic began 60 minutes ago and ends in
        // 300, while the warm-up starts in 90 minutes and ends in 210.
        long now = 1700000000000L, minute = 60000L;
        StandIn.respond("/api/merchandisenew/merdetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"merchId\":\"m100\",\"merchName\":\"Wool coat\",\"imgURLs\":[],\"stallsId\":\"7\",\"minBuy\":1,\"isCanSale\":1,\"isTopic\":1,"
                + "\"topicInfo\":{\"topicType\":1,\"startTime\":" + (now - 60 * minute) + ",\"endTime\":" + (now + 300 * minute) + ",\"currentTime\":" + now + "},"
                + "\"warmUpTopicInfo\":{\"topicType\":1,\"startTime\":" + (now + 90 * minute) + ",\"endTime\":" + (now + 210 * minute) + ",\"currentTime\":" + now + "}}}");
        StandIn.respond("/api/merchandise/calculationFreight.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"checkDistRange\":true,\"desc\":\"Free\"}}");
        // topicTotalNum 0 leaves the promotion with nothing to sell, which the test expects to
        // bring up the see-original button.
        StandIn.respond("/api/merchandisenew/merserial.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"totalNum\":10,\"topicTotalNum\":0,\"serials\":[{\"mainAttr\":\"Red\",\"productId\":501,\"price\":88,\"stock\":10}]}}");
        MerchDetailActivity detail = Screens.open(Screens.link("MerchDetailActivity", "{\"merchId\":\"m100\"}"));
        Screens.await("/api/merchandisenew/merserial.json");

        // The sold-out promotion's "see the original goods"; the next promotion starts in an hour and a half.
        View original = detail.merchBuyView.findViewById(R.id.buyNow);
        // The bar's buy-now button carries the see-original text instead; tapping it switches to
        // the warm-up countdown.
        assertTrue(Screens.shows(original, "查看原商品"));
        Screens.tap(original);
        // The warm-up start is 90 minutes away, which is 1 hour 30 minutes, so the timer must show
        // 01 for its hours and the tip must read the before-start text.
        assertEquals("距离开始仅剩", detail.topView.cheapTimerTips.getText().toString());
        assertTrue(Screens.shows(detail.topView.cheapTimer, "01"));
    }

    /**
     * Counts the view and its descendants that are instances of type, depth first; a group that
     * matches counts itself plus every match below it.
     */
    private static int count(View view, Class<?> type) {
        int n = type.isInstance(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += count(((ViewGroup) view).getChildAt(i), type);
        }
        return n;
    }
}

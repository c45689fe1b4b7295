package com.valnonia.ui.merchUpload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Editing a goods already on the server: its data fill the form, which scrolls above 提交, and submitting saves it as an update; a new goods gets its category from the chooser. */
@RunWith(RobolectricTestRunner.class)
public class UploadDetailActivityTest {

    private static final String SAVE = "/api/productFastPublish/saveOrUpdateFastProduct.json";

    @Test
    public void showsTheGoodsAndSubmitsTheUpdate() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        UploadDetailActivity screen = openSilkScarf();

        assertEquals("77", Screens.await("/api/productFastPublish/selectFastProductById.json").params.get("pr_id"));
        Screens.await("/api/productFastPublish/getQuoteTypeInfo.json");
        assertEquals("Silk scarf", text(screen, R.id.et_product_name));
        assertEquals("Scarves", text(screen, R.id.mcatgory));
        assertEquals("Piece", text(screen, R.id.tv_unit));
        assertEquals("12.5", text(screen, R.id.et_price_setting));
        assertEquals("30", text(screen, R.id.et_num_setting));

        // The form scrolls above the bar that holds 提交: its last row comes into view, and 提交 stays in the window.
        View commit = screen.findViewById(R.id.tv_commit);
        View lastRow = screen.findViewById(R.id.ll_merch_transport);
        ScrollView form = (ScrollView) screen.findViewById(R.id.ll_merch_kind).getParent().getParent();
        assertTrue("form " + form.getHeight() + " of " + form.getChildAt(0).getHeight(), form.getChildAt(0).getHeight() > form.getHeight());
        form.scrollTo(0, form.getChildAt(0).getHeight());
        ShadowLooper.idleMainLooper();
        int[] row = new int[2];
        int[] at = new int[2];
        lastRow.getLocationInWindow(row);
        commit.getLocationInWindow(at);
        assertTrue("last row at " + row[1] + "+" + lastRow.getHeight() + ", 提交 at " + at[1], lastRow.getHeight() > 0 && row[1] + lastRow.getHeight() <= at[1]);
        assertTrue("提交 " + commit.getWidth() + "x" + commit.getHeight() + " at " + at[1], commit.isShown() && commit.getWidth() > 0
                && commit.getHeight() > 0 && at[1] + commit.getHeight() <= screen.getWindow().getDecorView().getHeight());

        commit.performClick();
        StandInServer.Request save = Screens.await(SAVE);
        assertEquals("77", save.params.get("pr_id"));
        assertTrue(save.params.get("p_j"), save.params.get("p_j").contains("\"productName\":\"Silk scarf\""));
        assertTrue(save.params.get("p_j"), save.params.get("p_j").contains("http://img.example/a.jpg"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("MerchManageActivity", next.getData().getHost());
    }

    @Test
    public void aNewGoodsWithoutPicturesIsNotSent() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        UploadDetailActivity screen = Screens.open(Screens.link("UploadDetailActivity", "{}"));

        screen.findViewById(R.id.tv_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请上传商品图片", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.requests().toString(), StandIn.requests().isEmpty());
    }

    @Test
    public void aCategoryChosenInTheChooserFillsTheNewGoods() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\"}");
        StandIn.respond("/api/category/getStoresCategoryNameList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"productCategory\":["
                + "{\"id\":\"c1\",\"name\":\"Clothes\",\"leaf\":0},{\"id\":\"c9\",\"name\":\"Scarves\",\"leaf\":1}]}}");
        UploadDetailActivity screen = Screens.open(Screens.link("UploadDetailActivity", "{}"));

        screen.findViewById(R.id.ll_merch_kind).performClick();
        Activity chooser = Screens.open(shadowOf(screen).getNextStartedActivity());
        Screens.await("/api/category/getStoresCategoryNameList.json");
        ListView kinds = (ListView) chooser.findViewById(R.id.lv_kinds);
        View row = kinds.getAdapter().getView(1, null, kinds);
        assertEquals("Scarves", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        kinds.performItemClick(row, 1, 1);

        assertTrue(chooser.isFinishing());
        assertEquals("Scarves", text(screen, R.id.mcatgory));
    }

    private static String text(UploadDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Signed in, the form of goods 77 (Silk scarf, one picture, one price) as the server holds it; saving it answers pmInfoId 9. */
    public static UploadDetailActivity openSilkScarf() throws Exception {
        StandIn.respond("/api/productFastPublish/selectFastProductById.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
                + "\"categoryId\":\"c9\",\"unitId\":\"u1\",\"pid\":\"77\",\"unitName\":\"Piece\",\"shippingType\":\"1\",\"applyStatus\":2,"
                + "\"categoryName\":\"Scarves\",\"productName\":\"Silk scarf\","
                + "\"picList\":[{\"picUrl\":\"http://img.example/a.jpg\",\"picId\":\"p1\",\"isDefault\":\"1\"}]}}");
        StandIn.respond("/api/productFastPublish/getQuoteTypeInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
                + "\"type\":0,\"productType\":0,\"step\":\"2\",\"serialInfo\":[{\"serialId\":5,\"stock\":30,\"price\":12.5}]}}");
        StandIn.respond(SAVE, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"pmInfoId\":\"9\"}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\"}");
        return Screens.open(Screens.link("UploadDetailActivity", "{\"index\":\"2\",\"pid\":\"77\"}"));
    }
}

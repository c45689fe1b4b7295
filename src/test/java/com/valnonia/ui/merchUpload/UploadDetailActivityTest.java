/*
 * Checks under Robolectric the goods upload form, against StandIn answers for the goods, quote,
 * category, unit, attribute and save paths. openSilkScarf loads goods 77 from the server to test
 * filling the form, its layout above the submit bar, and the update request. Other tests cover a
 * new goods with no pictures being held back, and a category picked in the chooser activity. They
 * also cover a draft reopened by list position being saved back in its own slot. Changing category
 * after a quote mode and specs were set must make the form ask for both again. The form starts
 * other screens through intents, and Screens.open drives each one in turn.
 */
package com.valnonia.ui.merchUpload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.upload.MSaveLocal;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import server.StandInServer;

/** Editing a goods already on the server: its data fill the form, which scrolls above 提交, and submitting saves it as an update; a new goods gets its category from the chooser, and a new category asks for its quote mode and specs anew; a reopened draft is saved in its own place. */
@RunWith(RobolectricTestRunner.class)
public class UploadDetailActivityTest {

    /**
     * The save path, shared by the update test and the check that nothing was saved.
     */
    private static final String SAVE = "/api/productFastPublish/saveOrUpdateFastProduct.json";

    @Test
    public void showsTheGoodsAndSubmitsTheUpdate() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        UploadDetailActivity screen = openSilkScarf();

        // pr_id carries the pid 77 from the link.
        assertEquals("77", Screens.await("/api/productFastPublish/selectFastProductById.json").params.get("pr_id"));
        Screens.await("/api/productFastPublish/getQuoteTypeInfo.json");
        assertEquals("Silk scarf", text(screen, R.id.et_product_name));
        assertEquals("Scarves", text(screen, R.id.mcatgory));
        assertEquals("Piece", text(screen, R.id.tv_unit));
        // Price 12.5 and stock 30 come from the single serialInfo entry in the quote answer, not
        // from the goods answer.
        assertEquals("12.5", text(screen, R.id.et_price_setting));
        assertEquals("30", text(screen, R.id.et_num_setting));

        // The form scrolls above the bar that holds 提交: its last row comes into view, and 提交 stays in the window.
        View commit = screen.findViewById(R.id.tv_commit);
        View lastRow = screen.findViewById(R.id.ll_merch_transport);
        // The scroll view is taken as the grandparent of the category row.
        ScrollView form = (ScrollView) screen.findViewById(R.id.ll_merch_kind).getParent().getParent();
        // The content must be taller than the scroll view, or scrolling to the end would prove
        // nothing.
        assertTrue("form " + form.getHeight() + " of " + form.getChildAt(0).getHeight(), form.getChildAt(0).getHeight() > form.getHeight());
        // Scrolling past the end is clamped, so asking for the full content height lands at the
        // bottom.
        form.scrollTo(0, form.getChildAt(0).getHeight());
        ShadowLooper.idleMainLooper();
        int[] row = new int[2];
        int[] at = new int[2];
        lastRow.getLocationInWindow(row);
        commit.getLocationInWindow(at);
        // The last row's bottom edge must sit at or above the top of the submit button, so the bar
        // never covers it.
        assertTrue("last row at " + row[1] + "+" + lastRow.getHeight() + ", 提交 at " + at[1], lastRow.getHeight() > 0 && row[1] + lastRow.getHeight() <= at[1]);
        assertTrue("提交 " + commit.getWidth() + "x" + commit.getHeight() + " at " + at[1], commit.isShown() && commit.getWidth() > 0
                && commit.getHeight() > 0 && at[1] + commit.getHeight() <= screen.getWindow().getDecorView().getHeight());

        commit.performClick();
        StandInServer.Request save = Screens.await(SAVE);
        assertEquals("77", save.params.get("pr_id"));
        // p_j holds the goods as JSON text, checked for the name and the picture URL from the
        // goods answer.
        assertTrue(save.params.get("p_j"), save.params.get("p_j").contains("\"productName\":\"Silk scarf\""));
        assertTrue(save.params.get("p_j"), save.params.get("p_j").contains("http://img.example/a.jpg"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful save the form starts the screen whose link host is
        // MerchManageActivity.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("MerchManageActivity", next.getData().getHost());
    }

    @Test
    public void aNewGoodsWithoutPicturesIsNotSent() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // An empty link with no sign-in and no answers set: the only way to reach the toast is the
        // form's own picture check.
        UploadDetailActivity screen = Screens.open(Screens.link("UploadDetailActivity", "{}"));

        screen.findViewById(R.id.tv_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请上传商品图片", ShadowToast.getTextOfLatestToast());
        // Nothing was sent at all, so the check happens before any request.
        assertTrue(StandIn.requests().toString(), StandIn.requests().isEmpty());
    }

    @Test
    public void aCategoryChosenInTheChooserFillsTheNewGoods() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\"}");
        // Clothes is not a leaf and Scarves is, so row 1 is a category the goods can take.
        StandIn.respond("/api/category/getStoresCategoryNameList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"productCategory\":["
                + "{\"id\":\"c1\",\"name\":\"Clothes\",\"leaf\":0},{\"id\":\"c9\",\"name\":\"Scarves\",\"leaf\":1}]}}");
        UploadDetailActivity screen = Screens.open(Screens.link("UploadDetailActivity", "{}"));

        screen.findViewById(R.id.ll_merch_kind).performClick();
        // The category row starts the chooser by intent, and Screens.open brings that activity up.
        Activity chooser = Screens.open(shadowOf(screen).getNextStartedActivity());
        Screens.await("/api/category/getStoresCategoryNameList.json");
        ListView kinds = (ListView) chooser.findViewById(R.id.lv_kinds);
        View row = kinds.getAdapter().getView(1, null, kinds);
        assertEquals("Scarves", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Position 1 and id 1, matching the row built above.
        kinds.performItemClick(row, 1, 1);

        assertTrue(chooser.isFinishing());
        // The chooser closes, and its choice is shown in the form's category field.
        assertEquals("Scarves", text(screen, R.id.mcatgory));
    }

    @Test
    public void aDraftReopenedAfterAnEarlierOneWasSubmittedIsSavedInPlace() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\"}");
        Context app = RuntimeEnvironment.getApplication();
        // Drafts are stored under the value kept as passport_user_name.
        String user = AppPreferences.getStringValue(app, "passport_user_name");
        // Drafts 0, 1 and 2 were kept on the phone; draft 1 has since been submitted, which took it off the list.
        AppPreferences.setStringValue(app, user, "{\"userId\":\"" + user + "\",\"uploadMerchInfos\":["
                + draft(0, "Green tea") + "," + draft(2, "Black tea") + "]}");
        // The goods detail of the second draft opens it for editing by its place in the list.
        UploadDetailActivity screen = Screens.open(Screens.link("UploadDetailActivity", "{\"position\":\"1\",\"index\":\"0\",\"hasHead\":\"false\"}"));
        // position 1 opened the list's second entry, Black tea, not the draft whose pid is 1.
        assertEquals("Black tea", text(screen, R.id.et_product_name));

        Screens.type(screen.findViewById(R.id.et_product_name), "Black tea, large");
        screen.findViewById(R.id.tv_save_local).performClick();

        MSaveLocal saved = JsonUtils.fromJson(AppPreferences.getStringValue(app, user), MSaveLocal.class);
        // Still two drafts: the edit replaced the second entry rather than adding a third.
        assertEquals(2, saved.getUploadMerchInfos().size());
        assertEquals("Green tea", saved.getUploadMerchInfos().get(0).merchName);
        assertEquals("Black tea, large", saved.getUploadMerchInfos().get(1).merchName);
    }

    @Test
    public void aNewCategoryDropsTheQuoteModeAndSpecsOfTheOldOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\"}");
        StandIn.respond("/api/category/getStoresCategoryNameList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"productCategory\":["
                + "{\"id\":\"c9\",\"name\":\"Scarves\",\"leaf\":1},{\"id\":\"c8\",\"name\":\"Shawls\",\"leaf\":1}]}}");
        StandIn.respond("/api/productFastPublish/getProductUnitList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
                + "\"unitList\":[{\"id\":\"u1\",\"unitName\":\"Piece\"},{\"id\":\"u2\",\"unitName\":\"Box\"}]}}");
        StandIn.respond("/api/productFastPublish/getCategoryAttr.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"array\":["
                + "{\"attrId\":1,\"attrIdName\":\"Colour\",\"attrValues\":[{\"attrValueId\":11,\"attrValueName\":\"Red\"}]}]}}");
        // The form as the album opens it for a new goods, with the picture picked there.
        Intent fromAlbum = new Intent(RuntimeEnvironment.getApplication(), UploadDetailActivity.class);
        // The picture list lets this new goods get past the picture check.
        fromAlbum.putStringArrayListExtra("picList", new ArrayList<>(Arrays.asList("http://img.example/a.jpg")));
        UploadDetailActivity screen = Screens.open(fromAlbum);
        screen.findViewById(R.id.ll_merch_kind).performClick();
        chooseCategory(screen, 0);
        Screens.type(screen.findViewById(R.id.et_product_name), "Silk scarf");
        screen.findViewById(R.id.ll_merch_unit).performClick();
        Screens.await("/api/productFastPublish/getProductUnitList.json");
        // Picks Piece, the first unit in the list the unit row brings up.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Quote mode is set before specs; the spec screen opens from the form after that.
        quoteBySpec(screen);
        // A Colour spec priced 9.5.
        screen.findViewById(R.id.ll_merch_attrs).performClick();
        UploadAttActivityNew specs = Screens.open(shadowOf(screen).getNextStartedActivity());
        Screens.await("/api/productFastPublish/getCategoryAttr.json");
        ListView attrs = (ListView) specs.findViewById(R.id.upload_size_list);
        ((ViewGroup) ((ViewGroup) attrs.getAdapter().getView(0, null, attrs)).getChildAt(1)).getChildAt(0).performClick();
        ListView rows = (ListView) specs.findViewById(R.id.detail_size_list);
        ((EditText) ((ViewGroup) rows.getAdapter().getView(0, null, rows)).getChildAt(1)).setText("9.5");
        specs.findViewById(R.id.tv_save).performClick();
        assertTrue(specs.isFinishing());

        // Another category, confirmed: its quote mode and specs are to be chosen anew.
        screen.findViewById(R.id.ll_merch_kind).performClick();
        // Changing category asks for confirmation first; btn_pos accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        chooseCategory(screen, 1);
        assertEquals("Shawls", text(screen, R.id.mcatgory));
        screen.findViewById(R.id.tv_commit).performClick();
        // Submit now asks for the quote mode, showing the old one was dropped.
        assertEquals("请选择报价方式", ShadowToast.getTextOfLatestToast());

        quoteBySpec(screen);
        screen.findViewById(R.id.tv_commit).performClick();
        // With quote by spec chosen again but no specs, submit asks for a price, showing the old
        // specs were dropped too.
        assertEquals("请输入商品价格", ShadowToast.getTextOfLatestToast());
        // No save request was ever made in this test.
        assertTrue(StandIn.requests().toString(), StandIn.requests().stream().noneMatch(r -> r.path.equals(SAVE)));
    }

    /** Picks the category at this row in the chooser that the category row opens. */
    private static void chooseCategory(UploadDetailActivity screen, int row) throws Exception {
        // The chooser opens from the intent the category row started; its row is clicked with
        // position and id both set to row.
        Activity chooser = Screens.open(shadowOf(screen).getNextStartedActivity());
        Screens.await("/api/category/getStoresCategoryNameList.json");
        ListView kinds = (ListView) chooser.findViewById(R.id.lv_kinds);
        kinds.performItemClick(kinds.getAdapter().getView(row, null, kinds), row, row);
        assertTrue(chooser.isFinishing());
    }

    /** Chooses quoting by spec on the quote mode screen and saves it. */
    private static void quoteBySpec(UploadDetailActivity screen) throws Exception {
        // Opens the quote mode screen from the form, picks by spec and saves, which must close
        // that screen.
        screen.findViewById(R.id.ll_merch_quote).performClick();
        Activity quote = Screens.open(shadowOf(screen).getNextStartedActivity());
        quote.findViewById(R.id.ll_specs).performClick();
        quote.findViewById(R.id.tv_save).performClick();
        assertTrue(quote.isFinishing());
    }

    private static String draft(int pid, String name) {
        // One draft entry, with its pid, name, one picture and quoteType -1.
        return "{\"pid\":" + pid + ",\"merchName\":\"" + name + "\",\"category\":\"Tea\",\"classId\":\"c7\",\"quoteType\":-1,"
                + "\"pictures\":[\"http://img.example/a.jpg\"]}";
    }

    private static String text(UploadDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Signed in, the form of goods 77 (Silk scarf, one picture, one price) as the server holds it; saving it answers pmInfoId 9. */
    public static UploadDetailActivity openSilkScarf() throws Exception {
        // Goods 77 as the server returns it: category c9 Scarves, unit u1 Piece, one default
        // picture.
        StandIn.respond("/api/productFastPublish/selectFastProductById.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
                + "\"categoryId\":\"c9\",\"unitId\":\"u1\",\"pid\":\"77\",\"unitName\":\"Piece\",\"shippingType\":\"1\",\"applyStatus\":2,"
                + "\"categoryName\":\"Scarves\",\"productName\":\"Silk scarf\","
                + "\"picList\":[{\"picUrl\":\"http://img.example/a.jpg\",\"picId\":\"p1\",\"isDefault\":\"1\"}]}}");
        StandIn.respond("/api/productFastPublish/getQuoteTypeInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
                + "\"type\":0,\"productType\":0,\"step\":\"2\",\"serialInfo\":[{\"serialId\":5,\"stock\":30,\"price\":12.5}]}}");
        StandIn.respond(SAVE, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"pmInfoId\":\"9\"}}");
        // Signs in after the answers are set and before the form opens, so the form's first
        // requests find them.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\"}");
        // pid 77 makes the form load that goods from the server.
        return Screens.open(Screens.link("UploadDetailActivity", "{\"index\":\"2\",\"pid\":\"77\"}"));
    }
}

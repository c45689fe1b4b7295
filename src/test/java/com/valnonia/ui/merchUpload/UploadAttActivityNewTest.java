/*
 * Checks the spec editor for a category. Its attributes come from the category request sent with
 * the category id, and each picked value is a tag in an attribute row. The spec list holds one row
 * per combination of picked values across attributes. With quote_mode 0, saving is refused until
 * every row has a price, which the batch dialog can give all rows at once. With quote_mode 1,
 * saving finishes without prices.
 */
package com.valnonia.ui.merchUpload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The spec editor: picked values make one spec row per combination, each needing a price before saving, which the batch setting gives them all. */
@RunWith(RobolectricTestRunner.class)
public class UploadAttActivityNewTest {

    /**
     * Colour has two values and Size one; picking all three gives 2 x 1 = 2 spec rows.
     */
    @Test
    public void pickedValuesMakeSpecRowsThatNeedPrices() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/productFastPublish/getCategoryAttr.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"array\":["
                + "{\"attrId\":1,\"attrIdName\":\"Colour\",\"attrValues\":[{\"attrValueId\":11,\"attrValueName\":\"Red\"},{\"attrValueId\":12,\"attrValueName\":\"Blue\"}]},"
                + "{\"attrId\":2,\"attrIdName\":\"Size\",\"attrValues\":[{\"attrValueId\":21,\"attrValueName\":\"M\"}]}]}}");
        // Opened by the route as it stands; quote_mode 0 is the mode that asks for prices.
        UploadAttActivityNew screen = Screens.open(Screens.link("UploadAttrActivityNew", "{\"cate_id\":\"c9\",\"quote_mode\":\"0\"}"));

        // The cate_id from the link is sent as ca_ci.
        assertEquals("c9", Screens.await("/api/productFastPublish/getCategoryAttr.json").params.get("ca_ci"));
        ListView attrs = (ListView) screen.findViewById(R.id.upload_size_list);
        // Picks Red, then Blue, then M, by clicking the value tags in their rows.
        tag(attrs, 0, 0).performClick();
        tag(attrs, 0, 1).performClick();
        tag(attrs, 1, 0).performClick();
        ListView specs = (ListView) screen.findViewById(R.id.detail_size_list);
        // Red/M and Blue/M, so two rows.
        assertEquals(2, specs.getAdapter().getCount());

        screen.findViewById(R.id.tv_save).performClick();
        // Saving with a price missing shows the missing-price toast and keeps the screen open.
        assertEquals("请输入完整的商品价格", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The rows are built fresh by getView, so the save below passes only if a price typed into
        // child 1 of a row reaches the spec the adapter holds.
        for (int i = 0; i < 2; i++) {
            ViewGroup row = (ViewGroup) specs.getAdapter().getView(i, null, specs);
            ((EditText) row.getChildAt(1)).setText("9.5");
        }
        // With both rows priced at 9.5 the save finishes the screen.
        screen.findViewById(R.id.tv_save).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBatchSettingGivesEverySpecItsPriceAndStock() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // One attribute with two values, so two spec rows.
        StandIn.respond("/api/productFastPublish/getCategoryAttr.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"array\":["
                + "{\"attrId\":1,\"attrIdName\":\"Colour\",\"attrValues\":[{\"attrValueId\":11,\"attrValueName\":\"Red\"},{\"attrValueId\":12,\"attrValueName\":\"Blue\"}]}]}}");
        UploadAttActivityNew screen = Screens.open(Screens.link("UploadAttrActivityNew", "{\"cate_id\":\"c9\",\"quote_mode\":\"0\"}"));
        Screens.await("/api/productFastPublish/getCategoryAttr.json");
        ListView attrs = (ListView) screen.findViewById(R.id.upload_size_list);
        tag(attrs, 0, 0).performClick();
        tag(attrs, 0, 1).performClick();

        // Opens the batch dialog, whose price and stock fields apply to every row.
        screen.findViewById(R.id.setting_tv).performClick();
        AlertDialog batch = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) batch.findViewById(R.id.et_price)).setText("12");
        ((EditText) batch.findViewById(R.id.et_num)).setText("30");
        // Confirming applies 12 and 30 to both rows.
        batch.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work from confirming before the save is tried.
        ShadowLooper.idleMainLooper();
        // With every row given a price, the save finishes the screen.
        screen.findViewById(R.id.tv_save).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBatchSettingWithOnlyAPriceGivesEverySpecThatPrice() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/productFastPublish/getCategoryAttr.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"array\":["
                + "{\"attrId\":1,\"attrIdName\":\"Colour\",\"attrValues\":[{\"attrValueId\":11,\"attrValueName\":\"Red\"},{\"attrValueId\":12,\"attrValueName\":\"Blue\"}]}]}}");
        UploadAttActivityNew screen = Screens.open(Screens.link("UploadAttrActivityNew", "{\"cate_id\":\"c9\",\"quote_mode\":\"0\"}"));
        Screens.await("/api/productFastPublish/getCategoryAttr.json");
        ListView attrs = (ListView) screen.findViewById(R.id.upload_size_list);
        tag(attrs, 0, 0).performClick();
        tag(attrs, 0, 1).performClick();

        screen.findViewById(R.id.setting_tv).performClick();
        AlertDialog batch = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) batch.findViewById(R.id.et_price)).setText("12");
        batch.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // A batch price alone is enough for the save to finish.
        screen.findViewById(R.id.tv_save).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void inQuoteModeSavingHandsOverTheSpecsWithoutPrices() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/productFastPublish/getCategoryAttr.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"array\":["
                + "{\"attrId\":1,\"attrIdName\":\"Colour\",\"attrValues\":[{\"attrValueId\":11,\"attrValueName\":\"Red\"}]}]}}");
        // quote_mode 1 is the quoting mode, in which specs need no price.
        UploadAttActivityNew screen = Screens.open(Screens.link("UploadAttrActivityNew", "{\"cate_id\":\"c9\",\"quote_mode\":\"1\"}"));
        Screens.await("/api/productFastPublish/getCategoryAttr.json");
        tag((ListView) screen.findViewById(R.id.upload_size_list), 0, 0).performClick();

        // The single Red spec has no price, yet the save finishes.
        screen.findViewById(R.id.tv_save).performClick();
        assertTrue(screen.isFinishing());
    }

    /** The value tag of an attribute row. */
    private static View tag(ListView attrs, int row, int value) {
        ViewGroup rowView = (ViewGroup) attrs.getAdapter().getView(row, null, attrs);
        return ((ViewGroup) rowView.getChildAt(1)).getChildAt(value);
    }
}

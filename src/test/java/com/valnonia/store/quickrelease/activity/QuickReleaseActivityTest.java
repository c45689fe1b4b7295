/*
 * Opens the quick release form in edit mode for merchId 7, with a queued product reply, and checks
 * what the save request carries. The first test reads a box's label, its value and the title hint,
 * types a new title and confirms. The second deletes the second of two pictures and confirms. Both
 * inspect p_j of the save request, which holds the product as JSON text.
 */
package com.valnonia.store.quickrelease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class QuickReleaseActivityTest {

    /**
     * Product reply shared by both tests: one default picture, one range price with quantity 3 and
     * two SKUs. The second test widens the picture list by replacing its exact JSON text, so that
     * text must stay in step with the replace call.
     */
    private static final String PRODUCT = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
            + "\"merchName\":\"旧标题\",\"categoryName\":\"女装\",\"tempName\":\"包邮\",\"shippingType\":1,"
            + "\"merchProductPicVOS\":[{\"path\":\"https://img.example/a.jpg\",\"isDefault\":1}],"
            + "\"rangePrices\":[{\"quantity\":3,\"price\":10}],"
            + "\"skuList\":[{\"mainAttr\":\"红色\",\"price\":10,\"stockNum\":5,\"articleNumber\":\"A1\"},"
            + "{\"mainAttr\":\"蓝色\",\"price\":12,\"stockNum\":6,\"articleNumber\":\"A2\"}]}}";

    @Test
    public void theEditFormSaysWhatEachBoxIsAndSendsTheTypedTitleAsTheTitle() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        StandIn.respond("/api/productFastPublish/selectFastProductById.json", PRODUCT);
        StandIn.respond("/api/productFastPublish/saveOrUpdateFastProduct.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        // The link's JSON carries fromStatus 1 and merchId 7; the screen is expected to ask for
        // the product, which the await below waits for.
        QuickReleaseActivity screen = Screens.open(Screens.link("QuickReleaseActivity", "{\"fromStatus\":\"1\",\"merchId\":\"7\"}"));
        Screens.await("/api/productFastPublish/selectFastProductById.json");

        TextView number = (TextView) screen.findViewById(R.id.et_number);
        ViewGroup column = (ViewGroup) number.getParent();
        // The label is taken as the sibling just before et_number in its parent; it must read 起批量
        // and be on screen.
        View label = column.getChildAt(column.indexOfChild(number) - 1);
        assertTrue("起批量 stands over its box", Screens.shows(label, "起批量") && Screens.onScreen(label));
        // 3 is the quantity of the reply's one rangePrices entry.
        assertEquals("3", number.getText().toString());

        TextView title = (TextView) screen.findViewById(R.id.et_title);
        // Typing an empty title first leaves the box empty, so its hint is the text to read.
        Screens.type(title, "");
        assertEquals("请输入商品标题", title.getHint().toString());
        Screens.type(title, "新款连衣裙");
        View affirm = screen.findViewById(R.id.tv_affirm);
        assertTrue(Screens.onScreen(affirm));
        affirm.performClick();

        StandInServer.Request request = Screens.await("/api/productFastPublish/saveOrUpdateFastProduct.json");
        // The typed title must replace merchName in p_j, and the range quantity 3 from the reply
        // must be kept.
        JSONObject product = new JSONObject(request.params.get("p_j"));
        assertEquals("新款连衣裙", product.getString("merchName"));
        assertEquals(3, product.getJSONArray("rangePrices").getJSONObject(0).getInt("quantity"));
        assertEquals("tok1", request.params.get("uc_to"));
    }
    @Test
    public void deletingOneOfTheServersPicturesStillPublishes() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        // The replace adds a second picture, b.jpg with isDefault 0, after the default a.jpg.
        StandIn.respond("/api/productFastPublish/selectFastProductById.json", PRODUCT.replace(
                "[{\"path\":\"https://img.example/a.jpg\",\"isDefault\":1}]",
                "[{\"path\":\"https://img.example/a.jpg\",\"isDefault\":1},{\"path\":\"https://img.example/b.jpg\",\"isDefault\":0}]"));
        StandIn.respond("/api/productFastPublish/saveOrUpdateFastProduct.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        QuickReleaseActivity screen = Screens.open(Screens.link("QuickReleaseActivity", "{\"fromStatus\":\"1\",\"merchId\":\"7\"}"));
        Screens.await("/api/productFastPublish/selectFastProductById.json");

        RecyclerView pictures = (RecyclerView) screen.findViewById(R.id.recyclerView_photos);
        // Child 1 of recyclerView_photos is taken as the second picture, b.jpg, and its iv_delete
        // is tapped.
        Screens.tap(pictures.getChildAt(1).findViewById(R.id.iv_delete));
        Screens.tap(screen.findViewById(R.id.tv_affirm));

        StandInServer.Request request = Screens.await("/api/productFastPublish/saveOrUpdateFastProduct.json");
        String product = request.params.get("p_j");
        // The product text is the failure message; the check is by substring, so a.jpg must remain
        // and b.jpg must be gone.
        assertTrue(product, product.contains("a.jpg") && !product.contains("b.jpg"));
    }
}

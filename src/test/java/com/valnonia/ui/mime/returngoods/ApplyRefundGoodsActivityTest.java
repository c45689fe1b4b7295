/*
 * Gives the refund-selection endpoint one goods line and opens ui's ApplyRefundGoodsActivity by
 * class, with the route link and order item 11 as datas. It taps upload_certificate, picks 从相册选择
 * in the menu that appears, and returns an empty temporary file as the album result. Under native
 * graphics an empty file decodes to no bitmap, so the certificate row must keep just its one child
 * and the form must stay open. text finds a view by its exact text, as find does in
 * SettingBrokergeActivityTest, but returns it as a View.
 */
package com.valnonia.ui.mime.returngoods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** ui's refund application for the chosen goods: the certificate pictures picked from the album. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRefundGoodsActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decode as on a phone: one that can't be read gives no bitmap
    public void anAlbumPictureThatCannotBeDecodedLeavesTheFormOpen() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // External storage is reported as mounted, so the failed decode, and not missing storage,
        // is what the picture handling runs into.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StandIn.respond("/api/refund/getRefundProdSelected.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"stallsAddress\":\"East hall 3\","
                + "\"totalMoney\":30,\"amount\":28,\"productNum\":2,\"merchs\":[{\"products\":[{\"buyNum\":3,\"refundNum\":2}]}],\"gifts\":[]}}");
        // The ApplyRefundGoodsActivity route opens the 4.0 screen: ui's is opened by its class with the router's link.
        Activity apply = Screens.open(Screens.link("ApplyRefundGoodsActivity", "{\"datas\":\"11\"}")
                .setClass(RuntimeEnvironment.getApplication(), ApplyRefundGoodsActivity.class));
        // The selection reply must be handled before the form is used, since the form is built
        // from it.
        Screens.await("/api/refund/getRefundProdSelected.json");

        Screens.tap(apply.findViewById(R.id.upload_certificate));
        // The menu row is looked up from the decor view, where the menu is shown. If no view has
        // that text, text returns null and Screens.tap gets null.
        Screens.tap(text(apply.getWindow().getDecorView(), "从相册选择"));
        // The album pick is started for a result; its intent is captured so that receiveResult
        // answers that same request.
        Intent album = shadowOf(apply).getNextStartedActivity();
        // The album hands back a picture that can't be decoded (an empty file), so no compressed copy is written.
        File picture = File.createTempFile("leaf", ".jpg");
        // createTempFile leaves the file empty, so the returned URI points at zero bytes.
        shadowOf(apply).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The row must still hold exactly one child, so nothing was added for the unreadable
        // picture.
        assertEquals(1, ((ViewGroup) apply.findViewById(R.id.certificate_linearlayout)).getChildCount());
    }

    /**
     * Searches depth-first over the view tree and returns the first TextView whose whole text
     * equals text, or null when none does.
     */
    private static View text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

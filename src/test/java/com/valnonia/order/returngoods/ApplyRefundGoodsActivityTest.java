/*
 * Covers the refund application for chosen goods. Each test sets the answer for the selected
 * goods, signs in and opens the screen with goods ids in datas and counts in counts. The first
 * test checks that a submit without a reason shows one toast and sends nothing, and that a submit
 * with a reason sends the refund and starts the success screen. Other tests cover a second submit
 * after the server refuses, an album picture that cannot be decoded, and a submit made after
 * sign-out with a photo attached, which must leave the loading dialog shut. text() finds a view by
 * its exact label so that popup options can be tapped.
 */
package com.valnonia.order.returngoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.dialog.LoadingDialog;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

/** The refund application for the chosen goods: its summary, the reason it needs, the request and the success screen. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRefundGoodsActivityTest {

    /**
     * This is the opening of a successful answer, ending at "data":. Callers append the data JSON
     * plus one more closing brace for the envelope, as in OK + "{...}}".
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void needsAReasonThenSendsTheRefundOfTheChosenGoods() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/refund/getRefundProdSelected.json", OK + "{\"stallsAddress\":\"East hall 3\",\"totalMoney\":30,\"amount\":28,\"productNum\":2,"
                + "\"merchs\":[{\"products\":[{\"buyNum\":3,\"refundNum\":2},{\"buyNum\":1,\"refundNum\":1}]}],\"gifts\":[]}}");
        StandIn.respond("/api/refund/addRefund.json", OK + "{\"id\":\"88\",\"soRefundCode\":\"RF88\",\"status\":1,\"createTime\":0}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // The toast count is reset so that the count checked after the first submit includes only
        // the toast from the missing reason.
        ShadowToast.reset();
        Activity apply = Screens.open(Screens.link("ApplyRefundGoodsActivity", "{\"datas\":\"11,12\",\"counts\":\"2,1\"}"));

        StandInServer.Request selected = Screens.await("/api/refund/getRefundProdSelected.json");
        // or_it carries the datas ids from the link unchanged.
        assertEquals("11,12", selected.params.get("or_it"));
        assertEquals("East hall 3", ((TextView) apply.findViewById(R.id.refund_address)).getText().toString());

        apply.findViewById(R.id.submit).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // No request path may end with addRefund.json, which proves the submit without a reason
        // stopped before the network.
        for (StandInServer.Request request : StandIn.requests()) assertTrue(!request.path.endsWith("addRefund.json"));

        ((TextView) apply.findViewById(R.id.return_reason)).setText("broken");
        apply.findViewById(R.id.submit).performClick();
        StandInServer.Request refund = Screens.await("/api/refund/addRefund.json");
        assertEquals("11,12", refund.params.get("it_id"));
        // it_nu carries 3,1, the buyNum of the two products in the answer's order. re_nu carries
        // 2,1, which matches both their refundNum and the link's counts.
        assertEquals("3,1", refund.params.get("it_nu"));
        assertEquals("2,1", refund.params.get("re_nu"));
        assertEquals("broken", refund.params.get("re_re"));
        // The success screen is started by a link whose host is its name, so the host is what gets
        // checked.
        assertEquals("ApplyRefundGoodsSuccessActivity", shadowOf(apply).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void canSubmitAgainAfterTheServerRefusesTheRefund() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/refund/getRefundProdSelected.json", OK + "{\"stallsAddress\":\"East hall 3\",\"totalMoney\":30,\"amount\":28,\"productNum\":2,"
                + "\"merchs\":[{\"products\":[{\"buyNum\":3,\"refundNum\":2}]}],\"gifts\":[]}}");
        // A status of "0" with an errorMsg is the refusal that this test makes the first submit
        // receive.
        StandIn.respond("/api/refund/addRefund.json", "{\"status\":\"0\",\"errorCode\":\"E1\",\"errorMsg\":\"try again later\",\"data\":null}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity apply = Screens.open(Screens.link("ApplyRefundGoodsActivity", "{\"datas\":\"11\",\"counts\":\"2\"}"));
        Screens.await("/api/refund/getRefundProdSelected.json");

        Screens.scrolledTo(apply.findViewById(R.id.return_reason));
        Screens.type(apply.findViewById(R.id.return_reason), "broken");
        Screens.tap(apply.findViewById(R.id.submit));
        Screens.await("/api/refund/addRefund.json");

        // The recorded requests are emptied and a success answer is swapped in. The addRefund
        // request awaited next can only come from the second tap, which proves the refusal left
        // submit usable.
        StandIn.requests().clear();
        StandIn.respond("/api/refund/addRefund.json", OK + "{\"id\":\"88\",\"soRefundCode\":\"RF88\",\"status\":1,\"createTime\":0}}");
        Screens.tap(apply.findViewById(R.id.submit));
        assertEquals("broken", Screens.await("/api/refund/addRefund.json").params.get("re_re"));
        assertEquals("ApplyRefundGoodsSuccessActivity", shadowOf(apply).getNextStartedActivity().getData().getHost());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decode as on a phone: one that can't be read gives no bitmap
    public void anAlbumPictureThatCannotBeDecodedLeavesTheFormOpen() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        StandIn.respond("/api/refund/getRefundProdSelected.json", OK + "{\"stallsAddress\":\"East hall 3\",\"totalMoney\":30,\"amount\":28,\"productNum\":2,"
                + "\"merchs\":[{\"products\":[{\"buyNum\":3,\"refundNum\":2}]}],\"gifts\":[]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity apply = Screens.open(Screens.link("ApplyRefundGoodsActivity", "{\"datas\":\"11\",\"counts\":\"2\"}"));
        Screens.await("/api/refund/getRefundProdSelected.json");

        Screens.tap(apply.findViewById(R.id.upload_certificate));
        // The album option is found by its label in the popup that the upload_certificate tap put
        // up.
        Screens.tap(text(apply.getWindow().getDecorView(), "从相册选择"));
        // The started intent is kept so that receiveResult below answers that same request.
        Intent album = shadowOf(apply).getNextStartedActivity();
        // The album hands back a picture that can't be decoded (an empty file), so no compressed copy is written.
        File picture = File.createTempFile("leaf", ".jpg");
        // receiveResult delivers RESULT_OK and the picture's uri to the activity's
        // onActivityResult for the request the album was started with.
        shadowOf(apply).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The certificate row still holds a single child after the failed decode, and the screen
        // is still open.
        assertEquals(1, ((ViewGroup) apply.findViewById(R.id.certificate_linearlayout)).getChildCount());
    }

    @Test
    public void aSignedOutSubmitWithAPhotoLeavesNoLoadingDialogBehind() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        StandIn.respond("/api/refund/getRefundProdSelected.json", OK + "{\"stallsAddress\":\"East hall 3\",\"totalMoney\":30,\"amount\":28,\"productNum\":2,"
                + "\"merchs\":[{\"products\":[{\"buyNum\":3,\"refundNum\":2}]}],\"gifts\":[]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity apply = Screens.open(Screens.link("ApplyRefundGoodsActivity", "{\"datas\":\"11\",\"counts\":\"2\"}"));
        Screens.await("/api/refund/getRefundProdSelected.json");

        Screens.tap(apply.findViewById(R.id.upload_certificate));
        Screens.tap(text(apply.getWindow().getDecorView(), "从相册选择"));
        File picture = File.createTempFile("receipt", ".jpg");
        FileOutputStream out = new FileOutputStream(picture);
        // A real 4×4 JPEG is written, unlike the empty file in the test above, so the picture
        // decodes. Closing the stream flushes the bytes before the screen reads them.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The sign-in runs out while the form is open, as an expired token elsewhere does it.
        AppPreferences.exitLogin(RuntimeEnvironment.getApplication());
        Screens.scrolledTo(apply.findViewById(R.id.return_reason));
        Screens.type(apply.findViewById(R.id.return_reason), "broken");
        Screens.tap(apply.findViewById(R.id.submit));

        // With the sign-in gone, the submit starts the login screen by its link.
        assertEquals("UserLoginActivity", shadowOf(apply).getNextStartedActivity().getData().getHost());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        // The latest dialog must be the LoadingDialog from the submit, and it must no longer be
        // showing after the redirect to login.
        assertFalse(loading.isShowing());
    }

    /**
     * Searches depth first and returns the first TextView, including Button subclasses, whose text
     * equals the label exactly. It returns null when none does.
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

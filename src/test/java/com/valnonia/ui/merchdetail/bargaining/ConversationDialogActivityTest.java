/*
 * Exercises the buyer's bargaining sheet against StandIn bodies for the enquiry list, the
 * add-enquiry call and the picture upload. Both tests open the screen by class with merchId m1 in
 * the link body, and the list and add requests send it as me_mi. The first test checks that the
 * listed message is shown, that submitting with nothing entered only shows a toast, and that a
 * price alone is sent as mo_pr. The second picks a picture from the album and makes its upload
 * fail; this must stop the offer and keep both the preview and the price for another try.
 */
package com.valnonia.ui.merchdetail.bargaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

/** A buyer's bargaining sheet: the goods' messages are listed; an offer needs a message or a price. */
@RunWith(RobolectricTestRunner.class)
public class ConversationDialogActivityTest {

    private static final String LIST = "/api/message/getEnquiries.json";
    private static final String ADD = "/api/message/addEnquiry.json";
    private static final String UPLOAD = "/interface/image/uploadImages.json";

    @Test
    public void listsTheMessagesAndSendsAnOffer() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond(LIST, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalSize\":1,\"currentPage\":1,\"userTotal\":\"1\","
                + "\"enquiryList\":[{\"id\":\"e1\",\"msgType\":1,\"replyStatus\":0,\"buyerName\":\"Li\",\"content\":\"Cheaper?\",\"price\":\"18\"}]}}");
        StandIn.respond(ADD, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":null}");
        // Its only caller, ui's MerchDetailActivity, has no route (the ConversationDialogActivity route opens the bargain chat): opened by its class.
        ConversationDialogActivity screen = Screens.open(Screens.link("ConversationDialogActivity", "{\"merchId\":\"m1\"}")
                .setClass(RuntimeEnvironment.getApplication(), ConversationDialogActivity.class));

        // The merchId from the link body reaches the list request as me_mi.
        assertEquals("m1", Screens.await(LIST).params.get("me_mi"));
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.conversation_listview)).getRefreshableView();
        // The first data row comes right after the header views.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Li", ((TextView) row.findViewById(R.id.buyer_name)).getText().toString());
        assertEquals("Cheaper?", ((TextView) row.findViewById(R.id.message_content)).getText().toString());

        screen.findViewById(R.id.submit).performClick();
        // Runs pending main-thread work so the toast has been shown before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请先输入留言或价格", ShadowToast.getTextOfLatestToast());
        // No request recorded so far may be an add-enquiry call, which proves the empty submit
        // reached no server.
        for (StandInServer.Request request : StandIn.requests()) {
            assertTrue(!request.path.equals(ADD));
        }

        ((TextView) screen.findViewById(R.id.price_edittext)).setText("20");
        screen.findViewById(R.id.submit).performClick();
        StandInServer.Request add = Screens.await(ADD);
        // A price with no message is enough to send the offer.
        assertEquals("20", add.params.get("mo_pr"));
        assertEquals("m1", add.params.get("me_mi"));
    }

    @Test
    public void aFailedPictureUploadSendsNoOfferAndKeepsThePicture() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StandIn.respond(LIST, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalSize\":0,\"currentPage\":1,\"userTotal\":\"0\",\"enquiryList\":[]}}");
        StandIn.respond(ADD, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":null}");
        StandIn.respond(UPLOAD, "{\"status\":\"0\",\"errorCode\":\"\",\"errorMsg\":\"upload failed\",\"data\":null}");
        ConversationDialogActivity screen = Screens.open(Screens.link("ConversationDialogActivity", "{\"merchId\":\"m1\"}")
                .setClass(RuntimeEnvironment.getApplication(), ConversationDialogActivity.class));
        Screens.await(LIST);

        // 从相册选择 (the sheet's second button): the album's picture is compressed and previewed.
        screen.findViewById(R.id.upload_picture).performClick();
        ShadowLooper.idleMainLooper();
        // The sheet's buttons are looked up from the decor view; id 1 is the button named in the
        // comment above.
        screen.getWindow().getDecorView().findViewById(1).performClick();
        // A real 4x4 JPEG on disk gives the screen a file it can decode and compress for its
        // preview.
        File picture = File.createTempFile("leaf", ".jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Answers the album's started intent with RESULT_OK and the file's Uri.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ViewGroup previews = (ViewGroup) screen.findViewById(R.id.picture_linearlayout);
        assertEquals(1, previews.getChildCount());

        ((TextView) screen.findViewById(R.id.price_edittext)).setText("20");
        screen.findViewById(R.id.submit).performClick();
        // Submit sends the picture upload first, so its failure is what the following checks see.
        Screens.await(UPLOAD);
        assertEquals("图片上传失败，请重试", ShadowToast.getTextOfLatestToast());
        // The failed upload must leave no add-enquiry request behind.
        for (StandInServer.Request request : StandIn.requests()) {
            assertTrue(!request.path.equals(ADD));
        }
        // The preview and the entered price both survive the failure.
        assertEquals(1, previews.getChildCount());
        assertEquals("20", ((TextView) screen.findViewById(R.id.price_edittext)).getText().toString());
    }
}

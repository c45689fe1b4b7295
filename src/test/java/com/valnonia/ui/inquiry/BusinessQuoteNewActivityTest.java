/*
 * Drives the seller's quote form end to end against canned inquiry, upload and create replies. The
 * first test loads the inquiry, trips the form's checks without any create request, picks an album
 * picture through the add tile and sends. The upload's returned path must then appear in the
 * create request, and the screen must finish into the inquiry list. The second test lets the
 * upload fail and checks that no quote is created and the screen stays open. Storage is marked
 * mounted and the user signed in before the screen starts.
 */
package com.valnonia.ui.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

/** A seller's quote on an inquiry: the inquiry is shown, the prices are checked, the quote is sent with a picture from the album. */
@RunWith(RobolectricTestRunner.class)
public class BusinessQuoteNewActivityTest {

    /**
     * Quote creation path; the tests assert it is never requested while a check or the upload
     * fails.
     */
    private static final String CREATE = "/interface/quote/create.json";
    /**
     * Picture upload path; the Data array of its reply supplies the image path the create request
     * must carry.
     */
    private static final String UPLOAD = "/interface/image/uploadImages.json";

    @Test
    public void showsTheInquiryAndSendsACheckedQuoteWithAPicture() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // A phone whose storage is mounted and holds no market folder yet.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "market").exists());
        // This reply nests its fields under Data with a capital D. The screen reads the unit kg
        // from it into the 元/kg label.
        StandIn.respond("/interface/inquiry/detail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"Data\":{"
                + "\"productName\":\"Green tea\",\"productCount\":\"100\",\"remDays\":\"3\",\"unit\":\"kg\"}}");
        StandIn.respond(CREATE, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":null}");
        StandIn.respond(UPLOAD, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"Data\":[\"/img/leaf.jpg\"]}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok8\",\"userId\":\"42\"}");
        // Emptying the log after sign-in leaves only the requests the quote screen itself sends.
        StandIn.requests().clear();
        // The route BusinessQuoteNew belongs to the older generation; this one is started as a class.
        BusinessQuoteNewActivity screen = Robolectric.buildActivity(BusinessQuoteNewActivity.class,
                Screens.link("BusinessQuoteNew", "{\"inquiryId\":\"i9\"}")).setup().get();

        // The inquiryId i9 from the link goes out as id on the detail request.
        assertEquals("i9", Screens.await("/interface/inquiry/detail.json").params.get("id"));
        assertEquals("Green tea", ((TextView) screen.findViewById(R.id.enquirytv_productname)).getText().toString());
        assertEquals("元/kg", ((TextView) screen.findViewById(R.id.tv_unit)).getText().toString());

        ((EditText) screen.findViewById(R.id.mtotalmoney)).setText("012");
        // A total of 012 draws the 请输入正确的总价 toast, so this value is refused before anything is
        // sent.
        screen.findViewById(R.id.business_commit).performClick();
        assertEquals("请输入正确的总价", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.mtotalmoney)).setText("500");
        ((EditText) screen.findViewById(R.id.mprice)).setText("5");
        // With total 500 and price 5 but no contact, the send stops at 请输入联系方式. The checks stop at
        // their first failure.
        screen.findViewById(R.id.business_commit).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // Running pending looper work lets any request the clicks queued show up in the log before
        // it is checked.
        ShadowLooper.idleMainLooper();
        // Only the inquiry (and, on a fresh install, the device id) was asked for: no quote went out.
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.path.equals(CREATE)));

        ((EditText) screen.findViewById(R.id.mproductremark)).setText("13800000000");

        // The add tile below the form, then 从相册选择: the album's picture is compressed into the quote's folder.
        GridView pictures = (GridView) screen.findViewById(R.id.mbusiness_pic);
        ((ScrollView) pictures.getParent().getParent()).scrollTo(0, pictures.getBottom());
        // Child 0 of the grid is the add tile. Scrolling the grid's grandparent ScrollView to the
        // grid's bottom is what puts the tile on screen, which onScreen checks before the item
        // click.
        View add = pictures.getChildAt(0);
        assertTrue(Screens.onScreen(add));
        pictures.performItemClick(add, 0, 0);
        ShadowLooper.idleMainLooper();
        // The chooser the tile opens is searched through the window's decor view rather than the
        // activity layout, and it must read 从相册选择 and be visible.
        TextView album = (TextView) screen.getWindow().getDecorView().findViewById(1);
        assertEquals("从相册选择", album.getText().toString());
        assertTrue(Screens.onScreen(album));
        album.performClick();
        // A real 4x4 JPEG is written so the screen has a decodable image to compress into its
        // folder.
        File picture = File.createTempFile("leaf", ".jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The result answers the intent the album tap started, with the temp file's URI as data,
        // the way an album pick returns it.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        screen.findViewById(R.id.business_commit).performClick();
        // The upload names the temp file in files. Only after it returns does the create request
        // go out, carrying /img/leaf.jpg as p_imgUrl1 together with inq_id i9, t_m 500 and the
        // contact in remark.
        assertEquals(picture.getName(), Screens.await(UPLOAD).params.get("files"));
        StandInServer.Request quote = Screens.await(CREATE);
        assertEquals("/img/leaf.jpg", quote.params.get("p_imgUrl1"));
        assertEquals("i9", quote.params.get("inq_id"));
        assertEquals("500", quote.params.get("t_m"));
        assertEquals("13800000000", quote.params.get("remark"));
        // A successful send starts MyInquiryActivity and finishes the quote screen.
        assertEquals("MyInquiryActivity", shadowOf(screen).getNextStartedActivity().getData().getHost());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedPictureUploadSendsNoQuote() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StandIn.respond("/interface/inquiry/detail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"Data\":{"
                + "\"productName\":\"Green tea\",\"productCount\":\"100\",\"remDays\":\"3\",\"unit\":\"kg\"}}");
        StandIn.respond(CREATE, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":null}");
        // Status 0 reply, so the picture upload fails.
        StandIn.respond(UPLOAD, "{\"status\":\"0\",\"errorCode\":\"\",\"errorMsg\":\"busy\"}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok8\",\"userId\":\"42\"}");
        BusinessQuoteNewActivity screen = Robolectric.buildActivity(BusinessQuoteNewActivity.class,
                Screens.link("BusinessQuoteNew", "{\"inquiryId\":\"i9\"}")).setup().get();
        Screens.await("/interface/inquiry/detail.json");
        // Clearing after the detail load leaves only what the form and the send trigger.
        StandIn.requests().clear();
        ((EditText) screen.findViewById(R.id.mtotalmoney)).setText("500");
        ((EditText) screen.findViewById(R.id.mprice)).setText("5");
        ((EditText) screen.findViewById(R.id.mproductremark)).setText("13800000000");
        GridView pictures = (GridView) screen.findViewById(R.id.mbusiness_pic);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        ((TextView) screen.getWindow().getDecorView().findViewById(1)).performClick();
        File picture = File.createTempFile("leaf", ".jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The same picture pick as in the first test, so the send reaches the upload step.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        screen.findViewById(R.id.business_commit).performClick();
        Screens.await(UPLOAD);
        // The sleep and idle give the failed upload reply time to come back and be handled on the
        // main thread before the toast is read.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        // No create request follows a failed upload, and the screen stays open with its form.
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.path.equals(CREATE)));
        assertFalse(screen.isFinishing());
    }
}

/*
 * Checks the new-enquiry form. One picture picked from the album and a description are submitted,
 * and the upload's address goes into the enquiry. A failed upload shows a toast and sends no
 * enquiry. Each test signs in, builds the screen as a class with its link intent, and clears the
 * recorded requests before acting.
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
import android.widget.GridView;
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

/** A new enquiry: a picture from the album and a description, submitted; a failed picture upload sends none. */
@RunWith(RobolectricTestRunner.class)
public class AddEnquiryActivityTest {

    /**
     * Enquiry creation, sent only after the picture upload succeeds.
     */
    private static final String CREATE = "/interface/inquiry/create.json";
    /**
     * Picture upload, sent first when the form is committed.
     */
    private static final String UPLOAD = "/interface/image/uploadImages.json";

    @Test
    public void submitsTheEnquiryWithItsPicture() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // External storage must read as mounted for the picked picture to be handled.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StandIn.respond(CREATE, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":null}");
        // These answers put their payload under "Data"; the form takes the first listed address as
        // the picture's URL.
        StandIn.respond(UPLOAD, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"Data\":[\"/img/leaf.jpg\"]}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok8\",\"userId\":\"42\"}");
        // The route AddEnquiryActivity belongs to the older generation; this one is started as a class.
        AddEnquiryActivity screen = Robolectric.buildActivity(AddEnquiryActivity.class,
                Screens.link("AddEnquiryActivity", "{}")).setup().get();
        // Drops the requests made on start, so the awaits below see only those caused by the
        // submit.
        StandIn.requests().clear();

        GridView pictures = (GridView) screen.findViewById(R.id.gridview);
        File picture = pickFromTheAlbum(screen, pictures);
        // Two grid children: the picked picture and the add tile.
        assertEquals(2, pictures.getChildCount());

        Screens.type(screen.findViewById(R.id.edit_content), "Green tea, 100 kg");
        Screens.tap(screen.findViewById(R.id.btn_commit));
        // The upload names the picked file in its files parameter.
        assertEquals(picture.getName(), Screens.await(UPLOAD).params.get("files"));
        StandInServer.Request enquiry = Screens.await(CREATE);
        assertEquals("Green tea, 100 kg", enquiry.params.get("productDesc"));
        // The first image slot of the enquiry carries the address the upload returned.
        assertEquals("/img/leaf.jpg", enquiry.params.get("productImageUrl1"));
        // A new enquiry is sent with status 1.
        assertEquals("1", enquiry.params.get("status"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedPictureUploadSendsNoEnquiry() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StandIn.respond(CREATE, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":null}");
        // Status "0" marks the upload as failed.
        StandIn.respond(UPLOAD, "{\"status\":\"0\",\"errorCode\":\"\",\"errorMsg\":\"busy\"}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok8\",\"userId\":\"42\"}");
        AddEnquiryActivity screen = Robolectric.buildActivity(AddEnquiryActivity.class,
                Screens.link("AddEnquiryActivity", "{}")).setup().get();
        StandIn.requests().clear();
        pickFromTheAlbum(screen, (GridView) screen.findViewById(R.id.gridview));

        Screens.type(screen.findViewById(R.id.edit_content), "Green tea, 100 kg");
        Screens.tap(screen.findViewById(R.id.btn_commit));
        Screens.await(UPLOAD);
        // Gives the failed upload's answer time to be posted before the main looper is run.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // A failed upload shows the picture-upload failure toast.
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        // No creation request follows a failed upload.
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.path.equals(CREATE)));
        // The form stays open so the user can try again.
        assertFalse(screen.isFinishing());
    }

    /** The add tile, then 从相册选择, which gives back a small picture. */
    private static File pickFromTheAlbum(AddEnquiryActivity screen, GridView pictures) throws Exception {
        // Child 0 of the grid is the add tile.
        Screens.tap(pictures.getChildAt(0));
        ShadowLooper.idleMainLooper();
        // The album entry of the source menu has view id 1; the next line checks its text so a
        // wrong view fails plainly.
        TextView album = (TextView) screen.getWindow().getDecorView().findViewById(1);
        assertEquals("从相册选择", album.getText().toString());
        album.performClick();
        File picture = File.createTempFile("leaf", ".jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Answers the album intent the entry just started with a real 4x4 JPEG file.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Lets the picked picture reach the grid before the caller counts or submits.
        ShadowLooper.idleMainLooper();
        return picture;
    }
}

/*
 * Drives the company verification form against StandIn, which answers the query with stored
 * picture addresses and serves each picture at its own path. Each test opens the picture dialog,
 * chooses its album option and returns a small real JPEG through receiveResult. It then taps next
 * and checks the upload and save requests. The first test makes one save fail, then taps again and
 * expects the address from the first upload with no second upload. The second test expects the
 * licence picture to be uploaded as comp3.jpg without creating a shopapp folder in external
 * storage.
 */
package com.valnonia.ui.openstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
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

/** The company form with a new picture: when the save fails after the upload, 下一步 again sends the uploaded address; a new licence picture is sent. */
@RunWith(RobolectricTestRunner.class)
public class CompanyAuthActivityTest {

    /**
     * An open prefix: every use appends a data object plus the closing brace, so OK + "{}}" is a
     * complete reply with empty data.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    private static final String SAVE = "/api/companyInfoMobile/addCompanyInfo";
    private static final String UPLOAD = "/interface/image/uploadImages.json";

    @Test
    public void aFailedSaveIsSentAgainWithTheUploadedPicture() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StandIn.respond("/api/companyInfoMobile/queryCompanyInfo", OK + "{\"companyName\":\"Tea Co\",\"legalPersonName\":\"Li Lei\","
                + "\"identityNumber\":\"110101199001011234\",\"identityPic\":\"http://img.example/f.jpg\",\"identityPic2\":\"http://img.example/b.jpg\","
                + "\"licensePic\":\"http://img.example/l.jpg\"}}");
        // Each picture path has its own reply so the form's downloads succeed; the test only
        // awaits these requests.
        StandIn.respond("/f.jpg", "picture");
        StandIn.respond("/b.jpg", "picture");
        StandIn.respond("/l.jpg", "picture");
        StandIn.respond(UPLOAD, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"Data\":[\"http://img.example/f2.jpg\"]}");
        // The first save fails with error message busy, which shows up in the toast below.
        StandIn.respond(SAVE, "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\"}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // The route CompanyAuthActivity belongs to the store generation; this one is started as a class.
        CompanyAuthActivity screen = Robolectric.buildActivity(CompanyAuthActivity.class, Screens.link("CompanyAuthActivity", "{}")).setup().get();
        // Waiting for the query and all three picture fetches means loading has finished before
        // the picture is tapped.
        Screens.await("/api/companyInfoMobile/queryCompanyInfo");
        Screens.await("/f.jpg");
        Screens.await("/b.jpg");
        Screens.await("/l.jpg");

        // A new picture of the identity card's front, from the album.
        Screens.tap(screen.findViewById(R.id.CompImgLayout));
        ShadowLooper.idleMainLooper();
        // The album option is found by view id 1 in the decor view; its text is checked so a wrong
        // view fails here rather than later.
        TextView album = (TextView) screen.getWindow().getDecorView().findViewById(1);
        assertEquals("从相册选择", album.getText().toString());
        album.performClick();
        // A real 4 by 4 JPEG written to a temp file, so the form can decode what it gets back.
        File picture = File.createTempFile("front", ".jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Answers the picker the form started with RESULT_OK and the file's Uri, as if the user
        // had picked it.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // Clearing the recorded requests means the checks below see only requests made by this
        // tap.
        StandIn.requests().clear();
        Screens.tap(screen.findViewById(R.id.open_store_next));
        Screens.await(UPLOAD);
        // The new front picture's address from the upload reply is sent under ci_icf.
        assertEquals("http://img.example/f2.jpg", Screens.await(SAVE).params.get("ci_icf"));
        // The failure toast is a fixed text followed by the server's errorMsg.
        assertEquals("保存企业认证信息失败busy", ShadowToast.getTextOfLatestToast());

        StandIn.requests().clear();
        // Registering SAVE again replaces the failing reply with a success.
        StandIn.respond(SAVE, OK + "{}}");
        Screens.tap(screen.findViewById(R.id.open_store_next));
        StandInServer.Request save = Screens.await(SAVE);
        assertEquals("http://img.example/f2.jpg", save.params.get("ci_icf"));
        // The back picture keeps the address the query returned.
        assertEquals("http://img.example/b.jpg", save.params.get("ci_icb"));
        // No upload on the second tap: the address from the first upload is reused.
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.path.equals(UPLOAD)));
        assertEquals("保存信息成功", ShadowToast.getTextOfLatestToast());
        // A successful save shows its toast and closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keepsTheChosenLicencePictureInTheAppsOwnStorage() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/companyInfoMobile/queryCompanyInfo", OK + "{\"companyName\":\"Tea Co\",\"legalPersonName\":\"Li Lei\","
                + "\"identityNumber\":\"110101199001011234\",\"identityPic\":\"http://img.example/f.jpg\",\"identityPic2\":\"http://img.example/b.jpg\"}}");
        StandIn.respond("/f.jpg", "picture");
        StandIn.respond("/b.jpg", "picture");
        StandIn.respond(UPLOAD, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"Data\":[\"http://img.example/l2.jpg\"]}");
        StandIn.respond(SAVE, OK + "{}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        CompanyAuthActivity screen = Robolectric.buildActivity(CompanyAuthActivity.class, Screens.link("CompanyAuthActivity", "{}")).setup().get();
        Screens.await("/api/companyInfoMobile/queryCompanyInfo");
        Screens.await("/f.jpg");
        Screens.await("/b.jpg");

        // The business licence, from the album.
        Screens.tap(screen.findViewById(R.id.CompImg2Layout));
        ShadowLooper.idleMainLooper();
        TextView album = (TextView) screen.getWindow().getDecorView().findViewById(1);
        assertEquals("从相册选择", album.getText().toString());
        album.performClick();
        File picture = File.createTempFile("licence", ".jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Picking the licence must not create a shopapp folder in external storage.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "shopapp").exists());

        StandIn.requests().clear();
        Screens.tap(screen.findViewById(R.id.open_store_next));
        // The licence picture is uploaded under the file name comp3.jpg.
        assertEquals("comp3.jpg", Screens.await(UPLOAD).params.get("files"));
        StandInServer.Request save = Screens.await(SAVE);
        // The licence goes under ci_lp with the upload's address, while the front picture keeps
        // the query's address under ci_icf.
        assertEquals("http://img.example/l2.jpg", save.params.get("ci_lp"));
        assertEquals("http://img.example/f.jpg", save.params.get("ci_icf"));
    }
}

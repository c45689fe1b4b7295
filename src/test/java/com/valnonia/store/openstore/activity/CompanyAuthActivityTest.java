/*
 * Fills the company form of the store opening with three album pictures and checks what is sent.
 * The test signs in and answers the company query with existing data. The upload is answered with
 * three URLs and the save with an empty object. The screen is then opened with edit_flag true.
 * Each picture slot is tapped, the album option is picked, and a real JPEG is returned. After next
 * is tapped, the upload's files parameter, the URLs in the save and the finished screen are
 * checked.
 */
package com.valnonia.store.openstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

/** The company form of the store opening: the card's sides and the licence stay in the app's own storage and are sent with the form. */
@RunWith(RobolectricTestRunner.class)
public class CompanyAuthActivityTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    /**
     * These paths are awaited below, so each needs the answer registered before the screen is
     * opened.
     */
    private static final String UPLOAD = "/interface/image/uploadImages.json";
    private static final String SAVE = "/api/companyInfoMobile/addCompanyInfo";

    @Test
    public void keepsTheIdentityAndLicencePicturesInTheAppsOwnStorage() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        StandIn.respond("/api/companyInfoMobile/queryCompanyInfo", OK + "{\"companyName\":\"Tea Co\",\"legalPersonName\":\"Li Lei\",\"identityNumber\":\"110101199001011234\"}}");
        // The three URLs come back in order. The save is expected to take the first as ci_icf and
        // the third as ci_lp.
        StandIn.respond(UPLOAD, OK + "[\"http://img.example/1.jpg\",\"http://img.example/2.jpg\",\"http://img.example/3.jpg\"]}");
        StandIn.respond(SAVE, OK + "{}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity screen = Screens.open(Screens.link("CompanyAuthActivity", "{\"edit_flag\":\"true\"}"));
        Screens.await("/api/companyInfoMobile/queryCompanyInfo");

        // The card's two sides and the business licence, each from the album.
        for (int slot : new int[]{R.id.CompImgLayout, R.id.CompImg1Layout, R.id.CompImg2Layout}) {
            Screens.tap(screen.findViewById(slot));
            Screens.tap(text(screen.getWindow().getDecorView(), "从相册选择"));
            // A fresh 4×4 JPEG is written for each slot so that each pick decodes.
            File picture = File.createTempFile("card", ".jpg");
            FileOutputStream out = new FileOutputStream(picture);
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // The result answers the album intent that this slot's pick just started.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        }
        // No folder named valnonia/Compress exists under external storage once all three pictures
        // are in.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "valnonia/Compress").exists());

        Screens.tap(screen.findViewById(R.id.open_store_next));
        // The files parameter ends with comp3.jpg, not with the card-prefixed temp name the album
        // returned.
        assertTrue(Screens.await(UPLOAD).params.get("files").endsWith("comp3.jpg"));
        StandInServer.Request save = Screens.await(SAVE);
        assertEquals("http://img.example/1.jpg", save.params.get("ci_icf"));
        assertEquals("http://img.example/3.jpg", save.params.get("ci_lp"));
        // Idling the main looper runs the work posted after the save answer, after which the
        // screen must be finishing.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }

    /**
     * Returns the first TextView found depth first whose text equals the label exactly, or null
     * when there is none.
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

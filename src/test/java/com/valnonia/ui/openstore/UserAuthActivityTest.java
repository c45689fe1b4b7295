/*
 * Drives UserAuthActivity under Robolectric against JSON answers registered per API path through
 * StandIn. Each test signs in with a UserLoginActivity link, registers the answers, builds the
 * screen from a UserAuthActivity link and waits for INFO before reading any view, because the form
 * is filled from that answer. Requests recorded by StandIn are then checked by their params. A
 * test clears them first where it needs to count or match only the screen's own calls.
 */
package com.valnonia.ui.openstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

/** The real-name form: the saved details and the rejection reason are shown; a bad id number is not sent; new pictures are sent. */
@RunWith(RobolectricTestRunner.class)
public class UserAuthActivityTest {

    /**
     * Each path serves two purposes: it is where an answer is registered and what a recorded
     * request is matched by.
     */
    private static final String INFO = "/api/userInfoMobile/queryUserInfo.json";
    private static final String UPLOAD = "/interface/image/uploadImages.json";
    private static final String SAVE = "/api/userInfoMobile/saveOrUpdateUserInfo.json";

    @Test
    public void showsTheRejectedDetailsAndChecksTheIdNumber() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // authStatus 2 with an authDescribe is the rejected case: the fail layout must be visible
        // and must show that text.
        StandIn.respond(INFO, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"userName\":\"Li Lei\","
                + "\"identityNumber\":\"110101199001011234\",\"authStatus\":2,\"authDescribe\":\"blurred photo\"}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok9\",\"userId\":\"42\"}");
        // Drops the requests the sign-in made, so the count checked after the click holds only
        // what the screen sent.
        StandIn.requests().clear();
        // MyAuthActivity starts it through the route UserAuthActivity, which the store generation holds; started as a class.
        UserAuthActivity screen = Robolectric.buildActivity(UserAuthActivity.class,
                Screens.link("UserAuthActivity", "{\"edit_flag\":\"true\",\"iShowDot\":\"2\"}")).setup().get();

        // The token given at sign-in, tok9, must travel as uc_to on the details query.
        assertEquals("tok9", Screens.await(INFO).params.get("uc_to"));
        assertEquals("Li Lei", ((EditText) screen.findViewById(R.id.nameEt)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.authFailLayout).getVisibility());
        assertEquals("blurred photo", ((TextView) screen.findViewById(R.id.authFailRes)).getText().toString());

        ((EditText) screen.findViewById(R.id.PersonNumEt)).setText("12345");
        // Five digits against the 18 characters of the saved number: the next button must toast,
        // send nothing more and leave the screen open. The request count therefore stays at the
        // single INFO query.
        screen.findViewById(R.id.open_store_next).performClick();
        // Runs what the click posted to the main looper, so the toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StandIn.requests().size());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void keepsTheChosenIdentityPicturesInTheAppsOwnStorage() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond(INFO, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"userName\":\"Li Lei\","
                + "\"identityNumber\":\"110101199001011234\",\"authStatus\":0}}");
        // The upload answer lists three addresses under a capital-D Data key. The save checks
        // below expect the first as ui_ip and the third as ui_up, so their order matters.
        StandIn.respond(UPLOAD, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"Data\":[\"http://img.example/1.jpg\","
                + "\"http://img.example/2.jpg\",\"http://img.example/3.jpg\"]}");
        StandIn.respond(SAVE, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok9\",\"userId\":\"42\"}");
        UserAuthActivity screen = Robolectric.buildActivity(UserAuthActivity.class,
                Screens.link("UserAuthActivity", "{\"edit_flag\":\"true\",\"iShowDot\":\"2\"}")).setup().get();
        Screens.await(INFO);

        // The card's two sides and the hand-held photo, each from the album.
        int[] slots = {R.id.PersonImgLayout, R.id.PersonImgLayout1, R.id.PersonImgLayout2};
        for (int slot : slots) {
            Screens.tap(screen.findViewById(slot));
            // The view with id 1 in the window's decor view is taken as the album choice, and the
            // text check guards that assumption.
            TextView album = (TextView) screen.getWindow().getDecorView().findViewById(1);
            assertEquals("从相册选择", album.getText().toString());
            album.performClick();
            File picture = File.createTempFile("card", ".jpg");
            FileOutputStream out = new FileOutputStream(picture);
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // Hands a real 4x4 JPEG file back, as a file Uri, as the result of the activity that
            // the album choice started.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        }
        assertNotNull(((ImageView) screen.findViewById(R.id.PersonImg2Iv)).getDrawable());
        // No storeapp folder may appear on external storage after all three pictures were chosen.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "storeapp").exists());

        StandIn.requests().clear();
        Screens.tap(screen.findViewById(R.id.open_store_next));
        // Recorded params are a map, so when several parts share the name files the last one wins;
        // its file name is what is checked.
        assertEquals("user3.jpg", Screens.await(UPLOAD).params.get("files"));
        StandInServer.Request save = Screens.await(SAVE);
        assertEquals("http://img.example/1.jpg", save.params.get("ui_ip"));
        assertEquals("http://img.example/3.jpg", save.params.get("ui_up"));
        // The screen closes itself once the save answer has been handled on the main looper.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }
}

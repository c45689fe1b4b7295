/*
 * Drives the settlement form for an account held by someone other than the verified user, through
 * to a refused picture upload. Replies are set first, the user signs in, and the form loads both
 * the settlement and the user details. A letter picture is picked through the album option and
 * returned as an activity result. The commit must then stop with a toast, send no further
 * settlement request and leave the form open.
 */
package com.valnonia.ui.openstore;

import static org.junit.Assert.assertEquals;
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

/** The settlement form of another account holder: when the authorization letter's upload is refused, the form says so and stays. */
@RunWith(RobolectricTestRunner.class)
public class SettleAuthActivityTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    private static final String SETTLE = "/api/userSettlement/selectSettlement.json";
    private static final String UPLOAD = "/interface/image/uploadImages.json";

    @Test
    public void aRefusedUploadOfTheLetterIsReported() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // External storage is reported as mounted for the whole test, before the screen is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StandIn.respond("/api/userInfoMobile/queryUserInfo.json", OK + "{\"userName\":\"Li Lei\",\"identityNumber\":\"110101199001011234\"}}");
        // isHimSelf 0, with a holder name unlike the user's, is the case in which the form asks
        // for the authorization letter.
        StandIn.respond(SETTLE, OK + "{\"accountName\":\"Wang Fang\",\"idCard\":\"110101199202021234\",\"bank\":\"ICBC\","
                + "\"subBranch\":\"Xicheng\",\"accountCardNumber\":\"6222020200012345678\",\"provinceName\":\"北京\",\"cityName\":\"北京市\","
                + "\"email\":\"wang@example.com\",\"isHimSelf\":0,\"authStatus\":0}}");
        // The upload answers with status 0, which the form must treat as refused.
        StandIn.respond(UPLOAD, "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\"}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // The route SettleAuthActivity belongs to the store generation; this one is started as a class.
        SettleAuthActivity screen = Robolectric.buildActivity(SettleAuthActivity.class, Screens.link("SettleAuthActivity", "{\"person_flag\":\"1\"}")).setup().get();
        Screens.await(SETTLE);
        Screens.await("/api/userInfoMobile/queryUserInfo.json");

        // The account holder is not the verified user: the letter is picked from the album.
        Screens.tap(screen.findViewById(R.id.SettleUploadLayout));
        ShadowLooper.idleMainLooper();
        // The album choice is found by view id 1 in the window's decor view and checked by its
        // text before it is clicked.
        TextView album = (TextView) screen.getWindow().getDecorView().findViewById(1);
        assertEquals("从相册选择", album.getText().toString());
        album.performClick();
        // A real 4 by 4 JPEG is written to a temp file, so the chosen picture can be read back as
        // an image.
        File picture = File.createTempFile("letter", ".jpg");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The pick is answered by feeding RESULT_OK and the file's URI back for the activity that
        // the album click started.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // Clearing the log here leaves only the requests the commit makes.
        StandIn.requests().clear();
        Screens.tap(screen.findViewById(R.id.settleCommit));
        Screens.await(UPLOAD);
        assertEquals("图片上传返回值异常", ShadowToast.getTextOfLatestToast());
        // No settlement request other than the initial load may follow the refused upload.
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.path.startsWith("/api/userSettlement/") && !r.path.equals(SETTLE)));
        assertTrue(!screen.isFinishing());
    }
}

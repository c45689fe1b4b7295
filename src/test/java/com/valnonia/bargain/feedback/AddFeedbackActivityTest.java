/*
 * Drives the feedback form under Robolectric against the StandIn server. Each test queues canned
 * JSON replies by path, signs in through the login link, opens the form by its link, and then
 * waits on the requests the form sends. The first test checks that the type shown comes from the
 * server's type list. It also checks that empty or four-letter text is stopped before any request
 * goes out, and then reads the fields of the entry that is sent. The second test makes the picture
 * upload fail once and checks that a second send goes through.
 */
package com.valnonia.bargain.feedback;

import static org.junit.Assert.assertEquals;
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
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

/** Adding feedback: the default type from the server, the text rules, then the entry sent and the form closed. */
@RunWith(RobolectricTestRunner.class)
public class AddFeedbackActivityTest {

    @Test
    public void sendsFeedbackOfTheDefaultTypeOnceTheTextIsLongEnough() throws Exception {
        // The server outlives a single test, so clear drops the replies and recorded requests that
        // earlier tests left behind.
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/feedback/getType.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"typeList\":[{\"id\":2,\"name\":\"投诉\"},{\"id\":4,\"name\":\"操作意见\"}]}}");
        StandIn.respond("/api/feedback/addFeedback.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        // Sign-in runs first because it makes requests of its own and stores the user the form
        // sends as.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // Emptying the request list here means the count checked below covers only what the form
        // itself sent.
        StandIn.requests().clear();
        Activity form = Screens.open(Screens.link("AddFeedbackActivity", "{}"));
        Screens.await("/api/feedback/getType.json");
        // The list has ids 2 and 4, and the name expected is that of the second row, id 4. The
        // same id comes back as te_co in the sent entry.
        assertEquals("操作意见", ((TextView) form.findViewById(R.id.feedType_desc)).getText().toString());

        form.findViewById(R.id.send).performClick();
        // No text has been typed yet, so this toast is the empty-text message.
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        EditText text = (EditText) form.findViewById(R.id.feedback_edittext);
        text.setText("slow");
        form.findViewById(R.id.send).performClick();
        // "slow" is four characters, so the tap is refused with a different toast from the empty
        // case.
        assertEquals("反馈内容不能少于5个字", ShadowToast.getTextOfLatestToast());
        // The one request is the type list, which shows that neither refused tap reached
        // addFeedback.
        assertEquals(1, StandIn.requests().size());

        text.setText("The app is slow");
        ((EditText) form.findViewById(R.id.phone_num_edittext)).setText("13800000000");
        form.findViewById(R.id.send).performClick();
        // await returns the recorded request for the path, and its params hold the fields of the
        // entry.
        StandInServer.Request request = Screens.await("/api/feedback/addFeedback.json");
        assertEquals("4", request.params.get("te_co"));
        assertEquals("The app is slow", request.params.get("mg_co"));
        assertEquals("13800000000", request.params.get("ct_wa"));
        // The form finishes itself once the send succeeds.
        assertTrue(form.isFinishing());
    }

    @Test
    public void canSendAgainAfterThePictureUploadIsRefused() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Mounted storage and the two granted permissions prepare the device for the album choice
        // that follows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        StandIn.respond("/api/feedback/getType.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"typeList\":[{\"id\":4,\"name\":\"操作意见\"}]}}");
        // The first upload reply has status 0, so this upload fails.
        StandIn.respond("/interface/image/uploadImages.json", "{\"status\":\"0\",\"errorCode\":\"E1\",\"errorMsg\":\"upload failed\",\"data\":null}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity form = Screens.open(Screens.link("AddFeedbackActivity", "{}"));
        Screens.await("/api/feedback/getType.json");

        Screens.tap(form.findViewById(R.id.upload_image));
        // The menu opened by upload_image is searched by its visible text in the form's window.
        Screens.tap(text(form.getWindow().getDecorView(), "从相册选择"));
        File picture = File.createTempFile("shot", ".jpg");
        FileOutputStream out = new FileOutputStream(picture);
        // A 4x4 JPEG is written so that the chosen file is a real picture.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Hands the picked file's Uri back as the result of the activity the album choice started.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.type(form.findViewById(R.id.feedback_edittext), "The app is slow");
        Screens.tap(form.findViewById(R.id.send));
        Screens.await("/interface/image/uploadImages.json");

        // Older requests are dropped so that the await below matches the second send, not the
        // first.
        StandIn.requests().clear();
        // From now on the upload succeeds and returns one image address.
        StandIn.respond("/interface/image/uploadImages.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":[\"http://img.example/1.jpg\"]}");
        StandIn.respond("/api/feedback/addFeedback.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Screens.tap(form.findViewById(R.id.send));
        // The address returned by the upload is sent in ig_ur.
        assertEquals("http://img.example/1.jpg", Screens.await("/api/feedback/addFeedback.json").params.get("ig_ur"));
        assertTrue(form.isFinishing());
    }

    /**
     * Depth-first search: it checks the view itself before its children, and the children in index
     * order. It returns the first TextView, or subclass, whose text matches exactly, and null if
     * none does.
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

/*
 * Follows a camera shot into the quick release form without a real camera. With storage mounted
 * and permissions granted, it taps the one picture slot, picks 拍照 and captures the image capture
 * intent. It writes a small JPEG to the content Uri given as EXTRA_OUTPUT, answers RESULT_OK, runs
 * the crop activity that follows and feeds its result back. The form must then count two items;
 * text is a depth-first search for a TextView by exact text.
 */
package com.valnonia.store.quickrelease.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.crop.activity.ImageCropActivity;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.OutputStream;

/** 快速上新's 拍照: the camera app gets a content address and the shot it writes there comes back into the form's pictures. */
@RunWith(RobolectricTestRunner.class)
public class QuickReleaseFragmentTest {

    @Test
    public void aShotFromTheCameraComesBackIntoThePictures() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The capture path runs with storage mounted and both permissions already granted, so no
        // permission dialog is expected.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        Activity screen = Screens.open(Screens.link("QuickReleaseActivity", "{}"));
        RecyclerView pictures = (RecyclerView) screen.findViewById(R.id.recyclerView_photos);
        // One item before any picture is taken as the add slot; adding a picture makes two.
        assertEquals(1, pictures.getAdapter().getItemCount());

        Screens.tap(pictures.getChildAt(0));
        Screens.tap(text(screen.getWindow().getDecorView(), "拍照"));
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output must be a content Uri under the com.valnonia.fileprovider authority.
        assertEquals("content", output.getScheme());
        assertEquals("com.valnonia.fileprovider", output.getAuthority());

        // The camera app writes its shot at the address and answers RESULT_OK.
        OutputStream out = screen.getContentResolver().openOutputStream(output);
        // An 8x6 bitmap at JPEG quality 90 gives the form a real image file to read.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The result intent is null, so the form has to read the shot from the Uri it passed as
        // EXTRA_OUTPUT.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(screen).getNextStartedActivity();
        // The crop screen is built from the intent the form started and confirmed; its result code
        // and intent then go back to the form as the crop's reply.
        ImageCropActivity cropScreen = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        Screens.tap(cropScreen.findViewById(R.id.crop_confirm));
        shadowOf(screen).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        assertEquals(2, pictures.getAdapter().getItemCount());
    }

    /**
     * Returns the first view in depth-first order from view that is a TextView whose text equals
     * text exactly, or null if none matches.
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

package com.valnonia.ui.merchUpload.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.ui.merchUpload.UploadDetailActivity;
import com.valnonia.ui.merchUpload.UploadDetailActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;

/** A shot taken from the upload form on a phone whose storage has no valnonia folder yet is saved, handed back to the form and uploaded with the goods. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    private static final String UPLOAD = "/interface/image/uploadImages.json";
    private static final String SAVE = "/api/productFastPublish/saveOrUpdateFastProduct.json";

    @Test
    public void aShotOnFreshStorageReachesTheUploadForm() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // A phone whose storage is mounted and holds no valnonia folder yet.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "valnonia").exists());
        StandIn.respond(UPLOAD, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"Data\":[\"http://img.example/shot.jpg\"]}");
        UploadDetailActivity form = UploadDetailActivityTest.openSilkScarf();
        Screens.await("/api/productFastPublish/getQuoteTypeInfo.json");
        // A tap on the goods' picture opens the album, with its camera.
        RecyclerView pictures = (RecyclerView) form.findViewById(R.id.rv_pics);
        View picture = pictures.getChildAt(0).findViewById(R.id.iv_pic);
        assertTrue(Screens.onScreen(picture));
        picture.performClick();
        Activity album = Screens.open(shadowOf(form).getNextStartedActivity());
        View toCamera = album.findViewById(R.id.tv_camera);
        assertTrue(Screens.onScreen(toCamera));
        toCamera.performClick();
        CameraActivity camera = Screens.open(shadowOf(album).getNextStartedActivity());

        // The camera opens off the main thread; the shutter takes a picture once its preview runs.
        View shutter = camera.findViewById(R.id.startCameraBtn);
        View sure = camera.findViewById(R.id.tv_sure);
        assertTrue(Screens.onScreen(shutter));
        for (int i = 0; i < 100 && !sure.isShown(); i++) {
            Thread.sleep(20);
            shutter.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(Screens.onScreen(sure));
        sure.performClick();
        TextView done = (TextView) camera.findViewById(R.id.commint_tv);
        assertEquals("已拍1张，完成上传", done.getText().toString());
        assertTrue(Screens.onScreen(done));
        done.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(pictures.isShown());
        assertEquals(2, pictures.getAdapter().getItemCount());
        String[] shots = new File(Environment.getExternalStorageDirectory(), "valnonia/Camera").list();
        assertEquals(1, shots.length);

        // 提交 uploads the shot's file and saves the goods with the address the upload gave it.
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals(shots[0], Screens.await(UPLOAD).params.get("files"));
        String saved = Screens.await(SAVE).params.get("p_j");
        assertTrue(saved, saved.contains("http://img.example/shot.jpg") && saved.contains("http://img.example/a.jpg"));
    }

    @Test
    public void aShotIsKeptWhenTheUserLeavesAndComesBack() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The goods manager's 上传 opens the album by its route; its camera button opens the camera.
        Activity album = Screens.open(Screens.link("PhotoAlbumChoiceActivity", "{}"));
        album.findViewById(R.id.tv_camera).performClick();
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, shadowOf(album).getNextStartedActivity()).setup();
        CameraActivity camera = controller.get();
        View shutter = camera.findViewById(R.id.startCameraBtn);
        View sure = camera.findViewById(R.id.tv_sure);
        for (int i = 0; i < 100 && !sure.isShown(); i++) {
            Thread.sleep(20);
            shutter.performClick();
            ShadowLooper.idleMainLooper();
        }
        sure.performClick();

        // The user leaves the screen for a moment (a call, the home key) and comes back.
        controller.pause().stop().restart().start().resume();
        TextView done = (TextView) camera.findViewById(R.id.commint_tv);
        assertEquals("已拍1张，完成上传", done.getText().toString());
        done.performClick();

        ArrayList<String> handed = shadowOf(camera).getNextStartedActivity().getStringArrayListExtra("picList");
        assertEquals(1, handed.size());
        assertTrue(handed.get(0), new File(Uri.parse(handed.get(0)).getPath()).exists());
    }
}

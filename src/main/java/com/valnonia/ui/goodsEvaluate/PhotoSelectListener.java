/*
 * Starts the camera or the gallery for the evaluation screen. It leaves the capture path and uri
 * on the activity, so onActivityResult can find the photo under request 1001 or the pick under
 * 1002.
 */
package com.valnonia.ui.goodsEvaluate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.core.utils.CacheStorage;

import java.io.File;

/**
 * The photo sheet's choice: button 0 takes a picture into a cache file (request 1001), button 1
 * picks one from the gallery (request 1002); the activity's onActivityResult takes it from there.
 */
class PhotoSelectListener implements ActionSheet.ActionSheetListener {

    private GoodsEvaluateActivity activity;

    PhotoSelectListener(GoodsEvaluateActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing to undo on dismiss or cancel.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        try {
            if (index == 0) {
                File file = CacheStorage.TackPicFilePath();
                // Without a cache file nothing starts and the choice is dropped silently.
                if (file == null) {
                    return;
                }
                // Both are set before launching, since the photo lands at cameraImageUri and the
                // result handler reads it back from the activity.
                activity.capturePath = file.getAbsolutePath();
                activity.cameraImageUri = Uri.fromFile(file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraImageUri);
                activity.startActivityForResult(intent, 1001);
            } else if (index == 1) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(intent, 1002);
            }
        } catch (ActivityNotFoundException e) {
            // With no matching camera or gallery app, the choice only logs the stack trace.
            e.printStackTrace();
        }
    }
}

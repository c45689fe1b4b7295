/*
 * Reads the picture through the content resolver at a reduced size, cuts the square in afterViews
 * and keeps it in cropped until a button is pressed. Confirm writes cropped to the cache directory
 * and returns its path; any other click cancels. A failed load ends the screen with a toast.
 */
package com.valnonia.component.crop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.bean.store.quickRelease.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Crops the picture given as "selected_image_uri" to its centred square (shown as preview) and,
 * on confirm, returns the saved JPEG as an ImageItem under "extra_result_item".
 */
public class ImageCropActivity extends ValnoNiaActivity implements View.OnClickListener {

    /** Longest side the picture is decoded at, to keep memory bounded. */
    private static final int MAX_SIDE = 1080;

    /**
     * Set only once decoding has succeeded; the confirm branch of onClick compresses it.
     */
    private Bitmap cropped;

    @Override
    public int getViewId() {
        return ComponentResources.Layout.activity_image_crop;
    }

    @Override
    public void afterViews() {
        ImageView imageView = (ImageView) findViewById(ComponentResources.Id.crop_image);
        findViewById(ComponentResources.Id.crop_cancel).setOnClickListener(this);
        findViewById(ComponentResources.Id.crop_confirm).setOnClickListener(this);
        Uri uri = getIntent().getParcelableExtra("selected_image_uri");
        Bitmap source = uri == null ? null : decode(uri);
        if (source == null) {
            Toast.makeText(this, ComponentResources.String.crop_load_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        // Centres the square on the longer side: a 1000x750 decode gives side 750 and origin (125,
        // 0).
        cropped = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        imageView.setImageBitmap(cropped);
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Doubles the sample size until the longest side fits: a 4000x3000 picture tests 4000,
            // then 2000, then 1000, and stops at sample 4, decoding about 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            // The stream is opened again because the bounds pass has already read the first one.
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception becomes null, which afterViews turns into a toast and finish.
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ComponentResources.Id.crop_confirm) {
            // A timestamp name gives every confirm its own file in the cache directory.
            File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, ComponentResources.String.crop_save_failed, Toast.LENGTH_SHORT).show();
                // On a save failure the screen stays open, so the user can try again or cancel.
                return;
            }
            ImageItem item = new ImageItem();
            item.setPath(file.getAbsolutePath());
            Intent data = new Intent();
            data.putExtra("extra_result_item", item);
            setResult(RESULT_OK, data);
        } else {
            // Cancel, and any other view that reaches this listener, ends with RESULT_CANCELED.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

/*
 * Draws the poster view into a bitmap, then either writes it to the gallery after
 * CacheStorage.checkWrite allows it, or passes it to ShareHelper for WeChat. One ConfirmDialog is
 * made on first need and reused for the storage messages.
 */
package com.valnonia.component.baseui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.valnonia.component.ComponentResources;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.core.utils.ToastUtils;

/**
 * Poster screen: the poster view can be saved to the gallery or shared to WeChat as a picture.
 */
public abstract class BasePosterActivity extends ValnoNiaActivity {
    private ConfirmDialog tipDialog;

    /** Draws the view on a white background into a bitmap of its size. */
    private Bitmap capture(View posterView) {
        // Each side is at least 1 pixel, since Bitmap.createBitmap throws for a zero width or
        // height, as with a view not yet laid out. RGB_565 has no alpha, and the white fill gives
        // transparent parts of the view a white background.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(posterView.getWidth(), 1), Math.max(posterView.getHeight(), 1), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        posterView.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the poster as name.jpg when storage can be written; otherwise explains why not (no
     * space, or the permission is off, with a way to the app settings).
     */
    public void savePosterWithPermission(String name, View posterView) {
        // Code 0 means writable, 1 no space, and 2 no write permission. Any other value is
        // reported as a save error.
        int checkWrite = CacheStorage.checkWrite(this);
        if (checkWrite == 0) {
            boolean saved = ImageUtils.saveBitmapToGallery(this, capture(posterView), name + ".jpg", getString(ComponentResources.Strings.valnoniaImageCache));
            // The toast reports whether saving worked.
            ToastUtils.toastShow(this, getString(saved ? ComponentResources.Strings.save_to_mobile_success : ComponentResources.Strings.save_poster_error));
        } else if (checkWrite == 1) {
            tipDialog().show("提示", getString(ComponentResources.Strings.not_storage_space), "", "确定", null, null);
        } else if (checkWrite == 2) {
            tipDialog().show("提示", getString(ComponentResources.Strings.write_file_permission), "", "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is closed first, then the app's details page in system settings
                    // is opened, so the user can turn the permission on.
                    tipDialog.dismiss();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            });
        } else {
            ToastUtils.toastShow(this, getString(ComponentResources.Strings.save_poster_error));
        }
    }

    public void sharePosterToWeixin(View posterView) {
        // The poster is captured at the moment of sharing, and ShareCallback receives the result.
        ShareHelper.getInstance().shareImage(this, new UMImage(this, capture(posterView)), SHARE_MEDIA.WEIXIN, new ShareHelper.ShareCallback(this));
    }

    private ConfirmDialog tipDialog() {
        // Created on first use and reused for every later message.
        if (tipDialog == null) {
            tipDialog = new ConfirmDialog(this);
        }
        return tipDialog;
    }
}

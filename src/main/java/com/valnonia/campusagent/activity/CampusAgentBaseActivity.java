/*
 * Base activity that lets a subclass take a photo or pick an image from the gallery, shrink it
 * into a file under the external cache directory and upload it as the user's image.
 * photoDialogListener starts the chosen source with startActivityForResult. onActivityResult
 * compresses the result and calls uploadImage. Its success callback shows the file in
 * userImageView, keeps the decoded bitmap and passes the returned URL to the uploadSuccessBack
 * hook. superViews must run initImagePaths first, because every image path is built from cacheDir.
 */
package com.valnonia.campusagent.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.ImageView;

import com.umeng.socialize.media.UMImage;
import com.valnonia.campusagent.R;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.core.api3.UserApi;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.UpImageBean;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.core.utils.CacheUtils;
import com.valnonia.core.utils.ToastUtils;

import java.io.File;

public class CampusAgentBaseActivity extends ValnoNiaActivity {

    /**
     * These request codes tell the two image sources apart in onActivityResult.
     */
    public final int REQUEST_CAMERA = 1001;
    public final int REQUEST_GALLERY = 1002;

    /**
     * Passed to the compressor as both the target width and the target height.
     */
    public final int compressSize = 200;

    public String cacheDir = "";
    public String localImagePath = "";
    public String cameraImagePath = "";
    public String compressedImagePath = "";
    /**
     * Sent unchanged to uploadUserImage by both result branches.
     */
    public String imageType = "0";

    public android.net.Uri cameraImageUri;

    public android.net.Uri pickedImageUri;

    public ImageView userImageView;

    public Bitmap bitmap = null;

    @Override
    public int getViewId() {
        // Returns no layout of its own; CampusAgentCodeActivity returns its layout id here
        // instead.
        return 0;
    }

    @Override
    public void superViews() {
        super.superViews();
        initImagePaths();
    }

    @Override
    public void afterViews() {

    }

    /**
     * All image files share cacheDir. For example, a cache dir of /x gives /x/local.jpg for
     * gallery picks, /x/img.jpg for camera output and /x/img1.jpg for the compressed camera copy.
     */
    private void initImagePaths() {
        cacheDir = CacheUtils.getExternalCacheDir(this);
        localImagePath = cacheDir + "/local.jpg";
        cameraImagePath = cacheDir + "/img.jpg";
        compressedImagePath = cacheDir + "/img1.jpg";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // cameraImageUri is saved because the REQUEST_CAMERA branch checks it for null. The
        // activity may be recreated while the camera app is in front.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = "";
        // A cancelled or failed result uploads nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    if (cameraImageUri != null) {
                        // The camera writes to the fixed cameraImagePath, which was set as its
                        // output. That file is compressed into compressedImagePath, and that copy
                        // is uploaded.
                        BitmapCompressUtils.getCompressBitmapLocal(cameraImagePath, compressedImagePath, compressSize, compressSize);
                        path = ImageUtils.getPath(this, Uri.fromFile(new File(compressedImagePath)));
                        uploadImage(path, imageType);
                    }
                    break;
                case REQUEST_GALLERY:
                    // The picked content URI is resolved to a file path. That file is compressed
                    // into localImagePath, and the compressed copy is uploaded instead of the
                    // original.
                    pickedImageUri = data.getData();
                    if (pickedImageUri != null) {
                        String originalPath = ImageUtils.getPath(this, pickedImageUri);
                        path = localImagePath;
                        File file = new File(cacheDir);
                        // mkdir creates only the last directory level, not missing parents.
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        BitmapCompressUtils.getCompressBitmapLocal(originalPath, path, compressSize, compressSize);
                        uploadImage(path, imageType);
                    }

                    break;
            }
        }
    }

    protected void uploadImage(final String imagePath, String imageType) {

        // An empty path shows a toast and stops before any network call.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.toastShow(getContext(), "请选择上传的图片", R.drawable.tip_info_xhdip);
            return;
        }

        DataCallback<UpImageBean> callback = new DataCallback<UpImageBean>(new UpImageBean(), this) {
            @Override
            public void onSuccess(UpImageBean upImageBean, int retry) {
                toastSuccess(getResources().getString(R.string.image_upload_success));
                Bitmap bitmapdwal;

                String pathName = new File(imagePath).getAbsolutePath();
                // The uploaded file is decoded into the shared bitmap field so a subclass can
                // reuse the new image, as createQrCodeImage does.
                bitmapdwal = BitmapFactory.decodeFile(pathName);
                ImageLoader.displayCicleImageNoCache(pathName, userImageView, R.drawable.campus_store_photo_bg);

                bitmap = bitmapdwal;
                // Hands the server URL to the hook, which does nothing unless a subclass overrides
                // it.
                uploadSuccessBack(upImageBean.getUrl());
            }

            @Override
            public void onError(String errMessage, String errCode) {
                super.onError(errMessage, errCode);
            }
        };
        UserApi userApi = new UserApi(callback);
        userApi.uploadUserImage(getToken(), imagePath, imageType);
    }

    ActionSheet.ActionSheetListener  photoDialogListener = new ActionSheet.ActionSheetListener() {

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

        }

        // index 0 takes a photo with the camera, index 1 picks one from the gallery
        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {

            switch (index) {
                case 0:
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File filecache = new File(cacheDir);
                        if (!filecache.exists()) {
                            filecache.mkdir();
                        }

                        // The plain file URI is kept only for the null check on return. The camera
                        // app receives a FileProvider content URI under the authority packageName
                        // + ".fileprovider", which lets it write the file.
                        File file = new File(cameraImagePath);
                        cameraImageUri = Uri.fromFile(file);
                        Uri uri = FileProvider.getUriForFile(getContext(), getPackageName() + ".fileprovider", file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // Wraps the GET_CONTENT intent in a chooser so the user picks which app
                    // supplies the image.
                    Intent jintent = Intent.createChooser(intent, "选择图片");
                    startActivityForResult(jintent, REQUEST_GALLERY);

                    break;
            }
        }
    };

    public void toShare(String title, String url, String content, int dRes) {
        // The share image is built from a drawable resource id, not from a file or URL.
        ShareHelper.getInstance().doCustomShare(this, content, title, url, new UMImage(getContext(), dRes));
    }


    public void uploadSuccessBack(String url) {
    }

    @Override
    protected void onDestroy() {
        // Releases ShareHelper's hold on this activity before the base teardown runs.
        ShareHelper.getInstance().release(this);
        super.onDestroy();
    }

}

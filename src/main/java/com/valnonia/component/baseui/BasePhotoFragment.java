/*
 * Lets a fragment get an image from the camera or the gallery, shrink it and upload it. Both
 * sources start from showPhotoSelectDialog, and results come back through startActivityForResult
 * with the caller's request codes. A capture is written to img.jpg in a timestamped directory kept
 * in currentPhotoDir, which survives recreation through the saved instance state.
 * getCompressedCapturePath and compressPhoto each write a copy bounded by MAX_IMAGE_SIZE.
 * uploadImages sends files with the token, and on success passes the comma-joined result to
 * onImageUploaded only while the fragment is still added.
 */
package com.valnonia.component.baseui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.valnonia.component.widgets.PhotoSelectView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.ImageUploadCallback;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.StringUtils2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 处理拍照和相册选择图片
 * 子类实现onImageUploaded上传后回调
 */
public abstract class BasePhotoFragment extends BaseUiFragment implements DialogInterface.OnDismissListener{
    protected final int unsetRequestCode = -1;
    /**
     * File-scheme URI of the capture target img.jpg; the camera app itself is handed a
     * FileProvider content URI for the same file.
     */
    protected Uri photoUri;
    /**
     * Directory of the latest capture; getCompressedCapturePath rebuilds img.jpg and img1.jpg from
     * it, so it must outlive activity recreation.
     */
    protected String currentPhotoDir;
    /**
     * Passed as both the width and the height bound to
     * BitmapCompressUtils.getScaleBitmapAndCompress.
     */
    protected final int MAX_IMAGE_SIZE = 750;

    /**
     * 调起相机拍照
     *
     * @param requestCode
     */
    protected void takePhoto(final int requestCode) {
        // The camera intent is built only in the granted callback, so nothing is launched until
        // CAMERA permission is held.
        AndPermission.with(getContext())
                .permission(Manifest.permission.CAMERA)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        try {
                            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            //Environment.getExternalStorageDirectory()得到sd卡的根目录
                            currentPhotoDir = Environment.getExternalStorageDirectory() + "/valnonia/Compress/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                            File dir = new File(currentPhotoDir);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            //存放照相机拍照得到的图片
                            String path = currentPhotoDir + "/" + "img.jpg";
                            File file = new File(path);
                            photoUri = Uri.fromFile(file);
                            // getUriForFile requires a provider declared for the authority
                            // packageName + ".fileprovider" that covers this path; otherwise it
                            // throws IllegalArgumentException, which the catch below does not
                            // handle.
                            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                                    FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file));
                            intentCamera.putExtra("android.intent.extra.screenOrientation", 0);
                            startActivityForResult(intentCamera, requestCode);
                        } catch (ActivityNotFoundException e) {
                            // Reached when no app handles ACTION_IMAGE_CAPTURE; the launch is
                            // skipped and no result ever arrives for requestCode.
                            e.printStackTrace();
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A permanently denied permission can no longer be prompted for, so the
                        // user is sent to the system settings page instead of seeing a toast.
                        if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                            AndPermission.permissionSetting(getContext()).execute();
                        } else {
                            toastWarning("用户拒绝权限");
                        }
                    }
                })
                .start();

    }

    /**
     * 打开相册处理
     *
     * @param requestCode
     */
    protected void openGallery(int requestCode) {
        Intent getAlbum;
        getAlbum = new Intent();
        // The result comes back to onActivityResult under requestCode, with the chosen image's URI
        // in the returned intent.
        getAlbum.setType("image/*");
        getAlbum.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(getAlbum, "选择图片"),
                requestCode);
    }


    /**
     * 显示选择对话框
     *
     * @param camera_requestCode
     * @param gallery_requestCode
     */
    protected void showPhotoSelectDialog(final int camera_requestCode, final int gallery_requestCode, PhotoSelectView.PhotoSelectMode mode) {
        // Dims the host window while the dialog is up; this fragment is the dismiss listener, so
        // onDismiss restores alpha 1.0 however the dialog closes.
        setWindowAlpha(0.3f);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), com.valnonia.component.ComponentResources.Style.DialogSelectPhoto);
        View view = View.inflate(getContext(), com.valnonia.component.ComponentResources.Layout.dialog_select_photoes, null);
        // TAKE_PHOTO hides the gallery button and GALLERY hides the camera button; any other mode
        // shows both.
        if (mode == PhotoSelectView.PhotoSelectMode.TAKE_PHOTO) {
            view.findViewById(com.valnonia.component.ComponentResources.Id.button_gallery).setVisibility(View.GONE);
        } else if (mode == PhotoSelectView.PhotoSelectMode.GALLERY) {
            view.findViewById(com.valnonia.component.ComponentResources.Id.button_camera).setVisibility(View.GONE);
        }
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(this);
        dialog.show();
        builder.setView(view);
        TextView camera_take = view.findViewById(com.valnonia.component.ComponentResources.Id.button_camera);
        TextView gallery_open = view.findViewById(com.valnonia.component.ComponentResources.Id.button_gallery);
        TextView cancel = view.findViewById(com.valnonia.component.ComponentResources.Id.button_cancel);
        camera_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // takePhoto only starts the permission request, so the dialog is dismissed before
                // the camera opens.
                takePhoto(camera_requestCode);
                dialog.dismiss();
            }
        });
        gallery_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery(gallery_requestCode);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window is set to full width at the bottom, and the inflated view becomes its content
        // after show().
        Window window = dialog.getWindow();
        //设置弹出的位置
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setContentView(view);
    }

    /**
     * 上传图片
     */
    protected void uploadImages(final String path, final ArrayList<String> files, final int requestCode) {
        // The files map is keyed "0", "1", … by list index; the server call also receives the
        // token in params.
        String token = getToken();

        HashMap<String, String> params = new HashMap<>();
        LinkedHashMap<String, String> filesMap = new LinkedHashMap<String, String>();
        for (String filePath : files) {
            // indexOf returns the first match, so a repeated path reuses its first key and
            // collapses: [a, b, a] becomes {"0": a, "1": b}.
            filesMap.put(String.valueOf(files.indexOf(filePath)), filePath);
        }
        params.put("token", token);


        ImageUploadCallback uploadCallback = new ImageUploadCallback(this) {
            @Override
            public void onSuccess(ArrayList<String> imagePath, int code) {

                // Joins the returned paths with commas and no trailing separator, e.g. [u1, u2,
                // u3] becomes "u1,u2,u3".
                if (StringUtils2.ListNotNull(imagePath)) {
                    String newPath = "";
                    if (imagePath.size() > 0) {
                        for (int i = 0; i < imagePath.size() - 1; i++) {
                            newPath += imagePath.get(i) + ",";
                        }
                        newPath += imagePath.get(imagePath.size() - 1);
                    }

                    // A response arriving after the fragment is detached is dropped rather than
                    // delivered.
                    if(isAdded()) {
                        onImageUploaded(newPath, requestCode);
                    }
                } else {
                    toastError("上传图片失败");
                }
            }
        };
        ApiManager.getInstance().getISystemNetApi(uploadCallback).upLoadFile(params, filesMap);
    }

    /**
     * No-op hook for subclasses; url is the comma-joined list built in uploadImages.
     */
    protected void onImageUploaded(String url, int requestCode) {

    }

    /**
     * 压缩图片到指定尺寸
     *
     * @param uri
     * @return
     */
    protected String compressPhoto(Uri uri) {
        // Resolves the source to a file path, then writes local.jpg into a fresh timestamped
        // directory, so calls within the same second share that file.
        String path = ImageUtils.getPath(getActivity(), uri);

        String outPath = Environment.getExternalStorageDirectory() + "/valnonia/Compress/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

        File dir = new File(outPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        outPath = outPath + "/local.jpg";

        BitmapCompressUtils.getScaleBitmapAndCompress(path, outPath, MAX_IMAGE_SIZE, MAX_IMAGE_SIZE);

        Uri uri2 = Uri.fromFile(new File(outPath));
        return ImageUtils.getPath(getActivity(), uri2);
    }

    /**
     * 相机拍摄完成后获取图片路径
     *
     * @return
     */
    protected String getCompressedCapturePath() {
        // Needs currentPhotoDir from takePhoto or the restored state; the original img.jpg is kept
        // and the smaller copy goes to img1.jpg beside it.
        String originPath = currentPhotoDir + "/" + "img.jpg";
        String targetPath = currentPhotoDir + "/" + "img1.jpg";
        // 压缩拍摄的图片
        BitmapCompressUtils.getScaleBitmapAndCompress(originPath, targetPath, MAX_IMAGE_SIZE, MAX_IMAGE_SIZE);
        Uri uri2 = Uri.fromFile(new File(targetPath));
        return ImageUtils.getPath(getActivity(), uri2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value still held in the field wins over the saved copy, which is read only when the
        // field is empty.
        if (savedInstanceState != null && currentPhotoDir == null) {
            currentPhotoDir = savedInstanceState.getString("currentPhotoDir");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentPhotoDir", currentPhotoDir);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        setWindowAlpha(1.0f);
    }

    /**
     * 设置windows透明度
     *
     * @param alpha
     */
    protected void setWindowAlpha(float alpha) {
        Activity activity=getActivity();
        // With no attached activity the alpha change is skipped.
        if(activity!=null) {
          WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        }
    }
}

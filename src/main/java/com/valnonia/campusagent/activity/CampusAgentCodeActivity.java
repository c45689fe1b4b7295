/*
 * Screen that shows the campus agent's store name and avatar, plus a QR code of the store URL with
 * the avatar embedded. It lets the user save the code or share the store link. afterViews wires up
 * the views and calls getStoreShareInfo. On success that sets storeInfo and storeUrl and calls
 * bindDatas. bindDatas loads the avatar and then requests camera and storage permissions. Once
 * they are granted, createQrCodeImage draws the code and writes it to qrCodeFilePath.
 * downLoadCodeImage copies that file into imageDir and asks the media scanner to index it. After a
 * new avatar upload, uploadSuccessBack rebuilds the code.
 */
package com.valnonia.campusagent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.valnonia.campusagent.R;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.campusAgent.CampusStoreInfoBean;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.core.utils.FileUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.QrCodeUtil;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class CampusAgentCodeActivity extends CampusAgentBaseActivity implements  View.OnClickListener {

    private ImageView qrCodeImage;
    private Button saveButton;

    private TextView wechatShareView;

    private TextView friendsShareView;

    private TextView qqShareView;

    private TextView sinaShareView;

    private TextView storeNameView;

    private CampusStoreInfoBean storeInfo;

    private String storeUrl = "";

    private String qrCodeFilePath;

    private String compressDir;

    private String imageDir;

    /**
     * These default sizes are replaced once the image view is measured. They are static, so every
     * instance shares the last measured values.
     */
    private static int  qrCodeWidth = 180;
    private static int  qrCodeHeight = 180;

    @Override
    public int getViewId() {
        return R.layout.activity_campus_agent_code;
    }

    @Override
    public void afterViews() {
        // The temporary QR file and the directory for saved copies both live under the app cache
        // path.
        compressDir = CacheStorage.getCachePath(getContext()) + "/valnonia/Compress/";
        qrCodeFilePath = compressDir + "/temp_qrcode.jpg";
        imageDir = compressDir + "/Image/";

        titleBar.init("店铺二维码", true);
        titleBar.setWhiteBackgroundTitle();

        userImageView = (ImageView)findViewById(R.id.campus_user_img);
        storeNameView = (TextView)findViewById(R.id.campus_store_name);
        qrCodeImage = (ImageView)findViewById(R.id.qr_code_image);
        // post defers the read until after layout, when getHeight returns the measured size. Both
        // dimensions take the height, so the code is square.
        qrCodeImage.post(new Runnable() {
            @Override
            public void run() {
                qrCodeWidth = qrCodeImage.getHeight();
                qrCodeHeight = qrCodeImage.getHeight();
            }
        });
        saveButton = (Button)findViewById(R.id.save_store_code_btn);
        wechatShareView = (TextView)findViewById(R.id.custom_share_wechat_view);
        friendsShareView = (TextView)findViewById(R.id.custom_share_friends_view);
        qqShareView = (TextView)findViewById(R.id.custom_share_qq_view);
        sinaShareView = (TextView)findViewById(R.id.custom_share_sina_view);

        userImageView.setOnClickListener(this);
        wechatShareView.setOnClickListener(this);
        friendsShareView.setOnClickListener(this);
        qqShareView.setOnClickListener(this);
        sinaShareView.setOnClickListener(this);
        qrCodeImage.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        getStoreShareInfo();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // clicks on the QR code image itself do nothing
        if (id != R.id.qr_code_image) {
            if (id == R.id.save_store_code_btn) {
                downLoadCodeImage();
            } else if (id == R.id.custom_share_wechat_view) {
                setPerformShare(SHARE_MEDIA.WEIXIN);
            } else if (id == R.id.custom_share_friends_view) {
                setPerformShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (id == R.id.custom_share_qq_view) {
                setPerformShare(SHARE_MEDIA.QQ);
            } else if (id == R.id.custom_share_sina_view) {
                setPerformShare(SHARE_MEDIA.SINA);
            } else if (id == R.id.campus_user_img) {
                DialogHelper.showPhotoDialog(this, photoDialogListener);
            }
        }
    }

    public void setPerformShare(SHARE_MEDIA media){
        // Sharing does nothing until getStoreShareInfo has filled storeInfo.
        if(storeInfo != null){
            ShareHelper.getInstance().shareUMWeb(this, storeInfo.getStoreUrl(),storeInfo.getStoreName(),
                    storeInfo.getDescription(), new UMImage(getContext(), R.drawable.campus_icon),media);
        }
    }
    public void bindDatas(){
        if(storeInfo != null){
            storeNameView.setText(storeInfo.getStoreName());

            // setResource runs when the avatar loads. The loaded bitmap becomes the logo embedded
            // in the QR code.
            ImageLoader.displayCicleWithListener(storeInfo.getAvatarUrl(), userImageView, new BitmapImageViewTarget(userImageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    bitmap = resource;

                    // Permissions are requested after every successful avatar load, and the code
                    // is only drawn once they are granted.
                    AndPermission.with(CampusAgentCodeActivity.this)
                            .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                            .onGranted(new Action() {

                                @Override
                                public void onAction(List<String> permissions) {
                                    createQrCodeImage();
                                }

                            }).onDenied(new Action() {

                        @Override
                        public void onAction(List<String> permissions) {
                            // If the user has permanently denied a permission, the system settings
                            // screen opens; otherwise a warning toast is shown.
                            if(AndPermission.hasAlwaysDeniedPermission(CampusAgentCodeActivity.this, permissions)){
                                AndPermission.permissionSetting(CampusAgentCodeActivity.this).execute();
                            }else{
                                toastWarning("用户拒绝权限");
                            }
                        }
                    }).start();
                }
                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    // The bitmap is cleared on failure, and no permission request or QR drawing
                    // follows.
                    bitmap = null;
                }
            }, R.drawable.campus_store_photo_bg);
        }
    }

    public void getStoreShareInfo(){
        DataCallback<CampusStoreInfoBean> dataCallback = new DataCallback<CampusStoreInfoBean>(new CampusStoreInfoBean(), this) {
            @Override
            public void onSuccess(CampusStoreInfoBean campusStoreInfoBean, int retry) {
                // A null result leaves storeInfo unset, so saving and sharing stay disabled.
                if(campusStoreInfoBean != null){
                    storeInfo = campusStoreInfoBean;
                    storeUrl = storeInfo.getStoreUrl();
                    bindDatas();
                }
            }
        };

        ApiManager.getInstance().getCampusAgentNetApi(dataCallback).getCampusStoreShareInfo(getToken());
    }

    private void createQrCodeImage() {

        try{

            try {
                // With no avatar bitmap, a bundled drawable is decoded to use as the center logo.
                if(bitmap == null){
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loading_picture);
                }

            } catch (Exception e){
                bitmap = null;
            }

            FileUtils.createAppDirIfNotExists(imageDir);

            // With an empty store URL, nothing is drawn or written.
            if(!TextUtils.isEmpty(storeUrl)){

                // The logo bitmap is scaled by zoomImage with 40, 40 before being embedded, and
                // the code's size is converted through dip2px.
                Bitmap mBitmap = QrCodeUtil.createQRImage(storeUrl,
                        StringUtils2.dip2px(this, qrCodeWidth), StringUtils2.dip2px(this, qrCodeHeight), FileUtils.zoomImage(bitmap, 40, 40));

                qrCodeImage.setImageBitmap(mBitmap);

                File cFile = new File(qrCodeFilePath);
                if (!cFile.exists()) {
                    cFile.createNewFile();
                }
                if(mBitmap != null){
                    FileOutputStream out = new FileOutputStream(cFile);
                    // The image is written as PNG, which is lossless, so the quality argument of
                    // 50 has no effect.
                    mBitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
                    out.flush();
                }
            }

        }catch (Exception e){
            // Any failure while drawing or writing the file shows a single toast.
            toastInfo("生成二维码失败");
        }
    }

    public void downLoadCodeImage(){
        if(storeInfo != null){
            // The source is the file written by createQrCodeImage. The copy's name comes from
            // getFileNameByDate.
            File cFile = new File(qrCodeFilePath);
            try {

                String filename = FileUtils.getFileNameByDate();
                File qrCodeSavefile = new File(imageDir + filename);
                if (!qrCodeSavefile.exists()) {
                    qrCodeSavefile.createNewFile();
                }
                // Only a true result from copyFile shows the saved path and broadcasts a media
                // scan, so the copy appears in the gallery.
                if(FileUtils.copyFile(cFile, qrCodeSavefile)){
                    ToastUtils.toastShow(this, getResources().getString(R.string.get_qrcode_saveas) + qrCodeSavefile.getAbsolutePath());
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(qrCodeSavefile));
                    sendBroadcast(intent);
                }
            }catch (Exception e){
                ToastUtils.toastShow(this, getResources().getString(R.string.get_qrcode_failed));
            }
        }else{
            ToastUtils.toastShow(this, getResources().getString(R.string.get_qrcode_failed));
        }
    }
    @Override
    public void uploadSuccessBack(String url) {
        createQrCodeImage();
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

/*
 * Shows a QR code whose content depends on the role that AppPreferences reports. Buyers get a
 * plain code built from their stored user ID. Every other role gets a payee code fetched from the
 * server, with the store logo embedded. On the payee path, loadPayeeInfo sends the request, a
 * background thread downloads the logo, and Handler message 9002 brings the logo back so the code
 * can be drawn on the thread that owns the views. Either way the bitmap is written to a temp file
 * once storage permission is granted, and the download button copies that file into a timestamped
 * file in the image folder.
 */
package com.valnonia.store.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.PayeeQrCodeEntity;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.QrCodeUtil;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.store.StoreResources;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 我的二维码
 */
public class PayeeQrCodeActivity extends ValnoNiaActivity implements View.OnClickListener {

    /**
     * Both sizes go through StringUtils2.dip2px for this context before reaching createQRImage, so
     * the value given here is in dip, not pixels.
     */
    private static final int qrWidthDip = 292;
    private static final int qrHeightDip = 292;

    /**
     * Filled from the "accountId" URL parameter in initViewsByRole and sent with the payee
     * request; it stays null when that parameter is absent.
     */
    private String accountId; //商家的ID
    private RelativeLayout actionBar;
    private TextView titleText;
    private RelativeLayout rootView;
    private TextView qrCodeText;
    private TextView downloadQrCodeButton;
    private TextView stallNameText;
    private Context context;
    private ImageView qrCodeImage;          //二维码

    /**
     * Assigned in onSuccess before the logo thread starts, so the handler can read the store name
     * and code from it.
     */
    private PayeeQrCodeEntity payeeQrCodeEntity;

    private String userId;          // 用户的ID
    /**
     * May be null when the logo download fails; createQRImage then gets null, as on the buyer
     * path.
     */
    private Bitmap logoBitmap;      //商家的Logo

    /**
     * Written by saveBitmapToFile and read by the download click, so a download copies whatever
     * bitmap was saved last.
     */
    private String tempQrCodePath;          //临时二维码的路径
    private String imageDirPath;            //存放二维码图的文件夹

    /**
     * 处理商家Logo加载完成的消息
     */
    Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the Looper of the thread that constructs the
            // Activity, so this runs on the main thread. Message 9002 is the only one sent, by the
            // logo thread; obj holds the decoded logo or null.
            switch (msg.what) {
                case 9002:
                    // Closes the dialog opened in loadPayeeInfo first, so it closes even when
                    // building the code throws below.
                    closeDialog();
                    logoBitmap = (Bitmap) msg.obj;
                    stallNameText.setText(payeeQrCodeEntity.getStoreName());
                    // Only the payee path wires the download button; the buyer path hides it
                    // instead.
                    downloadQrCodeButton.setOnClickListener(PayeeQrCodeActivity.this);
                    ensureImageDir();
                    try {
                        // The value is trimmed, so a blank code draws nothing and saves no file; a
                        // null code throws here and ends in the error toast.
                        String payeeQrCodeString = payeeQrCodeEntity.getPayeeQrcode().toString().trim();
                        if (payeeQrCodeString.length() != 0) {
                            Bitmap bitmap = QrCodeUtil.createQRImage(payeeQrCodeString, StringUtils2.dip2px(PayeeQrCodeActivity.this, qrWidthDip), StringUtils2.dip2px(PayeeQrCodeActivity.this, qrHeightDip), logoBitmap);
                            qrCodeImage.setImageBitmap(bitmap);
                            saveBitmapToFile(bitmap);
                        }
                    } catch (Exception e) {
                        toastError(context.getResources().getString(StoreResources.ActivityIds.creat_qr_ode));
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_payee_qr_code;
    }

    @Override
    public void afterViews() {
        // cachePath ends in a slash, so the joined paths contain a doubled slash, which
        // java.io.File collapses when it normalizes the path.
        String cachePath = CacheStorage.getCachePath(getContext()) + "/valnonia/Compress/";
        tempQrCodePath = cachePath + "/temp_qrcode.jpg";
        imageDirPath = cachePath + "/Image/";
        // Kept so the handler and onClick can reach resources and toasts.
        context = this;
        // Views must be found before initViewsByRole fills them.
        findViews();
        initViewsByRole();
    }

    /**
     * 根据用户的角色，填充不同的数据
     */
    private void initViewsByRole() {
        // With no URL parameters, accountId stays null and the request carries null.
        HashMap<String, String> hashMap = getUrlParam();
        if (hashMap != null && hashMap.containsKey("accountId")) {
            accountId = hashMap.get("accountId");
        }
        // Any role value other than BUY, including unknown ones, takes the seller branch.
        int iUserRole = AppPreferences.getUserRole(this);
        //买家用户
        if (iUserRole == UserTypeEnum.BUY.intValue()) {
            actionBar.setBackgroundResource(StoreResources.ColorRes2.action_bar);
            downloadQrCodeButton.setVisibility(View.GONE);
            stallNameText.setVisibility(View.GONE);
            titleText.setText("我的二维码");
            rootView.setBackgroundResource(StoreResources.ColorRes2.action_bar);
            // Must run before createUserQrCode, because it sets the userId that method reads.
            showUserId();
            ensureImageDir();
            createUserQrCode();
        } else {        //卖家用户
            actionBar.setBackgroundResource(StoreResources.ColorRes2.green_color);
            downloadQrCodeButton.setVisibility(View.VISIBLE);
            stallNameText.setVisibility(View.VISIBLE);
            qrCodeText.setText("扫描上方二维码可向我付款");
            titleText.setText("我的收款码");
            rootView.setBackgroundResource(StoreResources.ColorRes2.green_color);
            loadPayeeInfo();
        }
    }

    /**
     * 生成买家的二维码
     */
    private void createUserQrCode() {
        try {
            // An empty ID skips drawing and saving; showUserId has already cleared the label.
            if (!TextUtils.isEmpty(userId)) {
                // No logo on the buyer path, so the code is drawn plain.
                Bitmap bitmap = QrCodeUtil.createQRImage(userId, StringUtils2.dip2px(this, qrWidthDip), StringUtils2.dip2px(this, qrHeightDip), null);
                qrCodeImage.setImageBitmap(bitmap);
                saveBitmapToFile(bitmap);
            }
        } catch (Exception e) {
            toastInfo("生成二维码失败");
        }
    }

    /**
     * 显示用户的ID
     */
    private void showUserId() {
        userId = AppPreferences.getUserId(this);
        if (!TextUtils.isEmpty(userId)) {
            qrCodeText.setText("ID：" + userId);
        } else {
            qrCodeText.setText("");
        }
    }

    /**
     * 加载用户的信息
     */
    private void loadPayeeInfo() {
        showDialog();
        DataCallback<PayeeQrCodeEntity> mDataCallback = new DataCallback<PayeeQrCodeEntity>(new PayeeQrCodeEntity(), this) {
            @Override
            public void onSuccess(PayeeQrCodeEntity payeeQrCodeEntity1, int reponseHandler) {
                // A null entity just closes the dialog and leaves the image empty.
                if (payeeQrCodeEntity1 != null) {
                    payeeQrCodeEntity = payeeQrCodeEntity1;
                    //获取大图logo
                    new Thread(new Runnable() {
                        public void run() {
                            Bitmap bitmap;
                            // The logo is fetched off the main thread, since Android forbids
                            // network access on the main thread; the handler then moves the result
                            // back.
                            bitmap = getBitmapFromURL(payeeQrCodeEntity.getStoreLogo());
                            Message message = new Message();
                            message.what = 9002;
                            message.obj = bitmap;
                            messageHandler.sendMessage(message);
                        }
                    }).start();
                } else {
                    PayeeQrCodeActivity.this.closeDialog();
                }
            }

            @Override
            public void onError(String message, String statusCode) {
                PayeeQrCodeActivity.this.closeDialog();
                PayeeQrCodeActivity.this.toastError(PayeeQrCodeActivity.this.getResources().getString(StoreResources.ActivityIds.toast_common_system_busy));
                super.onError(message, statusCode);
            }
        };
        // The callback is told not to need a dialog; this method opens one itself with showDialog
        // and closes it in the handler, the null branch or onError.
        mDataCallback.setNeedDialog(false);
        ApiManager.getInstance().getIMyInfoNetApi(mDataCallback).getPayStallUrl(getToken(), accountId);
    }

    /**
     * 查找控件
     */
    private void findViews() {
        actionBar = (RelativeLayout) findViewById(StoreResources.IdRes2.action_bar);
        // The back button shares this listener; onClick finishes the Activity for it.
        findViewById(StoreResources.IdRes2.btnTopLeft).setOnClickListener(this);
        titleText = (TextView) findViewById(StoreResources.IdRes2.txtTopTitleCenterName);
        rootView = (RelativeLayout) findViewById(StoreResources.IdRes2.rootview_bg);
        qrCodeText = (TextView) findViewById(StoreResources.IdRes2.qr_code_text);
        downloadQrCodeButton = (TextView) findViewById(StoreResources.IdRes2.download_qr_code);
        stallNameText = (TextView) findViewById(StoreResources.IdRes2.stall_name);
        qrCodeImage = (ImageView) findViewById(StoreResources.IdRes2.qr_code_image);
    }


    /**
     * 确保存放二维图的文件夹存在
     */
    private void ensureImageDir() {
        File file = new File(imageDirPath);
        if (!file.exists()) {
            // The result of mkdirs is not checked; if the folder is missing later, createNewFile
            // in onClick throws and the failure toast appears.
            file.mkdirs();
        }
    }

    /**
     * 根据URL地址获取Bitmap对象
     */
    public Bitmap getBitmapFromURL(String url) {
        // Returns null when an IOException occurs (MalformedURLException included) or when
        // BitmapFactory cannot decode the stream.
        Bitmap bitmap = null;
        try {
            URL myFileUrl = new URL(url);
            HttpURLConnection conn;
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
        }
        return bitmap;
    }

    /**
     * 将二维码转换成文件存储
     */
    private void saveBitmapToFile(final Bitmap bitmap) {
        // The permission request is asynchronous; the file is written only in onGranted, possibly
        // after this method returns.
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        FileOutputStream fos = null;
                        try {
                            // FileOutputStream truncates an existing file, so each save replaces
                            // the previous temp image.
                            File tempFile = new File(tempQrCodePath);
                            if (!tempFile.exists()) {
                                tempFile.createNewFile();
                            }
                            fos = new FileOutputStream(tempFile);
                            // Bitmap.compress ignores the quality value for lossless PNG, so 50
                            // has no effect here.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                            fos.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A permanent denial opens the app's permission settings; an ordinary
                        // denial only shows a warning toast.
                        if (AndPermission.hasAlwaysDeniedPermission(PayeeQrCodeActivity.this, permissions)) {
                            AndPermission.permissionSetting(PayeeQrCodeActivity.this)
                                    .execute();
                        } else {
                            toastWarning("用户拒绝权限");
                        }
                    }
                }).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == StoreResources.IdRes2.btnTopLeft) {
            finish();
        } else if (v.getId() == StoreResources.IdRes2.download_qr_code) {
            File tmpFile = new File(tempQrCodePath);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            try {
                // Parts are not zero-padded, and two saves within the same second produce the same
                // name, so the second save overwrites the first.
                String fileName = (year + "-" + month + "-" + day
                        + "-" + hour + "-" + minute + "-" + second) + ".jpg";
                File toFile = new File(imageDirPath + fileName);
                if (!toFile.exists()) {
                    toFile.createNewFile();
                }
                // copyFile either returns true or throws, so any failure, such as a missing temp
                // file, lands in the catch below.
                if (copyFile(tmpFile, toFile)) {
                    ToastUtils.toastShow(context, context.getResources().getString(StoreResources.ActivityIds.get_qrcode_saveas) + toFile.getAbsolutePath());
                    //更新数据库
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(toFile);
                    intent.setData(uri);
                    sendBroadcast(intent);
                }
            } catch (Exception e) {
                ToastUtils.toastShow(context, context.getResources().getString(StoreResources.ActivityIds.get_qrcode_failed));
            }
        }
    }

    /**
     * 文件复制
     */
    private boolean copyFile(File fromFile, File toFile) throws IOException {
        // Copies in 5 KB chunks until read returns -1 for end of stream, then flushes. It returns
        // true on success; every failure propagates as an IOException.
        BufferedInputStream inBuff = null;
        BufferedOutputStream outBuff = null;
        try {
            // 新建文件输入流并对它进行缓冲
            inBuff = new BufferedInputStream(new FileInputStream(fromFile));
            // 新建文件输出流并对它进行缓冲
            outBuff = new BufferedOutputStream(new FileOutputStream(toFile));
            // 缓冲数组
            byte[] b = new byte[1024 * 5];
            int len;
            while ((len = inBuff.read(b)) != -1) {
                outBuff.write(b, 0, len);
            }
            // 刷新此缓冲的输出流
            outBuff.flush();
            return true;
        } finally {
            // 关闭流
            if (inBuff != null) {
                inBuff.close();
            }
            if (outBuff != null) {
                outBuff.close();
            }
        }
    }
}

/*
 * Settings screen for the signed-in user. It shows and edits the profile name, real name, address
 * and avatar, signs the user out, and checks for, downloads and installs an app update. initview
 * wires every row to onClick and starts both the update check and the profile fetch. Their replies
 * arrive in onDataSuccess (token 1051) and in handleMessage. An avatar change runs from the action
 * sheet to the camera or gallery, then onActivityResult, a background compress, uploadFile, and
 * finally the avatar view. An update runs from the mupdata click to getAppNew, MyDownloadListener,
 * the signature check and installAPK. lable, content, imageUri, updataApp and myNotification carry
 * state between these steps.
 */
package com.valnonia.my;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.fabric.sdk.android.Fabric;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.MyNotification;
import com.valnonia.entity.UpdataApp;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.http.help.MsgBean;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.bean.UpImageResultInfo;
import com.valnonia.newv.utils.ImageUrlUtils;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.utils.BitmapCompressUtils;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DialogUtils;
import com.valnonia.utils.DownloadUtil;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.utils.MyFrendsDao;
import com.valnonia.utils.OnDownloadListener;
import com.valnonia.utils.SharePerfenceUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.utils.Utils;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.widgets.CircleImageView;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class SettingsActivity extends AbstractFragmentActivity implements View.OnClickListener {
    /**
     * Each clickable row layout is registered with this activity as its click listener in
     * initview, and onClick tells the rows apart by view id.
     */
    RelativeLayout text0_layout, text1_layout, text2_layout, text3_layout, text6_layout, text7_layout;
    TextView text1, text2, text3;
    TextView text1_lable, text2_lable, text3_lable, text5_lable;
    CircleImageView store_name_store_edit;
    private TextView mversion;
    TextView mupdatversion,mcountversion;
    /**
     * Set only by onDataSuccess from the update-check reply, and read when the mupdata button is
     * clicked.
     */
    private UpdataApp updataApp;

    private LinearLayout mCallLayout;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * a camera result from a gallery pick.
     */
    private final int CAMERA_WITH_DATA = 1001;
    private final int PHOTO_PICKED_WITH_DATA = 1002;
    /**
     * Passed as both size arguments to BitmapCompressUtils.getCompressBitmapLocal for camera and
     * gallery images alike.
     */
    private final int COMPRESSNUM = 200;
    /**
     * All temporary avatar files live under this directory on external storage. It is created on
     * demand before a camera capture or gallery compress.
     */
    private final String ROOTDIR = Environment.getExternalStorageDirectory() + "/valnonia/Compress";
    private final String LOCAL_SELIMG = ROOTDIR + "/local.jpg";
    private final String CAMERA_SELIMG = ROOTDIR + "/img.jpg";
    private final String CAMERA_SELIMG1 = ROOTDIR + "/img1.jpg";

    private String mLogoUrl = "";
    private Uri selectedImageUri, imageUri;

    private RelativeLayout text8_layout;
    /**
     * Created in getAppNew and then updated by MyDownloadListener with progress and completion
     * text.
     */
    private MyNotification myNotification;

    @Override
    public void onLeftButtonClick() {
        // Copies the first row's current text and label into the shared content and lable fields
        // before the base class handles the left button.
        content = text1.getText().toString();
        lable = text1_lable.getText().toString();
        super.onLeftButtonClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is set up before the layout is inflated, so failures during view setup
        // are also covered.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.edit_settings);
        initActionBar(getString(R.string.setting));
        // Options for the avatar ImageLoader call in handleMessage, with the default head drawable
        // as the fallback image.
        mOptions = ImageLoaderHelper.getOptions(R.drawable.user_default_head);
        initview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The statistics session is opened here and closed in onPause, so each visible period is
        // counted once.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * Finds every view, then fills the version text and the name from the in-memory user. It ends
     * by starting the two network requests whose replies fill the rest of the screen.
     */
    private void initview() {
        mCallLayout = (LinearLayout) findViewById(R.id.call);
        mCallLayout.setOnClickListener(this);
        text0_layout = (RelativeLayout) findViewById(R.id.text0_layout);
        text1_layout = (RelativeLayout) findViewById(R.id.text1_layout);
        text1_lable = (TextView) findViewById(R.id.text1_lable);
        text2_layout = (RelativeLayout) findViewById(R.id.text2_layout);
        text2_lable = (TextView) findViewById(R.id.text2_lable);
        text3_layout = (RelativeLayout) findViewById(R.id.text3_layout);
        text3_lable = (TextView) findViewById(R.id.text3_lable);
        text6_layout = (RelativeLayout) findViewById(R.id.text6_layout);
        text7_layout = (RelativeLayout) findViewById(R.id.text7_layout);
        text8_layout = (RelativeLayout) findViewById(R.id.text8_layout);
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        text3 = (TextView) findViewById(R.id.text3);
        mversion= (TextView) findViewById(R.id.mversion);
        mcountversion= (TextView) findViewById(R.id.mcountversion);
        mupdatversion= (TextView) findViewById(R.id.mupdata);
        store_name_store_edit = (CircleImageView) findViewById(R.id.store_name_store_edit);
        text0_layout.setOnClickListener(this);
        text1_layout.setOnClickListener(this);
        text2_layout.setOnClickListener(this);
        text3_layout.setOnClickListener(this);
        text6_layout.setOnClickListener(this);
        text7_layout.setOnClickListener(this);
        text8_layout.setOnClickListener(this);
        mupdatversion.setOnClickListener(this);
        mversion.setText("当前版本"+ Utils.getVersionName(SettingsActivity.this) );
        // Reads UserHelper.user directly, so a signed-in user object must already exist when this
        // screen is created.
        text1.setText(UserHelper.user.getUser_name());
        // checkUpdate replies through onDataSuccess, and getInfoFromNet replies through
        // handleMessage. The two run independently of each other.
        checkUpdate();
        getInfoFromNet();
    }

    /**
     * Shared state written by onClick or onLeftButtonClick just before an edit dialog opens.
     * showEditDialog reads them as the dialog's title and its starting text.
     */
    private String lable;
    private String content;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text0_layout:
                // Opens the camera-or-gallery sheet. The choice comes back to
                // mActionSheetListener.onOtherButtonClick.
                DialogUtils.showPhotoDialog(this, mActionSheetListener);
                break;
            case R.id.text1_layout:
                content = text1.getText().toString();
                lable = text1_lable.getText().toString();
                // The same view is passed on, so the dialog callback can compare it against
                // text1_layout, text2_layout or text3_layout to pick the field key.
                showEditDialog(v, 20);
                break;
            case R.id.text2_layout:
                content = text2.getText().toString();
                lable = text2_lable.getText().toString();
                showEditDialog(v, 20);
                break;
            case R.id.text3_layout:
                content = text3.getText().toString();
                lable = text3_lable.getText().toString();
                // The address row passes 50 where the two name rows pass 20.
                showEditDialog(v, 50);
                break;
            case R.id.text6_layout: // 登录密码
                startClass(R.string.SafeChangePwdActivity, null);

                break;
            case R.id.text7_layout:
                showExitDialog();
                break;
            case R.id.text8_layout:
                CommonUtils.ConnectService(this);
                break;
            case R.id.mupdata:

                showDialog("正在下载,请稍后...");
                // updataApp is set in onDataSuccess, and this button is made visible only there,
                // when the reply's update type is above 1.
                getAppNew(updataApp.getUploadUrl());
                break;

        }
    }

    /**
     * 删除当前用户所有好友
     */
    private void delCurUserData() {
        // Removes every card stored by MyFrendsDao for this device, so the next user does not see
        // the previous user's friends.
        MyFrendsDao dao = new MyFrendsDao(this);
        dao.delAllCard();
    }

    private void showExitDialog() {
        // Nothing is cleared unless the user confirms. A cancelled dialog calls back with result
        // false and leaves the session intact.
        DialogUtils.showNormalDiaog(this, getString(R.string.msg_sure_exit), new DialogUtils.CallBack() {
            @Override
            public void sure(boolean result, String value) {
                if (result) {
                    UMStatisticalAgent.onProfileSignOff();//退出友盟统计
                    // Clearing the static user makes isNeedLogin-guarded requests in this and
                    // other screens skip their work until a new login.
                    UserHelper.user = null;//清空登录的用户信息
                    UserHelper.INDEX = 0;
                    startUserLoginActivity();
                    // Blanks the saved password, user name and token in preferences, so the stored
                    // session cannot be restored on the next launch.
                    SharePerfenceUtil.getInstance(SettingsActivity.this)
                            .setStringValue("passport_user_pass", "");
                    SharePerfenceUtil.getInstance(SettingsActivity.this)
                            .setStringValue("passport_user_name", "");
                    SharePerfenceUtil.getInstance(SettingsActivity.this).setToken(
                            "");
                    // 删除当前用户的好友信息
                    delCurUserData();
                    // Closing this screen after starting the login screen leaves login on top of
                    // the back stack.
                    finish();
                }
            }
        });
    }

    /**
     * Uses the same field mapping as the overload below, but calls DialogUtils without the extra
     * size argument. The callback saves the value under uc_na, uc_rn or uc_ad and shows it in the
     * matching text view.
     */
    private void showEditDialog(final View view) {
        DialogUtils.showEditNormalDialog(this, lable, content, new DialogUtils.CallBack() {
            @Override
            public void sure(boolean result, String value) {

                if (view == text1_layout) {
                    String name = value;
                    saveUserInfo("uc_na", name);
                    Log.i("name===", name);
                    text1.setText(value);
                } else if (view == text2_layout) {
                    String realname = value;
                    saveUserInfo("uc_rn", realname);
                    Log.i("realname===", realname);
                    text2.setText(value);
                } else if (view == text3_layout) {
                    String address = value;
                    saveUserInfo("uc_ad", address);
                    Log.i("address===", address);
                    text3.setText(value);
                }

            }
        });
    }

    /**
     * The dialog opens with the label and content that onClick stored just before. On confirm, the
     * value is sent with saveUserInfo and shown in the matching row at once, before the server
     * reply arrives. The reply later overwrites all three rows in handleMessage.
     */
    private void showEditDialog(final View view, int n) {
        DialogUtils.showEditNormalDialog(this, lable, content, new DialogUtils.CallBack() {
            @Override
            public void sure(boolean result, String value) {
                if (view == text1_layout) {
                    String name = value;
                    saveUserInfo("uc_na", name);
                    Log.i("name===", name);
                    text1.setText(value);
                } else if (view == text2_layout) {
                    String realname = value;
                    saveUserInfo("uc_rn", realname);
                    Log.i("realname===", realname);
                    text2.setText(value);
                } else if (view == text3_layout) {
                    String address = value;
                    saveUserInfo("uc_ad", address);
                    Log.i("address===", address);
                    text3.setText(value);
                }

            }
        }, n);
    }

    private DisplayImageOptions mOptions;

    /**
     * Skipped when login is needed. Otherwise the reply is posted to handler and handled in
     * handleMessage, which fills the avatar and the three text rows.
     */
    private void getInfoFromNet() {
        if (!isNeedLogin() ) {
            ValnoniaServiceFactory.getInstance(this).getUserInfo(UserHelper.user.getToken(), handler);
        }
    }

    /**
     * Sends a single key/value change with the user's token. The server reply goes to the same
     * handler as the profile fetch, so a successful save also refreshes the whole profile display.
     */
    protected void saveUserInfo(String key, String value) {
        if (!isNeedLogin()) {
            ValnoniaServiceFactory.getInstance(this).saveUserInfo(UserHelper.user.getToken(), key, value,
                    handler);
        }
    }

    /**
     * 检测版本更新
     */
    private void checkUpdate() {
        // The callback token 1051 passed here is the value onDataSuccess checks to recognise this
        // reply.
        HttpUtilsHelp httpHelp = new HttpUtilsHelp(this);
        httpHelp.upDateVersion(new DataRequestCallBack(1051));
    }

    @Override
    protected void onDataSuccess(int token, Object paramObject1, String paramObject) {
        // Parses the JSON into MsgBean<UpdataApp> and keeps only its data part. An unrelated token
        // is ignored.
        if (token == 1051) {
            updataApp = JsonUtils.fromJson(paramObject, new TypeToken<MsgBean<UpdataApp>>() {
            }).getData();
            // The newest version and the download button are shown only for update type 2 or
            // higher. A type of 1, or a missing payload, leaves them as they were.
            if (updataApp != null && updataApp.getUpdateType() > 1) {
                mcountversion.setText("最新版本：" + updataApp.getNewVersionNumber());
                mupdatversion.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj is expected to hold a Result. If obj is null, result stays null and the data
        // branches below are skipped.
        Result result = null;
        if (msg != null && msg.obj != null)
            result = (Result) msg.obj;
        switch (msg.what) {
            case 1024:

                closeDialog();
                if (result != null) {
                    // Status 0 means the request failed. The server message is toasted only if it
                    // is non-empty, and the method returns at once without touching the screen.
                    if (result.getStatus() == 0) {
                        if (!isTextEmpty(result.getErrorMsg())){
                            ToastUtils.toastShow(this, result.getErrorMsg());
                        }
                        return;
                    }
                    // The data is cast to UserInfo. The avatar URL is made absolute with getImgURL
                    // and then given size 140 by addImageSize before ImageLoader loads it into the
                    // circle view.
                    if (result.getData() != null) {
                        UserInfo dataInfos = (UserInfo) result.getData();
                        Log.i("dataInfos.toString()", dataInfos.toString());
                        ImageLoader.getInstance()
                                .displayImage(ImageUrlUtils.addImageSize(CommonUtils.getImgURL(dataInfos.getBuyerLogo()), 140),
                                        store_name_store_edit, mOptions);
                        text1.setText(dataInfos.getName());
                        text2.setText(dataInfos.getRealName());
                        text3.setText(dataInfos.getAddress());
                    }
                }
                break;

            // Handled exactly like 1024: close the dialog, report failure, or refresh the avatar
            // and the three text rows.
            case 1025:

                closeDialog();
                if (result != null) {
                    if (result.getStatus() == 0) {
                        if (!isTextEmpty(result.getErrorMsg())){
                            ToastUtils.toastShow(this, result.getErrorMsg());
                        }
                        return;
                    }
                    if (result.getData() != null) {
                        UserInfo dataInfos = (UserInfo) result.getData();
                        Log.i("dataInfos.toString()", dataInfos.toString());
                        ImageLoader.getInstance()
                                .displayImage(ImageUrlUtils.addImageSize(CommonUtils.getImgURL(dataInfos.getBuyerLogo()), 140),
                                        store_name_store_edit, mOptions);

                        text1.setText(dataInfos.getName());
                        text2.setText(dataInfos.getRealName());
                        text3.setText(dataInfos.getAddress());

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Index 0 of the sheet launches the camera and index 1 the gallery chooser. Any other index
     * does nothing.
     */
    ActionSheet.ActionSheetListener mActionSheetListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            switch (index) {
                case 0:
                    // 拍照
                    try {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The directory must exist before the camera app is told to write into it,
                        // or the capture has nowhere to be saved.
                        File mfile = new File(ROOTDIR);
                        if (mfile != null) {
                            if (!mfile.exists()) {
                                mfile.mkdirs();
                            }
                        }
                        // The camera writes its full-size photo to this fixed file, and
                        // onActivityResult reads the same file back. Each capture replaces the
                        // previous one.
                        imageUri = Uri.fromFile(new File(CAMERA_SELIMG));
                        // 指定照片保存路径（SD卡），img.jpg为一个临时文件，每次拍照后这个图片都会被替换
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        cameraIntent.putExtra("android.intent.extra.screenOrientation", 0);
                        startActivityForResult(cameraIntent, CAMERA_WITH_DATA);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // 本地相册
                    Intent localIntent = new Intent();
                    localIntent.setType("image/*"); // * 表示通配符示任意形式的图片
                    localIntent.setAction(Intent.ACTION_GET_CONTENT); // 设定这个Intent执行的是GET_CONTENT操作，即取得内容
                    // The chooser lets the user pick which app supplies the image. The result
                    // comes back with request code PHOTO_PICKED_WITH_DATA.
                    Intent intent1 = Intent.createChooser(localIntent, "选择图片");
                    startActivityForResult(intent1, PHOTO_PICKED_WITH_DATA);
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

        }
    };

    /**
     * The system may recreate this activity while the camera app is in front. Keeping imageUri
     * here lets onActivityResult still find the capture target after that.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera target saved in onSaveInstanceState before any pending result is
        // delivered.
        imageUri = savedInstanceState.getParcelable("imageUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the avatar stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_WITH_DATA:
                    // The camera returns no data intent content here. The photo is found through
                    // the file path given to it as EXTRA_OUTPUT.
                    mLogoUrl = imageUri.toString();
                    // 在子线程中压缩并上传
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Compresses img.jpg into img1.jpg off the main thread. Decoding and
                            // writing bitmaps there could stall the screen.
                            BitmapCompressUtils.getCompressBitmapLocal(CAMERA_SELIMG, CAMERA_SELIMG1, COMPRESSNUM,
                                    COMPRESSNUM);
                            Uri imageUri1 = Uri.fromFile(new File(CAMERA_SELIMG1));
                            // The compressed file's URI is turned back into a path for the
                            // multipart upload.
                            uploadFile(ImageUtils.getPath(SettingsActivity.this, imageUri1));
                        }
                    }).start();

                    break;
                case PHOTO_PICKED_WITH_DATA: // 选择自相册
                    // The gallery path takes the picked image's content URI from the result
                    // intent.
                    selectedImageUri = data.getData();
                    if (selectedImageUri != null) {
                        mLogoUrl = selectedImageUri.toString();
                        // 在子线程中压缩并上传
                        new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The content URI is resolved to a file path inside the
                                        // background thread, and the result is compressed into
                                        // local.jpg.
                                        String localTmpImg = ImageUtils.getPath(SettingsActivity.this, selectedImageUri);
                                        String compressImg = LOCAL_SELIMG;
                                        File mfile = new File(ROOTDIR);
                                        if (mfile != null) {
                                            if (!mfile.exists()) {
                                                mfile.mkdirs();
                                            }
                                        }
                                        BitmapCompressUtils.getCompressBitmapLocal(localTmpImg, compressImg, COMPRESSNUM, COMPRESSNUM);
                                        uploadFile(compressImg);
                                    }
                                }).start();
                    }
                    break;

            }
        }
    }

    /**
     * Skipped when login is needed. Otherwise it posts the compressed file together with the user
     * token, the common system parameters and im_fi=0.
     */
    private void uploadFile(final String path) {
        if (!isNeedLogin()) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("uc_to", UserHelper.user.getToken());
            // Because putAll runs after uc_to is set, a uc_to entry among the system params would
            // replace the user's token.
            params.putAll(ValnoniaServiceFactory.getInstance(this).getNewSystemParams());
            params.put("im_fi", "0");
            HttpMultipartPost testAsync = new HttpMultipartPost(SettingsActivity.this,
                    "http://app.upload-host.example/api/user/uploadImages.json", path, params, new HttpImageResultCallback() {
                @Override
                public void callBack(String result) {
                    // A null result is treated as a failed upload. Otherwise the JSON is parsed
                    // into UpImageResultInfo, and only status "1" counts as success.
                    if (result == null) {
                        ToastUtils.toastShow(SettingsActivity.this, getResources().getString(R.string.image_upload_fail));
                    } else {
                        Gson gson = new Gson();
                        UpImageResultInfo upInfo = gson.fromJson(result, UpImageResultInfo.class);
                        if (upInfo.getStatus().equals("1")) { // 上传成功
                            ToastUtils.toastShow(SettingsActivity.this, getResources().getString(R.string.image_upload_success));
                            File file = new File(path);
                            // On success, the avatar shows the uploaded compressed file straight
                            // from disk, without fetching the profile again.
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            store_name_store_edit.setImageBitmap(bitmap);

                        } else {
                            ToastUtils.toastShow(SettingsActivity.this, getResources().getString(R.string.image_upload_fail));
                        }
                    }
                    // Reached after every outcome of the upload callback, with the path that was
                    // uploaded.
                    cleanCompressFiles(path);
                }
            });
            testAsync.execute();
        }
    }

    private void cleanCompressFiles(String path) {
    }

    /**
     * name is the download URL. The package is stored in external storage when it is mounted, and
     * in app-private files otherwise.
     */
    private void getAppNew(String name) {

        String str = Environment.getExternalStorageState();
        File file1 = null; // 需要存放到的文件目录
        if (Environment.MEDIA_MOUNTED.equals(str)) {
            file1 = Environment.getExternalStorageDirectory();
        } else {
            file1 = getFilesDir();
        }
        // The download reports back through MyDownloadListener, which uses the myNotification
        // field created just below.
        DownloadUtil.download(name, file1, new MyDownloadListener());

        // 通知栏相关
        Uri localUri = Uri.fromFile(new File(file1, name.substring(name.lastIndexOf('/') + 1)));//需要安装的APP: DownloadUtil 写入该目录的安装包
        Intent localIntent2 = new Intent("android.intent.action.VIEW");
        localIntent2.setDataAndType(localUri, "application/vnd.android.package-archive");
        // FLAG_IMMUTABLE stops the receiving side from changing the wrapped view intent.
        PendingIntent localPendingIntent = PendingIntent.getActivity(this, 0, localIntent2, PendingIntent.FLAG_IMMUTABLE);

        myNotification = new MyNotification(this, localPendingIntent, 1);
        myNotification.showDefaultNotification(R.drawable.ic_launcher, "更新中", "");
    }

    /**
     * 安装app安装包
     */
    private void installAPK(File apkFile) {
        // Hands the file to the system package installer through an ACTION_VIEW intent with the
        // APK MIME type.
        Intent intent = new Intent();
        // 设置intent的Action属性
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 设置intent的 data和Type属性。
        Uri data = Uri.fromFile(apkFile);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * 校验安装包的包名和签名是否与当前应用一致
     */
    private boolean isSignedByThisApp(File apkFile) {
        // Returns false for a missing or non-regular file, an unreadable archive, an unsigned
        // archive, or a package name that differs from this app's own.
        if (apkFile == null || !apkFile.isFile()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        // GET_SIGNATURES makes the archive info include its signing certificates, which are needed
        // for the comparison below.
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // The two certificate lists are compared as sets, so order does not matter. For
            // example, an installed {A} and an archive {A} match, but {A} and {A, B} do not.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 下载APK监听对象
     **/
    private class MyDownloadListener implements OnDownloadListener {
        /**
         * Only an archive that passes isSignedByThisApp reaches the installer. A failing file is
         * deleted and reported through onDownloadFail instead.
         */
        @Override
        public void onDownloadSuccess(File apkFile) {
            if (!isSignedByThisApp(apkFile)) {
                if (apkFile != null) {
                    apkFile.delete();
                }
                onDownloadFail();
                return;
            }
            closeDialog();
            myNotification.changeNotificationText("下载完成请点击安装");
            installAPK(apkFile);
        }

        @Override
        public void onDownloadFail() {
            // Shared failure path for network errors and rejected archives. It closes the progress
            // dialog opened by the mupdata click and toasts a network error.
            closeDialog();
            ToastUtils.toastShow(SettingsActivity.this, "网络异常");
        }

        @Override
        public void onDpwnloadIng(int length) {
            // The notification text shows length against 100. For example, 45 is shown as
            // "45/100".
            myNotification.changeNotificationText(length + "/100");
        }
    }
}

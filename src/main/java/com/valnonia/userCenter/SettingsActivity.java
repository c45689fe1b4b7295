/*
 * Runs the personal settings screen: it shows the avatar, nickname, real name, login name, cache
 * size, app version and certification status, and lets the user change each of them or log out.
 * Each time the screen resumes, a logged-in user's profile and certification are fetched again.
 * Edits are shown in the views at once and undone if the save fails. Camera and gallery images are
 * compressed on worker threads and then passed back through the shared handler, which uploads them
 * on the thread that created it. The cache file paths, the field being edited and the last saved
 * names are state shared between click handlers, callbacks and that handler.
 */
package com.valnonia.userCenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.component.dialog.EditDialog;
import com.valnonia.component.update.AppUpdateManager;
import com.valnonia.core.ApiManager;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.api3.UserApi;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.AdsGuideData;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.userAuth.CertificationInfoBean;
import com.valnonia.core.callback.FailureCallback;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.CertificateInfoStatusEnum;
import com.valnonia.core.model.IntTypeHolder;
import com.valnonia.core.model.IntValueHolder;
import com.valnonia.core.model.TextHolder;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.CacheUtils;
import com.valnonia.utils.MyFrendsDao;
import com.valnonia.core.utils.DeviceInfoUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.glide.GlideManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;

public class SettingsActivity extends ValnoNiaActivity implements View.OnClickListener {

    private RelativeLayout headPortraitLayout, clearCacheLayout;
    private LinearLayout accountSafetyLayout;
    private ImageView headPortraitImage;
    private TextView nicknameView, realNameView;
    private TextView cacheSizeView, loginNameView;
    private Button logoutButton;
    /**
     * Set from the Intent returned by the gallery chooser; the worker thread started in
     * onActivityResult reads it.
     */
    private Uri pickedUri;// 从相册中获取的URI
    /**
     * Only tested for null when the camera result arrives; the camera itself gets a FileProvider
     * URI for the same file.
     */
    private Uri cameraUri;//照相获取的URI
    private ConfirmDialog confirmDialog;
    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
     */
    private final int REQUEST_CAMERA = 1001;
    private final int REQUEST_PICK_IMAGE = 1002;
    /**
     * Target width and height passed to the compressor for both camera and gallery images.
     */
    private final int COMPRESS_SIZE = 200;
    /**
     * Empty until initCachePaths runs in afterViews; the three image paths below are built from
     * it.
     */
    private String cacheDir = "";
    private String localImagePath = "";
    private String cameraImagePath = "";
    private String cropImagePath = "";
    /**
     * Bundle key that carries the compressed camera image path from the worker thread to handler
     * case 3.
     */
    private final String savePathKey = "save_path";
    private EditDialog editDialog;
    /**
     * Server field code ("uc_na" or "uc_rn") chosen by the click that opened the edit dialog; the
     * dialog's listener reads it when editing ends.
     */
    private String editField;
    private String editedValue;
    /**
     * Last values confirmed by the server; saveProfile's error path restores both views from
     * these.
     */
    private String savedRealName = "";
    private String savedNickname = "";
    private AppUpdateManager appUpdateHelper;

    RelativeLayout certificationLayout;
    TextView certificationValue;
    RelativeLayout appVersionLayout;
    TextView appVersionValue;

    private String versionSuffix;

    private CertificationInfoBean certificationInfo;
    /**
     * Comes from the loaded user info and stays null until the first load succeeds; it is passed
     * as "union_id" to the account safety screen.
     */
    private String unionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getViewId() {
        return R.layout.activity_settings;
    }

    @Override
    public void afterViews() {
        initCachePaths();
        initViews();
        initListeners();
        initVersionAndUpdate();
    }

    private void initVersionAndUpdate() {
        if (StringUtils2.StringNotNull(ClientInfo.hardwareVersion)){
            versionSuffix = "." + ClientInfo.hardwareVersion;
        }else {
            versionSuffix = "";
        }
        String versionName = DeviceInfoUtils.getVersionName(this);
        appVersionValue.setText(versionName + versionSuffix);
        appUpdateHelper = new AppUpdateManager(this, new SuccessCallback<AdsGuideData>(){
            @Override
            public void succeedCallBack(AdsGuideData adsGuideData) {
                // The "already latest" toast appears when the check returns no data or data with a
                // null version; other results are left to AppUpdateManager.
                if (adsGuideData == null){
                    ToastUtils.toastShow(getContext(), "当前已是最新版本", R.drawable.tip_info_xhdip);
                }else{
                    if (adsGuideData.getVersion() == null){
                        ToastUtils.toastShow(getContext(), "当前已是最新版本", R.drawable.tip_info_xhdip);
                    }
                }
            }
        }, new FailureCallback(){

            @Override
            public void failueCallBack(Object msg) {
                ToastUtils.toastShow(getContext(), "获取最新版本失败！", R.drawable.tip_fail_xhdip);
            }
        },true);
    }

    /**
     * 初始化图片缓存path
     */
    private void initCachePaths() {
        cacheDir = CacheUtils.getExternalCacheDir(this);
        localImagePath = cacheDir + "/local.jpg";
        cameraImagePath = cacheDir + "/img.jpg";
        cropImagePath = cacheDir + "/img1.jpg";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so user info and certification are loaded again when the user
        // comes back from a child screen.
        loadUserInfo();
    }

    /**
     * An IntValueHolder event delivered on the main thread closes this screen, whatever its value.
     */
    public void onEventMainThread(IntValueHolder isReload) {
        finish();
    }

    private void initViews() {
        titleBar.init("个人设置", true);
        headPortraitLayout = (RelativeLayout) findViewById(R.id.rl_head_portrait);
        headPortraitImage = (ImageView) findViewById(R.id.iv_head_portrait);
        nicknameView = (TextView) findViewById(R.id.ed_nickname);
        realNameView = (TextView) findViewById(R.id.ed_realname);
        clearCacheLayout = (RelativeLayout) findViewById(R.id.rl_clear_cache);
        cacheSizeView = (TextView) findViewById(R.id.tv_clear_cache);
        // The label shows the internal cache size once, when the views are set up; after a clear,
        // handler case 1 sets it to "0.00M".
        String cacheSize = CacheUtils.getInternalCache (this);
        cacheSizeView.setText(cacheSize);
        certificationLayout = (RelativeLayout) findViewById(R.id.rl_certification_layout);
        certificationValue = (TextView) findViewById(R.id.certification_value);

        appVersionLayout = (RelativeLayout) findViewById(R.id.rl_app_version_layout);
        appVersionValue = (TextView) findViewById(R.id.tv_app_version_value);

        logoutButton = (Button) findViewById(R.id.logout_btn);
        accountSafetyLayout = (LinearLayout) findViewById(R.id.ll_account_safety);
        loginNameView = (TextView) findViewById(R.id.tv_username);

        accountSafetyLayout.setOnClickListener(this);
        certificationLayout.setOnClickListener(this);
        appVersionLayout.setOnClickListener(this);

        headPortraitLayout.setOnClickListener(this);
        nicknameView.setOnClickListener(this);
        realNameView.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    private void initListeners() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_head_portrait) {//上传头像
            DialogHelper.showPhotoDialog(SettingsActivity.this, photoDialogListener);
        } else if (id == R.id.logout_btn) {// 退出登录
            showLogoutDialog();
        } else if (id == R.id.rl_clear_cache) {//清除缓存
            showClearCacheDialog();
        } else if (id == R.id.rl_certification_layout) {//去认证
            // Until getCertificationInfo has finished, certificationInfo is null and a tap on this
            // row does nothing.
            if (certificationInfo != null){
                HashMap<String, String> extraMap = new HashMap<>();
                // Unregistered users go to the authentication form with no extras. Approved users
                // get the detail screen with the info as JSON and a "true" head flag. Every other
                // status opens the status screen with the JSON.
                if (certificationInfo.getStatus() == CertificateInfoStatusEnum.UNREGISTER.getType()){
                    startClass(R.string.AuthenticationInfoActivity, extraMap);
                }else if (certificationInfo.getStatus() == CertificateInfoStatusEnum.PASS.getType()) {
                    extraMap.put(ActivityExtraKey.AUTHENTICATION_INFO.toString(), JsonUtils.toJson(certificationInfo));
                    extraMap.put(ActivityExtraKey.AUTHENTICATION_INFO_HEAD.toString(), "true");
                    startClass(R.string.CertificationDetailActivity, extraMap);
                }else{
                    extraMap.put(ActivityExtraKey.AUTHENTICATION_INFO.toString(), JsonUtils.toJson(certificationInfo));
                    startClass(R.string.CertificationStatusActivity, extraMap);
                }
            }
        } else if (id == R.id.rl_app_version_layout) {//升级查询
            appUpdateHelper.getAppUpdateInfo();
        } else if (id == R.id.ll_account_safety) {// 跳转到账户安全界面
            HashMap<String, String> extraMap = new HashMap<>();
            extraMap.put("union_id", unionId);
            startClass(R.string.AccountSafetyActivity, extraMap);
        } else if (id == R.id.ed_nickname) {// 设置昵称
            // editField is set before the dialog opens because the shared dialog's listener reads
            // this field, not a captured value.
            editField = "uc_na";
            showEditDialog(nicknameView);
        } else if (id == R.id.ed_realname) {//设置姓名
            editField = "uc_rn";
            showEditDialog(realNameView);
        }
    }

    private void showEditDialog(final TextView target) {
        // One EditDialog is reused. Its end listener is replaced on every call so that the newest
        // target view gets the result.
        if (editDialog == null) {
            editDialog = new EditDialog(this);
        }
        EditText edittext = editDialog.getEdit();
        if (edittext != null) {
            edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            edittext.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            edittext.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        editDialog.setOnEditEndListener2(new EditDialog.OnStringEditEndListener() {
            @Override
            public void editEnd(String result) {
                // The view changes before the server answers; if the save fails, saveProfile puts
                // back the saved nickname and real name.
                target.setText(result);
                editedValue = result;
                if (editDialog != null) {
                    hideKeyboard();
                    editDialog.dismiss();
                }
                saveProfile(editField, editedValue);
            }
        });
        // Nothing happens if the dialog is already open; otherwise it opens with the view's
        // current text.
        if (!editDialog.isShowing() && target != null) {
            editDialog.show(target.getText().toString());
        }
    }

    private void showClearCacheDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        // Uses the same ConfirmDialog instance as the logout prompt, with this message and action.
        confirmDialog.show(null, "确定清除本地缓存", getString(R.string.cancel), getString(R.string.ok), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                GlideManager.getInstance(getContext()).clearCache();
                // Handler case 1 shows the success toast and resets the size label.
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Created during field initialisation with no explicit looper, so it runs messages on the
     * thread that built the activity. Worker threads use it to send results back. Case 1 follows a
     * cache clear. Case 2 uploads the gallery image compressed into localImagePath. Case 3 uploads
     * the camera image path carried under savePathKey.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtils.toastShow(SettingsActivity.this, getString(R.string.no_file));
                    break;
                case 1:
                    ToastUtils.toastShow(SettingsActivity.this, getString(R.string.delete_success));
                    cacheSizeView.setText("0.00M");
                    break;
                case 2: {
                    uploadHeadImage(localImagePath);
                }
                break;
                case 3: {
                    Bundle bundle = msg.getData();
                    String savePath = bundle.getString(savePathKey);
                    uploadHeadImage(savePath);
                }
                break;
            }
        }
    };


    /**
     * 选择拍照上传，从相册上传或者取消上传的dialog
     */
    ActionSheet.ActionSheetListener photoDialogListener = new ActionSheet.ActionSheetListener() {

        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            // Index 0 starts the camera and writes into cameraImagePath. Index 1 opens a chooser
            // for any image type. Both results come back in onActivityResult.
            switch (index) {
                case 0://拍照上传
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File cachedir = new File(cacheDir);
                        // The camera app writes straight to cameraImagePath, so the cache
                        // directory must exist before the capture starts.
                        if (!cachedir.exists()) {
                            cachedir.mkdir();
                        }
                        File file = new File(cameraImagePath);
                        cameraUri = Uri.fromFile(file);
                        // The camera receives a content URI built from the
                        // "<package>.fileprovider" authority instead of a file URI.
                        Uri photoUri = FileProvider.getUriForFile(getContext(), getPackageName() + ".fileprovider", file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        intent.putExtra("android.intent.extra.screenOrientation", 0);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } catch (ActivityNotFoundException e) {
                        // If no camera app can handle the intent, the exception is only logged and
                        // nothing else happens.
                        e.printStackTrace();
                    }
                    break;
                case 1://从相册上传
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
                    startActivityForResult(wrapperIntent, REQUEST_PICK_IMAGE);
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
     * 递归删除文件
     */
    private void deleteRecursive(File file) {
        if (file == null) {
            handler.sendEmptyMessage(0);
        } else if (!file.exists()) {
            handler.sendEmptyMessage(0);
        } else if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
            } else {
                for (File child : files) {
                    deleteRecursive(child);
                }
                file.delete();
            }
        }
    }

    private void logout() {
        // Only the success path logs the user out locally; on error the base handling runs and the
        // session stays.
        new UserApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
            @Override
            public void onSuccess(CommonMode<String> responseModel, int id) {
                // Order on success: record the sign-off, post IntTypeHolder(11) to other
                // subscribers, clear the saved login, open the login screen, delete locally stored
                // cards, then close this screen.
                AnalyticsHelper.onProfileSignOff();
                EventBus.getDefault().post(new IntTypeHolder(11));
                AppPreferences.exitLogin(SettingsActivity.this);
                startClass(getString(R.string.UserLoginActivity), null);
                deleteAllCards();
                finish();
            }

            @Override
            public void onError(String errorMessage, String errorCode) {
                super.onError(errorMessage, errorCode);
            }
        }).userLoginOut(getToken());
    }

    private void deleteAllCards() {
        MyFrendsDao rmg = new MyFrendsDao(this);
        rmg.delAllCard();
    }


    private void showLogoutDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.show(null, getString(R.string.msg_sure_exit), getString(R.string.cancel), getString(R.string.ok), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                //调用退出登录
                logout();
            }
        });
    }

    private void loadUserInfo() {
        // Logged-out users get no requests, so the views keep their layout defaults.
        if (AppPreferences.isLogin(this)) {
            // The certification request is sent alongside the user info request; the two callbacks
            // update separate views.
            getCertificationInfo();
            UserApi userApi = new UserApi(new DataCallback<UserInfo>(new UserInfo(), this) {

                @Override
                public void onSuccess(UserInfo userInfo, int id) {
                    if (userInfo != null) {
                        //个人信息
                        showUserInfo(userInfo);
                    }
                }

                @Override
                public void onError(String errorMessage, String errorCode) {
                    super.onError(errorMessage, errorCode);
                }


            });
            userApi.getUserInfo(getToken());
        }
    }

    private void showUserInfo(UserInfo userInfo) {
        // Nickname and real name are replaced, and their saved copies updated, only when the
        // server value is non-empty; empty values leave the current text.
        loginNameView.setText(userInfo.getLoginName());
        if (userInfo.getBuyerLogo() != null) {
            ImageLoader.displayCicleImage(userInfo.getBuyerLogo(), headPortraitImage, R.drawable.user_default_head);
        }
        if (!TextUtils.isEmpty(userInfo.getName())) {
            nicknameView.setText(userInfo.getName());
            savedNickname = userInfo.getName();
        }
        if (!TextUtils.isEmpty(userInfo.getRealName())) {
            realNameView.setText(userInfo.getRealName());
            savedRealName = userInfo.getRealName();
        }
        unionId = userInfo.getUnionId();
    }

    /**
     * field is the code stored in editField; on success the returned user info is shown again
     * through refreshUserInfo.
     */
    private void saveProfile(String field, String value) {
        UserApi userApi = new UserApi(new DataCallback<UserInfo>(new UserInfo(), this) {

            @Override
            public void onSuccess(UserInfo userInfo, int id) {
                if (userInfo != null) {
                    refreshUserInfo(userInfo);
                }
            }

            @Override
            public void onError(String errorMessage, String errorCode) {
                super.onError(errorMessage, errorCode);
                //保存失败，需要将已经改变的值恢复
                realNameView.setText(savedRealName);
                nicknameView.setText(savedNickname);
            }


        });
        userApi.saveUserInfo(getToken(), field, value);
    }

    /**
     * Same as showUserInfo except that login name and unionId are not touched.
     */
    private void refreshUserInfo(UserInfo userInfo) {
        if (userInfo.getBuyerLogo() != null) {
            ImageLoader.displayCicleImage(userInfo.getBuyerLogo(), headPortraitImage, R.drawable.user_default_head);
        }
        if (!TextUtils.isEmpty(userInfo.getName())) {
            nicknameView.setText(userInfo.getName());
            savedNickname = userInfo.getName();
        }
        if (!TextUtils.isEmpty(userInfo.getRealName())) {
            realNameView.setText(userInfo.getRealName());
            savedRealName = userInfo.getRealName();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across recreation so that a camera result arriving after the activity is rebuilt
        // still passes the null check in onActivityResult.
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraUri = savedInstanceState.getParcelable("cameraUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the UMeng share SDK first, before this screen's own request codes
        // are checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for both image flows.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    if (cameraUri != null) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs off the main thread: the full camera image is compressed
                                // into cropImagePath at 200x200, and that file's path is then sent
                                // to handler case 3.
                                BitmapCompressUtils.getCompressBitmapLocal(cameraImagePath, cropImagePath, COMPRESS_SIZE, COMPRESS_SIZE);
                                Uri uri = Uri.fromFile(new File(cropImagePath));
                                Message msg = new Message();
                                msg.what = 3;
                                Bundle bundle = new Bundle();
                                String savePath = ImageUtils.getPath(SettingsActivity.this, uri);
                                bundle.putString(savePathKey, savePath);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }
                        }).start();
                    }
                    break;
                case REQUEST_PICK_IMAGE:
                    // Read before the thread starts because the worker reads the field, not data.
                    pickedUri = data.getData();
                    if (pickedUri != null) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The gallery URI is resolved to a file path, compressed into
                                // localImagePath, and handler case 2 uploads that fixed path.
                                String inputPath = ImageUtils.getPath(SettingsActivity.this, pickedUri);
                                String outputPath = localImagePath;
                                File cachedir = new File(cacheDir);
                                if (!cachedir.exists()) {
                                    cachedir.mkdir();
                                }
                                BitmapCompressUtils.getCompressBitmapLocal(inputPath, outputPath, COMPRESS_SIZE, COMPRESS_SIZE);
                                handler.sendEmptyMessage(2);
                            }
                        }).start();
                    }
                    break;
            }
        }
    }

    /**
     * 上传头像的请求
     */
    private void uploadHeadImage(String filePath) {
        // An empty path, for example when a URI could not be resolved to a file, gives a prompt
        // instead of a request.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.toastShow(getContext(), "请选择上传的图片", R.drawable.tip_info_xhdip);
        } else {
            UserApi userApi = new UserApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {

                @Override
                public void onSuccess(final CommonMode<String> responseModel, int id) {
                    toastSuccess(getResources().getString(R.string.image_upload_success));
                    // Loads the local file without the cache so that the new avatar replaces any
                    // cached copy of the old one.
                    ImageLoader.displayCicleImageNoCache(filePath, headPortraitImage, R.drawable.user_default_head);
                }

                @Override
                public void onError(String errorMessage, String errorCode) {
                    super.onError(errorMessage, errorCode);

                }
            });
            userApi.uploadUserImage(getToken(), filePath);
        }
    }

    public void getCertificationInfo() {
        ApiManager.getInstance().getIsUserCertificationNetApi(new DataCallback<CertificationInfoBean>(new CertificationInfoBean(), this) {
            @Override
            public void onSuccess(CertificationInfoBean responseModel, int id) {
                // A null response becomes an UNREGISTER bean, so both the label and the click
                // handler always find a status.
                certificationInfo = responseModel;
                if (certificationInfo == null){
                    certificationInfo = new CertificationInfoBean();
                    certificationInfo.setStatus(CertificateInfoStatusEnum.UNREGISTER.getType());
                }
                setCertificationValue();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

        }).getCertificationInfo(getToken());
    }

    /**
     * Requires a non-null certificationInfo. A status that matches none of the five enum types
     * leaves the label as it was.
     */
    public void setCertificationValue(){
        if (certificationInfo.getStatus() == CertificateInfoStatusEnum.UNREGISTER.getType()){
            certificationValue.setText("立即认证");
        }else if (certificationInfo.getStatus() == CertificateInfoStatusEnum.CHECKING.getType()){
            certificationValue.setText("认证中");
        }else if (certificationInfo.getStatus() == CertificateInfoStatusEnum.PASS.getType()){
            // Once approved, the label shows the company name from the certification record.
            certificationValue.setText(certificationInfo.getCompanyName());
        }else if (certificationInfo.getStatus() == CertificateInfoStatusEnum.REJECT.getType() || certificationInfo.getStatus() == CertificateInfoStatusEnum.CANCEL.getType()){
            certificationValue.setText("认证失败");
        }
    }

    @Override
    public void tokenTimeOut(TextHolder ts) {
        // After the base class handles the expired token, this screen is closed.
        super.tokenTimeOut(ts);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Glide and ApiClient cleanup for this activity run before the base class teardown.
        GlideManager.getInstance(this).clear();
        ApiClient.cancel(this);
        super.onDestroy();
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}

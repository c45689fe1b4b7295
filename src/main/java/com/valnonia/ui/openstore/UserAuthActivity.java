/*
 * Collects a user's verification details (name, ID number and three photos), shows any record the
 * server already holds, and submits changes. onCreate requests the stored record under code 3114,
 * and handleMessage fills the form from the reply or, when there is none, from a JSON draft saved
 * under "userAuth". Tapping a photo slot sets currentPicIndex and opens the camera or gallery; the
 * result is compressed to a fixed per-slot file, and the slot is recorded in selectedPicIndexes.
 * On submit, the selected local photos are uploaded first, the returned values replace the local
 * paths in authInfo, and the record is then saved under code 3115.
 */
package com.valnonia.ui.openstore;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.application.ValnoniaApplication;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.widget.ShowBigImage;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.openstore.UserAuthInfo;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人认证信息填写页面
 */
public class UserAuthActivity extends AbstractFragmentActivity implements View.OnClickListener {

    private Context context;

    private ImageView backIv;
    private TextView authFailTv;
    private LinearLayout dotLayout, authFailLayout;

    private EditText nameEt;//姓名
    private EditText personNumEt;//身份证
    private TextView personImgEt;
    private ImageView personImgIv;
    private ImageView personImg1Iv;
    private ImageView personImg2Iv;
    private ImageView demoImgIv;
    private TextView personImg1Et;
    private ImageView demoImg1Iv;
    private TextView personImg2Et;
    private ImageView demoImg2Iv;
    private LinearLayout personImgLayout, personImgLayout1, personImgLayout2;

    private Button nextBtn;
    private TextView waitNextTv;

    private DisplayImageOptions displayOptions;

    //是否从本地文件加载图片
    private boolean useLocalImageCache = false;
    /**
     * Read in initViews right after the auth request is issued; handleMessage uses it only when
     * the server reply carries no record.
     */
    private String cachedAuthJson;//缓存的JSON
    private UserAuthInfo cachedAuthInfo;//缓存的对象


    /**
     * The record being edited. It is replaced by the 3114 reply or created lazily by fillForm or
     * setPicPath. Its picture fields hold local file paths until the upload callback overwrites
     * them with the values the server returns.
     */
    private UserAuthInfo authInfo;
    private int[] unusedIndexes;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private final int REQUEST_CAMERA = 1001, REQUEST_PICK = 1002;
    /**
     * Slot indexes. One index selects from personImgViews, personImgTexts and picPaths together,
     * so those arrays must keep this order.
     */
    private final int INDEX_IDENTITY_PIC = 0, INDEX_IDENTITY_PIC2 = 1, INDEX_USER_PIC = 2;
    private Uri cameraUri;
    private Uri pickUri;
    /**
     * True only when the server reports authStatus 1. The next button then skips validation and
     * upload and goes straight to the store detail page.
     */
    private boolean isAuthPassed = false;

    /**
     * Lives under the app's internal files directory; compressPicture creates it if it is missing.
     */
    private final String compressDir = ValnoniaApplication.getInstance()
            .getFilesDir() + "/storeapp/Compress";
    /**
     * Each slot has one fixed target file, so a new photo for a slot overwrites that slot's
     * previous compressed image. saveLocalCache stores these same paths in the draft.
     */
    private final String identityPicPath = compressDir + "/user1.jpg";
    private final String identityPic2Path = compressDir + "/user2.jpg";
    private final String userPicPath = compressDir + "/user3.jpg";
    private final String tempImgPath = compressDir + "/img.jpg";
    private final String tempImg1Path = compressDir + "/img1.jpg";
    private final int MAX_IMAGE_SIZE = 200;
    private String localAuthCache = "";


    /**
     * Slots whose picture is a local file that still has to be uploaded. It is cleared after an
     * upload reply is mapped back, so a later resubmit sends the returned values without uploading
     * again.
     */
    private ArrayList<Integer> selectedPicIndexes;//已选择的图片下标
    /**
     * Stays -1 until a slot is tapped. onActivityResult uses it as an array index, and
     * onSaveInstanceState keeps it so it survives the activity being recreated while the camera or
     * gallery is open.
     */
    private int currentPicIndex = -1;//当前图片下标

    private TextView[] personImgTexts;
    private ImageView[] personImgViews;//三个图片控件
    private String[] picPaths = new String[]{identityPicPath, identityPic2Path, userPicPath};//三个照片缓存路径index对应
    /**
     * Picture values from the last server fill, in slot order.
     */
    private String[] identityPaths;

    /**
     * Set from the edit_flag URL parameter. It hides the dots and the "wait" link and labels the
     * button 保存; after a successful save the page finishes without opening the next page.
     */
    private boolean isEditMode = false;
    /**
     * Cleared when iShowDot is "1" or "0". Slot taps then no longer open the photo dialog.
     */
    private boolean isEditable = true;
    private String showDotFlag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_store_user_layout);
        context = this;

        // initViews must run before bindListeners. It looks up the views that
        // bindListeners registers as click listeners, so the reverse order would dereference
        // null fields.
        initData();
        initViews();
        bindListeners();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_store_back:
                finish();
                break;
            case R.id.open_store_next:
                // A passed verification is read-only here: the form is neither checked nor
                // resubmitted.
                if(isAuthPassed){
                    startClass(R.string.StoreDetailInfoActivity,null);
                }else{
                    // checkInput shows a toast for the first failed rule and returns false, so
                    // nothing is sent.
                    if (checkInput()) {
                        // The dialog stays up through the upload. It is closed by handleMessage
                        // after the save reply, or by the failure branches of the upload callback.
                        showDialog();
                        // Only slots listed here hold local files. With none listed, authInfo's
                        // current picture values are submitted as they are.
                        if (selectedPicIndexes != null && selectedPicIndexes.size() > 0) {
                            // Paths are collected in fixed slot order (identity, identity2, user),
                            // skipping unselected slots, and the reply is mapped back in the same
                            // order. Example: slots 0 and 2 selected gives [front, user], and a
                            // reply [a, b] sets identityPic=a and userPic=b.
                            List<String> paths = new ArrayList<>();
                            if (authInfo != null) {
                                if (authInfo.getIdentityPic() != null && selectedPicIndexes.contains(INDEX_IDENTITY_PIC)) {
                                    paths.add(authInfo.getIdentityPic());
                                }
                                if (authInfo.getIdentityPic2() != null && selectedPicIndexes.contains(INDEX_IDENTITY_PIC2)) {
                                    paths.add(authInfo.getIdentityPic2());
                                }
                                if (authInfo.getUserPic() != null && selectedPicIndexes.contains(INDEX_USER_PIC)) {
                                    paths.add(authInfo.getUserPic());
                                }
                            }
                            if (paths.size() > 0) {
                                // The upload carries the login token plus the system parameters
                                // that ApiClient supplies.
                                Map<String, String> params = new HashMap<>();
                                params.put("token", AppPreferences.getToken(this));
                                params.putAll(ApiClient.getInstance(context).getNewSystemParams());
                                HttpMultipartPost imageUploadTask = new HttpMultipartPost(this, "https://app.store-api.example/interface/image/uploadImages.json", paths, params, new HttpImageResultCallback() {
                                    @Override
                                    public void callBack(String resultJson) {
                                        // An empty or unparsable upload reply does not submit the
                                        // form; the dialog is closed and a message is shown.
                                        if (resultJson != null && resultJson.trim().length() > 0) {
                                            MsgBean<ArrayList<String>> msgBean = JsonUtils.fromJson(resultJson, new TypeToken<MsgBean<ArrayList<String>>>() {
                                            });
                                            if (msgBean != null) {
                                                ArrayList<String> pics = msgBean.getData();
                                                // A reply whose count differs from the number of
                                                // files sent is treated as failed, because its
                                                // entries could not be matched to slots.
                                                if (pics == null || pics.size() != paths.size()) {
                                                    closeDialog();
                                                    ToastUtils.toastShow(context, "图片上传失败,请重试");
                                                    return;
                                                }
                                                // With a single file uploaded, only one slot is
                                                // selected, so the lone value goes to that slot.
                                                if (pics != null && pics.size() == 1) {//只有一张返回的图片
                                                    if (selectedPicIndexes.contains(INDEX_IDENTITY_PIC))
                                                        authInfo.setIdentityPic(pics.get(0));
                                                    if (selectedPicIndexes.contains(INDEX_IDENTITY_PIC2))
                                                        authInfo.setIdentityPic2(pics.get(0));
                                                    if (selectedPicIndexes.contains(INDEX_USER_PIC))
                                                        authInfo.setUserPic(pics.get(0));
                                                } else if (pics != null && pics.size() == 2) {//两张返回
                                                    // The pairs are tested in slot order, matching the
                                                    // order in which the two paths were added.
                                                    if (selectedPicIndexes.contains(INDEX_IDENTITY_PIC) && selectedPicIndexes.contains(INDEX_IDENTITY_PIC2)) {
                                                        authInfo.setIdentityPic(pics.get(0));
                                                        authInfo.setIdentityPic2(pics.get(1));
                                                    } else if (selectedPicIndexes.contains(INDEX_IDENTITY_PIC) && selectedPicIndexes.contains(INDEX_USER_PIC)) {
                                                        authInfo.setIdentityPic(pics.get(0));
                                                        authInfo.setUserPic(pics.get(1));
                                                    } else if (selectedPicIndexes.contains(INDEX_IDENTITY_PIC2) && selectedPicIndexes.contains(INDEX_USER_PIC)) {
                                                        authInfo.setIdentityPic2(pics.get(0));
                                                        authInfo.setUserPic(pics.get(1));
                                                    }
                                                } else if (pics != null && pics.size() == 3) {
                                                    authInfo.setIdentityPic(pics.get(0));
                                                    authInfo.setIdentityPic2(pics.get(1));
                                                    authInfo.setUserPic(pics.get(2));
                                                }
                                                //图片填充完毕,准备提交认证信息
                                                selectedPicIndexes.clear();
                                                submitAuthInfo(authInfo);
                                                return;
                                            }
                                        }
                                        closeDialog();
                                        ToastUtils.toastShow(context, "图片上传失败,请重试");
                                    }
                                });
                                // Starts the upload; callBack runs with the raw reply once it
                                // arrives.
                                imageUploadTask.execute();
                            }
                        } else {
                            //没有需要上传图片提交认证信息
                            submitAuthInfo(authInfo);
                        }
                    }
                }
                break;
            case R.id.demoImg:
                // Each demo thumbnail opens its example picture enlarged, from a drawable URI.
                ShowBigImage.show(context, v, "drawable://2130839565");
                break;
            case R.id.demoImg1:
                ShowBigImage.show(context, v, "drawable://2130838116");
                break;
            case R.id.demoImg2:
                ShowBigImage.show(context, v, "drawable://2130838611");
                break;
            case R.id.wait_next:
                // Stores the current entries as a local draft and moves on without submitting
                // anything.
                saveLocalCache();
                startClass(R.string.StoreDetailInfoActivity, null);
                break;
            case R.id.PersonImgLayout:
                // The dialog returns before the user chooses, so setting the slot after the call
                // still comes before any activity result.
                if (isEditable)
                    DialogUtils.showPhotoDialog(UserAuthActivity.this, photoDialogListener);
                currentPicIndex = INDEX_IDENTITY_PIC;
                break;
            case R.id.PersonImgLayout1:
                if (isEditable)
                    DialogUtils.showPhotoDialog(UserAuthActivity.this, photoDialogListener);
                currentPicIndex = INDEX_IDENTITY_PIC2;
                break;
            case R.id.PersonImgLayout2:
                if (isEditable)
                    DialogUtils.showPhotoDialog(UserAuthActivity.this, photoDialogListener);
                currentPicIndex = INDEX_USER_PIC;
                break;
        }
    }

    private void initViews() {
        // URL parameters come from the base activity. Only the edit_flag and iShowDot keys are
        // read.
        HashMap<String, String> map = getUrlParam();
        if (map.containsKey("edit_flag")) {
            // Only the exact string "true" turns on edit mode.
            isEditMode = map.get("edit_flag").equals("true");
        }
        if (map.containsKey("iShowDot")) {
            showDotFlag = map.get("iShowDot");
        }
        displayOptions = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        backIv = (ImageView) findViewById(R.id.open_store_back);
        authFailTv = (TextView) findViewById(R.id.authFailRes);
        dotLayout = (LinearLayout) findViewById(R.id.dot_layout);
        authFailLayout = (LinearLayout) findViewById(R.id.authFailLayout);

        nameEt = (EditText) findViewById(R.id.nameEt);
        personNumEt = (EditText) findViewById(R.id.PersonNumEt);
        personImgEt = (TextView) findViewById(R.id.PersonImgEt);
        personImgIv = (ImageView) findViewById(R.id.PersonImgIv);
        personImg1Iv = (ImageView) findViewById(R.id.PersonImg1Iv);
        personImg2Iv = (ImageView) findViewById(R.id.PersonImg2Iv);

        demoImgIv = (ImageView) findViewById(R.id.demoImg);
        personImg1Et = (TextView) findViewById(R.id.PersonImg1Et);
        demoImg1Iv = (ImageView) findViewById(R.id.demoImg1);
        personImg2Et = (TextView) findViewById(R.id.PersonImg2Et);
        demoImg2Iv = (ImageView) findViewById(R.id.demoImg2);

        nextBtn = (Button) findViewById(R.id.open_store_next);
        personImgLayout = (LinearLayout) findViewById(R.id.PersonImgLayout);
        personImgLayout1 = (LinearLayout) findViewById(R.id.PersonImgLayout1);
        personImgLayout2 = (LinearLayout) findViewById(R.id.PersonImgLayout2);

        waitNextTv = (TextView) findViewById(R.id.wait_next);

        // Both arrays follow the INDEX_* slot order.
        personImgTexts = new TextView[]{personImgEt, personImg1Et, personImg2Et};
        personImgViews = new ImageView[]{personImgIv, personImg1Iv, personImg2Iv};

        // Only issues the request. The reply fills the form later in handleMessage.
        loadAuthInfo();

        cachedAuthJson = AppPreferences.getStringValue(this, "userAuth");

        if (isEditMode) {
            dotLayout.setVisibility(View.GONE);
            waitNextTv.setVisibility(View.GONE);
            nextBtn.setText("保存");
        } else {
            dotLayout.setVisibility(View.VISIBLE);
            nextBtn.setText("下一步");
            waitNextTv.setVisibility(View.VISIBLE);
        }
        // An iShowDot of "1" or "0" locks the fields and hides the submit button. Any other value
        // unlocks them, and a missing value leaves the defaults.
        if (showDotFlag != null) {
            if (showDotFlag.equals("1") || showDotFlag.equals("0")) {
                nextBtn.setVisibility(View.GONE);
                nameEt.setEnabled(false);
                personNumEt.setEnabled(false);
                isEditable = false;
            } else {
                nextBtn.setVisibility(View.VISIBLE);
                nameEt.setEnabled(true);
                personNumEt.setEnabled(true);
                isEditable = true;
            }
        }
    }


    private void bindListeners() {
        demoImgIv.setOnClickListener(this);
        demoImg1Iv.setOnClickListener(this);
        demoImg2Iv.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        backIv.setOnClickListener(this);

        personImgLayout.setOnClickListener(this);
        personImgLayout1.setOnClickListener(this);
        personImgLayout2.setOnClickListener(this);

        waitNextTv.setOnClickListener(this);
    }

    private void initData() {
    }

    private void loadAuthInfo() {
        showDialog();
        // 3114 is the code handleMessage switches on to recognise this reply.
        ApiClient.getInstance(context).getUserAuthInfo(3114, AppPreferences.getToken(this), handler);
    }

    private void submitAuthInfo(UserAuthInfo authInfo) {
        showDialog();
        // Sends the text fields as they read at the moment of the call, plus authInfo's three
        // picture values. The reply returns under code 3115.
        ApiClient.getInstance(context).saveUserAuthData(3115, nameEt.getText().toString(), personNumEt.getText().toString(), authInfo.getIdentityPic(), authInfo.getIdentityPic2(), authInfo.getUserPic(), AppPreferences.getToken(this), handler);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every reply closes the loading dialog, whatever its code or content.
        closeDialog();
        final ApiResponse r = (ApiResponse) msg.obj;
        if (r == null) {
            ToastUtils.toastShow(context, "服务器返回数据异常");
        } else {
            switch (msg.what) {
                case 3114:
                    // authStatus 2 shows the failure reason from authDescribe, and status 1 marks
                    // the record as passed.
                    authInfo = (UserAuthInfo) r.getData();
                    if (authInfo != null) {//验证信息
                        if(authInfo.getAuthStatus() == 2){
                            authFailLayout.setVisibility(View.VISIBLE);
                            authFailTv.setText(authInfo.getAuthDescribe());
                        }else{
                            authFailLayout.setVisibility(View.GONE);
                        }
                        isAuthPassed = authInfo.getAuthStatus() == 1;// 1 通过
                        fillForm(authInfo, 1);//填充数据

                    } else if (!TextUtils.isEmpty(cachedAuthJson)) {//存在认证信息缓存
                        cachedAuthInfo = JsonUtils.fromJson(cachedAuthJson, UserAuthInfo.class);
                        if (cachedAuthInfo != null) {
                            useLocalImageCache = true;
                            fillForm(cachedAuthInfo, 2);//从缓存填充信息
                        }
                    }
                    break;
                case 3115:
                    if (r.getStatus() == 1) {//上传认证信息成功
                        // Stores auth_state 1 on success. Outside edit mode the store detail page
                        // opens; in both modes this page finishes.
                        AppPreferences.setIntValue(this, "auth_state", 1);
                        ToastUtils.toastShow(context, "保存个人信息成功");
                        if (!isEditMode)
                            startClass(R.string.StoreDetailInfoActivity, null);
                        finish();
                    } else {
                        ToastUtils.toastShow(context, "保存个人信息失败" + r.getErrorMsg());
                    }
                    break;
            }
        }
    }

    /*
*
* fillLocal 1远程  2 本地
* */
    private void fillForm(UserAuthInfo info, int fillLocal) {
        // Mode 2 fills from the local draft and mode 1 from the server record. A draft is applied
        // only when its stored user ID matches the current user, so a draft from another account
        // is ignored.
        if (2 == fillLocal) {
            if (TextUtils.equals(AppPreferences.getUserId(this), info.getUserId())) {//同一个userid
                nameEt.setText(nonNullString(info.getUserName()));
                nameEt.setSelection(nonNullString(info.getUserName()).length());
                personNumEt.setText(nonNullString(info.getIdentityNumber()));
                String[] paths = new String[]{info.getIdentityPic(), info.getIdentityPic2(), info.getUserPic()};
                // Every non-null draft path is marked as selected, so those local files are
                // uploaded on the next submit. Example: a draft holding identityPic and userPic
                // gives selectedPicIndexes [0, 2].
                if (paths != null && paths.length > 0) {
                    if (authInfo == null) authInfo = new UserAuthInfo();
                    if (selectedPicIndexes == null)
                        selectedPicIndexes = new ArrayList<>();
                    if (paths[0] != null) {
                        authInfo.setIdentityPic(paths[0]);
                        selectedPicIndexes.add(INDEX_IDENTITY_PIC);
                    }
                    if (paths[1] != null) {
                        authInfo.setIdentityPic2(paths[1]);
                        selectedPicIndexes.add(INDEX_IDENTITY_PIC2);
                    }
                    if (paths[2] != null) {
                        authInfo.setUserPic(paths[2]);
                        selectedPicIndexes.add(INDEX_USER_PIC);
                    }
                }

                // Slots with a path show their image and hide the prompt text; empty slots do the
                // reverse.
                for (int i = 0; i < personImgViews.length; i++) {
                    if (!TextUtils.isEmpty(paths[i])) {
                        personImgViews[i].setVisibility(View.VISIBLE);
                        personImgTexts[i].setVisibility(View.GONE);
                        // handleMessage sets this flag before a mode-2 fill, so draft files are
                        // decoded straight from disk rather than through the image loader.
                        if (useLocalImageCache) {
                            Bitmap bitmap = BitmapFactory.decodeFile(new File(paths[i]).getAbsolutePath());
                            personImgViews[i].setImageBitmap(bitmap);
                        } else {
                            ImageLoader.getInstance().displayImage(paths[i], personImgViews[i], displayOptions);
                        }
                    } else {
                        personImgViews[i].setVisibility(View.GONE);
                        personImgTexts[i].setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            //远程资源
            nameEt.setText(nonNullString(info.getUserName()));
            nameEt.setSelection(nonNullString(info.getUserName()).length());
            personNumEt.setText(nonNullString(info.getIdentityNumber()));
            // Server values are kept in identityPaths and shown through ImageLoader with the
            // loading placeholder.
            identityPaths = new String[]{info.getIdentityPic(), info.getIdentityPic2(), info.getUserPic()};
            for (int i = 0; i < personImgViews.length; i++) {
                if (!TextUtils.isEmpty(identityPaths[i])) {
                    personImgViews[i].setVisibility(View.VISIBLE);
                    personImgTexts[i].setVisibility(View.GONE);
                    if (useLocalImageCache) {
                        Bitmap bitmap = BitmapFactory.decodeFile(new File(identityPaths[i]).getAbsolutePath());
                        personImgViews[i].setImageBitmap(bitmap);
                    } else {
                        ImageLoader.getInstance().displayImage(identityPaths[i], personImgViews[i], displayOptions);
                    }
                } else {
                    personImgViews[i].setVisibility(View.GONE);
                    personImgTexts[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }


    private String nonNullString(String s) {
        // Turns both null and empty into "", so the setSelection calls always get a valid length.
        if (TextUtils.isEmpty(s)) return "";
        return s;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes to cameraUri, and the result must still reach the tapped slot if
        // Android recreates the activity in between; both values are kept for that.
        outState.putParcelable("cameraUri", cameraUri);
        outState.putInt("currentPicIndex", currentPicIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraUri = savedInstanceState.getParcelable("cameraUri");
        currentPicIndex = savedInstanceState.getInt("currentPicIndex");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled or failed pick is ignored, leaving the slot unchanged.
        if (resultCode == RESULT_OK) {
            // currentPicIndex must already hold 0 to 2 here, as set by the slot tap.
            personImgViews[currentPicIndex].setVisibility(View.VISIBLE);
            personImgTexts[currentPicIndex].setVisibility(View.GONE);
            switch (requestCode) {
                case REQUEST_CAMERA://本地绝对路径
                    // The camera wrote to the original cameraUri. After compression, cameraUri
                    // points at the slot's compressed file instead, or becomes null if compression
                    // failed.
                    cameraUri = compressPicture(cameraUri, currentPicIndex);
                    if (cameraUri != null)
                        setPicPath(cameraUri.toString(), cameraUri);
                    break;
                case REQUEST_PICK:
                    // The gallery returns the chosen image's URI in the result intent's data.
                    Uri uri = intent.getData();
                    if (uri != null) {
                        //从相册选择图片并压缩
                        Uri imagePath = compressPicture(uri, currentPicIndex);
                        if (imagePath != null)
                            setPicPath(imagePath.toString(), imagePath);
                    }
                    break;
                default:
                    break;
            }
            // The preview is always decoded from the slot's fixed compressed file, so it shows the
            // compressed output.
            Bitmap bitmap = BitmapFactory.decodeFile(new File(picPaths[currentPicIndex]).getAbsolutePath());
            personImgViews[currentPicIndex].setImageBitmap(bitmap);
        }
    }


    private void saveLocalCache() {
        // The draft stores a slot's fixed compressed path only when a picture was chosen for that
        // slot. The loader then hides a slot only when its path is empty.
        cachedAuthInfo = new UserAuthInfo();
        // The user ID is stored so that fillForm can reject this draft for a different account.
        String authUserId = AppPreferences.getUserId(this);
        if (!TextUtils.isEmpty(authUserId)) {
            cachedAuthInfo.setUserId(authUserId);
        }
        cachedAuthInfo.setUserName(nameEt.getText().toString());
        cachedAuthInfo.setIdentityNumber(personNumEt.getText().toString());
        if (selectedPicIndexes != null && selectedPicIndexes.contains(INDEX_USER_PIC)) {
            cachedAuthInfo.setUserPic(picPaths[2]);
        }
        if (selectedPicIndexes != null && selectedPicIndexes.contains(INDEX_IDENTITY_PIC)) {
            cachedAuthInfo.setIdentityPic(picPaths[0]);
        }
        if (selectedPicIndexes != null && selectedPicIndexes.contains(INDEX_IDENTITY_PIC2)) {
            cachedAuthInfo.setIdentityPic2(picPaths[1]);
        }

        // This is the same "userAuth" key that initViews reads when the page opens.
        AppPreferences.setStringValue(this, "userAuth", JsonUtils.toJson(cachedAuthInfo));
    }

    /**
     * 为人员个人信息图片赋值
     *
     * @param picPath 图片地址字符串
     * @param uri     上传使用的Uri
     */
    private void setPicPath(String picPath, Uri uri) {//记录当前图片下标,并在认证对象中设置图片路径
        // Records the slot once even if it is picked several times. The stored path is resolved
        // from the compressed file's URI, not taken from picPath.
        if (selectedPicIndexes == null)
            selectedPicIndexes = new ArrayList<>();
        if (!selectedPicIndexes.contains(currentPicIndex)) {
            selectedPicIndexes.add(currentPicIndex);
        }
        if (authInfo == null) {
            authInfo = new UserAuthInfo();
        }
        if (currentPicIndex == INDEX_IDENTITY_PIC) {
            if (authInfo != null) {
                authInfo.setIdentityPic(ImageUtils.getPath(this, uri));
            }
        } else if (INDEX_IDENTITY_PIC2 == currentPicIndex) {
            authInfo.setIdentityPic2(ImageUtils.getPath(this, uri));
        } else if (INDEX_USER_PIC == currentPicIndex) {
            authInfo.setUserPic(ImageUtils.getPath(this, uri));
        }
    }

    /**
     * 压缩图片
     *
     * @param uri       图片uri
     * @param itemIndex 图片下标
     */
    private Uri compressPicture(Uri uri, int itemIndex) {
        // The source path is resolved from the URI, whether it is a camera file or a gallery
        // content URI.
        String originPath = ImageUtils.getPath(context, uri);
        Uri compressUri = null;
        try {
            new File(originPath).getName();//原图路径为空时在此抛出异常
            File file = new File(compressDir);
            if (!file.exists())
                file.mkdirs();
            // The output goes to the slot's fixed path. The returned URI is built from that path
            // only after compression has finished without an exception.
            String destPath = picPaths[itemIndex];
            BitmapCompressUtils.getCompressBitmapLocal(originPath, destPath);
            compressUri = Uri.fromFile(new File(destPath));//获取到压缩后图片的本地路径
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return compressUri;
    }


    private ActionSheet.ActionSheetListener photoDialogListener = new ActionSheet.ActionSheetListener() {

        @Override
        public void onOtherButtonClick(ActionSheet actionSheetDialog, int which) {
            // Index 0 starts the camera, writing to a file path obtained from CacheStorage. Index
            // 1 opens a chooser for any image content.
            switch (which) {
                case 0:
                    try {
                        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraUri = Uri.fromFile(CacheStorage.TackPicFilePath());
                        camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                        camera.putExtra("android.intent.extra.screenOrientation", 0);
                        startActivityForResult(camera, REQUEST_CAMERA);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    Intent chooser = Intent.createChooser(intent, "选择图片");
                    startActivityForResult(chooser, REQUEST_PICK);
                    break;
            }
        }

        @Override
        public void onDismiss(ActionSheet actionSheetDialog, boolean isCancel) {
        }
    };

    /**
     * Rules are checked in order and only the first failure is reported. Example: a name of " 张三 "
     * passes the empty check because it is trimmed, but the 20-character limit counts the
     * untrimmed text. The ID number only has to be 15 or 18 characters after trimming; its
     * characters are not checked.
     */
    private boolean checkInput() {
        boolean checkResult = false;
        if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
            ToastUtils.toastShow(context, "请输入您身份证上的姓名");
        } else if (nameEt.getText().toString() != null && nameEt.getText().toString().length() > 20) {
            ToastUtils.toastShow(context, "请输入正确的姓名");
        } else if (TextUtils.isEmpty(personNumEt.getText().toString().trim())) {
            ToastUtils.toastShow(context, "请输入您的身份证号");
        } else if (personNumEt.getText().toString().trim() != null && personNumEt.getText().toString().trim().length() != 15 && personNumEt.getText().toString().trim().length() != 18) {
            ToastUtils.toastShow(context, "身份证号格式不正确");
        } else if (personImgIv.getDrawable() == null || personImgIv.getVisibility() == View.GONE) {
            ToastUtils.toastShow(context, "请上传本人身份证个人信息页");
        } else if (personImg1Iv.getDrawable() == null || personImg1Iv.getVisibility() == View.GONE) {
            ToastUtils.toastShow(context, "请上传本人身份证国徽页");
        } else if (personImg2Iv.getDrawable() == null || personImg2Iv.getVisibility() == View.GONE) {
            ToastUtils.toastShow(context, "请上传本人手持身份证露肩照");
        } else {
            checkResult = true;
            return true;
        }
        return checkResult;
    }
}

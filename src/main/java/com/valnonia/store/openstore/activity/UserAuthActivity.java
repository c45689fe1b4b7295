/*
 * Collects a user's real-name verification: a name, an identity number and three photos (front,
 * back and a shoulder shot), then submits them to the server. On start it asks the server for
 * saved verification data and, if none comes back or the call fails, restores the form from JSON
 * cached in preferences under "userAuth". Tapping a photo slot records the slot index and opens a
 * camera-or-gallery sheet; the result is compressed into a fixed file for that slot, its path is
 * written into authInfo, and the slot is added to picIndexes. Next validates the form, uploads
 * only the slots in picIndexes, writes the returned server paths back into authInfo and then
 * submits everything.
 */
package com.valnonia.store.openstore.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.application.ValnoniaApplication;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.widget.ShowBigImage;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.base.ImageUploadCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.openstore.UserAuthInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.store.StoreResources;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Shares state across asynchronous callbacks: currentPicIndex must be set before a camera or
 * gallery result arrives, and picIndexes must list exactly the slots whose authInfo path is a
 * local file still to be uploaded.
 */
public class UserAuthActivity extends ValnoNiaActivity implements View.OnClickListener {

    private Button nextButton;
    private ImageView personImgView;
    private ImageView personImg1View;
    private ImageView personImg2View;
    private Context context;
    private EditText numberEdit;
    private EditText nameEdit;
    private ImageView backButton;
    private TextView personImgText;
    private TextView personImg1Text;
    private TextView personImg2Text;

    /**
     * Request codes let onActivityResult tell a camera capture from a gallery pick; both share the
     * same later compression step.
     */
    private final int REQUEST_CODE_CAMERA = 1001;//开启摄像头
    private Uri photoUri;
    private final int initialStatus = 1;
    private boolean isApproved = false;
    private final int REQUEST_CODE_GALLERY = 1002;
    /**
     * Compressed copies live under the app's private files directory, one fixed file per slot, so
     * choosing again for a slot overwrites its previous file.
     */
    private final String compressDir = ValnoniaApplication.getInstance().getFilesDir() + "/valnonia/Compress";
    private final String pic1Path = compressDir + "/user1.jpg";//压缩身份证正面
    private final String pic2Path = compressDir + "/user2.jpg";//压缩身份证反面
    private final String pic3Path = compressDir + "/user3.jpg";//压缩肩头照
    /**
     * Slot indexes (0 front, 1 back, 2 shoulder) whose authInfo path points at a local file not
     * yet uploaded; it is filled from the cache or from new picks and emptied after a successful
     * upload.
     */
    private ArrayList<Integer> picIndexes;

    private ImageView demoImgView;
    private ImageView demoImg1View;
    private ImageView demoImg2View;

    private LinearLayout personImgLayout;
    private LinearLayout personImgLayout1;
    private LinearLayout personImgLayout2;

    private UserAuthInfo authInfo;

    /**
     * Indexed by slot, matching the order of picLabels and picViews, so one index selects the
     * file, label and image view of the same slot.
     */
    private String[] picFilePaths = new String[]{pic1Path, pic2Path, pic3Path};
    /**
     * Holds the three picture paths from the server response, in slot order, for display.
     */
    private String[] picPaths;  // 保存认证图片地址
    private TextView[] picLabels;  // 认证图片Label
    private ImageView[] picViews;
    /**
     * -1 means no slot has been tapped; onActivityResult ignores results until a slot index is
     * set.
     */
    private int currentPicIndex = -1;  //当前选择的图片位置
    private String cachedAuthJson;
    private UserAuthInfo cachedAuthInfo;
    /**
     * Set once cached data is shown, so pictures are then decoded from local files instead of
     * loaded through ImageLoader as server URLs.
     */
    private boolean fromCache = false;
    private String showDotFlag;
    private LinearLayout dotLayout;
    private TextView waitNextText;
    private TextView authFailText;
    private LinearLayout authFailLayout;
    private boolean editMode = false;
    /**
     * Cleared when the form is opened read-only; while false, tapping a slot no longer opens the
     * photo sheet.
     */
    private boolean photoEnabled = true;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.nv_store_user_layout;
    }

    @Override
    public void afterViews() {
        // Kept as a field because the anonymous callbacks and listeners below show toasts and
        // resolve paths through it.
        context = this;
        initViews();
        bindClickListeners();
    }

    /**
     * 初始化各个view
     */
    private void initViews() {
        // Route parameters decide the mode: edit_flag equal to "true" turns on edit mode, and any
        // other value or a missing key leaves it off.
        HashMap<String, String> map = getUrlParam();  //获取参数
        if (map.containsKey("edit_flag")) {
            String editFlag = map.get("edit_flag");
            editMode = editFlag.equals("true");
        }
        // Kept as the raw string; only "1" and "0" lock the form further down.
        if (map.containsKey("iShowDot")) {
            showDotFlag = map.get("iShowDot");
        }
        backButton = (ImageView) findViewById(StoreResources.IdRes2.open_store_back);
        authFailText = (TextView) findViewById(StoreResources.IdRes2.authFailRes);
        dotLayout = (LinearLayout) findViewById(StoreResources.IdRes2.dot_layout);
        authFailLayout = (LinearLayout) findViewById(StoreResources.IdRes2.authFailLayout);
        nameEdit = (EditText) findViewById(StoreResources.IdRes2.nameEt);
        numberEdit = (EditText) findViewById(StoreResources.IdRes2.PersonNumEt);
        personImgText = (TextView) findViewById(StoreResources.IdRes2.PersonImgEt);
        personImgView = (ImageView) findViewById(StoreResources.IdRes2.PersonImgIv);
        personImg1View = (ImageView) findViewById(StoreResources.IdRes2.PersonImg1Iv);
        personImg2View = (ImageView) findViewById(StoreResources.IdRes2.PersonImg2Iv);
        demoImgView = (ImageView) findViewById(StoreResources.IdRes2.demoImg);
        personImg1Text = (TextView) findViewById(StoreResources.IdRes2.PersonImg1Et);
        demoImg1View = (ImageView) findViewById(StoreResources.IdRes2.demoImg1);
        personImg2Text = (TextView) findViewById(StoreResources.IdRes2.PersonImg2Et);
        demoImg2View = (ImageView) findViewById(StoreResources.IdRes2.demoImg2);

        nextButton = (Button) findViewById(StoreResources.IdRes2.open_store_next);

        personImgLayout = (LinearLayout) findViewById(StoreResources.IdRes2.PersonImgLayout);
        personImgLayout1 = (LinearLayout) findViewById(StoreResources.IdRes2.PersonImgLayout1);
        personImgLayout2 = (LinearLayout) findViewById(StoreResources.IdRes2.PersonImgLayout2);
        waitNextText = (TextView) findViewById(StoreResources.IdRes2.wait_next);

        picLabels = new TextView[]{personImgText, personImg1Text, personImg2Text};
        picViews = new ImageView[]{personImgView, personImg1View, personImg2View};
        //加载认证信息
        loadAuthInfo();
        // The callbacks in loadAuthInfo read this cached JSON when the response arrives, so it is
        // assigned right after the request is issued and before any response is handled.
        cachedAuthJson = AppPreferences.getStringValue(UserAuthActivity.this, "userAuth");
        // Edit mode saves in place, so the step indicator and the skip link are hidden and the
        // button reads Save instead of Next.
        if (editMode) {
            dotLayout.setVisibility(View.GONE);
            waitNextText.setVisibility(View.GONE);
            nextButton.setText("保存");
        } else {
            dotLayout.setVisibility(View.VISIBLE);
            nextButton.setText("下一步");
            waitNextText.setVisibility(View.VISIBLE);
        }
        // With iShowDot equal to "1" or "0" the form becomes read-only: no submit button, no
        // typing and no photo picking; any other non-null value re-enables all three, and null
        // keeps the defaults.
        if (showDotFlag != null) {
            if (showDotFlag.equals("1") || showDotFlag.equals("0")) {
                nextButton.setVisibility(View.GONE);
                nameEdit.setEnabled(false);
                numberEdit.setEnabled(false);
                photoEnabled = false;
            } else {
                nextButton.setVisibility(View.VISIBLE);
                nameEdit.setEnabled(true);
                numberEdit.setEnabled(true);
                photoEnabled = true;
            }
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        demoImgView.setOnClickListener(this);
        demoImg1View.setOnClickListener(this);
        demoImg2View.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        personImgLayout.setOnClickListener(this);
        personImgLayout1.setOnClickListener(this);
        personImgLayout2.setOnClickListener(this);
        waitNextText.setOnClickListener(this);
    }

    /**
     * 请求接口，获取用户信息
     */
    private void loadAuthInfo() {

        // Server data wins whenever it is returned; the locally cached form is used only when the
        // response carries no data or the request fails.
        DataCallback<UserAuthInfo> mCallback = new DataCallback<UserAuthInfo>(new UserAuthInfo(), UserAuthActivity.this) {
            @Override
            public void onSuccess(UserAuthInfo data, int m) {
                if (data != null) {
                    authInfo = data;
                    // Status 2 shows the rejection panel with the server's reason; status 1 sets
                    // isApproved, which makes Next skip validation and go straight to the store
                    // details screen.
                    if (authInfo.getAuthStatus() == 2) {
                        authFailLayout.setVisibility(View.VISIBLE);
                        authFailText.setText(authInfo.getAuthDescribe());
                    } else {
                        authFailLayout.setVisibility(View.GONE);
                    }
                    // 1已认证，2未通过
                    isApproved = authInfo.getAuthStatus() == 1;
                    showAuthInfo(authInfo, 1);
                } else {
                    //获取缓存数据
                    if (!TextUtils.isEmpty(cachedAuthJson)) {
                        //显示缓存数据
                         cachedAuthInfo = JsonUtils.fromJson(cachedAuthJson, UserAuthInfo.class);
                        // The cache is used only if its JSON parses; code 2 then makes
                        // showAuthInfo check that it belongs to the current user.
                        if (cachedAuthInfo != null) {
                            fromCache = true;
                            showAuthInfo(cachedAuthInfo, 2);
                        }
                    }
                }
            }

            @Override
            public void onError(String error, String s1) {
                // On failure with a cache, the cached form is shown and no error reaches the base
                // callback; without a cache, the base class handles the error.
                if (!TextUtils.isEmpty(cachedAuthJson)) {
                     cachedAuthInfo = JsonUtils.fromJson(cachedAuthJson, UserAuthInfo.class);
                    if (cachedAuthInfo != null) {
                        fromCache = true;
                        showAuthInfo(cachedAuthInfo, 2);
                    }
                } else {
                    super.onError(error, s1);
                }
            }
        };
        // Requests the verification record for the current token; the result arrives later in the
        // callback above.
        ApiManager.getInstance().getIMyInfoNetApi(mCallback).getUserAuthInfo(getToken());
    }

    /**
     * 填充数据
     */
    private void showAuthInfo(UserAuthInfo authInfo, int code) {
        // Code 2 marks cached data, which is applied only when its user id equals the logged-in
        // user's id, so one account never sees another's cached form; code 1 applies server data
        // with no such check.
        if (2 == code) {
            //当前账号与缓存的用户id一致
            if (TextUtils.equals(AppPreferences.getUserId(this), authInfo.getUserId())) {
                // textOrEmpty keeps setSelection in range: a null name becomes "" and the cursor
                // goes to position 0.
                nameEdit.setText(textOrEmpty(authInfo.getUserName()));
                nameEdit.setSelection(textOrEmpty(authInfo.getUserName()).length());
                numberEdit.setText(textOrEmpty(authInfo.getIdentityNumber()));

                // Cached pictures are local compressed files that were never uploaded, so each
                // non-null one is copied into authInfo and its slot is queued in picIndexes for
                // the next upload.
                String[] strings = new String[]{authInfo.getIdentityPic(), authInfo.getIdentityPic2(), authInfo.getUserPic()};
                if (strings.length > 0) {
                    if (this.authInfo == null) {
                        this.authInfo = new UserAuthInfo();
                    }
                    if (picIndexes == null) {
                        picIndexes = new ArrayList<>();
                    }
                    // Only non-null paths are queued; for example, a cache holding only the front
                    // and shoulder paths queues slots 0 and 2.
                    if (strings[0] != null) {
                        this.authInfo.setIdentityPic(strings[0]);
                        picIndexes.add(0);
                    }
                    if (strings[1] != null) {
                        this.authInfo.setIdentityPic2(strings[1]);
                        picIndexes.add(1);
                    }
                    if (strings[2] != null) {
                        this.authInfo.setUserPic(strings[2]);
                        picIndexes.add(2);
                    }
                }

                // A slot with a path shows its image and hides its prompt label; an empty slot
                // shows the label again.
                for (int i = 0; i < picViews.length; i++) {
                    if (!TextUtils.isEmpty(strings[i])) {
                        picViews[i].setVisibility(View.VISIBLE);
                        picLabels[i].setVisibility(View.GONE);
                        // Cached paths are file-system paths, so they are decoded directly; server
                        // paths go through ImageLoader.
                        if (fromCache) {
                            File file = new File(strings[i]);
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            picViews[i].setImageBitmap(bitmap);
                        } else {
                            ImageLoader.displayImage(strings[i], picViews[i]);
                        }
                    } else {
                        picViews[i].setVisibility(View.GONE);
                        picLabels[i].setVisibility(View.VISIBLE);
                    }
                }
            }

        } else {
            nameEdit.setText(textOrEmpty(authInfo.getUserName()));
            nameEdit.setSelection(textOrEmpty(authInfo.getUserName()).length());
            numberEdit.setText(textOrEmpty(authInfo.getIdentityNumber()));

            // Server picture paths are kept in picPaths but not queued in picIndexes, so a submit
            // with no new picks sends these existing paths unchanged.
            picPaths = new String[]{authInfo.getIdentityPic(), authInfo.getIdentityPic2(), authInfo.getUserPic()};
            for (int i = 0; i < picViews.length; i += 1) {
                if (!TextUtils.isEmpty(picPaths[i])) {
                    picViews[i].setVisibility(View.VISIBLE);
                    picLabels[i].setVisibility(View.GONE);
                    // The same decode-or-load choice as in the cache branch, driven by fromCache.
                    if (fromCache) {
                        File file = new File(picPaths[i]);
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        picViews[i].setImageBitmap(bitmap);
                    } else {
                        ImageLoader.displayImage(picPaths[i], picViews[i]);
                    }
                } else {
                    picViews[i].setVisibility(View.GONE);
                    picLabels[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Turns null into "", so setText and length() can always be called on the result.
     */
    private String textOrEmpty(String val) {
        return TextUtils.isEmpty(val) ? "" : val;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may cause this activity to be recreated; the target Uri and the tapped
        // slot must survive so that onActivityResult can find the photo and the slot it belongs
        // to.
        outState.putParcelable("photoUri", photoUri);
        outState.putInt("currentPicIndex", currentPicIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the values saved above before onActivityResult reads them.
        photoUri = savedInstanceState.getParcelable("photoUri");
        currentPicIndex = savedInstanceState.getInt("currentPicIndex");
    }

    /**
     * 照片选取结果处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks change nothing; a successful result first reveals the slot's image view
        // in place of its label.
        if (Activity.RESULT_OK == resultCode) {
            // Without a tapped slot there is no file, label or view to use, so the result is
            // dropped.
            if (currentPicIndex == -1) return;

            picViews[currentPicIndex].setVisibility(View.VISIBLE);
            picLabels[currentPicIndex].setVisibility(View.GONE);

            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    // The camera wrote to photoUri; compression replaces it with a file Uri of the
                    // slot's compressed copy, or with null if compression failed.
                    photoUri = compressPhoto(photoUri, currentPicIndex);
                    try {
                        // If compression returned null, the exception from using it is caught here
                        // and the slot is not recorded in authInfo or picIndexes.
                        setPicPath(photoUri.toString(), photoUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_CODE_GALLERY:
                    // The gallery returns a content Uri in the intent data; a missing Uri leaves
                    // the slot unrecorded.
                    Uri pickedUri = data.getData();
                    if (pickedUri != null) {
                        Uri compressedUri = compressPhoto(pickedUri, currentPicIndex);
                        try {
                            setPicPath(compressedUri.toString(), compressedUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:

                    break;
            }

            //替换照片，显示在ImageView中
            File file = new File(picFilePaths[currentPicIndex]);
            // The view always shows the slot's compressed file, whichever source produced it.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            picViews[currentPicIndex].setImageBitmap(bitmap);
        }
    }

    /**
     * Queues the current slot once and stores the compressed file's path in the matching authInfo
     * field; the first parameter is not read.
     */
    private void setPicPath(String photoUri, Uri compressedUri) {
        if (picIndexes == null) {
            picIndexes = new ArrayList<>();
        }
        // contains() prevents duplicates, so picking a slot twice still uploads it only once.
        if (!picIndexes.contains(currentPicIndex)) {
            picIndexes.add(currentPicIndex);
        }
        if (authInfo == null) {
            authInfo = new UserAuthInfo();
        }
        // Slot 0 maps to identityPic, 1 to identityPic2 and 2 to userPic; the same mapping is used
        // by upload and caching.
        if (currentPicIndex == 0) {
            authInfo.setIdentityPic(ImageUtils.getPath(this, compressedUri));
        } else if (1 == currentPicIndex) {
            authInfo.setIdentityPic2(ImageUtils.getPath(this, compressedUri));
        } else if (2 == currentPicIndex) {
            authInfo.setUserPic(ImageUtils.getPath(this, compressedUri));
        }
    }

    /**
     * 压缩照片
     */
    private Uri compressPhoto(Uri uri, int i) {
        // Resolves the Uri to a file path, compresses it into the slot's fixed file and returns a
        // file Uri for that copy.
        String path = ImageUtils.getPath(context, uri);
        try {
            File file = new File(path);
            File dir = new File(compressDir);
            // The compress directory is created on first use, before anything is written into it.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Writing to a fixed per-slot path overwrites any earlier pick for this slot.
            String copyPath = picFilePaths[i];
            BitmapCompressUtils.getCompressBitmapLocal(path, copyPath);
            File copyFile = new File(copyPath);
            uri = Uri.fromFile(copyFile);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in resolving or compressing yields null, which the caller must handle.
            uri = null;
        }
        return uri;
    }

    /**
     * 调用用户授权接口
     */
    private void submitAuth(UserAuthInfo authInfo) {
        // Without a login token nothing is sent and no callback runs.
        String token = AppPreferences.getToken(this);
        if (TextUtils.isEmpty(token)) return;

        DataCallback callback = new DataCallback(null, this) {

            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int i) {

                // Marks verification as done locally and tells the user before leaving.
                AppPreferences.setIntValue(UserAuthActivity.this, "auth_state", 1);
                ToastUtils.toastShow(context, getString(StoreResources.ActivityIds.person_success));
                // In edit mode the screen just closes; otherwise the flow continues to the store
                // details screen.
                if (!editMode) {
                    startClass(StoreResources.ActivityIds.StoreDetailInfoActivity, null);
                }
                finish();
            }

            @Override
            public void onError(String msg, String code) {
                // The server's error message is appended to the failure text.
                toastError(getString(StoreResources.ActivityIds.person_fail) + msg);
                super.onError(msg, code);
            }
        };

        // The name and number are read from the fields at send time, not from authInfo; the three
        // picture fields must already hold server paths.
        ApiManager.getInstance().getIMyInfoNetApi(callback)
                .saveUserAuthData(nameEdit.getText().toString(), numberEdit.getText().toString()
                        , authInfo.getIdentityPic(), authInfo.getIdentityPic2(), authInfo.getUserPic(), token);

    }

    /**
     * 上传图片，获取图片位置
     */
    private void uploadPhotos(List<String> awatar) {
        //图片上传
        if (!checkLogin()) return;
        // The token goes as a form field; the files are keyed by their list position as "0", "1",
        // "2", and the LinkedHashMap keeps the upload order equal to the list order.
        HashMap<String, String> awatarMap = new HashMap<>();
        LinkedHashMap<String, String> localFilePaths = new LinkedHashMap<>();
        // The caller builds the list in slot order (front, back, shoulder), so the positions
        // follow slot order as well.
        for (String str : awatar) {
            localFilePaths.put(String.valueOf(awatar.indexOf(str)), str);
        }
        awatarMap.put("token", AppPreferences.getToken(UserAuthActivity.this));
        ImageUploadCallback callback = new ImageUploadCallback(UserAuthActivity.this) {
            @Override
            public void onSuccess(ArrayList<String> picPaths, int order) {
                ArrayList<String> strings = new ArrayList<>();
                // Results are applied only if the server returned exactly one path per file sent;
                // any other count leaves authInfo unchanged and nothing is submitted.
                if (StringUtils2.ListNotNull(picPaths) && picPaths.size() == awatar.size()) {
                    for (String resultPath : picPaths) {
                        strings.add(resultPath);
                    }
                    // With one result, only one slot was queued, so whichever slot picIndexes
                    // holds gets that path; for example, picIndexes [2] sets userPic.
                    if (strings.size() == 1) {
                        if (picIndexes.contains(0)) {
                            authInfo.setIdentityPic(strings.get(0));
                        }
                        if (picIndexes.contains(1)) {
                            authInfo.setIdentityPic2(strings.get(0));
                        }
                        if (picIndexes.contains(2)) {
                            authInfo.setUserPic(strings.get(0));
                        }
                    } else if (strings.size() == 2) {
                        // Two results come back in slot order, so the lower slot gets the first
                        // path; for example, queued slots 0 and 2 set identityPic to result 0 and
                        // userPic to result 1, whatever order they were picked in.
                        if (picIndexes.contains(0) && picIndexes.contains(1)) {
                            authInfo.setIdentityPic(strings.get(0));
                            authInfo.setIdentityPic2(strings.get(1));
                        } else if (picIndexes.contains(0) && picIndexes.contains(2)) {
                            authInfo.setIdentityPic(strings.get(0));
                            authInfo.setUserPic(strings.get(1));
                        } else if (picIndexes.contains(1) && picIndexes.contains(2)) {
                            authInfo.setIdentityPic2(strings.get(0));
                            authInfo.setUserPic(strings.get(1));
                        }
                    } else if (strings.size() == 3) {
                        // With three results, all slots were queued, in slot order.
                        authInfo.setIdentityPic(strings.get(0));
                        authInfo.setIdentityPic2(strings.get(1));
                        authInfo.setUserPic(strings.get(2));
                    }
                    //上传完图片，将认证信息保存
                    picIndexes.clear();
                    // Clearing the queue first means a repeated submit sends the server paths
                    // without uploading again.
                    submitAuth(authInfo);
                }
            }
        };
        // The upload runs asynchronously; submission happens only inside the success callback
        // above.
        ApiManager.getInstance().getISystemNetApi(callback).upLoadFile(awatarMap, localFilePaths);
    }

    /**
     * Saves the typed name and number plus the local compressed file paths of the slots a picture
     * was chosen for under "userAuth".
     * A later visit can restore the form when the server returns nothing or fails.
     */
    private void saveAuthCache() {
        // Always builds a fresh record from the current fields, so earlier cached values that are
        // no longer selected are dropped.
        cachedAuthInfo = new UserAuthInfo();
        String userId = AppPreferences.getUserId(UserAuthActivity.this);
        // The user id is stored so that showAuthInfo restores this cache only for the same
        // account.
        if (!TextUtils.isEmpty(userId)) {
            cachedAuthInfo.setUserId(userId);
        }
        cachedAuthInfo.setUserName(nameEdit.getText().toString());
        cachedAuthInfo.setIdentityNumber(numberEdit.getText().toString());
        // The fixed compressed-file paths are cached, not the picked Uris, so a later visit
        // decodes the same files directly.
        if (picIndexes != null && picIndexes.contains(2)) {
            cachedAuthInfo.setUserPic(picFilePaths[2]);
        }
        if (picIndexes != null && picIndexes.contains(0)) {
            cachedAuthInfo.setIdentityPic(picFilePaths[0]);
        }
        if (picIndexes != null && picIndexes.contains(1)) {
            cachedAuthInfo.setIdentityPic2(picFilePaths[1]);
        }
        // Overwrites the single "userAuth" entry; loadAuthInfo reads it on the next visit.
        AppPreferences.setStringValue(UserAuthActivity.this, "userAuth", JsonUtils.toJson(cachedAuthInfo));
    }

    /**
     * Button 0 opens the camera and button 1 the gallery; both report to onActivityResult, which
     * uses the slot set when the layout was tapped.
     */
    ActionSheet.ActionSheetListener photoDialogListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

        }

        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            // Other indexes and dismissal do nothing.
            switch (index) {
                case 0:
                    Intent intent;
                    try {
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes into a new timestamped file in the cache dir, exposed
                        // through the app's FileProvider; photoUri is kept so the result can be
                        // found after the camera returns.
                        photoUri = FileProvider.getUriForFile(getContext(),
                                getPackageName() + ".fileprovider",
                                new File(getCacheDir(), System.currentTimeMillis() + ".jpg"));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        // Requests landscape capture through an extra that the camera app may
                        // ignore.
                        intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);

                    } catch (ActivityNotFoundException e) {
                        // With no camera app installed, nothing opens and no result will arrive.
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // Any image type can be picked from a chooser; the result comes back as a
                    // content Uri in the intent data.
                    Intent intentFromGallery = new Intent();
                    intentFromGallery.setType("image/*"); // 设置文件类型
                    intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
                    Intent wrapperIntent = Intent.createChooser(intentFromGallery, "选择图片");
                    startActivityForResult(wrapperIntent, REQUEST_CODE_GALLERY);
                    break;
            }
        }
    };

    /**
     * 验证输入栏输入的信息
     */
    private boolean validateInput() {
        // Checks run in a fixed order and only the first failure is reported as a toast; true is
        // returned only if every check passes.
        boolean vaild = false;
        // The name must be non-blank after trimming and at most 20 characters counted untrimmed.
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            ToastUtils.toastShow(context, getString(StoreResources.ActivityIds.id_name));
        } else if (nameEdit.getText().toString().length() > 20) {
            ToastUtils.toastShow(context, getString(StoreResources.ActivityIds.error_name));
        } else if (TextUtils.isEmpty(numberEdit.getText().toString().trim())) {
            ToastUtils.toastShow(context, getString(StoreResources.ActivityIds.input_id));
        } else if (!(numberEdit.getText().toString().trim().length() == 15 || numberEdit.getText().toString().trim().length() == 18)) {
            ToastUtils.toastShow(context, getString(StoreResources.ActivityIds.error_shenfenzheng));
        } else {
            // The number is checked trimmed and must have 15 or 18 characters, so "
            // 12345678901234567 " (17 trimmed) fails. Each photo view must then be visible and
            // hold a drawable, checked front, back, then shoulder.
            if (personImgView.getDrawable() == null || personImgView.getVisibility() == View.GONE) {
                ToastUtils.toastShow(context, getString(StoreResources.ActivityIds.person_my_detail));
            } else {
                if (personImg1View.getDrawable() == null || personImg1View.getVisibility() == View.GONE) {
                    ToastUtils.toastShow(context, getString(StoreResources.ActivityIds.person_my_country));
                } else {
                    if (personImg2View.getDrawable() == null || personImg2View.getVisibility() == View.GONE) {
                        ToastUtils.toastShow(context, getString(StoreResources.ActivityIds.person_shoulder));
                    } else {
                        vaild = true;
                    }
                }
            }
        }
        return vaild;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; each id registered in bindClickListeners has one
        // branch.
        int i = v.getId();
        if (i == StoreResources.IdRes2.open_store_back) {
            finish();
        } else if (i == StoreResources.IdRes2.open_store_next) {
            // An approved user cannot change the data here, so Next just moves on without
            // validating or uploading.
            if (isApproved) {
                startClass(StoreResources.ActivityIds.StoreDetailInfoActivity, null);//下一步 显示开店信息
            } else {
                if (validateInput()) { //点击下一步，第一个显示认证信息的界面
                    showDialog();
                    // No queued local pictures means authInfo already holds server paths, so it is
                    // submitted directly.
                    if (this.picIndexes == null || this.picIndexes.size() <= 0) {
                        submitAuth(authInfo);
                    } else {
                        // Only queued slots with a path in authInfo are collected, in slot order,
                        // which the upload callback relies on.
                        List<String> authPaths = new ArrayList<>();
                        if (authInfo != null && authInfo.getIdentityPic() != null && picIndexes.contains(0)) {
                            authPaths.add(authInfo.getIdentityPic());
                        }

                        if (authInfo != null && authInfo.getIdentityPic2() != null && picIndexes.contains(1)) {
                            authPaths.add(authInfo.getIdentityPic2());
                        }

                        if (authInfo != null && authInfo.getUserPic() != null && picIndexes.contains(2)) {
                            authPaths.add(authInfo.getUserPic());
                        }
                        // If no path was collected, neither upload nor submit runs.
                        if (authPaths.size() > 0) {
                            uploadPhotos(authPaths);
                        }
                    }
                }
            }
        } else if (i == StoreResources.IdRes2.demoImg) {
            ShowBigImage.show(context, v, "drawable://" + StoreResources.DrawableRes2.zhenmian);//身份证正面
        } else if (i == StoreResources.IdRes2.demoImg1) {
            ShowBigImage.show(context, v, "drawable://" + StoreResources.DrawableRes2.fanmian);//身份证反面
        } else if (i == StoreResources.IdRes2.demoImg2) {
            ShowBigImage.show(context, v, "drawable://" + StoreResources.DrawableRes2.lujian);//肩头照
        } else if (i == StoreResources.IdRes2.PersonImgLayout) {
            // The slot index is recorded even when picking is disabled, so it always names the
            // last tapped slot.
            if (photoEnabled) {
                DialogHelper.showPhotoDialog(UserAuthActivity.this, photoDialogListener);
            }
            currentPicIndex = 0;
        } else if (i == StoreResources.IdRes2.PersonImgLayout1) {
            if (photoEnabled) {
                DialogHelper.showPhotoDialog(UserAuthActivity.this, photoDialogListener);
            }
            currentPicIndex = 1;
        } else if (i == StoreResources.IdRes2.PersonImgLayout2) {
            if (photoEnabled) {
                DialogHelper.showPhotoDialog(UserAuthActivity.this, photoDialogListener);
            }
            currentPicIndex = 2;
        }else if(i== StoreResources.IdRes2.wait_next){
            // Skipping saves the form to the cache without uploading or submitting, so it can be
            // restored later, then moves to store details.
            saveAuthCache();
            startClass(StoreResources.ActivityIds.StoreDetailInfoActivity, null);//下一步 显示开店信息
        }
    }
}

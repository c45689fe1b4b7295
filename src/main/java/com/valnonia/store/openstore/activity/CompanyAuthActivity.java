/*
 * Collects a company's authentication form: company name, legal person name, ID number and three
 * pictures. It prefills the form from the server, or else from a per-user JSON cache in
 * preferences, and submits it. Pictures come from the camera or gallery through an action sheet;
 * onActivityResult compresses each into a fixed per-slot file, marks the slot in selectedIndexes
 * and puts its local path in authInfo. On submit the marked files are uploaded, the returned paths
 * replace the local ones in authInfo, and saveCompAuthData sends everything. currentIndex, shared
 * by clicks, results and compression, names the slot being filled.
 */
package com.valnonia.store.openstore.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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
import com.valnonia.core.bean.openstore.CompAuthInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

//商家信息
public class CompanyAuthActivity extends ValnoNiaActivity implements View.OnClickListener {

    private ImageView backBtn, demoImg, demoImg1, demoImg2;
    private LinearLayout authFailLayout;
    private TextView authFailText;
    private Button nextBtn;
    private EditText companyNameEt, bossNameEt, bossNumEt;
    /**
     * Slot-indexed views: indexes 0 and 1 hold the two identity pictures and index 2 the license
     * picture, matching photoPaths and the authInfo setters used throughout.
     */
    private ImageView[] photoViews;
    private TextView[] placeholderTexts;

    private LinearLayout compImgLayout, compImg1Layout, compImg2Layout;
    private TextView bossImgText, bossImg1Text, bossImg2Text;
    private ImageView companyImgView, companyImg1View, companyImg2View;

    private TextView waitNextText;
    private LinearLayout dotLayout;
    /**
     * Raw iShowDot URL parameter; "0" or "1" makes the form read-only, any other non-null value
     * makes it editable, and null leaves the layout defaults.
     */
    private String showDot;
    private Uri photoUri;
    private Context context;

    /**
     * Set only when the form is filled from the preferences cache, so fillInfo decodes local files
     * directly instead of loading them through ImageLoader.
     */
    private boolean fromCache = false;

    /**
     * cacheInfo is what collectInfo writes to preferences or what was read back from there;
     * authInfo is what gets submitted, set by the server response or created on the first picture
     * picked.
     */
    private CompAuthInfo cacheInfo, authInfo;
    /**
     * Read in setListeners right after loadAuthInfo issues its request; the callback uses it only
     * when the server returns no data.
     */
    private String cachedJson;
    private final int REQUEST_CAMERA = 1001, REQUEST_GALLERY = 1002;
    private final String compressDir = ValnoniaApplication.getInstance().getFilesDir() + "/valnonia/Compress";
    /**
     * One fixed compressed file per slot, so each new picture overwrites that slot's file; slot 1
     * always writes comp2.jpg under compressDir.
     */
    private final String photoPath1 = compressDir + "/comp1.jpg",
            photoPath2 = compressDir + "/comp2.jpg",
            photoPath3 = compressDir + "/comp3.jpg";
    /**
     * Slot 0, 1 or 2 that the next camera or gallery result belongs to; set by the three
     * picture-layout clicks and kept across recreation.
     */
    private int currentIndex = 0;
    private String[] photoPaths = {photoPath1, photoPath2, photoPath3};
    /**
     * Slots holding a local picture that still needs uploading; onClick uploads only these, and a
     * complete upload clears the list.
     */
    private List<Integer> selectedIndexes;//记录已经设置图片的下标

    /**
     * From the edit_flag URL parameter; in edit mode the button reads as save, the dots and
     * wait_next text are hidden, and a successful save does not open StoreDetailInfoActivity.
     */
    private boolean editFlag = false;
    /**
     * False in read-only mode, where tapping a picture slot opens no photo dialog.
     */
    private boolean editable = true;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.nv_store_company_layout;
    }

    @Override
    public void afterViews() {
        context = this;
        initViews();
        setListeners();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == StoreResources.IdRes2.open_store_back) {
            finish();
        } else if (id == StoreResources.IdRes2.open_store_next) {
            if (validateInput()) {
                collectInfo();
                showDialog();
                // Paths are gathered in slot order 0, 1, 2, which uploadImages relies on to map
                // returned paths back; with slots 0 and 2 picked the list is [identity, license].
                // If every marked slot's path is null, nothing is uploaded or submitted.
                if (selectedIndexes != null && selectedIndexes.size() > 0) {
                    List<String> imgSrcs = new ArrayList<>();
                    if (authInfo.getIdentityPic() != null && selectedIndexes.contains(0)) imgSrcs.add(authInfo.getIdentityPic());
                    if (authInfo.getIdentityPic2() != null && selectedIndexes.contains(1)) imgSrcs.add(authInfo.getIdentityPic2());
                    if (authInfo.getLicensePic() != null && selectedIndexes.contains(2)) imgSrcs.add(authInfo.getLicensePic());
                    if (imgSrcs.size() > 0) uploadImages(imgSrcs);
                }else{
                    submitAuth(authInfo);
                }
            }
        } else if (id == StoreResources.IdRes2.demoImg) {
            ShowBigImage.show(context, view, "drawable://" + StoreResources.DrawableRes2.zhenmian);
        } else if (id == StoreResources.IdRes2.demoImg1) {
            ShowBigImage.show(context, view, "drawable://" + StoreResources.DrawableRes2.fanmian);
        } else if (id == StoreResources.IdRes2.demoImg2) {
            ShowBigImage.show(context, view, "drawable://" + StoreResources.DrawableRes2.yingyezhizhao);
        } else if (id == StoreResources.IdRes2.CompImgLayout) {
            // The index is set after the dialog is requested; it is read only later, in
            // onActivityResult, when the picture arrives. In read-only mode the index still
            // changes but no dialog opens.
            if(editable)DialogHelper.showPhotoDialog(this, photoDialogListener);
            currentIndex = 0;
        } else if (id == StoreResources.IdRes2.CompImg1Layout) {
            if(editable)DialogHelper.showPhotoDialog(this, photoDialogListener);
            currentIndex = 1;
        } else if (id == StoreResources.IdRes2.CompImg2Layout) {
            if(editable)DialogHelper.showPhotoDialog(this, photoDialogListener);
            currentIndex = 2;
        } else if (id == StoreResources.IdRes2.wait_next) {
            // Caches the form without validating or submitting and moves on to
            // StoreDetailInfoActivity.
            collectInfo();
            startClass(StoreResources.ActivityIds.StoreDetailInfoActivity, null);
        }
    }

    /**
     * Runs only when checkLogin passes, and sends each file keyed by its position in srcs ("0",
     * "1", …) together with the token. On success the returned paths, in the same order, are
     * written into authInfo according to which slots selectedIndexes holds, and the form is then
     * submitted.
     */
    private void uploadImages(List<String> srcs){
        if (checkLogin()) {
            HashMap<String, String>params = new HashMap<>();
            LinkedHashMap<String, String>files = new LinkedHashMap<>();
            for(String filePath : srcs){
                int index = srcs.indexOf(filePath);
                files.put(String.valueOf(index), filePath);
            }
            params.put("token", AppPreferences.getToken(this));
            ApiManager.getInstance().getISystemNetApi(new ImageUploadCallback(this) {
                @Override
                public void onSuccess(ArrayList<String> paths, int flag) {
                    ArrayList<String> picPaths = new ArrayList<>();
                    // A missing result, or a count that differs from srcs, leaves authInfo and
                    // selectedIndexes unchanged.
                    if(StringUtils2.ListNotNull(paths) && paths.size() == srcs.size()){
                        for(String path : paths){
                            picPaths.add(path);
                        }
                        // With one path, every slot listed in selectedIndexes receives it; when
                        // one slot was picked, that is just that slot.
                        if(picPaths.size() == 1){
                            if(selectedIndexes.contains(0)) authInfo.setIdentityPic(picPaths.get(0));
                            if(selectedIndexes.contains(1)) authInfo.setIdentityPic2(picPaths.get(0));
                            if(selectedIndexes.contains(2)) authInfo.setLicensePic(picPaths.get(0));
                        }else if(picPaths.size() == 2){
                            if(selectedIndexes.contains(0) && selectedIndexes.contains(1)){
                                authInfo.setIdentityPic(picPaths.get(0));
                                authInfo.setIdentityPic2(picPaths.get(1));
                            }else if(selectedIndexes.contains(0) && selectedIndexes.contains(2)){
                                authInfo.setIdentityPic(picPaths.get(0));
                                authInfo.setLicensePic(picPaths.get(1));
                            }else if(selectedIndexes.contains(1) && selectedIndexes.contains(2)){
                                authInfo.setIdentityPic2(picPaths.get(0));
                                authInfo.setLicensePic(picPaths.get(1));
                            }
                        }else if(picPaths.size() == 3){
                            authInfo.setIdentityPic(picPaths.get(0));
                            authInfo.setIdentityPic2(picPaths.get(1));
                            authInfo.setLicensePic(picPaths.get(2));
                        }
                        // Submission only happens when the upload returned one URL per uploaded
                        // picture; any other result leaves the form unsent.
                        selectedIndexes.clear();
                        submitAuth(authInfo);
                    }
                }
            }).upLoadFile(params, files);
        }
    }

    //弹出拍照/相册选择框
    ActionSheet.ActionSheetListener photoDialogListener = new ActionSheet.ActionSheetListener() {
        // Index 0 starts the camera writing to a new cache file behind photoUri, and index 1 opens
        // a gallery chooser; the request code tells onActivityResult which case to handle. A
        // missing camera app is only logged, and the slot stays unchanged.
        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            Intent intent;
            switch (index) {
                case 0:
                    try {
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The capture target is a file in the app's cache, not one of photoPaths;
                        // onActivityResult later compresses it into the slot file.
                        photoUri = FileProvider.getUriForFile(getContext(), getPackageName() + ".fileprovider", new File(getCacheDir(), System.currentTimeMillis() + ".jpg"));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        intent.putExtra("android.intent.extra.screenOrientation",0);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    //相册
                    intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent = intent.createChooser(intent, "选择图片");
                    startActivityForResult(intent, REQUEST_GALLERY);
                    break;
            }
        }

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

        }
    };

    /**
     * photoUri and currentIndex are saved because onActivityResult needs both to handle the
     * returned picture, which can arrive after the activity has been recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putInt("currentIndex", currentIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoUri = savedInstanceState.getParcelable("photoUri");
        currentIndex = savedInstanceState.getInt("currentIndex");
    }

    /**
     * A result other than RESULT_OK leaves the slot unchanged. On RESULT_OK the slot's image view
     * is shown, the picture is compressed into the slot's fixed file and recorded, and that file
     * is decoded for display. A gallery result without a URI still shows the view, with whatever
     * the slot's file already holds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            photoViews[currentIndex].setVisibility(View.VISIBLE);
            placeholderTexts[currentIndex].setVisibility(View.GONE);
            switch (requestCode) {
                case REQUEST_CAMERA:
                    //拍照
                    photoUri = compressImage(photoUri, currentIndex);
                    saveImageUri(photoUri.toString(), photoUri);
                    break;
                case REQUEST_GALLERY:
                    //系统相册
                    Uri uri = data.getData();
                    if (uri != null) {
                        uri = compressImage(uri, currentIndex);
                        saveImageUri(uri.toString(), uri);
                    }
                    break;
            }
            // Decoding photoPaths rather than the returned URI gives the same image, because
            // compressImage returns a URI of that same file.
            Bitmap bitmap = BitmapFactory.decodeFile(new File(photoPaths[currentIndex]).getAbsolutePath());
            photoViews[currentIndex].setImageBitmap(bitmap);
        }
    }

    /**
     * Resolves the source URI to a file path and creates compressDir if it is missing. It writes a
     * compressed copy to the slot's fixed path and returns a file URI for it; the parameter
     * shadows the field.
     */
    private Uri compressImage(Uri uri, int currentIndex) {
        String filePath = ImageUtils.getPath(context, uri);
        File file = new File(compressDir);
        if (!file.exists()) file.mkdirs();

        String compressPath = photoPaths[currentIndex];
        BitmapCompressUtils.getCompressBitmapLocal(filePath, compressPath);
        return Uri.fromFile(new File(compressPath));
    }

    /**
     * Marks the current slot as holding a new local picture, listing each slot once, and stores
     * its resolved file path in authInfo, creating authInfo if the server gave none yet.
     */
    private void saveImageUri(String s, Uri uri) {
        if (selectedIndexes == null) selectedIndexes = new ArrayList<>();
        if (!selectedIndexes.contains(currentIndex)) selectedIndexes.add(currentIndex);
        if (authInfo == null) authInfo = new CompAuthInfo();
        if (currentIndex == 0) {
            authInfo.setIdentityPic(ImageUtils.getPath(this, uri));
        } else if (1 == currentIndex) {
            authInfo.setIdentityPic2(ImageUtils.getPath(this, uri));
        } else if (2 == currentIndex) {
            authInfo.setLicensePic(ImageUtils.getPath(this, uri));
        }
    }

    private void initViews() {
        // URL parameters are read before the views are bound; the slot arrays built below tie
        // indexes to views, and the iShowDot check runs last so it can disable the fields.
        HashMap<String, String>params = getUrlParam();
        if(params.containsKey("edit_flag")){
            // Only the exact string "true" turns on edit mode; any other value leaves it off.
            editFlag = params.get("edit_flag").equals("true") ? true : false;
        }
        if(params.containsKey("iShowDot")){
            showDot = params.get("iShowDot");
        }
        backBtn = (ImageView) findViewById(StoreResources.IdRes2.open_store_back);
        authFailLayout = (LinearLayout) findViewById(StoreResources.IdRes2.authFailLayout);
        authFailText = (TextView) findViewById(StoreResources.IdRes2.authFailRes);
        companyNameEt = (EditText) findViewById(StoreResources.IdRes2.companyNameEt);
        bossNameEt = (EditText) findViewById(StoreResources.IdRes2.BossNameEt);
        bossNumEt = (EditText) findViewById(StoreResources.IdRes2.BossNumEt);

        bossImgText = (TextView) findViewById(StoreResources.IdRes2.BossImgTv);
        bossImg1Text = (TextView) findViewById(StoreResources.IdRes2.BossImg1Tv);
        bossImg2Text = (TextView) findViewById(StoreResources.IdRes2.BossImg2Tv);

        dotLayout = (LinearLayout) findViewById(StoreResources.IdRes2.dot_layout);
        companyImgView = (ImageView) findViewById(StoreResources.IdRes2.CompanyImgIv);
        companyImg1View = (ImageView) findViewById(StoreResources.IdRes2.CompanyImg1Iv);
        companyImg2View = (ImageView) findViewById(StoreResources.IdRes2.CompanyImg2Iv);
        compImgLayout = (LinearLayout) findViewById(StoreResources.IdRes2.CompImgLayout);
        compImg1Layout = (LinearLayout) findViewById(StoreResources.IdRes2.CompImg1Layout);
        compImg2Layout = (LinearLayout) findViewById(StoreResources.IdRes2.CompImg2Layout);
        demoImg = (ImageView) findViewById(StoreResources.IdRes2.demoImg);
        demoImg1 = (ImageView) findViewById(StoreResources.IdRes2.demoImg1);
        demoImg2 = (ImageView) findViewById(StoreResources.IdRes2.demoImg2);
        nextBtn = (Button) findViewById(StoreResources.IdRes2.open_store_next);
        waitNextText = (TextView) findViewById(StoreResources.IdRes2.wait_next);

        placeholderTexts = new TextView[]{bossImgText, bossImg1Text, bossImg2Text};
        photoViews = new ImageView[]{companyImgView, companyImg1View, companyImg2View};

        if(editFlag){
            dotLayout.setVisibility(View.GONE);
            waitNextText.setVisibility(View.GONE);
            nextBtn.setText("保存");
        }else{
            dotLayout.setVisibility(View.VISIBLE);
            nextBtn.setText("下一步");
            waitNextText.setVisibility(View.VISIBLE);
        }

        // With no iShowDot parameter the fields keep their layout defaults and editable stays
        // true.
        if(showDot != null){
            if(showDot.equals("1") || showDot.equals("0")){
                nextBtn.setVisibility(View.GONE);
                companyNameEt.setEnabled(false);
                bossNameEt.setEnabled(false);
                bossNumEt.setEnabled(false);
                editable = false;
            }else{
                nextBtn.setVisibility(View.VISIBLE);
                companyNameEt.setEnabled(true);
                bossNameEt.setEnabled(true);
                bossNumEt.setEnabled(true);
                editable = true;
            }
        }
    }

    private void setListeners() {
        demoImg.setOnClickListener(this);
        demoImg1.setOnClickListener(this);
        demoImg2.setOnClickListener(this);
        waitNextText.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        compImgLayout.setOnClickListener(this);
        compImg1Layout.setOnClickListener(this);
        compImg2Layout.setOnClickListener(this);

        // loadAuthInfo's callback falls back to cachedJson, which is read on the next line, after
        // the request is issued.
        loadAuthInfo();
        cachedJson = AppPreferences.getStringValue(this, "CompAuth");
    }

    /**
     * Saves the current form to preferences under "CompAuth" for this user. The picture fields
     * hold the fixed compressed paths whose files exist, that is, of the slots a photo was taken
     * for.
     */
    private void collectInfo() {
        cacheInfo = new CompAuthInfo();
        String userId = AppPreferences.getUserId(this);
        cacheInfo.setUserId(userId);
        cacheInfo.setCompanyName(companyNameEt.getText().toString());
        cacheInfo.setIdentityNumber(bossNumEt.getText().toString());
        cacheInfo.setLegalPersonName(bossNameEt.getText().toString());
        if (!TextUtils.isEmpty(photoPaths[2]) && new File(photoPaths[2]).exists()) cacheInfo.setLicensePic(photoPaths[2]);
        if (!TextUtils.isEmpty(photoPaths[0]) && new File(photoPaths[0]).exists()) cacheInfo.setIdentityPic(photoPaths[0]);
        if (!TextUtils.isEmpty(photoPaths[1]) && new File(photoPaths[1]).exists()) cacheInfo.setIdentityPic2(photoPaths[1]);
        // fillInfo later ignores this cache if the stored userId differs from the logged-in
        // user's.
        AppPreferences.setStringValue(this, "CompAuth", JsonUtils.toJson(cacheInfo));
    }

    /**
     * origin 2 means the preferences cache: it is applied only when its userId matches the
     * logged-in user, and its non-null pictures are copied into authInfo and marked in
     * selectedIndexes so they get uploaded on submit. Any other origin means server data: fields
     * and pictures are shown and nothing is marked for upload.
     */
    private void fillInfo(CompAuthInfo cacheInfo, int origin) {
        if (2 == origin) {
            if (TextUtils.equals(AppPreferences.getUserId(this), cacheInfo.getUserId())) {
                companyNameEt.setText(nullToEmpty(cacheInfo.getCompanyName()));
                bossNameEt.setText(nullToEmpty(cacheInfo.getLegalPersonName()));
                // Places the cursor after the last character of the filled name.
                bossNameEt.setSelection(nullToEmpty(cacheInfo.getLegalPersonName()).length());
                bossNumEt.setText(nullToEmpty(cacheInfo.getIdentityNumber()));
            } else {
                return;
            }
            String[] imgPaths = new String[]{cacheInfo.getIdentityPic(), cacheInfo.getIdentityPic2(), cacheInfo.getLicensePic()};
            if (imgPaths.length > 0) {
                if (authInfo == null) authInfo = new CompAuthInfo();
                if (selectedIndexes == null) selectedIndexes = new ArrayList<>();
                if (imgPaths[0] != null) {
                    authInfo.setIdentityPic(imgPaths[0]);
                    selectedIndexes.add(0);
                }
                if (imgPaths[1] != null){
                    authInfo.setIdentityPic2(imgPaths[1]);
                    selectedIndexes.add(1);
                }
                if (imgPaths[2] != null){
                    authInfo.setLicensePic(imgPaths[2]);
                    selectedIndexes.add(2);
                }
            }

            for (int i = 0; i < photoViews.length; i++) {
                if (!TextUtils.isEmpty(imgPaths[i])) {
                    photoViews[i].setVisibility(View.VISIBLE);
                    placeholderTexts[i].setVisibility(View.GONE);
                    // Cached paths are local files and are decoded directly; server paths are
                    // handed to ImageLoader.
                    if (fromCache) {
                        Bitmap bitmap = BitmapFactory.decodeFile(new File(imgPaths[i]).getAbsolutePath());
                        photoViews[i].setImageBitmap(bitmap);
                    } else {
                        ImageLoader.displayImage(imgPaths[i], photoViews[i]);
                    }
                } else {
                    // A slot with no picture shows its placeholder text instead of the image view.
                    photoViews[i].setVisibility(View.GONE);
                    placeholderTexts[i].setVisibility(View.VISIBLE);
                }
            }
        } else {
            companyNameEt.setText(nullToEmpty(cacheInfo.getCompanyName()));
            bossNameEt.setText(nullToEmpty(cacheInfo.getLegalPersonName()));
            bossNameEt.setSelection(nullToEmpty(cacheInfo.getLegalPersonName()).length());
            bossNumEt.setText(nullToEmpty(cacheInfo.getIdentityNumber()));
            String[] imgPaths = new String[]{cacheInfo.getIdentityPic(), cacheInfo.getIdentityPic2(), cacheInfo.getLicensePic()};

            for (int i = 0; i < photoViews.length; i++) {
                if (!TextUtils.isEmpty(imgPaths[i])) {
                    photoViews[i].setVisibility(View.VISIBLE);
                    placeholderTexts[i].setVisibility(View.GONE);
                    if (fromCache) {
                        Bitmap bitmap = BitmapFactory.decodeFile(new File(imgPaths[i]).getAbsolutePath());
                        photoViews[i].setImageBitmap(bitmap);
                    } else {
                        ImageLoader.displayImage(imgPaths[i], photoViews[i]);
                    }
                } else {
                    photoViews[i].setVisibility(View.GONE);
                    placeholderTexts[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Maps both null and "" to "", so setText and setSelection never receive null.
     */
    private String nullToEmpty(String string) {
        if (TextUtils.isEmpty(string)) return "";
        return string;
    }

    //商家信息校验
    private boolean validateInput() {
        // Checks run in a fixed order and only the first failure is toasted: non-blank company
        // name of at most 32 characters, non-blank legal name of at most 20, and an ID number of
        // 15 or 18 characters after trimming. Length limits count the untrimmed text, so 30
        // letters plus 3 trailing spaces fail the 32 limit.
        boolean inputPass = false;
        if (TextUtils.isEmpty(companyNameEt.getText().toString().trim())) {
            toastInfo(getString(StoreResources.ActivityIds.please_fname));
        } else if (companyNameEt.getText().toString().length() > 32) {
            toastInfo(getString(StoreResources.ActivityIds.max_san_shi_er));
        } else if (TextUtils.isEmpty(bossNameEt.getText().toString().trim())) {
            toastInfo(getString(StoreResources.ActivityIds.please_name));
        } else if (bossNameEt.getText().toString().length() > 20) {
            toastInfo(getString(StoreResources.ActivityIds.max_twenty));
        } else if (TextUtils.isEmpty(bossNumEt.getText().toString().trim())) {
            toastInfo(getString(StoreResources.ActivityIds.please_shenfenzheng));
        }
        //身份证号码：15或18位
        else if (bossNumEt.getText().toString().trim().length() != 18 && bossNumEt.getText().toString().trim().length() != 15) {
            toastInfo(getString(StoreResources.ActivityIds.error_shenfenzheng));
        } else if (companyImgView.getDrawable() == null || companyImgView.getVisibility() == View.GONE) {
            toastInfo(getString(StoreResources.ActivityIds.person_detail));
        } else if (companyImg1View.getDrawable() == null || companyImg1View.getVisibility() == View.GONE) {
            toastInfo(getString(StoreResources.ActivityIds.person_country));
        } else if (companyImg2View.getDrawable() == null || companyImg2View.getVisibility() == View.GONE) {
            toastInfo(getString(StoreResources.ActivityIds.person_allow));
        } else {
            inputPass = true;
        }
        return inputPass;
    }

    private void submitAuth(CompAuthInfo compAuthInfo) {
        // Without a token nothing is sent and no callback runs.
        String token = AppPreferences.getToken(this);
        if(!TextUtils.isEmpty(token)) {
            DataCallback iCallBack = new DataCallback(null, this) {
                @Override
                public void onSuccess(IApiNetMode data, int type) {
                    // On success it stores auth_state 2, opens StoreDetailInfoActivity unless in
                    // edit mode, and closes this screen.
                    toastSuccess(getString(StoreResources.ActivityIds.save_success2));
                    AppPreferences.setIntValue(CompanyAuthActivity.this, "auth_state", 2);
                    if (!editFlag) {
                        startClass(StoreResources.ActivityIds.StoreDetailInfoActivity, null);
                    }
                    finish();
                }

                @Override
                public void onError(String errorMessage, String errorCode) {
                    // The server message is appended to the busy toast before the base callback
                    // handles the error.
                    toastError(getString(StoreResources.ActivityIds.toast_common_system_busy) + errorMessage);
                    super.onError(errorMessage, errorCode);
                }
            };
            // The text fields are read from the views at call time, and the picture paths come
            // from the given info, which holds uploaded paths after uploadImages.
            ApiManager.getInstance().getIMyInfoNetApi(iCallBack).saveCompAuthData(companyNameEt.getText().toString(), bossNameEt.getText().toString(),
                    bossNumEt.getText().toString(), compAuthInfo.getIdentityPic(), compAuthInfo.getIdentityPic2(), compAuthInfo.getLicensePic(), token);
        }
    }

    //加载认证信息，状态2表示认证未通过
    private void loadAuthInfo() {
        // Without a token neither the server data nor the cache is loaded, so the form stays
        // empty.
        String token = AppPreferences.getToken(this);
        if(!TextUtils.isEmpty(token)) {
            DataCallback<CompAuthInfo> iCallBack = new DataCallback<CompAuthInfo>(new CompAuthInfo(), this) {
                @Override
                public void onSuccess(CompAuthInfo data, int type) {
                    authInfo = data;
                    // A non-null response always wins over the cache; the cached JSON is parsed
                    // only when the server returns no data.
                    if (authInfo != null) {
                        if (authInfo.getAuthStatus() == 2) {
                            authFailLayout.setVisibility(View.VISIBLE);
                            authFailText.setText(authInfo.getAuthDescribe());
                        } else {
                            authFailLayout.setVisibility(View.GONE);
                        }
                        fillInfo(authInfo, 1);
                    } else if (!TextUtils.isEmpty(cachedJson)) {
                        cacheInfo = JsonUtils.fromJson(cachedJson, CompAuthInfo.class);
                        if (cacheInfo != null) {
                            fromCache = true;
                            fillInfo(cacheInfo, 2);
                        }
                    }
                }
            };
            ApiManager.getInstance().getIMyInfoNetApi(iCallBack).getCompAuthInfo(token);
        }
    }
}

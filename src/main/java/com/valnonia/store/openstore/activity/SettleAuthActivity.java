/*
 * Shows and submits a store's settlement (bank account) authentication, in personal or company
 * mode chosen by a URL parameter. On start it loads the saved settlement record to prefill the
 * form, and the registered user or company name and ID number, which are later compared with what
 * was typed. On submit a mismatch reveals the certificate upload section. After validation, a
 * newly picked photo is uploaded first and its returned URL goes to the save call; otherwise the
 * stored certificate URL or an empty string is sent. Photos come from the camera or gallery
 * through an action sheet and are compressed into one fixed file, whose path becomes the single
 * pending upload.
 */
package com.valnonia.store.openstore.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.component.dialog.ThreeLevelAddressPicker;
import com.valnonia.widget.ShowBigImage;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.base.ImageUploadCallback;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.openstore.CompAuthInfo;
import com.valnonia.core.bean.openstore.SettleAuthInfo;
import com.valnonia.core.bean.openstore.UserAuthInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as its own click listener; onClick dispatches on the clicked view's id.
 */
public class SettleAuthActivity extends ValnoNiaActivity implements View.OnClickListener {

    /**
     * Registered name and ID number, filled by loadUserAuthInfo or loadCompAuthInfo. They stay
     * null until that request succeeds, so a submit before then always counts as a mismatch.
     */
    private String userName;
    private String identityNumber;
    private TextView settleNameTv;
    private EditText settleNameEt;
    private TextView settleNumTv;
    private EditText settleNumEt;
    private LinearLayout settleUploadLayout;
    private TextView settleImgTv;
    private LinearLayout addressLayout;
    private TextView settleAddrTv;
    private EditText settleBankEt;
    private EditText settleBankChildEt;
    private EditText settleCardNumEt;
    private TextView settleCommit;
    private EditText settleEmailEt;
    private LinearLayout authFailLayout;
    private TextView authFailText;
    private ImageView settleImgIv;
    private Context context;
    /**
     * Recomputed on every submit click. It is sent to the server both as a boolean and as "1"/"0",
     * and it decides whether the stored certificate URL is reused.
     */
    private boolean infoMatches = true;
    private SettleAuthInfo settleAuthInfo;
    /**
     * Holds at most one local file path, because addPicPath replaces the entry on each new photo.
     * A non-empty list makes submit upload before saving.
     */
    private List<String> picPaths;
    /**
     * Both are taken from the loaded settlement record and passed unchanged to the save call.
     */
    private boolean hasBankCardId = false;
    /**
     * Camera output target. It is saved across instance state so that onActivityResult can still
     * find the photo if the activity was recreated while the camera was in front.
     */
    private Uri certUri;
    /**
     * Server URL of an earlier certificate image; an empty value from the server never overwrites
     * it.
     */
    private String authCertificatePic;
    private String bankCardId = "";
    /**
     * Set by fillSettleInfo or the address picker. The district is shown to the user but not
     * stored.
     */
    private String provinceName;
    private String cityName;
    private ThreeLevelAddressPicker addressPicker;
    /**
     * Only a person_flag of exactly "2" switches to company mode; any other value, or none, keeps
     * personal mode.
     */
    private boolean isPersonal = true;
    private ImageView mdiologImage;

    private View dividerSettle;
    /**
     * A value of "0" makes the page read-only. Any other value enables editing, and without the
     * parameter the layout defaults apply.
     */
    private String showDot;
    /**
     * Guards the photo and address pickers, which setEnabled on the text fields does not cover.
     */
    private boolean editable = true;

    @Override
    public int getViewId() {
        return R.layout.nv_selemt_layout;
    }

    @Override
    public void afterViews() {
        // initViews must run first, because it sets isPersonal, which setupListeners uses to
        // choose which profile to load.
        titleBar.init("结算认证", true);
        initViews();
        setupListeners();
    }

    private void initViews() {
        context = this;
        HashMap<String, String> urlParam = getUrlParam();
        if (urlParam.containsKey("person_flag")) {
            isPersonal = !urlParam.get("person_flag").equals("2");
        }
        if (urlParam.containsKey("iShowDot")) {
            showDot = urlParam.get("iShowDot");
        }
        authFailLayout = (LinearLayout) findViewById(R.id.authFailLayout);
        authFailText = (TextView) findViewById(R.id.authFailRes);
        settleNameTv = (TextView) findViewById(R.id.SettleNameTv);
        settleNumTv = (TextView) findViewById(R.id.SettleNumTv);
        settleNameEt = (EditText) findViewById(R.id.SettleNameEt);
        settleNumEt = (EditText) findViewById(R.id.SettleNumEt);
        settleUploadLayout = (LinearLayout) findViewById(R.id.SettleUploadLayout);
        dividerSettle = findViewById(R.id.divider_settle);
        settleImgTv = (TextView) findViewById(R.id.settleImgTv);
        settleImgIv = (ImageView) findViewById(R.id.settleImgIv);
        addressLayout = (LinearLayout) findViewById(R.id.addressLayout);
        settleAddrTv = (TextView) findViewById(R.id.settleAddr);
        settleBankEt = (EditText) findViewById(R.id.SettleBankEt);
        settleBankChildEt = (EditText) findViewById(R.id.SettleBankChildEt);
        settleCardNumEt = (EditText) findViewById(R.id.SettleCardNumEt);
        settleCommit = (TextView) findViewById(R.id.settleCommit);
        settleEmailEt = (EditText) findViewById(R.id.SettleEmail);
        mdiologImage = (ImageView) findViewById(R.id.mdiolog);
        // The same two fields hold the account holder's name and ID in personal mode, and the
        // company name and legal representative's ID in company mode.
        if (isPersonal) {
            settleNameTv.setText("开户人姓名");
            settleNameEt.setHint("请输入您的开户人姓名");
            settleNumEt.setHint("请输入您的开户人身份证号");
            settleNumTv.setText("开户人身份证号");
        } else {
            settleNameTv.setText("公司名称");
            settleNumTv.setText("法人身份证号");
            settleNameEt.setHint("请输入您的公司名称");
            settleNumEt.setHint("请输入法人身份证号");
        }
        if (showDot != null) {
            if (showDot.equals("0")) {
                settleCommit.setVisibility(View.GONE);
                settleNameEt.setEnabled(false);
                settleNumEt.setEnabled(false);
                settleBankEt.setEnabled(false);
                settleBankChildEt.setEnabled(false);
                settleCardNumEt.setEnabled(false);
                settleEmailEt.setEnabled(false);
                editable = false;
            } else {
                settleCommit.setVisibility(View.VISIBLE);
                settleNameEt.setEnabled(true);
                settleNumEt.setEnabled(true);
                settleBankEt.setEnabled(true);
                settleBankChildEt.setEnabled(true);
                settleCardNumEt.setEnabled(true);
                settleEmailEt.setEnabled(true);
                editable = true;
            }
        }
    }

    /**
     * Besides wiring clicks, this starts the settlement request and one profile request. Their
     * callbacks may return in either order.
     */
    private void setupListeners() {
        settleUploadLayout.setOnClickListener(this);
        settleCommit.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        mdiologImage.setOnClickListener(this);
        //请求结算信息
        loadSettleAuthInfo();
        //加载用户信息
        if (isPersonal) {
            // Either call fills userName and identityNumber, which the submit comparison relies
            // on.
            loadUserAuthInfo();
        } else {
            loadCompAuthInfo();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        if (i == R.id.mdiolog) {
            // Opens a bundled drawable full-size, addressed by a URI-style string built from its
            // resource id.
            ShowBigImage.show(context, v, "drawable://" + R.drawable.weituoshu);

        } else if (i == R.id.open_store_back) {
            finish();

        } else if (i == R.id.settleCommit) {
            // Trimmed input is compared with the registered values. When both are equal the
            // certificate section is hidden and infoMatches is true. Any difference hides nothing:
            // the upload section is shown and validateInput then demands an image.
            if (settleNameEt.getText().toString().trim().equals(userName)
                    && settleNumEt.getText().toString().trim().equals(identityNumber)) {
                settleUploadLayout.setVisibility(View.GONE);
                dividerSettle.setVisibility(View.GONE);
                infoMatches = true;
            } else {
                settleUploadLayout.setVisibility(View.VISIBLE);
                dividerSettle.setVisibility(View.VISIBLE);
                infoMatches = false;
            }
            if (validateInput()) {
                // A newly picked photo takes priority. It is uploaded, and the save happens inside
                // the upload callback with the returned URL.
                if (picPaths != null && picPaths.size() > 0) {
                    //传图
                    List<String> listPath = new ArrayList<>();
                    for (int n = 0; n < picPaths.size(); n++) {
                        listPath.add(picPaths.get(n));
                    }
                    uploadImages(listPath);
                } else {
                    //提交认证等待审核
                    if (authCertificatePic != null && !infoMatches) {
                        submitSettleAuth(authCertificatePic, hasBankCardId);
                    } else {
                        submitSettleAuth("", hasBankCardId);
                    }

                }
            }
        } else if (i == R.id.SettleUploadLayout) {
            // In read-only mode tapping the upload area does nothing.
            if (editable) {
                DialogHelper.showPhotoDialog(this, photoDialogListener);
            }

        } else if (i == R.id.addressLayout) {
            if (editable) {
                showAddressPicker();
            }
        }
    }

    /**
     * Uploads the given local files with the login token, then submits using the first URL
     * returned. Nothing happens when checkLogin returns false.
     */
    private void uploadImages(List<String> path) {

        if (checkLogin()) {

            HashMap<String, String> params = new HashMap<>();
            LinkedHashMap<String, String> images = new LinkedHashMap<>();

            for (String filePath : path) {
                // Keys are list positions as strings in insertion order; for example ["/a.jpg"]
                // becomes {"0": "/a.jpg"}.
                images.put(String.valueOf(path.indexOf(filePath)), filePath);
            }

            params.put("token", AppPreferences.getToken(this));

            ApiManager.getInstance().getISystemNetApi(new ImageUploadCallback(this) {
                @Override
                public void onSuccess(ArrayList<String> urls, int id) {
                    // This local list shadows the field, so the field keeps its entry after
                    // upload.
                    ArrayList<String> picPaths = new ArrayList<>();
                    // If the URL list fails the ListNotNull check, the callback shows no toast and
                    // does not save.
                    if (StringUtils2.ListNotNull(urls)) {
                        for (String url : urls) {
                            picPaths.add(url);
                        }

                        if (picPaths.size() == 0) {
                            toastInfo(getString(R.string.toast_common_system_busy));
                        } else {
                            submitSettleAuth(picPaths.get(0), hasBankCardId);
                        }
                    }
                }
            }).upLoadFile(params, images);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target URI for the case where the process is recreated during capture.
        outState.putParcelable("certUri", certUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        certUri = savedInstanceState.getParcelable("certUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the preview and pending path as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The preview is switched on before the request code is checked.
        settleImgIv.setVisibility(View.VISIBLE);
        settleImgTv.setVisibility(View.GONE);
        switch (requestCode) {
            case cameraRequestCode:
                // certUri is replaced by the file URI of the compressed copy. The pending path
                // therefore points at the fixed compressed file, not the raw camera file.
                certUri = compressPhoto(certUri);
                addPicPath(certUri.toString(), certUri);
                break;
            case galleryRequestCode:
                // The gallery returns a content URI, which is resolved and compressed the same way
                // as a camera photo.
                Uri uri = data.getData();
                if (uri != null) {
                    uri = compressPhoto(uri);
                    addPicPath(uri.toString(), uri);
                }
                break;
            default:
                break;
        }
        //显示到 imageView
        File file1 = new File(compressedFilePath);

        Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
        settleImgIv.setImageBitmap(bitmap);
    }

    /**
     * Sends every trimmed form field plus province, city, cover URL, bank card id and email.
     * Success shows a toast and closes the page. Without a token nothing is sent.
     */
    private void submitSettleAuth(String coverPath, boolean hasCardId) {
        String token = AppPreferences.getToken(this);
        if (!TextUtils.isEmpty(token)) {
            DataCallback<SettleAuthInfo> compAuthCallback = new DataCallback<SettleAuthInfo>(new SettleAuthInfo(), this) {
                @Override
                public void onSuccess(SettleAuthInfo settleAuthInfo, int id) {

                    toastSuccess(getString(R.string.save_msg_success));
                    finish();
                }

                @Override
                public void onError(String msg, String code) {
                    // The server's error message is appended to the busy message.
                    toastError(getString(R.string.toast_common_system_busy) + msg);
                    // After the toast, the base callback's own error handling still runs.
                    super.onError(msg, code);
                }
            };
            ApiManager.getInstance().getIMyInfoNetApi(compAuthCallback)
                    .saveSettleAuthInfo(hasCardId, infoMatches, token, settleNameEt.getText().toString().trim(),
                            settleCardNumEt.getText().toString().trim(), settleNumEt.getText().toString().trim(),
                            settleBankEt.getText().toString().trim(), settleBankChildEt.getText().toString().trim(),
                            provinceName, cityName, coverPath, infoMatches ? "1" : "0", bankCardId,
                            settleEmailEt.getText().toString().trim());
        }
    }

    private void loadSettleAuthInfo() {
        String token = AppPreferences.getToken(this);
        if (!TextUtils.isEmpty(token)) {
            DataCallback<SettleAuthInfo> compAuthCallback = new DataCallback<SettleAuthInfo>(new SettleAuthInfo(), this) {
                @Override
                public void onSuccess(SettleAuthInfo settleAuthInfo, int id) {
                    // The record is kept on the activity even when null.
                    SettleAuthActivity.this.settleAuthInfo = settleAuthInfo;
                    if (settleAuthInfo != null) {
                        if (!TextUtils.isEmpty(settleAuthInfo.getAuthCertificatePic())) {
                            authCertificatePic = settleAuthInfo.getAuthCertificatePic();
                        }

                        fillSettleInfo(settleAuthInfo);
                        // An empty bank card id means hasBankCardId is false and bankCardId keeps
                        // its default.
                        if (TextUtils.isEmpty(settleAuthInfo.getBankCardId())) {
                            hasBankCardId = false;
                        } else {
                            bankCardId = settleAuthInfo.getBankCardId();
                            hasBankCardId = true;
                        }

                    } else {
                        hasBankCardId = false;
                    }
                }
            };
            ApiManager.getInstance().getIMyInfoNetApi(compAuthCallback)
                    .getSettleAuthInfo(token);
        }
    }

    /**
     * Checks the fields from top to bottom and toasts only the first failure. It returns true only
     * when every check passes.
     */
    private boolean validateInput() {
        boolean valid = false;

        if (TextUtils.isEmpty(settleNameEt.getText().toString().trim())) {
            if (isPersonal) {
                toastInfo(getString(R.string.please_open_name));
            } else {
                toastInfo(getString(R.string.please_enterprise_name));
            }
        } else if (settleNameEt.getText().toString().length() > 20) {
            toastInfo(getString(R.string.too_long));
        } else if (TextUtils.isEmpty(settleNumEt.getText().toString().trim())) {
            toastInfo(getString(R.string.please_open_id));
        } else if (settleNumEt.getText().toString().trim() != null
                && (settleNumEt.getText().toString().trim().length() != 15 && settleNumEt.getText().toString().trim().length() != 18)) {
            toastInfo(getString(R.string.error_shenfenzheng));
        } else if (settleUploadLayout.getVisibility() == View.VISIBLE && settleImgIv.getDrawable() == null) {
            toastInfo(getString(R.string.no_same));
        } else if (TextUtils.isEmpty(settleAddrTv.getText().toString().trim())) {
            toastInfo(getString(R.string.please_open_region));
        } else if (TextUtils.isEmpty(settleBankEt.getText().toString().trim())) {
            toastInfo(getString(R.string.please_open_bank));
        } else if (TextUtils.isEmpty(settleBankChildEt.getText().toString().trim())) {
            toastInfo(getString(R.string.please_open_zhibank));
        } else if (TextUtils.isEmpty(settleCardNumEt.getText().toString().trim())) {
            toastInfo(getString(R.string.please_open_card));
        } else if (settleCardNumEt.getText().toString().length() < 15
                || settleCardNumEt.getText().toString().length() > 23) {
            toastInfo(getString(R.string.please_open_card));
        } else if (TextUtils.isEmpty(settleEmailEt.getText().toString().trim())) {
            toastInfo(getString(R.string.please_email));
        } else if (!StringUtils2.isEmail(settleEmailEt.getText().toString().trim())
                || settleEmailEt.getText().toString().trim().length() > 50) {
            toastInfo(getString(R.string.please_email_right));
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Keeps only the latest photo by clearing the list and then storing the filesystem path
     * resolved from the URI.
     */
    private void addPicPath(String url, Uri uri) {
        if (picPaths == null) {
            picPaths = new ArrayList<>();
        }
        if (picPaths.size() > 0) {
            picPaths.clear();
        }
        picPaths.add(ImageUtils.getPath(this, uri));
    }

    /**
     * Request codes used to tell camera results from gallery results in onActivityResult.
     */
    private final int cameraRequestCode = 1001;
    private final int galleryRequestCode = 1002;
    private final String compressDirPath = Environment.getExternalStorageDirectory() + "/valnonia/Compress";
    /**
     * Every compressed photo is written to this single file, overwriting the previous one.
     */
    private final String compressedFilePath = compressDirPath + "/settle1.jpg";

    /**
     * Resolves the source URI to a path and writes a compressed copy to the fixed file, then
     * returns that file's URI. The directory is created first so the write has a target.
     */
    private Uri compressPhoto(Uri uri) {
        String path = ImageUtils.getPath(context, uri);
        File dir = new File(compressDirPath);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        String tempPath = compressedFilePath;
        BitmapCompressUtils.getCompressBitmapLocal(path, tempPath);
        return Uri.fromFile(new File(tempPath));
    }

    private void fillSettleInfo(SettleAuthInfo settleAuthInfo) {
        settleNameEt.setText(nullToEmpty(settleAuthInfo.getAccountName()));
        // Moves the cursor to the end of the prefilled name.
        settleNameEt.setSelection(nullToEmpty(settleAuthInfo.getAccountName()).length());
        settleBankEt.setText(nullToEmpty(settleAuthInfo.getBank()));
        settleBankChildEt.setText(nullToEmpty(settleAuthInfo.getSubBranch()));
        settleCardNumEt.setText(nullToEmpty(settleAuthInfo.getAccountCardNumber()));
        settleNumEt.setText(nullToEmpty(settleAuthInfo.getIdCard()));
        // Province and city are joined with no separator; a missing part becomes an empty string.
        settleAddrTv.setText(nullToEmpty(settleAuthInfo.getProvinceName()) + nullToEmpty(settleAuthInfo.getCityName()));
        settleAddrTv.setTextColor(getResources().getColor(R.color.color_store_text1));
        settleEmailEt.setText(nullToEmpty(settleAuthInfo.getEmail()));
        // Only isHimSelf equal to 1 hides the certificate section. Any other value shows it, with
        // the stored image if one exists.
        if (settleAuthInfo.getIsHimSelf() == 1) {
            settleUploadLayout.setVisibility(View.GONE);
            dividerSettle.setVisibility(View.GONE);
        } else {
            settleUploadLayout.setVisibility(View.VISIBLE);
            dividerSettle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(nullToEmpty(settleAuthInfo.getAuthCertificatePic()))) {
                settleImgIv.setVisibility(View.VISIBLE);
                settleImgTv.setVisibility(View.GONE);
                ImageLoader.displayImage(settleAuthInfo.getAuthCertificatePic(), settleImgIv);
            } else {
                settleImgIv.setVisibility(View.GONE);
                settleImgTv.setVisibility(View.VISIBLE);
            }
        }
        // An authStatus of 2 shows the failure box with the server's reason text.
        if (settleAuthInfo.getAuthStatus() == 2) {
            authFailLayout.setVisibility(View.VISIBLE);
            authFailText.setText(nullToEmpty(settleAuthInfo.getAuthDescribe()));
        } else {
            authFailLayout.setVisibility(View.GONE);
        }
        // Stored so that saving without using the picker resends the loaded province and city.
        provinceName = settleAuthInfo.getProvinceName();
        cityName = settleAuthInfo.getCityName();
    }

    private String nullToEmpty(String str) {
        // Maps both null and "" to "", so the view setters never receive null.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    private void loadUserAuthInfo() {
        String token = AppPreferences.getToken(this);
        if (!TextUtils.isEmpty(token)) {
            DataCallback<UserAuthInfo> compAuthCallback = new DataCallback<UserAuthInfo>(new UserAuthInfo(), this) {
                @Override
                public void onSuccess(UserAuthInfo userAuthInfo, int id) {
                    // A null result leaves the earlier values, and therefore the submit
                    // comparison, unchanged.
                    if (userAuthInfo != null) {
                        userName = userAuthInfo.getUserName();
                        identityNumber = userAuthInfo.getIdentityNumber();
                    }
                }
            };
            ApiManager.getInstance().getIMyInfoNetApi(compAuthCallback)
                    .getUserAuthInfo(token);
        }
    }

    private void loadCompAuthInfo() {
        String token = AppPreferences.getToken(this);
        if (!TextUtils.isEmpty(token)) {
            DataCallback<CompAuthInfo> compAuthCallback = new DataCallback<CompAuthInfo>(new CompAuthInfo(), this) {
                @Override
                public void onSuccess(CompAuthInfo compAuthInfo, int id) {
                    // In company mode the company name stands where the personal name would be
                    // compared.
                    if (compAuthInfo != null) {
                        userName = compAuthInfo.getCompanyName();
                        identityNumber = compAuthInfo.getIdentityNumber();
                    }
                }
            };
            ApiManager.getInstance().getIMyInfoNetApi(compAuthCallback)
                    .getCompAuthInfo(token);
        }
    }

    ActionSheet.ActionSheetListener photoDialogListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            // Index 0 opens the camera and index 1 opens the gallery; any other index is ignored.
            switch (index) {
                case 0:
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera app writes the full photo to this FileProvider URI, whose
                        // authority is the package name plus ".fileprovider".
                        certUri = FileProvider.getUriForFile(getContext(), getPackageName() + ".fileprovider",
                                CacheStorage.TackPicFilePath());
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, certUri);
                        intent.putExtra("android.intent.extra.screenOrientation", 0);
                        startActivityForResult(intent, cameraRequestCode);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    Intent i = new Intent();
                    i.setType("image/*");
                    i.setAction(Intent.ACTION_GET_CONTENT);

                    // A chooser lets the user pick among the apps that can return an image.
                    Intent wrapperIntent = Intent.createChooser(i, "选择图片");
                    startActivityForResult(wrapperIntent, galleryRequestCode);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

        }
    };

    @Override
    protected void onDestroy() {
        // The picker is released on destroy and the reference is dropped before the base teardown.
        if (addressPicker != null) {
            addressPicker.release();
            addressPicker = null;
        }
        super.onDestroy();
    }

    private void fillAddressInfo(ThreeLevelAddressInfo address) {
        // A null selection is ignored. Province, city and area are shown, but only province and
        // city are stored for submit.
        if (address != null) {
            String addrStr = address.getProvinceName() + address.getCity() + address.getArea();
            settleAddrTv.setText(addrStr);
            settleAddrTv.setTextColor(getResources().getColor(R.color.color_store_text1));
            provinceName = address.getProvinceName();
            cityName = address.getCity();
        }
    }

    private void showAddressPicker() {
        ThreeLevelAddressPicker.OnAddressSelectedListener listener = new ThreeLevelAddressPicker.OnAddressSelectedListener() {
            @Override
            public void callback(ThreeLevelAddressInfo address) {
                fillAddressInfo(address);
            }
        };
        // A new picker is built on every tap and kept in the field so onDestroy can release it.
        addressPicker = new ThreeLevelAddressPicker(this, listener);
        addressPicker.chooseAddress();
    }
}

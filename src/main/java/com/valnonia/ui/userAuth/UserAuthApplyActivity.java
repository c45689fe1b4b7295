/*
 * Runs one certification application from start to submit. It loads the certification scope for
 * the id given in the URL, then lets the user pick an identity type, up to two privilege
 * categories, a three-level address and up to three photos. A tap on the apply button runs
 * uploadImagesAndApply, then the upload callback, then submitCertification and then
 * applyCertification; the response comes back through handleMessage, which opens the result
 * screen. Each dialog edits cloned temp lists, which are copied back into identityList or
 * scopeList only when the user taps confirm. imageIndex is shared state that each photo or delete
 * click sets first, so that onActivityResult and updateImageViews act on the right slot.
 */
package com.valnonia.ui.userAuth;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.address.AddressPicker;
import com.valnonia.widget.BottomDialog;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.userAuth.CertificationIdentityEntity;
import com.valnonia.core.bean.userAuth.CertificationResultEntity;
import com.valnonia.core.bean.userAuth.CertificationScopeDataEntity;
import com.valnonia.core.bean.userAuth.CertificationScopeEntity;
import com.valnonia.core.api.Constants;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.BusinessRequestEnum;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.StringUtils2;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户认证申请
 */
public class UserAuthApplyActivity extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Read from the URL parameters in initData. When it is absent it stays null and is not
     * forwarded to the result screen.
     */
    private BusinessRequestEnum businessRequest = null;
    /**
     * Taken from the "ci_ti" URL parameter. It is sent with the scope query and again, as a
     * string, with the apply request.
     */
    private Long certificationId;    //认证类型id

    /**
     * Holds the five fixed entries from initData. After a confirm at most one entry is selected,
     * because onItemClick clears the others whenever it selects one.
     */
    private List<CertificationIdentityEntity> identityList;    //营业执照的类型
    /**
     * Server-supplied categories. When this is null or empty the category row is hidden and no
     * category is required.
     */
    private List<CertificationScopeEntity> scopeList;          //认证范围数据集合
    /**
     * Clones of scopeList made each time the category dialog opens. onItemClick edits only these,
     * so closing the dialog without confirming leaves scopeList unchanged.
     */
    private List<CertificationScopeEntity> tempScopeList;
    /**
     * Clones of identityList edited by the identity dialog. They are copied back only on confirm.
     */
    private List<CertificationIdentityEntity> tempIdentityList;
    /**
     * Recreated on every showScopeDialog call, so it is null until the dialog first opens.
     * handleMessage refreshes it only if it already exists.
     */
    private ScopeAdapter scopeAdapter;         //特权类目适配器
    private IdentityAdapter identityAdapter;   //营业执照类型适配器

    private String companyName;     //公司/商铺名称
    private String personName;      //认证申请人名字
    private String mobile;          //认证申请人的联系方式
    private String provinceId;      //省,市,区id
    private String cityId;
    private String areaId;
    private String detailAddress;      //公司/商铺详细地址
    private String legalPersonName;    //法人/商户姓名
    private String identityCardNo;    //法人/商户身份证号码
    /**
     * Set in submitCertification from the selected identity index. For example index 3 gives 2,
     * and no selection gives 1.
     */
    private int applyType;            //申请类型
    private String identityImages;    //个人身份证影印件
    /**
     * Identity index 0 does not assign this field, so it keeps whatever value it already had.
     */
    private int certificateType;    //营业执照类型(1=普通类型营业执照，2=三证合一营业执照，3=个人工商户营业执照，4=事业单位证书)
    private String scopeImages;       //营业执照
    /**
     * The names returned by the last successful upload, joined by StringUtils2.listToString.
     * submitCertification passes them on as identityImages or scopeImages.
     */
    private String uploadedImageUrls;//上传到服务器的图片地址集合
    private String certificationName;//认证名字

    /**
     * scopeTypes and scopeIds are parallel lists. Both are cleared and refilled in scopeList order
     * on each submit, from the selected scopes only.
     */
    private List<Long> scopeTypes = new ArrayList<Long>();
    private List<Long> scopeIds = new ArrayList<Long>();
    /**
     * One compressed file path per upload box, indexed 0 to 2 by imageIndex. TextUtils.isEmpty
     * treats both null and "" as an empty slot.
     */
    private String[] imagePaths = new String[3];   //图片地址
    private ArrayList<String> uploadImagePaths = new ArrayList<String>();
    /**
     * Starts empty, so the address check in submitCertification fails until the picker callback
     * replaces this object.
     */
    private ThreeLevelAddressInfo addressInfo = new ThreeLevelAddressInfo();
    /**
     * Null until the first address pick. It is passed back to the picker so the last choice is
     * preselected.
     */
    private Address address;

    private View authLineView;                          //认证线
    private TextView categoryText;                      //特权类目
    private EditText companyNameEdit;                   //公司/商铺名称
    private EditText personNameEdit;                    //认证申请人名字
    private EditText mobileEdit;                        //认证申请人的联系方式
    private TextView locationText;                      //公司/商铺所在地
    private LinearLayout extraInfoLayout;               //底部的其他提示信息展开布局
    private EditText detailLocationEdit;                //公司/商铺详细地址
    private EditText legalPersonEdit;                   //法人/商户姓名
    private EditText identityCardEdit;                   //法人/商户身份证号码
    private TextView licenseTypeText;                   //营业执照类型
    private TextView tipsText;                          //申请提示语
    private TextView applyButton;                       //申请按钮
    private TextView applyCategoryText;                 //正在申请的类别
    private FrameLayout addFullInfoLayout;              //点击显示其他补充信息布局
    private FrameLayout licenseLayout;                  //营业执照类型布局
    private FrameLayout addressLayout;                  //公司/商铺所在地址布局
    private FrameLayout categoryLayout;                 //特权类目布局
    private ImageView addFullInfoImage;                 //展开图片的ImageView

    private LinearLayout uploadImageContainer;          //上传图片的父容器
    private RelativeLayout uploadLayout1, uploadLayout2, uploadLayout3;  //上传图片布局
    private ImageView uploadImage1, uploadImage2, uploadImage3;//上传图片ImageView
    private ImageView deleteImage1, deleteImage2, deleteImage3;//删除图片ImageView
    private TextView uploadContent1, uploadContent2, uploadContent3;

    /**
     * Camera output directory. File names here are numbered by the current entry count of the
     * directory.
     */
    private final String identificationDir = Environment.getExternalStorageDirectory() + "/shopapp/identification/";
    /**
     * This directory sits inside identificationDir, so once it exists it counts as one entry in
     * identificationDir's listing.
     */
    private final String compressDir = Environment.getExternalStorageDirectory() + "/shopapp/identification/compress/";
    /**
     * Slot 0, 1 or 2, set by onClick before the photo dialog opens or a delete runs.
     * onActivityResult and updateImageViews read it later.
     */
    private int imageIndex;

    /**
     * Base index of the three slots. The other two boxes use IMAGE_COUNT_MIN + 1 and
     * IMAGE_COUNT_MIN + 2.
     */
    private final int IMAGE_COUNT_MIN = 0;
    private final int IMAGE_COUNT_MAX = 1;
    /**
     * Replaced each time the picker opens. It is kept so onDestroy can release the latest one.
     */
    private AddressPicker addressPicker;

    //0-不展开，-1-展开
    private int extraInfoState;

    /**
     * initData must run before loadData because loadData sends certificationId. initViews must
     * also run before loadData so the views exist when the scope response reaches handleMessage.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers Crashlytics with Fabric before the layout is inflated.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_apply_user_auth);
        initTitleBarWithTitle("认证申请");
        initData();
        initViews();
        loadData();
    }

    /**
     * Reads certificationId and businessRequest from the URL parameters, then builds the five
     * fixed identity types. Each type's identityId is its array index (0 to 4), and the switch
     * statements in updateIdentityViews and submitCertification depend on that order.
     */
    private void initData() {
        // getUrlParam may return null. In that case certificationId and businessRequest both stay
        // null.
        HashMap<String, String> params = getUrlParam();
        if (params != null) {
            if (params.containsKey("ci_ti"))
                certificationId = Long.valueOf(params.get("ci_ti"));
            if (params.containsKey(ActivityExtraKey.BUSINESS_REQUEST.toString()))
                businessRequest = BusinessRequestEnum.getBusinessRequest(params.get(ActivityExtraKey.BUSINESS_REQUEST.toString()));
        }
        // 个人、企业(三证)、企业(三证合一）、个体工商户、事业单位
        String[] titels = new String[]{"个人", "企业（三证）", "企业（三证合一)", "个体工商户", "事业单位"};
        // The list is rebuilt on each create with no entry selected. updateIdentityViews is first
        // called only after the identity dialog is confirmed.
        identityList = new ArrayList<CertificationIdentityEntity>();
        for (int i = 0; i < titels.length; i++) {
            CertificationIdentityEntity certificationIdentityEntity = new CertificationIdentityEntity();
            certificationIdentityEntity.setContent(titels[i]);
            certificationIdentityEntity.setIdentityId(i);
            identityList.add(certificationIdentityEntity);
        }
    }

    /**
     * Shows the progress dialog, then queries the scope with the saved token. The result arrives
     * through handler in handleMessage, which closes the dialog.
     */
    private void loadData() {
        showDialog();
        ApiClient.getInstance(UserAuthApplyActivity.this).getCertificationScope(AppPreferences.getToken(UserAuthApplyActivity.this), certificationId, handler);
    }

    private void initViews() {
        authLineView = findViewById(R.id.user_auth_line);
        categoryText = (TextView) findViewById(R.id.auth_choose_catagory);
        companyNameEdit = (EditText) findViewById(R.id.auth_company_name);
        personNameEdit = (EditText) findViewById(R.id.auth_name);
        mobileEdit = (EditText) findViewById(R.id.auth_mobile);
        locationText = (TextView) findViewById(R.id.auth_location);
        extraInfoLayout = (LinearLayout) findViewById(R.id.show_extra_info_layout);
        detailLocationEdit = (EditText) findViewById(R.id.auth_detail_location);
        legalPersonEdit = (EditText) findViewById(R.id.auth_legal_person);
        identityCardEdit = (EditText) findViewById(R.id.auth_identity_card);
        licenseTypeText = (TextView) findViewById(R.id.auth_license_type);
        tipsText = (TextView) findViewById(R.id.auth_tips);
        // The saved mobile number is prefilled only when it is not empty; otherwise the field
        // keeps the layout's content.
        applyButton = (TextView) findViewById(R.id.apply_user_auth_btn);
        //设置手机号码
        if (!TextUtils.isEmpty(AppPreferences.getUserMobile(this)))
            mobileEdit.setText(AppPreferences.getUserMobile(this));

        addFullInfoLayout = (FrameLayout) findViewById(R.id.add_full_info_layout);
        licenseLayout = (FrameLayout) findViewById(R.id.auth_license_layout);
        addressLayout = (FrameLayout) findViewById(R.id.auth_address_layout);
        categoryLayout = (FrameLayout) findViewById(R.id.certificate_catgory_layout);
        addFullInfoImage = (ImageView) findViewById(R.id.add_full_info_image);

        uploadImageContainer = (LinearLayout) findViewById(R.id.upload_image_linearLayout);
        uploadLayout1 = (RelativeLayout) findViewById(R.id.upload_image_layout1);
        uploadImage1 = (ImageView) findViewById(R.id.upload_image1);
        uploadContent1 = (TextView) findViewById(R.id.upload_content1);
        deleteImage1 = (ImageView) findViewById(R.id.delete_image1);
        uploadLayout2 = (RelativeLayout) findViewById(R.id.upload_image_layout2);
        uploadImage2 = (ImageView) findViewById(R.id.upload_image2);
        uploadContent2 = (TextView) findViewById(R.id.upload_content2);
        deleteImage2 = (ImageView) findViewById(R.id.delete_image2);
        uploadLayout3 = (RelativeLayout) findViewById(R.id.upload_image_layout3);
        uploadImage3 = (ImageView) findViewById(R.id.upload_image3);
        uploadContent3 = (TextView) findViewById(R.id.upload_content3);
        deleteImage3 = (ImageView) findViewById(R.id.delete_image3);
        applyCategoryText = (TextView) findViewById(R.id.applay_category_text);

        // Every clickable view here routes to this activity's onClick, which tells them apart by
        // view id.
        uploadImage1.setOnClickListener(this);
        deleteImage1.setOnClickListener(this);
        uploadImage2.setOnClickListener(this);
        deleteImage2.setOnClickListener(this);
        uploadImage3.setOnClickListener(this);
        deleteImage3.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        addFullInfoLayout.setOnClickListener(this);
        licenseLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        categoryLayout.setOnClickListener(this);
    }

    /**
     * Closes the progress dialog first for every message. This covers both the scope load and the
     * apply request started by submitCertification.
     */
    @Override
    public void handleMessage(Message msg) {
        closeDialog();
        switch (msg.what) {
            // Handles a response whose data is a CertificationScopeDataEntity. A status of 0 means
            // failure, and the server's error message is shown instead.
            case 18001:
                ApiResponse scopeResponse = (ApiResponse) msg.obj;
                if (scopeResponse.getStatus() == 0) {
                    ToastUtils.toastShow(this, scopeResponse.getErrorMsg(), R.drawable.tip_wrong_xhdip);
                } else {
                    if (scopeResponse != null && scopeResponse.getData() != null) {
                        CertificationScopeDataEntity entity = (CertificationScopeDataEntity) scopeResponse.getData();
                        // Stored in a field because the apply branch below forwards it to the
                        // result screen as the category name.
                        certificationName = entity.getCertificationName();

                        //正在申请的认证标题
                        SpannableBuilder createPostBuilder = new SpannableBuilder();
                        // Builds the heading from three coloured pieces, with the certification
                        // name in orange between the two grey fixed texts.
                        createPostBuilder.AddColor("#333333", "您正在申请");
                        createPostBuilder.AddColor("#FF6600", certificationName);
                        createPostBuilder.AddColor("#333333", "身份认证");
                        applyCategoryText.setText(createPostBuilder.ToSpannedText());

                        tipsText.setText(entity.getCertificationTip());
                        // An empty or missing scope list hides the category row.
                        // submitCertification then skips the category check.
                        scopeList = entity.getCertificationScopeList();
                        if (scopeList == null || scopeList.size() <= 0) {
                            categoryLayout.setVisibility(View.GONE);
                        } else {
                            categoryLayout.setVisibility(View.VISIBLE);
                            //适配器在打开特权类目对话框时才创建
                            if (scopeAdapter != null)
                                scopeAdapter.updateDatas(scopeList);
                        }
                    }
                }
                break;
            // Handles a response whose data is a CertificationResultEntity. A status of 0 again
            // shows the server's error message.
            case 18002:
                ApiResponse applyResponse = (ApiResponse) msg.obj;
                if (applyResponse.getStatus() == 0) {
                    ToastUtils.toastShow(UserAuthApplyActivity.this, applyResponse.getErrorMsg(), R.drawable.tip_wrong_xhdip);
                } else {
                    if (applyResponse != null && applyResponse.getData() != null) {
                        CertificationResultEntity entity = (CertificationResultEntity) applyResponse.getData();
                        //跳转到认证结果页
                        HashMap<String, String> params = new HashMap<String, String>();
                        if (businessRequest != null)
                            params.put(ActivityExtraKey.BUSINESS_REQUEST.toString(), businessRequest.toString());
                        // The result screen gets status "1", the returned result, the
                        // certification name, and the business request when there is one.
                        params.put(Constants.KEY_AUTH_STATUS, "1");
                        params.put(Constants.KEY_AUTH_RESULT, entity.getBuyerCertificationResult());
                        params.put(Constants.KEY_AUTH_CATEGORY, certificationName);

                        // The target screen is named by a string resource, and the params map
                        // carries the values above to it.
                        startClass(R.string.UserAuthInActivity, params);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each upload or delete case sets imageIndex before acting. For example, tapping
        // upload_image2 sets it to 1, so the chosen photo later lands in imagePaths[1].
        switch (v.getId()) {
            case R.id.apply_user_auth_btn:
                uploadImagesAndApply();
                break;
            case R.id.certificate_catgory_layout:
                showScopeDialog();
                break;
            case R.id.auth_address_layout:
                showAddressPicker(address);
                break;
            case R.id.auth_license_layout:
                showIdentityDialog();
                break;
            case R.id.upload_image1:
                imageIndex = IMAGE_COUNT_MIN;
                showPhotoDialog();
                break;
            case R.id.delete_image1:
                imageIndex = IMAGE_COUNT_MIN;
                // Mode 1 clears only the slot that imageIndex names and restores its placeholder
                // icon.
                updateImageViews(1);
                break;
            case R.id.upload_image2:
                imageIndex = IMAGE_COUNT_MIN + 1;
                showPhotoDialog();
                break;
            case R.id.delete_image2:
                imageIndex = IMAGE_COUNT_MIN + 1;
                updateImageViews(1);
                break;
            case R.id.upload_image3:
                imageIndex = IMAGE_COUNT_MIN + 2;
                showPhotoDialog();
                break;
            case R.id.delete_image3:
                imageIndex = IMAGE_COUNT_MIN + 2;
                updateImageViews(1);
                break;
            case R.id.add_full_info_layout:
                // extraInfoState -1 means expanded. The field starts at 0, so the first tap
                // expands the layout and the next tap collapses it.
                if (extraInfoState == -1) {
                    extraInfoState = 0;
                    addFullInfoImage.setImageResource(R.drawable.array_expand);
                    extraInfoLayout.setVisibility(View.GONE);
                } else {
                    extraInfoState = -1;
                    addFullInfoImage.setImageResource(R.drawable.array_un_expand);
                    extraInfoLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Collects the non-empty picture slots in box order and uploads them all in one request. Only
     * a status of "1" moves on to validation and the apply request, with the returned names joined
     * into uploadedImageUrls. With no pictures, it goes straight to submitCertification.
     */
    private void uploadImagesAndApply() {
        // This local list shadows the field. It keeps box order but skips empty slots, so slots
        // ["a", "", "c"] upload as [a, c] and the returned names no longer match box positions.
        List<String> imagePaths = new ArrayList<String>();
        if (!TextUtils.isEmpty(this.imagePaths[IMAGE_COUNT_MIN]))
            imagePaths.add(this.imagePaths[IMAGE_COUNT_MIN]);
        if (!TextUtils.isEmpty(this.imagePaths[IMAGE_COUNT_MIN + 1]))
            imagePaths.add(this.imagePaths[IMAGE_COUNT_MIN + 1]);
        if (!TextUtils.isEmpty(this.imagePaths[IMAGE_COUNT_MIN + 2]))
            imagePaths.add(this.imagePaths[IMAGE_COUNT_MIN + 2]);

        // The upload request carries the user token plus the client's system parameters.
        if (imagePaths.size() > 0) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", AppPreferences.getToken(this));
            params.putAll(ApiClient.getInstance(this).getNewSystemParams());

            // Sends the collected files in one multipart request. The callback receives the raw
            // response text, or null on failure.
            HttpMultipartPost fileUploadTask = new HttpMultipartPost(this, "https://app.shopapp.example/interface/image/uploadImages.json", imagePaths, params, new HttpImageResultCallback() {
                @Override
                public void callBack(String str) {
                    if (str == null) {
                        ToastUtils.toastShow(UserAuthApplyActivity.this, "上传图片失败", R.drawable.tip_wrong_xhdip);
                    } else {
                        if (str.trim().length() > 0) {
                            // An anonymous TypeToken subclass keeps the generic type
                            // MsgBean<ArrayList<String>> so JsonUtils can parse the data as a list
                            // of strings.
                            TypeToken<MsgBean<ArrayList<String>>> typeToken = new TypeToken<MsgBean<ArrayList<String>>>() {
                            };
                            MsgBean<ArrayList<String>> msgBean = JsonUtils.fromJson(str, typeToken);
                            if (msgBean != null) {
                                //1表示图片上传成功
                                if (msgBean.getStatus().equals("1")) {
                                    ArrayList<String> imageNames = msgBean.getData();
                                    // Must be set before submitCertification runs, because that
                                    // method copies it into the image field that matches the
                                    // chosen identity.
                                    uploadedImageUrls = StringUtils2.listToString(imageNames);
                                    submitCertification();
                                } else {
                                    closeDialog();
                                    ToastUtils.toastShow(UserAuthApplyActivity.this, "上传图片失败", R.drawable.tip_wrong_xhdip);
                                }
                            } else {
                                ToastUtils.toastShow(UserAuthApplyActivity.this, "上传图片失败", R.drawable.tip_wrong_xhdip);
                            }
                        }
                    }
                }
            });
            // Starts the upload. The callback above continues the flow into validation and
            // submission.
            fileUploadTask.execute();
        } else
            submitCertification();
    }

    /**
     * Validates the fields in a fixed order and shows one toast for the first failure. Company and
     * applicant names allow only letters, digits and Chinese; the mobile must pass isMobileNO;
     * legal name and ID card are optional but checked when filled; the detail address is not
     * checked. It then requires a category when any exist and a complete address, maps the
     * identity and sends the request.
     */
    private void submitCertification() {
        companyName = companyNameEdit.getText().toString();
        if (TextUtils.isEmpty(companyName))
            ToastUtils.toastShow(this, "请填写您的公司/商铺名称", R.drawable.tip_wrong_xhdip);
        else if (!StringUtils2.isWordNumberChinese(companyName))
            ToastUtils.toastShow(this, "公司/商铺名称只支持字母、数字、汉字", R.drawable.tip_wrong_xhdip);
        else {
            personName = personNameEdit.getText().toString();
            if (TextUtils.isEmpty(personName))
                ToastUtils.toastShow(this, "请填写认证申请人姓名", R.drawable.tip_wrong_xhdip);
            else if (!StringUtils2.isWordNumberChinese(personName))
                ToastUtils.toastShow(this, "认证申请人姓名只支持字母、数字、汉字", R.drawable.tip_wrong_xhdip);
            else {
                mobile = mobileEdit.getText().toString();
                if (!StringUtils2.isMobileNO(mobile))
                    ToastUtils.toastShow(this, "请填写正确的认证申请人的联系方式", R.drawable.tip_wrong_xhdip);
                else {
                    detailAddress = detailLocationEdit.getText().toString();
                    legalPersonName = legalPersonEdit.getText().toString();
                    if (!TextUtils.isEmpty(legalPersonName) && !StringUtils2.isWordSpaceChinese(legalPersonName))
                        ToastUtils.toastShow(this, "法人/商户姓名只支持字母、空格、汉字", R.drawable.tip_wrong_xhdip);
                    else {
                        identityCardNo = identityCardEdit.getText().toString();
                        if (!TextUtils.isEmpty(identityCardNo) && !StringUtils2.isCardNo(identityCardNo))
                            ToastUtils.toastShow(this, "请填写正确的法人/商户身份证号码", R.drawable.tip_wrong_xhdip);
                        else {
                            // The category check applies only when the server returned categories.
                            // The early return stops the submit when none of them is selected.
                            if (scopeList != null && scopeList.size() > 0) {
                                //判断是否有选择特权类目
                                boolean flag = false;
                                for (int i = 0; i < scopeList.size(); i++) {
                                    if (scopeList.get(i).isSelect()) {
                                        flag = true;
                                        break;
                                    }
                                }
                                //如果有特权类目则必填
                                if (flag) {
                                    // Clearing first keeps repeated submits from stacking ids from
                                    // earlier attempts.
                                    scopeTypes.clear();
                                    scopeIds.clear();
                                    for (int i = 0; i < scopeList.size(); i++) {
                                        if (scopeList.get(i).isSelect()) {
                                            scopeTypes.add(scopeList.get(i).getScopeType());
                                            scopeIds.add(scopeList.get(i).getScopeId());
                                        }
                                    }
                                } else {
                                    ToastUtils.toastShow(this, "请选择特权类目", R.drawable.tip_wrong_xhdip);
                                    return;
                                }
                            }
                            // Province, city and area ids must all be present. The picker callback
                            // supplies them through setAddressInfo.
                            if (addressInfo == null || TextUtils.isEmpty(addressInfo.getProvinceId()) || TextUtils.isEmpty(addressInfo.getCityId()) || TextUtils.isEmpty(addressInfo.getAreaId()))
                                ToastUtils.toastShow(this, "请选择公司/商铺所在地", R.drawable.tip_wrong_xhdip);
                            else {
                                provinceId = addressInfo.getProvinceId();
                                cityId = addressInfo.getCityId();
                                areaId = addressInfo.getAreaId();

                                //选中的认证类型，未选择时为-1
                                int identityId = -1;
                                // Only the first selected entry counts. onItemClick allows at most
                                // one selection anyway.
                                for (CertificationIdentityEntity identity : identityList) {
                                    if (identity.isSelect()) {
                                        identityId = identity.getIdentityId();
                                        break;
                                    }
                                }
                                // Maps identity index to request codes: 0 gives applyType 1 with
                                // the photos as identityImages; 1 gives 3/1, 2 gives 3/2, 3 gives
                                // 2/3 and 4 gives 4/4 with the photos as scopeImages; no selection
                                // gives 1/1 and assigns no photos.
                                switch (identityId) {
                                    case 0:
                                        applyType = 1;
                                        identityImages = uploadedImageUrls;
                                        break;
                                    case 1:
                                        applyType = 3;
                                        certificateType = 1;
                                        scopeImages = uploadedImageUrls;
                                        break;
                                    case 2:
                                        applyType = 3;
                                        certificateType = 2;
                                        scopeImages = uploadedImageUrls;
                                        break;
                                    case 3:
                                        applyType = 2;
                                        certificateType = 3;
                                        scopeImages = uploadedImageUrls;
                                        break;
                                    case 4:
                                        applyType = 4;
                                        certificateType = 4;
                                        scopeImages = uploadedImageUrls;
                                        break;
                                    default:
                                        applyType = 1;
                                        certificateType = 1;
                                        break;
                                }
                                // handleMessage closes this dialog when the apply response
                                // arrives.
                                showDialog();

                                // Id lists are joined with StringUtils2.listToString, and
                                // certificationId is turned into text by string concatenation.
                                ApiClient.getInstance(UserAuthApplyActivity.this).applyCertification(AppPreferences.getToken(UserAuthApplyActivity.this), companyName, personName, mobile, certificationId + "",
                                        StringUtils2.listToString(scopeTypes), StringUtils2.listToString(scopeIds), provinceId, cityId, areaId, detailAddress, legalPersonName, identityCardNo, applyType, identityImages,
                                        certificateType, scopeImages, handler);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 打开营业执照类型对话框
     */
    private void showIdentityDialog() {
        // Works on clones so that cancelling the dialog leaves identityList and the form
        // unchanged.
        tempIdentityList = new ArrayList<CertificationIdentityEntity>();
        for (CertificationIdentityEntity identity : identityList) {
            tempIdentityList.add((CertificationIdentityEntity) identity.clone());
        }

        View dialogContentView = LayoutInflater.from(this).inflate(R.layout.dialog_auth_certification, null);
        BottomDialog addressDialog = new BottomDialog.Builder(this).setContentView(dialogContentView).create();

        ListView listView = (ListView) dialogContentView.findViewById(R.id.listView);
        TextView confirmBtn = (TextView) dialogContentView.findViewById(R.id.confirm_btn);

        // The adapter is replaced on every open. onItemClick reads it to find the tapped entry.
        identityAdapter = new IdentityAdapter(this, tempIdentityList);
        listView.setAdapter(identityAdapter);
        // The scope dialog shares this listener. onItemClick tells the two apart by whether the
        // parent is a ListView or a GridView.
        listView.setOnItemClickListener(this);

        final BottomDialog dialog = addressDialog;
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm the clones replace the real list and the labels are refreshed. Mode 2
                // then empties all three photo slots, even when the type did not change.
                identityList.clear();
                identityList.addAll(tempIdentityList);
                updateIdentityViews(identityList);
                updateImageViews(2);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 打开特权类目对话框
     */
    private void showScopeDialog() {
        tempScopeList = new ArrayList<CertificationScopeEntity>();
        // This dialog opens only from the category row, which handleMessage shows only when
        // scopeList is non-empty.
        for (CertificationScopeEntity scope : scopeList) {
            tempScopeList.add((CertificationScopeEntity) scope.clone());
        }

        View dialogContentView = LayoutInflater.from(this).inflate(R.layout.dialog_auth_category, null);
        BottomDialog addressDialog = new BottomDialog.Builder(this).setContentView(dialogContentView).create();

        GridView gridView = (GridView) dialogContentView.findViewById(R.id.gridView);
        TextView confirmBtn = (TextView) dialogContentView.findViewById(R.id.confirm_btn);
        TextView titleText = (TextView) dialogContentView.findViewById(R.id.auth_catalog_title);

        // The title says at most two categories, which matches the cap that onItemClick enforces
        // on the grid.
        SpannableBuilder createPostBuilder = new SpannableBuilder();
        createPostBuilder.AddColor("#666666", "最多选择");
        createPostBuilder.AddColor("#FF6600", "2个");
        createPostBuilder.AddColor("#666666", "类目");
        titleText.setText(createPostBuilder.ToSpannedText());

        scopeAdapter = new ScopeAdapter(UserAuthApplyActivity.this, tempScopeList);
        gridView.setAdapter(scopeAdapter);
        gridView.setOnItemClickListener(this);

        final BottomDialog dialog = addressDialog;
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the edited clones back and rewrites the category text. Dismissing without
                // this tap discards the edits.
                scopeList.clear();
                scopeList.addAll(tempScopeList);
                updateScopeText(scopeList);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 地址选择界面
     */
    private void showAddressPicker(Address address) {
        // The callback stores the picked info for validation and mirrors it into address, so the
        // next open starts from the last choice.
        AddressPicker.AddressCallback callback = new AddressPicker.AddressCallback() {

            @Override
            public void callback(ThreeLevelAddressInfo addressInfo) {
                setAddressInfo(addressInfo);
                if (UserAuthApplyActivity.this.address == null)
                    UserAuthApplyActivity.this.address = new Address();
                UserAuthApplyActivity.this.address.setProvinceId(addressInfo.getProvinceId());
                UserAuthApplyActivity.this.address.setProvinceName(addressInfo.getProvinceName());
                UserAuthApplyActivity.this.address.setCityId(addressInfo.getCityId());
                UserAuthApplyActivity.this.address.setCity(addressInfo.getCity());
                UserAuthApplyActivity.this.address.setArea(addressInfo.getArea());
                UserAuthApplyActivity.this.address.setAreaId(addressInfo.getAreaId());
            }
        };
        addressPicker = new AddressPicker(this, callback);
        // When nothing has been picked yet, the picker is given an empty ThreeLevelAddressInfo.
        ThreeLevelAddressInfo addressInfo = new ThreeLevelAddressInfo();
        if (address != null) {
            addressInfo.setProvinceId(address.getProvinceId());
            addressInfo.setProvinceName(address.getProvinceName());
            addressInfo.setCityId(address.getCityId());
            addressInfo.setCity(address.getCity());
            addressInfo.setAreaId(address.getAreaId());
            addressInfo.setArea(address.getArea());
        }
        addressPicker.chooseAddress(addressInfo);
    }

    /**
     * 设置选择的地址
     */
    private void setAddressInfo(ThreeLevelAddressInfo addressInfo) {
        // A null result is ignored and the previous address stays. The label joins province, city
        // and area with no separator.
        if (addressInfo != null) {
            this.addressInfo = addressInfo;
            String address = addressInfo.getProvinceName() + addressInfo.getCity() + addressInfo.getArea();
            locationText.setText(address);
        }
    }

    /**
     * 更新点选特权类目后显示的内容
     */
    private void updateScopeText(List<CertificationScopeEntity> list) {
        // Joins the selected category names, each followed by a space. With none selected the text
        // becomes empty.
        String contentStr = "";
        for (CertificationScopeEntity scope : list)
            if (scope.isSelect())
                contentStr += scope.getScopeName() + " ";
        categoryText.setText(contentStr);
    }

    /**
     * 更新点选营业执照类型后显示
     */
    private void updateIdentityViews(List<CertificationIdentityEntity> list) {
        // Resets every upload box to visible first, because the cases below only hide boxes or set
        // labels.
        uploadLayout2.setVisibility(View.VISIBLE);
        uploadLayout3.setVisibility(View.VISIBLE);
        uploadImageContainer.setVisibility(View.VISIBLE);

        int identityId = -1;    //认证类型id

        for (CertificationIdentityEntity identity : list) {
            if (identity.isSelect()) {
                identityId = identity.getIdentityId();
                licenseTypeText.setText(identity.getContent());
                break;
            }
        }

        // Only the personal and three-certificate types use three boxes. Types 2 to 4 keep box 1
        // alone, and no selection hides the whole container.
        switch (identityId) {
            case 0:  //个人  身份证正反面、手持露肩照
                uploadContent1.setText("身份证正面");
                uploadContent2.setText("身份证反面");
                uploadContent3.setText("手持露肩照");
                break;
            case 1:  //企业（三证）  普通营业执照、组织结构代码证、税务登记证
                uploadContent1.setText("普通营业执照");
                uploadContent2.setText("组织结构代码证");
                uploadContent3.setText("税务登记证");
                break;
            case 2:  //企业（三证合一） 三证合一营业执照
                uploadContent1.setText("三证合一营业执照");
                uploadLayout2.setVisibility(View.GONE);
                uploadLayout3.setVisibility(View.GONE);
                break;
            case 3:  //个体工商户  个体工商户营业执照
                uploadContent1.setText("个体工商户营业执照");
                uploadLayout2.setVisibility(View.GONE);
                uploadLayout3.setVisibility(View.GONE);
                break;
            case 4:  //事业单位  事业单位证书
                uploadContent1.setText("事业单位证书");
                uploadLayout2.setVisibility(View.GONE);
                uploadLayout3.setVisibility(View.GONE);
                break;
            default:  //未选择营业执照类型-隐藏提示语和图片指引布局
                licenseTypeText.setText("");
                uploadImageContainer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In the grid an unselected item is selected only while fewer than two are selected. With
        // two already on, the loop returns at the second match and nothing changes; tapping a
        // selected item clears it.
        if (parent instanceof GridView) {
            //只能选择两个
            CertificationScopeEntity scope = (CertificationScopeEntity) scopeAdapter.getItem(position);
            if (!scope.isSelect()) {
                int selectedCount = 0;
                for (int i = 0; i < tempScopeList.size(); i++) {
                    if (tempScopeList.get(i).isSelect()) {
                        selectedCount++;
                        if (selectedCount > 1)
                            return;
                    }
                }
                // This branch runs only for an unselected item, so the expression sets it to true.
                tempScopeList.get(position).setSelect(scope.isSelect() ? false : true);
                scopeAdapter.updateDatas(tempScopeList);
            } else {
                tempScopeList.get(position).setSelect(!scope.isSelect());
                scopeAdapter.updateDatas(tempScopeList);
            }
        } else if (parent instanceof ListView) {
            //只能选择一个
            CertificationIdentityEntity identity = (CertificationIdentityEntity) identityAdapter.getItem(position);
            // In the list, tapping the selected entry clears it and leaves none selected. Tapping
            // another entry selects it and clears all the rest, so at most one is ever on.
            if (identity.isSelect()) {
                tempIdentityList.get(position).setSelect(identity.isSelect() ? false : true);
                identityAdapter.updateDatas(tempIdentityList);
            } else {
                for (int i = 0; i < tempIdentityList.size(); i++) {
                    if (i != position) {
                        tempIdentityList.get(i).setSelect(false);
                    } else
                        tempIdentityList.get(i).setSelect(true);
                }
                identityAdapter.updateDatas(tempIdentityList);
            }
        }


    }

    /**
     * Option 0 opens the camera with request code 1, and option 1 opens the gallery with request
     * code 0. onActivityResult branches on these codes.
     */
    private void showPhotoDialog() {
        DialogUtils.showPhotoDialog(this, new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                switch (index) {
                    case 0:
                        try {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File f = new File(identificationDir);
                            if (f != null && !f.exists()) {
                                f.mkdir();
                            }
                            // The camera writes to a path numbered by the current file count.
                            // lastCertificateFilePath later finds that file by recounting the
                            // directory.
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(newCertificateFilePath())));
                            cameraIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, 0);
                            startActivityForResult(cameraIntent, 1);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        Intent photoIntent = new Intent(Intent.ACTION_PICK);
                        photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(photoIntent, 0);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK are ignored, and the slot keeps its previous photo.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: {
                    // Gallery pick: the content URI is resolved to a file path, which is
                    // compressed to a new file within 480 by 480; that compressed path is what
                    // gets stored.
                    String selectedImagePath = ImageUtils.getPath(this, data.getData());
                    String compressPath = newCompressFilePath();
                    BitmapCompressUtils.getCompressBitmapLocal(selectedImagePath, compressPath, 480, 480);
                    imagePaths[imageIndex] = compressPath;

                    updateImageViews(0);
                    break;
                }
                case 1: {
                    // Camera shot: the photo is located by count, and the slot is filled only if
                    // that file exists.
                    File file = new File(lastCertificateFilePath());
                    if (file.exists()) {
                        String compressPath = newCompressFilePath();
                        BitmapCompressUtils.getCompressBitmapLocal(file.getAbsolutePath(), compressPath, 480, 480);
                        imagePaths[imageIndex] = compressPath;
                        updateImageViews(0);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Numbers the new file by the entries already in the directory. With 0_certificate.jpg and the
     * compress folder present the count is 2, giving 2_certificate.jpg.
     */
    private String newCertificateFilePath() {
        File f = new File(identificationDir);
        if (f != null && !f.exists()) {
            f.mkdirs();
        }
        return identificationDir + f.list().length + "_certificate.jpg";
    }

    /**
     * Count minus one names the newest shot when the camera added exactly one file. In the example
     * above, three entries give 2_certificate.jpg.
     */
    private String lastCertificateFilePath() {
        File f = new File(identificationDir);
        if (f != null && !f.exists()) {
            f.mkdirs();
        }
        return identificationDir + (f.list().length - 1) + "_certificate.jpg";
    }

    /**
     * Numbers files by the current count, for example two files give 2_compress.jpg. Clearing a
     * slot does not delete its file, so numbers keep growing.
     */
    private String newCompressFilePath() {
        File f = new File(compressDir);
        if (f != null && !f.exists()) {
            f.mkdirs();
        }
        return compressDir + f.list().length + "_compress.jpg";
    }

    /**
     * Mode 0 shows the cropped bitmap of slot imageIndex with its delete icon, mode 1 clears that
     * slot, and mode 2 resets all three. Any other mode does nothing.
     */
    private void updateImageViews(int mode) {
        if (mode == 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePaths[imageIndex]);
            if (imageIndex == 0) {
                uploadImage1.setImageBitmap(ImageUtils.cropImage(bitmap));
                deleteImage1.setVisibility(View.VISIBLE);
            } else if (imageIndex == 1) {
                uploadImage2.setImageBitmap(ImageUtils.cropImage(bitmap));
                deleteImage2.setVisibility(View.VISIBLE);
            } else if (imageIndex == 2) {
                uploadImage3.setImageBitmap(ImageUtils.cropImage(bitmap));
                deleteImage3.setVisibility(View.VISIBLE);
            }
        } else if (mode == 1) {
            imagePaths[imageIndex] = "";

            if (imageIndex == 0) {
                deleteImage1.setVisibility(View.GONE);
                uploadImage1.setImageResource(R.drawable.shangchuan);
            } else if (imageIndex == 1) {
                deleteImage2.setVisibility(View.GONE);
                uploadImage2.setImageResource(R.drawable.shangchuan);
            } else if (imageIndex == 2) {
                deleteImage3.setVisibility(View.GONE);
                uploadImage3.setImageResource(R.drawable.shangchuan);
            }
        } else if (mode == 2) {
            // A fresh array holds nulls, which uploadImagesAndApply treats as empty slots.
            imagePaths = new String[3];
            deleteImage1.setVisibility(View.GONE);
            uploadImage1.setImageResource(R.drawable.shangchuan);
            deleteImage2.setVisibility(View.GONE);
            uploadImage2.setImageResource(R.drawable.shangchuan);
            deleteImage3.setVisibility(View.GONE);
            uploadImage3.setImageResource(R.drawable.shangchuan);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the picker before the activity is torn down, then drops the reference.
        if (addressPicker != null) {
            addressPicker.release();
            addressPicker = null;
        }
        super.onDestroy();
    }
}

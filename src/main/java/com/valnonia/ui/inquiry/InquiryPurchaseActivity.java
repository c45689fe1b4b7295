/*
 * Lets a user fill in a purchase inquiry, or edit an existing one, attach up to three pictures,
 * and send it to the server as a draft or as a submitted inquiry. onCreate builds the form. When
 * the page parameters hold an id, it requests that inquiry's detail, and fillDetail fills every
 * field from the reply. Camera and album results are compressed into a local folder and tracked in
 * pictureList and pictureMap, while pictures that came with a loaded inquiry are kept in
 * uploadedPictures. Submitting checks the form and stores its values in fields, uploads any new
 * local pictures first, and then calls createInquiry with the server picture URLs. Every server
 * reply comes back through handleMessage and is routed by the request code its call was given.
 */
package com.valnonia.ui.inquiry;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.address.AddressPicker;
import com.valnonia.component.widgets.EditTextWithDate;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.InquiryCategory;
import com.valnonia.core.bean.InquiryCategoryInfo;
import com.valnonia.core.bean.InquiryDetail;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 询盘-采购
 *
 */
public class InquiryPurchaseActivity extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private EditText budgetEdit;
    private TextView categoryText;

    private EditText productNameEdit;
    private MyGridView pictureGrid;
    ArrayList<InquiryCategory> categoryList;
    private EditText quantityEdit;

    /**
     * Set to false only in fillDetail, when an existing inquiry has been loaded into the form.
     */
    private boolean isNew = true;//标志此次是编辑还是新增  true=新增；false=编辑
    /**
     * Maps the key of each picture added on this screen (the URI string of its compressed file) to
     * its file path. Only these entries are uploaded on submit, and onDestroy sets the map to
     * null.
     */
    private HashMap pictureMap = new HashMap();
    /**
     * Stays "0" for a new inquiry and is sent as the id by createInquiry; loadData replaces it
     * with the id from the page parameters.
     */
    private String inquiryId = "0";//inquiryId
    /**
     * Position in categoryList; it starts at 1 and is replaced by the position the user picks in
     * showCategoryDialog.
     */
    private int selectedCategory = 1;//选中的分类
    private String[] categoryNames;//采购分类
    public static final int MAX_PICTURE_COUNT = 3; //最大上传张数
    /**
     * Backs the picture grid. It holds compressed-file URI strings for new pictures and server
     * URLs for pictures of a loaded inquiry, and delPic removes entries from it by position.
     */
    private ArrayList<String> pictureList;
    private PicAdapter pictureAdapter;
    /**
     * Output file for the camera intent. onSaveInstanceState keeps it across recreation so the
     * REQUEST_CAMERA result can still find the photo.
     */
    private Uri photoUri;

    private Context context;
    /**
     * Working values of daysUntil: the end date in seconds since the epoch, and the seconds left
     * until it.
     */
    private long endSeconds;
    private Long remainingSeconds;
	
	
	private EditText addressEdit;
	private EditText locationEdit;
	private EditText descriptionEdit;
	private RadioGroup invoiceGroup;
	private RadioGroup logisticsGroup;

    /**
     * Province, city and area ids and names come either from fillAddress after a pick or from
     * fillDetail, and createInquiry sends them as they stand.
     */
    private String provinceId;//省份ID
    private String cityId;//城市ID
    private String areaId;//区县ID
    private EditTextWithDate endTimeEdit;

    /**
     * submit fills these from the form just before createInquiry reads them, so createInquiry has
     * to run after submit has set them.
     */
    private String productName;//采购品名称
    private String quantity;//采购数量

    private String categoryName;//商品分类
    private String budget;//最大预算
    private String location;//交易地
    private String description;//交易描述
    private String endTime;//截止时间
    private String token;//用户token

    private String provinceName;//省份
    private String cityName;//城市
    private String areaName;//区县

    /**
     * Sent with the inquiry; it comes from the loaded detail, from the preset in
     * handleCategoryResponse, or from the choice made in showCategoryDialog.
     */
    private String categoryId;//分类ID

    /**
     * Status values that the save-draft and commit buttons pass to submit.
     */
    private final int STATUS_DRAFT = 0;//草稿
    private final int STATUS_COMMIT = 3;//提交

    /**
     * Kept in step with invoiceGroup by its listener and sent as is.
     */
    private int invoiceType = 1;//发票类型
    private final int INVOICE_NONE = 1;//无发票
    private final int INVOICE_COMMON = 2;//普通发票
    private final int INVOICE_ADDVALUE = 3;//增值发票

    /**
     * Kept in step with logisticsGroup by its listener and sent as is.
     */
    private int logisticsType = 1;//物流方式
    private final int LOGISTICS_SINCE = 1;
    private final int LOGISTICS_PAYMENT = 2;
    private final int LOGISTICS_SELL = 3;

    /**
     * Request codes that onActivityResult uses to tell a camera result from an album result.
     */
    private final int REQUEST_CAMERA = 1001;//相机请求码
    private final int REQUEST_ALBUM = 1002;//相册请求码
    /**
     * Folder on external storage that receives the compressed copies; onDestroy deletes the files
     * in it.
     */
    private final String compressDir = Environment.getExternalStorageDirectory()
            + "/examplemall/Compre/"; /*压缩文件存储路径*/

    /**
     * Server URLs of the pictures a loaded inquiry already had. On submit they are added after any
     * newly uploaded ones, and delPic drops entries from here.
     */
    private ArrayList<String> uploadedPictures; //记录已上传图片


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts Crashlytics crash reporting through Fabric before the layout is set.
        Fabric.with(this, new com.crashlytics.android.Crashlytics());

        setContentView(R.layout.inquirypurchase_activity_layout);
        initTitleBarWithTitle(getString(R.string.inquiry_purchase_title));
        //初始化界面
        initView();
        // initView must run first, because the detail reply fills the views and the picture
        // adapter created there.
        loadData();
    }

    /** 获取数据*/
    private void loadData() {
        // Without an "id" entry the screen stays a new inquiry and no request is sent.
        HashMap<String, String> urlParam = getUrlParam();
        if (urlParam != null) {
            if (urlParam.containsKey("id")) {
                inquiryId = urlParam.get("id");
                requestInquiryDetail(inquiryId);
            }
        }
    }

    private void requestInquiryDetail(String inquiryId){
        String token = AppPreferences.getToken(this);

        // The progress dialog opened here is closed by handleMessage when the reply with code
        // 1001010 arrives.
        showDialog();
        ApiClient.getInstance(context).queryInquiryDetail(1001010,token,inquiryId,handler);
    }


    /** 初始化界面*/
    private void initView() {
        // context is set here and later used for ApiClient calls, so initView must run before any
        // request.
        context = this;

        pictureGrid = (MyGridView) findViewById(R.id.menquirypic);
        ImageView iv_chose_category = (ImageView) findViewById(R.id.mchose_category);
        categoryText = (TextView) findViewById(R.id.mtvchose_category);
        productNameEdit = (EditText) findViewById(R.id.menquiry_productname);
        quantityEdit = (EditText) findViewById(R.id.menquiry_pronumber);
        budgetEdit = (EditText) findViewById(R.id.mprobudget);
        locationEdit = (EditText) findViewById(R.id.prolocation);
        descriptionEdit = (EditText) findViewById(R.id.mprodec);
        endTimeEdit = (EditTextWithDate) findViewById(R.id.mproendtime);
        invoiceGroup = (RadioGroup) findViewById(R.id.rg_invoices);
        logisticsGroup = (RadioGroup) findViewById(R.id.rg_logistics);
        ImageView mAddress = (ImageView) findViewById(R.id.miv);
        // addressEdit and locationEdit are bound to the same view, so the text fillAddress writes
        // is what submit reads as the location.
        addressEdit = (EditText) findViewById(R.id.prolocation);
        TextView mSaveDrafts = (TextView) findViewById(R.id.btnenquiry_save_drafts);
        TextView mCommit = (TextView) findViewById(R.id.btnenquiry_commit);
        // Every change to the description text runs formatBudget, which rewrites the budget field.
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                formatBudget();
            }
        });
        //选择发票类型
        invoiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_none:
                        invoiceType = INVOICE_NONE;
                        // highlightRadio works by child position, so these indexes expect the
                        // three buttons to be the group's first three children, in this order.
                        highlightRadio(invoiceGroup, 0);
                        break;
                    case R.id.rb_common:
                        invoiceType = INVOICE_COMMON;
                        highlightRadio(invoiceGroup, 1);
                        break;
                    case R.id.rb_addvalue:
                        invoiceType = INVOICE_ADDVALUE;
                        highlightRadio(invoiceGroup, 2);
                        break;
                    default:
                        break;
                }
            }
        });

        //选择物流方式
        logisticsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_Since:
                        logisticsType = LOGISTICS_SINCE;
                        highlightRadio(logisticsGroup, 0);
                        break;
                    case R.id.rb_payment:
                        logisticsType = LOGISTICS_PAYMENT;
                        highlightRadio(logisticsGroup, 1);
                        break;
                    case R.id.rb_sell:
                        logisticsType = LOGISTICS_SELL;
                        highlightRadio(logisticsGroup, 2);
                        break;
                    default:
                        break;
                }
            }
        });

        // setListener
        iv_chose_category.setOnClickListener(this);
        mSaveDrafts.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        mAddress.setOnClickListener(this);

        //初始化图片GridView显示
        pictureList = new ArrayList<String>();
        // The adapter is built over pictureList and is refreshed through changeDataUi after each
        // change to the pictures.
        pictureAdapter = new PicAdapter(this, pictureList, true);
        pictureGrid.setAdapter(pictureAdapter);
        pictureGrid.setOnItemClickListener(this);
    }

    /**设置文本颜色*/
    private void highlightRadio(RadioGroup group, int index) {
        if (group != null) {
            // Turns every child gray and then the chosen one black; each child must be a
            // RadioButton, or the cast fails.
            for (int i = 0; i < group.getChildCount(); i++) {
                ((RadioButton) group.getChildAt(i)).setTextColor(getResources()
                        .getColor(R.color.gray1));
            }
            ((RadioButton) group.getChildAt(index)).setTextColor(getResources()
                    .getColor(R.color.black));
        }
    }

    /**删除图片*/
    public void delPic(int position) {
        if (pictureList != null) {
            // A local picture's key sits in pictureMap and a loaded picture's URL sits in
            // uploadedPictures, so the entry is removed from whichever collection holds it.
            String path = pictureList.get(position);
            pictureList.remove(position);
            if (pictureMap.get(path) != null) {
                pictureMap.remove(path);
            }
            if (uploadedPictures != null) {
                uploadedPictures.remove(path);
            }
        }

        pictureAdapter.changeDataUi(pictureList);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Opens the photo choice only while fewer than MAX_PICTURE_COUNT pictures exist, and only
        // when the adapter's last cell is tapped.
        if (pictureList == null || pictureList.size() < MAX_PICTURE_COUNT) {
            if (position == pictureAdapter.getCount() - 1) {
                DialogUtils.showPhotoDialog(this, photoSheetListener);
            }
        }
    }

    ActionSheet.ActionSheetListener photoSheetListener = new ActionSheet.ActionSheetListener() {

        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            // Index 0 is the camera entry and index 1 the album entry of the sheet that
            // DialogUtils.showPhotoDialog shows.
            switch (index) {
                case 0:    //拍照
                    Intent openCameraIntent;

                    try {
                        openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        // The camera writes the photo to this file. Its URI is kept in photoUri
                        // because the result intent is not read in the camera case.
                        photoUri = Uri.fromFile(CacheStorage.TackPicFilePath());
                        // 指定存储路径，这样就可以保存原图了
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        //更改相机方向为横屏
                        openCameraIntent.putExtra("android.intent.extra.screenOrientation", 0);
                        startActivityForResult(openCameraIntent, REQUEST_CAMERA);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:  // 从图库中选择照片
                {
                    Intent mIntent;
                    Intent openAlbumIntent = new Intent();
                    openAlbumIntent.setType("image/*");
                    //图库
                    openAlbumIntent.setAction(Intent.ACTION_GET_CONTENT);
                    mIntent = Intent.createChooser(openAlbumIntent, "选择图片");
                    startActivityForResult(mIntent, REQUEST_ALBUM);
                }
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoUri = savedInstanceState.getParcelable("photoUri");
    }

    /**回调图片结果数据*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case REQUEST_CAMERA:
                    //调用系统相机返回
                {
                    // photoUri is replaced by the URI of the compressed copy, and that URI string
                    // becomes the picture's key.
                    photoUri = compressPhoto(photoUri);
                    addPhoto(photoUri.toString(), photoUri);
                }
                break;
                case REQUEST_ALBUM:
                    //访问相册完成
                {
                    // The album returns the chosen image's URI in the result intent; a null URI
                    // adds nothing.
                    Uri newUri = data.getData();
                    if (newUri != null) {
                        Uri uri = compressPhoto(newUri);
                        addPhoto(uri.toString(), uri);
                    }
                }
                break;
                default:
                    break;
    }}

    /*压缩图片文件*/
    private Uri compressPhoto(Uri uri){

        // ImageUtils.getPath turns the URI into a file path. The copy keeps the source file name:
        // a picture at .../IMG_1.jpg is written to compressDir + "IMG_1.jpg".
        String path = ImageUtils.getPath(this, uri);
        String pathName = new File(path).getName();
        File dir = new File(compressDir);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders.
            dir.mkdirs();
        }
        String  filePath = compressDir + pathName;

        BitmapCompressUtils.getCompressBitmapLocal(path, filePath);
        return Uri.fromFile(new File(filePath));
    }

    /**添加图片*/
    private void addPhoto(String key, Uri uri) {
        if (pictureList == null) {
            pictureList = new ArrayList<String>();
        }
        if (pictureMap == null) {
            pictureMap = new HashMap();
        }
        // The key goes into the list the grid shows, and the resolved file path goes into
        // pictureMap, from which submit builds the upload list.
        pictureList.add(key);
        pictureMap.put(key, ImageUtils.getPath(this, uri));
        pictureAdapter.changeDataUi(pictureList);
    }

    /** 创建询盘*/
    private void submit(int status) {
        // Reads the whole form into fields first, because createInquiry reads those fields rather
        // than taking parameters for them.
        productName = productNameEdit.getText().toString();
        quantity = quantityEdit.getText().toString();
        categoryName = (String) categoryText.getText();
        budget = budgetEdit.getText().toString();
        location = locationEdit.getText().toString();
        description = descriptionEdit.getText().toString();
        endTime = endTimeEdit.getText().toString();
        token = AppPreferences.getToken(this);
        // Computed before the checks; it is replaced with 3 when the end time is left empty.
        int day = daysUntil(endTime);
        // The checks stop at the first failure and each shows its own message; name, category and
        // quantity are required, in that order.
        if (isTextEmpty(productName)) {
            ToastUtils.toastShow(this, R.string.inquiry_pro_name);
        } else if (isTextEmpty(categoryName)) {
            ToastUtils.toastShow(this, R.string.inquiry_pro_category);
        } else if (isTextEmpty(quantity)) {
            ToastUtils.toastShow(this, R.string.inquiry_pro_number);
        } else if (quantity.length() > 7) {
            Toast.makeText(this, "您输入的采购数量过大，请重新输入数量", Toast.LENGTH_SHORT).show();
        } else {
            // The budget is optional. When given, it must pass isMoneyNO, be at most 99999999, and
            // start with zero only when a point follows, so "05" is rejected and "0.5" is
            // accepted.
            if (!isTextEmpty(budget)) {
                if (!StringUtils2.isMoneyNO(budget)) {
                    ToastUtils.toastShow(this, "请输入正确的金额格式");
                    return;
                }
                if (Double.parseDouble(budget) > 99999999) {
                    ToastUtils.toastShow(this, "最大金额不能超过99999999");
                    return;
                }
                if (budget.startsWith("0") && !(budget.substring(1, 2).equals("."))) {
                    ToastUtils.toastShow(this, "请输入正确的金额格式");
                    return;
                }
            }
            if (isTextEmpty(location)) {
                ToastUtils.toastShow(this, R.string.inquiry_pro_location);
            } else {
                // An empty end time defaults to three days from now, and day is set to 3 so the
                // range check passes.
                if (isTextEmpty(endTime)) {
                    day = 3;
                    endTime = DateUtils.covertDateToSpanceString((new Date().getTime() / 1000 + (60 * 60 * 24) * 3) * 1000L);
                }
                // The allowed range is 1 to 30 as counted by daysUntil; an end date of yesterday
                // gives 0 and an end date 31 days ahead gives 32, and both are rejected.
                if (day > 30 || day <= 0) {
                    ToastUtils.toastShow(this, R.string.inquiry_pro_time);
                    return;
                }

                // The dialog is closed by handleMessage, or in the upload callback when the upload
                // fails.
                showDialog();
                // Only pictures in pictureMap, the ones added on this screen, are uploaded.
                // Without such pictures, createInquiry gets pictureList, which then holds only
                // server URLs from a loaded inquiry, or nothing.
                if(pictureMap !=null && pictureMap.size() > 0){
                    List<String> imgList = new ArrayList<String>();
                    HashMap params = new HashMap();
                    params.put("token", AppPreferences.getToken(this));
                    params.putAll(ApiClient.getInstance(this).getNewSystemParams());
                    // The file paths are collected in the map's own iteration order.
                    for(Object obj : pictureMap.keySet()){
                        String key = (String)obj;
                       imgList.add((String)pictureMap.get(key));
                    }
                    //上传图片，成功后再提交订单
                    new HttpMultipartPost(this, "https://app.examplemall.example/interface/image/uploadImages.json", imgList, params, new HttpImageResultCallback(){
                        @Override
                        public void callBack(String json) {
                            ArrayList<String> resultImages = null;
                            if (json != null && json.trim().length() > 0) {
                                MsgBean<ArrayList<String>> msg = JsonUtils.fromJson(json, new TypeToken<MsgBean<ArrayList<String>>>() {
                                });
                                if (msg != null) {
                                    resultImages = msg.getData();
                                    if(uploadedPictures != null && resultImages != null){
                                        // Earlier URLs go after the newly returned ones. With two
                                        // new and two earlier pictures the list has four, and
                                        // createInquiry keeps the two new ones and the first
                                        // earlier one.
                                        for(int index = 0; index < uploadedPictures.size(); index++) {
                                            resultImages.add(uploadedPictures.get(index));
                                        }
                                    }
                                }
                            }
                            // An empty or unparsable response, or one without data, stops the
                            // submit with a message, so the inquiry is never sent without its
                            // pictures.
                            if (resultImages == null) {
                                closeDialog();
                                ToastUtils.toastShow(InquiryPurchaseActivity.this, "图片上传失败");
                                return;
                            }
                            // status is the value submit was called with, so a draft stays a draft
                            // after the upload.
                            createInquiry(resultImages, status);
                        }
                    }).execute();
                } else {
                    createInquiry(pictureList, status);
                }
            }
        }
    }

    /**
     * 通过接口提交询盘 */
    private void createInquiry(ArrayList<String> images,int status){
        //补充空字段到3张
        if(images == null) images = new ArrayList<String>();
        for(int index= images.size(); index < 3; index++){
            images.add("");
        }
        ArrayList<String> imageUrls = new ArrayList<String>();
        // Lists longer than three are cut to their first three entries; a list of exactly three is
        // copied whole.
        if(images.size() > 3) {
            //只保留前三张
            for (int index = 0; index < 3; index++) {
                imageUrls.add(images.get(index));
            }
        } else {
            imageUrls.addAll(images);
        }
        // Request code 1078 routes the reply to the success branch in handleMessage.
        ApiClient.getInstance(context).createInquiryText(1078, token, inquiryId, status, productName,
                quantity, categoryId, budget, description, endTime, invoiceType, logisticsType, provinceId, provinceName, cityId,
                cityName, areaId, areaName, imageUrls, handler);

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Each reply closes the progress dialog first, whatever its code.
        closeDialog();

        // msg.obj is cast to ApiResponse for each code before the switch.
        ApiResponse response = (ApiResponse) msg.obj;

        switch (msg.what) {
            case 1078:
                // Status 1 means success: a toast, the event post and finish. Any other status
                // shows the server's message and keeps the form open.
                if (response.getStatus() == 1) {
                    ToastUtils.toastShow(this, "提交成功");
                    finishWithSuccess();
                } else {
                    ToastUtils.toastShow(this, response.getErrorMsg());
                }
                break;
            case 1079:
                handleCategoryResponse(response);
                break;
            case 1001010:
                handleDetailResponse(response);
                break;
        }
    }

    private void handleDetailResponse(ApiResponse response){
        if(response !=null){
            // The data is cast to InquiryDetail; a null response or null data leaves the form
            // unchanged.
            InquiryDetail detail = (InquiryDetail)response.getData();
            if(detail!=null){
               fillDetail(detail);
            }
        }
    }

    private void fillDetail(InquiryDetail detail){
        // pictureList is normally already created by initView, so a loaded inquiry takes the else
        // branch, which marks the screen as editing and empties the list.
        if (pictureList == null) {
            pictureList = new ArrayList<String>();
        } else {
            //下次编辑
            isNew = false;
            pictureList.clear();
        }

        //保存原有图片
        uploadedPictures = new ArrayList<String>();
        if(!isTextEmpty(detail.getProductImageUrl1())) {
            pictureList.add(detail.getProductImageUrl1());
            uploadedPictures.add(detail.getProductImageUrl1());
        }
        if(!isTextEmpty(detail.getProductImageUrl2())) {
            pictureList.add(detail.getProductImageUrl2());
            uploadedPictures.add(detail.getProductImageUrl2());
        }
        if(!isTextEmpty(detail.getProductImageUrl3())) {
            pictureList.add(detail.getProductImageUrl3());
            uploadedPictures.add(detail.getProductImageUrl3());
        }
        pictureAdapter.changeDataUi(pictureList);

        //填充商品名称
        productNameEdit.setText(detail.getProductName());
        //填充商品分类
        categoryText.setText(detail.getCategoryName());
        //填充数量
        quantityEdit.setText(detail.getProductCount());
        //填充预算
        // A budget that does not parse as a number (an inquiry without one) is filled in as it is.
        try {
            // StringUtils2.rahToStr formats the parsed number the same way formatBudget does.
            budgetEdit.setText(StringUtils2.rahToStr(Double.parseDouble(detail.getMoney())));
        } catch (RuntimeException e) {
            budgetEdit.setText(detail.getMoney());
        }
        //填充交易地
        locationEdit.setText(detail.getProvinceName() + detail.getCityName() + detail.getAreaName());
        //填充交易描述
        descriptionEdit.setText(detail.getProductDesc());
        // The end time is used as milliseconds, and only the text before the first space is shown,
        // which daysUntil later parses with the pattern yyyy-MM-dd.
        Date date = new Date(detail.getEndTime());
        endTimeEdit.setText(DateUtils.covertDateToString(date).split(" ")[0]);

        // Stored so that submitting again without a new address pick still sends the loaded
        // address.
        provinceId = detail.getProvinceId();
        provinceName = detail.getProvinceName();
        cityId = detail.getCityId();
        cityName = detail.getCityName();
        areaId = detail.getAreaId();
        areaName = detail.getAreaName();

        categoryId = detail.getCategoryId();

        invoiceType = detail.getInvoiceType();
        logisticsType = detail.getLogisticsType();
        // check fires the group's listener, which sets the type again and highlights the button.
        // An unknown invoice value leaves no button checked, and invoiceType keeps the loaded
        // value.
        if (INVOICE_NONE == invoiceType) {
            invoiceGroup.check(R.id.rb_none);
        } else if (INVOICE_COMMON == invoiceType) {
            invoiceGroup.check(R.id.rb_common);
        } else if (INVOICE_ADDVALUE == invoiceType) {
            invoiceGroup.check(R.id.rb_addvalue);
        }

        // Any other logistics value leaves no button checked.
        if(LOGISTICS_SINCE==logisticsType) {
            logisticsGroup.check(R.id.rb_Since);
        }else if(LOGISTICS_PAYMENT==logisticsType){
            logisticsGroup.check(R.id.rb_payment);
        }else if(LOGISTICS_SELL==logisticsType){
            logisticsGroup.check(R.id.rb_sell);
        }


    }


    private int daysUntil(String endDate) {
        // Both times are in whole seconds since the epoch; the parsed end date is local midnight
        // of that day.
        long nowSeconds = new Date().getTime() / 1000;
        Log.i("currmin=====", "" + nowSeconds);
        SimpleDateFormat format = null;
        format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // If parsing fails, endSeconds keeps its previous value (0 on the first call). The
            // count then comes out far below zero, and submit rejects it unless the end time was
            // empty.
            endSeconds = (format.parse(endDate).getTime() / 1000);
            Log.i("min=====", String.valueOf(endSeconds));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        remainingSeconds = endSeconds - nowSeconds;
        // Divides by 86400 seconds, truncating toward zero, then adds 1. At noon, an end date two
        // days ahead gives 1.5 days, so 1 + 1 = 2; today gives -0.5, so 0 + 1 = 1; yesterday gives
        // -1.5, so -1 + 1 = 0.
        return new Long(remainingSeconds / (3600 * 24)).intValue() + 1;
    }

    /** 处理点击事件*/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mchose_category:
                // The category list is fetched each time the icon is tapped; the reply with code
                // 1079 opens the selection dialog.
                showDialog();
                ApiClient.getInstance(context).getInquiryCategory(1079, handler);
                break;
            case R.id.miv:
                // The budget text is reformatted before the picker opens, and the last picked
                // address is passed in as the starting selection.
                formatBudget();
                //选择交易地方
                chooseAddress(selectedAddress);
                break;
            case R.id.btnenquiry_save_drafts:
                submit(STATUS_DRAFT);
                break;
            case R.id.btnenquiry_commit:
                submit(STATUS_COMMIT);
                break;
            default:
                break;
        }
    }

    /**
     * 处理询盘分类数据
     */
    private void handleCategoryResponse(ApiResponse response) {
        if (response != null) {
            InquiryCategoryInfo info = (InquiryCategoryInfo) response.getData();
            if (info != null) {
                //收集分类名称
                categoryList = new ArrayList<InquiryCategory>();
                // The list is replaced by the server's array. Names are collected in the same
                // order, so a dialog index is also a categoryList index.
                categoryList = info.getArray();

                ArrayList<String> Cetegory = new ArrayList<String>();
                for (int i = 0; i < categoryList.size(); i++) {

                    Cetegory.add(categoryList.get(i).getCategoryName());
                    // When no categoryId is known yet, it is preset from position selectedCategory
                    // (1 until the user picks one) if the list has that many entries.
                    // The choice in showCategoryDialog replaces it.
                    if (categoryId == null && selectedCategory < categoryList.size()) {
                        categoryId = categoryList.get(selectedCategory).getCategoryId();
                    }
                }

                categoryNames = Cetegory.toArray(new String[Cetegory.size()]);
            }
            // The dialog is shown whenever the response is non-null, even when it carries no data.
            showCategoryDialog();
        }
    }

    /**
     * 显示分类弹出框
     */

    private void showCategoryDialog() {
        // No item is preselected (-1). A pick sets the text, categoryId and selectedCategory and
        // closes the dialog, while "取消" changes nothing.
        new AlertDialog.Builder(this).setTitle("选择商品类别").setSingleChoiceItems(categoryNames, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedCategory = which;
                categoryText.setText(categoryNames[which]);
                categoryId = categoryList.get(selectedCategory).getCategoryId();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", null).create().show();
    }

    @Override
    protected void onDestroy() {
        // Releases the address picker, drops the picture collections, and deletes each file in the
        // compressed-copy folder.
        super.onDestroy();
        if (addressPicker != null) {
            addressPicker.release();
            addressPicker = null;
        }
        pictureList = null;
        pictureMap = null;

        File dir = new File(compressDir);
        if(dir != null && dir.listFiles() != null) {
            File[] files = dir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Updates the address ids and names and writes the joined names into the location field, which
     * submit later reads.
     */
    private void fillAddress(ThreeLevelAddressInfo info) {
        if (info != null) {
            provinceId = info.getProvinceId();
            provinceName = info.getProvinceName();
            cityId = info.getCityId();
            cityName = info.getCity();
            areaId = info.getAreaId();
            areaName = info.getArea();

            String city = info.getProvinceName() + info.getCity() + info.getArea();

            addressEdit.setText(city);
        }
    }

    private Address selectedAddress;

    private AddressPicker addressPicker;

    /***弹出地址选取器*/
    private void chooseAddress(Address address) {
        // The callback both fills the form and remembers the pick in selectedAddress, so the next
        // opening starts from it.
        AddressPicker.AddressCallback callback = new AddressPicker.AddressCallback() {
            @Override
            public void callback(ThreeLevelAddressInfo data) {
                fillAddress(data);
                if (selectedAddress == null) {
                    selectedAddress = new Address();
                }
                selectedAddress.setProvinceId(data.getProvinceId());
                selectedAddress.setProvinceName(data.getProvinceName());
                selectedAddress.setCityId(data.getCityId());
                selectedAddress.setCity(data.getCity());
                selectedAddress.setArea(data.getArea());
                selectedAddress.setAreaId(data.getAreaId());
            }
        };

        // A new picker is created on each opening; the field keeps the latest one so onDestroy can
        // release it.
        addressPicker = new AddressPicker(this, callback);

        // Without an earlier pick, an empty ThreeLevelAddressInfo is passed as the starting
        // selection.
        ThreeLevelAddressInfo oAddress = new ThreeLevelAddressInfo();
        if (address != null) {
            oAddress.setProvinceId(address.getProvinceId());
            oAddress.setProvinceName(address.getProvinceName());
            oAddress.setCityId(address.getCityId());
            oAddress.setCity(address.getCity());
            oAddress.setAreaId(address.getAreaId());
            oAddress.setArea(address.getArea());
        }
        addressPicker.chooseAddress(oAddress);
    }

    private void finishWithSuccess(){
        // Posts the integer 2000 on the default EventBus before closing, for subscribers of
        // Integer events.
        EventBus.getDefault().post(2000);
        finish();
    }

    /**确保输入的预算是带有金额的格式*/
    private void formatBudget() {
        // A non-numeric budget is left as typed.
        if (!TextUtils.isEmpty(budgetEdit.getText().toString()))  {
            try {
                // The field's text is replaced by StringUtils2.rahToStr of the parsed number, the
                // same formatting fillDetail applies to a loaded budget.
                budgetEdit.setText(StringUtils2.rahToStr(Double.parseDouble(budgetEdit.getText().toString())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }
}

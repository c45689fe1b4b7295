/*
 * Runs a form for creating or editing a purchase inquiry. The form holds a product name, quantity,
 * category, budget, location, description, deadline, invoice and logistics choices, and up to
 * three pictures. An "id" URL parameter loads an existing inquiry (request 1001010) and fills the
 * form, keeping its picture URLs in mOldPicPaths. Save and commit both run commitPic, which
 * validates the fields, uploads newly picked pictures through HttpMultipartPost when there are
 * any, and then calls createInquiry to send request 1078 with status 0 or 3. Every reply comes
 * back through handleMessage, which dispatches on the request code (1078, 1079 or 1001010).
 */
package com.valnonia.my;

import android.app.Activity;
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

import com.crashlytics.android.Crashlytics;
import com.google.gson.reflect.TypeToken;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.MsgBean;
import com.valnonia.my.adapter.EnquiryPicAdaputer;
import com.valnonia.core.bean.InquiryCategory;
import com.valnonia.my.bean.InquiryCategoryInfo;
import com.valnonia.core.bean.InquiryDetail;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.utils.BitmapCompressUtils;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DateUtils;
import com.valnonia.utils.DialogUtils;
import com.valnonia.utils.FileUtil;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.utils.ThreeLevelAddressDialog;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.widgets.EditTextWithDate;
import com.valnonia.component.widgets.MyGridView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Serves as its own grid item listener and as the click listener for the category icon, the
 * address icon and the two submit buttons.
 */
public class InquiryPurchase extends AbstractFragmentActivity implements AdapterView.OnItemClickListener, View.OnClickListener {


    private MyGridView mgridview;
    private EnquiryPicAdaputer mAdapter;
    private ArrayList<String> mPicPaths;
    private ThreeLevelAddressDialog mAddressDialog;
    /**
     * Set to false only in showDetail when a picture list already exists.
     */
    private boolean isFrist = true;

    /**
     * Holds one of RB_NONE, RB_COMMON or RB_ADDVALUE and is sent unchanged by createInquiry; the
     * default 1 matches RB_NONE.
     */
    private int invoice = 1;
    private final int RB_NONE = 1;
    private final int RB_COMMON = 2;
    private final int RB_ADDVALUE = 3;

    /**
     * Holds one of RB_SINCE, RB_PAYMENT or RB_SELL and is sent unchanged by createInquiry; the
     * default 1 matches RB_SINCE.
     */
    private int logistics = 1;
    private final int RB_SINCE = 1;
    private final int RB_PAYMENT = 2;
    private final int RB_SELL = 3;

    private EditText mproductName;
    private EditText mproNumber;
    private EditText mprobudget;
    private EditText mproLocation;
    private EditText mprodec ;
    private EditTextWithDate mproendtime ;
    private EditText mtvproloction ;

    private String proName;
    private String proNumber;
    private String procategory;
    private String procategoryId;
    private String proBudget;
    private String prolocation;
    private String prodec;
    private String proTime;
    private String token;

    private String provinId;
    private String provinName;
    private String cityId;
    private String cityName;
    private String aredId;
    private String aredName;
    /**
     * Sent as the inquiry id in createInquiry; it stays "0" unless initData finds an "id" URL
     * parameter.
     */
    private String id = "0";
    /**
     * Index of the chosen category; the default 1 is also the entry onGetCategorySuccess uses to
     * preset procategoryId.
     */
    private int index = 1 ;
    /**
     * Category names built by onGetCategorySuccess, in the same order as inquiryCateg, so a dialog
     * position maps to both.
     */
    private String[] items ;
    private RadioGroup rgproinvoices;
    private RadioGroup rgprologistics;
    private Context mContext;
    private Long data;
    /**
     * Kept as a field by showDate, so a failed date parse reuses the value from the previous call
     * (0 at first).
     */
    private long min;
    /**
     * Keys are the URI strings also stored in mPicPaths; values are the file paths from
     * ImageUtils.getPath. Only pictures picked in this session are added, so a non-empty map is
     * what triggers an upload.
     */
    private HashMap mPicRealPathAndUrls = new HashMap();

    private TextView mtv_category;
    ArrayList<InquiryCategory> inquiryCateg;

    /**
     * Status codes passed to createInquiry: 0 for the save-drafts button and 3 for the commit
     * button.
     */
    private final int STATUS_SAVE_DRAFT = 0;
    private final int STATUS_COMMIT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is registered before the layout is inflated.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.inquirypurchase_activity_layout);
        initActionBar(getString(R.string.inquiry_purchase_title));
        // initview must run before initData, because showDetail uses the views and mAdapter, and
        // the requests use mContext, all of which initview sets.
        initview();
        initData();
    }

    /**
     * Loads the inquiry for editing only when the URL parameters contain "id"; otherwise the form
     * starts empty and id stays "0".
     */
    private void initData() {
        HashMap<String, String> map = getUrlParam();
        if (map != null && map.containsKey("id")) {
            String inquiryId = map.get("id");
            id = inquiryId;
            reqInquiryDetailByInquiry(inquiryId);
        }
    }

    /**
     * Sends nothing when isNeedLogin returns true. Reply code 1001010 routes the result to
     * onGetDecSucess, and handleMessage closes the dialog opened here.
     */
    private void reqInquiryDetailByInquiry(String inquiryId) {
        if (!isNeedLogin()) {
            String uid = UserHelper.user.getToken();
            showDialog();
            ValnoniaServiceFactory.getInstance(mContext).queryInquiryDetail(
                    1001010, uid, inquiryId, handler);
        }
    }

    private void initview(){
        // Set first, because every service call in this class gets its factory through mContext.
        mContext = this;
        mgridview  = (MyGridView) findViewById(R.id.menquirypic);
        ImageView mcategory = (ImageView) findViewById(R.id.mchose_category);
        mtv_category = (TextView) findViewById(R.id.mtvchose_category);
        mproductName  = (EditText) findViewById(R.id.menquiry_productname);
        mproNumber  = (EditText) findViewById(R.id.menquiry_pronumber);
        mprobudget= (EditText) findViewById(R.id.mprobudget);
        mproLocation = (EditText) findViewById(R.id.prolocation);
        mprodec = (EditText) findViewById(R.id.mprodec);
        mproendtime = (EditTextWithDate) findViewById(R.id.mproendtime);

        rgproinvoices = (RadioGroup) findViewById(R.id.rg_invoices);
        rgprologistics = (RadioGroup) findViewById(R.id.rg_logistics);

        ImageView mivproloction = (ImageView) findViewById(R.id.miv);
        // Looks up the same R.id.prolocation view as mproLocation, so the text fillAddress writes
        // is what commitPic reads as prolocation.
        mtvproloction = (EditText) findViewById(R.id.prolocation);
        TextView savedrafts = (TextView) findViewById(R.id.btnenquiry_save_drafts);
        TextView commit = (TextView) findViewById(R.id.btnenquiry_commit);

        // After each description edit the budget field is reformatted through showRightBudget.
        // That call changes a different view, so it does not fire this watcher again.
        mprodec.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showRightBudget();
            }
        });

        // Maps the checked button to an invoice code and highlights the child at position 0, 1 or
        // 2, so the buttons must be the group's children in that order.
        rgproinvoices.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_none:
                        invoice = RB_NONE;
                        changeRadioButtonSytle(rgproinvoices, 0);
                        break;
                    case R.id.rb_common:
                        invoice = RB_COMMON;
                        changeRadioButtonSytle(rgproinvoices, 1);
                        break;
                    case R.id.rb_addvalue:
                        invoice = RB_ADDVALUE;
                        changeRadioButtonSytle(rgproinvoices, 2);
                        break;
                }
            }
        });

        // Same scheme as the invoice group: the checked button sets the logistics code and the
        // child at the matching position is highlighted.
        rgprologistics.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_Since:
                        logistics = RB_SINCE;
                        changeRadioButtonSytle(rgprologistics, 0);
                        break;
                    case R.id.rb_payment:
                        logistics =RB_PAYMENT;
                        changeRadioButtonSytle(rgprologistics, 1);
                        break;
                    case R.id.rb_sell:
                        logistics = RB_SELL;
                        changeRadioButtonSytle(rgprologistics, 2);
                        break;
                }
            }
        });

        mcategory.setOnClickListener(this);
        savedrafts.setOnClickListener(this);
        commit.setOnClickListener(this);
        mivproloction.setOnClickListener(this);
        // The adapter gets this list object itself, and later changes are pushed to it with
        // changeDataUi.
        mPicPaths = new ArrayList<String>();
        mAdapter = new EnquiryPicAdaputer(this, mPicPaths, true);
        mgridview.setAdapter(mAdapter);
        mgridview.setOnItemClickListener(this);
    }

    /**
     * Turns every child gray1 and then the one at index black. Every child must be a RadioButton,
     * and index must be below the child count.
     */
    private void changeRadioButtonSytle(RadioGroup group, int index){
        if(group != null){
            for(int i = 0; i < group.getChildCount(); i++){
                ((RadioButton)group.getChildAt(i)).setTextColor(getResources().getColor(R.color.gray1));
            }
            ((RadioButton)group.getChildAt(index)).setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * 删除图片
     * @param pos position
     */
    public void delPic(int pos) {
        // pos must be a valid index into mPicPaths. The path is also removed from the upload map
        // and the old-URL list, so a deleted picture is neither uploaded nor resent. This works
        // for both new and loaded pictures because mPicPaths holds the key for each.
        if (mPicPaths != null) {
            String path = mPicPaths.get(pos);
            mPicPaths.remove(pos);
            if (mPicRealPathAndUrls.get(path) != null) {
                mPicRealPathAndUrls.remove(path);
            }
            if (mOldPicPaths != null) {
                mOldPicPaths.remove(path);
            }
        }

        mAdapter.changeDataUi(mPicPaths);
    }

    /**
     * Caps the pictures a user can add and fixes the picture list createInquiry sends at exactly
     * three entries.
     */
    public static final int MAX_COUNT = 3;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        // Once three pictures are present, taps on the grid do nothing here.
        if (mPicPaths != null && mPicPaths.size() >= MAX_COUNT) {
            // 已经添加到上限了
        } else {

            // Only a tap on the adapter's last position opens the photo source dialog.
            if (pos == (mAdapter.getCount() -1)) {
                // 添加图片
                DialogUtils.showPhotoDialog(this, mActionSheetListener);
            }
        }
    }

    private final int CAMERA_WITH_DATA = 1001;
    private final int PHOTO_PICKED_WITH_DATA = 1002;
    /**
     * Target file for the camera shot. It is kept in a field and in the saved state because the
     * camera result is read from here, not from the returned intent.
     */
    private Uri imageUri;

    ActionSheet.ActionSheetListener mActionSheetListener = new ActionSheet.ActionSheetListener() {

        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            // Button 0 takes a photo with the camera and button 1 picks an image from the gallery.
            switch (index) {
                case 0:
                    // 拍照
                    try {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera app writes the photo to this file through EXTRA_OUTPUT.
                        imageUri = Uri.fromFile(FileUtil.TackPicFilePath());
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
                        cameraIntent.putExtra("android.intent.extra.screenOrientation", 0);
                        startActivityForResult(cameraIntent,
                                CAMERA_WITH_DATA);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }

                    break;
                case 1:
                    // 从相册里选择
                    Intent photoPickerIntent = new Intent();
                    //设置类型,这里可以设置不同的格式的类型,比如图片,Android包,文件包等等
                    photoPickerIntent.setType("image/*");
                    photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                    // Wraps the GET_CONTENT intent in a chooser so the user picks which app
                    // supplies the image.
                    Intent intent2 = Intent.createChooser(photoPickerIntent, "选择图片");
                    startActivityForResult(intent2, PHOTO_PICKED_WITH_DATA);
                    break;
            }
        }

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
        }
    };

    /**
     * Directory for compressed copies of the pictures; onDestroy deletes the files in it.
     */
    private final String ROOTDIR = Environment.getExternalStorageDirectory() + "/valnonia/Compre/";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be recreated while the camera app is in front, so the pending output
        // URI is saved here and restored in onRestoreInstanceState.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("imageUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks and shots are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_WITH_DATA:
                    // imageUri is kept in the saved instance state; it is replaced by the
                    // compressed copy's URI.
                    imageUri = compressFile(imageUri);
                    addPic(imageUri.toString(), imageUri);
                    break;

                case PHOTO_PICKED_WITH_DATA:
                    // For gallery picks the chosen image URI comes from the result intent.
                    Uri selectedImageUri = data.getData();
                    if (selectedImageUri != null) {
                        selectedImageUri = compressFile(selectedImageUri);
                        addPic(selectedImageUri.toString(), selectedImageUri);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes a compressed copy under ROOTDIR using the source file's name, so two pictures with
     * the same name overwrite each other's copy.
     */
    private Uri compressFile(Uri uri) {
        // Resolves the URI to a file path, then writes the compressed copy to ROOTDIR plus the
        // same file name; for example /a/IMG_1.jpg becomes ROOTDIR + "IMG_1.jpg".
        String imagePath = ImageUtils.getPath(this, uri);
        File mFile = new File(imagePath); //刚才的图片
        String filename = mFile.getName();//取出图片名称
        File dir = new File(ROOTDIR);
        // Creates the compression directory on first use, because the compressor writes straight
        // into it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String compressFilePath = ROOTDIR + filename;
        // 进行图片压缩
        BitmapCompressUtils.getCompressBitmapLocal(imagePath, compressFilePath);
        return Uri.fromFile(new File(compressFilePath));
    }

    private void addPic(String path, Uri uri) {
        // Recreates both collections if they are null, as onDestroy sets them to null.
        if (mPicPaths == null) {
            mPicPaths = new ArrayList<String>();
        }
        if (mPicRealPathAndUrls == null) {
            mPicRealPathAndUrls = new HashMap();
        }
        mPicPaths.add(path);
        // Maps the URI string shown in the grid to the compressed file's real path, which the
        // upload later reads.
        mPicRealPathAndUrls.put(path, ImageUtils.getPath(this, uri));
        mAdapter.changeDataUi(mPicPaths);
    }
    /**
     * Reads every field, validates them in order and shows a message for the first failure. On
     * success it either uploads the new pictures and then creates the inquiry, or creates it at
     * once.
     */
    private void commitPic(final int status){
        if (!isNeedLogin()){
            proName = mproductName.getText().toString();
            // Raw field text is captured before validation so the same values are later sent by
            // createInquiry.
            proNumber = mproNumber.getText().toString();
            procategory = (String) mtv_category.getText();
            proBudget = mprobudget.getText().toString();
            prolocation  = mproLocation.getText().toString();
            prodec = mprodec.getText().toString();
            proTime = mproendtime.getText().toString();
            token = UserHelper.user.getToken();

            // Computed from the raw text before validation; an empty deadline is replaced with 3
            // further down.
            int datas = showDate(proTime);

            // Each failing check shows one message and nothing is sent. Rejected examples: a
            // quantity of "12345678" is 8 characters and fails the 7-character limit, and a budget
            // of 100000000 is above 99999999.
            if (isTextEmpty(proName)){
                ToastUtils.toastShow(InquiryPurchase.this, R.string.inquiry_pro_name);
            }else if (isTextEmpty(procategory)){
                ToastUtils.toastShow(InquiryPurchase.this,R.string.inquiry_pro_category);
            }else if (isTextEmpty(proNumber)){
                ToastUtils.toastShow(InquiryPurchase.this,R.string.inquiry_pro_number);
            }else if(proNumber.length() > 7 ){
                Toast.makeText(this,"您输入的采购数量过大，请重新输入数量",0).show();
            }else if (!isTextEmpty(proBudget)&&!CommonUtils.isMoneyNO(proBudget)){
                ToastUtils.toastShow(InquiryPurchase.this,"请输入正确的金额格式");
                return;
            }else if (!isTextEmpty(proBudget) && Double.parseDouble(proBudget) > 99999999){
                ToastUtils.toastShow(InquiryPurchase.this,"最大金额不能超过99999999");
                return;
            }else if (!isTextEmpty(proBudget) && proBudget.startsWith("0") && !proBudget.substring(1,2).equals(".")){
                ToastUtils.toastShow(InquiryPurchase.this,"请输入正确的金额格式");
                return;
            }else if (isTextEmpty(prolocation)){
                ToastUtils.toastShow(InquiryPurchase.this,R.string.inquiry_pro_location);
            }else{
                // 未填截止时间时默认三天后
                if (isTextEmpty(proTime)){
                    datas = 3;
                    Date currentdate = new Date();
                    // Now in seconds plus 259200 (three days), multiplied by 1000 for
                    // milliseconds; datas is set to 3 so the range check passes.
                    long miao = (currentdate.getTime())/1000 + (24 * 3600 * 3);
                    proTime = DateUtils.covertDateToSpanceString(miao * 1000);
                }
                // The deadline must be 1 to 30 by showDate's count. For example, at noon a date of
                // tomorrow gives 43200 / 86400 = 0, plus 1, which is 1.
                if (datas>30||datas<=0){
                    ToastUtils.toastShow(InquiryPurchase.this,R.string.inquiry_pro_time);
                }else{
                    showDialog();

                    // Uploads only when pictures were picked in this session. Otherwise mPicPaths,
                    // which then holds only loaded URLs or nothing, goes straight to
                    // createInquiry, which pads that same list object.
                    if(mPicRealPathAndUrls != null && mPicRealPathAndUrls.size() > 0){
                        final List<String> mPicRealPaths = new ArrayList<>();
                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        if (UserHelper.user == null) {
                            startClass(R.string.UserLoginActivity, null);
                            return;
                        } else {
                            // The upload form carries the user token plus the factory's system
                            // parameters.
                            hashMap.put("token", UserHelper.user.getToken());
                            hashMap.putAll(ValnoniaServiceFactory.getInstance(InquiryPurchase.this).getNewSystemParams());
                            //根据key遍历取出真实路径
                            Set keys = mPicRealPathAndUrls.keySet();
                            Iterator iters = keys.iterator();
                            while (iters.hasNext()) {
                                String key = (String) iters.next();
                                mPicRealPaths.add((String) mPicRealPathAndUrls.get(key));
                            }
                            HttpMultipartPost httpMultipartPost = new HttpMultipartPost(InquiryPurchase.this, mPicRealPaths, hashMap, new HttpImageResultCallback() {
                                @Override
                                public void callBack(String result) {
                                    ArrayList<String> list = null;
                                    // An empty or unparsable upload reply, or one without data,
                                    // stops the submit with a message.
                                    if (result != null && result.trim().length() > 0) {
                                        // The reply's data is taken as the list of URLs for the
                                        // uploaded files.
                                        MsgBean<ArrayList<String>> msgBean = JsonUtils.fromJson(result, new TypeToken<MsgBean<ArrayList<String>>>() {
                                        });
                                        if (msgBean != null) {
                                            list = msgBean.getData();
                                            // New upload URLs come first and the loaded URLs are
                                            // appended after them, so createInquiry's three-entry
                                            // cut drops loaded ones first.
                                            if (mOldPicPaths != null && list != null) {// 添加原有的图片
                                                for (int i = 0; i < mOldPicPaths.size(); i++) {
                                                    list.add(mOldPicPaths.get(i));
                                                }
                                            }
                                        }
                                    }
                                    if (list == null) {
                                        closeDialog();
                                        ToastUtils.toastShow(InquiryPurchase.this, "图片上传失败");
                                        return;
                                    }
                                    // Passes on the status chosen by the button, so drafts and
                                    // commits share this whole path.
                                    createInquiry(list,status);
                                }
                            });
                            httpMultipartPost.execute();
                        }
                    }else{
                        createInquiry(mPicPaths,status);
                    }
                }
            }
        }
    }

    /**
     * Pads pics in place with "" up to MAX_COUNT and sends only the first three entries. For
     * example, [u1] becomes [u1, "", ""], and five URLs are cut to the first three.
     */
    private void createInquiry(ArrayList<String> pics,int status){
        if (pics == null) {
            pics = new ArrayList<String>();
        }
        for (int i = pics.size(); i < MAX_COUNT; i++) {
            pics.add("");
        }
        ArrayList<String> totalPics = new ArrayList<String>();
        if(pics.size() > MAX_COUNT){
            for(int i = 0; i < MAX_COUNT; i ++){
                totalPics.add(pics.get(i));
            }
        }else{
            totalPics.addAll(pics);
        }
        // Sends the values captured in commitPic together with the category and address ids; reply
        // code 1078 is handled in handleMessage.
        ValnoniaServiceFactory.getInstance(mContext).createInquiryText(1078, token, id,status,proName,
                proNumber,procategoryId,proBudget,prodec,proTime,invoice,logistics,provinId,provinName,cityId,
                cityName,aredId,aredName,totalPics, handler);
    }

    @Override
    public void handleMessage(Message msg) {
        // Closes the progress dialog for every reply, whichever request opened it.
        super.handleMessage(msg);
        closeDialog();
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 1078:
                // Status 1 counts as success, which posts the refresh event and closes the form;
                // any other status shows the server's error message.
                if(result.getStatus() == 1){
                    ToastUtils.toastShow(InquiryPurchase.this, "提交成功");
                    onEventSaveSuccess();
                }else{
                    ToastUtils.toastShow(InquiryPurchase.this, result.getErrorMsg());
                }
                break;
            case 1079:
                onGetCategorySuccess(result);
                break;
            case 1001010:
                onGetDecSucess(result);
                break;
            default:
                break;
        }
    }

    /**
     * A null result or a reply without data leaves the form unchanged.
     */
    private void onGetDecSucess(Result result){
        if(result != null){
            InquiryDetail detail = (InquiryDetail) result.getData();
            if(detail != null){
                showDetail(detail);
            }
        }

    }

    /**
     * Server URLs of the pictures loaded with the inquiry. They are null until a detail arrives
     * and are appended to the upload result when the form is submitted.
     */
    private ArrayList<String> mOldPicPaths ;

    /**
     * Replaces the grid with the inquiry's non-empty picture URLs and fills every field. The ids
     * are stored so createInquiry resends the same category and address unchanged.
     */
    private void showDetail(InquiryDetail detail){
        if (mPicPaths == null) {
            mPicPaths = new ArrayList<String>();
        } else {
            isFrist = false;
            mPicPaths.clear();
        }
        mOldPicPaths = new ArrayList<String>();
            if(!isTextEmpty(detail.getProductImageUrl1())){
                mPicPaths.add(detail.getProductImageUrl1());
                mOldPicPaths.add(detail.getProductImageUrl1());
            }
            if(!isTextEmpty(detail.getProductImageUrl2())){
                mPicPaths.add(detail.getProductImageUrl2());
                mOldPicPaths.add(detail.getProductImageUrl2());
            }
            if(!isTextEmpty(detail.getProductImageUrl3())){
                mPicPaths.add(detail.getProductImageUrl3());
                mOldPicPaths.add(detail.getProductImageUrl3());
            }
        mAdapter.changeDataUi(mPicPaths);

        mproductName.setText(detail.getProductName());
        mtv_category.setText(detail.getCategoryName());
        mproNumber.setText(detail.getProductCount());
        // The money text is parsed as a double and reformatted through rahToStr.
        mprobudget.setText(CommonUtils.rahToStr(Double.parseDouble(detail.getMoney())));
        mproLocation.setText(detail.getProvinceName()+detail.getCityName()+detail.getAreaName());
        mprodec.setText(detail.getProductDesc());

        Date date = new Date(detail.getEndTime());
        // endTime is read as milliseconds; only the part of the formatted string before the first
        // space is kept.
        mproendtime.setText(DateUtils.covertDateToString(date).split(" ")[0]);

        provinId = detail.getProvinceId();
        provinName = detail.getProvinceName();
        cityId = detail.getCityId();
        cityName = detail.getCityName();
        aredId = detail.getAreaId();
        aredName = detail.getAreaName();
        procategoryId = detail.getCategoryId();

        // The codes are taken as stored. A code outside 1 to 3 leaves its radio group unchanged
        // but is still sent. check() fires the listeners, which store the same code and restyle
        // the buttons.
        invoice = detail.getInvoiceType();
        logistics = detail.getLogisticsType();

        if(RB_NONE == invoice){
            rgproinvoices.check(R.id.rb_none);
        }else if (RB_COMMON== invoice){
            rgproinvoices.check(R.id.rb_common);
        }else if(RB_ADDVALUE == invoice){
            rgproinvoices.check(R.id.rb_addvalue);
        }

        if(RB_SINCE == logistics){
            rgprologistics.check(R.id.rb_Since);
        }else if (RB_PAYMENT == logistics){
            rgprologistics.check(R.id.rb_payment);
        }else if(RB_SELL == logistics){
            rgprologistics.check(R.id.rb_sell);
        }
    }

    /**
     * Counts days from now to the midnight that starts the given yyyy-MM-dd date, using truncating
     * long division, and adds 1. For example, at noon a date of today gives -43200 / 86400 = 0,
     * plus 1, which is 1, while yesterday gives -1 + 1 = 0.
     */
    private int showDate( String dateStr){
        Date currentdate = new Date();
        long currmin = (currentdate.getTime())/1000;
        Log.i("currmin=====",""+currmin);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(dateStr);
            min = date.getTime()/1000;
            Log.i("min=====",String.valueOf(min));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        data = (min - currmin);
        return new Long(data/(3600*24)).intValue()+1;
    }

    private void onGetCategorySuccess(Result result){
        if(result != null){
            InquiryCategoryInfo info = (InquiryCategoryInfo) result.getData();
            if(info != null){
                // Immediately replaced by the list from the reply.
                inquiryCateg = new ArrayList<>();
                inquiryCateg = info.getArray();
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < inquiryCateg.size(); i++) {
                    list.add(inquiryCateg.get(i).getCategoryName());
                    // When no id is known yet, it is preset from the entry at index (default 1) if
                    // the list has that many entries.
                    if (procategoryId == null && index < inquiryCateg.size()) {
                        procategoryId = inquiryCateg.get(index).getCategoryId();
                    }
                }
                items  = list.toArray(new String[list.size()]);
            }
            // Shown whenever result is non-null, with whatever items currently holds.
            showChoseCategory();
        }

    }

    /**
     * Opens with nothing preselected (-1). A choice sets index, the shown label and procategoryId
     * from the same position.
     */
    private void showChoseCategory(){
        new AlertDialog.Builder(InquiryPurchase.this)
                .setTitle("选择商品类别")
                .setSingleChoiceItems(items, -1,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                index = which;
                                mtv_category.setText(items[which]);
                                procategoryId = inquiryCateg.get(index).getCategoryId();
                                dialog.dismiss();
                            }

                        }).setNegativeButton("取消", null).create().show();
    }

    @Override
    protected void onDestroy() {
        // Releases the last address dialog and nulls the picture collections; addPic recreates
        // them if it is called again.
        super.onDestroy();
        if (mAddressDialog != null) {
            mAddressDialog.release();
            mAddressDialog = null;
        }
        mPicPaths = null;
        mPicRealPathAndUrls = null;

        // Deletes every file directly under ROOTDIR, which removes the compressed copies made for
        // uploads.
        File compressDir = new File(ROOTDIR);
        if (compressDir != null && compressDir.listFiles() != null) {
            for (File item : compressDir.listFiles()) {
                item.delete();
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.mchose_category:
                // The categories are fetched again on each tap, and the dialog opens when reply
                // 1079 arrives.
                showDialog();
                ValnoniaServiceFactory.getInstance(mContext).getInquiryCategory(1079, handler);
                break;
            case R.id.miv:
                // Reformats the budget before the address dialog opens.
                showRightBudget();
                showThreeLevelAddress();
                break;
            case R.id.btnenquiry_save_drafts:
                commitPic(STATUS_SAVE_DRAFT);
                break;
            case R.id.btnenquiry_commit:
                commitPic(STATUS_COMMIT);
                break;
        }
    }

    /**
     * Stores ids and names for createInquiry and shows province, city and area joined without
     * separators.
     */
    private void fillAddress(ThreeLevelAddressInfo info){
        if(info!=null){
            provinId = info.getProvinceId();
            provinName = info.getProvinceName();
            cityId = info.getCityId();
            cityName = info.getCity();
            aredId = info.getAreaId();
            aredName = info.getArea();
            String address = info.getProvinceName()+info.getCity()+info.getArea();
            mtvproloction.setText(address);
        }
    }

    /**
     * Creates a new dialog on each tap and keeps only the latest one in mAddressDialog for release
     * in onDestroy.
     */
    private void showThreeLevelAddress(){
        ThreeLevelAddressDialog.ThreeLevelAddressCallback callback = new ThreeLevelAddressDialog.ThreeLevelAddressCallback() {
            @Override
            public void callback(ThreeLevelAddressInfo info) {
                fillAddress(info);
            }
        };
        mAddressDialog = new ThreeLevelAddressDialog(this, callback);
        mAddressDialog.chooseAddress();
    }

    private void onEventSaveSuccess(){
        // Posts the integer 2001 on the default EventBus for any subscriber before closing the
        // form.
        EventBus.getDefault().post(2001);
        finish();
    }

    /**
     * Reformats the budget through rahToStr; called after description edits and before the address
     * dialog. A budget text that is not a number is left as typed.
     */
    private void showRightBudget(){
        // An empty budget is left alone.
        if(!TextUtils.isEmpty(mprobudget.getText().toString())){
            try {
                mprobudget.setText(CommonUtils.rahToStr(Double.parseDouble(mprobudget.getText().toString())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}

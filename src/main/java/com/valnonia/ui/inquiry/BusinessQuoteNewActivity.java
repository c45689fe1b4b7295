/*
 * Lets a seller answer one inquiry with a quote. It loads the inquiry's details using the id from
 * the launch parameters, shows them, and collects prices, contact, optional description and
 * stock-up time, plus up to three pictures. Pictures from the camera or a picker are compressed
 * into a directory on external storage and tracked both in the adapter's list and in a map from
 * display string to file path. On submit the form is checked, local pictures are uploaded first,
 * and the returned names are sent with the quote. Both requests report to onRequestSuccess, told
 * apart by request code.
 */
package com.valnonia.ui.inquiry;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.widget.ShowBigImage;
import com.valnonia.core.bean.InquiryDetail;
import com.valnonia.my.ShowInquiryDecDialog;
import com.valnonia.core.bean.MsgBean;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.ApiClient;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 询价新版提交的页面
 */
public class BusinessQuoteNewActivity extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Limits how many pictures the grid accepts; onItemClick stops offering the photo sheet once
     * picList reaches this size.
     */
    public static final int MAX_PIC_COUNT = 3;

    private MyGridView picGridView;
    private InquiryPicAdapter picAdapter;
    /**
     * Display strings of the chosen pictures, and the same list the adapter renders; each entry is
     * a file Uri string added by addPic.
     */
    private List<String> picList;

    /**
     * Created in initViews and used for both the detail query and the quote commit.
     */
    private ApiClient inquiryApi;
    private TextView productNameTv;
    private TextView attributesTv;
    private TextView numberTv;
    private TextView timeTv;
    private TextView numberUnitTv;
    private TextView unitTv;
    private ImageView productIv;
    private EditText totalMoneyEt;
    private EditText priceEt;
    private EditText remarkEt;
    private EditText productDescEt;
    private EditText prepareTimeEt;

    private String inquiryId;// 这一次询价的id
    private InquiryDetail inquiryDetail;


    /**
     * These hold the last values read by submitQuote, because commitQuote may run later inside the
     * upload callback and reads them from here. productDesc and prepareTime are only assigned when
     * their boxes are non-blank, so otherwise they keep what they held before, which is null at
     * first.
     */
    private String totalMoney;
    private String price;
    private String productDesc;
    private String contact;
    private String prepareTime;

    private ImageView auditIv;

    /**
     * Maps each picList entry to the file path resolved by ImageUtils.getPath; its values are what
     * gets uploaded, and delPic removes entries by the same key.
     */
    private HashMap picPaths = new HashMap<String, String>();
    /**
     * Compressed copies are written here, and every file directly in this directory is deleted in
     * onDestroy.
     */
    private final String compressDir = Environment.getExternalStorageDirectory() + "/" + "market" + "/Compress/";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.businessquotenew_activity_layout);
        initTitleBarWithTitle(getString(R.string.business_quotenew));
        // initViews binds the views and listeners, and initData reads the inquiryId and starts the
        // detail request. This order is required because the
        // request uses inquiryApi, which the first call creates.
        initViews();
        initData();
    }

    /**
     * 获得传递过来的数据
     */
    private void initData() {
        HashMap<String,String> map = getUrlParam();
        // With no inquiryId parameter nothing is requested, the detail fields stay empty and
        // inquiryId stays null for the commit.
        if(null != map && map.containsKey("inquiryId")){
            inquiryId = map.get("inquiryId");
            loadInquiryDetail(inquiryId);
        }
    }

    private void loadInquiryDetail(String inquiryId) {
        String token = AppPreferences.getToken(this);
        // The progress dialog opened here is closed in onRequestSuccess or onRequestFailed.
        showDialog();
        // Request code 1001011 is what onRequestSuccess matches to route the response to
        // showInquiryDetail.
        inquiryApi.queryInquiryDetail(token,inquiryId,new HttpCallback(1001011));
    }

    private void initViews() {


        picGridView = (MyGridView) this.findViewById(R.id.mbusiness_pic);

        inquiryApi = new ApiClient(this);

        productNameTv = (TextView) findViewById(R.id.enquirytv_productname);
        attributesTv = (TextView) findViewById(R.id.enquirytv_attributes);
        numberTv = (TextView) findViewById(R.id.enquirytv_number);
        timeTv = (TextView) findViewById(R.id.enquirytv_time);
        productIv = (ImageView) findViewById(R.id.enquiryiv_producticon);
        totalMoneyEt = (EditText) findViewById(R.id.mtotalmoney);
        priceEt = (EditText) findViewById(R.id.mprice);
        unitTv = (TextView) findViewById(R.id.tv_unit);
        numberUnitTv = (TextView) findViewById(R.id.inquiry_numberunit);
        productDescEt = (EditText) findViewById(R.id.mproductdec);
        remarkEt = (EditText) findViewById(R.id.mproductremark);
        prepareTimeEt = (EditText) findViewById(R.id.mprepareTime);
        TextView businesCommit = (TextView) findViewById(R.id.business_commit);
        View showDec = this.findViewById(R.id.mshow_dec);
        auditIv = (ImageView) findViewById(R.id.isshowAudit);


        productIv.setOnClickListener(this);
        businesCommit.setOnClickListener(this);
        showDec.setOnClickListener(this);


        picList = new ArrayList<String>();
        // The adapter is given this same list instance, and each later change is pushed to it
        // through changeDataUi.
        picAdapter = new InquiryPicAdapter(this, picList, true);
        picGridView.setAdapter(picAdapter);
        picGridView.setOnItemClickListener(this);
    }

    /**
     * index is a position in picList; removing it also drops the map entry with the same key, so
     * the picture is not uploaded on submit.
     */
    public void delPic(int index) {
        if (picList != null) {
            String path = picList.get(index);
            picList.remove(index);
            if (picPaths.get(path) != null)
                picPaths.remove(path);
        }
        picAdapter.changeDataUi(picList);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // With three pictures already chosen, clicks do nothing; otherwise only the adapter's last
        // cell opens the photo sheet.
        if (picList == null || picList.size() < MAX_PIC_COUNT) {
            if (arg2 == picAdapter.getCount() - 1) {
                DialogUtils.showPhotoDialog(this, photoDialogListener);
            }
        }
    }

    ActionSheet.ActionSheetListener photoDialogListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            // Index 0 launches the camera and 1 opens a chooser for any image type; each result
            // comes back in onActivityResult under the matching request code.
            switch (index) {
                case 0:
                    try {
                        Intent takePictureFromCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes to this file instead of returning data, so the Uri is
                        // kept in a field for onActivityResult to read.
                        cameraUri = Uri.fromFile(CacheStorage.TackPicFilePath());
                        takePictureFromCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                        takePictureFromCameraIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        // If no app can handle the capture intent, the exception is only printed
                        // and no picture is added.
                        startActivityForResult(takePictureFromCameraIntent, REQUEST_CAMERA);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    Intent pickIntent = Intent.createChooser(intent, "选择图片");
                    startActivityForResult(pickIntent, REQUEST_GALLERY);
                    break;
            }
        }

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

        }
    };

    /**
     * cameraUri must outlive a recreation of the activity while the camera app is in front, which
     * is why it is saved and restored below.
     */
    private Uri cameraUri;
    private final int REQUEST_CAMERA = 1001;
    private final int REQUEST_GALLERY = 1002;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraUri = savedInstanceState.getParcelable("cameraUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both sources.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // The camera result ignores data and uses the Uri stored before launch; the
                    // compressed copy replaces it, so the display string and the uploaded path
                    // both point into compressDir.
                    cameraUri = compressImage(cameraUri);
                    addPic(cameraUri.toString(), cameraUri);
                    break;
                case REQUEST_GALLERY:
                    // A picker result with no Uri adds nothing.
                    Uri uri = data.getData();
                    if (uri != null) {
                        uri = compressImage(uri);
                        addPic(uri.toString(), uri);
                    }
                    break;
            }
        }
    }

    /**
     * 压缩图片文件
     */
    private Uri compressImage(Uri uri) {
        // 原图地址
        String imagePath = ImageUtils.getPath(this, uri);
        // 压缩后的图片的名字
        String fileName = new File(imagePath).getName();

        // 创建该目录
        File file = new File(compressDir);
        // mkdirs creates the directory and any missing parents on first use.
        if (!file.exists()) {
            file.mkdirs();
        }

        // 最终压缩图片的名字及路径
        String compressImagePath = compressDir + fileName;

        // Reads the original at imagePath and writes the compressed image to compressImagePath;
        // the returned Uri points at that new file.
        BitmapCompressUtils.getCompressBitmapLocal(imagePath, compressImagePath);

        return Uri.fromFile(new File(compressImagePath));
    }


    private void addPic(String imagePath, Uri uri) {
        // These null checks matter because onDestroy sets both collections to null.
        if (picList == null)
            picList = new ArrayList<String>();
        if (picPaths == null)
            picPaths = new HashMap<String, String>();

        // The list gets the Uri string used for display, and the map links it to the file path
        // that will be uploaded.
        picList.add(imagePath);
        picPaths.put(imagePath, ImageUtils.getPath(this, uri));

        picAdapter.changeDataUi(picList);
    }

    private void submitQuote() {
        totalMoney = totalMoneyEt.getText().toString();
        price = priceEt.getText().toString();

        if (TextUtils.isEmpty(totalMoney)) {
            ToastUtils.toastShow(BusinessQuoteNewActivity.this, "请输入总价");
            return;
        }
        if(!StringUtils2.isMoneyNO(totalMoney)){
            ToastUtils.toastShow(BusinessQuoteNewActivity.this, "请输入正确的总价");
            return;
        }
        // Values above one billion are refused, e.g. "1000000000" passes and "1000000000.5" is
        // refused.
        if(Double.parseDouble(totalMoney)>1000000000){
            ToastUtils.toastShow(BusinessQuoteNewActivity.this, "最大金额不能超过10亿");
            return;
        }
        // A leading zero is only accepted when a decimal point follows, so "0.5" passes while "05"
        // is refused with a format message.
        if(totalMoney.startsWith("0")&&!totalMoney.substring(1,2).equals(".")){
            ToastUtils.toastShow(BusinessQuoteNewActivity.this, "请输入正确的总价格式");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtils.toastShow(BusinessQuoteNewActivity.this, "请输入单价");
            return;
        }
        if(!StringUtils2.isMoneyNO(price)){
            ToastUtils.toastShow(BusinessQuoteNewActivity.this, "请输入正确的单价");
            return;
        }
        // The unit price follows the same rules as the total: valid money text, at most one
        // billion, no leading zero unless a point follows.
        if(Double.parseDouble(price)>1000000000){
            ToastUtils.toastShow(BusinessQuoteNewActivity.this, "最大金额不能超过10亿");
            return;
        }
        if(price.startsWith("0")&&!price.substring(1,2).equals(".")){
            ToastUtils.toastShow(BusinessQuoteNewActivity.this, "请输入正确的单价格式");
            return;
        }
        // The description is optional; the untrimmed text is kept when anything non-blank was
        // entered.
        if (!TextUtils.isEmpty(productDescEt.getText().toString().trim()))
            productDesc = productDescEt.getText().toString();
        // Contact is the only required free-text field.
        if (TextUtils.isEmpty(remarkEt.getText().toString().trim())) {
            ToastUtils.toastShow(BusinessQuoteNewActivity.this, "请输入联系方式");
            return;
        }
        contact = remarkEt.getText().toString();
        if (!TextUtils.isEmpty(prepareTimeEt.getText().toString().trim())){
            prepareTime = prepareTimeEt.getText().toString();
            // The stock-up time is optional, but when given it must pass isNumber.
            if(!StringUtils2.isNumber(prepareTime)){
                ToastUtils.toastShow(BusinessQuoteNewActivity.this, "请输入正确的备货周期");
                return;
            }
        }


        // The dialog stays open through the upload and the commit. It is closed in
        // onRequestSuccess or onRequestFailed, or when the picture upload fails.
        showDialog();

        // Only pictures still in picPaths are uploaded; with none, the quote is committed at once
        // with no new names.
        if (picPaths != null && picPaths.size() > 0) {
            List<String> list = new ArrayList<String>();
            // Paths are collected in HashMap iteration order, which need not match the order shown
            // in the grid.
            for (Object key : picPaths.keySet()) {
                String path = (String) picPaths.get(key);
                list.add(path);
            }
            Map params = new HashMap();
            params.put("token", AppPreferences.getToken(this));
            // The upload carries the token plus the shared system parameters from the service
            // factory.
            params.putAll(ValnoniaServiceFactory.getInstance(this).getNewSystemParams());

            new HttpMultipartPost(this, "https://app.market.example/interface/image/uploadImages.json", list, params, new HttpImageResultCallback() {
                @Override
                public void callBack(String result) {
                    ArrayList<String> picNames = null;
                    // An empty or unparsable upload response stops the submit with a message, so
                    // the quote is never sent without the new pictures.
                    if (result != null && result.trim().length() > 0) {
                        MsgBean<ArrayList<String>> msg = JsonUtils.fromJson(result, new TypeToken<MsgBean<ArrayList<String>>>() {
                        });
                        if (msg != null) {
                            picNames = msg.getData();
                        }
                    }
                    if (picNames == null) {
                        closeDialog();
                        ToastUtils.toastShow(BusinessQuoteNewActivity.this, "图片上传失败");
                        return;
                    }
                    // The names returned by the upload become the first entries of the picture
                    // list sent with the quote.
                    commitQuote(picNames);
                }
            }).execute();
        } else {
            commitQuote(null);
        }

    }

    /**
     * picNames is null when there was nothing to upload; the list finally sent holds uploaded
     * names, then names of already-hosted pictures, then empty strings.
     */
    private void commitQuote(ArrayList<String> picNames) {
        List<String> netPicNames = new ArrayList<String>();
        // 增加已经存在的图片
        for(int i = 0; i < picAdapter.getContentSize(); i ++){
            String item = picAdapter.getItem(i);
            if (item.startsWith("http://"))
                netPicNames.add(item.substring((item.indexOf("market.example/") + "market.example".length())));
        }
        if (picNames == null)
            picNames = new ArrayList<String>();

        for (int i = 0; i < netPicNames.size(); ++i) {
            picNames.add(netPicNames.get(i));
        }
        // 不足三张时用空串补齐
        int txtsize =picNames.size();
        // The list is padded to three entries, e.g. one uploaded name gives ["name", "", ""]; a
        // list already holding three or more is left as is.
        for (int i = txtsize; i < 3; ++i) {
            picNames.add("");
        }
        // 上传
        inquiryApi.commintQuote(AppPreferences.getToken(this), this.inquiryId, totalMoney, price,picNames, productDesc,contact, prepareTime, new HttpCallback(10083));
    }

    @Override
    protected void onRequestFailed(int requestCode) {
        super.onRequestFailed(requestCode);
        // Either request failing closes the progress dialog opened in loadInquiryDetail or
        // submitQuote.
        closeDialog();
    }

    @Override
    protected void onRequestSuccess(int requestCode, Object obj, String responseString) {
        super.onRequestSuccess(requestCode, obj, responseString);
        closeDialog();

            // 1001011 is the detail query sent by loadInquiryDetail.
            switch (requestCode){
                case 1001011:
                    showInquiryDetail(responseString);
                    break;
            }

        // 10083 is the quote commit; on success it opens the screen named by the MyInquiryActivity
        // string resource and finishes this one.
        if (requestCode == 10083) {
            closeDialog();
            startClass(getResources().getString(R.string.MyInquiryActivity), null);
            finish();
        }
    }


    /**
     * 显示询价详细信息
     */
    private void showInquiryDetail(String responseString) {
        // A response that does not parse, or has no data, leaves the screen unchanged and
        // inquiryDetail null, so the picture and description taps stay inactive.
        MsgBean<InquiryDetail> obj = JsonUtils.fromJson(responseString, new TypeToken<MsgBean<InquiryDetail>>() {
        });
        if (obj != null){
            inquiryDetail = obj.getData();
            if(null != inquiryDetail){
                fillInquiryDetail(inquiryDetail);
            }
        }

    }

    private void fillInquiryDetail(InquiryDetail obj) {
        productNameTv.setText(obj.getProductName());
        attributesTv.setText(obj.getProductDesc());
        numberTv.setText(obj.getProductCount());
        if (!TextUtils.isEmpty(obj.getRemDays())){
            // Remaining days text with a point is read as a float, otherwise as an integer; values
            // at or below zero show as "0", e.g. "2.5" shows "2.5" and "-1" shows "0".
            if(obj.getRemDays().contains(".")){
                if(Float.parseFloat(obj.getRemDays())>0){
                    timeTv.setText(obj.getRemDays());
                }else{
                    timeTv.setText("0");
                }
            }else{
                if(Integer.parseInt(obj.getRemDays())>0){
                    timeTv.setText(obj.getRemDays());
                }else{
                    timeTv.setText("0");
                }
            }

        }

        numberUnitTv.setText(obj.getUnit());
        // The audit badge is only made visible for applyStatus "1"; nothing here hides it again.
        if ("1".equals(obj.getApplyStatus())){
            auditIv.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(obj.getUnit())){
            // The unit price label shows currency per unit, e.g. unit "kg" gives "元/kg".
            unitTv.setText("元/"+obj.getUnit());
        }

        DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        // The product image loads asynchronously, showing the loading placeholder until it
        // arrives.
        ImageLoader.getInstance().displayImage(obj.getProductImageUrl1(), productIv, options);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both collections are set to null here; addPic recreates them if it is called again.
        picList = null;
        picPaths = null;

        // Deletes every file directly in compressDir, so compressed copies do not remain after the
        // screen closes.
        File file = new File(compressDir);
        if (file != null && file.listFiles() != null) {
            File[] files = file.listFiles();
            for (File fs : files) {
                fs.delete();
            }
        }

        ShowInquiryDecDialog.realse();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.enquiryiv_producticon:// 显示大图
                // The large image needs the loaded detail for its URL, so taps before the detail
                // arrives do nothing.
                if (inquiryDetail != null) {
                    ShowBigImage.show(this,productIv,inquiryDetail.getProductImageUrl1());
                }
                break;
            case R.id.mshow_dec:// 显示询价描述
                // Nothing is shown until the detail request has returned.
                if (inquiryDetail != null) {
                    ShowInquiryDecDialog.showInquiryDec(this,this.inquiryDetail);
                }
                break;
            case R.id.business_commit:// 询价提交
                // Validation and the whole upload and commit chain start from this tap.
                submitQuote();
                break;
        }
    }
}

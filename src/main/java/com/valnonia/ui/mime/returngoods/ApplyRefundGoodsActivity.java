/*
 * Collects a return request for goods chosen on an earlier screen. The "datas" URL parameter is
 * sent to the server to fetch a summary of merchant images, counts, amounts and the return
 * address, which the screen then displays. The user picks a return way, enters a reason of up to
 * 200 characters and attaches up to four certificate photos from the camera or gallery; each photo
 * is compressed into a file under external storage. Submit first uploads any certificates with a
 * multipart post, then calls addRefund with the returned image URLs. Results arrive in
 * handleMessage under code 200007 (summary) or 200006 (submission), and success opens the result
 * page and posts EventBus code 4001.
 */
package com.valnonia.ui.mime.returngoods;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.bill.Products;
import com.valnonia.core.bean.returngoods.RefundGoodsBean;
import com.valnonia.core.bean.returngoods.RefundSuccessBean;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * APP提交-申请退货
 */
public class ApplyRefundGoodsActivity extends AbstractFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private TextView topTitleView;
    private Button previousStepButton;
    private Button submitButton;
    private LinearLayout backButton;
    private LinearLayout detailLayout;
    private LinearLayout goodsImagesLayout;
    private TextView totalKindView;
    private TextView totalSizeView;
    private TextView totalAmountView;
    private TextView discountView;
    private TextView refundAmountView;
    private RadioGroup returnWayGroup;
    private TextView refundAddressView;
    private ImageView uploadCertificateView;
    private HorizontalScrollView certificateScrollView;
    private LinearLayout certificateLayout;
    private EditText returnReasonEdit;

    /**
     * Set to 1 or 2 by onCheckedChanged and passed unchanged to addRefund.
     */
    private int returnWay = 1;//退货方式:1自寄
    private int certificateCount;
    /**
     * The picker opens only while fewer paths than this are held.
     */
    private int maxCertificates = 4;
    /**
     * Set when a submission starts. It is cleared when an upload fails or when the 200006 response
     * arrives, which blocks double submission.
     */
    private boolean submitting;
    /**
     * Image URLs returned by the upload. It stays null when no certificates are attached, and
     * joinPaths turns null into an empty string.
     */
    private ArrayList<String> uploadedImageUrls;

    /**
     * Null until a successful 200007 response. The display methods and openSuccessPage do nothing
     * while it is null.
     */
    private RefundGoodsBean refundGoods;
    private RefundSuccessBean refundSuccess;

    // 图片文件夹路径
    private final String certificateDir = Environment.getExternalStorageDirectory() + "/shopapp/Certificate/";
    /**
     * The compress folder sits inside certificateDir, so once it exists it counts as one entry
     * when the capture paths below count certificateDir's contents.
     */
    private final String compressDir = Environment.getExternalStorageDirectory() + "/shopapp/Certificate/compress/";
    private final int DEFAULT_FLAG_ZERO = 0;
    private final int DEFAULT_FLAG_ONE = 1;
    private static final int REQUEST_CAPTURE = 1;//拍照
    private static final int REQUEST_PICK = 2;
    /**
     * Paths of the compressed copies, in the order they were added. Both the upload and the
     * thumbnail strip read this list.
     */
    private List<String> certificatePaths = new ArrayList<String>();
    /**
     * The raw "datas" parameter, sent unchanged to both the summary and the submission requests.
     */
    private String selectedDatas = "";
    /**
     * Comma-joined counts with a trailing comma. For example, two products with buy counts 2 and 1
     * give "2,1,".
     */
    private String buyNums = "";
    private String refundNums = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_return_goods);
        initViews();
        bindListeners();
        loadRefundGoods();
    }

    private void initViews() {
        //标题栏
        topTitleView = (TextView) findViewById(R.id.txtTopTitleCenterName);
        backButton = (LinearLayout) findViewById(R.id.btnTopLeft);
        topTitleView.setText("\u7533\u8bf7\u9000\u8d27");

        detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
        goodsImagesLayout = (LinearLayout) findViewById(R.id.goods_images_linearlayout);
        totalKindView = (TextView) findViewById(R.id.total_kind);
        totalSizeView = (TextView) findViewById(R.id.total_size);
        totalAmountView = (TextView) findViewById(R.id.refund_amount_all_textview);
        discountView = (TextView) findViewById(R.id.discount_textview);
        refundAmountView = (TextView) findViewById(R.id.refund_amount_textview);
        returnWayGroup = (RadioGroup) findViewById(R.id.return_way_radiogroup);
        refundAddressView = (TextView) findViewById(R.id.refund_address);
        uploadCertificateView = (ImageView) findViewById(R.id.upload_certificate);
        certificateScrollView = (HorizontalScrollView) findViewById(R.id.certificate_scrollview);
        certificateLayout = (LinearLayout) findViewById(R.id.certificate_linearlayout);
        returnReasonEdit = (EditText) findViewById(R.id.return_reason);
        previousStepButton = (Button) findViewById(R.id.previous_step);
        submitButton = (Button) findViewById(R.id.submit);
    }

    private void bindListeners() {
        previousStepButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        detailLayout.setOnClickListener(this);
        uploadCertificateView.setOnClickListener(this);
        returnWayGroup.setOnCheckedChangeListener(this);

        // The filter caps the reason at 200 characters. The watcher below only warns when that cap
        // is reached.
        returnReasonEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        returnReasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change while the length is 200 or more, so editing at full length
                // toasts again.
                if (s.length() >= 200) {
                    ToastUtils.toastShow(ApplyRefundGoodsActivity.this, "\u6700\u591a\u53ea\u80fd\u8f93\u5165200\u4e2a\u5b57\u7b26!");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void loadRefundGoods() {
        HashMap<String, String> map = getUrlParam();
        // Without "datas" no summary is requested, the screen stays unfilled, and a submit sends
        // an empty selection.
        if (map.containsKey("datas")) {
            selectedDatas = map.get("datas");
            showDialog();
            ApiClient.getInstance(this).getRefundProdSelected(selectedDatas, handler, 200007);
        }
    }

    /**
     * Walks merchants, then their products, in order, appending each buy and refund count to the
     * two comma strings sent on submit.
     */
    private void handleRefundGoods() {
        if (refundGoods != null) {
            for (Merchs mch : refundGoods.getMerchs()) {
                for (Products prod : mch.getProducts()) {
                    buyNums += prod.getBuyNum() + ",";
                    refundNums += prod.getRefundNum() + ",";
                }
            }
        }
        showGoodsImages();// 展示商品图片
        showGoodsAmounts();// 展示商品金额
    }

    private void showGoodsImages() {
        if (refundGoods != null) {
            for (Merchs merch : refundGoods.getMerchs()) {
                // One 71dp square thumbnail per merchant, each with a 10dp left margin.
                ImageView image = new ImageView(this);
                int width = DensityUtils.dip2px(this, 71);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                params.setMargins(DensityUtils.dip2px(this, 10), 0, 0, 0);
                image.setLayoutParams(params);
                ImageUtils.disPlayBitmap(merch.getMerchImage(), 140, image);
                goodsImagesLayout.addView(image);
            }
        }
    }

    private void showGoodsAmounts() {
        if (refundGoods != null) {
            refundAddressView.setText(refundGoods.getStallsAddress());
            // Amounts are shown after StringUtils2.addComma; the item counts are shown as plain
            // numbers.
            totalAmountView.setText(StringUtils2.addComma(refundGoods.getTotalMoney()));
            totalSizeView.setText(refundGoods.getBuyTotal() + "");
            totalKindView.setText(refundGoods.getProductNum() + "");
            discountView.setText(StringUtils2.addComma(refundGoods.getPromAmount()));
            refundAmountView.setText(StringUtils2.addComma(refundGoods.getAmount()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTopLeft:
                finish();
                break;
            case R.id.previous_step:
                finish();
                break;
            case R.id.detail_layout:
                try {
                    // Sends the whole summary as JSON under "datas" to the detail list screen. A
                    // serialization failure is only logged.
                    startClass(R.string.RefundGoodsListActivity, getHashObj(new Object[]{"datas", JsonUtils.simpleObjectToJsonStr(refundGoods, null)}));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.submit:
                if (submitting) {
                    ToastUtils.toastShow(this, "\u6b63\u5728\u5904\u7406,\u8bf7\u7a0d\u5019");
                    return;
                }
                submitRefund();
                break;
            case R.id.upload_certificate:
                // Counts the current paths, so deleting a certificate frees a slot again.
                if (certificatePaths.size() < maxCertificates) {
                    showPhotoPicker();
                } else {
                    ToastUtils.toastShow(this, "\u6700\u591a\u652f\u6301\u4e0a\u4f20\u56db\u5f20\u51ed\u8bc1");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.self_return_checkbox) {//自寄退货
            returnWay = 1;
        } else if (checkedId == R.id.not_received_checkbox) {
            returnWay = 2;
        }
    }

    private void submitRefund() {
        // The reason must be non-blank after trimming, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(returnReasonEdit.getText().toString().trim())) {
            ToastUtils.toastShow(this, "\u9000\u8d27\u539f\u56e0\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            submitting = true;
            showDialog();
            // Certificates must be uploaded first because addRefund needs their server URLs. With
            // no certificates the request goes out directly.
            if (certificatePaths.size() > 0) {
                HashMap<String, String> uploadHeaderParams = new HashMap<String, String>();
                // Upload headers carry the user token plus ApiClient's system parameters.
                uploadHeaderParams.put("token", AppPreferences.getToken(this));
                uploadHeaderParams.putAll(ApiClient.getInstance(this).getNewSystemParams());
                new HttpMultipartPost(this, "https://app.shop.example/interface/image/uploadImages.json", certificatePaths, uploadHeaderParams, new HttpImageResultCallback() {
                    @Override
                    public void callBack(String result) {
                        // Cleared first so that only this upload's URLs can be submitted.
                        uploadedImageUrls = null;
                        // An empty or unparseable upload result never sends the refund request;
                        // the dialog closes and the form can be submitted again.
                        if (result != null && result.trim().length() > 0) {
                            MsgBean<ArrayList<String>> msg = JsonUtils.fromJson(result, new TypeToken<MsgBean<ArrayList<String>>>() {
                            });
                            if (msg != null) {
                                uploadedImageUrls = msg.getData();
                                submitRefundRequest();
                                return;
                            }
                        }
                        // Reached when the result is empty or unparseable. Clearing the flag and
                        // dialog lets the user press submit again.
                        submitting = false;
                        closeDialog();
                    }
                }).execute();
            } else {
                submitRefundRequest();
            }
        }
    }

    /**
     * Joins the items with commas and no trailing comma. For example, ["a","b","c"] gives "a,b,c",
     * and null or empty gives "".
     */
    private String joinPaths(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return "";
        }
        String returnPaths = "";
        for (int i = 0; i < paths.size(); i++) {
            if (i != paths.size() - 1) {
                returnPaths = returnPaths + paths.get(i) + ",";
            } else {
                returnPaths = returnPaths + paths.get(i);
            }
        }
        return returnPaths;
    }

    private void submitRefundRequest() {
        ApiClient.getInstance(this).addRefund(selectedDatas, buyNums, refundNums, returnWay, "", joinPaths(uploadedImageUrls), returnReasonEdit.getText().toString(), handler, 200006);
    }

    private void openSuccessPage() {
        // Also needs refundSuccess to be set, which the 200006 handler does just before calling
        // this.
        if (refundGoods != null) {
            String status = "";
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("applyTime", DateUtils.covertDateToString1(refundSuccess.getCreateTime()));
            map.put("orderNumber", refundSuccess.getSoRefundCode());
            // Maps the server status code to a display label. Codes not listed leave the label
            // empty.
            switch (refundSuccess.getStatus()) {
                case 1:
                    status = "\u5f85\u5546\u5bb6\u786e\u8ba4";
                    break;
                case 2:
                    status = "\u5f85\u5546\u5bb6\u9000\u6b3e";
                    break;
                case 3:
                    status = "\u5f85\u4e70\u5bb6\u786e\u8ba4";
                    break;
                case 4:
                    status = "\u9000\u8d27\u5b8c\u6210";
                    break;
                case 11:
                    status = "\u4e70\u5bb6\u53d6\u6d88";
                    break;
                case 12:
                    status = "\u5546\u5bb6\u62d2\u7edd\u9000\u8d27";
                    break;
                default:
                    break;
            }
            // These four keys are the ones ApplyReturnGoodsSuccessActivity reads.
            map.put("status", status);
            map.put("id", refundSuccess.getId());
            startClass(R.string.ApplyRefundGoodsSuccessActivity, map);
            // Finishing removes the form, so back from the result page does not return to it.
            finish();
        }
    }

    /**
     * 显示拍照的pop
     */
    private void showPhotoPicker() {
        DialogUtils.showPhotoDialog(this, new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int position) {
                // Position 0 is the camera and position 1 is the gallery.
                switch (position) {
                    case 0:// 相机

                        try {
                            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用android的相机
                            File dir = new File(certificateDir);
                            if (dir != null && !dir.exists()) {
                                dir.mkdir();
                            }
                            // The name is taken before the camera writes the file, so it numbers
                            // the photo with the directory's entry count at that moment.
                            Uri imageUri = Uri.fromFile(new File(newCaptureFilePath()));
                            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            imageCaptureIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            startActivityForResult(imageCaptureIntent, REQUEST_CAPTURE);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:// 相册
                        Intent gallery = new Intent(Intent.ACTION_PICK);
                        gallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // Request code 0 here matches the case 0 branch in onActivityResult.
                        startActivityForResult(gallery, 0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 得到一个新的拍照图片的路径，序号为目录中现有文件数
     */
    private String newCaptureFilePath() {
        File dir = new File(certificateDir);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // With the compress folder and two photos already present, list() returns 3 entries, so
        // the new file is "3_certificate.jpg".
        return certificateDir + dir.list().length + "_certificate.jpg";
    }

    /**
     * 得到最后拍摄好的图片的路径，序号为目录中现有文件数减一
     */
    private String lastCaptureFilePath() {
        File dir = new File(certificateDir);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Assumes the camera added exactly one entry since newCaptureFilePath. In the example
        // above the count becomes 4, giving "3_certificate.jpg" again.
        return certificateDir + (dir.list().length - 1) + "_certificate.jpg";
    }

    /**
     * 返回新的压缩图片的路径
     */
    private String newCompressFilePath() {
        File dir = new File(compressDir);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Numbers compressed copies 0, 1, 2 and so on. Deleting a certificate removes only its
        // path from the list, so existing files keep counting.
        return compressDir + dir.list().length + "_compress.jpg";
    }

    /**
     * 重新生成凭证图片列表，并按内容宽度调整滚动区域宽度
     */
    private void refreshCertificateViews() {
        // Rebuilds every thumbnail from certificatePaths, so the strip and the list cannot drift
        // apart.
        certificateLayout.removeAllViews();
        int certificateWdth = 0;
        for (final String path : certificatePaths) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_certificate, null, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.certificate_imageview);
            ImageView deleteImage = (ImageView) view.findViewById(R.id.delete_certificate);
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                // A file that fails to decode still gets an item, just with no image.
                imageView.setImageBitmap(ImageCrop(bitmap));
            }
            certificateLayout.addView(view);
            // Measuring unconstrained after each add gives the natural width of all items so far;
            // the last value is the full strip width.
            certificateLayout.measure(0, 0);
            certificateWdth = certificateLayout.getMeasuredWidth();
            deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the path and redraws the whole strip instead of removing the single
                    // view.
                    certificatePaths.remove(path);
                    refreshCertificateViews();
                }
            });
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int scrollViewWidth = dm.widthPixels - DensityUtils.dip2px(this, 102);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) certificateScrollView.getLayoutParams();
        // The strip is as wide as its content but no wider than the screen minus 102dp. For
        // example, on a 1080px screen at density 3 the cap is 774px, so 900px of thumbnails
        // becomes a 774px scrolling view.
        params.width = scrollViewWidth > certificateWdth ? certificateWdth : scrollViewWidth;
        certificateScrollView.setLayoutParams(params);
    }

    /**
     * 将Bitmap的width和height中的小值作为正方形的边长
     *
     * @param bitmap
     * @return
     */
    public static Bitmap ImageCrop(Bitmap bitmap) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        int retX = w > h ? h : w;//得到图片的宽，高中较小的值
        int becomeX = w > h ? (w - h) / 2 : 0;//如果宽>高 起始横坐标=(w-h)/2 否则为0
        int becomeY = w > h ? 0 : (h - w) / 2;//如果宽>高 起始纵坐标为0 否则=(h-w)/2
        // For a 400x300 bitmap the side is 300 and the crop starts at (50, 0).
        return Bitmap.createBitmap(bitmap, becomeX, becomeY, retX, retX, null, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageIntent) {
        // Cancelled camera or gallery results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0:
                String pickedPath = ImageUtils.getPath(this, imageIntent.getData());
                String compressFilePath = newCompressFilePath();
                // The picked image is compressed into a new file with the 480, 480 arguments, and
                // only the compressed copy is kept.
                BitmapCompressUtils.getCompressBitmapLocal(pickedPath, compressFilePath, 480, 480);
                certificatePaths.add(compressFilePath);
                refreshCertificateViews();
                break;
            case REQUEST_CAPTURE:
                File capturefile = new File(lastCaptureFilePath());
                // The capture is only added if the camera actually wrote the expected file.
                if (capturefile.exists()) {
                    certificateCount++;
                    compressFilePath = newCompressFilePath();
                    BitmapCompressUtils.getCompressBitmapLocal(capturefile.getAbsolutePath(), compressFilePath, 480, 480);
                    certificatePaths.add(compressFilePath);
                    refreshCertificateViews();
                }
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            ApiResponse response = (ApiResponse) msg.obj;
            switch (msg.what) {
                case 200007:
                    closeDialog();
                    // Only a successful summary fills the screen; otherwise the server's message
                    // is shown.
                    if (response.getStatus() == 1) {
                        refundGoods = (RefundGoodsBean) response.getData();
                        handleRefundGoods();
                    } else {
                        ToastUtils.toastShow(this, response.getErrorMsg());
                    }
                    break;
                case 200006:
                    // Cleared before the status is checked, so a failed submission can be retried.
                    submitting = false;
                    closeDialog();
                    if (response.getStatus() == 1) {
                        refundSuccess = (RefundSuccessBean) response.getData();
                        openSuccessPage();
                        // Posted with code 4001 after a successful submission, alongside opening
                        // the result page.
                        EventBusObject eventBusObject = new EventBusObject(null,4001);
                        EventBus.getDefault().post(eventBusObject);
                    } else {
                        ToastUtils.toastShow(this, response.getErrorMsg());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Runs the apply-for-return screen: it reads the chosen goods ids and counts from the URL
 * parameters, fetches a refund preview and fills the thumbnails, totals and the comma-separated
 * buy and refund number lists from it. The user picks a return way, may attach up to four photos
 * and must enter a reason. Photos come from the camera or the gallery, are compressed into the
 * compress directory and kept in certificatePaths. Submitting uploads those photos first and then
 * calls addRefund with the returned URLs. The submitting flag blocks a second submit until a
 * callback or the login check clears it.
 */
package com.valnonia.order.returngoods.avtivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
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

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.base.ImageUploadCallback;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.bill.Products;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.bean.returngoods.RefundGoodsBean;
import com.valnonia.core.bean.returngoods.RefundSuccessBean;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.order.OrderResources;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 申请退款
 */
public class ApplyRefundGoodsActivity extends ValnoNiaActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private LinearLayout rightLayout;
    private LinearLayout goodsImagesLayout;
    private TextView totalKindText;
    private TextView totalSizeText;
    private TextView refundAmountAllText;
    private TextView discountText;
    private TextView refundAmountText;
    private RadioGroup returnWayGroup;
    private TextView refundAddressText;
    private ImageView uploadCertificateView;
    private HorizontalScrollView certificateScrollView;
    private LinearLayout certificateLayout;
    private EditText returnReasonEdit;
    private Button previousStepButton;
    private Button submitButton;

    /**
     * Set by onCheckedChanged from the checked radio button: 1 for the self-return button, 2 for
     * the not-received button. It is sent as 1 if the user never changes the selection.
     */
    private int returnWay = 1;
    private int captureCount;

    /**
     * Camera shots are written straight into certificateDir. Compressed copies go into
     * compressDir, which is a subdirectory of it. File names in both come from the current entry
     * count of the directory.
     */
    private final String certificateDir = Environment.getExternalStorageDirectory() + "/valnonia/Certificate/";
    private final String compressDir = Environment.getExternalStorageDirectory() + "/valnonia/Certificate/compress/";
    private static final int FLAG_CAMERA_REQUEST = 1;
    private static final int FLAG_PICK_REQUEST = 2;
    private final int defaultZero = 0;
    private final int defaultOne = 1;

    private RefundGoodsBean refundGoods;
    /**
     * Holds only the paths of compressed copies, in the order they were added. onClick stops
     * adding at four, and refreshCertificates hides the add button at four.
     */
    private List<String> certificatePaths = new ArrayList<>();

    /**
     * goodsIds and goodsCounts come from the "datas" and "counts" URL parameters. buyNums and
     * refundNums are built by prepareGoods.
     */
    private String goodsIds = "";
    private String buyNums = "";
    private String refundNums = "";
    private String goodsCounts = "";
    /**
     * Created on the first successful upload and cleared on each later one, so a resubmit never
     * sends URLs from an earlier attempt.
     */
    private ArrayList<String> uploadedUrls;
    private RefundSuccessBean refundSuccess;
    /**
     * True from the moment a submit passes the reason check until an upload or refund callback, or
     * a failed login check, resets it.
     */
    private boolean submitting;

    @Override
    public int getViewId() {
        return OrderResources.Layout.activity_apply_return_goods;
    }

    @Override
    public void afterViews() {
        // Views must be looked up before listeners are bound to them, and before the network
        // result in loadUrlParams writes into them.
        initViews();
        bindListeners();
        loadUrlParams();
    }

    private void initViews() {
        titleBar.init("申请退货",true);

        rightLayout = (LinearLayout) findViewById(OrderResources.Id.ll_right);
        goodsImagesLayout = (LinearLayout) findViewById(OrderResources.Id.goods_images_linearlayout);
        totalKindText = (TextView) findViewById(OrderResources.Id.total_kind);
        totalSizeText = (TextView) findViewById(OrderResources.Id.total_size);
        refundAmountAllText = (TextView) findViewById(OrderResources.Id.refund_amount_all_textview);
        discountText = (TextView) findViewById(OrderResources.Id.discount_textview);
        refundAmountText = (TextView) findViewById(OrderResources.Id.refund_amount_textview);
        returnWayGroup = (RadioGroup) findViewById(OrderResources.Id.return_way_radiogroup);
        refundAddressText = (TextView) findViewById(OrderResources.Id.refund_address);
        uploadCertificateView = (ImageView) findViewById(OrderResources.Id.upload_certificate);
        certificateScrollView = (HorizontalScrollView) findViewById(OrderResources.Id.certificate_scrollview);
        certificateLayout= (LinearLayout) findViewById(OrderResources.Id.certificate_linearlayout);
        returnReasonEdit = (EditText) findViewById(OrderResources.Id.return_reason);
        previousStepButton = (Button) findViewById(OrderResources.Id.previous_step);
        submitButton = (Button) findViewById(OrderResources.Id.submit);
    }

    private void bindListeners() {
        rightLayout.setOnClickListener(this);
        previousStepButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        uploadCertificateView.setOnClickListener(this);
        returnWayGroup.setOnCheckedChangeListener(this);
        // The length filter caps input at 200 characters, so the check in onTextChanged shows its
        // notice whenever the text sits at the cap.
        returnReasonEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        returnReasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 200){
                    toastInfo(getString(OrderResources.StringRes2.max_erbai));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void loadUrlParams() {
        HashMap<String, String> param = getUrlParam();
        if (param.containsKey("datas")) {
            goodsIds = param.get("datas");
        }
        if (param.containsKey("counts")){
            goodsCounts = param.get("counts");
        }
        // Fetches only when both parameters are non-empty. Otherwise refundGoods stays null and
        // every display method skips its work.
        if (!TextUtils.isEmpty(goodsIds) && !TextUtils.isEmpty(goodsCounts)){
            DataCallback<RefundGoodsBean> callback = new DataCallback<RefundGoodsBean>(new RefundGoodsBean(),ApplyRefundGoodsActivity.this) {
                @Override
                public void onSuccess(RefundGoodsBean data, int errorNumber) {
                    refundGoods = data;

                    prepareGoods();
                }
            };
            ApiManager.getInstance().getOrderNetApi(callback).getRefundProdSelected(getToken(),goodsIds,goodsCounts);
        }
    }

    private void prepareGoods() {
        if (refundGoods != null){
            // Walks every product of every merchant in order and appends each number followed by a
            // comma. For example, products with buy numbers 3 and 5 give "3,5,", which is trimmed
            // below to "3,5". Both lists follow the same product order, so addRefund receives them
            // position by position.
            for (Merchs mers : refundGoods.getMerchs()){
                List<Products> prods = mers.getProducts();
                for (Products prod : prods){
                    buyNums += prod.getBuyNum() + ",";
                    refundNums += prod.getRefundNum() + ",";
                }
            }
            // Each append ends in a comma, so a non-empty string always has one and lastIndexOf
            // cannot return -1 here.
            if (buyNums.length() > 0){
                try {
                    buyNums = buyNums.substring(0,buyNums.lastIndexOf(","));
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            if (refundNums.length() > 0){
                try {
                    refundNums = refundNums.substring(0,refundNums.lastIndexOf(","));
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
        // These calls run even when refundGoods is null, because each one checks for null itself.
        showGoodsImages();
        showSummary();
    }

    private void showGoodsImages() {
        if (refundGoods != null){
            for (Merchs mers : refundGoods.getMerchs()){
                // Adds one 71dp square thumbnail per merchant, each with a 10dp left margin.
                // addImageSize asks for the 140-size variant of the merchant image.
                ImageView imageView = new ImageView(this);
                int size = DensityUtils.dip2px(this,71);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size,size);
                params.setMargins(DensityUtils.dip2px(this,10),0,0,0);
                imageView.setLayoutParams(params);
                imageView.setClickable(false);
                String imgUrl = ImageUrlUtils.addImageSize(mers.getMerchImage(), 140);
                ImageLoader.displayImage(imgUrl,imageView);
                goodsImagesLayout.addView(imageView);
            }
        }
    }

    private void showSummary() {
        if (refundGoods != null){
            refundAddressText.setText(refundGoods.getStallsAddress());
            refundAmountAllText.setText(StringUtils2.addComma(refundGoods.getTotalMoney()));
            // Appending "" turns the numbers into text before setText.
            totalSizeText.setText(refundGoods.getBuyTotal() + "");
            totalKindText.setText(refundGoods.getProductNum() + "");
            discountText.setText(StringUtils2.addComma(refundGoods.getPromAmount()));
            refundAmountText.setText(StringUtils2.addComma(refundGoods.getAmount()));
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        if (i == OrderResources.Id.previous_step){
            finish();

        }else if (i == OrderResources.Id.submit){

            // Stops a second tap while an upload or refund request is still running.
            if (submitting){
                toastInfo(getString(OrderResources.StringRes2.do_now));
                return;
            }
            submitRefund();

        }else if (i == OrderResources.Id.upload_certificate){
            // Opens the photo chooser only while fewer than four photos are attached.
            if (certificatePaths.size() < 4) {
                chooseCertificate();
            }else {
                toastInfo(getString(OrderResources.StringRes2.max_four));
            }

        }else if (i == OrderResources.Id.ll_right){
            //商品列表
            if (refundGoods != null) {
                // The goods list screen gets merchants and gifts as parcelable lists in the
                // bundle. It also gets the three amounts, formatted with addComma, as string
                // parameters.
                ArrayList<Merchs> merchs = refundGoods.getMerchs();
                ArrayList<GiftSubtractEntity> gifts = refundGoods.getGifts();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("datas",merchs);
                bundle.putParcelableArrayList("gifts",gifts);
                HashMap<String,String> param = new HashMap<>();
                param.put("money",StringUtils2.addComma(refundGoods.getTotalMoney()));
                param.put("PromAmount",StringUtils2.addComma(refundGoods.getPromAmount()));
                param.put("amount",StringUtils2.addComma(refundGoods.getAmount()));
                startClass(OrderResources.StringRes2.RefundGoodsListActivity,param,bundle);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other id leaves returnWay unchanged.
        if (i == OrderResources.Id.self_return_checkbox){
            //自己退货
            returnWay = 1;

        }else if (i == OrderResources.Id.not_received_checkbox){
            //不退货
            returnWay = 2;
        }
    }

    private void submitRefund() {
        // The trimmed text is used only for the empty check; addRefund reads the edit text again
        // and sends it untrimmed.
        String reason = returnReasonEdit.getText().toString().trim();
        if (TextUtils.isEmpty(reason)){
            toastInfo(getString(OrderResources.StringRes2.no_reason));
        }else {
            // The flag and dialog are set before any asynchronous work starts. Each path that ends
            // the attempt clears the flag.
            submitting = true;
            showDialog();
            // With photos, addRefund runs from the upload callback. Without photos, it runs at
            // once, and a null uploadedUrls becomes "" through joinPaths.
            if (certificatePaths.size() > 0) {
                uploadCertificates(this.certificatePaths);
            } else {
                addRefund();
            }

        }
    }

    private void uploadCertificates(List<String> paths) {
        // When the login check fails, the flag is cleared and the dialog is closed so the form can
        // be submitted again.
        if (checkLogin()) {
            HashMap<String, String> urlParams = new HashMap<>();
            LinkedHashMap<String, String> fileParams = new LinkedHashMap<>();
            // Uses each path's list position as its key, so the keys run "0", "1" and so on. The
            // LinkedHashMap keeps the files in list order for the upload.
            for (String path : paths) {
                int pos = paths.indexOf(path);
                fileParams.put(String.valueOf(pos), path);
            }

            urlParams.put("token", AppPreferences.getToken(this));
            ImageUploadCallback callback = new ImageUploadCallback(this) {

                @Override
                public void onSuccess(ArrayList<String> urls, int errorNumber) {
                    if (uploadedUrls == null) {
                        uploadedUrls = new ArrayList<>();
                    } else {
                        uploadedUrls.clear();
                    }

                    // addRefund is only called when the upload returned at least one URL. With an
                    // empty result nothing is submitted, and the form can be submitted again.
                    if (StringUtils2.ListNotNull(urls)) {
                        for (String url : urls) {
                            uploadedUrls.add(url);
                        }
                        addRefund();
                    } else {
                        submitting = false;
                    }
                }

                @Override
                public void onError(String msg, String errorCode) {
                    // The base class handles the error first. Clearing the flag afterwards lets
                    // the user retry.
                    super.onError(msg, errorCode);
                    submitting = false;
                }

            };
            ApiManager.getInstance().getISystemNetApi(callback).upLoadFile(urlParams, fileParams);
        } else {
            submitting = false;
            closeDialog();
        }
    }

    /**
     * Joins the URLs with commas and no trailing comma. For example, ["a", "b"] becomes "a,b"; a
     * null or empty list becomes "".
     */
    private String joinPaths(List<String> uploadedUrls) {
        String imgStr = "";
        if (uploadedUrls != null && !uploadedUrls.isEmpty()) {
            for (int i = 0; i < uploadedUrls.size(); i++) {
                if (i == uploadedUrls.size() - 1) {
                    imgStr += uploadedUrls.get(i);
                } else {
                    imgStr += uploadedUrls.get(i) + ",";
                }
            }
        }
        return imgStr;
    }

    private void addRefund() {

        DataCallback<RefundSuccessBean> callback = new DataCallback<RefundSuccessBean>(new RefundSuccessBean(),ApplyRefundGoodsActivity.this) {
            @Override
            public void onSuccess(RefundSuccessBean data, int errorNumber) {

                // The result is stored before gotoSuccess runs, because gotoSuccess reads
                // refundSuccess.
                submitting = false;
                ApplyRefundGoodsActivity.this.refundSuccess = data;
                gotoSuccess();
                // ChooseRefundGoodsActivity finishes itself when it receives an event of type
                // 4001.
                EventBusObject object = new EventBusObject(null, 4001);
                EventBus.getDefault().post(object);
            }

            @Override
            public void onError(String msg, String errorCode) {
                super.onError(msg, errorCode);
                submitting = false;
            }
        };
        // Arguments in order: goods ids, buy numbers, refund numbers, return way, an empty string,
        // the joined photo URLs and the raw reason text.
        ApiManager.getInstance().getOrderNetApi(callback)
                .addRefund(getToken(),goodsIds,buyNums,refundNums,returnWay,"",joinPaths(uploadedUrls)
                        ,returnReasonEdit.getText().toString());
    }

    private void gotoSuccess() {
        // Navigates only when the preview was loaded. It passes the formatted create time, refund
        // code, id and a status label to the success screen.
        if (refundGoods != null) {
            EventBus.getDefault().post(new EventBusObject(null, 36892));
            HashMap<String, String> params = new HashMap<>();
            params.put("applyTime", DateUtils.covertDateToString1(refundSuccess.getCreateTime()));
            params.put("orderNumber", refundSuccess.getSoRefundCode());
            params.put("id", refundSuccess.getId());
            String status = "";
            // Maps status codes 1 to 4, 11 and 12 to labels. Any other code passes an empty
            // status.
            switch (refundSuccess.getStatus()){
                case 1:
                    status = "待商家确认";
                    break;
                case 2:
                    status = "待商家退款";
                    break;
                case 3:
                    status = "待买家确认";
                    break;
                case 4:
                    status = "退货完成";
                    break;
                case 11:
                    status = "买家取消";
                    break;
                case 12:
                    status = "商家拒绝退货";
                    break;
            }
            params.put("status", status);
            startClass(OrderResources.StringRes2.ApplyRefundGoodsSuccessActivity,params);
            // Finishing removes the submitted form, so going back does not return to it.
            finish();
        }

    }

    private void chooseCertificate() {
        DialogHelper.showPhotoDialog(ApplyRefundGoodsActivity.this,new ActionSheet.ActionSheetListener(){

            @Override
            public void onDismiss(ActionSheet actionSheet,
                                  boolean isCancle) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet,
                                           int whichButton) {

                // Button 0 opens the camera; button 1 opens the gallery.
                switch (whichButton) {
                    case 0:
                        try{
                            // 相机
                            Intent intent = null;
                            intent = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);

                            File dir = new File(certificateDir);
                            if (!dir.exists()){
                                dir.mkdir();
                            }
                            // The camera writes to a FileProvider URI whose authority is the
                            // package name plus ".fileprovider". The file it points at is named by
                            // newCertificatePath.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    FileProvider.getUriForFile(getContext(), getPackageName() + ".fileprovider", new File(newCertificatePath())));
                            intent.putExtra(
                                    "android.intent.extra.screenOrientation",
                                    0);
                            startActivityForResult(intent,
                                    FLAG_CAMERA_REQUEST);
                        }catch (ActivityNotFoundException e){
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        // 相册
                        Intent i = new Intent(Intent.ACTION_PICK);
                        i.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        // The gallery result comes back with request code 0, which case 0 in
                        // onActivityResult handles.
                        ApplyRefundGoodsActivity.this.startActivityForResult(i, 0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private String newCertificatePath(){
        File dir = new File(certificateDir);
        if (!dir.exists()){
            dir.mkdirs();
        }
        // The name uses the entry count of the directory, and that count includes the compress
        // subdirectory. With three entries, for example, the name is "3_certificate.jpg".
        return certificateDir + dir.list().length + "_" + "certificate" + ".jpg";
    }

    private String lastCertificatePath(){
        File dir = new File(certificateDir);
        if (!dir.exists()){
            dir.mkdirs();
        }
        // This relies on the camera having just added exactly one file. If newCertificatePath
        // returned "3_certificate.jpg" with three entries, the directory now holds four and this
        // gives 3 again.
        return certificateDir + (dir.list().length - 1) + "_" + "certificate" + ".jpg";
    }

    private String newCompressPath(){
        File dir = new File(compressDir);
        if (!dir.exists()){
            dir.mkdirs();
        }
        // Uses the same count-based naming as newCertificatePath. With two compressed files
        // present, the next name is "2_compress.jpg".
        return compressDir + dir.list().length + "_" + "compress" + ".jpg";
    }

    private void refreshCertificates() {
        // Rebuilds every thumbnail from certificatePaths on each call. It also toggles the add
        // button and sizes the scroll view to its content.
        certificateLayout.removeAllViews();
        if (certificatePaths.size() >= 4){
            uploadCertificateView.setVisibility(View.GONE);
        }else {
            uploadCertificateView.setVisibility(View.VISIBLE);
        }
        int imgWidth = 0;
        for (int i = 0 ; i < certificatePaths.size() ; i++){
            final String path = certificatePaths.get(i);
            View imgLayout = LayoutInflater.from(this).inflate(OrderResources.Layout.item_certificate,null,false);
            ImageView img = (ImageView) imgLayout.findViewById(OrderResources.Id.certificate_imageview);
            ImageView delete = (ImageView) imgLayout.findViewById(OrderResources.Id.delete_certificate);

            // A file that fails to decode still gets a row with its delete button, just without an
            // image.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                Bitmap imgBmp = ImageCrop(bitmap);
                img.setImageBitmap(imgBmp);
            }

            certificateLayout.addView(imgLayout);
            // measure(0, 0) measures with unspecified size, so after the last row imgWidth holds
            // the natural width of all thumbnails.
            certificateLayout.measure(0, 0);
            imgWidth = certificateLayout.getMeasuredWidth();
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // remove(Object) drops the first equal path. Then the whole strip is rebuilt.
                    certificatePaths.remove(path);
                    refreshCertificates();
                }
            });
        }
        DisplayMetrics dm= new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int maxWidth = dm.widthPixels - DensityUtils.dip2px(this,102);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)certificateScrollView.getLayoutParams();
        // Caps the width at the screen width minus 102dp. For example, a 1080px screen at density
        // 3 gives 1080 − 306 = 774, so a 900px strip is narrowed to 774 and scrolls.
        if (maxWidth <= imgWidth){
            imgWidth = maxWidth;
        }
        params.width = imgWidth;
        certificateScrollView.setLayoutParams(params);
    }

    /**
     * Cuts the largest centred square. For example, 400x300 gives side 300, retX (400 − 300) / 2 =
     * 50 and retY 0.
     */
    public static Bitmap ImageCrop(Bitmap bitmap) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        int side = w > h ? h : w;//裁切后所取的正方形区域边长
        int retX = w > h ? (w - h) / 2 : 0;//基于原图，取正方体左上角x坐标
        int retY = w > h ? 0 : (h - w) / 2;
        return Bitmap.createBitmap(bitmap, retX, retY, side,
                side, null, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                case 0:
                    // Resolves the picked content URI to a file path, compresses it within 480x480
                    // into a new compress file, and shows that copy.
                    String oldCertificateImgPath = ImageUtils.getPath(this,data.getData());
                    String newCompressImgPath = newCompressPath();
                    BitmapCompressUtils.getCompressBitmapLocal(oldCertificateImgPath, newCompressImgPath,480, 480);
                    certificatePaths.add(newCompressImgPath);
                    refreshCertificates();
                    break;
                case FLAG_CAMERA_REQUEST:
                    File lastCertificateImg = new File(lastCertificatePath());
                    // A photo is added only if the camera file at the expected path exists.
                    if (lastCertificateImg.exists()) {
                        captureCount++;
                        String pressedCertificateImgPath = newCompressPath();
                        BitmapCompressUtils.getCompressBitmapLocal(lastCertificateImg.getAbsolutePath(),pressedCertificateImgPath,480,480);
                        certificatePaths.add(pressedCertificateImgPath);
                        refreshCertificates();
                    }
                    break;
            }
        }
    }
}

/*
 * Shows a dialog-like screen for bargaining over the item identified by merchId. It lists that
 * item's price messages page by page and lets a buyer post a message or price, or a seller answer
 * a buyer's message, with up to three photos. initData decides the role from the stallsId
 * parameter and loads page 1. List responses (400002) go to showPriceMessages, and submit
 * responses (400003) go to resetForm, which reloads page 1. Photos come from the camera or
 * gallery, are compressed into compressDir and are uploaded before sendEnquiry sends the returned
 * URLs with the text and price. replyToId and keepChatVisible carry state from a tap or refresh to
 * the next submission and reload.
 */
package com.valnonia.ui.merchdetail.bargaining;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.application.ValnoniaApplication;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.merchDetail.bargaining.PriceMessage;
import com.valnonia.core.bean.merchDetail.bargaining.PriceMessageList;
import com.valnonia.core.utils.ActivityUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.common.BaseListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConversationDialogActivity extends AbstractFragmentActivity implements View.OnClickListener {


    /**
     * Camera shots are written here under names numbered by the directory's entry count.
     * compressDir lies inside this folder, so the compress subfolder counts as one of those
     * entries.
     */
    private final String captureDir = Environment.getExternalStorageDirectory() + "/shopapp/Conversation/";
    /**
     * Holds the compressed copies that are previewed and uploaded; they are numbered the same way.
     */
    private final String compressDir = Environment.getExternalStorageDirectory() + "/shopapp/Conversation/compress/";

    // 根布局
    private LinearLayout rootLayout;

    // 关闭按钮
    private ImageView closeButton;

    // 上传照片按钮
    private ImageView uploadPictureButton;

    // 照片显示的layout容器
    private LinearLayout pictureContainer;

    // 照片图片
    private List<String> picturePaths = new ArrayList<String>();

    // "提交"按钮
    private TextView submitButton;

    // 回复对象
    TextView replyText;

    // 输入留言
    private EditText contentEdit;

    // 标题
    private TextView priceTitle;

    // 出价
    private TextView priceEdit;

    // 出价建议
    private TextView priceTips;

    // 留言内容
    private TextView counterofferTitle;

    // 留言列表
    private PullToRefreshListView conversationListView;

    // 留言输入区域
    private LinearLayout chatLayout;

    // 列表容器
    private LinearLayout listContainer;
    /**
     * Shown in place of the list when there are no messages. It is switched directly here rather
     * than through setEmptyViewVisibility.
     */
    private View emptyView;

    // 留言列表
    private BaseListAdapter<PriceMessage> priceAdapter;
    /**
     * Latest page of messages, replaced on each successful load. Its page number and total size
     * drive pull-up paging.
     */
    private PriceMessageList priceMessageList;

    // 留言商户id
    private String merchantId = "";
    /**
     * Stall id taken from the launch parameters; isSeller compares it with the stored stall id.
     */
    private String stallsId = "";

    // 用户类型
    private final int userTypeBuyer = 0;
    private final int userTypeSeller = 1;
    /**
     * Starts from the application-wide user type. initData overrides it only when a stallsId
     * parameter is present.
     */
    private int userType = ValnoniaApplication.getInstance().getUserType();

    // 是否显示选择图片dialog
    private boolean photoPickerShowing;

    // 已经上传的图片
    private ArrayList<String> uploadedImageUrls = new ArrayList<String>();

    // 正在回复消息的id
    private String replyToId = "";

    // 提交后，加载数据后不隐藏对话框
    boolean keepChatVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_bargaining);
        initViews();
        initListeners();
        // initData needs the views and listeners set up by the two calls before it, and it may
        // change userType.
        initData();

        // Logged after initData, so the event reflects the role decided from the launch
        // parameters.
        AnalyticsHelper.onEvent(ConversationDialogActivity.this, userType == userTypeBuyer
                ? "buyerMessage" : "sellerReply");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the files that camera shots left in captureDir.
        clearTempFiles();
    }

    private void initViews() {
        rootLayout = (LinearLayout)findViewById(R.id.linearlayout);
        closeButton = (ImageView)findViewById(R.id.close);
        uploadPictureButton = (ImageView)findViewById(R.id.upload_picture);
        pictureContainer = (LinearLayout)findViewById(R.id.picture_linearlayout);
        submitButton = (TextView)findViewById(R.id.submit);
        replyText = (TextView)findViewById(R.id.reply);
        contentEdit = (EditText)findViewById(R.id.chat_edittext);
        priceTitle = (TextView)findViewById(R.id.price_title);
        priceEdit = (EditText)findViewById(R.id.price_edittext);
        priceTips = (TextView)findViewById(R.id.price_tips);
        counterofferTitle = (TextView)findViewById(R.id.counteroffer_title);
        conversationListView = (PullToRefreshListView)findViewById(R.id.conversation_listview);
        conversationListView.getRefreshableView().setDivider(getResources().getDrawable(R.drawable.plan_detail_list_line));
        // Divider and 10dp side padding are set on the inner ListView held by the pull-to-refresh
        // wrapper.
        conversationListView.getRefreshableView().setPadding(DensityUtils.dip2px(this, 10.0f), 0, DensityUtils.dip2px(this, 10.0f), 0);
        chatLayout = (LinearLayout)findViewById(R.id.chat_linearlayout);
        listContainer = (LinearLayout)findViewById(R.id.listview_liearlayout);
        emptyView = findViewById(R.id.empty_view);
    }

    private void initListeners() {
        // 对话框宽度设为屏幕宽度
        FrameLayout.LayoutParams layoutParams;
        WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Width of the default display in pixels. The root layout is stretched to this width, and
        // its height follows its content.
        int screenWidth = display.getWidth();
        layoutParams = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(layoutParams);

        getWindow().setWindowAnimations(R.style.bottom_dialog_style);

        closeButton.setOnClickListener(this);
        uploadPictureButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // 限制输入框输入30个字
        contentEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence    previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ActivityUtils.count("" + s) > 30) {
                    ToastUtils.toastShow(ConversationDialogActivity.this, "最多只能输入30个字!");
                    contentEdit.setText(("" + s).substring(0, s.length() - 2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d("", ActivityUtils.count("" + previousText));
                if (ActivityUtils.count("" + previousText) > 30) {
                    ToastUtils.toastShow(ConversationDialogActivity.this, "最多只能输入30个字!");
                    try {
                        contentEdit.setText(("" + previousText).substring(0, previousText.length() - 1));
                        contentEdit.setSelection(previousText.length() + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // BOTH lets the same listener handle pull-down reloads and pull-up paging.
        conversationListView.setMode(PullToRefreshBase.Mode.BOTH);
        conversationListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Both branches set keepChatVisible, so a seller's open reply box stays open
                // across the reload. Pull-up requests the next page unless all totalSize messages
                // are shown, and it requests nothing while no list has loaded.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    // 上拉
                    if (priceMessageList != null && priceAdapter != null) {
                        if (priceAdapter.getCount() >= priceMessageList.getTotalSize()) {
                            ToastUtils.toastShow(ConversationDialogActivity.this, getResources().getString(R.string.toast_no_more_data));
                            conversationListView.onRefreshComplete();
                        } else {
                            keepChatVisible = true;
                            loadEnquiries(priceMessageList.getCurrentPage() + 1);
                        }
                    }
                } else {
                    // 下拉
                    keepChatVisible = true;
                    loadEnquiries(1);
                }
            }
        });

        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i counts the pull-to-refresh header row, so i - 1 indexes the adapter.
                // For example, tapping the first message gives i = 1 and adapter item 0.
                PriceMessage item = priceAdapter.getItem(i - 1);
                // Only sellers react to taps; a buyer's tap changes nothing.
                if (userType != userTypeBuyer) {
                    // 卖家
                    if (item.getMsgType() == 1) {
                       // 买家消息
                    } else if (item.getReplyStatus() == 1) {
                       // 卖家已经回复过该留言
                    } else if (item.getReplyStatus() == 0) {
                        // Passed to addEnquiry with the next submission, until resetForm reloads
                        // or another tap changes it.
                        replyToId = item.getId();
                        // 卖家还没有回复
                        chatLayout.setVisibility(View.VISIBLE);
                        // Clears any text typed while another message was the target.
                        contentEdit.setText("");

                        // “回复：”为灰色，买家名为蓝色
                        SpannableBuilder builder = new SpannableBuilder();
                        builder.AddColor("#999999", "回复：");
                        builder.AddColor("#078fce", "" + item.getBuyerName());
                        replyText.setText(builder.ToSpannedText());
                        replyText.setVisibility(View.VISIBLE);
                    } else {
                        // Any reply status other than 0 or 1 clears the reply target and hides the
                        // input area.
                        replyToId = "";
                        ToastUtils.toastShow(ConversationDialogActivity.this, "您已经回复过了,不能重复回复.");

                        chatLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed text of the price box. The setText calls below run this watcher again
                // with the corrected text.
                String price = s.toString().trim();
                // A price may not begin with a decimal point, so the box is emptied.
                if (price.startsWith(".")) {
                    priceEdit.setText("");
                    return;
                }

                // When two characters arrive in one change and the text starts with 0 with no
                // point right after it, the last character is dropped. For example, pasting "05"
                // leaves "0", while "0." is kept.
                if ( (count == 2)&& (price.startsWith("0")) ) {
                    if(price.indexOf(".") != 1){
                        priceEdit.setText(price.substring(0, price.length() - 1 ) );
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 初始化数据，进行留言列表加载及设置对于当前用户的 留言类型留言内容展示
    private void initData() {
        // 获取商户id
        HashMap<String, String> param = getUrlParam();
        // merchantId stays "" when merchId is absent.
        if (param.containsKey("merchId")) {
            merchantId = param.get("merchId");
        }

        // The role is decided here only when stallsId is given. A match with the stored stall id
        // makes the user the seller of this item; anything else makes them a buyer.
        if (param.containsKey("stallsId")) {
            stallsId = param.get("stallsId");
            if(!isSeller()){
                userType = userTypeBuyer;
            }else{
                userType = userTypeSeller;
            }
        }

        // Buyers see the input area at once; sellers see it only after tapping an unanswered buyer
        // message.
        chatLayout.setVisibility(userType == userTypeBuyer ? View.VISIBLE : View.GONE);
        replyText.setVisibility(userType == userTypeBuyer ? View.GONE : View.VISIBLE);

        // 设置文案
        priceTitle.setText(userType == userTypeBuyer ? getString(R.string.bargaining) : getString(R.string.quoted_price));
        priceTips.setText(userType == userTypeBuyer ? getString(R.string.price_tips_buyer) : getString(R.string.price_tips_seller));

        // The seller title is left blank here and filled in by showPriceMessages.
        counterofferTitle.setText(userType == userTypeBuyer ? getString(R.string.bargaining_title_buyer) : "");

        // 加载留言列表
        loadEnquiries(1);
    }

    // 加载留言列表
    private void loadEnquiries(int currentPage) {
        // Results reach handleMessage tagged 400002. currentPage is 1 for a fresh load, or one
        // past the last loaded page when paging.
        ApiClient.getInstance(ConversationDialogActivity.this).getEnquiries(merchantId, userType, currentPage, handler, 400002);
    }

    // 当前用户的档口是否就是该商品的档口
    private boolean isSeller() {
        // TextUtils.equals treats two nulls as equal and treats a null compared with a value as
        // different.
        return TextUtils.equals(AppPreferences.getStallId(this), stallsId);
    }

    // 上传图类型选择框
    private void showPhotoPicker() {
        // Set while the action sheet is up, so onKeyDown leaves the back key to the sheet; the
        // onDismiss callback clears it.
        photoPickerShowing = true;
        DialogUtils.showPhotoDialog(ConversationDialogActivity.this, new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                photoPickerShowing = false;
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Sheet button 0 opens the camera with request code 1, and button 1 opens the
                // gallery with request code 0; onActivityResult relies on those codes.
                switch (index) {
                    //打开相机
                    case 0 : {
                        try {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // 创建拍照目录
                            File dir = new File(captureDir);
                            if (dir != null && !dir.exists()) {
                                dir.mkdir();
                            }
                            // The camera writes straight to a newly numbered file, and
                            // lastCaptureFilePath later recomputes that same name.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(newCaptureFilePath())));
                            intent.putExtra("android.intent.extra.screenOrientation", 0);
                            startActivityForResult(intent, 1);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    //从相册选择
                    case 1: {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, 0);
                        break;
                    }
                }
            }
        });
    }

    private String newCaptureFilePath() {
        File dir = new File(captureDir);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }

        // The name comes from the number of entries before the shot. For example, with only the
        // compress folder present, list() returns 1 and the name is "1_conversation.jpg".
        return captureDir + dir.list().length + "_conversation.jpg";
    }

    private String lastCaptureFilePath() {
        File dir = new File(captureDir);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }

        // After the camera has added its file the count is one higher, so subtracting one gives
        // back the earlier name. In the example above list() now returns 2, and the result is
        // again "1_conversation.jpg". This holds only if exactly one entry was added in between.
        return captureDir + (dir.list().length - 1) + "_conversation.jpg";
    }

    private String newCompressFilePath() {
        File dir = new File(compressDir);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }

        // An empty folder gives "0_compress.jpg", and the next call gives "1_compress.jpg" once
        // the first file has been written.
        return compressDir + dir.list().length + "_compress.jpg";
    }

    // 获得图片后，对图片进行压缩，重新写入到压缩目录
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed picker adds nothing.
        if (resultCode == RESULT_OK) {
            String imageFilePath;
            switch (requestCode) {

                // 打开相册
                case 0: {
                    // The gallery's content URI is turned into a file path, then compressed by
                    // BitmapCompressUtils with 480 and 480 into a new file in compressDir.
                    String  imagePath = ImageUtils.getPath(this, data.getData());
                    imageFilePath = newCompressFilePath();
                    BitmapCompressUtils.getCompressBitmapLocal(imagePath, imageFilePath, 480, 480);
                    picturePaths.add(imageFilePath);
                    refreshPicturePreviews();
                    break;
                }

                // 打开相机
                case 1: {
                    // The shot is found again by its numbered name instead of through data, and it
                    // is skipped if that file does not exist.
                    File imageFile = new File(lastCaptureFilePath());
                    if (imageFile.exists()) {
                        imageFilePath = newCompressFilePath();
                        BitmapCompressUtils.getCompressBitmapLocal(imageFile.getAbsolutePath(), imageFilePath, 480, 480);
                        picturePaths.add(imageFilePath);
                        refreshPicturePreviews();
                    }
                    break;
                }
            }
        }
    }

    private void refreshPicturePreviews() {
        // Previews are rebuilt from picturePaths on every call, so the row always matches the
        // list.
        pictureContainer.removeAllViews();
        // 添加预览
        for(final String picturePath : picturePaths){
            View item = LayoutInflater.from(ConversationDialogActivity.this).inflate(R.layout.item_conversation_picture, null, false);
            ImageView imageView = (ImageView)item.findViewById(R.id.picture_imageview);
            ImageView deleteImageView = (ImageView)item.findViewById(R.id.delete_picture);
            // Each preview decodes the whole compressed file and crops it through ImageUtils.
            imageView.setImageBitmap(ImageUtils.cropImage(BitmapFactory.decodeFile(picturePath)));
            pictureContainer.addView(item);
            pictureContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            // 删除图片回调
            deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the first entry equal to this path, then rebuilds the row so every
                    // delete button refers to a current entry.
                    picturePaths.remove(picturePath);
                    refreshPicturePreviews();
                }
            });
        }
    }

    // 清空临时目录
    private void clearTempFiles() {
        CacheStorage.deleteAllFilesOfDir(new File(captureDir));
    }

    // 提交回复
    private void submitReply() {
        // 隐藏输入键盘
        StringUtils2.hidInputKeyBord(contentEdit, ConversationDialogActivity.this);
        StringUtils2.hidInputKeyBord(priceEdit, ConversationDialogActivity.this);
        String enquiryContent = contentEdit.getText().toString();
        String enquiryPrice = priceEdit.getText().toString();
        // Either text or a price is enough. With both empty, the submit stops before any upload or
        // request.
        if (TextUtils.isEmpty(enquiryContent) && TextUtils.isEmpty(enquiryPrice)) {
            ToastUtils.toastShow(ConversationDialogActivity.this, "请先输入留言或价格");
        } else {
            // The dialog opened here is closed by the upload callback on failure, or by the 400003
            // response.
            showDialog();

            if (picturePaths.size() > 0) {
            	// 上传图片
                HashMap<String, String> params = new HashMap<String, String>();
                // The upload carries the stored token plus the common system parameters from
                // ApiClient.
                params.put("token", AppPreferences.getToken(ConversationDialogActivity.this));
                params.putAll(ApiClient.getInstance(ConversationDialogActivity.this).getNewSystemParams());

                HttpMultipartPost imageUploadTask = new HttpMultipartPost(ConversationDialogActivity.this, "https://app.shop.example/interface/image/uploadImages.json", picturePaths, params,
                        new HttpImageResultCallback() {
                            @Override
                            public void callBack(String result) {
                                // Reset before parsing, so an empty or unparsable upload result
                                // leaves no image URLs.
                                uploadedImageUrls = null;
                                if (result != null && result.trim().length() > 0 ) {
                                    // The response body is read as a MsgBean whose data is the
                                    // list of uploaded image URLs.
                                    MsgBean msgBean = JsonUtils.fromJson(result, new TypeToken<MsgBean<ArrayList<String>>>(){});
                                    if (msgBean != null) {
                                        uploadedImageUrls = (ArrayList<String>) msgBean.getData();
                                    }
                                }

                                // The message is sent only when the upload returned image URLs.
                                if (uploadedImageUrls == null || uploadedImageUrls.isEmpty()) {
                                    closeDialog();
                                    ToastUtils.toastShow(ConversationDialogActivity.this, "图片上传失败，请重试");
                                    return;
                                }
                                sendEnquiry();
                            }
                        });

                // The upload runs on its own, and sendEnquiry is called from its callback rather
                // than here.
                imageUploadTask.execute();
            } else {
                // 无图片，直接提交内容
                sendEnquiry();
            }

        }
    }


    // 提交回复
    private void sendEnquiry() {
        // Text and price are read from the fields at send time. The uploaded URLs are joined into
        // one string by StringUtils2.transformArrayToString, and replyToId is passed as it stands.
        ApiClient.getInstance(ConversationDialogActivity.this).addEnquiry(merchantId,
                userType,
                contentEdit.getText().toString(),
                priceEdit.getText().toString(),
                StringUtils2.transformArrayToString(uploadedImageUrls),
                replyToId,
                handler,
                400003);

        // Cleared after the request string was built, so a later submission without photos does
        // not resend these URLs.
        if (uploadedImageUrls != null) {
            uploadedImageUrls.clear();
        }
    }

    // 上传照片或显示选择照片类型弹窗
    private void onUploadPictureClick() {
        // At most three photos are allowed; at three the picker is not opened.
        if (picturePaths.size() >= 3) {
            ToastUtils.toastShow(this, "最多支持上传三张图片");
        } else {
            showPhotoPicker();
        }
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close : {
                finish();
                overridePendingTransition(R.anim.dialog_exit, 0);
                break;
            }

            case R.id.upload_picture : {
                onUploadPictureClick();
                break;
            }

            case R.id.submit: {
                submitReply();
                break;
            }
        }
    }

    // 点击返回键，使对话框消失
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // While the photo sheet is open, the back key gets default handling instead of closing
        // this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && !photoPickerShowing) {
            finish();
            overridePendingTransition(R.anim.dialog_exit, 0);
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ApiResponse response = (ApiResponse) msg.obj;
        switch (msg.what) {
            case 400002: {
                // The refresh indicator stops whether the load succeeded or not.
                conversationListView.onRefreshComplete();
                if (response.getStatus() == 1) {
                    showPriceMessages(response);
                } else {
                    ToastUtils.toastShow(ConversationDialogActivity.this, response.getErrorMsg());
                }
                break;
            }

            // 添加回复
            case 400003 : {
                // The submit dialog closes on both outcomes. On failure the inputs and photos are
                // kept, so the user can submit again.
                closeDialog();
                if (response.getStatus() == 1) {
                    resetForm();
                } else {
                    ToastUtils.toastShow(ConversationDialogActivity.this, response.getErrorMsg());
                }
                break;
            }
        }
    }

    // 清空输入内容，并重新加载留言列表
    private void resetForm() {
        replyText.setVisibility(View.GONE);
        contentEdit.setText("");
        contentEdit.setHint(getString(R.string.input_content));
        priceEdit.setText("");
        contentEdit.setHint(getString(R.string.input_content));
        picturePaths.clear();
        pictureContainer.removeAllViews();

        // 后台刷新回复列表
        keepChatVisible = false;
        // With keepChatVisible false, showPriceMessages hides a seller's reply box once the list
        // reloads.
        loadEnquiries(1);
    }

    // 对于用户显示对应的数据
    private void showPriceMessages(ApiResponse response) {
        priceMessageList = (PriceMessageList)response.getData();
        // With totalSize 0 the adapter is left as it was. Page 1 with rows replaces the adapter,
        // and its last argument marks seller mode; later pages are appended.
        if (priceMessageList.getTotalSize() != 0) {
            if (priceMessageList.getCurrentPage() == 1) {
                if (priceMessageList.getEnquiryList().size() > 0) {
                    setEmptyViewVisibility(View.GONE);
                    priceAdapter = new PriceMessageAdapter(ConversationDialogActivity.this, priceMessageList.getEnquiryList(), userType == userTypeSeller);
                    conversationListView.setAdapter(priceAdapter);
                }
            } else {
                priceAdapter.addAll(priceMessageList.getEnquiryList());
            }
        }

        // Visibility follows the whole adapter, not just this page.
        if (priceAdapter == null || priceAdapter.getCount() == 0) {
            conversationListView.setVisibility(View.GONE);
            counterofferTitle.setText("暂无留言");

            emptyView.setVisibility(View.VISIBLE);
        } else {
            conversationListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            if (userType == userTypeSeller) {
                // Hidden after a reload that follows a submission; kept open after pull refreshes,
                // which set keepChatVisible.
                if (!keepChatVisible) {
                    chatLayout.setVisibility(View.GONE);
                }
                // The seller title is formatted with getUserTotal from the response.
                counterofferTitle.setText(getString(R.string.bargaining_title_seller, priceMessageList.getUserTotal()));
            } else {
                // 显示留言输入框
                chatLayout.setVisibility(View.VISIBLE);
                counterofferTitle.setText(getString(R.string.bargaining_title_buyer));
            }
        }
    }

    // 指定调整listview的高度
    public void updateListViewHeight() {
        if (priceAdapter == null || conversationListView == null) {
            return;
        }

        int totalHeight = 0;
        for(int i = 0; i < priceAdapter.getCount(); i++) {
            // Each row is built fresh through getView with no recycled view, then measured without
            // constraints.
            View listItem = priceAdapter.getView(i, null, conversationListView);

            listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = conversationListView.getLayoutParams();
        int divideHeight = conversationListView.getRefreshableView().getDividerHeight();
        // Row heights are summed, plus one divider between each pair of rows counted on the inner
        // ListView. For example, three rows of 100px with a 2px divider and a ListView count of 3
        // give 300 + 2 × 2 = 304px.
        params.height = totalHeight + (conversationListView.getRefreshableView().getCount() - 1) * divideHeight;
        conversationListView.setLayoutParams(params);
    }
}

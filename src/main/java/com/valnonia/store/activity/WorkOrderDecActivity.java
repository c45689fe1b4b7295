/*
 * Shows one work order fetched from the server and lets the seller agree or disagree with the
 * support team's handling, adding an opinion and photos. The order id comes from the launch
 * parameters. The detail response fills the fields and the processing history, and its status
 * decides whether the agree and disagree actions show. Choosing an action reveals the edit area.
 * Committing checks the text, uploads any photos first, then sends the opinion with the returned
 * image ids and closes. Photos from the camera or gallery are copied and compressed under a
 * timestamped directory and tracked in picPaths and picPathMap.
 */
package com.valnonia.store.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.component.widgets.ContainsEmojiEditText;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.base.ImageUploadCallback;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.store.SellerOrderDec;
import com.valnonia.core.bean.store.mobileServiceOrderProcessingVOs;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;
import com.valnonia.store.adapter.ProcessOpinionAdapter;
import com.valnonia.store.adapter.WorkOrderPicAdapter;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class WorkOrderDecActivity extends ValnoNiaActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ProcessOpinionAdapter.OnLookClickListener {
    private RelativeLayout titleLayout;
    private ScrollView scrollView;
    private TextView timeTitleView;
    private TextView timeView;
    private TextView appealTitleView;
    private TextView appealView;
    private TextView orderTitleView;
    private TextView orderView;
    private TextView contactTitleView;
    private TextView contactView;
    private TextView nameTitleView;
    private TextView nameView;
    private ListView orderListView;
    private ProcessOpinionAdapter orderAdapter;
    private ImageView processedImage;
    private TextView codeTitleView;
    private TextView codeView;
    private LinearLayout editLayout;
    private TextView agreeTipView;
    private TextView agreeResultView;
    private ContainsEmojiEditText contentEdit;
    private MyGridView picGrid;
    private TextView commitView;
    private LinearLayout actionLayout;
    private TextView agreeView;
    private TextView disagreeView;
    private ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Maps each path shown in the grid, which is the key stored in picPaths, to the file path
     * resolved by ImageUtils.getPath; the map's values are what gets uploaded.
     */
    private HashMap picPathMap = new HashMap();
    private WorkOrderPicAdapter picAdapter;
    private TextView addHintView;
    /**
     * Upper bound checked in onItemClick; once picPaths holds more than this many entries, taps
     * are ignored.
     */
    public static int maxPicCount = 5;
    private String photoDir;
    /**
     * An event of type 12598 sets this to 1 and delPic sets it back to 0; while it is 1, a tap on
     * the last grid position opens the viewer instead of the photo dialog.
     */
    private int photoSelectMode = 0;
    private String workOrderId;
    /**
     * Set by the last action tapped; it is sent as "1" or "0" and decides whether the opinion text
     * is required.
     */
    private boolean agreed; // true agree,false dis_agree
    private ArrayList<mobileServiceOrderProcessingVOs> processingList = new ArrayList<>();

    /**
     * File URI of the camera's output target; it is saved across recreation so that the 8002
     * result can still find the photo.
     */
    private Uri captureUri;
    private Uri pickedUri;
    private LinearLayout contentLayout;
    private TextView leftView;
    private TextView rightView;
    private TextView contentView;
    private LinearLayout picsLayout;
    private LinearLayout inflateLayout;
    private View lowBgView;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.work_orderdec_layout;
    }

    @Override
    public void afterViews() {
        // initViews must run first because every later step uses the looked-up views, and the
        // order id is read before the detail request that sends it.
        initViews();
        loadWorkOrderId();
        loadOrderDetail();
        initPicGrid();
        bindClickListeners();
    }

    private void loadWorkOrderId() {
        HashMap<String, String> params = getUrlParam();
        // Without the work_orderId parameter, workOrderId stays null and is passed on unchanged to
        // both requests.
        if (params.containsKey("work_orderId")) {
            this.workOrderId = params.get("work_orderId");
        }
    }


    private void applyOrderStatus(int statue) {
        // Status is compared as text. A value of 2 shows the processed stamp and hides the
        // actions, 0 shows the actions with the processing title, and any other value shows
        // details only.
        if ("2".equals(statue + "")) { //已处理
            titleBar.init("工单详情", true);
            processedImage.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
        } else {
            processedImage.setVisibility(View.GONE);
            if ("0".equals(statue + "")) {//待处理
                actionLayout.setVisibility(View.VISIBLE);
                titleBar.init("工单处理", true);
            } else {
                titleBar.init("工单详情", true);
                actionLayout.setVisibility(View.GONE);
            }

        }
    }

    private void initViews() {
        titleLayout = (RelativeLayout) findViewById(StoreResources.IdRes2.mrl_titel);

        scrollView = (ScrollView) findViewById(StoreResources.IdRes2.workorder_scrollView);
        // The content stays hidden until fillOrderDetail makes it visible.
        scrollView.setVisibility(View.GONE);

        timeTitleView = (TextView) findViewById(StoreResources.IdRes2.tv_titel_time);
        timeView = (TextView) findViewById(StoreResources.IdRes2.tv_time);
        appealTitleView = (TextView) findViewById(StoreResources.IdRes2.tv_titel_apreal);
        appealView = (TextView) findViewById(StoreResources.IdRes2.tv_apreal);
        orderTitleView = (TextView) findViewById(StoreResources.IdRes2.tv_titel_order);
        orderView = (TextView) findViewById(StoreResources.IdRes2.tv_order);
        contactTitleView = (TextView) findViewById(StoreResources.IdRes2.tv_sallcontact_titel);
        contactView = (TextView) findViewById(StoreResources.IdRes2.tv_sallcontact);
        nameTitleView = (TextView) findViewById(StoreResources.IdRes2.tv_name_titel);
        nameView = (TextView) findViewById(StoreResources.IdRes2.tv_name);
        inflateLayout = (LinearLayout) findViewById(StoreResources.IdRes2.ll_inflate);
        leftView = (TextView) inflateLayout.findViewById(StoreResources.IdRes2.tv_left);
        rightView = (TextView) inflateLayout.findViewById(StoreResources.IdRes2.tv_right);
        contentLayout = (LinearLayout) inflateLayout.findViewById(StoreResources.IdRes2.ll_content);
        contentView = (TextView) inflateLayout.findViewById(StoreResources.IdRes2.tv_content);
        picsLayout = (LinearLayout) inflateLayout.findViewById(StoreResources.IdRes2.ll_ivs);
        lowBgView = inflateLayout.findViewById(StoreResources.IdRes2.bg_low);

        orderListView = (ListView) findViewById(StoreResources.IdRes2.lv_order_workdec);
        // The adapter wraps processingList and reports look taps, with their URLs, back through
        // onLookClinked.
        orderAdapter = new ProcessOpinionAdapter(this, processingList);
        orderAdapter.setonLookClinkLinxener(this);
        orderListView.setAdapter(orderAdapter);

        processedImage = (ImageView) findViewById(StoreResources.IdRes2.iv_processed);
        codeTitleView = (TextView) findViewById(StoreResources.IdRes2.tv_code_titel);
        codeView = (TextView) findViewById(StoreResources.IdRes2.tv_code);
        editLayout = (LinearLayout) findViewById(StoreResources.IdRes2.ll_edit);
        agreeTipView = (TextView) findViewById(StoreResources.IdRes2.tv_isagree);
        agreeResultView = (TextView) findViewById(StoreResources.IdRes2.tv_hadset);
        contentEdit = (ContainsEmojiEditText) findViewById(StoreResources.IdRes2.id_content);
        picGrid = (MyGridView) findViewById(StoreResources.IdRes2.gv_workpics);
        commitView = (TextView) findViewById(StoreResources.IdRes2.tv_commit);
        addHintView = (TextView) findViewById(StoreResources.IdRes2.tv_addhint);
        actionLayout = (LinearLayout) findViewById(StoreResources.IdRes2.ll_action);
        agreeView = (TextView) findViewById(StoreResources.IdRes2.tv_agreed);
        disagreeView = (TextView) findViewById(StoreResources.IdRes2.tv_dis_agree);
    }

    /**
     * 初始化事件
     */
    private void bindClickListeners() {
        commitView.setOnClickListener(this);
        agreeView.setOnClickListener(this);
        disagreeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == StoreResources.IdRes2.tv_commit) {//提交
            validateAndCommit();
        } else if (id == StoreResources.IdRes2.tv_agreed) {//同意
            showAgreeInput();
        } else if (id == StoreResources.IdRes2.tv_dis_agree) {//不同意
            showDisagreeInput();
        }
    }

    /**
     * 显示同意的输入
     */
    private void showAgreeInput() {
        // Both actions hide the action bar and open the same edit area; only the result label, the
        // hint and the agreed flag differ.
        agreed = true;
        actionLayout.setVisibility(View.GONE);
        editLayout.setVisibility(View.VISIBLE);
        agreeTipView.setText("是否同意客服处理意见?");
        agreeResultView.setText("同意");
        contentEdit.setHint("非必填");
    }

    /**
     * 显示不同意的输入
     */
    private void showDisagreeInput() {
        agreed = false;
        actionLayout.setVisibility(View.GONE);
        editLayout.setVisibility(View.VISIBLE);
        agreeTipView.setText("是否同意客服处理意见?");
        agreeResultView.setText("不同意");
        contentEdit.setHint("必填");
    }

    /**
     * 验证内容,并做相应的提交
     */
    private void validateAndCommit() {
        String info = contentEdit.getText().toString().trim();
        // Agreeing accepts empty text. Disagreeing needs non-blank text, because the string is
        // trimmed first.
        if (agreed) {
            submitOpinion(info);
        } else {
            if (TextUtils.isEmpty(info)) {
                toastInfo("请填写不同意意见");
            } else {
                submitOpinion(info);
            }
        }
    }

    /**
     * 提交意见
     *
     * @param content
     */
    private void submitOpinion(String content) {
        // With no photos, the opinion is sent straight away with an empty image id string.
        // Otherwise the upload runs first and the send follows in its callback.
        if (picPathMap != null && picPathMap.size() > 0) {
            ArrayList<String> allPaths = new ArrayList<>();
            Set<String> keys = picPathMap.keySet();
            for (final String key : keys) {
                // The values are the resolved file paths, gathered in the map's iteration order
                // rather than in grid order.
                allPaths.add((String) picPathMap.get(key));
            }
            uploadPicsThenSubmit(allPaths, content);
        } else {
            submitDealInfo(content, "");
        }
    }

    /**
     * 上传图片后提交意见
     *
     * @param pics    图片
     * @param content 提交的具体意见内容
     */
    private void uploadPicsThenSubmit(final ArrayList<String> pics, final String content) {
        if (checkLogin()) {
            HashMap<String, String> params = new HashMap();
            LinkedHashMap<String, String> realpaths = new LinkedHashMap<>();
            for (String path : pics) {
                // Each path is keyed by the index that indexOf returns, so [a, b] becomes {0=a,
                // 1=b}, and the linked map keeps that insertion order.
                realpaths.put(String.valueOf(pics.indexOf(path)), path);
            }
            params.put("token", AppPreferences.getToken(this));
            ApiManager.getInstance().getISystemNetApi(new ImageUploadCallback(this) {
                @Override
                public void onSuccess(ArrayList<String> data, int isSuccess) {
                    String imgIds = "";
                    // The returned ids are joined with commas and no trailing separator, so [7, 9,
                    // 12] gives "7,9,12". A null or empty list ends with an error toast and no
                    // send.
                    if (StringUtils2.ListNotNull(data)) {
                        for (int j = 0; j < data.size(); j++) {
                            if (j != data.size() - 1) {
                                imgIds = imgIds + data.get(j) + ",";
                            } else {
                                imgIds = imgIds + data.get(j);
                            }
                        }
                        submitDealInfo(content, imgIds);
                    } else {
                        toastError("上传图片失败");
                    }
                }

                @Override
                public void onError(String msg, String errorCode) {
                    toastError("图片上传失败，请稍后重试");
                }
            }).upLoadFile(params, realpaths);
        }
    }

    /**
     * 提交具体的意见内容到网络
     *
     * @param photoIds
     * @param content
     */
    private void submitDealInfo(String content, String photoIds) {
        if (checkLogin()) {
            String token = AppPreferences.getToken(this);
            // The server receives the choice as "1" for agree and "0" for disagree.
            String isAgreed = agreed ? "1" : "0";
            ApiManager.getInstance().getISellOrderNetApi(new DataCallback<IApiNetMode>(null, this) {
                @Override
                public void onSuccess(IApiNetMode data, int isSuccess) {
                    toastSuccess("提交成功");
                    // Posts an event of type 12599 before closing the screen.
                    EventBus.getDefault().post(new EventBusObject("2", 12599));
                    finish();
                }

                @Override
                public void onError(String msg, String errorCode) {
                    // Error code 1005 is handled like success apart from showing the server
                    // message: the same event is posted and the screen closes. Other errors fall
                    // back to the default handling.
                    if (errorCode.equals("1005")) {
                        toastError(msg);
                        EventBus.getDefault().post(new EventBusObject("2", 12599));
                        finish();
                    } else {
                        super.onError(msg, errorCode);
                    }
                }
            }).sentDeallInfoToNet(token, content, isAgreed, workOrderId, photoIds);
        }
    }

    /**
     * 初始化图片网格
     */
    private void initPicGrid() {
        picAdapter = new WorkOrderPicAdapter(this, picPaths, true);
        picGrid.setAdapter(picAdapter);
        picGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The hint is refreshed on every tap, before the checks below run.
        if (picPaths != null && picPaths.size() == 0) {
            addHintView.setVisibility(View.VISIBLE);
        } else {
            addHintView.setVisibility(View.GONE);
        }
        // Once there are more than maxPicCount entries, taps do nothing at all.
        if (picPaths != null && picPaths.size() > maxPicCount) {
            return;
        }
        // The last adapter position opens the photo source dialog unless photoSelectMode is 1;
        // every other position opens the viewer at that index.
        if (position == picAdapter.getCount() - 1) {
            if (photoSelectMode == 1) {
                showBigImage(position, picPaths);
            } else {
                DialogHelper.showPhotoDialog(this, photoDialogListener);
            }
        } else {
            showBigImage(position, picPaths);
        }
    }

    /**
     * EventBus calls this on the main thread for each posted EventBusObject while the activity is
     * registered; only type 12598 has an effect.
     */
    public void onEventMainThread(EventBusObject eventObj) {
        if (eventObj != null && eventObj.getType() == 12598) {
            photoSelectMode = 1;
        }
    }

    /**
     * 大图查看
     *
     * @param position 图片的索引
     * @param paths    图片路径
     */
    private void showBigImage(int position, ArrayList<String> paths) {
        // The paths go to the viewer as one JSON string along with the start index; nothing opens
        // if StringNotNull rejects the JSON.
        String json = JsonUtils.toJson(paths);
        if (StringUtils2.StringNotNull(json)) {
            HashMap map = new HashMap();
            map.put("image_pos", String.valueOf(position));
            map.put("look_iamges", json);
            startClass(StoreResources.ActivityIds.BigImageLookActivity, map);
        }
    }


    ActionSheet.ActionSheetListener photoDialogListener = new ActionSheet.ActionSheetListener() {

        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            // Index 0 takes a photo with the camera (result 8002) and index 1 picks one from the
            // gallery chooser (result 8001); other indexes do nothing.
            switch (index) {
                case 0:
                    try {
                        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        // Each capture gets its own timestamped folder under external storage,
                        // which is created if missing.
                        photoDir = Environment.getExternalStorageDirectory() + "/valnonia/Compre/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        File dir = new File(photoDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        String filePath = photoDir + "/img.jpg";
                        File target = new File(filePath);
                        // The camera is given a FileProvider URI to write to, while captureUri
                        // keeps the plain file URI of the same file for reading it back.
                        Uri uri = FileProvider.getUriForFile(getContext(), getPackageName() + ".fileprovider", target);
                        captureUri = Uri.fromFile(target);
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        getImageByCamera.putExtra("android.intent.extra.screenOrientation", 0);
                        startActivityForResult(getImageByCamera, 8002);
                    } catch (ActivityNotFoundException e) {
                        // If no camera app is available, the tap just logs the exception.
                        e.printStackTrace();
                    }

                    break;
                case 1:
                    Intent getImage = new Intent();
                    getImage.setType("image/*");
                    getImage.setAction(Intent.ACTION_GET_CONTENT);
                    Intent wrapperIntent = Intent.createChooser(getImage, "选择图片");
                    startActivityForResult(wrapperIntent, 8001);
                    break;
            }

        }

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

        }
    };

    private void addPic(String path, Uri newPickUri) {
        // picPaths holds the display keys and the map holds their resolved paths, and both grow
        // together here.
        if (picPathMap == null) picPathMap = new HashMap();
        picPaths.add(path);
        picPathMap.put(path, ImageUtils.getPath(this, newPickUri));
        if (picPaths != null && picPaths.size() == 0) {
            addHintView.setVisibility(View.VISIBLE);
        } else {
            addHintView.setVisibility(View.GONE);
        }
        // The adapter is created here only if initPicGrid has not already done it; otherwise it is
        // told to redraw.
        if (picAdapter == null) {
            picAdapter = new WorkOrderPicAdapter(this, picPaths, true);
            picGrid.setAdapter(picAdapter);
        } else {
            picAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops the picture at a grid position and removes the matching map entry, using the removed
     * path as the key. It resets photoSelectMode to 0 so that the last position opens the photo
     * dialog again.
     */
    public void delPic(int position) {
        photoSelectMode = 0;
        if (picPaths != null) {
            String key = picPaths.get(position);
            picPaths.remove(position);
            if (picPathMap.get(key) != null) {
                picPathMap.remove(key);
            }
        }
        // The adapter gets the updated list through changeDataUi rather than a plain notify.
        picAdapter.changeDataUi(picPaths);
        if (picPaths != null && picPaths.size() == 0) {
            addHintView.setVisibility(View.VISIBLE);
        } else {
            addHintView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载工单详情
     */
    private void loadOrderDetail() {
        String token = AppPreferences.getToken(this);
        // Without a stored token the detail is never requested and the content stays hidden.
        if (!TextUtils.isEmpty(token)) {
            ApiManager.getInstance().getISellOrderNetApi(new DataCallback<SellerOrderDec>(new SellerOrderDec(), this) {
                @Override
                public void onSuccess(SellerOrderDec data, int isSuccess) {
                    if (data != null) {
                        applyOrderStatus(data.getOrderStatus());
                        fillOrderDetail(data);
                        //加载处理意见
                        ArrayList<mobileServiceOrderProcessingVOs> processings = data.getMobileServiceOrderProcessingVOs();
                        // The history list is replaced only when the response has entries; its
                        // height is then recomputed from its rows before redrawing.
                        if (processings != null && processings.size() > 0) {
                            orderAdapter.changeDatasUI(processings);
                            DensityUtils.setListViewHeightBasedOnChildren(orderListView, -1, 0);
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }).getSellOrderSecInfos(token, workOrderId);
        }
    }

    /**
     * 填充工单详情
     *
     * @param data
     */
    private void fillOrderDetail(SellerOrderDec data) {
        //填充数据，显示
        String state = data.getState();
        // The title layout shows only when state is exactly "1".
        if (!TextUtils.isEmpty(state) && "1".equals(state)) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        scrollView.setVisibility(View.VISIBLE);
        codeTitleView.setText("工单编号");
        //tv_code
        if (!TextUtils.isEmpty(data.getServiceCode())) {
            codeView.setText("" + data.getServiceCode());
        } else {
            codeView.setText("");
        }
        timeTitleView.setText("工单发送时间");
        timeView.setText(DateUtils.covertDateToSpanceString(data.getServiceOrderSendTIme()));
        appealTitleView.setText("诉求");
        appealView.setText(data.getAppeal());
        orderTitleView.setText("问题订单");
        orderView.setText(data.getOrderCode());
        contactTitleView.setText("买家联系方式");
        contactView.setText(data.getMobile());
        nameTitleView.setText("姓名");
        nameView.setText(data.getUserName());
        leftView.setText("问题");
        // The shared item layout is reused for the problem description: the right label, the
        // picture row and the lower background are hidden, and only the text shows.
        rightView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        contentView.setText(data.getProblemDescription());
        picsLayout.setVisibility(View.GONE);
        lowBgView.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // captureUri and photoDir must survive activity recreation, because the camera result can
        // arrive after the activity has been rebuilt.
        outState.putParcelable("captureUri", captureUri);
        outState.putString("photoDir", photoDir);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        captureUri = savedInstanceState.getParcelable("captureUri");
        photoDir = savedInstanceState.getString("photoDir");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8001: // 相册选图
                    pickedUri = data.getData();
                    if (pickedUri != null) {
                        // A gallery pick gets a new timestamped folder. The grid key is the
                        // compressed file's URI string after URL decoding.
                        photoDir = Environment.getExternalStorageDirectory() + "/valnonia/Compre/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        pickedUri = copyCompressPic(pickedUri);
                        addPic(URLDecoder.decode(pickedUri.toString()), pickedUri);
                    }

                    break;
                case 8002: // 拍照
                    if (captureUri != null) {
                        // The captured file is replaced by its compressed copy before it is added,
                        // keyed by the copy's URI string.
                        captureUri = copyCompressPic(captureUri);
                        String pathValue = captureUri.toString();
                        addPic(pathValue, captureUri);
                    }
                    break;
            }
        }
    }

    private Uri copyCompressPic(Uri pickedUri) {
        //对图片进行拷贝，并且压缩
        String oldPath = ImageUtils.getPath(this, pickedUri);
        File oldfile = new File(oldPath);
        String picName = oldfile.getName();
        File photoFile = new File(photoDir);
        if (!photoFile.exists()) {
            photoFile.mkdirs();
        }
        String newPath = photoDir + picName;
        BitmapCompressUtils.getCompressBitmapLocal(oldPath, newPath);
        return Uri.fromFile(new File(newPath));
    }

    @Override
    public void onLookClinked(String urls, int item_pos) {
        // The URLs arrive as one comma-separated string, so "u1,u2" becomes [u1, u2], and the
        // viewer opens at item_pos; an empty string opens nothing.
        if (!TextUtils.isEmpty(urls)) {
            String[] strs = urls.split(",");
            ArrayList<String> lookPic = new ArrayList<>();
            for (int i = 0; i < strs.length; i++) {
                lookPic.add(strs[i]);
            }
            showBigImage(item_pos, lookPic);
        }
    }
}

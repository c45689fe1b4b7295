/*
 * Builds, fills and submits a product form made of an image strip, a title and category block, one
 * or more specification rows and a freight block, all added in code to paramsLayout. A new product
 * may reuse category, minimum quantity and freight from the last published product (key
 * TEMP_SAVE_PREFIX plus stall id) and may restore an unfinished draft (key is the bare stall id).
 * An existing product (merchId set) is loaded from the server instead, and fillForm puts either
 * source into the same views. On submit, buildRelease copies the views into the shared
 * quickRelease and getValidationErrors checks it. Any local photos are then uploaded, their URLs
 * are appended to netImages, and publishProduct sends the product. selectedImages mirrors the
 * grid, netImages holds server URLs, and needUpload and imagesChanged decide whether an upload
 * pass runs.
 */
package com.valnonia.store.quickrelease.publish;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.component.crop.activity.ImageCropActivity;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.base.ImageUploadCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.store.quickRelease.CtgyBean;
import com.valnonia.core.bean.store.quickRelease.FreightFeeModuleBean;
import com.valnonia.core.bean.store.quickRelease.GoodCtgyItemBean;
import com.valnonia.core.bean.store.quickRelease.ImageItem;
import com.valnonia.core.bean.store.quickRelease.QuickRelease;
import com.valnonia.core.bean.store.quickRelease.QuickReleaseSingleProduct;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ScanTypeEnum;
import com.valnonia.core.model.PositionEvent;
import com.valnonia.core.model.result.SelectPageHolder;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.quickrelease.adapter.ImageGridAdapter;
import com.valnonia.store.quickrelease.view.QuickReleaseFreightView;
import com.valnonia.store.quickrelease.view.QuickReleaseImageUploadingView;
import com.valnonia.store.quickrelease.view.QuickReleaseSpecificationsView;
import com.valnonia.store.quickrelease.view.QuickReleaseTitleView;
import com.valnonia.store.quickrelease.widgets.FreightFeeDialog;
import com.valnonia.store.quickrelease.widgets.GoodCtgyDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布商品（快速发布）
 */
public class QuickReleaseFragment extends BaseUiFragment implements
        OnClickListener{

    /**
     * Prefix of the preferences key that holds the last successfully published new product; the
     * draft key is the stall id without this prefix, so the two entries never overwrite each
     * other.
     */
    private static final String TEMP_SAVE_PREFIX = "tempSave";

    private TextView                        affirmButton;                    //提交

    private LinearLayout                    paramsLayout;                    //参数布局
    private QuickReleaseImageUploadingView imageUploadingView;              //图片上传View
    /**
     * Items shown in the photo grid, in display order; entries can be local file paths or http
     * URLs, and each index matches the adapter position and the grid index used as the upload map
     * key.
     */
    private ArrayList<ImageItem>            selectedImages;                  //选择图片List
    private ImageGridAdapter                imageAdapter;
    /**
     * Passed to ImageGridAdapter as the grid's capacity.
     */
    private int                             maxImageCount = 5;               //图片最大数量
    /**
     * True means the next submit must upload local photos. It is cleared in edit mode because the
     * images are already on the server, and set again when a draft is restored.
     */
    private boolean                         needUpload    = Boolean.TRUE;    //是否需要标记本地是否上传图片
    /**
     * Set by any add or delete in the grid and by upload or publish failures, so the next submit
     * runs an upload pass even when needUpload is false.
     */
    private boolean                         imagesChanged = Boolean.FALSE;   //图片是否改变
    /**
     * File Uri of the photo the camera app is writing; it is kept in the saved instance state so
     * the camera result can still find the file after the fragment is recreated.
     */
    private Uri                             cameraImageUri;                  //摄像头图片路径

    private Context                         context;
    /**
     * Request codes kept apart from 100, which the crop screen uses; scan requests use the
     * specification row id as request code but are told apart by result code 101.
     */
    private final int                       cameraRequestCode = 1001;
    private final int                       galleryRequestCode = 1002;

    private GoodCtgyDialog categoryDialog;
    private QuickReleaseTitleView titleView;
    /**
     * Current category selection. It is passed back into GoodCtgyDialog when the dialog reopens,
     * so the user sees the previous choice.
     */
    private Map<Integer, GoodCtgyItemBean> categoryMap;                //类目来源
    private List<CtgyBean> categoryList;

    /**
     * Specification rows in display order; row i sits at paramsLayout index i + 2, after the image
     * view at 0 and the title view at 1, and refreshSpecifications reassigns each row's id to i +
     * 1.
     */
    private ArrayList<QuickReleaseSpecificationsView> specificationsViews = new ArrayList<>();  //规格来源
    /**
     * First row created in afterViews; fillForm removes it from the layout before rebuilding rows
     * from loaded data.
     */
    private QuickReleaseSpecificationsView specificationsView;



    private FreightFeeDialog freightDialog;
    private QuickReleaseFreightView freightView;
    /**
     * While true, a lone row keeps its specification name fields hidden, and the first tap on its
     * add button reveals them instead of adding a row.
     */
    private boolean singleSpecification = Boolean.TRUE;   //单一规格（true:不显示规格 ； false:显示规格）
    private boolean byWeight = Boolean.FALSE;             //是否根据商品重量计算快递费用（运费模板计费方式）
    /**
     * Template from the freight dialog, the last publish or a loaded product; when null,
     * buildRelease falls back to the label text and the weight field's visibility.
     */
    private FreightFeeModuleBean freightData;

    /**
     * Empty for a new product; any non-empty value switches the whole fragment to edit mode (no
     * category change, server load, no draft saving).
     */
    private String merchId  = "";                          //商品id
    /**
     * Shared model: buildRelease writes the views into this object and fillForm reads from it;
     * restoring a draft or loading a product replaces the whole reference.
     */
    private QuickRelease quickRelease = new QuickRelease();
    /**
     * Server image URLs sent on publish. Null or empty makes validateAndPublish do nothing, which
     * is how upload failures stop a publish.
     */
    private ArrayList<ImageItem>            netImages;                       //网络图片List
    private String                          fromStatus    = "0";             //跳转来的商品状态

    /**
     * Becomes 1 right before the activity is finished after a successful publish; saveLocalData
     * only saves while it is 0, so a published product is not kept as a draft.
     */
    public int                              submitState   = 0;               // 0 default  no submit; 1 submitted ,
                                                                             // need finish activity;
    private ArrayList<ImageItem>            originalNetImages = new ArrayList<>();//编辑模式下原始的图片

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_quick_release;
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        // Brings back the pending camera file Uri that onSaveInstanceState stored, so a camera
        // result arriving after recreation can still be cropped.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    @Override
    protected void afterViews() {
        // Order matters here: the image view goes in at index 0, the title at 1, the first
        // specification row at 2 and the freight view after it. Later rows are inserted at i + 2
        // and push the freight view down.
        context = getContext();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing argument yields null, and every later check goes through StringNotNull,
            // which the code uses for both null and empty.
            merchId = arguments.getString("merchId");
            fromStatus = arguments.getString("fromStatus");
        }
        //判断是新发布还是编辑商品
        if (StringUtils2.StringNotNull(merchId)) {
            needUpload = false;
        }

        // Reads the last published new product, not the draft. A parse failure only logs and
        // leaves tempRelease null, so the form keeps its defaults.
        String key = TEMP_SAVE_PREFIX + AppPreferences.getStallId(context);
        String json = AppPreferences.getQuickRelease(context, key);
        QuickRelease tempRelease = null;
        if (StringUtils2.StringNotNull(json)){
            try{
                tempRelease = JsonUtils.fromJson(json, QuickRelease.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        //获取界面的ID
        paramsLayout = (LinearLayout) findViewById(StoreResources.IdRes2.ll_params_content);
        affirmButton = (TextView) findViewById(StoreResources.IdRes2.tv_affirm);

        affirmButton.setOnClickListener(this);

        //添加图片上传模块
        imageUploadingView = new QuickReleaseImageUploadingView(context);
        paramsLayout.addView(imageUploadingView);

        //初始化图片上传View
        initPhotoGrid();
        //初始化弹框类
        initDialogs();

        //添加标题等基本信息模块
        titleView = new QuickReleaseTitleView(getContext());
        // Defaults for when there is no earlier product: a grossWeight of -1 means unknown and is
        // later shown as an empty field, because only values >= 0 are displayed.
        String numSegment = "";
        String tempName = "";
        int freightModelId = 0;
        double grossWeight = -1;
        // Only a new product takes values from the last publish and lets the user open the
        // category dialog; in edit mode the category row shows no arrow and gets no click
        // listener.
        if (!StringUtils2.StringNotNull(merchId)) {
            if (tempRelease != null){
                categoryMap = tempRelease.getCategor();
                categoryList = tempRelease.getCategorCtgy();
                numSegment = tempRelease.getNumSegment();
                tempName = tempRelease.getTempName();
                freightModelId = tempRelease.getFreightTempletId();
                freightData = tempRelease.getFreightData();
                grossWeight = tempRelease.getGrossWeight();
            }

            // Shows the joined category text of the reused selection, or the placeholder "请选择类目"
            // when that text is empty.
            titleView.mTvCategory.setText(StringUtils2.StringNotNull(quickRelease.getCategoryText(categoryMap)) ? quickRelease.getCategoryText(categoryMap) : "请选择类目");
            titleView.setDrawableRight(true);
            titleView.mTvCategory.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    categoryDialog.showDialog(categoryMap, categoryList);
                }
            });
        } else {
            titleView.setDrawableRight(false);
        }
        
        //填充起批量
        if (StringUtils2.StringNotNull(numSegment)) {
            // The minimum batch quantity comes from the last publish, or "1" when none is stored.
            titleView.mEtNumber.setEditText(numSegment);
        } else {
            titleView.mEtNumber.setEditText("1");
        }
        paramsLayout.addView(titleView);

        //添加规格模块
        specificationsView = new QuickReleaseSpecificationsView(getContext(), 0);
        specificationsViews.add(specificationsView);
        refreshSpecifications();

        //添加运费模块
        freightView = new QuickReleaseFreightView(getContext());
        // Label and shipping type must agree: shipping type 1 goes with the "包邮" label (also the
        // default), and any other template name gives type 2.
        freightView.mTvFreightSet.setText(StringUtils2.StringNotNull(tempName)?tempName:"包邮");
        quickRelease.setFreightTempletId(freightModelId);
        if (StringUtils2.StringNotNull(tempName)) {
            if (tempName.equals("包邮")) {
                quickRelease.setShippingType(1);
            } else {
                quickRelease.setShippingType(2);
            }
        } else {
            quickRelease.setShippingType(1);
        }
        // A stored template overrides the id taken from tempRelease. Pricing mode 1 shows the
        // weight field and sets byWeight, which buildRelease and validation use.
        if (freightData != null){
            quickRelease.setFreightTempletId(freightData.getId());
            if (freightData.getPricingMode() == 1) {    //计重类型
                freightView.mLlWeight.setVisibility(View.VISIBLE);
                // A stored weight of -1 gives an empty field; 0 or more is formatted through
                // getParseString.
                freightView.mEtWeight.setEditText(grossWeight >= 0 ? "" + quickRelease.getParseString(grossWeight) : "");
                byWeight = Boolean.TRUE;
            } else {
                freightView.mLlWeight.setVisibility(View.GONE);
                freightView.mEtWeight.setEditText("");
                byWeight = Boolean.FALSE;
            }
        }

        freightView.mTvFreightSet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                freightDialog.showDialog();
            }
        });
        paramsLayout.addView(freightView);

        //编辑商品
        if (StringUtils2.StringNotNull(merchId)) {
            loadRelease();
        } else {
            //恢复本地数据
            QuickRelease release = getLocalData();
            if (release != null) {
                showRestoreDialog(release);
            }
        }
    }

    private void initPhotoGrid(){
        // The adapter receives this list at creation; later code swaps lists in through setImages.
        selectedImages = new ArrayList<>();
        // 创建适配器
        imageAdapter = new ImageGridAdapter(context, selectedImages, maxImageCount);
        // 创建布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 布局管理器和视图添加绑定关系
        imageUploadingView.mRecyclerViewPhotos.setLayoutManager(linearLayoutManager);
        imageUploadingView.mRecyclerViewPhotos.setHasFixedSize(true);
        // 视图和适配器添加绑定关系，显示数据
        imageUploadingView.mRecyclerViewPhotos.setAdapter(imageAdapter);

        //添加点击事件
        imageAdapter.setOnItemClickListener(new ImageGridAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Position -1 is the adapter's add tile and opens the camera/gallery sheet. Any
                // real position opens the preview screen with that index and the grid's items as
                // JSON.
                switch (position) {
                    case -1:    //添加图片
                        DialogHelper.showPhotoDialog(((ValnoNiaActivity) getActivity()), photoDialogListener);
                        break;
                    default:
                        if (getActivity() != null) {

                            startClass(getString(StoreResources.ActivityIds.ImagePreviewDelActivity),
                                    MapUtils.getHashObj(new String[] {
                                            "selected_image_position", position
                                                    + "", "extra_image_items",
                                            JsonUtils.toJson(imageAdapter.getImages()) }));
                        }
                        break;
                }
            }
        });

        imageAdapter.setOndelteItemClickListener(new ImageGridAdapter.OnDeleteItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Keeps netImages index-aligned with selectedImages. For example, with selected
                // [A,B,C] and net [A,B,C], deleting 1 gives [A,C] in both. With selected [A,B,L]
                // and net [A,B], deleting 0 leaves selected [B,L], and because 2 is not < 2 and
                // net size 2 > 0, net becomes [B].
                if (StringUtils2.ListNotNull(selectedImages)) {
                    selectedImages.remove(position);
                    if (StringUtils2.ListNotNull(netImages)) {
                        if (selectedImages.size() < netImages.size()) {
                            netImages.remove(position);
                        } else {
                            if (netImages.size() > position) {
                                netImages.remove(position);
                            }
                        }

                    }
                }
                // Even deleting a server image marks a change, so the next submit goes through the
                // upload branch when any local image remains.
                imagesChanged = Boolean.TRUE;
            }
        });
    }

    private void initDialogs(){
        // Both dialogs take the fragment; their callbacks below update the fragment's fields and
        // views.
        categoryDialog = new GoodCtgyDialog(this);
        freightDialog = new FreightFeeDialog(this);

        categoryDialog.setCallBackListener(new GoodCtgyDialog.CategoryCallBack<Map<Integer, GoodCtgyItemBean>, List<CtgyBean>>() {
            @Override
            public void succeedCallBack(Map<Integer, GoodCtgyItemBean> categoryMap2, List<CtgyBean> categoryList2) {
                // Both selection parts are replaced together; an empty map resets the label to the
                // placeholder that validation checks for.
                categoryMap = categoryMap2;
                categoryList = categoryList2;
                if (StringUtils2.MapNotNull(categoryMap)) {
                    titleView.mTvCategory.setText(quickRelease.getCategoryText(categoryMap));
                } else {
                    titleView.mTvCategory.setText("请选择类目");
                }
            }
        });

        freightDialog.setCallBackListener(new SuccessCallback<FreightFeeModuleBean>() {
            @Override
            public void succeedCallBack(FreightFeeModuleBean bean) {
                // Shipping type 1 only for the exact template name "包邮". An empty template name
                // shows "运费", which validation treats as no freight chosen.
                freightData = bean;
                String temPlateName = freightData.getTempName();
                if ("包邮".equals(temPlateName)) {
                    quickRelease.setShippingType(1);
                } else {
                    quickRelease.setShippingType(2);
                }
                if (StringUtils2.StringNotNull(temPlateName)) {
                    freightView.mTvFreightSet.setText(temPlateName);
                } else {
                    freightView.mTvFreightSet.setText("运费");
                }

                // Switching to a non-weight template also empties the weight field, so a stale
                // weight is not parsed later.
                if (freightData.getPricingMode() == 1) {        //计重类型
                    freightView.mLlWeight.setVisibility(View.VISIBLE);
                    byWeight = Boolean.TRUE;
                } else {
                    freightView.mLlWeight.setVisibility(View.GONE);
                    freightView.mEtWeight.setEditText("");
                    byWeight = Boolean.FALSE;
                }
            }
        });
    }

    /**
     * EventBus
     *
     * @param event
     */
    public void onEventMainThread(PositionEvent event) {
        // Event code 4096 removes the image at the event's position, using the same index
        // bookkeeping on netImages as the grid's delete listener. The adapter is then given
        // selectedImages again and scrolled to its last item.
        if (event.getEventCode() == 4096) {     //删除图片
            imagesChanged = Boolean.TRUE;
            int position = event.getPosition();
            if (StringUtils2.ListNotNull(selectedImages)) {
                selectedImages.remove(position);
                if (StringUtils2.ListNotNull(netImages)) {
                    if (selectedImages.size() < netImages.size()) {
                        netImages.remove(position);
                    } else {
                        if (netImages.size() > position) {
                            netImages.remove(position);
                        }
                    }

                }
            }
            imageAdapter.setImages(selectedImages);
            imageUploadingView.mRecyclerViewPhotos.smoothScrollToPosition(imageAdapter.getItemCount() - 1);
        }
    }


    /**
     * Runs only when checkLogin passes. It validates first (buildRelease reads every view), then
     * either uploads local photos and publishes when the upload completes, or publishes at once.
     * onAfter calls validateAndPublish after both the success and the error callback.
     */
    private void submitRelease() {
        if (checkLogin()) {
            String errorMsg = getValidationErrors();
            if (StringUtils2.StringNotNull(errorMsg)) {
                showErrorDialog(errorMsg);
            } else {
                // With no local picture left (only server pictures, some deleted) there is nothing
                // to upload, and the upload call would make no request and call nothing back.
                if ((needUpload || imagesChanged) && !getLocalImagePaths().isEmpty()) {
                    HashMap<String, String> stringHashMap = new HashMap<>();
                    // Form fields sent with each upload: the session token and type "prod". The
                    // files come from getLocalImagePaths, keyed by grid index.
                    stringHashMap.put("token", getToken());
                    stringHashMap.put("type", "prod");
                    ApiManager.getInstance().getISystemNetApi(new ImageUploadCallback(this) {
                        @Override
                        public void onSuccess(ArrayList<String> datas, int code) {
                            if (StringUtils2.ListNotNull(datas)) {
                                // Uploaded URLs go after the server images already in netImages,
                                // in the order returned, not in grid order.
                                appendNetImages(datas);
                            } else {             //上传失败， 置网络图片为null 、图片改变。
                                // Setting netImages to null makes the following validateAndPublish
                                // skip publishing, and imagesChanged makes the next submit upload
                                // again.
                                netImages = null;
                                imagesChanged = Boolean.TRUE;
                            }
                        }

                        @Override
                        public void onError(String msg, String errorCode) {
                            super.onError(msg, errorCode);
                            netImages = null;                   //上传失败， 置网络图片为null 、图片改变。
                            imagesChanged = Boolean.TRUE;
                        }

                        @Override
                        public void onAfter(int code) {
                            super.onAfter(code);
                            validateAndPublish();
                        }
                    }).upLoadFile(stringHashMap, getLocalImagePaths());
                } else {
                    validateAndPublish();
                }
                // Both flags are cleared once the submit has been dispatched; a later submit
                // uploads only if imagesChanged has been set again since, for example by an image
                // edit or an upload failure callback.
                needUpload = Boolean.FALSE;
                imagesChanged = Boolean.FALSE;
            }
        }
    }

    /**
     * Turns uploaded URLs into ImageItems and drops blank ones. Only index 0 of the input gets
     * isDefault 1: ["u1","","u3"] gives u1 (1) and u3 (0), while ["","u2"] gives only u2 with 0.
     */
    private List<ImageItem> toImageItems(ArrayList<String> datas){
        List<ImageItem> imageItems = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            ImageItem item = new ImageItem();
            String url = datas.get(i);
            if (StringUtils2.StringNotNull(url)) {
                item.setPath(url);
                if (i == 0) {
                    item.setIsDefault(1);
                } else {
                    item.setIsDefault(0);
                }
                imageItems.add(item);
            }
        }
        return imageItems;
    }

    private LinkedHashMap<String, String> getLocalImagePaths(){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < selectedImages.size(); i++) {
            ImageItem imageItem = selectedImages.get(i);
            if (imageItem != null) {
                if (!imageItem.getPath().contains("http") && !imageItem.getPath().contains("HTTP")) {
                    params.put(String.valueOf(i), imageItem.getPath());
                }
            }
        }
        return params;
    }

    /**
     * Validates again because buildRelease rereads the views after the upload. It publishes only
     * when netImages holds at least one URL; otherwise nothing is shown.
     */
    private void validateAndPublish(){
        if (StringUtils2.ListNotNull(netImages)) {
            String errorMsg = getValidationErrors();
            if (StringUtils2.StringNotNull(errorMsg)) {
                showErrorDialog(errorMsg);
            } else {
                publishProduct();
            }
        }
    }

    private void showErrorDialog(String errorMsg){
        ConfirmDialog errorDialog = new ConfirmDialog((BaseActivity) context);
        // Left gravity keeps the multi-line bullet list from getValidationErrors aligned.
        errorDialog.getMsgTextView().setGravity(Gravity.LEFT);
        errorDialog.show("完成发布需要以下几个条件", errorMsg, null, "我知道了", null, null);
    }

    /**
     * Rebuilds the position and every listener of each row. It can be called again at any time
     * because each row is removed and re-added at index i + 2, and ids are renumbered 1..n. Those
     * ids are the scan request codes that onActivityResult matches.
     */
    private void refreshSpecifications(){
        if (StringUtils2.ListNotNull(specificationsViews)) {
            for (int i = 0; i < specificationsViews.size(); i++) {
                final QuickReleaseSpecificationsView itemView = specificationsViews.get(i);
                final int j = i + 1;
                itemView.id = j;
                // addView throws for a view that already has a parent, so the row is detached
                // first; this also moves existing rows to their new index.
                paramsLayout.removeView(itemView);
                paramsLayout.addView(itemView, i + 2);
                //扫码
                itemView.mIvScan.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("type", ScanTypeEnum.RELEASE_GOODS + "");
                        // The request code is this row's current id j, which onActivityResult
                        // compares with itemView.id to fill the scanned article number into the
                        // right row.
                        startClassForResult(getString(StoreResources.ActivityIds.CaptureActivity),stringStringHashMap, j);
                    }
                });
                //添加按钮
                if (specificationsViews.size() > 1 && i == specificationsViews.size() - 1 && specificationsViews.size() < 20) {     //添加多个之后
                    itemView.mRlAdd.setVisibility(View.VISIBLE);
                    itemView.mRlAdd.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A new row starts with the price and article number of the row it was
                            // added from. Its constructor id is replaced by the following
                            // refreshSpecifications call.
                            QuickReleaseSpecificationsView item1 = new QuickReleaseSpecificationsView(getContext(), j);
                            item1.mTvDelete.setVisibility(View.VISIBLE);
                            item1.mLlSpecification.setVisibility(View.VISIBLE);
                            String price = itemView.mEtPrice.getText().toString().trim();
                            if (StringUtils2.StringNotNull(price)) {
                                item1.mEtPrice.setEditText(price);
                            }
                            String articleNumber = itemView.mEtArticleNumber.getText().toString().trim();
                            if (StringUtils2.StringNotNull(articleNumber)) {
                                item1.mEtArticleNumber.setEditText(articleNumber);
                            }
                            specificationsViews.add(item1);
                            refreshSpecifications();
                        }
                    });
                } else if (specificationsViews.size() == 1) {                         //未添加或者添加单一规格时
                    itemView.mRlAdd.setVisibility(View.VISIBLE);
                    itemView.mRlAdd.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With one row, the first tap only reveals the hidden specification
                            // fields and wires a delete that hides and empties them again. A tap
                            // after that adds a second row.
                            if (singleSpecification) {                                  //如果是未添加多个规格，再点时只能显示隐藏的规格
                                itemView.mLlSpecification.setVisibility(View.VISIBLE);
                                itemView.mTvDelete.setVisibility(View.VISIBLE);
                                itemView.mTvDelete.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        itemView.mLlSpecification.setVisibility(View.GONE);
                                        itemView.mTvDelete.setVisibility(View.GONE);
                                        itemView.mTvDelete.setOnClickListener(null);
                                        itemView.mEtSpecification.setText("");
                                        itemView.mEtPrice.setText("");
                                        itemView.mEtStock.setText("");
                                        itemView.mEtArticleNumber.setText("");
                                        singleSpecification = Boolean.TRUE;
                                    }
                                });
                                singleSpecification = Boolean.FALSE;
                            } else {                                        //添加多个规格时
                                QuickReleaseSpecificationsView item1 = new QuickReleaseSpecificationsView(getContext(), j);
                                item1.mTvDelete.setVisibility(View.VISIBLE);
                                item1.mLlSpecification.setVisibility(View.VISIBLE);
                                String price = itemView.mEtPrice.getText().toString().trim();
                                if (StringUtils2.StringNotNull(price)) {
                                    item1.mEtPrice.setEditText(price);
                                }
                                String articleNumber = itemView.mEtArticleNumber.getText().toString().trim();
                                if (StringUtils2.StringNotNull(articleNumber)) {
                                    item1.mEtArticleNumber.setEditText(articleNumber);
                                }
                                specificationsViews.add(item1);
                                refreshSpecifications();
                            }
                        }
                    });
                } else {
                    itemView.mRlAdd.setVisibility(View.GONE);
                    itemView.mRlAdd.setOnClickListener(null);
                }

                //删除按钮
                if (specificationsViews.size() > 1) {
                    itemView.mLlSpecification.setVisibility(View.VISIBLE);
                    itemView.mTvDelete.setVisibility(View.VISIBLE);
                    itemView.mTvDelete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            specificationsViews.remove(itemView);
                            paramsLayout.removeView(itemView);
                            refreshSpecifications();
                        }
                    });
                } else if (!singleSpecification) {      //添加单一规格
                    itemView.mLlSpecification.setVisibility(View.VISIBLE);
                    itemView.mTvDelete.setVisibility(View.VISIBLE);
                    itemView.mTvDelete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            specificationsViews.clear();
                            itemView.mLlSpecification.setVisibility(View.GONE);
                            itemView.mTvDelete.setVisibility(View.GONE);
                            itemView.mTvDelete.setOnClickListener(null);
                            itemView.mEtSpecification.setText("");
                            itemView.mEtPrice.setText("");
                            itemView.mEtStock.setText("");
                            itemView.mEtArticleNumber.setText("");
                            specificationsViews.add(itemView);
                            singleSpecification = Boolean.TRUE;
                        }
                    });
                } else {
                    itemView.mLlSpecification.setVisibility(View.GONE);
                    itemView.mTvDelete.setVisibility(View.GONE);
                    itemView.mTvDelete.setOnClickListener(null);
                }

            }
        }
    }

    /**
     * 显示恢复上次商品数据的弹框
     *
     * @param release
     */
    private void showRestoreDialog(final QuickRelease release) {
        // Neither an outside tap nor back closes the dialog, so one of the two buttons must be
        // chosen. Cancel deletes the draft stored under the bare stall id.
        final ConfirmDialog confirmDialog = new ConfirmDialog((BaseActivity) context);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show("提示", "是否继续完善上次未完成的商品?", "取消", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppPreferences.removeQuickRelease(context, AppPreferences.getStallId(context));
                confirmDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The draft replaces the model. Its photos are local paths, so needUpload makes
                // the next submit upload them, and fillForm(true) leaves netImages untouched.
                quickRelease = release;
                needUpload = Boolean.TRUE;
                fillForm(Boolean.TRUE);
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * Puts quickRelease into the views. isLocalFill true means a draft: only selectedImages is
     * set, so the next submit uploads. false means server data: netImages also gets the images,
     * and originalNetImages when they come from netImageUrls.
     */
    private void fillForm(boolean isLocalFill) {
        ///////////////////////////////填充图片///////////////////////////
        String title = quickRelease.getTitle();
        ArrayList<ImageItem> imageItems = quickRelease.getSelImageList();
        ArrayList<ImageItem> imagePathUrls = quickRelease.getNetImageUrls();

        if (StringUtils2.ListNotNull(imageItems)) {
            ArrayList<ImageItem> imageItems2 = quickRelease.sortImageUrlsList(imageItems);      //排序
            imageAdapter.setImages(imageItems2);
            // selectedImages and netImages are separate copies of the sorted list, so the delete
            // handlers can remove from each by index.
            selectedImages = new ArrayList<>(imageItems2);
            if (!isLocalFill) {
                netImages = new ArrayList<>(imageItems2);
            }
        } else if (StringUtils2.ListNotNull(imagePathUrls)) {
            ArrayList<ImageItem> imageItems3 = quickRelease.sortImageUrlsList(imagePathUrls);   //排序
            imageAdapter.setImages(imageItems3);
            selectedImages = new ArrayList<>(imageItems3);
            netImages = new ArrayList<>(imageItems3);
            originalNetImages = new ArrayList<>(imageItems3);
        }

        /////////////////////////////填充标题//////////////////////////////
        if (!StringUtils2.StringNotNull(merchId)) {
            Map<Integer, GoodCtgyItemBean> categoryMap2 = quickRelease.getCategor();
            List<CtgyBean> categoryList2 = quickRelease.getCategorCtgy();
            String categoryText = quickRelease.getCategoryText(categoryMap2);
            categoryText = !StringUtils2.StringNotNull(categoryText) ? "请选择类目" : categoryText;
            titleView.mTvCategory.setText(categoryText);
            // Both parts are adopted only when both are non-empty; otherwise the current selection
            // stays, even though the label was already updated.
            if (categoryDialog != null && StringUtils2.MapNotNull(categoryMap2) && StringUtils2.ListNotNull(categoryList2)) {
                categoryMap = categoryMap2;
                categoryList = categoryList2;
            }
        } else {
            String categoryName = quickRelease.getCategoryName();
            categoryName = !StringUtils2.StringNotNull(categoryName) ? "请选择类目" : categoryName;
            titleView.mTvCategory.setText(categoryName);
        }

        String numSegment = quickRelease.getNumSegment();
        /////////////////////////////填充规格//////////////////////////////////
        ArrayList<QuickRelease.dataList> dataLists = quickRelease.getSkuList();

        /////////////////////////////填充运费//////////////////////////////////
        FreightFeeModuleBean freightFeeModuleBean = quickRelease.getFreightData();
        // Passes a loaded template to the freight dialog and keeps it as freightData for
        // buildRelease.
        if (freightFeeModuleBean != null && freightDialog != null) {
            freightData = freightFeeModuleBean;
            freightDialog.setFreightFeeModuleBean(freightData);
        }

        String freightName = quickRelease.getTempName();
        // An empty template name with shipping type 1 is shown as "包邮"; any other empty name shows
        // as "运费" further down.
        if (!StringUtils2.StringNotNull(freightName)) {
            if (quickRelease.getShippingType() == 1) {
                freightName = "包邮";
            }
        }
        double grossWeight = quickRelease.getGrossWeight();
        int pricingMode = quickRelease.getPricingMode();

        titleView.mEtTitle.setEditText(StringUtils2.StringNotNull(title) ? title : "");
        titleView.mEtNumber.setEditText(StringUtils2.StringNotNull(numSegment) ? numSegment : "1");
        // Drops all rows and removes the first row's view from the layout; the rows built below
        // are placed by refreshSpecifications.
        specificationsViews.clear();
        paramsLayout.removeView(specificationsView);            //先清空之前的规格(先移除，后面刷新)
        if (StringUtils2.ListNotNull(dataLists)) {
            for (int j = 0; j < dataLists.size(); j++) {
                QuickRelease.dataList dataList = null;
                try {
                    dataList = dataLists.get(j);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dataList != null) {
                    String mainAttr = dataList.getMainAttr();
                    double price = dataList.getPrice();
                    long productStock = dataList.getStockNum();
                    String articleNumber = dataList.getArticleNumber();

                    if (getActivity() != null) {
                        QuickReleaseSpecificationsView specificationsView2 = new QuickReleaseSpecificationsView(getActivity());
                        // Set for every SKU, so the last SKU decides: when its mainAttr is empty,
                        // the rebuilt rows start with specification fields treated as hidden.
                        singleSpecification = !StringUtils2.StringNotNull(mainAttr);
                        specificationsView2.mEtSpecification.setEditText(StringUtils2.StringNotNull(mainAttr) ? mainAttr : "");
                        // Negative price or stock is shown as an empty field; values of 0 or more
                        // are formatted through getParseString.
                        specificationsView2.mEtPrice.setEditText(price >= 0 ? "" + quickRelease.getParseString(price) : "");
                        specificationsView2.mEtStock.setEditText(productStock >= 0 ? "" + productStock : "");
                        specificationsView2.mEtArticleNumber.setEditText(StringUtils2.StringNotNull(articleNumber) ? articleNumber : "");
                        specificationsViews.add(specificationsView2);
                    }
                }
            }
        }else {
            double price = quickRelease.getPrice();
            long productStock = quickRelease.getProductStock();
            String articleNumber = quickRelease.getArticleNumber();
            QuickReleaseSpecificationsView view2 = new QuickReleaseSpecificationsView(getContext());
            view2.mEtPrice.setEditText(price >= 0 ? "" + quickRelease.getParseString(price) : "");
            view2.mEtStock.setEditText(productStock >= 0 ? "" + productStock : "");
            view2.mEtArticleNumber.setEditText(StringUtils2.StringNotNull(articleNumber) ? articleNumber : "");
            specificationsViews.add(view2);
        }
        refreshSpecifications();

        freightView.mTvFreightSet.setText(!StringUtils2.StringNotNull(freightName) ? "运费" : freightName);

        // The loaded pricing mode decides the weight field. Mode 1 shows it with the stored weight
        // and sets byWeight; any other mode hides and empties it.
        if (pricingMode == 1) {        //计重类型
            freightView.mLlWeight.setVisibility(View.VISIBLE);
            freightView.mEtWeight.setEditText(grossWeight >= 0 ? "" + quickRelease.getParseString(grossWeight) : "");
            byWeight = Boolean.TRUE;
        } else {
            freightView.mLlWeight.setVisibility(View.GONE);
            freightView.mEtWeight.setEditText("");
            byWeight = Boolean.FALSE;
        }
    }

    /**
     * Copies the views into quickRelease and returns that same object. isBuildLocal true builds a
     * draft, skipping SKU rows whose four fields are all blank; false keeps every row for
     * publishing. Also updates byWeight as a side effect.
     */
    private QuickRelease buildRelease(boolean isBuildLocal){
        quickRelease.setMerchId(merchId);
        // netImages wins. The selected list is written only when no server URLs exist, which is
        // the case for a new product before its first upload.
        if (StringUtils2.ListNotNull(netImages)) {
            quickRelease.setNetImageUrls(netImages);
        } else {
            if (StringUtils2.ListNotNull(selectedImages)) {
                quickRelease.setSelImageList(selectedImages);
            }
        }

        ArrayList<QuickRelease.dataList> skuList = new ArrayList<>();
        //标题模块item数据
        String title = titleView.mEtTitle.getText().toString().trim();
        String category = titleView.mTvCategory.getText().toString().trim();

        quickRelease.setCategor(categoryMap);
        quickRelease.setCategorCtgy(categoryList);
        quickRelease.setCategoryName(category);

        String number = titleView.mEtNumber.getText().toString().trim();
        //规格模块item数据
        boolean specificationsState = Boolean.FALSE;
        if (StringUtils2.ListNotNull(specificationsViews)) {
            for (int j = 0; j < specificationsViews.size(); j++) {
                QuickReleaseSpecificationsView itemView = null;
                try {
                    itemView = specificationsViews.get(j);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (itemView != null) {
                    QuickRelease.dataList dataList = new QuickRelease.dataList();
                    String spec = itemView.mEtSpecification.getText().toString().trim();
                    String price = itemView.mEtPrice.getText().toString().trim();
                    String productStock = itemView.mEtStock.getText().toString().trim();
                    String articleNumber = itemView.mEtArticleNumber.getText().toString().trim();

                    ArrayList<QuickReleaseSingleProduct> rangePrices = new ArrayList<>();
                    QuickReleaseSingleProduct product = new QuickReleaseSingleProduct();
                    // rangePrices is replaced on each row, so only the last row's price survives,
                    // paired with the minimum quantity. Rows priced 10 and 12 with quantity 5 give
                    // [(12, 5)].
                    product.setPrice(quickRelease.getParseDouble(price));
                    product.setQuantity(quickRelease.getParseInt(number));
                    rangePrices.add(product);
                    quickRelease.setRangePrices(rangePrices);

                    // A lone row also fills the product-level attribute, stock and article number,
                    // and records whether its specification fields are visible; that decides below
                    // whether a SKU list is sent.
                    if (specificationsViews.size() == 1) {          //如果是单一规格
                        specificationsState = itemView.mLlSpecification.getVisibility() == View.VISIBLE;
                        quickRelease.setMainAttr(spec);
                        quickRelease.setProductStock(quickRelease.getParseLong(productStock));
                        quickRelease.setArticleNumber(articleNumber);
                    }

                    dataList.setMainAttr(spec);
                    dataList.setPrice(quickRelease.getParseDouble(price));
                    dataList.setStockNum(quickRelease.getParseLong(productStock));
                    dataList.setArticleNumber(articleNumber);

                    if (isBuildLocal) {
                        if (StringUtils2.StringNotNull(spec) || StringUtils2.StringNotNull(price) || StringUtils2.StringNotNull(productStock) || StringUtils2.StringNotNull(articleNumber)) {
                            skuList.add(dataList);
                        }
                    } else {
                        skuList.add(dataList);
                    }
                }
            }
        }

        //运费模块item数据
        String freightName = freightView.mTvFreightSet.getText().toString().trim();
        // The shipping type follows the label with the same rule as the freight dialog callback;
        // an empty label keeps the previous type.
        if (StringUtils2.StringNotNull(freightName)) {
            if ("包邮".equals(freightName)) {
                quickRelease.setShippingType(1);
            } else {
                quickRelease.setShippingType(2);
            }
        }
        // With a known template, the label is written back as its name, and its id and pricing
        // mode are copied. Without one, the pricing mode comes from whether the weight field is
        // visible.
        if (freightData != null) {
            freightData.setTempName(freightName);
            quickRelease.setFreightData(freightData);
            quickRelease.setTempName(freightData.getTempName());
            quickRelease.setFreightTempletId(freightData.getId());

            if (freightData.getPricingMode() == 1) {        //计重类型
                byWeight = Boolean.TRUE;
                quickRelease.setPricingMode(1);
            } else {
                quickRelease.setPricingMode(0);
                byWeight = Boolean.FALSE;
            }
        } else {
            quickRelease.setTempName(freightName);
            boolean isCount = freightView.mLlWeight.getVisibility() == View.VISIBLE;
            if (isCount) {                                      //计重类型
                byWeight = Boolean.TRUE;
                quickRelease.setPricingMode(1);
            } else {                                            //计件类型
                quickRelease.setPricingMode(0);
                byWeight = Boolean.FALSE;
            }
        }
        // Weight is parsed only for weight pricing; otherwise grossWeight keeps its earlier value.
        if (byWeight) {
            String weight = freightView.mEtWeight.getText().toString().trim();
            quickRelease.setGrossWeight(quickRelease.getParseDouble(weight));
        }

        quickRelease.setTitle(title);

        // A SKU list is sent only for several rows or a lone row with visible specification
        // fields; otherwise it is null and the product-level fields describe the single product.
        if (specificationsViews.size() > 1 || specificationsState) {      //有多个规格或者有单个规格时才设置规格
            quickRelease.setSkuList(skuList);
        } else {
            quickRelease.setSkuList(null);
        }

        quickRelease.getSingleProduct();

        return quickRelease;
    }

    /**
     * 本地保存商品
     **/
    public void saveLocalData() {
        // Saves a draft only for a new product that has not been published and while attached to
        // an activity. A form that checkEmpty reports as empty deletes the draft instead of
        // storing it.
        if (!StringUtils2.StringNotNull(merchId) && submitState == 0 && getActivity() != null) {
            QuickRelease form = buildRelease(Boolean.TRUE);
            if (form.checkEmpty(getActivity())) {                           //本地数据均为空时， 清空本地缓存
                AppPreferences.removeQuickRelease(getActivity(), AppPreferences.getStallId(getActivity()));
            } else {
                String release2Json = null;
                try {
                    release2Json = JsonUtils.toJson(form);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If serialization fails, the previous draft stays; otherwise the entry is removed
                // and then written again under the bare stall id.
                if (StringUtils2.StringNotNull(release2Json)) {
                    AppPreferences.removeQuickRelease(getActivity(), AppPreferences.getStallId(getActivity()));
                    AppPreferences.setQuickRelease(getActivity(), AppPreferences.getStallId(getActivity()), release2Json);
                }
            }
        }
    }

    public QuickRelease getLocalData() {
        // Reads the draft under the bare stall id; a parse failure returns null, so no restore
        // dialog is offered.
        String json = AppPreferences.getQuickRelease(context, AppPreferences.getStallId(context));
        if (StringUtils2.StringNotNull(json)) {
            try {
                return JsonUtils.fromJson(json, QuickRelease.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Builds the publish form and collects one "∙...;\n" line for each missing item. An empty
     * result means valid. The local quickRelease, categoryMap and freightData shadow the fields,
     * and the local quickRelease is the same object buildRelease returned.
     */
    private String getValidationErrors(){
        String errorMsg;
        StringBuilder sb = new StringBuilder();
        boolean error;

        QuickRelease quickRelease = buildRelease(Boolean.FALSE);
        String title = quickRelease.getTitle();
        Map<Integer, GoodCtgyItemBean> categoryMap = quickRelease.getCategor();
        String categoryText = quickRelease.getCategoryText(categoryMap);

        String number = quickRelease.getNumSegment();

        ArrayList<QuickRelease.dataList> skuList = quickRelease.getSkuList();
        FreightFeeModuleBean freightData = quickRelease.getFreightData();
        String freightName = "";
        if (freightData != null) {
            freightName = freightData.getTempName();
        }

        Boolean spec = Boolean.FALSE;
        Boolean price = Boolean.FALSE;
        Boolean productStock = Boolean.FALSE;
        Boolean articleNumber = Boolean.FALSE;

        // An image is missing only when both the grid list and the server URL list are empty.
        if (!StringUtils2.ListNotNull(selectedImages) && !StringUtils2.ListNotNull(netImages)) {
            sb.append("∙至少上传一张图片;\n");
        }
        if (!StringUtils2.StringNotNull(title)) {
            sb.append("∙商品标题必须填写;\n");
        }
        // The category message appears only for a new product with no selected map, empty category
        // text and a label still equal to the placeholder.
        if (!(StringUtils2.StringNotNull(merchId) || StringUtils2.MapNotNull(categoryMap) || StringUtils2.StringNotNull(categoryText))) {
            String categoryName = quickRelease.getCategoryName();
            if ("请选择类目".equals(categoryName)) {
                sb.append("∙商品类目必须选择;\n");
            }
        }
        if (!StringUtils2.StringNotNull(number)) {
            sb.append("∙起批量必须填写;\n");
        }
        

        if (StringUtils2.ListNotNull(specificationsViews)) {
            // A lone row is checked against the product-level values set by buildRelease. Its
            // specification name is required only while its fields are visible; a negative price
            // or stock, or an empty article number, counts as missing.
            if (specificationsViews.size() == 1) {
                QuickReleaseSpecificationsView view = null;
                try {
                    view = specificationsViews.get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (view != null) {
                    error = view.mLlSpecification.getVisibility() == View.VISIBLE;
                    if (error) {
                        spec = StringUtils2.StringNotNull(quickRelease.getMainAttr()) ? Boolean.FALSE : Boolean.TRUE;
                    }
                }
                if (quickRelease.getPrice() < 0) {
                    price = Boolean.TRUE;
                }
                if (quickRelease.getProductStock() < 0) {
                    productStock = Boolean.TRUE;
                }
                if (!StringUtils2.StringNotNull(quickRelease.getArticleNumber())) {
                    articleNumber = Boolean.TRUE;
                }
            } else {
                // With several rows, skuList is the list buildRelease just set, holding one entry
                // per row. Price, stock and article number are checked on each entry.
                for (QuickRelease.dataList dataList : skuList) {
                    if (dataList != null) {
                        String mainAttr = dataList.getMainAttr();
                        double price1 = dataList.getPrice();
                        long stockNum = dataList.getStockNum();
                        String articleNumber1 = dataList.getArticleNumber();

                        if (StringUtils2.ListNotNull(specificationsViews)) {
                            // spec stays set once any SKU with a visible specification row has
                            // an empty specification.
                            for (QuickReleaseSpecificationsView itemView : specificationsViews) {
                                error = itemView.mLlSpecification.getVisibility() == View.VISIBLE;
                                if (error) {      //添加多个规格时（规格必填）
                                    spec = spec || !StringUtils2.StringNotNull(mainAttr);
                                }
                            }
                        }
                        if (price1 < 0) {
                            price = Boolean.TRUE;
                        }

                        if (stockNum < 0) {
                            productStock = Boolean.TRUE;
                        }
                        if (!StringUtils2.StringNotNull(articleNumber1)) {
                            articleNumber = Boolean.TRUE;
                        }
                    }
                }
            }
        }

        if (spec) {
            sb.append("∙规格必须填写;\n");
        }
        if (price) {
            sb.append("∙价格必须填写;\n");
        }
        if (productStock) {
            sb.append("∙库存必须填写;\n");
        }
        if (articleNumber) {
            sb.append("∙货号必须填写;\n");
        }

        // A new product reports missing freight only when there is no template, no template name,
        // and the label is still "运费". An edited product reports it when the template name is
        // empty or equals "运费".
        if (!StringUtils2.StringNotNull(merchId)) {
            if (!(freightData != null || StringUtils2.StringNotNull(freightName))) {
                if ("运费".equals(quickRelease.getTempName())){
                    sb.append("∙运费必须选择;\n");
                }
            }
        } else {
            if (!StringUtils2.StringNotNull(quickRelease.getTempName())) {
                sb.append("∙运费必须选择;\n");
            } else if ("运费".equals(quickRelease.getTempName())){
                sb.append("∙运费必须选择;\n");
            }
        }

        // byWeight was refreshed by buildRelease above. A negative parsed weight is reported; this
        // line has no trailing newline.
        if (byWeight) {
            double grossWeight = quickRelease.getGrossWeight();
            if (grossWeight < 0) {
                sb.append("∙商品重量必须填写;");
            }
        }

        errorMsg = sb.toString();
        if (errorMsg.length() > 0) {
            try {
                // Cuts at the last ';', dropping that separator and the newline after it:
                // "∙A;\n∙B;\n" becomes "∙A;\n∙B".
                errorMsg = errorMsg.substring(0, errorMsg.lastIndexOf(";"));
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            errorMsg = "";
        }

        return errorMsg;
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is registered with this listener.
        if (view.getId() == StoreResources.IdRes2.tv_affirm) {
            submitRelease();
        }
    }

    /**
     * 拍照上传
     */
    private void launchCamera(){
        // Each shot goes to its own folder under external storage named by the time
        // (yyyyMMddHHmmss), as img.jpg. The camera app receives a content Uri from FileProvider
        // with authority package name + ".fileprovider", while the crop step later receives the
        // plain file Uri kept in cameraImageUri.
        try{
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            File path = new File(Environment.getExternalStorageDirectory() + "/valnonia/takephoto/" + sdf.format(new Date()));
            if (!path.exists()) {
                path.mkdirs();
            }
            String temp = path + "/img.jpg";
            File file = new File(temp);
            //通过FileProvider创建一个content类型的Uri
            Uri fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName()+".fileprovider", file);
            cameraImageUri = Uri.fromFile(file);

            //将拍摄的照片保存到上面的地址中
            it.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            // Asks the camera app for landscape orientation through this extra.
            it.putExtra("android.intent.extra.screenOrientation",  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            startActivityForResult(it, cameraRequestCode);

        }catch (ActivityNotFoundException e){
            e.printStackTrace();
        }

    }
    /**
     * 本地图片选择
     */
    private void launchSelect(){
        // Lets the user pick any image through a chooser; the result comes back under
        // galleryRequestCode and goes to the crop screen.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        Intent wrapperIntent = Intent.createChooser(intent,"选择图片");
        startActivityForResult(wrapperIntent, galleryRequestCode);
    }

    ActionSheet.ActionSheetListener photoDialogListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {}

        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            // The photo sheet's index 0 opens the camera and index 1 the gallery; any other index
            // does nothing.
            switch (index) {
                case 0:
                    // 拍照
                    launchCamera();
                    break;
                case 1:
                    // 相册
                    launchSelect();
                    break;
                default:
                    // 取消
                    break;
            }
        }
    };

    /**
     * Handles four cases. Result code 101 is a scan, matched to a row by request code. Gallery and
     * camera results are sent to ImageCropActivity with request code 100. The crop result appends
     * its ImageItem to the grid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫码返回填充商品货号
        if (resultCode == 101) {
            String result = data.getStringExtra(ActivityExtraKey.SCAN_RESULT.toString());
            if (StringUtils2.StringNotNull(result)) {
                for (int i = 0; i < specificationsViews.size(); i++) {
                    QuickReleaseSpecificationsView itemView = specificationsViews.get(i);
                    if (itemView != null && itemView.id == requestCode) {
                        // Scanned values longer than 30 characters are rejected with a toast and
                        // leave the field unchanged.
                        if (result.length() > 30) {
                            ToastUtils.toastShow(context, "货号长度大于30，不符合规范", StoreResources.DrawableRes2.tip_wrong_xhdip);
                        } else {
                            itemView.mEtArticleNumber.setEditText(result);
                        }
                    }
                }
            }
        } else if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK) {   //图库返回的图片
            // The gallery gives a content Uri in the result data; the camera result uses the
            // stored file Uri because the photo was written to the file named at launch.
            Uri uri = data.getData();
            if (uri != null) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), ImageCropActivity.class);
                    intent.putExtra("selected_image_uri", uri);
                    startActivityForResult(intent, 100);
                }
            }
        } else if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {     //相机照片返回
            if (cameraImageUri != null) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), ImageCropActivity.class);
                    intent.putExtra("selected_image_uri", cameraImageUri);
                    startActivityForResult(intent, 100);
                }
            }
        } else if(requestCode == 100 && resultCode == Activity.RESULT_OK && data != null){
            // The crop screen returns a serializable ImageItem with a local path. It is appended
            // at the end, and imagesChanged ensures the next submit uploads it.
            ImageItem item = (ImageItem) data.getSerializableExtra("extra_result_item");
            if(item != null){
               selectedImages.add(item);
               imageAdapter.setImages(selectedImages);
               imagesChanged = Boolean.TRUE;
               imageUploadingView.mRecyclerViewPhotos.smoothScrollToPosition(imageAdapter.getItemCount()-1);
            }
        }
    }

    /**
     * 添加网络图片
     * @param datas
     */
    private void appendNetImages(ArrayList<String> datas) {
        if (StringUtils2.ListNotNull(datas)) {
            // netImages may be null after an upload failure, so the list is created before the new
            // URLs are appended.
            if (netImages == null) {
                netImages = new ArrayList<>();
            }
            List<ImageItem> imageItems = toImageItems(datas);
            netImages.addAll(imageItems);
        }
    }

    /**
     * 编辑商品（加载商品数据）
     */
    private void loadRelease(){
        // Fetches the product for editing. On success the loaded object replaces quickRelease and
        // fillForm(false) treats its images as server images.
        ApiManager.getInstance().getISaveFastProductNetApi(new DataCallback<QuickRelease>(new QuickRelease(), this) {
            @Override
            public void onSuccess(QuickRelease release, int code) {
                if (release != null) {
                    quickRelease = release;
                    fillForm(Boolean.FALSE);
                }
            }
        }).editQuickRelease(merchId, getToken());
    }

    private void publishProduct(){
        // Product pictures are built from netImages through checkImageUrlsList; that list already
        // holds the server images plus any newly uploaded URLs.
        quickRelease.setMerchProductPicVOS(quickRelease.checkImageUrlsList(netImages));
        ApiManager.getInstance().getISaveFastProductNetApi(new DataCallback<IApiNetMode>(null, this) {
            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int code) {
                // After a new product is published, the quick-release preferences are cleaned and
                // the published form is stored under TEMP_SAVE_PREFIX + stall id, so the next new
                // product starts with its category, minimum quantity and freight.
                if (!StringUtils2.StringNotNull(merchId)) {   //发布成功，清空缓存
                    if (getActivity() != null) {
                        String release2Json = null;
                        try {
                            release2Json = JsonUtils.toJson(quickRelease);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AppPreferences.cleanQuickRelease(context);
                        if (StringUtils2.StringNotNull(release2Json)) {
                            AppPreferences.setQuickRelease(getActivity(), TEMP_SAVE_PREFIX + AppPreferences.getStallId(getActivity()), release2Json);
                        }
                        ToastUtils.toastShow(getActivity(), "发布成功,商品已上架", StoreResources.DrawableRes2.tip_info_xhdip);

                        // Coming from status "0" opens MerchantReleaseActivity with status and
                        // IS_SCHOOL_PROXY both "0"; any other source posts SelectPageHolder(0)
                        // instead. A successful edit posts SelectPageHolder(1).
                        if ("0".equals(fromStatus)){
                            HashMap<String, String> stringHashMap = new HashMap<>();
                            stringHashMap.put(ActivityExtraKey.STATUS.toString(), "0");
                            stringHashMap.put(ActivityExtraKey.IS_SCHOOL_PROXY.toString(), "0");
                            startClass(getString(StoreResources.ActivityIds.MerchantReleaseActivity), stringHashMap);
                        } else {
                            EventBusUtils.post(new SelectPageHolder(0));
                        }
                    }
                } else {        //编辑成功
                    if (getActivity() != null) {
                        ToastUtils.toastShow(getActivity(), "编辑成功", StoreResources.DrawableRes2.tip_info_xhdip);
                        EventBusUtils.post(new SelectPageHolder(1));
                    }

                }
                if (getActivity() != null){
                    // submitState is set before finish so saveLocalData, which checks it, skips
                    // saving this product as a draft.
                    submitState = 1;
                    getActivity().finish();
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                super.onError(msg, errorCode);
                //发布失败，清空或还原网络图片、图片标志改变。
                imagesChanged = Boolean.TRUE;
                if (!StringUtils2.StringNotNull(merchId)) {
                    netImages.clear();
                } else {
                    netImages.clear();
                    netImages.addAll(originalNetImages);
                }
            }
        }).saveFastProduct(quickRelease, getToken());
    }

}

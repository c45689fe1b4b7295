/*
 * Screen for requesting a return of goods from one order, identified by the "orderCode" URL
 * parameter. After the views are set up, the order's returnable items are fetched and
 * ChooseMerchsActivity is opened with them serialized as JSON. The picked items come back through
 * an EventBus event of type 3523 and are kept in chosenMerchs. A reason is chosen from a bottom
 * dialog whose options are fetched once and cached, and up to three photos are taken or picked and
 * then compressed into a timestamped directory. Submitting checks that items and a reason are
 * chosen, uploads any photos first, and then sends the return request with the comma-joined photo
 * URLs.
 */
package com.valnonia.happybuy.returngoods;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.component.widgets.BottomDialog2;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.base.ImageUploadCallback;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.order.OrderActionParams;
import com.valnonia.happybuy.order.OrderPresenterType;
import com.valnonia.happybuy.returngoods.adapter.CancelReasonAdapter;
import com.valnonia.happybuy.returngoods.adapter.PicGridAdapter;
import com.valnonia.happybuy.returngoods.adapter.ReturnMerchAdapter;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.model.OrderStatusInfo;
import com.valnonia.happybuylibs.bean.order.CancelInfo;
import com.valnonia.happybuylibs.bean.returngoods.CheckReturnGoods;
import com.valnonia.happybuylibs.bean.returngoods.ReturnMerch;
import com.valnonia.happybuylibs.bean.returngoods.SendGoodsIndos;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApplicationReturnActivity extends HappyBuyActivity implements
        View.OnClickListener, View.OnLayoutChangeListener, AdapterView.OnItemClickListener {

    /**
     * Request codes used to route results in onActivityResult back to the camera branch or the
     * gallery branch.
     */
    private static final int REQUEST_CAMERA = 1001;

    private static final int REQUEST_GALLERY = 1002;

    public static final int maxPicCount = 3;

    private RelativeLayout reasonLayout;

    private TextView reasonText;

    private EditText reasonEdit;

    private TextView countText;

    private MyGridView picGrid;

    private TextView commitBtn;

    private TextView cancelBtn;

    private BottomDialog2 dialog;

    private CancelReasonAdapter reasonAdapter;

    /**
     * Cache of reason options. Once it holds rows, tapping the reason row reopens the dialog
     * without another request.
     */
    private ArrayList<CancelInfo> cancelInfos = new ArrayList<>();

    /**
     * Id of the applied reason. It stays 0 until a reason is applied, and submitReturn treats 0 as
     * "no reason chosen".
     */
    private int cancelId;

    /**
     * Display strings for the photo grid, in the order the photos were added. picMap maps each of
     * these strings to the local file path that is uploaded.
     */
    private ArrayList<String> picPaths;
    private HashMap picMap = new HashMap();

    private PicGridAdapter picAdapter;

    private RelativeLayout merchLayout;

    private ListView merchList;

    private LinearLayout rootView;

    private RelativeLayout titleLayout;

    private TextView titleText;

    private LinearLayout emptyView;

    private LinearLayout errorView;

    private TextView reloadBtn;

    /**
     * cameraUri is the file the camera writes to, and picDir is the directory that compressed
     * copies go into. Both are saved in the instance state so a result that arrives after the
     * activity is recreated can still be handled.
     */
    private Uri cameraUri;
    private Uri pickedUri;
    private String picDir;

    /**
     * merchs is the full list sent to the chooser and replaced by the list it returns.
     * chosenMerchs is the checked subset that is shown and submitted.
     */
    private ArrayList<ReturnMerch> merchs;
    private ArrayList<ReturnMerch> chosenMerchs;
    private ReturnMerchAdapter merchAdapter;

    private String orderCode;

    /**
     * Holds the id of the reason currently selected in the dialog. getCheckedCancel matches
     * options against it.
     */
    private int returnPayType = 1;

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_return_hb;
    }

    @Override
    public void afterViews() {
        titleBar.init("申请退货", true);
        // Keeps the soft keyboard closed when the screen opens, even though the reason text box
        // can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Order matters: orderCode must be read before the request, and the views must be bound
        // before any callback touches them.
        readOrderCode();
        bindViews();
        setListeners();
        loadReturnGoods();
        initPicGrid();
    }

    private void readOrderCode() {
        // If the parameter is absent, orderCode stays null and loadReturnGoods sends no request.
        HashMap hash = getUrlParam();
        if (hash.containsKey("orderCode")) {
            orderCode = (String) hash.get("orderCode");
        }
    }

    private void loadReturnGoods() {
        if (orderCode != null) {
            String token = AppPreferences.getToken(getActivity());
            HappyBuyNetClient.getInstance().getIHappyBuyNetApi(
                    new DataCallback<CheckReturnGoods>(new CheckReturnGoods(), this) {
                        @Override
                        public void onSuccess(CheckReturnGoods data, int showMsgType) {
                            // On success the chooser opens straight away, so the user picks items
                            // before doing anything else on this screen.
                            if (data != null) {
                                emptyView.setVisibility(View.GONE);
                                showTips(data);
                                updateMerchs(data);
                                openMerchChooser();
                            }
                        }

                        @Override
                        public void onError(String message, String code) {
                            // Shows both the empty and error views. The reload button then repeats
                            // this same request.
                            emptyView.setVisibility(View.VISIBLE);
                            errorView.setVisibility(View.VISIBLE);
                            super.onError(message, code);
                        }
                    }).applicationReturnGooods(token, orderCode);
        }
    }

    private void updateMerchs(CheckReturnGoods data) {
        // The method ends with merchs pointing at the server's row list itself.
        if (merchs == null) {
            merchs = new ArrayList<>();
        } else {
            merchs.clear();
        }
        merchs = data.getRows();
    }

    private void showTips(CheckReturnGoods data) {
        // The tips banner is visible only when the server sends non-empty tips text. Otherwise it
        // is hidden and cleared.
        if (!TextUtils.isEmpty(data.getTips())) {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(data.getTips());
        } else {
            titleLayout.setVisibility(View.GONE);
            titleText.setText("");
        }
    }

    private void bindViews() {
        emptyView = (LinearLayout) findViewById(AppResources.ResId.empty_view);
        errorView = (LinearLayout) findViewById(AppResources.ResId.error_view);
        reloadBtn = (TextView) findViewById(AppResources.ResId.btn_reload);
        rootView = (LinearLayout) findViewById(AppResources.ResId.rl_rootview);
        titleLayout = (RelativeLayout) findViewById(AppResources.ResId.mrl_titel);
        titleText = (TextView) findViewById(AppResources.ResId.mtv_titel);
        merchLayout = (RelativeLayout) findViewById(AppResources.ResId.rl_chosemerchs);
        merchList = (ListView) findViewById(AppResources.ResId.ll_chosemerchs);
        reasonLayout = (RelativeLayout) findViewById(AppResources.ResId.rl_reason);
        reasonText = (TextView) findViewById(AppResources.ResId.yv_return_titel);
        reasonEdit = (EditText) findViewById(AppResources.ResId.ed_reasoncontent);
        countText = (TextView) findViewById(AppResources.ResId.tv_count);
        picGrid = (MyGridView) findViewById(AppResources.ResId.gv_pics);
        commitBtn = (TextView) findViewById(AppResources.ResId.tv_commint);
    }

    private void setListeners() {
        // The list of chosen items starts with no data and is filled by onEventMainThread.
        merchAdapter = new ReturnMerchAdapter(this, null,1);
        merchList.setAdapter(merchAdapter);

        // Layout changes of the root are watched so that onLayoutChange can hide or show the
        // submit button.
        rootView.addOnLayoutChangeListener(this);

        merchLayout.setOnClickListener(this);
        reasonLayout.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        reloadBtn.setOnClickListener(this);
        reasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100. For example, 37 characters gives "37/100".
                // Nothing here stops longer input.
                countText.setText("" + s.toString().length() + "/100");
            }
        });
    }

    private void initPicGrid() {
        // picPaths is still null at this point, and addPic later passes the real list through
        // changeDataUi.
        picAdapter = new PicGridAdapter(this, picPaths, true);
        picGrid.setAdapter(picAdapter);
        picGrid.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == AppResources.ResId.rl_reason) {
            // Options are requested only while the cache is empty. Type "3" selects the reason set
            // used for returns, and the dialog opens only when the reply has rows.
            if (cancelInfos == null || cancelInfos.size() == 0) {
                HappyBuyNetClient.getInstance().getIHappyBuyNetApi(
                        new DataCallback<CommonListMode<CancelInfo>>(new CommonListMode<CancelInfo>(new CancelInfo()), this) {
                            @Override
                            public void onSuccess(CommonListMode<CancelInfo> infoModel, int showMsgType) {
                                if (StringUtils2.ListNotNull(infoModel.getRows())) {
                                    cancelInfos = infoModel.getRows();
                                    showReasonDialog();
                                }
                            }
                        }).getCancelReason("3");

            } else {
                showReasonDialog();
            }
        } else if (vId == AppResources.ResId.tv_cancel) {
            // The dialog's own button confirms the choice. It does nothing if the dialog was never
            // built.
            if (dialog == null || reasonAdapter == null) {
                return;
            }
            // Reads the selected option id from the adapter. getCheckedCancel then resolves it to
            // a CancelInfo and fixes the checked flags.
            returnPayType = reasonAdapter.getReturnPayType();

            CancelInfo cancelInfo = getCheckedCancel();
            // If no option's id matches, the shown reason and cancelId stay as they were, and the
            // dialog still closes.
            if (cancelInfo != null) {
                applyCancelReason(cancelInfo);
            }

            dialog.dismiss();
        } else if (vId == AppResources.ResId.rl_chosemerchs) {
            openMerchChooser();
        } else if (vId == AppResources.ResId.tv_commint) {
            submitReturn();
        } else if (vId == AppResources.ResId.btn_reload) {
            loadReturnGoods();
        }
    }

    private void openMerchChooser() {
        // The chooser opens only when the serialized list text is not empty. The list travels as
        // the "mlist" parameter, which ChooseMerchsActivity parses.
        String merchsJson = JsonUtils.toJson(merchs);
        if (!TextUtils.isEmpty(merchsJson)) {
            startClass(getResources().getString(AppResources.ResString.ChooseMerchsActivity),
                    getHashObj(new String[]{"mlist", merchsJson}));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The photo dialog opens only for the last grid position, and only while fewer than 3
        // photos have been added.
        if (picPaths == null || picPaths.size() < 3) {
            if (position == picAdapter.getCount() - 1) {
                DialogHelper.showPhotoDialog(this, photoDialogListener);
            }
        }
    }

    ActionSheet.ActionSheetListener photoDialogListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            switch (index) {
                case 0://camera
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        // Each capture gets its own directory named after the current time to the
                        // second, holding a fixed "img.jpg".
                        picDir = Environment.getExternalStorageDirectory() + "/valnonia/Compre/" + dateFormat.format(new Date());
                        File path = new File(picDir);
                        if (!path.exists()) path.mkdirs();

                        String picUrl = picDir + "/" + "img" + ".jpg";
                        File file = new File(picUrl);
                        cameraUri = Uri.fromFile(file);
                        // The camera app receives a content URI from the FileProvider, while
                        // cameraUri keeps the plain file URI for later path lookup. If no camera
                        // app exists, ActivityNotFoundException is caught and nothing happens.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(),
                                getPackageName() + ".fileprovider", file));
                        intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // Lets the user choose any image source through the system chooser. The result
                    // comes back under REQUEST_GALLERY.
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
                    startActivityForResult(wrapperIntent, REQUEST_GALLERY);
                    break;
            }
        }

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
        outState.putString("picDir", picDir);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraUri = savedInstanceState.getParcelable("cameraUri");
        picDir = savedInstanceState.getString("picDir");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no photo is added.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    if (cameraUri != null) {
                        // cameraUri is replaced by the URI of the compressed copy, and that copy
                        // is what gets added and uploaded.
                        cameraUri = compressPic(cameraUri);
                        addPic(cameraUri.toString(), cameraUri);
                    }
                    break;
                case REQUEST_GALLERY:
                    // The returned URI is read from data, which the picker supplies together with
                    // RESULT_OK.
                    pickedUri = data.getData();
                    if (pickedUri != null) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        // A fresh timestamped directory is made for the compressed copy, because
                        // gallery picks do not go through the camera branch that sets picDir.
                        picDir = Environment.getExternalStorageDirectory() + "/valnonia/Compre/" + dateFormat.format(new Date());
                        pickedUri = compressPic(pickedUri);
                        // The compressed file URI is URL-decoded so the display string keeps
                        // readable characters instead of percent escapes.
                        String pickPath = URLDecoder.decode(pickedUri.toString());
                        addPic(pickPath, pickedUri);
                    }
                    break;
            }
        }
    }

    /**
     * Resolves the source to a file path and writes a compressed copy into the picDir location
     * under the same file name. It returns a file URI for the copy.
     */
    private Uri compressPic(Uri cameraUri) {
       String path =  ImageUtils.getPath(this,cameraUri);
       String picName = new File(path).getName();
        File file = new File(picDir);
        if (!file.exists()) file.mkdirs();
        String picPath = picDir + picName;
        BitmapCompressUtils.getCompressBitmapLocal(path,picPath);
       return  Uri.fromFile(new File(picPath));
    }

    /**
     * The display string is added to picPaths, and the resolved local path is stored under that
     * string in picMap. Adding the same string twice gives two grid entries but only one map
     * entry.
     */
    private void addPic(String path, Uri uri) {
        if (picPaths == null) picPaths = new ArrayList<>();
        if (picMap == null) picMap = new HashMap();
        picPaths.add(path);
        picMap.put(path, ImageUtils.getPath(this, uri));
        picAdapter.changeDataUi(picPaths);
    }

    /**
     * Removes the photo at position from both collections and refreshes the grid. position must be
     * a valid index into picPaths.
     */
    public void delPic(int position) {
        if (picPaths != null) {
            String path = picPaths.get(position);
            picPaths.remove(position);
            if (picMap.get(path) != null) picMap.remove(path);
        }
        picAdapter.changeDataUi(picPaths);
    }

    private void showReasonDialog() {
        // The dialog and its adapter are built once and reused. The adapter keeps the cancelInfos
        // list that existed when it was built.
        if (dialog == null) {
            dialog = new BottomDialog2(this);
            View view = dialog.setView(AppResources.ResLayout.dialog_showreturntype);
            cancelBtn = (TextView) view.findViewById(AppResources.ResId.tv_cancel);
            cancelBtn.setOnClickListener(this);
            ListView listView = (ListView) view.findViewById(AppResources.ResId.lv_pay_mode);
            reasonAdapter = new CancelReasonAdapter(this, cancelInfos);
            listView.setAdapter(reasonAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (reasonAdapter != null) {
                        CancelInfo info = reasonAdapter.getItem(position);
                        // Makes the choice single-select: tapping an unchecked row clears every
                        // other row before checking it, and tapping a checked row changes nothing.
                        if (!info.isChecked()) {
                            reasonAdapter.cleanSelectedReturnType();
                            info.setChecked(true);
                            reasonAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
        dialog.show();
    }

    private CancelInfo getCheckedCancel() {
        CancelInfo cancelInfo = null;
        if (cancelInfos != null && cancelInfos.size() > 0) {
            // Walks every option so that exactly the one whose id equals returnPayType ends up
            // checked and all others unchecked. If ids repeat, the last match is returned.
            for (CancelInfo info : cancelInfos) {
                if (returnPayType == info.getId()) {
                    cancelInfo = info;
                    returnPayType = cancelInfo.getId();
                    cancelInfo.setChecked(true);
                } else {
                    info.setChecked(false);
                }
            }
        }
        return cancelInfo;
    }

    private void applyCancelReason(CancelInfo info) {
        reasonText.setText(info.getCancelReason());
        cancelId = info.getId();
    }

    public void onEventMainThread(EventBusObject object) {
        if (object != null) {
            // Type 3523 is the list posted by ChooseMerchsActivity.confirmSelection, where each
            // item's ischecked flag is set when its chosen count is above 0.
            if (object.getType() == 3523) {
                merchs = (ArrayList<ReturnMerch>) object.getObject();

                // An empty or null list leaves chosenMerchs unchanged from the previous selection.
                if (merchs != null && merchs.size() > 0) {
                    chosenMerchs = new ArrayList<>();
                    for (int i = 0; i < merchs.size(); i++) {
                        ReturnMerch merch = merchs.get(i);
                        if (merch != null) {
                            if (merch.ischecked()) {
                                chosenMerchs.add(merch);
                            }
                        }
                    }

                    merchAdapter.changeDataUi(chosenMerchs);
                    // The list height is recalculated after the new rows are set, so every chosen
                    // item is shown.
                    DensityUtils.setListViewHeightBasedOnChildren(merchList, -1,0);
                    merchAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void submitReturn() {
        if (chosenMerchs == null || chosenMerchs.size() == 0) {
            toastInfo("请选择退货商品");
            return;
        }

        if (cancelId == 0) {
            toastInfo("请选择退货原因");
            return;
        }

        // Maps item id to chosen count. For example, ids 12 and 15 with counts 2 and 1 serialize
        // to a JSON object with those two pairs.
        HashMap merchMap = new HashMap();
        for (int i = 0; i < chosenMerchs.size(); i++) {
            ReturnMerch merch = chosenMerchs.get(i);
            merchMap.put(merch.getId(), merch.getChooseNum());
        }
        String merchString = JsonUtils.toJson(merchMap);
        if (TextUtils.isEmpty(merchString)) {
            toastInfo("请选择退货商品");
            return;
        }

        // Upload order follows HashMap iteration over picMap, not the order the photos were added.
        if (picMap != null && picMap.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (Object obj : picMap.entrySet()) {
                Map.Entry entry = (Map.Entry)obj;
                list.add((String) entry.getValue());
            }
            uploadPics(merchString,list);
        } else {
            // With no photos, the request is sent at once with an empty photo URL string.
            sendReturnGoods(merchString, cancelId, reasonEdit.getText().toString(), "");
        }
    }

    /** * 发起申请退货请求 */
    private void sendReturnGoods(String merchString, int id, String cancelReason, String picurl) {
        String token = AppPreferences.getToken(getActivity());
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(
                new DataCallback<SendGoodsIndos>(new SendGoodsIndos(), this) {
                    @Override
                    public void onSuccess(SendGoodsIndos data, int showMsgType) {
                        if (data != null) {
                            toastSuccess("提交成功");
                            startClass(getString(AppResources.ResString.ReturnGoodsDecActivity),
                                    MapUtils.getHashObj(new String[]{"giftGuid",data.getGrfCode()}));
                            EventBusUtils.post(new OrderStatusInfo(1,orderCode));
                            EventBusUtils.post(new OrderActionParams(OrderPresenterType.SUCCESS_RETURNS, orderCode, true));
                            finish();
                        }
                    }
                }).sendReturnGoodsToNet(token, orderCode, merchString, id, cancelReason, picurl);
    }

    private void uploadPics(final String merchString, ArrayList<String> pics) {
        // Nothing is uploaded or submitted unless checkLogin passes.
        if (checkLogin()) {
            HashMap<String, String> params = new HashMap<>();
            LinkedHashMap<String, String> fileMap = new LinkedHashMap<>();
            for (String pic : pics) {
                // The form keys are list indexes such as "0", "1" and "2". Because indexOf returns
                // the first match, duplicate paths share one key.
                fileMap.put(pics.indexOf(pic) + "", pic);
            }

            params.put("token", AppPreferences.getToken(this));

            ApiManager.getInstance().getISystemNetApi(new ImageUploadCallback(this) {
                @Override
                public void onSuccess(ArrayList<String> infoModel, int showMsgType) {
                    String result = "";
                    if (StringUtils2.ListNotNull(infoModel)) {
                        // Joins the returned URLs with commas and no trailing comma. For example,
                        // ["a","b"] becomes "a,b".
                        for (int i = 0; i < infoModel.size(); i++) {
                            result = i != infoModel.size() - 1 ?
                                    result + infoModel.get(i) + "," :
                                    result + infoModel.get(i);
                        }
                        sendReturnGoods(merchString, cancelId, reasonEdit.getText().toString(), result);
                    } else {
                        toastError("上传图片失败");
                    }
                }
                @Override
                public void onError(String s, String s1) {
                    toastError("图片上传失败，请稍后重试");
                }
            }).upLoadFile(params, fileMap);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms are skipped, so the first layout pass is ignored. Because the threshold is
        // 0, any shrink of the root's bottom edge hides the submit button and any growth shows it
        // again. For example, a bottom going from 1800 to 1000 hides the button.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > layoutThreshold)) {
            commitBtn.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > layoutThreshold)) {
            commitBtn.setVisibility(View.VISIBLE);
        }
    }


    private int layoutThreshold = 0;
}

/*
 * Collects and saves a stall's profile: name, main business, business type, phone, region, market,
 * detailed address, a logo and, for businesses that require it, food qualification pictures. On
 * start it reads URL parameters, builds the views, then loadMainBussData fetches the business
 * lists and chains loadStallInfo, which fills the form from the server record or, failing that,
 * from a JSON draft kept in preferences under "storeDec". Pictures come back from camera or
 * gallery intents in onActivityResult, are compressed into local files and are held as pending
 * local paths until the complete button uploads them through uploadPics. The returned URLs then
 * replace the local entries, and saveStoreDetail (new store) or saveStallData (existing stall)
 * sends the form. Shared fields such as cityId, businessId, marketId and needFoodQuality carry
 * choices from the pickers and dialogs into validation and both save calls.
 */
package com.valnonia.store.openstore.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.valnonia.component.baseui.BaseListAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.component.dialog.ThreeLevelAddressPicker;
import com.valnonia.component.dialog.WheelPickerDialog;
import com.valnonia.widget.BottomDialog;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.base.ImageUploadCallback;
import com.valnonia.core.bean.DialogBean;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.openstore.MainBussInfo;
import com.valnonia.core.bean.openstore.MainBussObj;
import com.valnonia.core.bean.openstore.MainBussOptObj;
import com.valnonia.core.bean.openstore.MarcketPostion;
import com.valnonia.core.bean.openstore.StallAuthInfo;
import com.valnonia.core.callback.DialogSelectionListener;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.FileUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.R;
import com.valnonia.store.openstore.adapter.AddPicAdapter;
import com.valnonia.store.openstore.model.HadFallBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Every click registered in bindListeners goes to the single onClick method below, which
 * dispatches on the view id.
 */
public class StoreDetailInfoActivity extends ValnoNiaActivity implements View.OnClickListener {
    private LinearLayout stallPositionLayout;
    private LinearLayout marketLayout;
    private LinearLayout searchLayout;
    private LinearLayout foodPicsLayout;
    private LinearLayout mainBussLayout;
    private LinearLayout businessOptLayout;
    private Button completeButton;
    private ImageView backButton;
    private ImageView stallLogo;
    private EditText stallNameEdit;
    private EditText businessDetailEdit;
    private EditText phoneEdit;
    private TextView mainBussText;
    private TextView businessTypeText;
    private TextView stallPositionText;
    private TextView nextButton;
    private TextView marketText;
    private TextView nonMarketView;
    private TextView readmeText;
    private TextView warmText;

    private MyGridView picGrid;
    private AddPicAdapter picAdapter;
    /**
     * Entries shown in the qualification grid, in display order. Each entry is either a remote URL
     * (contains "http") or a local file path still waiting to be uploaded. The adapter is given
     * this same list instance.
     */
    private ArrayList<String> picAuthUrls;
    /**
     * Local paths of qualification pictures that still need uploading, in the same order as the
     * non-http entries of picAuthUrls. delPic and uploadPics depend on that alignment.
     */
    private ArrayList<String> picAuthPaths;
    private EditText searchEdit;
    private RelativeLayout cancelLayout;
    /**
     * Comma-joined qualification URLs sent with the save call. It is built by appending, so the
     * complete click resets it first.
     */
    String picUrls = "";//餐饮店铺资质图片

    private LinearLayout warmLayout;
    private WheelPickerDialog dialogHelper;
    private Context context;
    /**
     * When the value is 1, the qualification section is shown and validateInput requires at least
     * one picture. It is set from the chosen or restored business.
     */
    private int needFoodQuality;

    /**
     * Local path of a new logo waiting for upload. setPicPath clears the list before adding, so it
     * holds at most one entry, unless a draft restores more.
     */
    private ArrayList<String> picPaths;

    /**
     * Upper bound checked against picAuthUrls.size() in the grid click handler. The field is
     * public static, so every instance sees the same value.
     */
    public static int maxPicCount = 5;
    private BottomDialog picDialog;

    private String storeSource;
    /**
     * File Uri of the logo camera output. It is kept across activity recreation so
     * compressCameraPic can still find the shot.
     */
    private Uri picUri;
    /**
     * Folder that compressCameraPic writes its compressed logo copy into. The file name is
     * appended directly, so the value needs a trailing slash for the copy to land inside the
     * folder.
     */
    private String picDir;//  存图的文件夹的名字
    private ThreeLevelAddressPicker addressPicker;
    /**
     * Set by loadStallInfo when the server record carries a businessId. After an upload it routes
     * the save through saveStallData instead of saveStoreDetail.
     */
    private boolean hasBusinessId;//已有店铺信息时按编辑方式保存

    /**
     * Required by validateInput. fillStallInfo sets it from whether the record has a stall
     * picture, and the camera and gallery results set it to true.
     */
    private boolean hasImage = false;
    private boolean editMode = false;
    private String businessId;
    private String businessTypeId;
    private String cityId;//区域id
    private String provinceId;//省id
    /**
     * Logo reference used for display and for the draft. It holds either the stored logo URL or
     * the string form of a compressed local file Uri.
     */
    private String stallPicUrl;
    /**
     * Record used for the edit-style save. saveStallData falls back to a new-store save when this
     * is null or has no stallId. It is assigned from the server record, from the parsed draft, or
     * by collectStallInfo.
     */
    private StallAuthInfo stallInfo;
    /**
     * Latest server response from loadStallInfo. fillStallInfo reads storeSource from it.
     */
    private StallAuthInfo savedStallInfo;

    private ArrayList<MainBussOptObj> businessTypes;
    private ArrayList<MainBussObj> businesses;
    private String cachedStoreDesc;
    /**
     * "0" makes the whole form read-only. "-1" forces the later button to show even in edit mode.
     * Any other value leaves the form editable.
     */
    private String showDot;//再次进入的时候需判断当前店铺审核状态。

    /**
     * 0 means no market is selected. It is sent to the server as a decimal string, so "0" goes up
     * when there is no market.
     */
    private int marketId;//市场id
    private ScrollView scrollView;
    /**
     * Camera output file for a qualification picture, placed inside picDirPath. It is saved in
     * instance state so the result can still be found after recreation.
     */
    private String picFilePath;
    private String picDirPath;
    /**
     * Full market list for the current city from loadMarkets. The search box filters it into
     * filteredMarkets.
     */
    ArrayList<MarcketPostion> markets;
    private ListView marketListView;
    private BaseListAdapter<MarcketPostion> marketAdapter;
    private ArrayList<MarcketPostion> filteredMarkets = new ArrayList<MarcketPostion>();
    /**
     * The three request codes are distinct and route onActivityResult: this one is for
     * qualification camera shots, cameraRequest is for the logo camera and galleryRequest is for
     * the logo gallery pick.
     */
    private final int permissionCameraRequest = 1003;
    private final int cameraRequest = 1001;
    private final int galleryRequest = 1002;
    /**
     * Becomes false only when showDot is "0". It gates every picker and picture click and is
     * handed to AddPicAdapter when the adapter is created.
     */
    private boolean editable = true;     // 是否允许编辑
    /**
     * While this is 1, tapping the last grid cell opens the remove/replace dialog instead of
     * adding a picture. Only delPic sets it back to 0.
     */
    int eventFlag = 0;  // 收到 hadFall 事件后为 1
    /**
     * Last record passed to fillStallInfo. Its stall picture URL is reused when a save happens
     * without a new logo upload.
     */
    private StallAuthInfo editingStallInfo;
    /**
     * -1 means the next qualification shot is appended. Any other value makes addPicEntry
     * overwrite that position of picAuthUrls.
     */
    private int editingPicIndex = -1;   // 当前要替换的图片下标

    @Override
    public int getViewId() {
        return R.layout.nv_store_info_layout;
    }

    @Override
    public void afterViews() {
        initViews();
        bindListeners();
    }

    /**
     * URL parameters are read before the views are configured, because editMode and showDot decide
     * visibility and whether the form is enabled. editable must be final before AddPicAdapter is
     * built, because it is passed to the adapter's constructor.
     */
    private void initViews() {
        HashMap<String, String> value = this.getUrlParam();
        // Only the literal "true" turns edit mode on. A missing key leaves editMode at its default
        // of false.
        if (value.containsKey("edit_flag")) {
            String eidtFlag = value.get("edit_flag");
            if (eidtFlag.equals("true")) {
                editMode = true;
            } else {
                editMode = false;
            }
        }
        if (value.containsKey("iShowDot")) {
            showDot = value.get("iShowDot");
        }
        // Draft JSON written by collectStallInfo. loadStallInfo parses it only when the server
        // returns no record.
        cachedStoreDesc = AppPreferences.getStringValue(this, "storeDec");

        context = this;
        backButton = findViewById(R.id.open_store_back);
        stallNameEdit = findViewById(R.id.stallNameEt);
        dotLayout = findViewById(R.id.dot_layout);
        mainBussText = findViewById(R.id.mainBussiness);
        mainBussLayout = findViewById(R.id.mainBussinessLayout);
        businessOptLayout = findViewById(R.id.bussinessOptLayout);
        businessDetailEdit = findViewById(R.id.bussinessDetail);
        businessTypeText = findViewById(R.id.bussinessOpt);
        phoneEdit = findViewById(R.id.delPhoneNumEt);

        completeButton = findViewById(R.id.open_store_complete);

        stallLogo = findViewById(R.id.stallLogo);

        nextButton = findViewById(R.id.wait_next);
        warmLayout = findViewById(R.id.mwarmell);
        warmText = findViewById(R.id.mwarmetv);

        stallPositionLayout = findViewById(R.id.ll_stall_postion);
        stallPositionText = findViewById(R.id.tv_stall_postion);
        marketLayout = findViewById(R.id.ll_mercket);
        marketText = findViewById(R.id.tv_marcket);
        marketListView = findViewById(R.id.mserch_list);//市场列表
        scrollView = findViewById(R.id.sc_hadtate);
        searchLayout = findViewById(R.id.ll_serch);
        cancelLayout = findViewById(R.id.rl_cancel);
        searchEdit = findViewById(R.id.ed_serch_text);
        foodPicsLayout = findViewById(R.id.ll_foodpics);
        picGrid = findViewById(R.id.gv_pics);
        // 默认隐藏食品资质图片
        foodPicsLayout.setVisibility(View.GONE);
        picGrid.setVisibility(View.GONE);

        positionEdit = findViewById(R.id.ed_stall_detail_postion);
        readmeText = findViewById(R.id.tv_readme);
        readmeText.setText(Html.fromHtml(getResources().getString(R.string.stall_protocol)));
        // The callback of this request eventually reaches fillStallInfo, which adds to picAuthUrls
        // and calls picAdapter, both of which are created further down this method.
        loadMainBussData();
        //当前用户可以改信息的时候，不显示红点
        if (editMode) {
            nextButton.setVisibility(View.GONE);
            dotLayout.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
            dotLayout.setVisibility(View.VISIBLE);
        }
        // showDot is checked after editMode, so a value of "-1" re-shows the later button that
        // edit mode hid. When showDot is null the fields keep their layout defaults and editable
        // stays true.
        if (null != showDot) {
            // showDot 为 "-1" 时显示稍后按钮
            if (showDot.equals("-1")) {
                nextButton.setVisibility(View.VISIBLE);
            }
            if (showDot.equals("0")) {
                completeButton.setVisibility(View.GONE);
                stallNameEdit.setEnabled(false);
                businessDetailEdit.setEnabled(false);
                phoneEdit.setEnabled(false);
                positionEdit.setEnabled(false);
                editable = false;
            } else {
                completeButton.setVisibility(View.VISIBLE);
                stallNameEdit.setEnabled(true);
                businessDetailEdit.setEnabled(true);
                phoneEdit.setEnabled(true);
                positionEdit.setEnabled(true);
                editable = true;
            }
        }
        picAuthUrls = new ArrayList<>();
        picAuthPaths = new ArrayList<>();  //记录本地文件路径
        picAdapter = new AddPicAdapter(this, picAuthUrls,editable);
        picGrid.setAdapter(picAdapter);

        // 添加头部view
        View headView = LayoutInflater.from(this).inflate(R.layout.store_head_view,null);
        if(headView != null){
            nonMarketView = (TextView)headView.findViewById(R.id.non_market);
            marketListView.addHeaderView(headView);
        }

        // markets is still null here. loadMarkets later hands the fetched rows to the adapter
        // through changeDataUi.
        marketAdapter = new BaseListAdapter<MarcketPostion>(this, markets, R.layout.market_pos_layout) {
            @Override
            public void convert(ViewHolder2 holder, MarcketPostion item) {
                holder.setText(R.id.serch_item, item.getMarketName());
            }

        };
        marketListView.setAdapter(marketAdapter);
    }

    // 描述：是否显示食品资质列表
    private void updateFoodPicsVisibility(){
        if(1 == needFoodQuality){
            foodPicsLayout.setVisibility(View.VISIBLE);
            picGrid.setVisibility(View.VISIBLE);
        }else{
            foodPicsLayout.setVisibility(View.GONE);
            picGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Receives a HadFallBean and sets eventFlag to 1 when its hadFall value equals 12590. Any
     * other value, or a null bean, changes nothing.
     */
    public void onEventMainThread(HadFallBean bean) {
        if (bean != null)
            if (bean.getHadFall() == 12590) {
                eventFlag = 1;
            }
    }

    private LinearLayout dotLayout;
    private EditText positionEdit;

    /**
     * Wires every clickable view to onClick, then adds the grid, search box and market list
     * handlers, which use their own anonymous listeners.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        mainBussLayout.setOnClickListener(this);
        businessOptLayout.setOnClickListener(this);
        stallLogo.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        stallPositionLayout.setOnClickListener(this);
        marketLayout.setOnClickListener(this);
        readmeText.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        nonMarketView.setOnClickListener(this);
        picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                if (editable) {   //是否可编辑
                    // Taps are accepted while the list size is at most maxPicCount. For example,
                    // with a limit of 5, a list of 5 still accepts taps, and a list of 6 ignores
                    // every tap, including removals.
                    if (null == picAuthUrls || picAuthUrls.size() <= maxPicCount) {   //数量上限判断
                        editingPicIndex = -1;
                        // The last grid position is treated as the add cell. Any other position is
                        // an existing picture and opens the remove/replace dialog.
                        if (i == picAdapter.getCount() - 1) {//是否是添加
                            if (eventFlag == 1) {
                                showPicOptions(i);
                            } else {
                               addNewPic();
                            }
                        } else {
                            showPicOptions(i);
                        }
                    }
                }
            }
        });

        // 监听搜索编辑框
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = editable.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    if (filteredMarkets != null) {
                        filteredMarkets.clear();
                    }
                    if (markets != null && markets.size() > 0) {
                        for (MarcketPostion market : markets) {
                            if (market.getMarketName().contains(keyword)) {
                                if (null == filteredMarkets) {
                                    filteredMarkets = new ArrayList<>();
                                    filteredMarkets.add(market);
                                } else {
                                    filteredMarkets.add(market);
                                }
                            }
                        }
                    }
                    marketAdapter.changeDataUi(filteredMarkets);
                    marketAdapter.notifyDataSetChanged();

                } else {
                    if (filteredMarkets != null && markets != null) {
                        filteredMarkets.clear();
                        filteredMarkets.addAll(markets);
                        marketAdapter.changeDataUi(filteredMarkets);
                        marketAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // 点击市场列表项
        marketListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the header row, so the adapter index is one less than the list
                // position.
                MarcketPostion marcketPostion = marketAdapter.getItem(i - 1);
                if (marcketPostion != null) {
                    marketText.setText(marcketPostion.getMarketName());
                    marketId = marcketPostion.getId();
                    // Hides the keyboard opened by the search box, then swaps the search panel
                    // back for the form.
                    HideKeyboard(scrollView);
                    scrollView.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * @param i 所操作图片的位置
     */
    private void showPicOptions(final int i) {
        // Bottom sheet for an existing picture, with close, remove and replace actions. Replace
        // records editingPicIndex before launching the camera, so the next shot overwrites that
        // slot instead of being appended.
        BottomDialog.Builder builder = new BottomDialog.Builder(getActivity());
        View phoneView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bottom_pics, null);
        builder.setContentView(phoneView);
        TextView closeDialog = (TextView) phoneView.findViewById(R.id.tv_close);
        TextView albumUpload = (TextView) phoneView.findViewById(R.id.tv_remove_pic);
        TextView cameraUpload = (TextView) phoneView.findViewById(R.id.tv_change_pic);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picDialog.dismiss();
            }
        });
        // This view removes the picture at position i.
        albumUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delPic(i);
                picDialog.dismiss();
            }
        });
        // This view replaces the picture at position i through addNewPic.
        cameraUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editingPicIndex = i;
                addNewPic();
                picDialog.dismiss();
            }
        });
        picDialog = builder.create();
        picDialog.show();
    }


    /**
     * 添加一张图片
     */
    public void addNewPic() {
        // Asks for WRITE_EXTERNAL_STORAGE through AndPermission. Once granted, it launches the
        // camera to write into a new file, and the result arrives in onActivityResult under
        // permissionCameraRequest. If the user denied permanently, the settings screen opens;
        // otherwise a toast is shown.
        try {
            AndPermission.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action() {
                @Override
                public void onAction(List<String> permissions) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Each shot gets its own folder named by a timestamp with second precision,
                    // and the file inside is always img.jpg. Two shots taken in the same second
                    // share the folder and the file name.
                    picDirPath = Environment.getExternalStorageDirectory()
                            + "/storeapp/Compre/image" + new SimpleDateFormat("yyyyMMddHHmmss")
                            .format(new Date());
                    File file = new File(picDirPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    picFilePath = picDirPath + "/img.jpg";
                    // The camera app receives a FileProvider content Uri whose authority is the
                    // package name plus ".fileprovider", so a provider with that authority has to
                    // be declared for this call to succeed.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.
                            getUriForFile(StoreDetailInfoActivity.this.getContext(),
                                    StoreDetailInfoActivity.this.getContext().getPackageName() +
                                            ".fileprovider",
                            new File(picFilePath)));
                    intent.putExtra("android.intent.extra.screenOrientation", 0);
                    startActivityForResult(intent, permissionCameraRequest);
                }
            }).onDenied(new Action() {
                @Override
                public void onAction(List<String> permissions) {
                    if (AndPermission.hasAlwaysDeniedPermission(StoreDetailInfoActivity.this, permissions)) {
                        AndPermission.permissionSetting(StoreDetailInfoActivity.this).execute();
                    } else {
                        toastWarning("用户拒绝权限");
                    }
                }
            }).start();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * @功能描述 删除店铺资质展示图片
     * @param: index 图片位置
     */
    public void delPic(int index) {
        // picAuthPaths holds only the local entries, so its index for the removed item is the
        // count of local entries before it. For example, with urls [remote, x, remote, y],
        // deleting index 3 counts one local entry before it (x), and picAuthPaths.remove(1) drops
        // y. Removing a remote entry leaves picAuthPaths untouched.
        eventFlag =0;
        if (null != picAuthUrls) {
            String removedUrl = picAuthUrls.get(index);
            if (picAuthPaths != null && !removedUrl.contains("http")) {
                int localIndex = 0;
                for (int k = 0; k < index; k++) {
                    if (!picAuthUrls.get(k).contains("http")) {
                        localIndex++;
                    }
                }
                if (picAuthPaths.size() > localIndex) {
                    picAuthPaths.remove(localIndex);
                }
            }
            picAuthUrls.remove(index);
        }
        picAdapter.changeDataUi(picAuthUrls);
    }

    // 描述：隐藏键盘
    public void HideKeyboard(View v) {
        // Hides the soft keyboard for the window of the given view, and does nothing when the
        // input method is not active.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    ThreeLevelAddressInfo selectedAddress = new ThreeLevelAddressInfo();

    private void chooseAddress() {
        // The picker reports the user's choice through this listener, which hands it to
        // applyAddress.
        ThreeLevelAddressPicker.OnAddressSelectedListener listener = new ThreeLevelAddressPicker.OnAddressSelectedListener() {
            @Override
            public void callback(ThreeLevelAddressInfo addressInfo) {
                applyAddress(addressInfo);
            }
        };
        addressPicker = new ThreeLevelAddressPicker(this, listener);
        addressPicker.chooseAddress();
    }

    /**
     * 描述：应用地址
     */
    private void applyAddress(ThreeLevelAddressInfo addressInfo) {
        // Stores the province and city ids that loadMarkets and both save calls use, and shows the
        // province, city and area names joined without separators. A null selection changes
        // nothing.
        if (null != addressInfo) {
            selectedAddress = addressInfo;
            cityId = selectedAddress.getCityId();
            provinceId = selectedAddress.getProvinceId();
            provinceName = addressInfo.getProvinceName();
            cityName = addressInfo.getCity();
            areaName = addressInfo.getArea();
            String mAddressText = addressInfo.getProvinceName() + addressInfo.getCity() + addressInfo.getArea();
            stallPositionText.setText(mAddressText);
        }
    }


    String provinceName;
    String cityName;
    String areaName;

    @Override
    public void onClick(View view) {
        // Routes every click registered in bindListeners by view id. Most actions first check
        // editable, so a read-only form ignores them.
        int id = view.getId();
        if (id == R.id.ll_stall_postion) {//选择摊位详细地址
            // Opens only when StringUtils2.filter() returns false and the form is editable.
            if (!StringUtils2.filter()&&editable) {
                // A previously chosen market is cleared before a new region is picked, because
                // markets are loaded per city id.
                if (!TextUtils.isEmpty(marketText.getText() + "".trim())) {
                    marketId = 0;
                    marketText.setText("");
                }
                chooseAddress();
            }
        } else if (id == R.id.non_market) {
            // Chooses "no market": it returns to the form and resets marketId to 0, so the save
            // sends "0".
            scrollView.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            marketText.setText("");
            marketId = 0;
        } else if (id == R.id.ll_mercket) {
            // 选择市场
            if(editable){
                if (cityId == null) {
                    toastInfo(getString(R.string.please_stall_region));
                } else {
                    // Clearing the search text triggers afterTextChanged with an empty keyword
                    // before the new markets arrive.
                    searchEdit.setText("");
                    loadMarkets(cityId);
                }
            }
        } else if (id == R.id.open_store_back) {//返回
            finish();
        } else if (id == R.id.open_store_complete) {//完成
            // picUrls is built by appending, so it is reset for each attempt.
            picUrls = new String();
            if (validateInput()) {
                if (cityId == null || provinceId == null) {
                    toastInfo(getString(R.string.please_stall_region));
                } else {
                    if (isSaveAllowed()) {
                        showDialog();
                        // The logo path goes first and the qualification paths follow. For
                        // example, picPaths [logo] with picAuthPaths [a, b] uploads [logo, a, b]
                        // with sign 1, and uploadPics takes the first returned URL as the logo.
                        ArrayList savePicPaths = new ArrayList();//需要上传的图片地址集合
                        boolean isStallPic = false;//是否需要上传店铺头像
                        if (null != picPaths && picPaths.size() > 0) {//如果店铺头像不为空
                            savePicPaths.addAll(picPaths);
                            isStallPic = true;
                        }
                        //餐饮行业资质图片
                        if (1 == needFoodQuality && null != picAuthPaths && picAuthPaths.size() > 0) {
                            savePicPaths.addAll(picAuthPaths);
                        }
                        if (savePicPaths.size() > 0) {
                            List uploadPicList = new ArrayList<String>();
                            for (int i = 0; i < savePicPaths.size(); i++) {
                                uploadPicList.add((String) savePicPaths.get(i));
                            }
                            uploadPics(uploadPicList, isStallPic ? 1 : 0);
                        } else {
                            // Nothing needs uploading, so the save reuses the loaded record's logo
                            // URL and the existing qualification URLs joined with commas. For
                            // example, [A, B] becomes "A,B". Nothing is saved when no record was
                            // loaded.
                            if (null != editingStallInfo) {
                                if (1 == needFoodQuality && null != picAuthUrls && picAuthUrls.size() > 0) {
                                    //餐饮行业资质图片地址拼接
                                    for (int i = 0; i < picAuthUrls.size(); i++) {
                                        if (i == picAuthUrls.size() - 1) {
                                            picUrls = picUrls + picAuthUrls.get(i);
                                        } else {
                                            picUrls = picUrls + picAuthUrls.get(i) + ",";
                                        }
                                    }
                                }
                                saveStallData(editingStallInfo.getStallPic(), picUrls);
                            }
                        }
                    } else {
                        goToMainActivity(4);
                    }

                }
            }
        } else if (id == R.id.mainBussinessLayout) {// 主营行业
            // The list checks come before the editable check, so the "no data" toast also appears
            // on a read-only form.
            if (businesses == null || businesses.size() == 0) {
                toastInfo(getString(R.string.no_type));
                return;
            }
            if(editable){
                showBusinessDialog(businesses);
            }

        } else if (id == R.id.bussinessOptLayout) {// 主营性质
            if (businessTypes == null || businessTypes.size() == 0) {
                toastInfo(getString(R.string.no_nature));
                return;
            }
            if(editable){
                showBusinessOptDialog(businessTypes);
            }

        } else if (id == R.id.stallLogo) {//点击摊位头像
            if(editable){
                DialogHelper.showPhotoDialog(this, photoDialogListener);
            }
        } else if (id == R.id.wait_next) {//稍后
            // Deletes the external cache directory, then stores the current form as a local draft
            // and moves to the main screen.
            deleteRecursive(FileUtils.getExternalCacheDirectory(getApplicationContext()));
            collectStallInfo();
        } else if (id == R.id.tv_readme) {
            // Opens the protocol page in the web view screen by passing its address under the
            // "url" key.
            HashMap<String, String> map = new HashMap();
            map.put("url", "https://app.shop-platform.example/statics/protocol/protocol.html");
            startClass(getResources().getString(R.string.WebViewActivity), map);
        } else if (id == R.id.rl_cancel) {
            scrollView.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Logo source chooser: index 0 shoots a photo and index 1 picks from the gallery. Both results
     * come back to onActivityResult.
     */
    ActionSheet.ActionSheetListener photoDialogListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            switch (index) {
                case 0:
                    //相机
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        picDir = Environment.getExternalStorageDirectory() + "/storeapp/Compre/";
                        File file = new File(picDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The file name is a timestamp followed by "stall.jpg".
                        String picPath = picDir + "/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "stall.jpg";
                        File fileOut = new File(picPath);
                        Uri mUri = FileProvider.getUriForFile(StoreDetailInfoActivity.this.getContext(), StoreDetailInfoActivity.this.getPackageName() + ".fileprovider", fileOut);
                        // The camera writes through the content Uri, while picUri keeps the plain
                        // file Uri of the same file for later path resolution in
                        // compressCameraPic.
                        picUri = Uri.fromFile(fileOut);//file转换成uri
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                        intent.putExtra("android.intent.extra.screenOrientation", 0);
                        startActivityForResult(intent, cameraRequest);
                    } catch (android.content.ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    //相册
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // Asks for any image type through ACTION_GET_CONTENT, wrapped in a chooser
                    // titled "选择图片".
                    Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
                    startActivityForResult(wrapperIntent, galleryRequest);
                    break;
            }
        }

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
        }
    };

    /**
     * Uploads the given local files as one multipart request with type "storeface" and the user
     * token. The sign argument tells the callback whether the first returned URL is the logo (1)
     * or not (0). Nothing happens unless checkLogin passes.
     */
    private void uploadPics(List<String> pics, final int sign) {
        if (checkLogin()) {
            HashMap<String, String> params = new HashMap<>();
            LinkedHashMap<String, String> files = new LinkedHashMap<>();
            String fileName;
            String filePath;
            for (String path : pics) {
                // Keys are the list index as a string, kept in order by LinkedHashMap. Because
                // indexOf returns the first match, two identical paths produce the same key, and
                // only one copy is sent.
                fileName = String.valueOf(pics.indexOf(path));
                filePath = path;
                files.put(fileName, filePath);
            }
            params.put("type", "storeface");
            params.put("token", AppPreferences.getToken(this));
            ApiManager.getInstance().getISystemNetApi(new ImageUploadCallback(this) {
                @Override
                public void onSuccess(ArrayList<String> t, int code) {
                    ArrayList<String> urlList = new ArrayList<String>();
                    if (StringUtils2.ListNotNull(t)) {
                        for (String s : t) {
                            urlList.add(s);
                        }
                    }
                    // An empty or null result counts as failure, and no save follows.
                    if (urlList.size() == 0) {
                        toastError(getString(R.string.toast_common_system_busy));
                    } else {
                        String stirng = "";
                        // When a logo was uploaded, its URL is taken off the front, so the
                        // remaining URLs line up with the qualification uploads.
                        if (sign == 1) {
                            stirng = urlList.get(0);
                            urlList.remove(0);
                        }
                        // 资质图片替换
                        if (StringUtils2.ListNotNull(urlList)) {
                            // Each returned URL replaces the first entry that is still local, in
                            // place. For example, [remote R, local x, local y] with returned [X,
                            // Y] becomes [R, X, Y], which keeps the display order.
                            for (int j = 0; j < urlList.size(); j++) {
                                for (int i = 0; i < picAuthUrls.size(); i++) {
                                    String url = picAuthUrls.get(i);
                                    if (!url.contains("http")) { //已上传的网络图片跳过
                                        picAuthUrls.add(i, urlList.get(j)); //用上传后的地址替换本地路径
                                        picAuthUrls.remove(i + 1);
                                        break;
                                    }
                                }

                            }
                        }
                        // 餐饮行业资质图片取值
                        if (1 == needFoodQuality) {
                            for (int i = 0; i < picAuthUrls.size(); i++) {
                                if (i == picAuthUrls.size() - 1) {
                                    picUrls = picUrls + picAuthUrls.get(i);
                                } else {
                                    picUrls = picUrls + picAuthUrls.get(i) + ",";
                                }
                            }
                        }
                        //上传成功之后执行保存店铺信息操作
                        if (hasBusinessId) {
                            if (sign == 1) {
                                saveStallData(stirng, picUrls);
                            } else {
                                if (null != editingStallInfo.getStallPic()) {
                                    saveStallData(editingStallInfo.getStallPic(), picUrls);
                                }

                            }
                        } else {
                            // A new store saves with an empty logo string when no logo was part of
                            // the upload.
                            saveStoreDetail(stirng, picUrls);
                        }

                    }
                }
            }).upLoadFile(params, files);
        }
    }


    /**
     * Fetches the markets for a city id. A non-empty result replaces the form with the search
     * panel and hands the rows to the adapter. An empty result only shows a toast.
     */
    private void loadMarkets(String codeId) {
        DataCallback<CommonListMode<MarcketPostion>> calllback = new DataCallback<CommonListMode<MarcketPostion>>(new CommonListMode<MarcketPostion>(new MarcketPostion()), this) {
            @Override
            public void onSuccess(CommonListMode<MarcketPostion> t, int code) {
                if (t != null) {
                    markets = new ArrayList<>();
                    markets = t.getRows();
                    if (markets != null && markets.size() > 0) {
                        scrollView.setVisibility(View.GONE);
                        searchLayout.setVisibility(View.VISIBLE);
                        marketAdapter.changeDataUi(markets);
                    } else {
                        toastInfo(getString(R.string.no_market));
                    }
                }
            }
        };

        ApiManager.getInstance().getIMyInfoNetApi(calllback).getMarketPos(codeId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("picUri", picUri);
        outState.putString("picDir", picDir);
        outState.putString("picFilePath", picFilePath);
        outState.putString("picDirPath", picDirPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        picUri = savedInstanceState.getParcelable("picUri");
        picDir = savedInstanceState.getString("picDir");
        picFilePath = savedInstanceState.getString("picFilePath");
        picDirPath = savedInstanceState.getString("picDirPath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case cameraRequest://拍照
                    // The compressed copy replaces picUri, and its Uri string becomes stallPicUrl,
                    // which is shown without cache.
                    picUri = compressCameraPic(picUri);
                    setPicPath(picUri.toString(), picUri);
                    hasImage = true;
                    ImageLoader.displayCicleImageNoCache(stallPicUrl, stallLogo, R.drawable.stall_log);
                    break;
                case galleryRequest://相册
                    Uri uri = data.getData();
                    if (uri != null) {
                        // For a gallery pick, picDir becomes a timestamped path, and
                        // compressCameraPic appends the source file name directly to it.
                        picDir = Environment.getExternalStorageDirectory() + "/storeapp/Compre/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        uri = compressCameraPic(uri);
                        setPicPath(uri.toString(), uri);
                    }
                    hasImage = true;
                    ImageLoader.displayCicleImageNoCache(stallPicUrl, stallLogo, R.drawable.stall_log);
                    break;
                case permissionCameraRequest://上传食品安全资质图片
                    // picAuthUrls receives the original camera file path for display, and
                    // picAuthPaths receives the compressed copy's path for upload.
                    if (picFilePath != null) {
                        Uri turi = Uri.fromFile(new File(picFilePath));
                        turi = compressAlbumPic(turi);
                        addPicEntry(picFilePath.toString(), turi);
                    }
                    break;
            }
        }

    }

    /**
     * Replaces the business and business-type lists, then chains loadStallInfo so
     * findBusinessName, findBusinessTypeName and the needFoodQuality lookup have data when the
     * form is filled. A null response stops the chain.
     */
    private void loadMainBussData() {
        DataCallback<MainBussInfo> calllback = new DataCallback<MainBussInfo>(new MainBussInfo(), this) {
            @Override
            public void onSuccess(MainBussInfo t, int code) {
                if (t != null) {
                    if (t.getBusinesses() != null) {
                        if (businesses == null) {
                            businesses = new ArrayList<MainBussObj>();
                        }
                        businesses.clear();
                        businesses.addAll(t.getBusinesses());
                    }
                    if (t.getBusinessTypes() != null) {
                        if (businessTypes == null) {
                            businessTypes = new ArrayList<MainBussOptObj>();
                        }
                        businessTypes.clear();
                        businessTypes.addAll(t.getBusinessTypes());
                    }
                    loadStallInfo();
                }
            }
        };
        ApiManager.getInstance().getIMyInfoNetApi(calllback).getMainBussData();
    }

    /**
     * Maps MainBussObj items to their business names and MainBussOptObj items to their type names.
     * Items of any other type leave null slots, and an empty list gives an empty array.
     */
    private <T> String[] toNameArray(ArrayList<T> list) {
        String[] toreturn = new String[list.size()];
        for (int i = 0; i < toreturn.length; i++) {
            if (list.get(i) instanceof MainBussObj) {
                toreturn[i] = ((MainBussObj) list.get(i)).getBusinessName();
            } else if (list.get(i) instanceof MainBussOptObj) {
                toreturn[i] = ((MainBussOptObj) list.get(i)).getBusinessTypeName();
            }
        }
        return toreturn;
    }

    /**
     * One WheelPickerDialog is shared by both pickers. createDialog is called with a fresh
     * listener each time before the data is set.
     */
    private void showBusinessDialog(ArrayList<MainBussObj> businesses) {
        if (null == dialogHelper) {
            dialogHelper = new WheelPickerDialog();
        }
        DialogSelectionListener listener = new DialogSelectionListener<MainBussObj>() {
            @Override
            public void onSelected(DialogBean<MainBussObj> bean) {
                MainBussObj obj = bean.getObj();
                String przefreninceId = obj.getBusinessId();
                // Picking a business sets whether qualification pictures apply and overwrites the
                // main-business text with the business name. Existing pictures stay in the lists
                // when the section is hidden, but the save only sends them while needFoodQuality
                // is 1.
                needFoodQuality = obj.getNeedFoodQuality();
                updateFoodPicsVisibility();
                mainBussText.setText(obj.getBusinessName());
                mainBussText.setTextColor(getResources().getColor(R.color.color_store_text));
                businessId = (bean.getObj().getBusinessId());
                businessDetailEdit.setText(obj.getBusinessName());
            }

            @Override
            public void onCancel() {

            }

        };
        if (listener != null) {
            dialogHelper.createDialog(getContext(), listener);
        }
        dialogHelper.businessNature(businesses);
    }

    private void showBusinessOptDialog(ArrayList<MainBussOptObj> businessTypes) {
        if (null == dialogHelper) {
            dialogHelper = new WheelPickerDialog();
        }
        DialogSelectionListener listener = new DialogSelectionListener<MainBussOptObj>() {
            @Override
            public void onSelected(DialogBean<MainBussOptObj> bean) {
                businessTypeText.setText(bean.getObj().getBusinessTypeName());
                businessTypeText.setTextColor(getResources().getColor(R.color.color_store_text));
                // Only the id is kept for saving; the displayed name comes from the same item.
                businessTypeId = (bean.getObj().getBusinessTypeId());
            }

            @Override
            public void onCancel() {

            }

        };
        if (listener != null) {
            dialogHelper.createDialog(getContext(), listener);
        }
        dialogHelper.mainBussOpt(businessTypes);
    }

    /**
     * 描述：保存新店铺数据
     *
     * @param stallPic
     * @param picUrls
     */
    private void saveStoreDetail(String stallPic, String picUrls) {
        // Reads the field values at call time, so the save reflects edits made while the upload
        // was running. marketId is sent as a decimal string. Success shows a toast and opens the
        // main screen; an error shows the server message before the default handling.
        String bussinessDetail = businessDetailEdit.getText().toString();
        String mobile = phoneEdit.getText().toString();
        String tmp_stall_name = stallNameEdit.getText().toString();
        String tmp_stallpostion = positionEdit.getText().toString().trim();
        DataCallback callback = new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode t, int code) {
                toastSuccess(getResources().getString(R.string.save_store_success));
                goToMainActivity(4);
            }

            @Override
            public void onError(String errorMessage, String errorCode) {
                toastError(getResources().getString(R.string.save_store_fail) + errorMessage);
                super.onError(errorMessage, errorCode);
            }
        };
        ApiManager.getInstance().getIMyInfoNetApi(callback).saveStoreDetailData(cityId, provinceId, storeSource, AppPreferences.getToken(this), stallPic, tmp_stall_name, businessId, bussinessDetail, businessTypeId, mobile, marketId + "", tmp_stallpostion, picUrls);
    }

    private void saveStallData(String stallPic, String picUrls) {
        // An edit save needs a stallId. Without a record or an id, the call becomes a new-store
        // save with the same pictures.
        if (null == stallInfo || TextUtils.isEmpty(stallInfo.getStallId())) {
            saveStoreDetail(stallPic, picUrls);
            return;
        }
        String bussinessDetail = businessDetailEdit.getText().toString();
        String mobile = phoneEdit.getText().toString();
        String tmp_stall_name = stallNameEdit.getText().toString();
        String tmp_stallpostion = positionEdit.getText().toString().trim();
        DataCallback callback = new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode t, int code) {
                toastSuccess(getResources().getString(R.string.save_store_success));
                goToMainActivity(4);
            }

            @Override
            public void onError(String errorMessage, String errorCode) {
                toastError(getResources().getString(R.string.save_store_fail) + errorMessage);
                super.onError(errorMessage, errorCode);
            }
        };
        ApiManager.getInstance().getIMyInfoNetApi(callback).saveStoreEditDetailData(cityId, provinceId, storeSource, AppPreferences.getToken(this), stallPic, tmp_stall_name, businessId, bussinessDetail, businessTypeId, mobile, stallInfo.getStallId(), marketId + "", tmp_stallpostion, picUrls);

    }

    /**
     * 描述：加载店铺信息
     */
    private void loadStallInfo() {
        // A null server record falls back to the preferences draft, which is shown only if it
        // belongs to the current user (mode 2). A server record is always shown, but only one with
        // a non-empty businessId enables the edit-style save.
        DataCallback<StallAuthInfo> calllback = new DataCallback<StallAuthInfo>(new StallAuthInfo(), this) {
            @Override
            public void onSuccess(StallAuthInfo t, int code) {
                if (savedStallInfo != null) {
                    savedStallInfo = null;
                }
                savedStallInfo = t;
                if (null == savedStallInfo) {
                    stallInfo = JsonUtils.fromJson(cachedStoreDesc, StallAuthInfo.class);
                    if (null != stallInfo) {
                        applyStallInfo(stallInfo, 2);
                    }
                } else {
                    applyStallInfo(savedStallInfo, 1);//展示后台获取注册的信息
                    if (!TextUtils.isEmpty(savedStallInfo.getBusinessId())) {
                        hasBusinessId = true;
                        stallInfo = savedStallInfo;
                    }
                }
            }
        };
        ApiManager.getInstance().getIMyInfoNetApi(calllback).getStallInfoData(getToken());
    }

    /**
     * @return 验证输入有效性
     */
    private boolean validateInput() {
        // Checks run in order: name, business, main business text, type, qualification pictures
        // when needed, logo, then phone format. The first failure shows its message and returns
        // false.
        if (TextUtils.isEmpty(stallNameEdit.getText().toString().trim())) {
            toastInfo(getString(R.string.please_stalls_name));
            return false;
        } else if (TextUtils.isEmpty(businessId)) {
            toastInfo(getString(R.string.please_stalls_type));
            return false;
        } else if (TextUtils.isEmpty(businessDetailEdit.getText().toString().trim())) {
            toastInfo(getString(R.string.please_stalls_main));
            return false;
        } else if (TextUtils.isEmpty(businessTypeId)) {
            toastInfo(getString(R.string.please_stalls_nature));
            return false;
        } else if (1 == needFoodQuality) {   //1表示餐饮行业，判断是否需要上传资质图片
            if (null == picAuthUrls || picAuthUrls.size() < 1) {
                toastInfo("请上传食品资质图片");
                return false;
            }
        }

        stallLogo.setDrawingCacheEnabled(true);
        stallLogo.getDrawingCache();
        stallLogo.setDrawingCacheEnabled(false);
        if (!hasImage) {
            toastInfo(getString(R.string.please_image));
            return false;
        } else if (!StringUtils2.isMobileNO(phoneEdit.getText().toString().trim())) {
            phoneEdit.setError(getString(R.string.phone_number_null));
            return false;
        }
        return true;

    }


    /**
     * 收集摊位信息并保存到本地
     */
    private void collectStallInfo() {
        // Snapshots the whole form, including local picture paths, into the "storeDec" preference
        // as JSON so a later visit can restore unsent pictures. The market is stored only when
        // marketId is non-zero. The screen then moves to the main activity.
        stallInfo = new StallAuthInfo();
        String mUserId = AppPreferences.getUserId(this);
        if (!TextUtils.isEmpty(mUserId))
            stallInfo.setUserId(mUserId);
        stallInfo.setStallName(stallNameEdit.getText().toString());
        stallInfo.setBusinessId(businessId);
        stallInfo.setMainBusiness(businessDetailEdit.getText().toString().trim());
        stallInfo.setMainBusinessText(mainBussText.getText().toString());
        stallInfo.setBusinessType(businessTypeId);//设置主营领域id
        stallInfo.setBusinessTypeText(businessTypeText.getText().toString());
        stallInfo.setMobile(phoneEdit.getText().toString().trim());
        stallInfo.setStoreAddress(positionEdit.getText().toString().trim());
        stallInfo.setPicAuths(picAuthUrls);
        stallInfo.setUploadeAuthPicPaths(picAuthPaths);
        if (marketId != 0) {
            stallInfo.setMarketName(marketText.getText() + "");
            stallInfo.setMarketId(marketId);
        }
        stallInfo.setProvinceName(provinceName);
        stallInfo.setCityName(cityName);
        stallInfo.setProvinceId(provinceId);
        stallInfo.setCityId(cityId);
        stallInfo.setStallPic(stallPicUrl);
        stallInfo.setmPicPaths(picPaths);
        AppPreferences.setStringValue(this, "storeDec", JsonUtils.toJson(stallInfo));//将填写的数据保存到本地
        finishToMain();
    }


    private void finishToMain() {
        goToMainActivity(4);

    }

    private Uri compressCameraPic(Uri picUrl) {
        // Resolves the Uri to a file path, takes the name after the last "/", and writes a
        // compressed copy to picDir plus that name. For example, picDir ".../Compre/" and source
        // ".../x.jpg" give ".../Compre/x.jpg". Returns the file Uri of the copy.
        Uri toReturn = picUrl;
        String path = ImageUtils.getPath(context, picUrl);
        String tmpStr = path.substring(path.lastIndexOf("/") + 1);
        File thumbFile = new File(picDir);
        if (!thumbFile.exists()) {
            thumbFile.mkdirs();
        }
        String tmp = picDir + tmpStr;
        BitmapCompressUtils.getCompressBitmapLocal(path, tmp);

        toReturn = Uri.fromFile(new File(tmp));//文件转uri
        return toReturn;
    }

    private Uri compressAlbumPic(Uri picUrl) {
        // Same steps as compressCameraPic, but the copy is written at picDirPath followed by the
        // source file name, and only the last folder level is created.
        Uri toReturn = picUrl;
        String path = ImageUtils.getPath(this, picUrl);
        String tmpStr = path.substring(path.lastIndexOf("/") + 1);
        File thumbFile = new File(picDirPath);
        if (!thumbFile.exists()) {
            thumbFile.mkdir();
        }
        String tmp = picDirPath + tmpStr;
        BitmapCompressUtils.getCompressBitmapLocal(path, tmp);

        toReturn = Uri.fromFile(new File(tmp));//文件转uri
        return toReturn;
    }


    private String nonNull(String toCheck) {
        // Maps both null and empty input to "" so setText never receives null.
        return (TextUtils.isEmpty(toCheck) ? "" : toCheck);
    }

    private void applyStallInfo(StallAuthInfo stallInfo, int from) {
        // Mode 2 marks a local draft, which is applied only when its userId matches the current
        // user. Any other mode applies the record as it is.
        if (from == 2) {
            if (TextUtils.equals(AppPreferences.getUserId(this), stallInfo.getUserId())) {//这个方法判断存在内存中的数据是不是本人的如果是就展示
                fillStallInfo(stallInfo);
            }
        } else {//展示后台获取的数据
            fillStallInfo(stallInfo);
        }
    }

    private void fillStallInfo(StallAuthInfo stallInfo) {
        // Depends on businesses and businessTypes already being loaded, both for the
        // needFoodQuality lookup and for the displayed names. Picture lists are appended to, not
        // replaced.
        stallNameEdit.setText(nonNull(stallInfo.getStallName()));
        if (TextUtils.isEmpty(stallInfo.getStallPic())) {
            hasImage = false;
        } else {
            hasImage = true;
        }

        editingStallInfo = stallInfo;

        String savedBussinessId = stallInfo.getBusinessId();
        if (savedBussinessId != null && businesses != null && businesses.size() > 0) {
            for (MainBussObj tmp : businesses) {
                if (tmp.getBusinessId().equals(savedBussinessId)) {
                    needFoodQuality = tmp.getNeedFoodQuality();
                    updateFoodPicsVisibility();   // 显示或者隐藏食品资质选项条
                }
            }
        }

        stallPicUrl = nonNull(stallInfo.getStallPic());
        if (null != stallInfo.getStallPic()) {
            ImageLoader.displayCicleImage(nonNull(stallInfo.getStallPic()), stallLogo, R.drawable.stall_log);
        }
        mainBussText.setText(nonNull(findBusinessName(stallInfo.getBusinessId())));
        mainBussText.setTextColor(getResources().getColor(R.color.color_store_text));
        businessTypeText.setTextColor(getResources().getColor(R.color.color_store_text));
        businessTypeText.setText(nonNull(findBusinessTypeName((stallInfo.getBusinessType()))));
        businessDetailEdit.setText(nonNull(stallInfo.getMainBusiness()));
        phoneEdit.setText(nonNull(stallInfo.getMobile()));
        if (stallInfo.getStoreAddress() != null) {
            positionEdit.setText(stallInfo.getStoreAddress());
        }
        // The region label is shown only when both names exist. The ids are reassigned from the
        // record below regardless of that check.
        if (stallInfo.getProvinceName() != null && stallInfo.getCityName() != null) {
            provinceName = stallInfo.getProvinceName();
            cityName = stallInfo.getCityName();
            cityId = stallInfo.getCityId();
            provinceId = stallInfo.getProvinceId();
            stallPositionText.setText(nonNull(stallInfo.getProvinceName() + stallInfo.getCityName()));
        }

        if (!TextUtils.isEmpty(stallInfo.getMarketName())) {
            marketText.setText(stallInfo.getMarketName());
            marketId = stallInfo.getMarketId();
        }
        if (savedStallInfo != null) {
            storeSource = savedStallInfo.getStoreSource();
        }
        cityId = stallInfo.getCityId();
        provinceId = stallInfo.getProvinceId();
        businessId = stallInfo.getBusinessId();
        businessTypeId = stallInfo.getBusinessType();
        // authStatus 2 shows the notice area with the record's describe text, and any other status
        // hides it.
        if (stallInfo.getAuthStatus() == 2) {
            warmLayout.setVisibility(View.VISIBLE);
            warmText.setText(stallInfo.getAuthDescribe());
        } else {
            warmLayout.setVisibility(View.GONE);
        }
        if (null != stallInfo.getmPicPaths() && stallInfo.getmPicPaths().size() > 0) {
            if (null != picPaths) {
                picPaths.clear();
                picPaths.addAll(stallInfo.getmPicPaths());
            } else {
                picPaths = new ArrayList<>();
                picPaths.addAll(stallInfo.getmPicPaths());
            }
        }
        if (null != stallInfo.getUploadeAuthPicPaths() && stallInfo.getUploadeAuthPicPaths().size() > 0) {
            picAuthPaths.addAll(stallInfo.getUploadeAuthPicPaths());
        }
        if (null != stallInfo.getPicAuths() && stallInfo.getPicAuths().size() > 0) {
            picAuthUrls.addAll(stallInfo.getPicAuths());
            picAdapter.changeDataUi(picAuthUrls);
        }
    }

    /**
     * @return boolean  始终返回 true
     */

    private boolean isSaveAllowed() {
        return true;
    }


    private void deleteRecursive(File file) {
        // Deletes depth-first so each directory is empty before its own delete. A null or missing
        // file is a no-op, and failed deletes are not reported.
        if (null == file || !file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {// 处理目录

            File files[] = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
                return;
            }

            for (File f : files) {
                deleteRecursive(f);
            }
            file.delete();
        }
    }

    /**
     * @param
     * @return void  设置图片路径
     */

    private void setPicPath(String stallPicUrl, Uri uri) {
        // Keeps a single pending logo: the list is cleared, then the resolved file path of the Uri
        // is added.
        this.stallPicUrl = stallPicUrl;
        if (null == picPaths) {
            picPaths = new ArrayList<>();
        }
        if (picPaths.size() > 0) {
            picPaths.clear();
        }
        String picPath = ImageUtils.getPath(this, uri);
        picPaths.add(picPath);
    }

    private String findBusinessName(String id) {
        // Linear search by id. It returns "" when there is no match or the list is not loaded yet.
        // A null id simply never matches.
        if (businesses != null && businesses.size() > 0) {
            for (MainBussObj tmp : businesses) {
                if (tmp.getBusinessId().equals(id)) {
                    return tmp.getBusinessName();
                }
            }
        }
        return "";
    }

    private String findBusinessTypeName(String id) {
        if (businessTypes != null && businessTypes.size() > 0) {
            for (MainBussOptObj tmp : businessTypes) {
                if (tmp.getBusinessTypeId().equals(id)) {
                    return tmp.getBusinessTypeName();
                }
            }
        }
        return "";
    }

    /**
     * 描述：应用新添加的食品资质图片
     *
     * @param
     */

    private void addPicEntry(String picurl, Uri uri) {
        // When editingPicIndex is set, the entry at that index is overwritten in place. For
        // example, [a, b, c] with index 1 and new n becomes [a, n, c]. Otherwise the new picture
        // is appended to both lists, and the grid is refreshed afterwards.
        if (null == picAuthUrls) {
            //如果list为空就重新创建集合
            picAuthUrls = new ArrayList<>();
        }
        if (null == picAuthPaths) {
            picAuthPaths = new ArrayList<>();
        }

        if (editingPicIndex != -1) {// 编辑模式
            // When editingPicIndex is past the end of picAuthPaths, the new local path is appended
            // instead of overwriting.
            if (picAuthPaths.size() > editingPicIndex) {
                picAuthPaths.add(editingPicIndex, ImageUtils.getPath(this, uri));
                picAuthPaths.remove(editingPicIndex + 1);
            } else {
                picAuthPaths.add(ImageUtils.getPath(this, uri));
            }

            picAuthUrls.add(editingPicIndex, picurl);
            picAuthUrls.remove(editingPicIndex + 1);
        } else {// 添加模式
            //添加新的图片进入list当中
            picAuthPaths.add(ImageUtils.getPath(this, uri));
            picAuthUrls.add(picurl);
        }
        picAdapter.changeDataUi(picAuthUrls);
    }
}

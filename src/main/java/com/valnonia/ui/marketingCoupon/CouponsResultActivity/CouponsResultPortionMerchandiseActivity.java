/*
 * Shows a store header card and, under it, a paged grid of the products a coupon applies to, with
 * keyword search over them. onCreate calls initViews, which binds the views and reads couponID,
 * couponDetail and stallsId from the URL params, then sends the stall request. The stall response
 * reaches handleStallInfo through handleMessage. That method fills the header and then asks for
 * product page 1. Product responses go to handleSearchResult, which either builds a new adapter or
 * appends a page to it. Pull-up paging and keyword search reuse searchMerchandise, reading the
 * shared couponMerch, merchandises, adapter and searchKey state.
 */
package com.valnonia.ui.marketingCoupon.CouponsResultActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.component.widgets.NoScrollGridView;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.marketingCoupon.MarketingCouponMerch;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.marketingCoupon.CouponsResultActivity.adapter.MerchandiseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 全场、部分代金券适用：商品及店面筛选列表
 *
 */
public class CouponsResultPortionMerchandiseActivity extends AbstractFragmentActivity
        implements View.OnClickListener,AdapterView.OnItemClickListener{
    /**
     * Request code for product searches; handleMessage compares msg.what to it to route responses.
     * It must differ from 55132, the stall request code.
     */
    public static final int SEARCH_REQUEST_CODE = 100;
    private NoScrollGridView gridView;
    private LinearLayout contentLayout;

    private EditText searchEdit;
    private TextView defaultRewardText;
    private LinearLayout searchGoodLayout;
    private ImageView clearSearchButton;
    private ImageView searchBackView;
    private ImageView transparencyView;

    private RelativeLayout popHeadLayout;
    private DisplayImageOptions displayOptions;
    private ImageView popPriceImage;//店面头像
    private ImageView sincerityImage;//店面诚信图标
    private TextView popNameText;//店面名称
    private TextView popRangeText;//经营范围
    private TextView popAddressText;//店面地址
    private TextView searchButton;//取消搜索按钮
    private TextView fullSubtractText;//顶部红色文字抬头满减之类的
    private PullToRefreshScrollView scrollView;
    private MerchandiseAdapter adapter;
    /**
     * Holds every product loaded so far. A page-1 response replaces it with that page's list, and
     * each later page is appended to it.
     */
    private ArrayList<Merchandises> merchandises = new ArrayList<>();
    /**
     * Last product search response, null until the first one arrives. Its current page and total
     * size decide whether pulling up loads another page.
     */
    private MarketingCouponMerch couponMerch;
    /**
     * Set by goToSearch and cleared nowhere in this class. After the first keyword search, every
     * later product result, including load-more pages, also closes the search overlay and
     * keyboard.
     */
    private boolean isSearching;
    /**
     * Keyword of the last search, null before any search; searchMerchandise sends null as an empty
     * string.
     */
    private String searchKey;
    private String couponId;
    private String stallsId;
    private String couponDetail;
    /**
     * Sort key and order go out unchanged with every product search; nothing in this class changes
     * them.
     */
    private String sortKey = "";
    private String sortOrder = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initViews binds every view and reads couponID and stallsId before
        // loadStallInfo sends the request, so the stall request carries stallsId and the first
        // product search can use couponId.
        setContentView(R.layout.activity_coupons_result_portion_merchandise);
        initViews();
        setKeyboardVisible(false);//全场、部分兑换码使用：搜索默认是收起键盘
        loadStallInfo(true);//商品全场、部分代金券中：先加载activity头部，再加载后面的商品展示
    }

    /**
     * Binds views, wires listeners and reads the URL params. It must run before any handler
     * callback, since handleSearchResult and handleStallInfo touch
     * scrollView, gridView and the header views.
     */
    private void initViews(){
        // Placeholder options used when the header loads the store image.
        displayOptions = ImageLoaderHelper.getOptions(R.drawable.merch_stalls_default);
        contentLayout = (LinearLayout) findViewById(R.id.ll_layout);
        searchBackView = (ImageView) findViewById(R.id.search_left_iv);
        searchGoodLayout = (LinearLayout) findViewById(R.id.search_good_tv);
        searchEdit = (EditText) findViewById(R.id.store_search_edit);
        searchEdit.setHint(getString(R.string.search_edit_hint_with_coupon));
        clearSearchButton = (ImageView) findViewById(R.id.suosuo_nav_btn_guanbi);
        transparencyView = (ImageView) findViewById(R.id.iv_transparency);
        searchButton = (TextView) findViewById(R.id.tv_search);
        fullSubtractText = (TextView) findViewById(R.id.tv_full_subtract);
        defaultRewardText = (TextView) findViewById(R.id.tv_default_reward);
        popHeadLayout = (RelativeLayout) findViewById(R.id.rl_pop_head_detail);
        // The header stays hidden until handleStallInfo gets a non-null stall.
        popHeadLayout.setVisibility(View.GONE);
        popPriceImage = (ImageView) findViewById(R.id.iv_pop_pice);
        sincerityImage = (ImageView) findViewById(R.id.iv_merch_sincerity_pop);
        popNameText = (TextView) findViewById(R.id.tv_pop_name);
        popRangeText = (TextView) findViewById(R.id.tv_pop_range);
        popAddressText = (TextView) findViewById(R.id.tv_pop_address);

        scrollView = (PullToRefreshScrollView) findViewById(R.id.pull_scroll_view);
        gridView = (NoScrollGridView) findViewById(R.id.pull_view);
        // Only pulling from the bottom is enabled, so a refresh here always means loading more.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    // No product response yet, so there is no page count to continue from; just
                    // stop the animation.
                    if(couponMerch == null){
                        scrollView.onRefreshComplete();
                    }else if(adapter != null){
                        // Stops once the loaded count reaches the server total. Example: 10
                        // loaded, total 25 → page currentPage+1 = 2 is requested; 25 loaded, total
                        // 25 → toast only.
                        if(adapter.getCount() >= couponMerch.getTotalSize()) {
                            ToastUtils.toastShow(CouponsResultPortionMerchandiseActivity.this, getResources().getString(R.string.toast_no_more_data));
                            scrollView.onRefreshComplete();//上拉到没有更多数据时，提示一句没有更多数据
                        }else{
                            // Loading more sends the keyword of the last search, or an empty
                            // keyword if no search has been made.
                            searchMerchandise(true, couponMerch.getCurrentPage() + 1, searchKey);//类似上拉加载更多
                        }
                    }else{//刚进入activity时候，adapter肯定为null啊，瞎拉什么
                        scrollView.onRefreshComplete();
                    }
                }
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Returning false leaves the
                // default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = searchEdit.getText().toString().trim();
                    // Input that is blank after trimming only shows a toast and sends no request.
                    if ("".equals(s)) {
                        ToastUtils.toastShow(CouponsResultPortionMerchandiseActivity.this,getString(R.string.toast_input_keywords));
                    } else {
                        goToSearch(s);
                    }
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the clear icon in step with the text, including text set in code by
                // goToSearch or the clear button.
                String searchContent = searchEdit.getText().toString().trim();
                setColse(searchContent);
            }
        });

        // getUrlParam may return null and any key may be missing; the matching fields then stay
        // null. The stall request turns a null stallsId into an empty string, while couponId is
        // passed as is.
        HashMap<String, String> map = getUrlParam();
        if (map != null) {
            if (map.containsKey("couponID")) {
                couponId = map.get("couponID");
            }
            if (map.containsKey("couponDetail")) {
                couponDetail = map.get("couponDetail");
            }
            if (map.containsKey("stallsId")) {
                stallsId = map.get("stallsId");
            }
        }
        // Grey prefix followed by the coupon text in orange; with no couponDetail the banner is
        // hidden.
        if(couponDetail!=null){//全场、部分兑换码，顶部要用特殊颜色显示：满减文字，满减红包金额（这些加上#FF6600）
            SpannableBuilder builder = new SpannableBuilder();
            builder.AddColor("#666666","以下商品支持");
            builder.AddColor("#FF6600",couponDetail);
            Spanned spanned = builder.ToSpannedText();
            fullSubtractText.setText(spanned);
            fullSubtractText.setVisibility(View.VISIBLE);
        }else{
            fullSubtractText.setVisibility(View.GONE);
        }

        // All of these clicks go through onClick, which dispatches on the view id.
        searchEdit.setOnClickListener(this);
        searchBackView.setOnClickListener(this);
        transparencyView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearSearchButton.setOnClickListener(this);
        popHeadLayout.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onEmptyBtnClick() {
        super.onEmptyBtnClick();
        // The empty-state button closes this screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the search box enters search mode: cursor, dim overlay, a "取消" button and
            // the keyboard.
            case R.id.store_search_edit:
                searchEdit.setCursorVisible(true);
                transparencyView.setVisibility(View.VISIBLE);
                searchButton.setVisibility(View.VISIBLE);
                searchButton.setText("取消");
                setKeyboardVisible(true);
                break;
            case R.id.search_left_iv:
                setKeyboardVisible(false);//点击返回箭头
                searchEdit.setCursorVisible(false);
                finish();
                break;
            // Overlay tap and cancel run the same steps; both leave search mode but keep the typed
            // text.
            case R.id.iv_transparency:
                searchEdit.setCursorVisible(false);
                transparencyView.setVisibility(View.GONE);
                searchButton.setVisibility(View.INVISIBLE);
                searchButton.setText("");
                setKeyboardVisible(false);//点击左侧灰色的半透明：收起键盘，销毁灰色半透明部分，销毁搜索按钮“取消”
                break;
            case R.id.tv_search:
                searchEdit.setCursorVisible(false);
                transparencyView.setVisibility(View.GONE);
                searchButton.setVisibility(View.INVISIBLE);
                searchButton.setText("");
                setKeyboardVisible(false);//点击取消：收起键盘，销毁灰色半透明部分，销毁搜索按钮“取消”
                break;
            // Clearing the text also hides the clear icon through the text watcher, then reopens
            // search mode.
            case R.id.suosuo_nav_btn_guanbi:
                searchEdit.setCursorVisible(true);
                searchEdit.setText("");
                transparencyView.setVisibility(View.VISIBLE);
                searchButton.setVisibility(View.VISIBLE);
                searchButton.setText("取消");
                setKeyboardVisible(true);
                break;
            case R.id.rl_pop_head_detail://点击进入店铺
                // Opens the store only when a stallsId came in the URL params.
                if(stallsId != null){
                    startClass(R.string.MainStoreActivity,getHashObj(new String[]{"stallsId",stallsId}));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the adapter from the grid itself. The merchId is turned into a string, and a null
        // item opens nothing.
        MerchandiseAdapter adapter = (MerchandiseAdapter) parent.getAdapter();
        Merchandises bean = adapter.getItem(position);
        //跳到商品详情
        String skuCode = null;
        if(bean!=null){
            skuCode = String.valueOf(bean.getMerchId());
        }
        if(skuCode != null){
            startClass(R.string.MerchDetailActivity, getHashObj(new String[]{"merchId",skuCode}));
        }
    }

    /**
     * Shows the clear icon only for non-empty text.
     */
    public void setColse(String s) {
        if (s.length() == 0) {
            clearSearchButton.setVisibility(View.GONE);
        } else {
            clearSearchButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),0);
    }

    /**
     * 显示键盘
     */
    private void showKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to open even when the system would not open it by
        // itself.
        imm.showSoftInput(searchEdit,InputMethodManager.SHOW_FORCED);
    }

    /**
     * 控制键盘隐藏显示
     * @param status
     */
    private void setKeyboardVisible(boolean status){
        if(status){
            showKeyboard();
        }else{
            hideKeyboard();
        }
    }

    /**
     * 执行搜索工作
     * @param key
     */
    public void goToSearch(String key){
        // Empty keys are ignored. A keyword search always restarts at page 1, so
        // handleSearchResult replaces the list instead of appending.
        if(key.length()!=0){
            isSearching = true;
            searchKey = key;
            searchEdit.setText(key);
            searchMerchandise(true, 1, key);
        }
    }

    /**
     * 通过isShowDialog参数，来控制搜索时是否显示加载框
     * 通过page参数，来控制加载几页
     * 通过key参数，来进行关键字搜索
     * @param isShowDialog
     * @param page
     */
    private void searchMerchandise(boolean isShowDialog, int page,String key){
        if(isShowDialog){
            showDialog();
        }
        // Pages hold 10 products; the same couponId, sort key and order go with every page.
        ApiClient.getInstance(this).searchCouponMerchs(SEARCH_REQUEST_CODE,
                (key == null)?"":key, couponId,page,10,sortKey,sortOrder,handler);
    }

    /**
     * 通过isShowDialog参数，来控制加载店面信息时是否显示加载框
     * @param isShowDialog
     */
    private void loadStallInfo(boolean isShowDialog){
        if(isShowDialog){
            showDialog();
        }
        // 55132 must match the case in handleMessage. The user token comes from app preferences.
        ApiClient.getInstance(this).getPopMstallInfo(55132,
                AppPreferences.getToken(this), (stallsId == null)?"":stallsId, handler);
    }

    @Override
    public void handleMessage(Message msg) {
        // Routes each network reply by its request code; unknown codes are left to the superclass.
        super.handleMessage(msg);
        switch (msg.what) {
            case 55132:
                handleStallInfo((ApiResponse) msg.obj);
                break;

            case SEARCH_REQUEST_CODE:
                handleSearchResult((ApiResponse)msg.obj);
                break;
        }
    }

    /**
     * 处理店面信息数据
     * @param data
     */
    private void handleStallInfo(ApiResponse data){
        // The first product search runs only after a successful stall response with a non-null
        // stall. A non-1 status shows an error toast and loads no products. A null response only
        // closes the dialog.
        closeDialog();
        if(data!=null){
            if(data.getStatus() == 1){// status为正常的时候去掉空白状态页
                StallInfos stallInfo = (StallInfos) data.getData();
                if(stallInfo!=null){
                    showEmptyState(false);
                    ImageLoader.getInstance().displayImage(StringUtils2.getImgURL(stallInfo.getImgUrl()),popPriceImage,displayOptions);//店铺图标
                    popNameText.setText(stallInfo.getStallName());//店铺名
                    popRangeText.setText(getResources().getString(R.string.store_main1)+" "+stallInfo.getMainBusiness());//主营项目
                    popAddressText.setText(getResources().getString(R.string.store_address1)+" "+stallInfo.getAddress());//详细地址
                    popHeadLayout.setVisibility(View.VISIBLE);
                    searchMerchandise(true, 1, null);//以上显示完毕，再搜索商品展示
                }else{
                    showEmptyState(true);
                }
            }else{
                ToastUtils.toastShow(CouponsResultPortionMerchandiseActivity.this,getResources().getString(R.string.updata_orderaddress_error2),R.drawable.tip_wrong_xhdip);
                showEmptyState(false);
            }
        }
    }

    /**
     * 处理商品搜索后的数据
     * @param data
     */
    private void handleSearchResult(ApiResponse data){
        // Page number decides the path. Page 1 replaces the list and creates a new adapter; a
        // later page appends. Example: page 2 with 10 items grows merchandises from 10 to 20 and
        // notifies the adapter. A result with no products shows the empty text on any page.
        closeDialog();
        scrollView.onRefreshComplete();
        if(data.getStatus() == 1) {// status为正常的时候去掉空白状态页
            couponMerch = (MarketingCouponMerch) data.getData();
            if(couponMerch!=null && couponMerch.getMerchandises().size()>0){
                showEmptyState(false);
                // Pages above 1 are requested only from the pull listener, and only once an
                // adapter exists, so adapter is set here.
                if(couponMerch.getCurrentPage()>1){//页码大于1，说明这次加载的数据是上拉后追加的
                    merchandises.addAll(couponMerch.getMerchandises());
                    adapter.changeAdapterNotify(merchandises);
                }else{//第一次加载和在activity Oncreate时没有adapter可供上拉加载，需要进入这里创建入一个adapter,再setAdapter进gridView
                    merchandises = couponMerch.getMerchandises();
                    adapter = new MerchandiseAdapter(this,merchandises);
                    gridView.setAdapter(adapter);
                }
            }else{
                showEmptyState(true);
            }
        }else{
            ToastUtils.toastShow(this,getResources().getString(R.string.updata_orderaddress_error2),R.drawable.tip_wrong_xhdip);
            showEmptyState(false);
        }
        // Leaves search mode only after at least one keyword search; results from plain paging
        // before any search leave the UI as it is.
        if(isSearching) {//点击取消没有搜索跳转，不需要隐藏软键盘，隐藏透明层，销毁取消键
            transparencyView.setVisibility(View.GONE);
            searchButton.setVisibility(View.INVISIBLE);
            searchButton.setText("");
            setKeyboardVisible(false);//搜索结束，取消透明层,销毁取消键
        }
    }

    /**
     * 控制起始提示空状态显示
     * @param isShow
     */
    private void showEmptyState(boolean isShow){
        // The empty hint and the product grid are shown one at a time: true hides the grid and
        // shows the hint.
        if(isShow){
            gridView.setVisibility(View.GONE);
            defaultRewardText.setVisibility(View.VISIBLE);
        }else{
            gridView.setVisibility(View.VISIBLE);
            defaultRewardText.setVisibility(View.GONE);
        }
    }
}

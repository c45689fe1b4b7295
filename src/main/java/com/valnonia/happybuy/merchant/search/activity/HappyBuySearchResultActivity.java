/*
 * Shows search results for one keyword and serves as the SearchParams source, whose getters expose
 * the key, sort type, activity filter, topic and coupon. afterViews reads the launch parameters to
 * set the key, entry type, header text, topic and coupon, and to hide the filter bar. initData
 * then requests the cart count and adds a SearchResultFragment. The sort buttons, the filter popup
 * and new searches change sortType or activityId and then call reloadResults, which adds a fresh
 * fragment. finish always returns result code 1 with the current key so the calling search screen
 * can show it.
 */
package com.valnonia.happybuy.merchant.search.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.cms.cms.CartNumHolder;
import com.valnonia.component.animation.CartAnimator;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.LoadingActivity;
import com.valnonia.component.widgets.actionbar.SearchActionBar;
import com.valnonia.component.widgets.actionbar.click.onActionBarSearchClick;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.merchant.SearchParams;
import com.valnonia.happybuy.merchant.callback.MerchantActionListener;
import com.valnonia.happybuy.merchant.search.ui.SearchResultFragment;
import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.bean.SearchKeyWord;
import com.valnonia.happybuylibs.bean.merch.MerchantList;
import com.valnonia.happybuylibs.bean.search.SelectKeyItem;
import com.valnonia.happybuylibs.c.a.LoadingStateFragment;
import com.valnonia.happybuylibs.widget.HappyBuySelectView;
import com.valnonia.happybuylibs.widget.onSelectKeyClick;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * hb专用搜索界面
 *
 */
public class HappyBuySearchResultActivity extends LoadingActivity implements View.OnClickListener, PopupWindow.OnDismissListener, onActionBarSearchClick, SearchParams, MerchantActionListener {


    private SearchActionBar searchActionBar;

    /**
     * 想加车动画位置存放
     */
    int dipOffset;
    /**
     * 购物车图标
     */
    private View carButton;


    /**
     * 搜索关键字
     */
    private String searchKey;



    @Override
    protected BaseUiFragment createFragment() {
        return createLoadingView();
    }

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_search_result_hb;
    }


    /**
     * 入口类型，为2时显示赠品商品入口
     */
    private int showType;

    private String topicId;

    private String couponId;

    @Override
    public void afterViews() {
        // Converts 30 dp to pixels, so at a density of 2.0 this is about 60 px; the value is used
        // as both size offsets for the add-to-cart animation.
        dipOffset = DensityUtils.dip2px(ClientInfo.density, 30.0F);
        HashMap<String, String> paramMap = getUrlParam();
        searchKey = paramMap.get(ActivityExtraKey.SEARCH_KEY.toString());

        // ty_pt is parsed before the header block on purpose, because the gift-goods entry below
        // is shown only when showType is 2.
        if (paramMap.containsKey("ty_pt"))//搜索界面入口
            showType=StringUtils2.stringToInt(paramMap.get("ty_pt"));

        if(paramMap.containsKey("headText"))//头部文案
        {
            String headText= paramMap.get("headText");
            if (!TextUtils.isEmpty(headText))
            {
                LinearLayout ll_hit=(LinearLayout) findViewById(AppResources.ResId.ll_hit);
                TextView resultHitText=(TextView) findViewById(AppResources.ResId.result_hit_text);

                TextView tv_gift_goods=(TextView) findViewById(AppResources.ResId.tv_gift_goods);
                // The gift-goods entry is configured only when a non-empty headText is present;
                // without headText, its visibility stays as the layout defines it.
                if (showType==2)
                {
                    tv_gift_goods.setVisibility(View.VISIBLE);
                    tv_gift_goods.setOnClickListener(this);
                }
                else{
                    tv_gift_goods.setVisibility(View.GONE);
                    tv_gift_goods.setOnClickListener(null);
                }

                ll_hit.setVisibility(View.VISIBLE);
                resultHitText.setVisibility(View.VISIBLE);
                resultHitText.setText(headText);
            }
        }

        if (paramMap.containsKey("topicId"))
        {
            topicId=paramMap.get("topicId");
            // A non-empty topicId hides the filter bar; an empty value leaves it visible but is
            // still stored.
            if (!TextUtils.isEmpty(topicId))
                findViewById(AppResources.ResId.select_views).setVisibility(View.GONE);
        }

        if (paramMap.containsKey("hideSelect"))
        {
            // The match is case-insensitive, so "1" hides the bar and any other value leaves it
            // alone.
            if ("1".equalsIgnoreCase(paramMap.get("hideSelect")))
                findViewById(AppResources.ResId.select_views).setVisibility(View.GONE);
        }

        if(paramMap.containsKey("couponId"))//优惠券id
            couponId=paramMap.get("couponId");

        searchActionBar = (SearchActionBar) findViewById(AppResources.ResId.actionbar_search);
        searchActionBar.setSearchText(searchKey);
        searchActionBar.setOnActionBarClick(this);

        super.afterViews();

        carButton = findViewById(AppResources.ResId.btn_to_car);
        carButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClass(AppResources.ResString.HappyBuyCartActivity, null);
            }
        });

        sortStatusView = (ImageView) findViewById(AppResources.ResId.sort_status);
        findViewById(AppResources.ResId.btn_default).setOnClickListener(this);
        // The default button starts highlighted to match the initial sortType of 1.
        highlightSortButton(findViewById(AppResources.ResId.btn_default));
        findViewById(AppResources.ResId.btn_sale).setOnClickListener(this);
        findViewById(AppResources.ResId.btn_price).setOnClickListener(this);
        findViewById(AppResources.ResId.btn_select).setOnClickListener(this);

    }

    @Override
    protected void initData() {

        // The cart count request runs asynchronously; the badge updates when the callback arrives.
        updateCarInfo();
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        // The arguments are the same ones reloadResults builds, so the first load and each reload
        // get identical bundles.
        bundle.putInt(ActivityExtraKey.TYPE.toString(), 1);
        bundle.putString(ActivityExtraKey.SEARCH_KEY.toString(), searchKey);
        bundle.putBoolean("ishide", true);
        fragment.setArguments(bundle);
        addFragmentSimple(fragment);
    }

    @Override
    public void onActionbarLeftClick() {
        finish();
    }

    @Override
    public void onActionbarRightClick() {
        finish();
    }

    @Override
    protected void initListeners() {

    }

    protected HappyBuyFragment createLoadingView() {

        return new LoadingStateFragment();
    }

    @Override
    public void onResetClick(EditText editText) {
        editText.requestFocus();
    }

    @Override
    public void onSearchClick(String key) {

        if (!TextUtils.isEmpty(key)) {
            SearchKeyWord searchKey = new SearchKeyWord();
            searchKey.mWord = key;
            // A first search, or a key that differs ignoring case, resets the activity filter to
            // -1 and the sort to default (1). Searching "Milk" after "milk" keeps the current
            // filter and sort.
            if (this.searchKey == null) {
                activityId = -1;
                sortType = 1;
            } else {
                if (!this.searchKey.equalsIgnoreCase(key)) {
                    activityId = -1;
                    sortType = 1;
                }
            }
            this.searchKey = key;
            searchActionBar.setSearchText(searchKey.mWord);
            reloadResults();
        }

    }




    /**
     * Every exit, including both action-bar buttons, returns result code 1 with the current key.
     */
    @Override
    public void finish() {
        Intent intent =new Intent();
        intent.putExtra(ActivityExtraKey.SEARCH_KEY.toString(),searchKey);
        setResult(1,intent);
        super.finish();
    }

    public void updateCarInfo() {
        // The count arrives as a string. For "3", the badge shows 3. For "0", the badge is hidden.
        // Non-numeric data throws, which is caught and logged. A null response posts a count of 0
        // on the event bus without touching the badge.
        DataCallback<CommonMode<String>> callback = new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
            @Override
            public void onSuccess(CommonMode<String> object, int id) {
                if (object!=null){
                    try {
                        int num=Integer.parseInt(object.getData());
                        carButton.setVisibility(View.VISIBLE);
                        if (num>0){
                            TextView totalView = (TextView) carButton.findViewById(AppResources.ResId.total_count);
                            totalView.setVisibility(View.VISIBLE);
                            totalView.setText(String.valueOf(num));
                        }else{
                            TextView totalView = (TextView) carButton.findViewById(AppResources.ResId.total_count);
                            totalView.setVisibility(View.GONE);
                            totalView.setText(String.valueOf(num));
                        }
                        EventBusUtils.post(new CartNumHolder(num));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    EventBusUtils.post(new CartNumHolder(0));
                }
            }
        };
        // The count refresh runs without a progress dialog.
        callback.setNeedDialog(false);
        // The request is sent with the token stored in preferences.
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(callback).getCartProdNum(AppPreferences.getToken(getActivity()));
    }

    @Override
    public void onBuyClick(ImageView imageView, int[] start) {
        updateCarInfo();

        // Animates the product image from the start position to the cart button inside
        // animation_parent, using dipOffset for both offsets.
        CartAnimator.AddToRoundCartbyPosition(dipOffset, dipOffset, imageView.getDrawable(), start, carButton, this,
                (RelativeLayout) findViewById(AppResources.ResId.animation_parent), 0.5f);

    }

    @Override
    public void onDeleteClick() {
        updateCarInfo();
    }

    @Override
    public void viewDetail(MerchantList list) {
        // Opens the product detail screen, passing the merchandise id as a string under "merchId".
        startClass(getString(AppResources.ResString.HappyBuyMerchDetailActivity),
                MapUtils.getHashObj(new String[]{"merchId", String.valueOf(list.getMerchId())}));
    }

    /**
     * 设置搜索排序类型
     */
    private long sortType = 1;

    /**
     * The argument is ignored; sortType changes only through onClick and onSearchClick.
     */
    @Override
    public void setSortType(long sortType) {
    }

    /**
     * 重新加载
     */
    private void reloadResults()
    {
            // Builds a new fragment with the current searchKey each time; the sort and filter
            // state is exposed through the getters, not the bundle.
            SearchResultFragment fragment = new SearchResultFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(ActivityExtraKey.TYPE.toString(), 1);
            bundle.putString(ActivityExtraKey.SEARCH_KEY.toString(), searchKey);
            bundle.putBoolean("ishide", true);
            fragment.setArguments(bundle);
            addFragmentSimple(fragment);
    }

    /**
     * 价格排序状态
     */
    protected int sortState;
    /**
     * 价格排序状态方向
     */
    private ImageView sortStatusView;


    /**
     * 筛选弹窗
     */
    private PopupWindow sortPopup;

    /**
     *  筛选弹窗窗口控件
     */
    private View popupView;

    private HappyBuySelectView selectView;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == AppResources.ResId.btn_default) {
            // The default and sales buttons reload only when their sort type is not already
            // active, so repeat taps do nothing.
            if (sortType != 1) {
                sortType = 1;
                highlightSortButton(v);
                reloadResults();
            }
        } else if (i == AppResources.ResId.btn_sale) {
            if (sortType != 4) {
                sortType = 4;
                highlightSortButton(v);
                reloadResults();
            }
        } else if (i == AppResources.ResId.btn_price) {
            highlightSortButton(v);
            // Price taps cycle 0→1→2→1. The first tap gives state 1 (down arrow, sortType 3), the
            // second gives 2 (up arrow, sortType 2), and the third gives 1 again. Once tapped, the
            // state never returns to 0.
            if (sortState == 0) {
                sortState = 1;
            } else if (sortState == 1) {
                sortState = 2;
            } else if (sortState == 2) {
                sortState = 1;
            }
            if (sortState == 0) {
                sortStatusView.setImageResource(AppResources.ResDrawable.paixuzhishinone);
            } else if (sortState == 1) {
                sortStatusView.setImageResource(AppResources.ResDrawable.paixuzhishibottom);
            } else if (sortState == 2) {
                sortStatusView.setImageResource(AppResources.ResDrawable.paixuzhishiup);
            }
            if (sortState == 1) {
                sortType = 3;
            } else {
                sortType = 2;
            }
            // Unlike the other sort buttons, price always reloads, since each tap flips the
            // direction.
            reloadResults();
        } else if (i == AppResources.ResId.btn_select) {
            highlightSortButton(v);
            showSelectPopup();
            // The cart button is hidden while the popup is open; onDismiss shows it again.
            carButton.setVisibility(View.INVISIBLE);
        }
        else if (i == AppResources.ResId.tv_gift_goods) {//赠品商品
            // Passes topicId as tp_id with a fixed ty_pt of "1".
            startClass(AppResources.ResString.HappyBuyCartGiftGoodsSelectActivity, MapUtils.getHashObj(new String[]{"tp_id", topicId, "ty_pt", "1"}));
        }
    }


    /**
     * 显示筛选弹窗
     */
    private void showSelectPopup() {

        // The popup content is inflated once and reused. It holds one "不限" item (value -1) plus
        // one item per type, each with value 2.
        if (popupView == null) {
            //显示筛选窗口
            popupView = View.inflate(getActivity(), AppResources.ResLayout.pop_window_search_hb, null);
            selectView = (HappyBuySelectView) popupView.findViewById(AppResources.ResId.happy_buy_search_select_view);
            String[] types = {"优惠活动"};
            addSelectItems(selectView, "不限", types);
        }
        // Preselects the item whose value equals the current activityId, so reopening the popup
        // shows the active filter.
        selectView.setSelectItemByValue(activityId);
        selectView.setOnSelectClick(new onSelectKeyClick() {
            @Override
            public void onSelectClick(SelectKeyItem item) {
                // Reads the "single" entry from the selection map to get the activity value. A
                // missing map or entry falls back to -1. The listener is then cleared and the
                // results are reloaded.
                if (sortPopup != null) {
                    sortPopup.dismiss();
                }
                HashMap<String, SelectKeyItem> selectMaps = selectView.getSelectMaps();
                activityId = -1;
                if (selectMaps != null) {
                    if (selectMaps.get("single") != null) {
                        SelectKeyItem keyItem = selectMaps.get("single");
                        activityId = keyItem.getValue();
                    } else {
                        activityId = -1;
                    }
                } else {
                    activityId = -1;
                }
                selectView.setOnSelectClick(null);
                reloadResults();

            }
        });

        // A new PopupWindow is created on every show, while the inflated content view is reused.
        sortPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        sortPopup.setFocusable(true);
        sortPopup.setOutsideTouchable(true);
        sortPopup.setOnDismissListener(this);
        // A background drawable together with outside-touchable lets taps outside the popup
        // dismiss it, which then triggers onDismiss.
        sortPopup.setBackgroundDrawable(new BitmapDrawable());

        // Dims the window to half opacity while the popup is shown; onDismiss restores it to 1.
        this.backgroundAlpha(0.5f);
        sortPopup.showAsDropDown(findViewById(AppResources.ResId.sort_view));

    }

    /**
     * 高亮排序按钮
     *
     * @param view
     */
    private void highlightSortButton(View view) {
        ((TextView) findViewById(AppResources.ResId.btn_default)).setTextColor(0xff666666);
        ((TextView) findViewById(AppResources.ResId.btn_sale)).setTextColor(0xff666666);
        ((TextView) findViewById(AppResources.ResId.btn_select)).setTextColor(0xff666666);
        ((TextView) findViewById(AppResources.ResId.btn_price)).setTextColor(0xff666666);
        ((TextView) view).setTextColor(0xffff6600);
    }

    /**
     * 设置窗口透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha is applied to the whole window through its layout attributes, and valid values
        // range from 0.0 to 1.0.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        // Clears the reference so the next showSelectPopup builds a new window. It also undoes the
        // dimming and restores the cart button hidden on open.
        backgroundAlpha(1f);
        sortPopup = null;
        carButton.setVisibility(View.VISIBLE);
    }

    /**
     * 设置活动选中标记
     */
    private long activityId = -1;

    @Override
    public void setActivityID(long activityID) {
    }

    @Override
    public long getActivityID() {
        // -1 means no activity filter; 2 is the value of the single activity option.
        return activityId;
    }


    @Override
    public String getTopicID() {
        return topicId;
    }

    @Override
    public void setTopicID(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public String getCouponId() {
        return couponId;
    }

    /**
     * 设置筛选字段
     *
     * @param view
     * @param title
     * @param values
     */
    private void addSelectItems(HappyBuySelectView view, String title, String[] values) {
        // 添加 不限 字段
        {
            // The "不限" item uses value -1, the same as the default activityId, so the no-filter
            // state selects it.
            SelectKeyItem item1 = new SelectKeyItem();
            item1.setType(0);
            item1.setName(title);
            item1.setValue(-1L);
            view.addSelectView(item1);
        }
        // Every value item gets type 1 and the same value, 2.
        for (int i = 0; i < values.length; i++) {
            SelectKeyItem item1 = new SelectKeyItem();
            item1.setType(1);
            item1.setName(values[i]);
            item1.setValue(2L);
            view.addSelectView(item1);
        }

    }

    @Override
    public String getCategoryID() {

        // No category or branch is set from this screen, so both getters return null and their
        // setters ignore input.
        return null;
    }


    @Override
    public void setCategoryID(String categoryID) {
    }

    @Override
    public ArrayList<String> getBranchID() {
        return null;
    }

    @Override
    public void setBranchID(ArrayList<String> mBranchID) {
    }

    @Override
    public long getSortType() {
        // Values are 1 for default, 4 for sales, 3 for price after an odd number of taps, and 2
        // after an even number.
        return sortType;
    }

    @Override
    public void setSearchKey(String searchKey) {
    }

    @Override
    public String getSearchKey() {
        // Holds the launch key until a non-empty onSearchClick replaces it; setSearchKey does not
        // change it.
        return searchKey;
    }
}

/*
 * Shows a paged list of claimable coupons with a drop-down filter panel, and lets the user claim
 * or use each coupon. List pages come from getCouponCenterTypeList using the fields scopeType,
 * stallIds and discountType, which change only in submitFilter or clearParams; showCouponList then
 * replaces or appends adapter rows and advances pageIndex. The filter tabs and the business-scope
 * grid change only view selection state until submitFilter copies it into those fields and reloads
 * from page 0. The list adapter reports row taps to itemSelect, which either sends a claim through
 * toReceive, keeping the id in pendingCouponId for the callback, or opens a screen chosen from the
 * coupon's use and limit types.
 */
package com.valnonia.coupon.coupons.center;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseListFragment;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.listener.TypedItemSelectListener;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.CouponDecInfo;
import com.valnonia.core.bean.CouponTokenResult;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.GetCouponCenterBean;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.bill.CouponBean;
import com.valnonia.core.bean.marketingCoupon.BusinessScope;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.api.CouponApiImpl;
import com.valnonia.coupon.coupons.adapter.BusinessScopeAdapter;
import com.valnonia.coupon.coupons.adapter.CouponDecAdapter;
import symelin.FootView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the filter controls, item listener for the scope grid, and
 * TypedItemSelectListener for coupon rows.
 */
public class CouponCenterFragment extends BaseListFragment implements View.OnClickListener, AdapterView.OnItemClickListener, TypedItemSelectListener<CouponDecInfo>
{

    /**
     * State codes that CouponDecAdapter passes to itemSelect; only ACTION_RECEIVE and ACTION_USE
     * have branches there, so other values have no effect.
     */
    public static final int ACTION_RECEIVE = 1;
    public static final int ACTION_VIEW = 2;
    public static final int ACTION_USE = 3;

    /**
     * Built in the constructor and handed to CouponDecAdapter in createAdapter; on click it calls
     * goToMainActivity(0).
     */
    private View.OnClickListener goToMainListener;
    private BaseActivity hostActivity;

    private ImageView filterIcon;
    private RelativeLayout filterLayout;
    private FrameLayout dropDownLayout;
    private View maskView;
    private TextView filterNumberText;
    /**
     * -1 while the drop-down is open and 0 after closeMenu; it starts at 0, so the first tap on
     * the filter bar opens the menu.
     */
    private int menuState;

    private TextView platformCouponTab;
    private TextView stallCouponTab;
    private GridView businessScopeGrid;
    private BusinessScopeAdapter couponAdapter;
    private LinearLayout scopeTypeLayout;
    private TextView fullReduceTab;
    private TextView discountTab;
    private TextView resetButton;
    private TextView finishButton;
    /**
     * 0, set by submitFilter when neither tab is on and by clearParams, sends no scope
     * restriction.
     */
    private int scopeType; //使用平台优惠券1 使用店铺优惠券2
    /**
     * The joined ids of the selected business scopes, built by submitFilter only while the stall
     * tab is on; null otherwise.
     */
    private String stallIds;
    /**
     * Null until loadBusinessScopes succeeds. Each tap on the stall tab sets it back to null, so
     * earlier scope picks are dropped and grid taps are ignored until the reload arrives.
     */
    private List<BusinessScope> businessScopes;
    private int discountType; //0全部 1满减 2打折

    /**
     * Id of the latest claim. The response callback reads this field when the reply arrives, so it
     * uses the id from the most recent toReceive call.
     */
    long pendingCouponId;

    public CouponCenterFragment()
    {
        goToMainListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                goToMainActivity(0);
            }
        };
    }

    public static CouponCenterFragment newInstance()
    {
        Bundle fragmentArgs = new Bundle();
        CouponCenterFragment fragment = new CouponCenterFragment();
        fragment.setArguments(fragmentArgs);
        return(fragment);
    }

    @Override
    protected Drawable getDividerDrawable()
    {
        return null;
    }

    @Override
    protected FootView createFootView()
    {
        // Footer loader shown without its separator line.
        CommonRecycleFootLoadingView commonRecycleFootLoadingView = new CommonRecycleFootLoadingView(getContext());
        commonRecycleFootLoadingView.hideFootLine();
        return commonRecycleFootLoadingView;
    }

    @Override
    protected BaseStatusAdapter createAdapter()
    {
        // The adapter gets this fragment as its item listener, so row actions arrive in
        // itemSelect.
        return new CouponDecAdapter(getContext(), this, retryClickListener, goToMainListener);
    }

    @Override
    protected int getListViewId()
    {
        return CouponR.IdRes2.recycle_list_view;
    }

    @Override
    public int getViewId()
    {
        return CouponR.LayoutRes2.fragment_marketing_couponcenter;
    }

    @Override
    public void afterViews()
    {
        super.afterViews();
        // Empty-state text, image, button label and an opaque orange button colour (0xFFFF6600 in
        // ARGB) set what the adapter shows when there are no rows.
        adapter.setEmptyText(getString(CouponR.StringRes2.no_coupon));
        adapter.setEmptyImageResource(CouponR.DrawableRes2.manage_meiyou2);
        adapter.setEmptyButtonText(getString(CouponR.StringRes2.go_to_main));
        adapter.setEmptyButtonTextColor(0xFFFF6600);
        // The fragment itself serves as the BaseActivity, so any host activity (the ui generation's too) works.
        hostActivity = this;

        filterLayout = (RelativeLayout) findViewById(CouponR.IdRes2.filter_layout);
        dropDownLayout = (FrameLayout) findViewById(CouponR.IdRes2.drop_down_layout);
        maskView = findViewById(CouponR.IdRes2.mask_view);
        filterLayout.setOnClickListener(this);
        maskView.setOnClickListener(this);

        platformCouponTab = (TextView) findViewById(CouponR.IdRes2.platform_marketing_coupon);
        stallCouponTab = (TextView) findViewById(CouponR.IdRes2.stall_marketing_coupon);
        platformCouponTab.setOnClickListener(this);
        stallCouponTab.setOnClickListener(this);

        scopeTypeLayout = (LinearLayout) findViewById(CouponR.IdRes2.scope_type_layout);

        fullReduceTab = (TextView) findViewById(CouponR.IdRes2.full_reduce_coupon);
        discountTab = (TextView) findViewById(CouponR.IdRes2.discount_coupon);
        fullReduceTab.setOnClickListener(this);
        discountTab.setOnClickListener(this);

        resetButton = (TextView) findViewById(CouponR.IdRes2.filter_reset);
        finishButton = (TextView) findViewById(CouponR.IdRes2.filter_finish);
        resetButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        filterNumberText = (TextView) findViewById(CouponR.IdRes2.filter_number);
        filterIcon = (ImageView) findViewById(CouponR.IdRes2.filter_icon);

        businessScopeGrid = (GridView) findViewById(CouponR.IdRes2.mGridview);
        // businessScopes is still null at this point; the grid gets real data later through
        // updateBusinessScopes in loadBusinessScopes.
        couponAdapter = new BusinessScopeAdapter(this, businessScopes);
        businessScopeGrid.setAdapter(couponAdapter);
        businessScopeGrid.setOnItemClickListener(this);
    }

    @Override
    protected void loadListData(boolean showDialog)
    {
        // The callback builds one page of rows and hands them to showCouponList. onAfter stops
        // both the pull-to-refresh and the load-more spinners, whatever the outcome.
        DataCallback<GetCouponCenterBean> cb = new DataCallback<GetCouponCenterBean>(new GetCouponCenterBean(), CouponCenterFragment.this)
        {
            @Override
            public void onSuccess(GetCouponCenterBean object, int id)
            {
                ((InitDataAdapter)adapter).initData(true);
                ArrayList cou = new ArrayList();
                int size = 0;
                if (object != null)
                {
                    ArrayList<CouponDecInfo> platformCoupons = object.getPlatformCoupons();//优惠券
                    List<CouponDecInfo> StallList = object.getStallCoupons();
                    // Only the first page carries platform coupons. Each group is preceded by an
                    // empty CouponDecInfo whose showType (1 platform, 2 stall) marks where the
                    // group starts.
                    if (pageIndex == 0)
                    {
                        if (StringUtils2.ListNotNull(platformCoupons))
                        {
                            CouponDecInfo one = new CouponDecInfo();
                            one.setShowType(1);
                            cou.add(one);
                            cou.addAll(platformCoupons);
                        }
                        if (StringUtils2.ListNotNull(StallList))
                        {
                            CouponDecInfo two = new CouponDecInfo();
                            two.setShowType(2);
                            cou.add(two);
                            cou.addAll(StallList);
                            // size counts stall coupons only, so the end-of-list test ignores
                            // platform coupons and marker rows. Example: 3 platform and 10 stall
                            // coupons give 15 rows and size 10, so more pages are still expected.
                            size = StallList.size();
                        }

                    }
                    else
                    {
                        // Later pages append stall coupons only, with no marker row.
                        if (StallList != null && StallList.size() > 0)
                        {
                            cou.addAll(StallList);
                            size = StallList.size();
                        }
                    }
                }
                showCouponList(cou, size);

            }

            @Override
            public void onAfter(int id)
            {
                super.onAfter(id);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String errorMsg, String strCode)
            {
                super.onError(errorMsg, strCode);
                ((InitDataAdapter)adapter).initData(true);
                // On failure the current rows stay as they are and the no-network view is shown.
                showNoNetwork();
            }
        };
        cb.setNeedDialog(false);
        // pageIndex counts the pages already loaded, so the request asks for page pageIndex + 1
        // (page 1 first) with a page size of "10", which matches the size < 10 end test in
        // showCouponList.
        new CouponApiImpl(cb).getCouponCenterTypeList(getToken(), scopeType, this.stallIds, discountType, pageIndex + 1, String.valueOf(10));
    }

    protected void showCouponList(ArrayList cirleInfoList, int size)
    {
        // Drops responses that arrive after the fragment has left its activity.
        if (!isAdded())
        {
            return;
        }
        if (cirleInfoList != null && cirleInfoList.size() > 0)
        {

            // Page 0 (first load, refresh or new filter) replaces the whole list; later pages
            // append to it.
            if (pageIndex == 0)
            {
                recycleView.getLayoutManager().removeAllViews();
                adapter.removeAll();
                adapter.addAll(cirleInfoList);
                adapter.notifyDataSetChanged();
            }
            else
            {
                adapter.addAllAndNotify(cirleInfoList);
            }
            // Advanced only when rows arrived, so an empty page does not skip a page number on the
            // next load.
            pageIndex++;
            // A short page, with fewer than 10 stall coupons, ends paging.
            listEnd = (size < 10);
        }
        else
        {
            // For an empty result on page 0, the old rows are cleared so the empty view can show;
            // on later pages the existing rows stay. Either way, paging stops.
            if (pageIndex == 0)
            {
                recycleView.getLayoutManager().removeAllViews();
                adapter.removeAll();
                adapter.notifyDataSetChanged();
            }
            listEnd = true;
        }

        // The footer state depends on whether any rows remain after the update.
        updateFootState(adapter.getListSize() > 0);
        recycleView.setNoMore(listEnd);
    }

    /**
     * Fetches the business scopes used to narrow stall coupons. On a non-null reply it shows the
     * grid and swaps in a fresh businessScopes list. On a null reply it calls onError with empty
     * strings and hides the grid.
     */
    private void loadBusinessScopes(final boolean showDialog)
    {
        DataCallback<CommonListMode<BusinessScope>> cb = new DataCallback<CommonListMode<BusinessScope>>(new CommonListMode(
            new BusinessScope()), CouponCenterFragment.this)
        {
            @Override
            public void onSuccess(CommonListMode<BusinessScope> object, int id)
            {
                if (object != null)
                {
                    showScopeGrid();
                    businessScopes = new ArrayList<>();
                    ArrayList<BusinessScope> data = object.getRows();
                    businessScopes.addAll(data);
                    couponAdapter.updateBusinessScopes(businessScopes);
                }
                else
                {
                    onError("", "");
                    hideScopeGrid();
                }
            }
        }.setNeedDialog(showDialog);
        CouponApiImpl couponApi = new CouponApiImpl(cb);
        couponApi.getUsableBusiScope();
    }

    /**
     * Sets the new take type and percentage on every row whose coupon id equals cid, including
     * duplicates, then redraws the whole list.
     */
    private void updateCouponTake(long cid, int takeType, int percentAge)
    {
        ArrayList list = adapter.getList();
        for (int i = 0; i < list.size(); i++)
        {
            if (((CouponDecInfo)list.get(i)).getCouponId() == cid)
            {
                ((CouponDecInfo)list.get(i)).setTakeType(takeType);
                ((CouponDecInfo)list.get(i)).setPercentAge(percentAge);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == CouponR.IdRes2.filter_layout)
        {
            // menuState is -1 only while the menu is open, so any other value opens the menu and
            // turns the arrow up.
            if (menuState != -1)
            {
                showMenu();
                filterIcon.setImageResource(CouponR.DrawableRes2.jiantoushang);
            }
            else
            {
                // Tapping the bar while open applies the current tabs to the parameters and
                // reloads from page 0 (state 1).
                submitFilter(1);
            }
        }
        else if (id == CouponR.IdRes2.mask_view)
        {
            // Tapping the dimmed mask closes the menu without applying anything: the tab changes
            // stay in the view, but the request fields keep their last submitted values.
            closeMenu();
        }
        else if (id == CouponR.IdRes2.platform_marketing_coupon)
        {
            // Turning one scope tab on turns the other off; turning a tab off leaves both off,
            // which means no scope filter.
            platformCouponTab.setSelected(!platformCouponTab.isSelected());
            if (platformCouponTab.isSelected())
            {
                stallCouponTab.setSelected(false);
                // The business-scope panel applies only to stall coupons, so it hides when the
                // platform tab is chosen.
                scopeTypeLayout.setVisibility(View.GONE);
            }
            updateFilterNumber();
        }
        else if (id == CouponR.IdRes2.stall_marketing_coupon)
        {
            stallCouponTab.setSelected(!stallCouponTab.isSelected());
            if (businessScopes != null)
            {
                businessScopes = null;
            }
            if (stallCouponTab.isSelected())
            {
                platformCouponTab.setSelected(false);
                // Scopes are fetched again on every selection; the grid appears once they arrive.
                loadBusinessScopes(false);
                scopeTypeLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                scopeTypeLayout.setVisibility(View.GONE);
            }
            updateFilterNumber();
        }
        else if (id == CouponR.IdRes2.full_reduce_coupon)
        {
            // The full-reduce and discount tabs work the same way: at most one is selected, and
            // none is allowed.
            fullReduceTab.setSelected(!fullReduceTab.isSelected());
            if(fullReduceTab.isSelected()){
                discountTab.setSelected(false);
            }
            updateFilterNumber();
        }
        else if (id == CouponR.IdRes2.discount_coupon)
        {
            discountTab.setSelected(!discountTab.isSelected());
            if(discountTab.isSelected()){
                fullReduceTab.setSelected(false);
            }
            updateFilterNumber();
        }
        else if (id == CouponR.IdRes2.filter_reset)
        {
            // Clears the view selections and the request fields, but does not close the menu or
            // reload; the list keeps its current rows until the next submit.
            platformCouponTab.setSelected(false);
            stallCouponTab.setSelected(false);
            discountTab.setSelected(false);
            fullReduceTab.setSelected(false);
            scopeTypeLayout.setVisibility(View.GONE);
            if (businessScopes != null)
            {
                for (int i = 0; i < businessScopes.size(); i++)
                {
                    // Scopes are unselected in place rather than dropped, so the loaded grid stays
                    // usable.
                    businessScopes.get(i).setSelect(false);
                }
            }
            updateFilterNumber();
            couponAdapter.updateBusinessScopes(businessScopes);
            clearParams();
        }
        else if (id == CouponR.IdRes2.filter_finish)
        {
            submitFilter(1);
        }

    }

    /**
     * Copies the tab and grid selections into scopeType, stallIds and discountType, then closes
     * the menu. A state of 1 also reloads from page 0; any other state only applies the filter and
     * closes.
     */
    public void submitFilter(int state)
    {
        filterIcon.setImageResource(CouponR.DrawableRes2.jiantouxia);
        // Platform is checked first, but onClick never leaves both scope tabs selected.
        if (platformCouponTab.isSelected())
        {
            scopeType = 1;
            stallIds = null;
        }
        else if (stallCouponTab.isSelected())
        {
            scopeType = 2;
            List<String> stallIds = new ArrayList<String>();
            if (businessScopes != null)
            {
                for (int i = 0; i < businessScopes.size(); i++)
                {
                    if (businessScopes.get(i).isSelect()) //筛选商户类型
                    {
                        // Each id becomes a string through "" + id, and the list is joined by
                        // StringUtils2.listToString; with no scope selected the list is empty.
                        stallIds.add("" + businessScopes.get(i).getId());
                    }
                }
            }
            this.stallIds = StringUtils2.listToString(stallIds);
        }
        else
        {
            scopeType = 0;
            this.stallIds = null;
        }

        // Example: the discount tab on gives 2, the full-reduce tab on gives 1, and neither gives
        // 0.
        if(discountTab.isSelected()){
            discountType = 2;
        }else if(fullReduceTab.isSelected()){
            discountType = 1;
        }else{
            discountType = 0;
        }

        closeMenu();
        if (state == 1)
        {
            // Resetting pageIndex and listEnd makes showCouponList replace rather than append, and
            // turns load-more back on.
            pageIndex = 0;
            listEnd = false;
            loadListData(true);
        }
    }

    /**
     * Resets the request fields to no filter without touching the views or reloading.
     */
    public void clearParams()
    {
        this.discountType = 0;
        this.stallIds = null;
        this.scopeType = 0;
    }

    /**
     * Counts one condition for a scope tab, one for a discount-type tab and one per selected
     * business scope, the last only while the stall tab is on. Example: stall tab, discount tab
     * and 2 scopes give 1 + 1 + 2 = 4. A total of zero shows the all-coupons label instead.
     */
    public void updateFilterNumber()
    {
        int number = 0;
        if (platformCouponTab.isSelected() || stallCouponTab.isSelected())
        {
            number++;
        }

        if(discountTab.isSelected() || fullReduceTab.isSelected()){
            number++;
        }

        int businessScopeCount = 0;
        if (businessScopes != null)
        {
            for (int i = 0; i < businessScopes.size(); i++)
            {
                if (businessScopes.get(i).isSelect())
                {
                    businessScopeCount++;
                }
            }
        }

        if (stallCouponTab.isSelected())
        {
            number += businessScopeCount;
        }

        if (number != 0)
        {
            filterNumberText.setText("已选" + number + "个条件");
        }
        else
        {
            filterNumberText.setText("全部优惠券");
        }
    }

    /**
     * Shows the panel and the mask with their enter animations and marks the menu open (-1), which
     * onClick checks to choose between opening and submitting.
     */
    public void showMenu()
    {
        dropDownLayout.setVisibility(View.VISIBLE);
        dropDownLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), CouponR.AnimRes.dd_menu_in));
        maskView.setVisibility(View.VISIBLE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), CouponR.AnimRes.dd_mask_in));
        menuState = -1;
    }

    /**
     * Called for a mask tap and by submitFilter; setting menuState to 0 makes the next tap on the
     * bar open the menu again.
     */
    public void closeMenu()
    {
        dropDownLayout.setVisibility(View.GONE);
        dropDownLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), CouponR.AnimRes.dd_menu_out));
        maskView.setVisibility(View.GONE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), CouponR.AnimRes.dd_mask_out));
        menuState = 0;
    }

    /**
     * Ignored until the scopes have loaded. Grid positions match businessScopes indices because
     * the adapter is given this list. The tapped scope is toggled, then the grid and the condition
     * count are refreshed.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (businessScopes == null)
        {
            return;
        }
        BusinessScope value = (BusinessScope)couponAdapter.getItem(position);
        businessScopes.get(position).setSelect(!value.isSelect());
        couponAdapter.updateBusinessScopes(businessScopes);
        updateFilterNumber();
    }

    /**
     * Stores the id for the response callback, then sends the claim.
     */
    public void toReceive(long couponId)
    {
        pendingCouponId = couponId;
        requestReceiveCoupon();
    }

    private void requestReceiveCoupon()
    {
        // A result of 1 means the coupon was claimed: it toasts success and writes the returned
        // take type and percentage onto the matching rows. Any other result toasts the server
        // message, and a null body goes to onError with empty strings.
        DataCallback<CouponTokenResult> cb = new DataCallback<CouponTokenResult>(new CouponTokenResult(), this)
        {
            @Override
            public void onSuccess(CouponTokenResult object, int what)
            {
                if (object != null)
                {
                    if (object.getResult() == 1)
                    {
                        //成功
                        String msg = getString(CouponR.StringRes2.toast_coupon_get_success);
                        toast(msg, CouponR.DrawableRes2.tip_success_xhdip);
                        CouponBean coupon = object.getCouponActivity();
                        updateCouponTake(pendingCouponId, coupon.getTakeType(), coupon.getPercentAge());
                    }
                    else
                    {
                        //失败
                        toast(object.getMsg(), CouponR.DrawableRes2.tip_wrong_xhdip);
                    }
                }
                else
                {
                    onError("", "");
                }
            }
        };
        CouponApiImpl couponApi = new CouponApiImpl(cb);
        // Sends the coupon id as a decimal string together with the session token.
        couponApi.receiveCoupon(getToken(), String.valueOf(pendingCouponId));
    }

    public void onEventMainThread(EventMsg messageEvent)
    {
    }

    /**
     * Builds the summary text passed as couponDetail. Type 1 gives the spend threshold and the
     * amount taken off, type 2 gives the discount rate and its cap, and any other type gives null.
     * The int casts drop fractions, so a meetValue of 99.9 shows as 99.
     */
    public String getData(CouponDecInfo item){
        String money = null;
        if (item.getCouponTypeId() == 1)
        {
            money = ("满¥" + (int)item.getMeetValue() + "减¥" + (int)item.getParValue());
        }
        else if (item.getCouponTypeId() == 2)
        {
            // discount is divided by 10 (85 becomes 8.5) before StringUtils2.radixToStr formats
            // it.
            money = ("使用" + StringUtils2.radixToStr(Double.parseDouble(String.valueOf((item.getDiscount() / 10.0)))) + "折券,最高折扣¥"
                + ((int)item.getDiscountMaxPrice()));
        }
        return money;
    }

    @Override
    public void itemSelect(CouponDecInfo item, int state)
    {
        // States other than ACTION_RECEIVE and ACTION_USE fall through with no effect.
        switch (state)
        {
            case ACTION_RECEIVE:
                //领取优惠券
                AnalyticsHelper.onEvent(getContext(),"attainCoupons");
                if (AppPreferences.isLogin(getContext()))
                {
                    toReceive(item.getCouponId());
                }
                else
                {
                    // A logged-out user is sent to login, with a callback URI made from the app
                    // scheme and this screen's route name.
                    startClass(getString(CouponR.StringRes2.UserLoginActivity), MapUtils.getHashObj(new String[]{
                            "callback", "valnonia://" + getString(CouponR.StringRes2.CouponReceiveCenterListActivity)
                        }));
                }
                break;
            case ACTION_USE:
                //使用优惠券
                AnalyticsHelper.onEvent(getContext(),"useCoupons");
                // Only coupons with status 0 open a screen; for other statuses the event is logged
                // and nothing else happens.
                if (item.getStatus() == 0)
                {
                    if (item.getUseType() == 1){//全平台使用
                        // For platform-wide coupons, limit types 1 to 4 each open a result screen.
                        // Types 2 and 4 open the same screen, and type 4 also passes the merchant
                        // id.
                        switch(item.getLimitType()){
                            case 1:
                                startClass(getString(CouponR.StringRes2.CouponsResultAllTerraceActivity), MapUtils.getHashObj(new String[]{
                                    "couponID", "" + item.getCouponId(),
                                    "couponDetail", getData(item)
                                }));
                                break;
                            case 2:
                                startClass(getString(CouponR.StringRes2.CouponsResultPortionPopActivity), MapUtils
                                    .getHashObj(new String[]{
                                        "couponID", "" + item.getCouponId()
                                        , "couponDetail", getData(item)
                                    }));
                                break;
                            case 3:
                                startClass(getString(CouponR.StringRes2.CouponsResultPortionCategoryActivity), MapUtils
                                    .getHashObj(new String[]{
                                        "couponID", "" + item.getCouponId()
                                        , "couponDetail", getData(item)
                                    }));
                                break;
                            case 4:
                                startClass(getString(CouponR.StringRes2.CouponsResultPortionPopActivity), MapUtils
                                    .getHashObj(new String[]{
                                        "couponID", "" + item.getCouponId()
                                        , "couponDetail", getData(item),
                                        "stallsId", item.getMerchantId()
                                    }));
                                break;
                        }
                    }else if(item.getUseType() == 2){//店铺使用
                        // For shop coupons, limit type 1 opens the shop's home page and type 5
                        // opens the goods result screen with the merchant id; any other limit type
                        // does nothing.
                        switch(item.getLimitType()){
                            case 1:
                                startClass(getString(CouponR.StringRes2.StoreHomeNewActivity),
                                    MapUtils.getHashObj(new String[]{"stallsId", item.getMerchantId()}));
                                break;
                            case 5:
                                startClass(getString(CouponR.StringRes2.CouponsResultPortionMerchandiseActivity), MapUtils
                                    .getHashObj(new String[]{
                                        "couponID", "" + item.getCouponId()
                                        , "couponDetail", getData(item),
                                        "stallsId", item.getMerchantId()
                                    }));
                                break;
                        }
                    }
                }


                break;
        }
    }


    /**
     * Used when the scope request returns no body, so an empty grid is not left on screen.
     */
    private void hideScopeGrid()
    {
        businessScopeGrid.setVisibility(View.GONE);
    }

    private void showScopeGrid()
    {
        businessScopeGrid.setVisibility(View.VISIBLE);
    }

}

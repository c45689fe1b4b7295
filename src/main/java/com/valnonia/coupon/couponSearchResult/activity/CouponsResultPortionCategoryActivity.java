/*
 * Shows results for a coupon that applies to several categories: it fetches the coupon's
 * categories, builds one CouponsResultPortionCategoryFragment per category inside a ViewPager with
 * a tab indicator, and shares one sort bar and search box across them. afterViews creates the
 * views first and then starts the category request, whose success path fills categories,
 * categoryNames and fragments and refreshes pager and tabs. Each reload goes to the fragment on
 * the current page with that page's category id, from mReqdata after a sort or search change or
 * from the page listener on swipe.
 */
package com.valnonia.coupon.couponSearchResult.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.marketingCoupon.MarketingCouponCategory;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.coupon.R;
import com.valnonia.coupon.api.CouponApiImpl;
import com.valnonia.coupon.couponSearchResult.adapter.CouponCategoryPagerAdapter;
import com.valnonia.coupon.couponSearchResult.fragment.CouponsResultPortionCategoryFragment;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * desc   : 优惠券多分类适用结果页
 */
public class CouponsResultPortionCategoryActivity extends ValnoNiaActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener
        , CouponsResultPortionCategoryFragment.OnSearchListener {
    public LinearLayout headAttributeLayout;
    public RadioGroup radioGroup;//排序
    public RadioButton radioFirst, radioSecond, radioThird;//排序三个选项
    public RelativeLayout priceLayout;//价格排序
    public TextView priceText;//价格textview
    public ImageView priceArrow;//价格排序箭头
    public TextView fullSubtractText;//满减描述
    public ViewPager viewPager;//分类页面
    public ImageView searchLeftIcon;//搜索左边返回按钮
    public LinearLayout searchGoodLayout;//搜索区域
    public EditText searchEdit;//搜索输入框
    public ImageView clearIcon;//清除按钮
    public ImageView transparencyView;//透明按钮
    public TextView searchText;//搜索按钮
    private MagicIndicator indicator;
    private CommonNavigator navigator;
    public CouponCategoryPagerAdapter pagerAdapter;
    /**
     * Set by mReqdata to the fragment of the page that was current at the last sort or search
     * reload.
     */
    public CouponsResultPortionCategoryFragment currentFragment;

    public String couponId;
    public String couponDetail;
    /**
     * Set true by sort changes and false by keyword search, each time just before mReqdata; it is
     * not read within this class.
     */
    public boolean needRequest;//fragment是否需要请求数据
    /**
     * With sortParam this names the sort: comprehensive ("", "0"), sales ("4", ""), rating ("",
     * "2"), price ("2" or "3", ""), so exactly one of the pair is non-empty.
     */
    public String sortType = "";//价格为2，3
    public String sortParam = "0";
    public boolean priceAscending;//价格升序还是降序
    /**
     * Raised before changeRadioButton clears the group so the resulting onCheckedChanged returns
     * at once; changeRadioButton lowers it again.
     */
    public boolean ignoreCheck;//判断radiogroup是点击还是代码触发
    /**
     * Holds the last keyword passed to goToSearch; this class only writes it.
     */
    public String searchKeyword;

    public boolean searching;//是否在搜索,点击事件触发的清除和软键盘都收回的取消搜索状态为false，其他为true

    /**
     * The three lists start empty; setData swaps in the response rows for categories and appends
     * names and fragments in row order.
     */
    public ArrayList<MarketingCouponCategory> categories = new ArrayList<>();
    private ArrayList<String> categoryNames = new ArrayList<>();
    public ArrayList<CouponsResultPortionCategoryFragment> fragments = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.activity_coupons_result_portion_category;
    }

    @Override
    public void afterViews() {
        initView();
        // Categories are requested only after initView, because setData needs the pager adapter
        // and navigator it creates.
        reqdata();
    }

    public void initView() {
        headAttributeLayout = (LinearLayout) findViewById(R.id.ll_search_result_head_attribute);
        radioGroup = (RadioGroup) findViewById(R.id.search_result_radiogroup);
        radioFirst = (RadioButton) findViewById(R.id.radio1);
        radioSecond = (RadioButton) findViewById(R.id.radio2);
        radioThird = (RadioButton) findViewById(R.id.radio3);
        priceLayout = (RelativeLayout) findViewById(R.id.rl_store_list_price);
        priceText = (TextView) findViewById(R.id.tv_search_result_price);
        priceArrow = (ImageView) findViewById(R.id.iv_search_result_price);
        fullSubtractText = (TextView) findViewById(R.id.tv_full_subtract);

        HashMap<String, String> stringHashMap = getUrlParam();
        if (null != stringHashMap) {
            if (stringHashMap.containsKey("couponID")) {
                couponId = stringHashMap.get("couponID");
            }
            if (stringHashMap.containsKey("couponDetail")) {
                couponDetail = stringHashMap.get("couponDetail");
            }
        }
        // Any non-null couponDetail shows the line, even an empty one: a gray prefix followed by
        // couponDetail in orange.
        if (couponDetail != null) {
            SpannableBuilder builder = new SpannableBuilder();
            builder.AddColor("#666666", "以下类目支持");
            builder.AddColor("#FF6600", couponDetail);
            Spanned spanned = builder.ToSpannedText();
            fullSubtractText.setText(spanned);
            fullSubtractText.setVisibility(View.VISIBLE);
        } else {
            fullSubtractText.setVisibility(View.GONE);
        }

        searchLeftIcon = (ImageView) findViewById(R.id.search_left_iv);
        searchGoodLayout = (LinearLayout) findViewById(R.id.search_good_tv);
        searchEdit = (EditText) findViewById(R.id.store_search_edit);
        searchEdit.setHint(getString(R.string.search_edit_hint_with_coupon));
        clearIcon = (ImageView) findViewById(R.id.suosuo_nav_btn_guanbi);
        transparencyView = (ImageView) findViewById(R.id.iv_transparency);
        searchText = (TextView) findViewById(R.id.tv_search);
        indicator = (MagicIndicator) findViewById(R.id.id_stickynavlayout_indicator);
        viewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);

        // Adapter and navigator start on the empty lists and show pages and tabs only after
        // setData fills them and notifies.
        pagerAdapter = new CouponCategoryPagerAdapter(getSupportFragmentManager(), categories, fragments);
        viewPager.setAdapter(pagerAdapter);

        navigator = new CommonNavigator(this);
        navigator.setAdapter(new NavigatorAdapter(categoryNames, viewPager));
        indicator.setNavigator(navigator);
        MagicIndicatorHelper.bind(indicator, viewPager);

        radioGroup.setOnCheckedChangeListener(this);
        priceLayout.setOnClickListener(this);

        searchEdit.setOnClickListener(this);
        searchLeftIcon.setOnClickListener(this);
        transparencyView.setOnClickListener(this);
        searchText.setOnClickListener(this);
        clearIcon.setOnClickListener(this);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the action unconsumed; text that trims to "" only shows a
                // toast and starts no search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 处理搜索按钮
                    String key = searchEdit.getText().toString().trim();
                    if ("".equals(key)) {
                        ToastUtils.toastShow(CouponsResultPortionCategoryActivity.this, getString(R.string.toast_coupon_input_search_key));
                    } else {
                        goToSearch(key);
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
                // Fires for every edit, including setText from goToSearch and the clear branch, so
                // the clear icon follows the trimmed text.
                String key = searchEdit.getText().toString().trim();
                setColse(key);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (categories == null || fragments == null) return;
                fragments.get(viewPager.getCurrentItem()).reqdata(CouponsResultPortionCategoryActivity.this, true, categories.get(position).getCategoryId(), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The argument is replaced by the group's checked id; after clearCheck it is -1 and no
        // branch runs.
        id = radioGroup.getCheckedRadioButtonId();
        if (ignoreCheck) return;

        // Each option resets price styling, sets the sort pair, marks needRequest and reloads only
        // the current page.
        if (id == R.id.radio1) {//综合排序
            resetPriceLayout();
            sortType = "";
            sortParam = "0";
            needRequest = true;
            mReqdata(true);

        } else if (id == R.id.radio2) {//销量
            resetPriceLayout();
            sortType = "4";
            sortParam = "";
            needRequest = true;
            mReqdata(true);

        } else if (id == R.id.radio3) {//评分
            resetPriceLayout();
            sortType = "";
            sortParam = "2";
            needRequest = true;
            mReqdata(true);

        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.search_left_iv) {//左侧返回收起软键盘并关闭活动
            setKeyboardVisible(false);
            searchEdit.setCursorVisible(false);
            finish();
        } else if (id == R.id.store_search_edit) {//外围编辑框被点击
            searchEdit.setCursorVisible(true);
            transparencyView.setVisibility(View.VISIBLE);
            searchText.setVisibility(View.VISIBLE);
            searchText.setText("取消");
            setKeyboardVisible(true);
        } else if (id == R.id.suosuo_nav_btn_guanbi) {//清除按钮
            searchEdit.setCursorVisible(true);
            searchEdit.setText("");
            transparencyView.setVisibility(View.VISIBLE);
            searchText.setVisibility(View.VISIBLE);
            searchText.setText("取消");
            setKeyboardVisible(true);
        } else if (id == R.id.iv_transparency) {//点击透明按钮
            searchEdit.setCursorVisible(false);
            transparencyView.setVisibility(View.GONE);
            searchText.setVisibility(View.INVISIBLE);
            searchText.setText("");
            setKeyboardVisible(false);
        } else if (id == R.id.tv_search) {//点击搜索
            searchEdit.setCursorVisible(false);
            transparencyView.setVisibility(View.GONE);
            searchText.setVisibility(View.INVISIBLE);
            searchText.setText("");
            searching = false;
            setKeyboardVisible(false);
        } else if (id == R.id.rl_store_list_price) {//价格
            // Direction comes from the old sortType before it changes: from "" a tap gives
            // ascending true and sortType "2", the next gives false and "3", a third gives true
            // and "2" again, so arrow and sortType stay in step.
            priceAscending = !sortType.equals("2");
            changePriceLayout(priceAscending);
            ignoreCheck = true;
            changeRadioButton();
            priceText.setTextColor(getResources().getColor(R.color.action_bar));
            // Price sorts send an empty sortParam; direction is carried by sortType.
            sortParam = "";
            if (sortType.equals("2")) {
                sortType = "3";
            } else {
                sortType = "2";
            }
            needRequest = true;
            mReqdata(true);

        }
    }

    /**
     * true shows the up arrow, false the down arrow.
     */
    public void changePriceLayout(boolean flag) {
        if (flag) {//升序箭头朝上
            priceArrow.setImageResource(R.drawable.paixuzhishiup);
        } else {//降序箭头朝下
            priceArrow.setImageResource(R.drawable.paixuzhishibottom);
        }
    }

    public void changeRadioButton() {
        // Returns before clearCheck when there is no group or it has no buttons.
        if (radioGroup == null || radioGroup.getChildCount() == 0) return;
        radioGroup.clearCheck();
        ignoreCheck = false;
    }

    /**
     * priceAscending is not touched here because the price branch derives it from sortType, not
     * from its previous value.
     */
    public void resetPriceLayout() {
        priceArrow.setImageResource(R.drawable.paixuzhishinone);
        priceText.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 收起软键盘
     */
    public void closeInput() {
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    /**
     * 打开软键盘
     */
    public void openInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard to stay up until hidden explicitly, which closeInput
        // does.
        imm.showSoftInput(searchEdit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 设置是否收起软键盘
     */
    public void setKeyboardVisible(boolean visible) {

        if (visible) {
            openInput();
        } else {
            closeInput();
        }
    }

    /**
     * 根据输入内容显示或隐藏清除按钮
     */
    public void setColse(String key) {
        // Callers pass trimmed text, so whitespace-only input also hides the icon.
        if (key.length() == 0) {
            clearIcon.setVisibility(View.GONE);
        } else {
            clearIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 搜索
     */
    public void goToSearch(String key) {
        // An empty key returns before any field changes.
        if (key.length() == 0) return;
        searching = true;
        // Writing the trimmed key back strips surrounding spaces in the box and re-runs setColse.
        searchEdit.setText(key);
        searchKeyword = key;
        // Search keeps the current sort pair and reloads only the current page, clearing its list.
        needRequest = false;
        mReqdata(true);
    }

    public void reqdata() {
        // The callback gets an empty CommonListMode of MarketingCouponCategory plus this activity;
        // setNeedDialog(true) asks for a loading dialog, and onAfter calls closeDialog after
        // super.onAfter.
        CouponApiImpl api = new CouponApiImpl(new DataCallback<CommonListMode<MarketingCouponCategory>>(new CommonListMode<>(new MarketingCouponCategory()), this) {
            @Override
            public void onSuccess(CommonListMode<MarketingCouponCategory> model, int requestId) {
                // A null model leaves the pager empty without a toast; only setData reports an
                // empty category list.
                if (model != null) {
                    setData(model);
                }
            }

            @Override
            public void onAfter(int requestId) {
                super.onAfter(requestId);
                closeDialog();
            }
        }.setNeedDialog(true));
        // couponId is null when the URL lacked couponID and is passed on as it is.
        api.getCategoryByCouponData(couponId);
    }

    public void mReqdata(boolean isClear) {
        // Before categories arrive, or when the response had none, sort and search taps change
        // fields but load nothing.
        if (categories == null || categories.size() == 0 || fragments == null || fragments.size() == 0)
            return;
        currentFragment = fragments.get(viewPager.getCurrentItem());
        if (currentFragment != null) {
            // The category id is taken from the same index as the fragment, the current page.
            currentFragment.reqdata(this, isClear, categories.get(viewPager.getCurrentItem()).getCategoryId(), true);
        }
    }

    public void setData(CommonListMode<MarketingCouponCategory> model) {
        try {
            // If getRows throws, the stack trace is printed and categories keeps the list it held
            // before.
            categories = model.getRows();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When StringUtils2.ListNotNull rejects the rows, a toast reports there is no category and
        // no pages are built.
        if (StringUtils2.ListNotNull(categories)) {
            for (int i = 0; i < categories.size(); i++) {
                MarketingCouponCategory category = categories.get(i);
                if (category != null) {
                    categoryNames.add(category.getCategoryName());
                    CouponsResultPortionCategoryFragment fragment = new CouponsResultPortionCategoryFragment();
                    Bundle bundle = new Bundle();
                    // Each fragment receives its category id under "ca_ci" and its row index under
                    // "position" as arguments.
                    bundle.putInt("ca_ci", category.getCategoryId());
                    bundle.putInt("position", i);
                    fragment.setArguments(bundle);
                    fragment.setOnSearchClickListener(this);
                    fragments.add(fragment);
                }
            }
            // The adapter gets the new categories list and the filled fragments; categoryNames is
            // the list handed to the NavigatorAdapter in initView, and the navigator is refreshed
            // after it.
            pagerAdapter.notifyDataSetChanged(categories, fragments);
            navigator.notifyDataSetChanged();
        } else {
            toastError(getString(R.string.toast_coupon_no_category));
        }
    }

    @Override
    public void onSearch() {
        // Acts only after a keyword search; 300 ms later the overlay, cancel label and keyboard
        // are hidden, and since postDelayed already runs on the UI thread, runOnUiThread executes
        // the body immediately.
        if (searching) {
            headAttributeLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            transparencyView.setVisibility(View.GONE);
                            searchText.setVisibility(View.INVISIBLE);
                            searchText.setText("");
                            setKeyboardVisible(false);
                        }
                    });
                }
            }, 300);
        }
    }
}

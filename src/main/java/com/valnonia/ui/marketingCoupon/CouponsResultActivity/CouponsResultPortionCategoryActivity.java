/*
 * Shows the categories a coupon applies to as tabs over a ViewPager, each tab backed by its own
 * PortionCouponListFragment. onCreate reads the coupon id and detail text from the URL parameters,
 * then requests the category list. The reply comes back through handleMessage, and
 * onCategoryResult builds one fragment per category, refreshes the adapter and tab indicator, and
 * loads the first tab. The sort buttons, the price toggle and the search box set the public fields
 * sortType, orderType, searchKeyword and sortChanged, then call mReqdata, which reloads page 1 of
 * the visible tab. Search mode is a mask image, a cancel label and the soft keyboard, switched
 * together by onClick and onSearch.
 */
package com.valnonia.ui.marketingCoupon.CouponsResultActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viewpagerindicator.TabPageIndicator;
import com.valnonia.R;
import com.valnonia.core.bean.marketingCoupon.MarketingCouponCategory;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.interfaces.CouponRequestApi;
import com.valnonia.network.response.ResponseResult;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.marketingCoupon.CouponsResultActivity.adapter.PortionCategoryPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 部分类目首页
 */
public class CouponsResultPortionCategoryActivity extends AbstractFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, PortionCouponListFragment.OnSearchClickListener {
    /**
     * Message code passed with the category request; handleMessage matches it to route the reply
     * to onCategoryResult.
     */
    public static final int REQUEST_CATEGORY = 100;
    public ImageView priceArrowImage;
    public TextView fullSubtractText;
    public TabPageIndicator tabIndicator;
    public ViewPager viewPager;
    private LinearLayout rootLayout;

    public ImageView backImage;//搜索框左侧的返回按钮

    public LinearLayout searchLayout;//搜索框布局
    public EditText searchEdit;
    public ImageView clearImage;
    public TextView cancelText;
    public ImageView transparencyMask;
    /**
     * Set on each price tap from the sort value held before the tap; true shows the up arrow.
     */
    public boolean priceAscending = false;
    /**
     * Sort code: "" for the first and third radio buttons, "4" for the second, and "2" and "3" in
     * turn for the price toggle.
     */
    public String sortType = "";
    /**
     * Paired with sortType: "0", "" or "2" by radio button, and set to "" by the price toggle.
     */
    public String orderType = "0";
    /**
     * Set true on every sort change and false on a new keyword search, always before mReqdata
     * runs.
     */
    public boolean sortChanged = false;
    public PortionCouponListFragment currentFragment;
    /**
     * One fragment per entry of categories at the same index; mReqdata and onPageSelected depend
     * on that match.
     */
    public ArrayList<PortionCouponListFragment> fragments = new ArrayList<>();
    public PortionCategoryPagerAdapter pagerAdapter;
    /**
     * Empty until onCategoryResult replaces it with the parsed list; while it is empty, mReqdata
     * does nothing.
     */
    public ArrayList<MarketingCouponCategory> categories = new ArrayList<>();
    public String couponId;
    public String couponDetail;
    public String searchKeyword;
    /**
     * goToSearch sets this to true; nothing in this class sets it back.
     */
    public boolean searched;
    public LinearLayout headAttributeLayout;
    public RadioGroup sortRadioGroup;
    public RadioButton firstRadioButton;
    public RadioButton secondRadioButton;
    public RadioButton thirdRadioButton;
    public RelativeLayout priceSortLayout;
    public TextView priceText;
    /**
     * While true, onCheckedChanged ignores check events, so clearing the radio group for the price
     * sort does not start a radio-button sort.
     */
    public boolean ignoreCheckChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not the coupon module's layout of the same screen: that one holds a MagicIndicator.
        setContentView(R.layout.ui_coupons_result_portion_category);
        // initView must run first, because it reads couponId from the URL parameters and reqdata
        // sends that id.
        initView();
        reqdata(true);
    }

    public void initView() {
        rootLayout = (LinearLayout) findViewById(R.id.ll_layout);
        headAttributeLayout = (LinearLayout) findViewById(R.id.ll_search_result_head_attribute);
        sortRadioGroup = (RadioGroup) findViewById(R.id.search_result_radiogroup);
        firstRadioButton = (RadioButton) findViewById(R.id.radio1);
        secondRadioButton = (RadioButton) findViewById(R.id.radio2);
        thirdRadioButton = (RadioButton) findViewById(R.id.radio3);
        priceSortLayout = (RelativeLayout) findViewById(R.id.rl_store_list_price);
        priceText = (TextView) findViewById(R.id.tv_search_result_price);
        priceArrowImage = (ImageView) findViewById(R.id.iv_search_result_price);
        fullSubtractText = (TextView) findViewById(R.id.tv_full_subtract);
        // The null check covers a missing parameter map; a missing key leaves couponId or
        // couponDetail null.
        HashMap<String,String> param = getUrlParam();
        if (param!=null){
            if (param.containsKey("couponID")){
                couponId = param.get("couponID");
            }
            if (param.containsKey("couponDetail")){
                couponDetail = param.get("couponDetail");
            }
        }

        // Without a detail text the banner is hidden; otherwise it shows a grey prefix followed by
        // the detail in orange.
        if (couponDetail!=null){
            SpannableBuilder builder = new SpannableBuilder();
            builder.AddColor("#666666","以下类目支持");
            builder.AddColor("#FF6600",couponDetail);
            Spanned text = builder.ToSpannedText();
            fullSubtractText.setText(text);
            fullSubtractText.setVisibility(View.VISIBLE);
        }else {
            fullSubtractText.setVisibility(View.GONE);
        }
        backImage = (ImageView) findViewById(R.id.search_left_iv);
        searchLayout = (LinearLayout) findViewById(R.id.search_good_tv);
        searchEdit = (EditText) findViewById(R.id.store_search_edit);
        searchEdit.setHint(getString(R.string.search_edit_hint_with_coupon));
        clearImage = (ImageView) findViewById(R.id.suosuo_nav_btn_guanbi);
        transparencyMask = (ImageView) findViewById(R.id.iv_transparency);
        cancelText = (TextView) findViewById(R.id.tv_search);
        tabIndicator = (TabPageIndicator)this.findViewById(R.id.id_stickynavlayout_indicator);
        viewPager = (ViewPager)this.findViewById(R.id.id_stickynavlayout_viewpager);
        // The adapter starts with the empty lists; pages appear only after onCategoryResult calls
        // notifyDataSetChanged.
        pagerAdapter = new PortionCategoryPagerAdapter(getSupportFragmentManager(),categories, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        tabIndicator.setViewPager(viewPager);
        sortRadioGroup.setOnCheckedChangeListener(this);
        priceSortLayout.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        backImage.setOnClickListener(this);
        transparencyMask.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        clearImage.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘换行键的监听回车与搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchName = searchEdit.getText().toString().trim();
                    if ("".equals(searchName)) {
                        ToastUtils.toastShow(CouponsResultPortionCategoryActivity.this, getString(R.string.toast_input_keywords));
                    } else {
                        goToSearch(searchName);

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
                // The clear button follows the trimmed text, so text made only of spaces hides it.
                String searchName = searchEdit.getText().toString().trim();
                setColse(searchName);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(categories!=null&& fragments!=null){
                    // On each tab switch, the selected tab's fragment reloads page 1 of its
                    // category with its list cleared. Both lists are created with the fields, so
                    // they are never null here.
                    fragments.get(viewPager.getCurrentItem()).reqdata(true,1,categories.get(position).getCategoryId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current checked id. After clearCheck this is -1, and no case matches
        // it.
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (!ignoreCheckChange) {
            // Each button resets the price arrow and label colour, sets its sortType/orderType
            // pair, marks the sort as changed and reloads the visible tab from page 1.
            switch (checkedRadioButtonId) {
                case R.id.radio1:
                    resetPriceLayout();
                    sortType = "";
                    orderType = "0";
                    sortChanged = true;
                    mReqdata(true);
                    break;
                case R.id.radio2:
                    resetPriceLayout();
                    sortType = "4";
                    orderType = "";
                    sortChanged = true;
                    mReqdata(true);
                    break;
                case R.id.radio3:
                    resetPriceLayout();
                    sortType = "";
                    orderType = "2";
                    sortChanged = true;
                    mReqdata(true);
                    break;

            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the mask leaves search mode: it hides the cursor and the mask, blanks the
            // cancel label and closes the keyboard. The cancel label does the same below.
            case R.id.iv_transparency:
                searchEdit.setCursorVisible(false);
                transparencyMask.setVisibility(View.GONE);
                cancelText.setVisibility(View.INVISIBLE);
                cancelText.setText("");
                setWindowSoftInputMode(false);
                break;

            // The keyboard is closed before the activity finishes.
            case R.id.search_left_iv:
                setWindowSoftInputMode(false);
                searchEdit.setCursorVisible(false);
                CouponsResultPortionCategoryActivity.this.finish();
                break;

            // Clearing the text keeps search mode open, exactly as tapping the box does.
            case R.id.suosuo_nav_btn_guanbi:
                searchEdit.setCursorVisible(true);
                searchEdit.setText("");
                transparencyMask.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.VISIBLE);
                cancelText.setText("取消");
                setWindowSoftInputMode(true);
                break;

            case R.id.store_search_edit:
                searchEdit.setCursorVisible(true);
                transparencyMask.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.VISIBLE);
                cancelText.setText("取消");
                setWindowSoftInputMode(true);
                break;

            case R.id.tv_search:
                searchEdit.setCursorVisible(false);
                transparencyMask.setVisibility(View.GONE);
                cancelText.setVisibility(View.INVISIBLE);
                cancelText.setText("");
                setWindowSoftInputMode(false);
                break;

            case R.id.rl_store_list_price:
                priceAscending = !sortType.equals("2");
                changePriceLayout(priceAscending);
                // Raised before changeRadioButton so the clearCheck callback is skipped.
                // changeRadioButton lowers it again only when the group exists and has children.
                ignoreCheckChange = true;
                changeRadioButton();
                // With every radio button unchecked, the highlighted price label shows which sort
                // is active.
                priceText.setTextColor(getResources().getColor(R.color.action_bar));
                orderType = "";
                // Repeated taps alternate sortType between "2" and "3". Coming from any other sort
                // (for example "4" or ""), the first tap always gives "2". priceAscending is taken
                // from sortType above, so the arrow always matches the requested order.
                if (sortType.equals("2")) {
                    sortType = "3";
                } else {
                    sortType = "2";
                }
                sortChanged = true;
                mReqdata(true);
                break;

        }
    }

    /**
     * true shows the up arrow and false the down arrow; resetPriceLayout sets the neutral arrow.
     */
    public void changePriceLayout(boolean fla) {
        if (fla) {
            priceArrowImage.setImageResource(R.drawable.paixuzhishiup);
        } else {
            priceArrowImage.setImageResource(R.drawable.paixuzhishibottom);
        }
    }

    public void changeRadioButton() {

        if (sortRadioGroup != null && sortRadioGroup.getChildCount() != 0) {
            // clearCheck fires onCheckedChanged at once, so the flag is lowered only after that
            // call returns.
            sortRadioGroup.clearCheck();
            ignoreCheckChange = false;

        }
    }

    public void resetPriceLayout() {
        priceArrowImage.setImageResource(R.drawable.paixuzhishinone);
        priceText.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onEmptyBtnClick() {
        finish();
    }

    public void closeInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the search box's window token.
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    public void openInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard for the search box even when the user has not tapped it
        // to focus.
        imm.showSoftInput(searchEdit, InputMethodManager.SHOW_FORCED);
    }

    public void setWindowSoftInputMode(boolean fla) {
        if (fla)
            openInput();
        else
            closeInput();
    }

    /**
     * Hides the clear button for an empty value and shows it otherwise; the text watcher passes
     * the trimmed text.
     */
    public void setColse(String value) {
        if (value.length() == 0) {
            clearImage.setVisibility(View.GONE);
        } else {
            clearImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignores an empty keyword. Otherwise it writes the keyword back into the box, so "  shoes "
     * typed becomes "shoes" shown, stores it, clears sortChanged and reloads the visible tab from
     * page 1.
     */
    public void goToSearch(String searchName) {
        if (searchName.length() != 0) {
            searched = true;
            searchEdit.setText(searchName);
            searchKeyword = searchName;
            sortChanged = false;
            mReqdata(true);
        }
    }


    /**
     * Shows the dialog if asked, then sends couponId. The reply arrives later on handler as a
     * REQUEST_CATEGORY message; onCategoryResult closes the dialog on a failed status or after
     * parsing a list.
     */
    public void reqdata(boolean isShowDialog) {
        if (isShowDialog) {
          showDialog();
        }

        CouponRequestApi.getInstance(CouponsResultPortionCategoryActivity.this)
                .getCategoryByCouponActivity(REQUEST_CATEGORY, couponId, handler);
    }

    public void mReqdata(boolean isClearList) {
        // Returns until categories and fragments are filled, so sort or search taps made before
        // the categories load have no effect.
        if (categories==null||categories.size()==0||fragments==null||fragments.size()==0)return;
        currentFragment = fragments.get(viewPager.getCurrentItem());
        // Uses the same index for the fragment and its category id, and always asks for page 1.
        if (currentFragment!=null)currentFragment.reqdata(isClearList,1,categories.get(viewPager.getCurrentItem()).getCategoryId());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only REQUEST_CATEGORY is handled here; other codes go only to the superclass.
        switch (msg.what){
            case REQUEST_CATEGORY:
                onCategoryResult((ResponseResult)msg.obj);
                break;
        }
    }

    public void onCategoryResult(ResponseResult response) {
        // Status 1 is treated as success; any other status shows an error toast and closes the
        // dialog.
        if (response.getStatus()==1) {
            String data = response.getResultStrintg();
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optJSONArray gives null when "data" is missing or is not an array, and then
                    // nothing else happens.
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonArray != null) {
                        // Replaces the list rather than filling it. Gson builds an ArrayList for a
                        // List type, so the cast holds.
                        categories = (ArrayList<MarketingCouponCategory>) new Gson().fromJson(jsonArray.toString(), new TypeToken<List<MarketingCouponCategory>>() {
                        }.getType());
                        if (categories != null && categories.size() != 0) {
                            closeDialog();
                            // Fragments are appended in category order, so fragment i belongs to
                            // category i.
                            for (int i =0;i<categories.size();i++){
                                PortionCouponListFragment portionCouponListFragment = PortionCouponListFragment.newInstance(categories.get(i).getCategoryId());
                                portionCouponListFragment.setOnSearchClickListener(this);
                                fragments.add(portionCouponListFragment);
                            }
                            pagerAdapter.notifyDataSetChanged(categories,fragments);
                            tabIndicator.notifyDataSetChanged();
                            // The first tab is loaded directly because ViewPager does not call
                            // onPageSelected for the page shown at start.
                            currentFragment = fragments.get(0);
                            currentFragment.reqdata(true, 1,categories.get(0).getCategoryId());
                        } else {
                            closeDialog();
                            ToastUtils.toastShow(CouponsResultPortionCategoryActivity.this, "暂无类目",R.drawable.tip_wrong_xhdip);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }else{
            ToastUtils.toastShow(CouponsResultPortionCategoryActivity.this, getResources().getString(R.string.updata_orderaddress_error2), R.drawable.tip_wrong_xhdip);
            closeDialog();
        }

    }

    @Override
    public void onSearch(boolean fla) {
        if (fla){
            transparencyMask.setVisibility(View.GONE);
            cancelText.setVisibility(View.INVISIBLE);
            cancelText.setText("");
            setWindowSoftInputMode(false);
        }
    }
}

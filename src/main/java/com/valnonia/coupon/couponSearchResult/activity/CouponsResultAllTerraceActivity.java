/*
 * Shows coupon search results across all platforms by hosting one CouponsResultAllTerraceFragment
 * and driving it from a sort bar and a search box. Sort taps and searches change the public
 * sortType, sortParam and searchEdit state and then call resultFragment.reqdata(true, true), so
 * each reload uses whatever those fields hold at that moment. A keyword search sets searching, and
 * the fragment's onSearch callback then hides the search overlay and keyboard after a short delay.
 * Coupon values arrive as URL parameters in initView, which must run before any handler because it
 * creates the views and the fragment those handlers use.
 */
package com.valnonia.coupon.couponSearchResult.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.coupon.R;
import com.valnonia.coupon.couponSearchResult.fragment.CouponsResultAllTerraceFragment;

import java.util.HashMap;

/**
 * desc   : 全平台优惠券搜索结果页
 */
public class CouponsResultAllTerraceActivity extends ValnoNiaActivity implements View.OnClickListener ,RadioGroup.OnCheckedChangeListener
        ,CouponsResultAllTerraceFragment.OnSearchListener {

    private RadioGroup radioGroup;//排序
    private RelativeLayout priceLayout;//价格排序
    private TextView priceText;//价格textview
    private ImageView priceArrow;//价格排序箭头
    private TextView fullSubtractText;//满减描述
    private ImageView searchLeftIcon;//搜索左边返回按钮
    public EditText searchEdit;//搜索输入框
    private ImageView clearIcon;//清除按钮
    private ImageView transparencyView;//透明按钮
    private TextView searchText;//搜索按钮

    private CouponsResultAllTerraceFragment resultFragment;//fragment
    public String couponId;
    public String couponDetail;
    public String toTi;
    /**
     * Defaults to "" so the format call in initView gets an empty string when the "type" parameter
     * is absent.
     */
    private String type = "";

    /**
     * Together with sortParam this names the current sort: comprehensive is ("", "0"), sales ("4",
     * ""), rating ("", "2") and price ("2" or "3", ""), so exactly one of the pair is non-empty
     * for each option.
     */
    public String sortType = "";//价格为2，3
    public String sortParam = "0";
    /**
     * Flipped on each price tap and cleared by resetPriceStyle; here it only chooses the arrow
     * image.
     */
    public boolean priceAscending;//价格升序还是降序
    private ConfirmDialog dialog;
    /**
     * Set just before clearCheck so that the onCheckedChanged call clearCheck triggers returns at
     * once; clearRadioCheck sets it back to false afterwards.
     */
    private boolean ignoreCheck;//判断radiogroup是点击还是代码触发

    /**
     * Set true only by goToSearch and false only by the tv_search branch of onClick; onSearch
     * checks it before hiding the overlay.
     */
    public boolean searching;//是否在搜索,点击事件触发的清除和软键盘都收回的取消搜索状态为false，其他为true

    @Override
    public int getViewId() {
        return R.layout.activity_coupons_result_all_terrace;
    }

    @Override
    public void afterViews() {
        initView();
        // The keyboard is closed at start so the results appear without the input method popping
        // up.
        toggleInput(false);
    }

    public void initView() {
        radioGroup = (RadioGroup) findViewById(R.id.search_result_radiogroup);
        priceLayout = (RelativeLayout) findViewById(R.id.rl_store_list_price);
        priceText = (TextView) findViewById(R.id.tv_search_result_price);
        priceArrow = (ImageView) findViewById(R.id.iv_search_result_price);
        fullSubtractText = (TextView) findViewById(R.id.tv_all_terrace_full_subtract);

        // Missing keys leave the fields at their defaults (couponId and couponDetail null, type
        // ""), and a null map skips all four.
        HashMap<String, String> stringHashMap = getUrlParam();
        if (null != stringHashMap) {
            if (stringHashMap.containsKey("couponID")) {
                couponId = stringHashMap.get("couponID");
            }
            if (stringHashMap.containsKey("couponDetail")) {
                couponDetail = stringHashMap.get("couponDetail");
            }
            if (stringHashMap.containsKey("to_ti")) {
                toTi = stringHashMap.get("to_ti");
            }
            if (stringHashMap.containsKey("type")) {
                type = stringHashMap.get("type");
            }
        }

        // The promo line appears only when StringUtils2.StringNotNull accepts couponDetail; its
        // text is goto_gather_goods with type filled in, and a tap opens the detail dialog in
        // onClick.
        if (StringUtils2.StringNotNull(couponDetail)) {
            fullSubtractText.setVisibility(View.VISIBLE);
            fullSubtractText.setText(String.format(getString(R.string.goto_gather_goods), type));
            fullSubtractText.setOnClickListener(this);
        } else {
            fullSubtractText.setVisibility(View.GONE);
        }

        searchLeftIcon = (ImageView) findViewById(R.id.search_left_iv);
        searchEdit = (EditText) findViewById(R.id.store_search_edit);
        searchEdit.setHint(getString(R.string.search_edit_hint_with_coupon));
        clearIcon = (ImageView) findViewById(R.id.suosuo_nav_btn_guanbi);
        transparencyView = (ImageView) findViewById(R.id.iv_transparency);
        searchText = (TextView) findViewById(R.id.tv_search);

        searchEdit.setOnClickListener(this);
        searchLeftIcon.setOnClickListener(this);
        transparencyView.setOnClickListener(this);
        searchText.setOnClickListener(this);
        clearIcon.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        priceLayout.setOnClickListener(this);


        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the action unconsumed so default IME handling still runs;
                // text that trims to "" only shows a toast and starts no search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 处理搜索按钮
                    String key = searchEdit.getText().toString().trim();
                    if ("".equals(key)) {
                        ToastUtils.toastShow(CouponsResultAllTerraceActivity.this, getString(R.string.toast_coupon_input_search_key));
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
                // Runs on every edit, including the setText calls in goToSearch and the clear
                // branch, so the clear icon always follows the trimmed text.
                String key = searchEdit.getText().toString().trim();
                setColse(key);
            }
        });

        // The listener is set before the fragment is attached so its onSearch callbacks come back
        // to this activity.
        resultFragment = new CouponsResultAllTerraceFragment();
        resultFragment.setOnSearchClickListener(this);
        replaceWithBackStack(resultFragment, R.id.fl_content_all_terrace, "");

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The id argument is replaced by the group's current checked id; after clearCheck that is
        // -1, which matches no branch.
        id = radioGroup.getCheckedRadioButtonId();
        if (ignoreCheck) return;

        // Each option first resets the price control so its arrow and colour no longer show a
        // price sort, then sets the sort pair and reloads with clearing.
        if (id == R.id.radio1) {//综合排序
            resetPriceStyle();
            sortType = "";
            sortParam = "0";
            resultFragment.reqdata(true, true);

        } else if (id == R.id.radio2) {//销量
            resetPriceStyle();
            sortType = "4";
            sortParam = "";
            resultFragment.reqdata(true, true);

        } else if (id == R.id.radio3) {//评分
            resetPriceStyle();
            sortType = "";
            sortParam = "2";
            resultFragment.reqdata(true, true);

        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.search_left_iv) {//左侧返回收起软键盘并关闭活动
            toggleInput(false);
            searchEdit.setCursorVisible(false);
            finish();
        } else if (id == R.id.store_search_edit) {//外围编辑框被点击
            searchEdit.setCursorVisible(true);
            transparencyView.setVisibility(View.VISIBLE);
            searchText.setVisibility(View.VISIBLE);
            searchText.setText("取消");
            toggleInput(true);
        } else if (id == R.id.suosuo_nav_btn_guanbi) {//清除按钮
            searchEdit.setCursorVisible(true);
            searchEdit.setText("");
            transparencyView.setVisibility(View.VISIBLE);
            searchText.setVisibility(View.VISIBLE);
            searchText.setText("取消");
            toggleInput(true);
        } else if (id == R.id.iv_transparency) {//点击透明按钮
            searchEdit.setCursorVisible(false);
            transparencyView.setVisibility(View.GONE);
            searchText.setVisibility(View.INVISIBLE);
            searchText.setText("");
            toggleInput(false);
        } else if (id == R.id.tv_search) {//点击搜索
            searchEdit.setCursorVisible(false);
            transparencyView.setVisibility(View.GONE);
            searchText.setVisibility(View.INVISIBLE);
            searchText.setText("");
            searching = false;
            toggleInput(false);
        } else if (id == R.id.rl_store_list_price) {//价格
            priceAscending = !priceAscending;
            updatePriceArrow(priceAscending);
            // ignoreCheck goes up before clearRadioCheck so clearing the group does not run a
            // radio sort branch.
            ignoreCheck = true;
            clearRadioCheck();
            priceText.setTextColor(getResources().getColor(R.color.action_bar));
            // Price sorts send an empty sortParam; the direction travels in sortType.
            sortParam = "";
            // Each tap on price flips between "2" and "3", so coming from any other sort the first
            // tap always gives "2"; resetPriceStyle clears priceAscending, so the arrow matches.
            if (sortType.equals("2")) {
                sortType = "3";
            } else {
                sortType = "2";
            }
            resultFragment.reqdata(true, true);

        } else if (id == R.id.tv_all_terrace_full_subtract) {
            // The dialog is built on the first tap and reused for later taps.
            if (dialog == null) {
                dialog = new ConfirmDialog(this);
            }
            dialog.setTitleBackgroundGrayColor().show("活动说明", couponDetail, "", "确定");
        }
    }

    /**
     * 更新价格排序箭头
     */
    private void updatePriceArrow(boolean ascending) {
        if (ascending) {//升序箭头朝上
            priceArrow.setImageResource(R.drawable.paixuzhishiup);
        } else {//降序箭头朝下
            priceArrow.setImageResource(R.drawable.paixuzhishibottom);
        }
    }

    /**
     * 清除RadioGroup选择状态
     */
    private void clearRadioCheck() {
        // Returns before clearCheck when there is no group or it has no buttons.
        if (radioGroup == null || radioGroup.getChildCount() == 0) return;
        radioGroup.clearCheck();
        ignoreCheck = false;
    }

    /**
     * 重置价格控件样式
     */
    private void resetPriceStyle() {
        priceArrow.setImageResource(R.drawable.paixuzhishinone);
        priceText.setTextColor(getResources().getColor(R.color.black));
        // Clearing priceAscending means the next price tap, which flips it, starts from ascending.
        priceAscending = false;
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
     * 收起软键盘
     */
    private void closeInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    /**
     * 打开软键盘
     */
    private void openInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard to stay up until it is hidden explicitly, which
        // closeInput does.
        imm.showSoftInput(searchEdit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 设置是否收起软键盘
     *
     * @param isInput true软键盘弹出，false收起软键盘
     */
    private void toggleInput(boolean isInput) {
        if (isInput) {
            openInput();
        } else {
            closeInput();
        }
    }

    /**
     * 搜索
     */
    public void goToSearch(String key) {
        // An empty key returns without touching state.
        if (key.length() == 0) return;
        searching = true;
        // Writing the trimmed key back strips surrounding spaces from the box and re-runs
        // setColse; setSelection then places the cursor after the last character.
        searchEdit.setText(key);
        searchEdit.setSelection(key.length());
        resultFragment.reqdata(true, true);
    }

    @Override
    public void onSearch() {
        // Acts only after a keyword search, so reloads from sort changes leave the editing overlay
        // as it is.
        if (searching) {
            // View.postDelayed already runs its Runnable on the UI thread, so runOnUiThread
            // executes the body straight away, 300 ms after the callback.
            radioGroup.postDelayed(new Runnable() {

                @Override
                public void run() {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            transparencyView.setVisibility(View.GONE);
                            searchText.setVisibility(View.INVISIBLE);
                            searchText.setText("");
                            toggleInput(false);
                        }
                    });
                }
            }, 300);
        }
    }
}

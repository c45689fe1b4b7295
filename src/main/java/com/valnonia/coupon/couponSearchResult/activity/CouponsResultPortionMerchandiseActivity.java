/*
 * A search screen for goods that a coupon covers. It reads couponID, couponDetail and stallsId
 * from the URL parameters, wires up the search box and its buttons, and places a
 * PortionMerchandiseFragment that it registers itself with as the search listener. A non-blank
 * keyword sent by the keyboard's search key goes through goToSearch, which sets searching and asks
 * the fragment to reload. onSearch then folds the editing overlay away after 300 ms, but only
 * while searching is still set. The transparent view and the cancel button act as an overlay that
 * shows while editing and hides when either is tapped.
 */
package com.valnonia.coupon.couponSearchResult.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.couponSearchResult.fragment.PortionMerchandiseFragment;

import java.util.HashMap;

/**
 * 优惠券详情 - 部分商品
 */
public class CouponsResultPortionMerchandiseActivity extends ValnoNiaActivity implements View.OnClickListener, PortionMerchandiseFragment.OnSearchListener {

    // 左侧返回按钮
    private ImageView searchLeftView;

    // 搜索框
    public EditText searchEdit;

    // 关闭按钮
    private ImageView clearView;

    // 透明view
    private ImageView transparencyView;

    // 搜索
    private TextView searchButton;

    // 列表fragment
    private PortionMerchandiseFragment merchandiseFragment;

    /**
     * Sort settings start empty and at "0"; nothing in this class changes them, so any other value
     * must be set from outside.
     */
    public String sortField = "";

    public String sortType = "0";

    // 优惠券Id
    public String couponId;

    // 优惠券详情
    public String couponDetail;

    //店铺Id
    public String stallsId;

    /** 是否正在搜索 */
    public boolean searching;

    @Override
    public int getViewId() {
        return CouponR.layout.activity_coupons_result_portion_merchandise;
    }

    @Override
    public void afterViews() {
        /** 初始化View */
        initViews();
        // The screen opens with the soft keyboard hidden.
        toggleKeyboard(false);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        searchLeftView = (ImageView) findViewById(CouponR.id.search_left_iv);
        searchEdit = (EditText) findViewById(CouponR.id.store_search_edit);
        searchEdit.setHint(getString(CouponR.string.search_edit_hint_with_coupon));
        clearView = (ImageView) findViewById(CouponR.id.suosuo_nav_btn_guanbi);
        transparencyView = (ImageView) findViewById(CouponR.id.iv_transparency);
        searchButton = (TextView) findViewById(CouponR.id.tv_search);
        // getUrlParam may return null, and each key is copied only when present, so any missing
        // parameter leaves its field null.
        HashMap<String, String> map = getUrlParam();
        if (map != null) {
            if (map.containsKey("couponID"))
                couponId = map.get("couponID");
            if (map.containsKey("couponDetail"))
                couponDetail = map.get("couponDetail");
            if (map.containsKey("stallsId"))
                stallsId = map.get("stallsId");
        }
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Input that trims to "" (e.g. "
                // ") shows a toast instead of starting a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = searchEdit.getText().toString().trim();
                    if ("".equals(searchKey))
                        ToastUtils.toastShow(CouponsResultPortionMerchandiseActivity.this, getString(CouponR.string.toast_coupon_input_search_key));
                    else
                        goToSearch(searchKey);
                }
                // Returning false does not consume the action, so the editor's default handling
                // still runs after this.
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed first, so a box holding only spaces keeps the clear button
                // hidden.
                String searchKey = searchEdit.getText().toString().trim();
                setColse(searchKey);
            }
        });
        searchEdit.setOnClickListener(this);
        searchLeftView.setOnClickListener(this);
        transparencyView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearView.setOnClickListener(this);

        // The listener is set before the fragment is added so that its results can reach onSearch
        // from the first load.
        merchandiseFragment = new PortionMerchandiseFragment();
        merchandiseFragment.setOnSearchClickListener(this);
        replaceWithBackStack(merchandiseFragment, CouponR.id.fl_portion_merchandise, "");
    }

    @Override
    public void onClick(View view) {
        // Each branch switches the overlay as a unit: cursor, transparent view, the button's
        // visibility and text, and the keyboard. Entering edit mode shows them, and leaving it
        // hides them.
        int id = view.getId();
        if (id == CouponR.id.search_left_iv) {
            // 返回按钮
            toggleKeyboard(false);
            searchEdit.setCursorVisible(false);
            finish();
        } else if (id == CouponR.id.store_search_edit) {
            // 搜索框
            searchEdit.setCursorVisible(true);
            transparencyView.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);
            searchButton.setText("取消");
            toggleKeyboard(true);
        } else if (id == CouponR.id.suosuo_nav_btn_guanbi) {
            // 删除按钮
            searchEdit.setCursorVisible(true);
            // Emptying the text fires afterTextChanged, which hides the clear button again.
            searchEdit.setText("");
            transparencyView.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);
            searchButton.setText("取消");
            toggleKeyboard(true);
        } else if (id == CouponR.id.iv_transparency) {
            // Tapping the overlay leaves edit mode but keeps searching as it was.
            searchEdit.setCursorVisible(false);
            transparencyView.setVisibility(View.GONE);
            searchButton.setVisibility(View.INVISIBLE);
            searchButton.setText("");
            toggleKeyboard(false);
        } else if (id == CouponR.id.tv_search) {
            searchEdit.setCursorVisible(false);
            transparencyView.setVisibility(View.GONE);
            searchButton.setVisibility(View.INVISIBLE);
            searchButton.setText("");
            // Cancel also clears searching, so a result that arrives later no longer triggers the
            // delayed fold-up in onSearch.
            searching = false;
            toggleKeyboard(false);
        }
    }

    /**
     * Shows the clear button only for non-empty text; callers pass the trimmed text.
     */
    public void setColse(String text) {
        if (text.length() == 0) {
            clearView.setVisibility(View.GONE);
        } else {
            clearView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收起键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the search box's window token with no flags.
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard to be shown on the search box even though it was not
        // opened by the user.
        imm.showSoftInput(searchEdit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 弹出隐藏键盘
     */
    private void toggleKeyboard(boolean isShow) {
        if (isShow)
            showKeyboard();
        else
            hideKeyboard();
    }

    /**
     * 搜索
     */
    public void goToSearch(String searchText) {
        // Empty text is ignored here too, since this method is public and may be called without
        // the editor-action check.
        if (searchText.length() == 0)
            return;
        searching = true;
        // Writing the keyword back into the box fires afterTextChanged, which brings the clear
        // button up to date.
        searchEdit.setText(searchText);
        merchandiseFragment.reqdata(true, true);
    }

    @Override
    public void onSearch() {
        // Only a search started through goToSearch folds the overlay. After 300 ms it hides the
        // transparent view, the button and the keyboard on the UI thread, and searching stays
        // true.
        if (searching) {
            transparencyView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            transparencyView.setVisibility(View.GONE);
                            searchButton.setVisibility(View.INVISIBLE);
                            searchButton.setText("");
                            toggleKeyboard(false);
                        }
                    });
                }
            }, 300);
        }
    }

}

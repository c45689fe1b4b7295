/*
 * Search screen for picking merchandise from one stall. The stall id arrives as the me_id URL
 * parameter and is passed to a MerchandiseListFragment as its STALL_ID argument. The keyboard
 * search action and the search text button both post a SearchKeyEvent, which the fragment receives
 * and uses to reload. The left icon closes the screen.
 */
package com.valnonia.bargain.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.bargain.BargainResources;
import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ToastUtils;

import java.util.HashMap;

public class SaleingActivity extends NormalActivity implements TextWatcher {

    /**
     * 顶部搜索框
     */
    private EditText etSerch;
    private ImageView ivDele;
    private TextView tvSearch;
    private String keyword;
    /**
     * Holds the me_id parameter. It stays null when the parameter is missing, and the fragment
     * then gets a null STALL_ID.
     */
    private String mId;
    private ImageView iv_left;

    @Override
    protected int getContentId() {
        return BargainResources.ViewIds.frame_content;
    }

    @Override
    public int getViewId() {
        return BargainResources.LayoutIds.activity_saleing;
    }

    @Override
    public void afterViews() {
        HashMap<String,String> params = getUrlParam();
        if(params.containsKey("me_id")){
            mId = params.get("me_id");
        }
        initViews();
        initListeners();

        MerchandiseListFragment fragment = new MerchandiseListFragment();
        Bundle bundle = new Bundle();
        // Arguments are set before the fragment is added, so its loadExtraBundle can read them on
        // first creation.
        bundle.putString(ActivityExtraKey.STALL_ID.toString(), mId);
        fragment.setArguments(bundle);
        addFragmentSimple(fragment);
    }

    private void initViews() {

        iv_left = (ImageView) findViewById(BargainResources.ViewIds.search_left_iv);
        etSerch = (EditText) findViewById(BargainResources.ViewIds.et_serch);
        ivDele = (ImageView) findViewById(BargainResources.ViewIds.suosuo_nav_btn_guanbi);
        tvSearch = (TextView) findViewById(BargainResources.ViewIds.tv_search);
    }

    private void initListeners() {

        //设置搜索事件
        etSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Other editor actions are ignored. Returning false leaves the action unconsumed,
                // so the system's default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if ("".equals(etSerch.getText().toString())) {
                        ToastUtils.toastShow(SaleingActivity.this,  getString(BargainResources.StringIds.toast_input_keywords));
                    } else {
                        keyword = etSerch.getText().toString().trim();
                        EventBusUtils.post(new SearchKeyEvent(keyword));
                    }
                }
                return false;
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before the check, so input made only of spaces counts as
                // empty and just shows a toast.
                keyword = etSerch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.toastShow(SaleingActivity.this, BargainResources.StringIds.toast_input_keywords);
                } else {
                    EventBusUtils.post(new SearchKeyEvent(keyword));
                }
            }
        });
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The clear icon shows only while the trimmed text has characters: "  " hides it and " a"
        // shows it.
        if (s.toString().trim().length() == 0) {
            ivDele.setVisibility(View.GONE);
        } else {
            ivDele.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Searches boxes by a typed key. searchType comes from the URL parameters and defaults to "1"; it
 * chooses the hint text and is passed on with each search. Each search replaces frame_content with
 * a new BoxSearchFragment whose arguments hold searchKey and searchType. A search can start from
 * the search icon or from the keyboard's search or Enter action, and empty input is skipped in
 * both cases.
 */
package com.valnonia.easybox.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.easybox.R;
import com.valnonia.easybox.fragment.BoxSearchFragment;

import java.util.HashMap;

/**
 * 搜索页面
 */

public class BoxSearchActivity extends ValnoNiaActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * 搜索界面EditText控件
     */
    private EditText searchEdit;

    /**
     * 搜索按钮控件
     */
    private ImageView searchButton;


    /**
     * 清除键控件
     */
    private ImageView clearButton;

    /**
     * 返回键控件
     */
    private ImageView backButton;

    /**
     * 提示文字控件
     */
    private TextView tipsText;

    /**
     * 搜索类型，默认 "1"
     */
    private String searchType = "1";

    @Override
    public int getViewId() {
        return R.layout.activity_box_search;
    }

    @Override
    public void afterViews() {
        // urlParam can be null here, which is why it is checked; without the key, searchType stays
        // "1".
        HashMap<String,String> urlParam = getUrlParam();
        if(urlParam != null && urlParam.containsKey("searchType")){
            searchType = urlParam.get("searchType");
        }
        searchEdit = (EditText) findViewById(R.id.et_search_content);
        searchButton = (ImageView) findViewById(R.id.iv_search_btn);
        backButton = (ImageView) findViewById(R.id.iv_back);
        clearButton = (ImageView) findViewById(R.id.iv_clear);
        searchEdit.setOnEditorActionListener(this);
        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        // A searchType other than "1" or "2" sets no hint here, so the tips text keeps whatever
        // the layout gives it.
        if("1".equalsIgnoreCase(searchType)){
            tipsText.setText("可搜索“箱子编号”，“绑定人昵称”，“寝室楼栋”，“寝室门牌号”");
        }else if("2".equalsIgnoreCase(searchType)){
            tipsText.setText("可搜索“箱子编号”，“绑定人昵称”");
        }
    }

    void initSearchState() {
    }

    void releaseSearchState() {
    }

    /**
     * 启动搜索
     * @param searchKey 搜索内容
     */
    private void startSearch(String searchKey) {
        // A new fragment is built for every search instead of reusing the one already shown.
        BoxSearchFragment fragment = new BoxSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey",searchKey);
        bundle.putString("searchType",searchType);
        fragment.setArguments(bundle);
        replace(R.id.frame_content,fragment);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(R.id.iv_search_btn == id){
            String s = searchEdit.getText().toString();
            // Empty input does nothing; whitespace-only text is not empty and is searched as
            // typed.
            if(!TextUtils.isEmpty(s)){
                startSearch(s);
            }
        }else if(R.id.iv_clear == id){
            // Clearing only empties the field; the last results fragment stays on screen.
            searchEdit.setText("");
        }else if(R.id.iv_back == id){
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean isHandled = false;
        // keyEvent is null for plain IME actions, so it is checked before reading the key code;
        // either the search action or the Enter key starts a search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before the text is checked, so it closes even when the field
            // is empty.
            inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
            String s = searchEdit.getText().toString();
            if(!TextUtils.isEmpty(s)){
                startSearch(s);
            }
            // Both triggers return true and consume the action, even for empty input; any other
            // action returns false and keeps its default handling.
            isHandled = true;
        }
        return isHandled;
    }
}

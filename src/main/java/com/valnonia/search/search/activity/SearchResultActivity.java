/*
 * Hosts a search result screen that reads its query settings from URL parameters. It then shows
 * either a stall result fragment or a goods result fragment below an editable search box. Those
 * fragments read the keyword, category, brand, group and origin through the SearchParams methods
 * this activity implements. Leaving by the clear button, the back icon or the back key posts a
 * TypeKeywordBean on the default EventBus, with a type code and the trimmed keyword, but only when
 * no categoryId was passed.
 */
package com.valnonia.search.search.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.model.TypeKeywordBean;
import com.valnonia.search.R;
import com.valnonia.search.search.contract.SearchParams;
import com.valnonia.search.search.result.SearchMerchantFragment;
import com.valnonia.search.search.result.StallSearchFragment;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class SearchResultActivity extends NormalActivity implements TextWatcher,View.OnClickListener,SearchParams {
    private ImageView clearButton;

    private EditText searchEdit;

    private String categoryId;//前一个界面传过来的分类Id

    private String keyWord;//前一个界面传过来的关键字

    private boolean isGoods;//筛选框的初始状态为要搜索的类型

    /**
     * Stays "1" unless the URL carries "fromwhere".
     */
    private String fromWhere = "1";

    /**
     * Empty unless the URL sets "type"; only the value "1" changes what tapping the search box
     * does.
     */
    private String searchType = "";

    private LinearLayout goodsLayout;

    private String brandId;

    private String groupIds;

    /**
     * Stays "2" unless the URL supplies "categorytype".
     */
    private String categoryType = "2";

    @Override
    public int getViewId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected int getContentId() {
        return R.id.frame_content;
    }

    /**
     * Copies each recognised URL key into its field; an absent key leaves the field at its default
     * or null.
     */
    private void loadUrlParams(){
        HashMap<String,String> params = getUrlParam();

        if (params.containsKey("categoryId")) {
            categoryId = params.get("categoryId");
        }

        // A categoryId implies a goods search, but this runs before the "searchTpye" check so an
        // explicit value still wins: categoryId=5 with searchTpye=isStall ends with isGoods false.
        if(!TextUtils.isEmpty(categoryId)){
            isGoods = true;
        }

        if (params.containsKey("keyWord")) {
            keyWord = params.get("keyWord");
        }

        if (params.containsKey("searchTpye")) {
            String goodORstall = params.get("searchTpye");
            // Any other value leaves isGoods as the categoryId check set it.
            if(goodORstall.equals("isGoods")){
                isGoods = true;
            }else if(goodORstall.equals("isStall")){
                isGoods = false;
            }
        }

        if(params.containsKey("fromwhere")){
            fromWhere = params.get("fromwhere");
        }

        if(params.containsKey("type")){
            searchType = params.get("type");
        }

        if(params.containsKey("se_brid")){
            brandId = params.get("se_brid");
        }

        if(params.containsKey("ug_ids")){
            groupIds = params.get("ug_ids");
        }

        if(params.containsKey("categorytype")){
            categoryType = params.get("categorytype");
        }
    }

    @Override
    public void afterViews() {
        super.afterViews();
        // Must run before the views are set up, since keyWord, categoryId and isGoods decide the
        // text, styling and which fragment is added.
        loadUrlParams();

        goodsLayout = (LinearLayout) findViewById(R.id.search_good_tv);
        searchEdit = (EditText) findViewById(R.id.store_search_edit);
        clearButton = (ImageView) findViewById(R.id.suosuo_nav_btn_guanbi);

        searchEdit.addTextChangedListener(this);
        searchEdit.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        findViewById(R.id.search_left_iv).setOnClickListener(this);

        if(!TextUtils.isEmpty(keyWord)){
            searchEdit.setText(keyWord);
            clearButton.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(categoryId)){
            goodsLayout.setBackgroundColor(Color.parseColor("#ECECEC"));
            searchEdit.setHint("百万货源等您来选");
        }

        if(!isGoods){//店铺
            addFragmentInContent(new StallSearchFragment());
        }else{//商品
            addFragmentInContent(new SearchMerchantFragment());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only text counts as empty, so "  " hides the clear button.
        if(s.toString().trim().length() == 0){
            clearButton.setVisibility(View.GONE);
        }else{
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.suosuo_nav_btn_guanbi){//点击叉叉
            // Emptying the box first means the posted event carries an empty keyword.
            searchEdit.setText("");

            if(TextUtils.isEmpty(categoryId)){
                // Code "3" marks a clear; like codes "1" and "2", it is posted only when there is
                // no categoryId.
                postSearchEvent("3");
            }

            finish();
        }else if(id == R.id.search_left_iv){  //返回
            if(TextUtils.isEmpty(categoryId)) {
                postSearchEvent("1");
            }

            finish();
        }else if(id == R.id.store_search_edit){//点击搜索框
            if(TextUtils.isEmpty(categoryId)) {
                // With no category and type "1", tapping the box closes this screen after posting
                // code "2"; otherwise SearchActivity is opened with fromwhere "2" and this screen
                // stays open.
                if("1".equals(searchType)){
                    postSearchEvent("2");
                    finish();
                }else{
                    startClass(R.string.SearchActivity, getHashObj("fromwhere" ,"2"));
                }
            }else{
                startClass(R.string.SearchActivity, getHashObj("fromwhere" ,"2"));
            }
        }
    }

    private void postSearchEvent(String type){
        // The keyword is trimmed, so "  shoes " is sent as "shoes".
        EventBus.getDefault().post(new TypeKeywordBean(type, searchEdit.getText().toString().trim()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event (repeat count 0) is consumed, acting like the back icon;
        // other keys return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            if(TextUtils.isEmpty(categoryId)) {
                postSearchEvent("1");
            }

            finish();
            return true;
        }

        return false;
    }

    @Override
    public String getSearchKeyWord() {
        // Returns the raw box text, untrimmed, unlike the keyword posted in events.
        return searchEdit.getText().toString();
    }

    @Override
    public void setSearchKeyWord(String word) {

    }

    @Override
    public String getCategoryId() {
        // Null when the URL had no categoryId.
        return categoryId;
    }

    @Override
    public String getFromWhere() {
        return fromWhere;
    }

    @Override
    public String getBrandId() {
        return brandId;
    }

    @Override
    public String getGroupId() {
        return groupIds;
    }

    @Override
    public String getCategoryType() {
        return categoryType;
    }

}

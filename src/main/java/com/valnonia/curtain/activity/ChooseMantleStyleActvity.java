/*
 * Hosts ChooseMantleStyleFragment for picking a style, and offers a category filter popup from the
 * title bar icon. afterViews reads fromStatus and the merchant id from the URL parameters, then
 * loads the fragment with no category filter. Opening the popup fetches categories once and caches
 * them in categoryList; the popup itself is created only on the first successful fetch. When
 * categories come back through getCategoryList or setCategoryList, they become the new cache and a
 * fresh fragment is loaded with them as its filter.
 */
package com.valnonia.curtain.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.CategoryList;
import com.valnonia.curtain.bean.StyleCategory;
import com.valnonia.curtain.contract.CategoryView;
import com.valnonia.curtain.order.CategoryListListener;
import com.valnonia.curtain.order.ChooseMantleStyleFragment;
import com.valnonia.curtain.presenter.CategoryPopup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description :选择款式
 */
public class ChooseMantleStyleActvity extends NormalActivity implements CategoryListListener, CategoryView {

    /**
     * Defaults to 1 when the URL gives no value. 1 picks the first title text and any other value
     * the second. The value is also put in the fragment arguments and sent with the category
     * request.
     */
    private  int fromStatus = 1;
    /**
     * Defaults to 0 when the URL has no mc_id; parsed with stringToLong.
     */
    private  long merchantId;//商家id
    /**
     * Category cache. showStylePopup fetches only while it is null or empty; otherwise it reuses
     * the cached list.
     */
    private ArrayList<CategoryList> categoryList = new ArrayList<>();
    private  CategoryPopup popWindow;

    @Override
    protected void initContent() {
        super.initContent();
        // The title text and the search icon's click handler are set here. The icon opens the
        // category popup.
        titleBar.init(fromStatus == 1?"选择款式":"幔头款式", true, R.drawable.selecte_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStylePopup();
            }
        });
    }

    @Override
    public void afterViews() {
        // Parameters are parsed before the first loadStyleFragment call, so the first fragment's
        // arguments carry the parsed fromStatus and merchantId.
        HashMap<String, String> paramMap = getUrlParam();
        if (StringUtils2.MapNotNull(paramMap)){
            if (paramMap.containsKey("fromStatus")) {
                fromStatus = StringUtils2.stringToInt(paramMap.get("fromStatus"));
            }
            if (paramMap.containsKey("mc_id")) {
                merchantId = StringUtils2.stringToLong(paramMap.get("mc_id"));
            }
        }

        super.afterViews();
        // Passing null means no categoryList key is put in the bundle for the first fragment.
        loadStyleFragment(null);
    }

    /**
     * 加载列表界面
     * @param categoryList
     */
    private void loadStyleFragment(ArrayList<CategoryList> categoryList){
        ChooseMantleStyleFragment fragment = new ChooseMantleStyleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromStatus", fromStatus);
        bundle.putLong(ActivityExtraKey.MERCHANT_ID.toString(), merchantId);
        bundle.putBoolean(ActivityExtraKey.LIST_PULL_REFRESH_ENABLE.toString(), false);
        // The category key is present only when a filter list has been supplied through one of the
        // listener callbacks.
        if(categoryList!=null) bundle.putParcelableArrayList("categoryList",categoryList);
        // Each call builds a new fragment with its own Bundle and hands it to addFragmentSimple.
        fragment.setArguments(bundle);
        addFragmentSimple(fragment);
    }

    /**
     * 显示样式弹窗
     */
    private void showStylePopup(){
        // Empty cache: request categories for the current fromStatus. On success, store the list,
        // create and initialise the popup if it does not exist yet, then show it under the title
        // bar.
        if(!StringUtils2.ListNotNull(categoryList)){
            CurtainApiClient curtainApi = new CurtainApiClient(new DataCallback<StyleCategory>(new StyleCategory(), this) {
                @Override
                public void onSuccess(StyleCategory data, int flag) {
                    if(data != null){
                        categoryList =  data.getCategoryList();
                        if(popWindow == null) {
                            popWindow = new CategoryPopup(ChooseMantleStyleActvity.this);
                            popWindow.initPop(ChooseMantleStyleActvity.this);
                        }
                        popWindow.showPop(titleBar, ChooseMantleStyleActvity.this,categoryList );
                    }
                }
            });
            curtainApi.styleCategoryList(fromStatus, getToken());
        }else{
            // Cached categories: show the existing popup immediately, with no request.
            popWindow.showPop(titleBar, this,categoryList );
        }
    }

    /**
     * 弹出框
     * @param alpha
     */
    @Override
    public void backgroundAlpha(float alpha) {

        // Sets the alpha of the whole activity window from the given value, for example 0.5f for
        // half transparent and 1f for fully opaque.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void getCategoryList(ArrayList<CategoryList> categoryList) {
        // Stores the list as the new cache and reloads the style fragment filtered by it.
        this.categoryList = categoryList;
        loadStyleFragment(categoryList);
    }

    @Override
    public void setCategoryList(ArrayList<CategoryList> categoryList) {
        // Same handling as getCategoryList: the list becomes the cache and a new fragment is
        // loaded with it.
        this.categoryList = categoryList;
        loadStyleFragment(categoryList);
    }
}

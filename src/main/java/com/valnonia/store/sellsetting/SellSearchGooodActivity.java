/*
 * Hosts a SellSettingFragment under a search box and a filter button, and holds the query state it
 * is driven by: product name, store type ids, product id, mix type and the chosen categories. Both
 * inputs only write that state and then call fragment.onRefresh(), so every reload sees the latest
 * values. The ProductSearchTarget setters and getters let the same state be read and changed from
 * outside the activity.
 */
package com.valnonia.store.sellsetting;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.bean.store.GoodSettingCtgy;
import com.valnonia.store.R;
import com.valnonia.store.popup.GoodFilterView;
import com.valnonia.store.sellsetting.callback.SellSettingFragment;

/***
 * 混批商品：档口的商品列表，逐个设定是否参与混批。每次设定即刻存到服务端，
 * 返回档口销售设定时那里 onResume 重新取数，显示参与混批的商品数。
 */
public class SellSearchGooodActivity extends ValnoNiaActivity implements ProductSearchTarget {

    private EditText searchEdit;
    private SellSettingFragment fragment;
    private GoodFilterView filterView;

    /**
     * These start as empty strings rather than null and stay so until a search, a filter choice or
     * a setter changes them.
     */
    private String storeTypeId = "";
    private String productId = "";
    private String productName = "";
    /** The filter's goods type: "1" all, "2" in the mix, "3" not in it. */
    private String mixType = "1";
    /**
     * Holds the categories last chosen in the filter; it is handed back to showPop so a reopened
     * filter shows the previous choice.
     */
    private SparseArray<GoodSettingCtgy> settingCtgySparseArray = new SparseArray<>();

    @Override
    public int getViewId() {
        return R.layout.activity_sell_search_good;
    }

    @Override
    public void afterViews() {
        titleBar.init("参与混批的商品", true);
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning true consumes it,
                // while any other action returns false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    productName = searchEdit.getText().toString().trim();
                    fragment.onRefresh();
                    return true;
                }
                return false;
            }
        });
        final View filterButton = findViewById(R.id.tv_filter);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup and its listener are created on the first tap and reused; later taps
                // only show it again with the current selection and mix type.
                if (filterView == null) {
                    filterView = new GoodFilterView(SellSearchGooodActivity.this, filterButton);
                    filterView.setOnSelectListener(new GoodFilterView.SelectListener() {
                        @Override
                        public void onSelectVaule(String value, String ids, SparseArray<GoodSettingCtgy> selectedArray) {
                            // A filter choice replaces the mix type, the category ids and the
                            // selection together before the reload.
                            mixType = value;
                            storeTypeId = ids;
                            settingCtgySparseArray = selectedArray;
                            fragment.onRefresh();
                        }
                    });
                }
                filterView.showPop(settingCtgySparseArray, mixType);
            }
        });
        // The fragment is added after both listeners are set; they only touch it on user input, by
        // which time this field is assigned.
        fragment = new SellSettingFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
    }

    @Override
    public void setStoreTypeId(String storeTypeId) {
        this.storeTypeId = storeTypeId;
    }

    @Override
    public String getStoreTypeId() {
        return storeTypeId;
    }

    @Override
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String getProductName() {
        return productName;
    }

    @Override
    public String getMixType() {
        return mixType;
    }

    @Override
    public void setMixType(String mixType) {
        this.mixType = mixType;
    }

    @Override
    public void setSearchKey(String key) {
        searchEdit.setText(key);
    }

    @Override
    public void clearSettingCtgySparseArray() {
        settingCtgySparseArray.clear();
    }
}

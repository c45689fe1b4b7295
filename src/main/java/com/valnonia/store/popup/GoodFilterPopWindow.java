/*
 * Full-screen filter popup for goods that pairs three type tags with a category list fetched from
 * the store category API. showPop places it, restores an earlier tag and category selection, and
 * reloads the categories. Confirming turns the current state into a type string, a comma-separated
 * string of category ids and a copied SparseArray for the SelectListener, then closes. Reset
 * clears selections in place, and the tag layout falls back to the first tag whenever nothing is
 * selected.
 */
package com.valnonia.store.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.widgets.BasePopWindow;
import com.valnonia.component.widgets.tagflowlayout.FlowLayout;
import com.valnonia.component.widgets.tagflowlayout.TagAdapter;
import com.valnonia.component.widgets.tagflowlayout.TagFlowLayout;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.store.GoodSettingCtgy;
import com.valnonia.core.bean.store.GoodTypeTag;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.store.R;
import com.valnonia.store.adapter.GoodSettingCategoryAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GoodFilterPopWindow extends BasePopWindow {

    private List<GoodTypeTag> goodTypes;
    private TagAdapter tagAdapter;
    private GoodSettingCategoryAdapter categoryAdapter;

    private TextView emptyView;
    private ListView listView;
    private TagFlowLayout tagFlowLayout;
    private TextView resetButton;
    private TextView sureButton;


    private SelectListener selectListener;

    /**
     * Holds the type string from the latest confirm; it starts as "1", the first tag's type.
     */
    private String selectedType = "1";


    public GoodFilterPopWindow(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pop_sell_filtrate;
    }

    @Override
    protected void initPop() {
        super.initPop();
        // A faint black background and match-parent size make the popup cover the whole window and
        // dim what lies behind it.
        setBackgroundDrawable(new ColorDrawable(Color.argb(40, 0, 0, 0)));
        setAnimationStyle(R.style.popupAnimation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        listView = (ListView) popView.findViewById(R.id.listView);
        emptyView = (TextView) popView.findViewById(R.id.tv_empty);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        tagFlowLayout = (TagFlowLayout) popView.findViewById(R.id.flow_tag);
        resetButton = (TextView) popView.findViewById(R.id.tv_reset);
        sureButton = (TextView) popView.findViewById(R.id.tv_sure);
        // Tags are set up before listeners are bound because the reset handler uses tagAdapter;
        // categoryAdapter is still null here, and the handlers read it only when clicked, so it
        // must be set by then.
        initTags();
        bindListeners();
    }

    @Override
    public void initData() {
        categoryAdapter = new GoodSettingCategoryAdapter(mContext);
        listView.setAdapter(categoryAdapter);

        // Binding again replaces the listeners set in initView; since the handlers read the fields
        // only when clicked, they behave the same either way.
        bindListeners();
    }

    private void initTags() {
        goodTypes = createGoodTypes();
        tagAdapter = new TagAdapter<GoodTypeTag>(goodTypes) {
            @Override
            public View getView(FlowLayout parent, int position, GoodTypeTag o) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_setting_good_type_tag, tagFlowLayout, false);
                textView.setText(o.getName());
                return textView;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        tagAdapter.setSelectedList(0);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            // Deselecting the last tag selects position 0 again, so a later confirm reports "1"
            // rather than an empty string.
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() <= 0){
                    tagAdapter.setSelectedList(0);
                }
            }
        });
    }

    private List<GoodTypeTag> createGoodTypes() {
        // Types 1 to 3 sit at positions 0 to 2, so a tag's position is its type minus one; showPop
        // relies on this to turn a stored type back into an index.
        List<GoodTypeTag> goodTypes = new ArrayList<>();
        goodTypes.add(new GoodTypeTag(1, "全部"));
        goodTypes.add(new GoodTypeTag(2, "支持"));
        goodTypes.add(new GoodTypeTag(3, "不支持"));
        return goodTypes;
    }


    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset restores the default tag and clears the category choices, but it neither
                // notifies the listener nor closes the popup.
                tagAdapter.setSelectedList(0);
                categoryAdapter.clearSelect();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirming only closes the popup, and selectedType keeps
                // its old value.
                if (selectListener != null) {
                    selectedType = getSelectedTypes();
                    SparseArray<GoodSettingCtgy> selectedArray = copySelectedCategories(categoryAdapter.getSelectedArray());
                    selectListener.onSelectVaule(new String(selectedType), getSelectedIds(selectedArray), selectedArray);
                }
                dismiss();
            }
        });
    }

    /**
     * Builds new objects carrying the name, id and product count, keyed by category id, so the
     * listener does not receive the adapter's own instances; entries sharing an id collapse into
     * the last one. Null input gives an empty array.
     */
    private SparseArray<GoodSettingCtgy> copySelectedCategories(SparseArray<GoodSettingCtgy> selectedArray) {
        SparseArray<GoodSettingCtgy> goodSettingCtgySparseArray = new SparseArray<>();
        if (selectedArray != null) {
            for (int i = 0; i < selectedArray.size(); i++) {
                GoodSettingCtgy goodSettingCtgy = selectedArray.get(selectedArray.keyAt(i));
                GoodSettingCtgy copyCategory = new GoodSettingCtgy();
                copyCategory.setCategoryName(goodSettingCtgy.getCategoryName());
                copyCategory.setCateId(goodSettingCtgy.getCateId());
                copyCategory.setProdNum(goodSettingCtgy.getProdNum());
                goodSettingCtgySparseArray.put(copyCategory.getCateId(), copyCategory);
            }
        }
        return goodSettingCtgySparseArray;
    }

    public void clear() {
        if (tagAdapter.getCount() > 0) {
            tagAdapter.setSelectedList(0);
        }
        categoryAdapter.clearSelect();
    }

    /**
     * SparseArray iterates its keys in ascending order, so ids 12 and 5 give "5,12". The trailing
     * comma is removed, and null or empty input gives "".
     */
    public String getSelectedIds(SparseArray<GoodSettingCtgy> goodSettingCtgySparseArray) {
        StringBuilder ids = new StringBuilder();
        if (goodSettingCtgySparseArray != null) {
            for (int i = 0; i < goodSettingCtgySparseArray.size(); i++) {
                GoodSettingCtgy value = goodSettingCtgySparseArray.get(goodSettingCtgySparseArray.keyAt(i));
                ids.append(value.getCateId() + ",");
            }
            if (ids.length() > 0) {
                ids.deleteCharAt(ids.length() - 1);
            }
        }
        return ids.toString();
    }


    public void showPop(View anchor, SparseArray<GoodSettingCtgy> goodSettingCtgySparseArray, String pop_low_shop_selectNum) {
        // When the popup is already showing or the anchor is null, showing is skipped, but the
        // selection restore and the reload still run.
        if (!isShowing() && anchor != null) {
            showPopAtAnchor(anchor);
        }
        // The stored value is a type, so one is subtracted to get a position: "3" selects index 2,
        // and unparsable text falls back to index 0. Values of 4 or more fail the bound check and
        // leave the current tag alone.
        int selectNum = parseIndex(pop_low_shop_selectNum) - 1;
        if (selectNum < goodTypes.size()) {
            tagAdapter.setSelectedList(selectNum);
        }
        categoryAdapter.initSelect(goodSettingCtgySparseArray);
        requestCategories();
    }

    /**
     * 显示在anchor正下方
     */

    private void showPopAtAnchor(View anchor) {
        // From Android N on, the popup is shown on the decor view at x 0, with y set to the
        // anchor's top in the window plus its height, which is the anchor's bottom edge. This path
        // casts mContext to Activity, so that is the context it needs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            showAsDropDown(anchor);
        }
    }

    private int parseIndex(String pop_low_shop_selectNum) {
        int selectNum = 1;
        try {
            // Integer.valueOf throws NumberFormatException for null as well as for non-numeric
            // text, so both cases return the default of 1.
            selectNum = Integer.valueOf(pop_low_shop_selectNum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return selectNum;
    }


    public void refresh() {
        requestCategories();
    }

    private void requestCategories() {
        DataCallback<CommonListMode<GoodSettingCtgy>> dataCallback = new DataCallback<CommonListMode<GoodSettingCtgy>>(new CommonListMode<GoodSettingCtgy>(new GoodSettingCtgy()), getCtrl()) {
            @Override
            public void onSuccess(CommonListMode<GoodSettingCtgy> data, int flag) {
                if (data != null) {
                    ArrayList<GoodSettingCtgy> ms = data.getRows();
                    updateList(ms);
                }
            }

            @Override
            public void onError(String msg, String error) {
                super.onError(msg, error);
                ToastUtils.toastShow(mContext, msg);
                // A failed load hides both the list and the empty view, so the empty view's click
                // handler cannot be reached.
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            }
        };

        ApiManager.getInstance().getIStoreCategoryApi(dataCallback).getStoresCategoryWithProdNum(AppPreferences.getToken(mContext));
    }


    private void updateList(List<GoodSettingCtgy> ms){
        if (ms != null) {
            // Null rows keep the previous data, and visibility is then decided by whatever the
            // adapter holds; an empty adapter shows the empty view instead of the list.
            categoryAdapter.replaceData(ms);
        }
        if (categoryAdapter.getData().size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }


    private String getSelectedTypes() {
        // Each selected position is mapped to its tag's type, and the types are joined with commas
        // in the set's iteration order; with only position 2 selected, the result is "3".
        Set<Integer> selectedList = tagFlowLayout.getSelectedList();
        Iterator<Integer> iterator = selectedList.iterator();
        StringBuilder ids = new StringBuilder();
        while (iterator.hasNext()) {
            int num = iterator.next();
            GoodTypeTag tag = goodTypes.get(num);
            ids.append(tag.getType() + ",");
        }
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }


    /**
     * 跳转分类管理
     */
    public void gotoCategoryManager(View.OnClickListener onClickListener) {
        // emptyView is assigned in initView, so a call made before then does nothing and the
        // listener is dropped.
        if (emptyView != null)
            emptyView.setOnClickListener(onClickListener);
    }


    public void setOnSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * value is the type string, ids the comma-separated category ids, and selectedArray the copied
     * categories keyed by id.
     */
    public static interface SelectListener {
        void onSelectVaule(String value, String ids, SparseArray<GoodSettingCtgy> selectedArray);
    }

}

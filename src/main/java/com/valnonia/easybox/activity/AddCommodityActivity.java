/*
 * Lets the user pick goods for a supply list by category and returns the picks to the caller. A
 * category request fills the left-hand list and creates one SupplyGoodsFragment per category;
 * clicking a category swaps which fragment is shown in the frame layout. GoodsEvent messages
 * change the selected-item counter of whichever category is current (currentClassifyId), and the
 * total is shown in selectNumText. On confirm, the selections of all fragments are merged without
 * duplicate serial ids, set as the activity result and also posted as a ListEvent.
 */
package com.valnonia.easybox.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.MultiStateView;
import com.valnonia.core.bean.easybox.CategoryListReq;
import com.valnonia.core.bean.easybox.CategoryListResp;
import com.valnonia.core.bean.easybox.GoodsListResp;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.adapter.CategoryAdapter;
import com.valnonia.easybox.api.CategoryListApi;
import com.valnonia.easybox.presenter.CategoryListPresenter;
import com.valnonia.easybox.fragment.SupplyGoodsFragment;
import com.valnonia.easybox.supply.event.GoodsEvent;
import com.valnonia.easybox.supply.event.ListEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCommodityActivity extends ValnoNiaActivity implements View.OnClickListener, CategoryAdapter.CategoryItemClickListener, CategoryListApi.CategoryListListener {

    private ListView typeListView;
    private TextView selectNumText, confirmText;
    private CategoryAdapter categoryAdapter;
    private CategoryListApi categoryLoader;
    private MultiStateView stateView;
    /**
     * Classify id of the category whose fragment is shown; the counter methods and GoodsEvent
     * handling change only the category with this id.
     */
    private long currentClassifyId;
    /**
     * Shared with categoryAdapter, so changes to this list or its items show up after
     * notifyDataSetChanged.
     */
    private List<CategoryListResp> categories = new ArrayList<CategoryListResp>();
    /**
     * One fragment per loaded category, in response order, matched to a category by its type id.
     */
    private List<SupplyGoodsFragment> categoryFragments = new ArrayList<SupplyGoodsFragment>();
    FrameLayout frameLayout;

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.activity_add_commodity;
    }

    @Override
    public void afterViews() {
        // Views must be bound first because setupViews sets listeners on them and loads data into
        // them.
        bindViews();
        setupViews();
    }

    private void bindViews() {
        typeListView = (ListView) findViewById(EasyBoxResources.IdResources.lv_one_type);
        selectNumText = (TextView) findViewById(EasyBoxResources.IdResources.tv_select_num);
        confirmText = (TextView) findViewById(EasyBoxResources.IdResources.tv_affirm_select);
        stateView = (MultiStateView) findViewById(EasyBoxResources.IdResources.common_multi_state_view);
        frameLayout = (FrameLayout) findViewById(EasyBoxResources.IdResources.frame_layout);
    }

    private void setupViews() {
        actionBarHelper.init(getString(EasyBoxResources.StringRes2.add_goods), true);
        categoryLoader = new CategoryListPresenter(this);
        categoryLoader.setOnHttpCategoryListDataListener(this);
        categoryAdapter = new CategoryAdapter(this, categories);
        typeListView.setAdapter(categoryAdapter);
        categoryAdapter.setItemListener(this);
        confirmText.setOnClickListener(this);
        // Results arrive through onHttpCategoryListSuccess or onHttpCategoryListError, because
        // this activity registered itself as the listener above.
        loadCategories();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (EasyBoxResources.IdResources.tv_affirm_select== viewId) {
            Intent intent=new Intent();
            intent.putParcelableArrayListExtra("selectGoodsList", (ArrayList<? extends Parcelable>) collectSelectedGoods());
            // Result code 101 with the merged selection under the key "selectGoodsList".
            setResult(101,intent);
            finish();
            // finish() only schedules the close, so this still runs; it collects the selections a
            // second time to build the event payload.
            EventBusUtils.post(new ListEvent<GoodsListResp>(collectSelectedGoods()));
        }
    }

    private List<GoodsListResp> collectSelectedGoods() {
        // Keyed by serial id, so a good picked in two categories is kept once and the later
        // fragment's object wins; e.g. picks with ids 5, 7 and 7 give two goods.
        Map<String, GoodsListResp> goodsMaps = new HashMap<String, GoodsListResp>();
        List<GoodsListResp> goods = new ArrayList<GoodsListResp>();
        for (SupplyGoodsFragment categoryFragment : categoryFragments) {
            List<GoodsListResp> selectGoodsList = categoryFragment.getSelectGoods();
            for (GoodsListResp selectGoods : selectGoodsList) {
                goodsMaps.put(String.valueOf(selectGoods.getSerialId()), selectGoods);
            }
        }
        // HashMap iteration order is unspecified, so the returned list does not keep fragment or
        // selection order.
        for (Map.Entry<String, GoodsListResp> entry : goodsMaps.entrySet()) {
            goods.add(entry.getValue());
        }
        return goods;
    }

    private void loadCategories() {
        categoryLoader.requestCategoryListData(new CategoryListReq());
    }

    @Override
    public void onHttpCategoryListSuccess(List<CategoryListResp> resp) {
        // A null or empty response falls through to the empty view; any other response replaces
        // the category list and builds fragments.
        if (resp != null && resp.size() != 0) {
            stateView.setViewState(0);
            categories.clear();
            categories.addAll(resp);
            createCategoryFragments(resp);
            // Marks adapter position 0, which is the category shown next.
            initStates();
            if (resp.size() > 0) {
                // The first category becomes current so the counter events target it until another
                // category is clicked.
                currentClassifyId = resp.get(0).getClassifyId();
                showCategoryFragment(findCategoryFragment(currentClassifyId));
            }
        } else {
            // The empty view is set first and then shown with state 2; the error path below uses
            // state 1.
            stateView.setCustomEmptyView(EasyBoxResources.DrawableRes2.no_invitation_content, getString(EasyBoxResources.StringRes2.empty_text));
            stateView.setViewState(2);
        }
    }

    @Override
    public void onHttpCategoryListError(String errorMessage, String errorCode) {
        stateView.setViewState(1);
        // The retry button calls loadCategories again, which reuses the same listener.
        stateView.setCustomErrorView(EasyBoxResources.DrawableRes2.no_network, getString(EasyBoxResources.StringRes2.no_network), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCategories();
            }
        });
    }

    /**
     * 统计所有分类的已选择数量总和
     */
    private int sumSelectCount(List<CategoryListResp> categories) {
        // Sums the per-category counters, e.g. counts 2, 0 and 3 give 5 for the total label.
        int count = 0;
        for (int i = 0; i < categories.size(); i++) {
            count = count + categories.get(i).getUserSelectCount();
        }

        return count;
    }

    /**
     * Zeroes only the current category's counter, then refreshes the list and recomputes the total
     * across all categories.
     */
    private void resetSelectCount() {
        for (int i = 0; i < categories.size(); i++) {
            if (currentClassifyId == categories.get(i).getClassifyId()) {
                categories.get(i).setUserSelectCount(0);
            }
        }
        categoryAdapter.notifyDataSetChanged();
        int selectSize = sumSelectCount(categories);
        selectNumText.setText(String.valueOf(selectSize));
    }

    /**
     * Adds one to the current category's counter; no other category changes.
     */
    private void incrementSelectCount() {
        for (int i = 0; i < categories.size(); i++) {
            CategoryListResp categoryListResp = categories.get(i);
            if (currentClassifyId == categories.get(i).getClassifyId()) {
                categoryListResp.setUserSelectCount(categoryListResp.getUserSelectCount() + 1);
            }
        }
        categoryAdapter.notifyDataSetChanged();
        selectNumText.setText(String.valueOf(sumSelectCount(categories)));
    }

    /**
     * Subtracts one from the current category's counter with no lower bound, then refreshes the
     * row and total.
     */
    private void decrementSelectCount() {
        for (int i = 0; i < categories.size(); i++) {
            CategoryListResp categoryListResp = categories.get(i);
            if (currentClassifyId == categories.get(i).getClassifyId()) {
                categoryListResp.setUserSelectCount(categoryListResp.getUserSelectCount() - 1);
            }
        }
        categoryAdapter.notifyDataSetChanged();
        selectNumText.setText(String.valueOf(sumSelectCount(categories)));
    }


    @Override
    public void onItemClick(final CategoryListResp item) {
        // Updates the current id before switching, so later GoodsEvent counts go to the clicked
        // category.
        currentClassifyId = item.getClassifyId();
        SupplyGoodsFragment supplyGoodsFragment = findCategoryFragment(item.getClassifyId());
        showCategoryFragment(supplyGoodsFragment);
    }

    private void initStates() {
        // Only position 0 is set to true in the map passed to the adapter.
        Map<Integer, Boolean> states = new HashMap<Integer, Boolean>();
        states.put(0, true);
        categoryAdapter.setStates(states);
        categoryAdapter.notifyDataSetChanged();
    }

    private void createCategoryFragments(List<CategoryListResp> resp) {
        // Each fragment carries its category's classify id, which findCategoryFragment later
        // compares.
        for (CategoryListResp item : resp) {
            SupplyGoodsFragment fragment = new SupplyGoodsFragment();
            fragment.setTypeId(item.getClassifyId());
            categoryFragments.add(fragment);
        }
    }

    private void showCategoryFragment(SupplyGoodsFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A fragment is added only once; it is added hidden so the loop and show below decide what
        // is visible.
        if (!fragment.isAdded()) {
            transaction.hide(fragment);
            transaction.add(EasyBoxResources.IdResources.frame_layout, fragment);
        }
        // Hides every listed fragment so that only the requested one remains visible after show.
        for (int i = 0; i < categoryFragments.size(); i++) {
            transaction.hide(categoryFragments.get(i));
        }
        transaction.show(fragment);
        // Allows committing even after the activity state was saved, where commit() would throw.
        transaction.commitAllowingStateLoss();
    }

    private SupplyGoodsFragment findCategoryFragment(long id) {
        for (SupplyGoodsFragment fragment : categoryFragments) {
            if (fragment.getTypeId() == id) {
                return fragment;
            }
        }
        // When no listed fragment has the id, a new fragment with no type id set is returned and
        // shown instead.
        return new SupplyGoodsFragment();
    }

    public void onEventMainThread(GoodsEvent event) {
        // MODE_ONE lowers, MODE_TWO raises and MODE_THREE clears the current category's count;
        // other modes are ignored.
        if (GoodsEvent.MODE_ONE == event.getMode()) {
            decrementSelectCount();
        } else if (GoodsEvent.MODE_TWO == event.getMode()) {
            incrementSelectCount();
        } else if (GoodsEvent.MODE_THREE == event.getMode()) {
            resetSelectCount();
        }
    }

}

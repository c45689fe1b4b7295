/*
 * Shows curtain styles in a two-column grid, loaded one page of ten rows at a time, and lets the
 * user open a style's details or add it to a processing list. The list type, collection point ID
 * and converter ID come from the fragment arguments, or from a nested bundle when state is
 * restored. The adapter receives the point and converter IDs and uses this fragment for both its
 * click and its select callbacks, so both item actions come back here.
 */
package com.valnonia.curtain.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.recycleview.RecycleListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.curtain.CurtainRoutes;
import com.valnonia.curtain.adapter.CurtainStyleAdapter;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.CurtainStyleListItem;
import com.valnonia.curtain.bean.SaveRequestProcess;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;
import symelin.GridSpacingItemDecoration;
import symelin.OnRecycleItemClickListener;

public class CurtainStyleListFragment extends RecycleListFragment implements ItemSelectListener<CurtainStyleListItem>,OnRecycleItemClickListener<CurtainStyleListItem> {
    /**
     * Picks the request in loadListData: "1" loads the selectable list and "2" the custom list;
     * any other value sends no request.
     */
    private String listType = "";
    /**
     * Both IDs go to the adapter and to the add-to-processing request; converterId also goes to
     * both list requests.
     */
    private String collectionPointId = "";
    private String converterId = "";

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        // A fresh fragment reads its arguments, while a restored one reads the bundle nested under
        // ActivityExtraKey.BUNDLE in the saved state.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        // Bundle.getString returns null for an absent key, so a missing key leaves the matching
        // field null rather than empty.
        if (bundle != null) {
            listType = bundle.getString("type");
            collectionPointId = bundle.getString("collectionPointId");
            converterId = bundle.getString("converterId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the three values in the inherited bundle field before the superclass saves state.
        bundle.putString("type", listType);
        bundle.putString("collectionPointId", collectionPointId);
        bundle.putString("converterId", converterId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // The fragment is passed twice, once as the item-select listener and once as the
        // item-click listener.
        return new CurtainStyleAdapter(getContext(), collectionPointId, converterId ,this, this);
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected GridSpacingItemDecoration createItemDecoration() {
        // Converts 28dp and 10dp to pixels for the current display; at a density of 2.0 that gives
        // 56 and 20, and the cast drops any fraction.
        int horizontalDpValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getContext().getResources().getDisplayMetrics());
        int verticalDpValeu = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());

        return new GridSpacingItemDecoration(1, horizontalDpValue, verticalDpValeu);
    }

    @Override
    protected FootView createEmptyView() {
        return createEmptyTextView("暂无数据");
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        recycleView.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void loadListData(boolean showDialog) {
        super.loadListData(showDialog);
        DataCallback<CommonListMode<CurtainStyleListItem>> dataCallback = new DataCallback<CommonListMode<CurtainStyleListItem>>(new CommonListMode<CurtainStyleListItem>(new CurtainStyleListItem()), this) {
            // Marks the adapter as initialised, passes the page's rows to setListData (null when
            // the response is null), then sets the list's no-more state from listEnd.
            @Override
            public void onSuccess(CommonListMode<CurtainStyleListItem> data, int flag) {

                ((InitDataAdapter) adapter).initData(true);
                ArrayList<CurtainStyleListItem> list = null;

                if (data != null) {
                    list = data.getRows();
                }

                setListData(list);
                recycleView.setNoMore(listEnd);
            }

            // Stops both the load-more and pull-to-refresh indicators once the request has
            // finished.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            // A server error and a failed connection are handled the same way: the adapter is
            // marked initialised and the no-network view is shown.
            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        // The progress dialog is shown only when the caller asked for one.
        dataCallback.setNeedDialog(showDialog);

        String token = getToken();

        // The page sent is pageIndex + 1 with ten rows per page, so pageIndex 0 requests page 1; a
        // listType other than "1" or "2" sends nothing, so the callback never runs.
        if (listType.equalsIgnoreCase("1")) {
            //有料待选
            new CurtainApiClient(dataCallback).getSelectListData(converterId, pageIndex + 1, 10, token);
        } else if (listType.equalsIgnoreCase("2")) {
            //定制窗帘
            new CurtainApiClient(dataCallback).getCustomerListData(converterId, pageIndex + 1, 10, token);
        }
    }


    @Override
    public void onRecycleItemClick(CurtainStyleListItem item, int position) {
        // Opens the detail screen, passing the style ID as a string together with the current list
        // type.
        String id = String.valueOf(item.getCurtainStyleId());
        //跳转到详情
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", listType);
        startClass(getString(CurtainRoutes.Activities.CurtainDetailsActivity), params);
    }

    @Override
    public void itemSelect(final CurtainStyleListItem item) {
        // Returns before any request is made when checkLogin returns false.
        if (!checkLogin()) {
            return;
        }

        // Adds the style to the processing list for this collection point and converter; a
        // non-null response triggers a success toast.
        String token = getToken();

        //加入待加工列表
        new CurtainApiClient(new DataCallback<SaveRequestProcess>(new SaveRequestProcess(), this){
            @Override
            public void onSuccess(SaveRequestProcess data, int flag) {
                if(data != null){
                    toast("加入成功");
                }
            }
        }).getJionNoMachingList(collectionPointId, converterId, String.valueOf(item.getCurtainStyleId()), token);

    }
}

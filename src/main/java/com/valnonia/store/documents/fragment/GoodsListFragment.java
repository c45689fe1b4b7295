/*
 * Shows a paged list of a stall's goods and loads each page from the store-goods search API with
 * optional category and search filters. The filter values come from the fragment arguments on a
 * fresh start or from a nested bundle afterwards, and onSaveInstanceState writes the same keys
 * back. Each load callback feeds the rows to the adapter and stops the refresh and load-more
 * indicators. Scrolling and resuming report the visible goods as exposures; item taps open a
 * detail screen, and the add-to-cart action posts an AddCartEvent tagged with the list type.
 */
package com.valnonia.store.documents.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.widgets.StickyNavLayout;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.SearchListInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.R;
import com.valnonia.store.documents.adapters.MerchandiseAdapter;
import com.valnonia.store.documents.event.AddCartEvent;
import com.valnonia.store.documents.search.SearchHistoryHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsListFragment extends LinearPagedListFragment implements ItemSelectListener<Merchandises>,
        symelin.ItemSelectListener<Merchandises> {
    private String categoryName="";
    private String categoryKey="";
    private String categoryValue="";
    private String stallId;
    /**
     * Read in loadExtraBundle with a default of 0, then handed to the adapter and to every
     * AddCartEvent.
     */
    private int goodsListType;
    private String searchKey = null;
    /**
     * A value of 2 turns searchKey into a "ba_co" filter instead of the keyword argument; see
     * loadListData.
     */
    private int searchType;
    /**
     * Stays null when the host activity does not implement the sticky-nav interface.
     */
    private StickyNavLayout.IStickyNavLayoutAttach navAttach;
    private Merchandises selectedItem;

    @Override
    protected BaseStatusAdapter createAdapter() {
        // The fragment is passed twice because it implements both item-select listener interfaces
        // the adapter takes.
        return new MerchandiseAdapter(getContext(),goodsListType,this,this);
    }

    @Override
    protected int getListViewId() {
        int listViewId = super.getListViewId();
        // Lets a sticky-nav host learn the list's view id; this is skipped when onAttach could not
        // cast the host.
        if(navAttach != null){
            navAttach.setViewId(listViewId);
        }
        return listViewId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a sticky-nav layout makes this cast throw; the exception is caught,
        // so the fragment still works without one.
        try{
            navAttach = (StickyNavLayout.IStickyNavLayoutAttach) context;
        }catch (Exception e){


        }
    }

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        Bundle bundle1;
        // A null bundle means the arguments are used; otherwise the values are read from the
        // nested bundle stored under the BUNDLE key.
        if(bundle == null){
            bundle1 = getArguments();
        }else{
            bundle1 = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if(bundle1 != null){
            categoryName = bundle1.getString("categoryName");
            searchKey = bundle1.getString("searchKey");
            // A missing key leaves searchType or goodsListType at 0 and sets the string fields to
            // null, replacing their empty-string defaults.
            searchType = bundle1.getInt("searchType");
            categoryKey = bundle1.getString("categoryKey");
            categoryValue = bundle1.getString("categoryValue");
            stallId = bundle1.getString(ActivityExtraKey.STALL_ID.toString());
            goodsListType = bundle1.getInt(ActivityExtraKey.STORE_GOODS_LIST_TYPE.toString(),0);
        }
    }



    @Override
    protected void afterViews() {
        super.afterViews();

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll callback, so items still on screen are reported again each
                // time.
                trackExposure();
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        trackExposure();
    }

    private int getFirstVisiblePosition() {
        if (layoutManager != null) {
            return layoutManager.findFirstVisibleItemPosition();
        }
        // -1 matches RecyclerView.NO_POSITION, which the layout manager also returns when nothing
        // is visible, so trackExposure treats both cases the same way.
        return -1;
    }
    private int getLastVisiblePosition() {
        if (layoutManager != null) {
            return layoutManager.findLastVisibleItemPosition();
        }
        return -1;
    }

    private void trackExposure() {
        //获取可视的第一个view
        int first = getFirstVisiblePosition();
        //获取可视的最后一个view
        int last = getLastVisiblePosition();

        if (first == -1 || last == -1) {
            return;
        }
        ArrayList<Merchandises> list = adapter.getList();

        if(!StringUtils2.ListNotNull(list)){
            return;
        }
        //下表从0开始
        // Positions count the pull-refresh header row in front of the goods, so the goods index
        // is the position less that row; the header and the foot row are skipped.
        int headers = pullRefreshEnabled ? 1 : 0;
        // Example: with the header on, positions 0 to 4 visible and three goods, position 0 gives
        // index -1 and is skipped, positions 1 to 3 give indices 0 to 2 and are reported, and
        // position 4 gives 3 and is skipped.
        for (int i = first; i <= last; i++) {
            int index = i - headers;
            if (index < 0 || index >= list.size()) {
                continue;
            }
            // The try keeps one bad item from stopping the loop or crashing the scroll.
            try {
                String id = list.get(index).getMerchId();
                // Goods without an id are not reported, and the position sent is the goods index,
                // not the adapter position.
                if(!TextUtils.isEmpty(id)){
                    ValnoNiaTracker.exposure(ValnoNiaTrackerModelID.STALLSDETAIL_GOOD_LIST,
                            String.valueOf(ValnoNiaTrackerFiledID.STALLSDETAIL_GOOD_LIST), index,
                            String.valueOf(DataType.TRACK_PRODUCT),id);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The values go into the inherited bundle before super runs, under the same keys
        // loadExtraBundle reads back.
        bundle.putString("categoryName",categoryName);
        bundle.putString("searchKey",searchKey);
        bundle.putString("categoryKey",categoryKey);
        bundle.putString("categoryValue",categoryValue);
        bundle.putInt("searchType",searchType);
        bundle.putString(ActivityExtraKey.STALL_ID.toString(),stallId);
        bundle.putInt(ActivityExtraKey.STORE_GOODS_LIST_TYPE.toString(),goodsListType);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void loadListData(boolean isLoadMore) {

        HashMap<String,String> params = new HashMap<>();//请求参数

        // The category key itself becomes the request parameter name, and a null value goes
        // through replaceNull first.
        if(StringUtils2.StringNotNull(categoryKey)){
            params.put(categoryKey, StringUtils2.replaceNull(categoryValue));
        }
        // With searchType 2 the key is sent as "ba_co" and the keyword argument below is an empty
        // string; otherwise searchKey is the keyword and may be null.
        if(searchType == 2 && StringUtils2.StringNotNull(searchKey)){
            params.put("ba_co",searchKey);
        }
        DataCallback<SearchListInfo> callback = new DataCallback<SearchListInfo>(new SearchListInfo(new Merchandises()),this) {
            @Override
            public void onSuccess(SearchListInfo data, int id) {
                ((InitDataAdapter) adapter).initData(true);
                // A null response is passed on as a null list rather than skipped.
                ArrayList<Merchandises> storeGoodsBeans = data == null ?null:data.getRows();

                setListData(storeGoodsBeans);
                // A search is saved to the search history only if it returned goods.
                if(adapter.getListSize() > 0){
                    if(StringUtils2.StringNotNull(searchKey)){
                        SearchHistoryHelper.setSearchHistory(getContext(),searchKey);
                    }
                }
            }

            @Override
            public void onError(String errorMessage, String errorCode) {
                super.onError(errorMessage, errorCode);
                ((InitDataAdapter) adapter).initData(true);
                // An error shows the no-network state and closes any loading dialog.
                showNoNetwork();
                closeDialog();
            }

            @Override
            public void onAfter(int id) {
                // Ends both the pull-refresh and the load-more indicators, whichever load ran.
                super.onAfter(id);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                showNoNetwork();
            }
        };
        // The loading dialog flag follows isLoadMore.
        callback.setNeedDialog(isLoadMore);
        String token = getToken();
        // Pages are requested 10 at a time as pageIndex + 1, so pageIndex 0 asks for page 1.
        ApiManager.getInstance().getBusinessDocumentsNetApi(callback).searchStoreGoodsList(token,stallId,
                searchType == 2 ? "":searchKey,
                pageIndex + 1,10,params);
    }

    @Override
    public void onRecycleItemClick(Merchandises merchandises, int position) {
        // The click is tracked before the detail screen opens with the item's merchId.
        ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.STALLSDETAIL_GOOD_LIST,
                ValnoNiaTrackerFiledID.STALLSDETAIL_GOOD_LIST, DataType.TRACK_PRODUCT,
                merchandises.getMerchId());
        String merchId = merchandises.getMerchId();
        startClass(getString(R.string.MerchDetailActivity), MapUtils.getHashObj(new String[]{"merchId",
                merchId}));
    }

    @Override
    public void itemSelect(Merchandises data) {
        ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.STALLSDETAIL_GOOD_LIST,
                ValnoNiaTrackerFiledID.STALLSDETAIL_ADD_CART, DataType.TRACK_PRODUCT,
                data.getMerchId());
        // The item is kept in selectedItem and posted with goodsListType, so cart subscribers can
        // tell which list it came from.
        selectedItem = data;
        EventBusUtils.post(new AddCartEvent(selectedItem,goodsListType));

    }

}

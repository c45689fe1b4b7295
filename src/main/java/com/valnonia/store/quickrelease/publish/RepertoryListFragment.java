/*
 * Shows one list type's merchandise stock as a paged list that can be sorted by time or stock and
 * filtered by a category picked from a popup. loadListData fetches 10-row pages using pageIndex,
 * selectedTab, sortType and merchantType. RepertoryAdapter passes row actions back through view,
 * changePrice, cancel, delete and editor. When a row is removed locally, loadMoreData fetches one
 * item to refill the end, and single rows are re-fetched by position and replaced in place. The
 * onEventMainThread handlers react to EventBus events, some of which this fragment posts, by
 * reloading, removing or patching rows.
 */
package com.valnonia.store.quickrelease.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.repertory.MerchantReleaseSearchItem;
import com.valnonia.core.bean.repertory.RepertoryInfo;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.CountHolder;
import com.valnonia.core.model.ListIndexInfo;
import com.valnonia.core.model.result.SelectPageHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.store.R;
import com.valnonia.store.api.StoreApiProvider;
import com.valnonia.store.quickrelease.adapter.RepertoryAdapter;
import com.valnonia.store.quickrelease.listener.ItemActionListener;
import com.valnonia.store.quickrelease.event.MerchantReleaseEvent;
import com.valnonia.store.quickrelease.widgets.GoodCtgyBean;
import com.valnonia.store.quickrelease.widgets.GoodCtgyPopup;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;

/**
 * 功能:商品列表界面
 */

public class RepertoryListFragment extends LinearPagedListFragment implements View.OnClickListener, PopupWindow.OnDismissListener,ItemActionListener<RepertoryInfo> {

    private TextView timeTab ,merchantTab,stockTab;
    private ImageView timeSortImage ,merchantSortImage,stockSortImage;
    /**
     * Sort column. 0 sorts by time and 1 by stock. It is sent to the server as it stands and picks
     * which tab updateSortIcons highlights.
     */
    protected int selectedTab = 0;
    /**
     * 1 means descending and 0 ascending, as setSelectTab shows. The field starts at 1, but
     * loadExtraBundle sets it to 0 when the arguments have no SORT_TYPE entry.
     */
    protected int sortType = 1;

    /**
     * Created on the first merchant-tab click and reused after that, so its selection callback is
     * registered once.
     */
    private GoodCtgyPopup merchantFilterPopup;
    /**
     * 列表的类型
     */
    private int listType;
    /**是否为学校代理*/
    private boolean schoolProxy;

    /**
     * Category id sent with each list request. It stays null until a category is picked in the
     * filter popup or restored from arguments.
     */
    private String merchantType = null;

    @Override
    protected BaseStatusAdapter<RepertoryInfo> createAdapter() {
        // This fragment is the item action listener, so row buttons end up in view, changePrice,
        // cancel, delete and editor below.
        return new RepertoryAdapter(getActivity(), listType, this, retryClickListener);
    }

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        Bundle arguments;
        // With no saved bundle the settings come from the fragment arguments; otherwise they come
        // from the nested bundle stored under the BUNDLE key.
        if(bundle == null) {
            arguments = getArguments();
        }else {
            arguments = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if(arguments != null) {
            schoolProxy = arguments.getBoolean(ActivityExtraKey.IS_SCHOOL_PROXY.toString());
            listType = arguments.getInt(ActivityExtraKey.TYPE.toString());
            // Keys that are missing fall back to tab 0 (time), sortType 0 (ascending), list type
            // 0, schoolProxy false and a null merchantType.
            selectedTab = arguments.getInt(ActivityExtraKey.TAB_SELECT_INDEX.toString(),0);
            sortType = arguments.getInt(ActivityExtraKey.SORT_TYPE.toString(),0);
            merchantType = arguments.getString(ActivityExtraKey.MERCHANT_TYPE.toString());
        }else {
            //没有参数，则重置为0
            pageIndex = 0;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Values go into the inherited bundle field before super.onSaveInstanceState(outState)
        // runs, under the same keys loadExtraBundle reads back.
        bundle.putInt(ActivityExtraKey.TYPE.toString(), listType);
        bundle.putInt(ActivityExtraKey.TAB_SELECT_INDEX.toString(), selectedTab);
        bundle.putBoolean(ActivityExtraKey.IS_SCHOOL_PROXY.toString(),schoolProxy);
        bundle.putInt(ActivityExtraKey.SORT_TYPE.toString(),sortType);
        bundle.putString(ActivityExtraKey.MERCHANT_TYPE.toString(),merchantType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getListViewId() {
        return R.id.list_view;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_school_buy_list;
    }

    @Override
    protected void afterViews() {
        timeTab = (TextView) findViewById(R.id.txt_tab_time);
        stockTab = (TextView) findViewById(R.id.txt_tab_stock);
        merchantTab = (TextView) findViewById(R.id.txt_tab_merchant);
        timeSortImage = (ImageView) findViewById(R.id.sort_time_image);
        stockSortImage = (ImageView) findViewById(R.id.sort_stock_image);
        merchantSortImage = (ImageView) findViewById(R.id.sort_merchant_image);

        findViewById(R.id.sort_tab_time).setOnClickListener(this);
        findViewById(R.id.sort_tab_stock).setOnClickListener(this);
        findViewById(R.id.sort_tab_merchant).setOnClickListener(this);
        //tab状态
        setSelectTab(selectedTab);
        // setSelectTab was just called with the current selectedTab, so it takes its same-tab
        // branch and flips sortType (1 becomes 0 and the reverse). The icons then show the flipped
        // direction.
        updateSortIcons(selectedTab);
        super.afterViews();
    }

    @Override
    protected FootView createFootView() {
        CommonRecycleFootLoadingView footLoadingView = new CommonRecycleFootLoadingView(getContext());
        //去除最后一条分隔线
        footLoadingView.hideFootLine();
        return footLoadingView;
    }

    /**
     * Restarts paging. The next loadListData asks for page 1, and clearing listEnd lets
     * loadMoreData run again.
     */
    private void resetPaging(){
        this.pageIndex = 0;
        super.listEnd = false;
    }

    @Override
    protected void loadListData(boolean show) {
        // With no token the user is sent to login and no request is made.
        String mToken = getToken();
        if(TextUtils.isEmpty(mToken)) {
            goToLoginActivity();
        }else {
            DataCallback<CommonListMode<RepertoryInfo>> dataCallback = new DataCallback<CommonListMode<RepertoryInfo>>(new CommonListMode<RepertoryInfo>(new RepertoryInfo()),this) {
                @Override
                public void onSuccess(CommonListMode<RepertoryInfo> repertoryInfos, int requestCode) {
                    ((InitDataAdapter) adapter).initData(true);
                    ArrayList<RepertoryInfo> repertoryInfosList = null;
                    if(repertoryInfos != null) {
                        repertoryInfosList = repertoryInfos.getRows();
                    }
                    setListData(repertoryInfosList);
                }

                @Override
                public void onAfter(int requestCode) {
                    super.onAfter(requestCode);
                    // Ends both the pull-to-refresh and the load-more indicators, whichever one
                    // started this load.
                    recycleView.refreshComplete();
                    recycleView.loadMoreComplete();
                }

                @Override
                public void onError(String message, String errorCode) {
                    super.onError(message, errorCode);
                    ((InitDataAdapter) adapter).initData(true);
                    showNoNetwork();
                }

                @Override
                public void onConnectFail() {
                    super.onConnectFail();
                    showNoNetwork();
                }
            };
            // show decides whether a progress dialog appears. Tab clicks pass true and
            // event-driven reloads pass false.
            dataCallback.setNeedDialog(show);
            // pageIndex is 0-based and the requested page is 1-based. After resetPaging, pageIndex
            // 0 asks for page 1 with 10 rows, sorted by selectedTab and sortType and filtered by
            // merchantType.
            StoreApiProvider.getInstance().getAccountNetApi(dataCallback).getMerchantStockInfo(mToken,merchantType,listType,  selectedTab, sortType,pageIndex + 1, 10);
        }
    }

    @Override
    public void view(RepertoryInfo repertoryInfo) {
        HashMap<String,String> args = new HashMap<>();
        args.put("merchId",String.valueOf(repertoryInfo.getMerchId()));
        // The detail screen is looked up by a name held in a string resource, with the item's
        // merchId as its only argument.
        startClass(getString(R.string.MerchDetailActivity),args);
    }

    @Override
    public void changePrice(RepertoryInfo repertoryInfo,int position) {
        HashMap<String,String> args = new HashMap<>();
        args.put(ActivityExtraKey.MERCHANT_ID.toString(),String.valueOf(repertoryInfo.getMerchId()));
        args.put(ActivityExtraKey.INDEX.toString(),String.valueOf(position));
        args.put(ActivityExtraKey.LIST_TYPE.toString(),String.valueOf(listType));
        // Request code 2001 is matched in onActivityResult, which re-fetches the row at position
        // when this screen returns result 1001.
        startClassForResult(getString(R.string.MerchantReleaseChangePriceAndRepertoryActivity),args,2001);
    }

    @Override
    public void cancel(final RepertoryInfo info) {
        String mToken = getToken();
        // Both onSuccess overloads have the same body, so either delivery removes the row, shows a
        // toast, notifies the other lists and refills.
        DataCallback callback = new DataCallback(null,this) {
            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int requestCode) {
                // The row is dropped locally rather than reloading the page, and loadMoreData then
                // fetches one item to keep the list filled.
                removeItem(info);
                //0代下架操作，1表示上架操作
                if(listType == 0) {
                    toastSuccess(getString(R.string.down_success));
                }else {
                    toastSuccess(getString(R.string.up_success));
                }
                //更改对应的值
                EventBus.getDefault().post(new CountHolder(listType));
                loadMoreData();
            }

            @Override
            public void onSuccess(Object data, int requestCode) {
                removeItem(info);
                //0代下架操作，1表示上架操作
                if(listType == 0) {
                    toastSuccess(getString(R.string.down_success));
                }else {
                    toastSuccess(getString(R.string.up_success));
                }
                //更改对应的值
                EventBus.getDefault().post(new CountHolder(listType));
                loadMoreData();
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
            }

            @Override
            public void onError(String message, String errorCode) {
                super.onError(message, errorCode);
                // Error code 10001 becomes a confirm dialog that uses the server message, and
                // confirming retries through changeMerchantSaleStatus2. Other codes get only
                // super.onError.
                if("10001".equalsIgnoreCase(errorCode)) {
                    //弹出确认框
                    showOfflineConfirm(info, message);
                }
            }
        };
        // listType doubles as the status argument. Per the comments above, list 0 performs a
        // take-down and list 1 a put-up.
        StoreApiProvider.getInstance().getAccountNetApi(callback).changeMerchantSaleStatus(mToken,String.valueOf(info.getMerchId()),String.valueOf(listType));
    }

    /**
     * Shared by delete and showOfflineConfirm. It is created on first use and reused, so each show
     * call replaces the text and the click handler.
     */
    ConfirmDialog dialog;


    @Override
    public void delete(final RepertoryInfo info) {
        // Deletion is offered only outside list 0, when the supply-proxy preference is not 1 and
        // the user is not a school proxy. In every other case the call does nothing.
        if(info != null && listType != 0 && AppPreferences.getIsSupplyProxy(getContext())!=1 && !schoolProxy) {
            if(dialog == null) {
                dialog = new ConfirmDialog(this);
            }
            dialog.show("", "是否删除该商品", "取消", "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // RepertoryListFragment.this is needed because plain this is the click
                    // listener inside this anonymous class.
                    DataCallback callback = new DataCallback(null,RepertoryListFragment.this) {
                        @Override
                        public void onSuccess(IApiNetMode iApiNetMode, int requestCode) {
                            // A merchId of 0 is reported as a failure even though the server call
                            // returned success, and the row stays in the list.
                            if (info.getMerchId() != 0) {
                                removeItem(info);
                                toastSuccess(getString(R.string.delete_successss));
                                loadMoreData();
                            } else {
                                toastError(getString(R.string.delete_fail));
                            }
                        }
                    };
                    StoreApiProvider.getInstance().getAccountNetApi(callback).merchantReleaseDelete(getToken(), String.valueOf(info.getMerchId()));
                }
            });
        }
    }

    @Override
    public void editor(RepertoryInfo info) {
        HashMap<String,String> args = new HashMap<>();
        // Only items whose publishType equals "1" get status=1. TextUtils.equals also covers a
        // null publishType, which simply leaves status out.
        if(TextUtils.equals(info.getPublishType(), "1")){
            args.put("status","1");
        }
        args.put("fromStatus","1");
        args.put("merchId",String.valueOf(info.getMerchId()));
        startClass(getString(R.string.QuickReleaseActivity),args);
    }

    /**
     * Reached only from cancel when the server answers 10001. The server's message becomes the
     * dialog text.
     */
    private void showOfflineConfirm(final RepertoryInfo info, String tipString) {
        if(dialog == null) {
            dialog = new ConfirmDialog(this);
        }
        dialog.show("", tipString, "取消", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                DataCallback callback = new DataCallback(null,RepertoryListFragment.this) {
                    @Override
                    public void onSuccess(IApiNetMode iApiNetMode, int requestCode) {
                        removeItem(info);
                        //0代下架操作，1表示上架操作
                        if(listType == 0) {
                            toastSuccess(getString(R.string.xia_success));
                        }else {
                            toastSuccess(getString(R.string.shang_success));
                        }
                        //更改对应的值
                        EventBus.getDefault().post(new CountHolder(listType));
                        loadMoreData();
                    }
                };
                // changeMerchantSaleStatus2 takes no status argument. Its success handling matches
                // cancel but uses different toast strings.
                StoreApiProvider.getInstance().getAccountNetApi(callback).changeMerchantSaleStatus2(getToken(), String.valueOf(info.getMerchId()));
            }
        });
    }

    /**
     * 在列表末尾补充加载一条数据
     */
    private void loadMoreData() {
        // Skipped once the server has returned an empty reply, until resetPaging clears listEnd.
        if(!listEnd) {
            String mToken = getToken();
            DataCallback<CommonListMode<RepertoryInfo>> dataCallback = new DataCallback<CommonListMode<RepertoryInfo>>(
                    new CommonListMode<RepertoryInfo>(new RepertoryInfo()),this) {
                @Override
                public void onSuccess(CommonListMode<RepertoryInfo> repertoryInfos, int requestCode) {
                    ArrayList<RepertoryInfo> repertoryInfoList = null;
                    if(repertoryInfos!=null) {
                        repertoryInfoList = repertoryInfos.getRows();
                    }
                    if(repertoryInfoList != null && repertoryInfoList.size()>0) {
                        // If removals emptied the list, old child views are cleared from the
                        // layout manager before the new row is added.
                        if(adapter.getListSize() == 0) {
                            recycleView.getLayoutManager().removeAllViews();
                        }
                        adapter.addAllAndNotify(repertoryInfoList);
                        listEnd = false;
                    }else {
                        // An empty reply marks the end, so later removals stop fetching and the
                        // footer shows that there is no more.
                        listEnd = true;
                    }
                    recycleView.setNoMore(listEnd);
                }

                @Override
                public void onAfter(int requestCode) {
                    super.onAfter(requestCode);
                    recycleView.setLoadingData(false);
                }
            };
            // The loading flag is set before the request and cleared in onAfter.
            recycleView.setLoadingData(true);
            dataCallback.setNeedDialog(false);
            // A page size of 1 turns the page number into an item position. With 10 rows loaded
            // and one removed, 9 remain and page 10 is requested, which is the row now tenth on
            // the server after the removal.
            StoreApiProvider.getInstance().getAccountNetApi(dataCallback).getMerchantStockInfo(mToken,merchantType, listType, selectedTab, sortType,adapter.getListSize() + 1, 1);
        }
    }

    /**
     * Handles only tabs 0 and 1. The active tab gets an up or down arrow according to sortType,
     * the other tab gets the neutral icon, and the merchant tab goes back to its grey down
     * triangle.
     */
    private void updateSortIcons(int tabIndex) {
        if (tabIndex == 0) {
            timeTab.setTextColor(getResources().getColor(R.color.action_bar));
            stockTab.setTextColor(getResources().getColor(R.color.common_font_gray));
            merchantTab.setTextColor(getResources().getColor(R.color.common_font_gray));
            if (sortType == 1) {
                timeSortImage.setImageResource(R.drawable.common_sort_down);
            } else if (sortType == 0) {
                timeSortImage.setImageResource(R.drawable.common_sort_up);
            }
            stockSortImage.setImageResource(R.drawable.common_sort);
            merchantSortImage.setImageResource(R.drawable.common_sort);
            merchantSortImage.setImageResource(R.drawable.common_trigon_down_gray);

        } else if (tabIndex == 1) {
            timeTab.setTextColor(getResources().getColor(R.color.common_font_gray));
            stockTab.setTextColor(getResources().getColor(R.color.action_bar));
            merchantTab.setTextColor(getResources().getColor(R.color.common_font_gray));
            timeSortImage.setImageResource(R.drawable.common_sort);
            if (sortType == 1) {
                stockSortImage.setImageResource(R.drawable.common_sort_down);
            } else if (sortType == 0) {
                stockSortImage.setImageResource(R.drawable.common_sort_up);
            }
            merchantSortImage.setImageResource(R.drawable.common_trigon_down_gray);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A sort-tab tap either flips the direction (same tab) or switches tab in descending
        // order, then reloads from page 1 with a dialog.
        if (id == R.id.sort_tab_time) {
            setSelectTab(0);
            updateSortIcons(selectedTab);
            resetPaging();
            loadListData(true);
        } else if (id == R.id.sort_tab_stock) {
            setSelectTab(1);
            updateSortIcons(selectedTab);
            resetPaging();
            loadListData(true);
        } else if (id == R.id.sort_tab_merchant) {
            // The merchant tab only opens the category popup. The list request waits until a
            // category is picked.
            merchantTab.setTextColor(getResources().getColor(R.color.action_bar));
            merchantSortImage.setImageResource(R.drawable.common_trigon_up_orange);
            showMerchantFilter();
        }
    }

    /**
     * 设置tab选择项
     */
    public void setSelectTab(int tabIndex) {
        if (selectedTab == tabIndex) {
            // Tapping the same tab again toggles between descending 1 and ascending 0.
            sortType = sortType != 0 ? 0 : 1;
        } else {
            //1表示降序，切换tab时重置为降序
            sortType = 1;
            selectedTab = tabIndex;
        }
    }

    private void showMerchantFilter() {
        if (merchantFilterPopup == null) {
            // Anchored to the view with id top_view.
            merchantFilterPopup = new GoodCtgyPopup(this,findViewById(R.id.top_view));
            merchantFilterPopup.setCallBackListener(new SuccessCallback<GoodCtgyBean>() {
                @Override
                public void succeedCallBack(GoodCtgyBean bean) {
                    merchantTab.setText(bean.getName());
                    // The chosen category's id replaces merchantType, and the list reloads from
                    // page 1 with the new filter before the popup closes.
                    merchantType = bean.getId();
                    resetPaging();
                    loadListData(true);
                    merchantFilterPopup.dismiss();
                }
            });
        }
        merchantFilterPopup.showDialog();
        merchantTab.setTextColor(getResources().getColor(R.color.action_bar));
        merchantSortImage.setImageResource(R.drawable.common_trigon_up_orange);
    }


    @Override
    public void onDismiss() {
        // Puts back the merchant tab's idle look, undoing the highlight set in onClick and
        // showMerchantFilter.
        merchantSortImage.setImageResource(R.drawable.common_trigon_down_gray);
        merchantTab.setTextColor(getResources().getColor(R.color.common_font_gray));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A row refresh happens only for the price and stock edit started by changePrice with 2001
        // that ends with result 1001 and data.
        if(requestCode == 2001) {
            if(resultCode == 1001) {
                if(data != null) {
                    String index = data.getStringExtra(ActivityExtraKey.INDEX.toString());
                    final String mToken = getToken();
                    try {
                        // INDEX is the adapter position that changePrice sent. A null or
                        // non-numeric value throws NumberFormatException, which is caught, so
                        // nothing is refreshed.
                        final int position = Integer.valueOf(index);
                        DataCallback<CommonListMode<RepertoryInfo>> dataCallback = new DataCallback<CommonListMode<RepertoryInfo>>(new CommonListMode<RepertoryInfo>(new RepertoryInfo()),this) {
                            @Override
                            public void onSuccess(CommonListMode<RepertoryInfo> repertoryInfos, int requestCode) {
                                ArrayList<RepertoryInfo> repertoryList = null;
                                if(repertoryInfos != null) {
                                    repertoryList = repertoryInfos.getRows();
                                }
                                if(repertoryList!=null && repertoryList.size()>0) {
                                    RepertoryInfo newRepertoryInfo = repertoryList.get(0);
                                    ((RepertoryAdapter) adapter).updateItem(position,newRepertoryInfo);
                                }
                            }
                        };
                        dataCallback.setNeedDialog(false);
                        // The position is 0-based and the page 1-based with size 1. Position 4
                        // asks for page 5, the same row, and its first result replaces adapter row
                        // 4.
                        StoreApiProvider.getInstance().getAccountNetApi(dataCallback).updateRepertoryInfo(mToken,listType, selectedTab, sortType,position + 1, 1);
                    } catch (NumberFormatException e) {
                    }

                }
            }
        }
    }

    /**
     * 上下架成功通知刷新数据
     */
    public void onEventMainThread(CountHolder countHolder){
        // The fragment that posted this CountHolder has count equal to its own listType and skips
        // it. A list of another type silently reloads from page 1.
        if(countHolder.count != listType) {
            resetPaging();
            loadListData(false);
        }
    }

    /**
     * 刷新列表
     */
    public void onEventMainThread(SelectPageHolder holder) {
        if(holder != null) {
            // Only selected pages 0 and 1 cause a silent reload from page 1. A null holder or any
            // other page is ignored.
            if(holder.getSelectPage()==0 || holder.getSelectPage()==1) {
                resetPaging();
                loadListData(false);
            }
        }
    }

    /**
     * 更新单项
     */
    public void onEventMainThread(ListIndexInfo listIndexInfo) {
        if(listIndexInfo != null) {
            String index = listIndexInfo.getIndex();
            String listTypeStr = listIndexInfo.getListType();
            // listType is compared as a string, so a listTypeStr of "1" matches list type 1 and a
            // null never matches.
            if(String.valueOf(listType).equalsIgnoreCase(listTypeStr)) {
                final String mToken = getToken();
                try {
                    // Same single-row refresh as onActivityResult. Position 0 re-fetches page 1 of
                    // size 1, and a bad index is dropped by the catch.
                    final int position = Integer.valueOf(index);
                    DataCallback<CommonListMode<RepertoryInfo>> dataCallback = new DataCallback<CommonListMode<RepertoryInfo>>(new CommonListMode<RepertoryInfo>(new RepertoryInfo()),this) {
                        @Override
                        public void onSuccess(CommonListMode<RepertoryInfo> repertoryInfos, int requestCode) {
                            ArrayList<RepertoryInfo> repertoryList = null;
                            if(repertoryInfos != null) {
                                repertoryList = repertoryInfos.getRows();
                            }
                            if(repertoryList!=null && repertoryList.size()>0) {
                                RepertoryInfo newRepertoryInfo = repertoryList.get(0);
                                ((RepertoryAdapter) adapter).updateItem(position,newRepertoryInfo);
                            }
                        }
                    };
                    dataCallback.setNeedDialog(false);
                    StoreApiProvider.getInstance().getAccountNetApi(dataCallback).updateRepertoryInfo(mToken,listType, selectedTab, sortType,position + 1, 1);
                } catch (NumberFormatException e) {
                }
            }
        }
    }

    private RepertoryInfo findItemByMerchId(long merchId) {
        // Linear scan of the adapter's list. It returns the first row with this merchId, or null
        // if none is loaded.
        for(RepertoryInfo repertoryInfo:((RepertoryAdapter) adapter).getList()) {
            if(merchId == repertoryInfo.getMerchId()) {
                return repertoryInfo;
            }
        }
        return null;
    }

    /**
     * 根据商品的变化更新列表
     */
    public void onEventMainThread(MerchantReleaseEvent event) {
        int action = event.getAction();
        MerchantReleaseSearchItem item = event.getItem();
        // Actions 4 and 3 apply to any list. Action 1 removes the row from list 1 and action 2
        // from list 0, and each reloads any other list from page 1. Other action values are
        // ignored.
        if(action == 4){
            // Nothing happens when the item is not loaded in this list.
            RepertoryInfo info = findItemByMerchId(item.getMerchId());
            if(info != null) {
                removeItem(info);
                loadMoreData();
            }
        }else if(action == 1){
            if(listType == 1) {
                RepertoryInfo info = findItemByMerchId(item.getMerchId());
                if(info != null) {
                    removeItem(info);
                    loadMoreData();
                }
            }else {
                resetPaging();
                loadListData(false);
            }
        }else if(action == 2) {
            if (listType == 0) {
                RepertoryInfo info = findItemByMerchId(item.getMerchId());
                if(info != null) {
                    removeItem(info);
                    loadMoreData();
                }
            }else {
                resetPaging();
                loadListData(false);
            }
        }else if(action == 3) {
            //更新价格和库存
            RepertoryInfo info = findItemByMerchId(item.getMerchId());
            // Price, stock, pricing type and unit type are patched on the loaded row object and
            // the whole adapter is redrawn, with no server request.
            if(info != null) {
                info.setPrice(item.getPrice());
                info.setStock(item.getStock());
                info.setPricingType(item.getPricingType());
                info.setUnitType(item.getUnitType());
                adapter.notifyDataSetChanged();
            }
        }
    }
}

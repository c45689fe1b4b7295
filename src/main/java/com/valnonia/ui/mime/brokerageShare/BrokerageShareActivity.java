/*
 * Shows the merchant's commission-sharing summary and a paged, sortable list of shared products.
 * loadData requests the ranking summary and the first list page, and handleMessage takes the
 * replies by request code: it fills the summary rows or appends rows to itemList, which the
 * adapter displays. Paging state (page, totalSize, loading) and sort state (sortTab, sortOrder)
 * are shared by the pull-to-refresh listener, the sort tabs and the broadcast receiver. Each of
 * these resets page to 1 and clears itemList before requesting again. A polish request marks one
 * row selected, stamps its time on success and clears the selection three seconds later.
 */
package com.valnonia.ui.mime.brokerageShare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melnotix.architecture.tracker.TrackerManager;
import com.valnonia.R;
import com.valnonia.core.bean.brokerage.BrokerageBean;
import com.valnonia.core.bean.brokerage.BrokerageItemBean;
import com.valnonia.core.bean.brokerage.ThreeCountBean;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.tracker.ValnoNiaTrackerModelID;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：佣金分享列表
 */
public class BrokerageShareActivity extends AbstractFragmentActivity implements ItemDetailClickListener {

    private View rootView;

    /**
     * Read from preferences in loadData and reused by every later request.
     */
    private String token;

    /**
     * Total item count from the last list reply. Pull-up loading stops once the adapter holds
     * exactly this many rows.
     */
    private int totalSize = 1;
    /**
     * Next 1-based page to request. It is incremented after each list reply that carries data and
     * reset to 1 whenever the list is cleared.
     */
    private int page = 1;

    private PullToRefreshListView listView;

    private BrokerageAdapter adapter;
    /**
     * True from sending a list request until its 6666 reply is handled; sort tab clicks are
     * ignored meanwhile.
     */
    private boolean loading = false;

    private List<BrokerageBean> brokerageList;

    /**
     * Order codes passed unchanged to the list request; sortUp shows the up arrow and sortDown the
     * down arrow.
     */
    private final int sortUp = 1;
    private final int sortDown = 2;

    private int sortOrder = sortDown;

    /**
     * Selected tab index 0..2 (share count, view count, sales), sent to the server as sortTab + 1,
     * so 1..3.
     */
    private int sortTab = 0;

    /**
     * Listens for listItemAction broadcasts; registered in onCreate and unregistered in onDestroy.
     */
    private ItemOperationReceriver receiver;
    private final String listItemAction = "list_item_action";
    private final String listItemActionType = "list_item_action_type";
    private final String listItemId = "list_item_id";

    /**
     * Rows shown by the adapter. Pages are appended here, and it is cleared before every reload.
     */
    private List<BrokerageItemBean.ListBean> itemList;

    /**
     * Message code posted to the handler to clear the selected row; kept apart from the request
     * codes 6666 to 6670.
     */
    private final int clearSelectionWhat = 10000;

    private String trackerPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brokerage_share);
        trackerPage =  getResources().getString(R.string.VALNONIA) + ".myCommissionProduct";
        // The receiver must be unregistered in onDestroy, or the registration would outlive the
        // activity.
        if (receiver == null) {
            receiver = new ItemOperationReceriver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(listItemAction);
            registerReceiver(receiver,intentFilter);
        }
        if (brokerageList == null) {
            brokerageList = new ArrayList<>();
        }

        // itemList must exist before initView, which hands it to the adapter.
        if (itemList == null) {
            itemList = new ArrayList<>();
        }

        // initView creates listView and adapter, which handleMessage uses, so it must run before
        // loadData sends any request.
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    //获取排行统计数据和第一页列表数据
    private void loadData() {
        // Without a token nothing is requested, so the loading view is never hidden.
        token = AppPreferences.getToken(this);
        if (token != null) {
            showDialog();
            // Summary and first page are requested together, and the dialog is closed by whichever
            // reply reaches handleMessage first.
            ApiClient.getInstance(this).storeSharedSort(token, 6667,handler);
            requestSharedProdPage(token, page, 10,sortTab + 1,sortOrder);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // closeDialog runs for every message, including the delayed selection reset.
        closeDialog();
        switch (msg.what) {
            //获取榜单和总结数据
            case 6667:
                // Reply to the summary request sent with code 6667 in loadData.
                ApiResponse response = (ApiResponse) msg.obj;
                if (response.getStatus() == 1) {
                    ThreeCountBean data = (ThreeCountBean) response.getData();
                    if (data != null) {

                        // A rank of zero or less is shown as the last-place label instead of a
                        // number.
                        String shareOrder = data.getSharedCountOrder() > 0 ? String.valueOf(data.getSharedCountOrder()) : "垫底";
                        String viewOrder = data.getViewCountOrder() > 0 ? String.valueOf(data.getViewCountOrder()) : "垫底";
                        String saleOrder = data.getSharedSaleAccountOrder() > 0 ? String.valueOf(data.getSharedSaleAccountOrder()) : "垫底";

                        double saleAmount = data.getSharedSaleAccount();

                        String tempAmountStr = "";

                        // Amounts below 10000 are shown with two decimals, e.g. 1234.5 gives
                        // 1234.50. Larger ones are divided by 10000 and get the 万 suffix, e.g.
                        // 25000 gives 2.50万.
                        DecimalFormat df = new DecimalFormat("######0.00");
                        if (saleAmount < 10000) {
                            tempAmountStr = df.format(saleAmount);
                        } else {
                            double tempAmount = saleAmount / 10000;
                            tempAmountStr =  df.format(tempAmount) + "万";
                        }
                        // The first three entries are the counts and the last three the ranks,
                        // matching the value[i] and value[i + 3] reads in showSummary.
                        String[] value = new String[] {
                                StringUtils2.numberToShowString(data.getSharedCount())+"次",
                                StringUtils2.numberToShowString(data.getViewCount())+"次",
                                tempAmountStr ,shareOrder,viewOrder,saleOrder
                        };
                        showSummary(value , false);
                    }

                } else {
                    ToastUtils.toastShow(this, String.valueOf(response.getErrorMsg()));
                }
                break;
            //获取列表数据
            case 6666:
                // Reply to requestSharedProdPage. loading is cleared whatever the status, so the
                // tabs respond again.
                loading = false;
                listView.onRefreshComplete();
                ApiResponse response2 = (ApiResponse) msg.obj;
                if (response2.getStatus() == 1) {
                    showBrokerageList(response2);
                } else {
                    ToastUtils.toastShow(this, String.valueOf(response2.getErrorMsg()));
                }
                break;
            // Posted 3 seconds after a successful polish, this drops the selection so every row
            // shows unselected again.
            case clearSelectionWhat:
                adapter.selectedId = -1;
                adapter.notifyDataSetChanged();
                break;
            case 6668:
                ApiResponse response3 = (ApiResponse) msg.obj;
                if (response3.getStatus() == 1) {
                    // Finds the row whose id was stored in selectedId when polish was tapped and
                    // stamps it with the current time. If that row was removed meanwhile, nothing
                    // is stamped.
                    for (int i = 0; i < itemList.size(); i++) {
                        BrokerageItemBean.ListBean bean = itemList.get(i);
                        if (bean.getPmInfoId() == adapter.selectedId) {
                            bean.setPolishTime(System.currentTimeMillis());
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // selectedId stays set until the delayed clearSelectionWhat message resets it.
                    handler.sendEmptyMessageDelayed(clearSelectionWhat, 3 * 1000);
                } else {
                    ToastUtils.toastShow(this, String.valueOf(response3.getErrorMsg()));
                }
                break;
            case 6670:
                // Only shows a success or failure toast; no list state changes.
                ApiResponse response4 = (ApiResponse) msg.obj;
                if (response4.getStatus() == 1) {
                    ToastUtils.toastShow(this, "分享成功");
                } else {
                    ToastUtils.toastShow(this, "分享失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Appends one page of rows to itemList, updates totalSize and advances page. A reply without
     * data leaves all of these and the views unchanged.
     */
    private void showBrokerageList(ApiResponse response) {
        BrokerageItemBean list = (BrokerageItemBean) response.getData();
        if (response.getStatus() != 1) {
            ToastUtils.toastShow(this, "请求数据出错了");
        }
        if (list != null) {
                totalSize = list.getTotalSize();
                List<BrokerageItemBean.ListBean> pageItems = list.getList();
                if (pageItems != null && pageItems.size() > 0) {
                    itemList.addAll(pageItems);
                }
                // The empty and content views switch on the total rows now held, not on this page
                // alone.
                findViewById(R.id.loadint_view).setVisibility(View.GONE);
                if (itemList.size() > 0) {
                    findViewById(R.id.empty_view).setVisibility(View.GONE);
                    findViewById(R.id.content_view).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                    findViewById(R.id.content_view).setVisibility(View.GONE);
                }
                findViewById(R.id.btn_add_share_product).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // page advances even when this page held no rows.
                page++;
                listView.onRefreshComplete();
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * A pull from the end loads the next page unless all totalSize rows are held. A pull from the
     * start clears the list and reloads page 1 with the current sort.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                // E.g. with totalSize 23, three pages of 10 give a count of 23, so only the
                // no-more-data toast shows.
                if (adapter.getCount() == totalSize) {
                    ToastUtils.toastShow(BrokerageShareActivity.this, getResources().getString(R.string.no_more_data));
                    // Needed here because no request is sent whose reply would finish the refresh.
                    listView.onRefreshComplete();
                } else {
                    if (token != null) {
                        requestSharedProdPage(token,page,10,sortTab+1,sortOrder);
                    }
                }
            } else {
                if (token != null) {
                    if (adapter != null) {
                        // Drops any pending polish selection before the rows are cleared.
                        adapter.selectedId = -1;
                    }
                    page = 1;
                    itemList.clear();
                    adapter.notifyDataSetChanged();
                    requestSharedProdPage(token,page,10,sortTab + 1, sortOrder);
                }
            }
        }
    }

    //排序标签点击：
    private View.OnClickListener sortTabClickListener = new View.OnClickListener() {

        // Tapping the current tab flips its order, and tapping another tab selects it in sortDown
        // order. Either way the list is cleared and page 1 is requested.
        @Override
        public void onClick(View v) {
            // Ignored while a list request is pending, so replies for two sort settings are not
            // both appended.
            if (loading)
                return;
            // The tag is the Integer index 0..2 set in initSortTabs.
            int index = (int) v.getTag();
            if (index == 0) {
                TrackerManager.initInjectedView(this,rootView,trackerPage,""+ValnoNiaTrackerModelID.MY_ALL_COMMENT_3,"1");
            } else if (1 == index) {
                TrackerManager.initInjectedView(this,rootView,trackerPage,""+ValnoNiaTrackerModelID.MY_ALL_COMMENT_3,"2");
            } else if (2 == index) {
                TrackerManager.initInjectedView(this,rootView,trackerPage,""+ValnoNiaTrackerModelID.MY_ALL_COMMENT_3,"3");
            }


            // Reset before the request, so the reply is appended to an empty list starting from
            // page 1.
            page = 1;
            itemList.clear();

            if (adapter != null) {
                adapter.selectedId = -1;
                adapter.notifyDataSetChanged();
            }

            // selectSortTab writes sortTab and sortOrder, so the requests below already use the
            // new values.
            if (sortTab == index) {
                if (sortOrder == sortUp) {
                    sortOrder = sortDown;
                    selectSortTab(index, sortOrder);
                } else if (sortOrder == sortDown) {
                    sortOrder = sortUp;
                    selectSortTab(index, sortOrder);
                }
                requestSharedProdPage(token, page, 10, sortTab + 1, sortOrder);
            } else {
                sortOrder = sortDown;
                selectSortTab(index, sortOrder);
                requestSharedProdPage(token, page, 10, sortTab + 1, sortOrder);
            }
            // Indexed by the tab, so index must be 0..2.
            String[] arry = new String[]{"Share","View","sale"};
            AnalyticsHelper.onEvent(BrokerageShareActivity.this,"MySharesort",getHashObj("countevent",arry[index]));
        }
    };

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        TrackerManager.initInjectedView(this,rootView,trackerPage,""+ValnoNiaTrackerModelID.MY_ALL_COMMENT_1,"1");
        AnalyticsHelper.onEvent(BrokerageShareActivity.this,"MyShare",getHashObj("countevent","count"));

        HashMap paramsMap = new HashMap<String, String>();
        paramsMap.put("url", getString(R.string.employ_share_info));
        startClass(getResources().getString(R.string.WebViewActivity), paramsMap);
    }

    /**
     * Fills the three summary rows: row i gets title i, count value[i] and rank value[i + 3], so
     * value must hold six entries. The third row's button expands the rows and the first row's
     * button collapses them; setExpanded then applies isExpanded.
     */
    private void showSummary(String[] value, boolean isExpanded) {
        Resources resources = getResources();
        String[] titleArrays = resources.getStringArray(R.array.imploy_info_title);
        int[] titleIds = new int[] {R.id.view_imploy_title_1, R.id.view_imploy_title_2, R.id.view_imploy_title_3};
        final String titleRank = resources.getString(R.string.imploy_info_title_2);
        for (int i = 0; i < titleIds.length; i++) {
            View titleView = findViewById(titleIds[i]);
            TextView txtTitle = (TextView) titleView.findViewById(R.id.txt_title_left);
            txtTitle.setText(titleArrays[i]);
            TextView txtTitleRank = (TextView) titleView.findViewById(R.id.txt_title_rank);
            txtTitleRank.setText(titleRank);
            TextView txtCount = (TextView) titleView.findViewById(R.id.txt_count);
            txtCount.setText(value[i]);
            TextView txtRankCount = (TextView) titleView.findViewById(R.id.txt_rank_count);
            txtRankCount.setText(value[i+3]);
        }

        View bottomTitle = findViewById(titleIds[2]);
        ImageView btnOpen = (ImageView) bottomTitle.findViewById(R.id.btn_expanded);
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerManager.initInjectedView(this,rootView,trackerPage,""+ValnoNiaTrackerModelID.MY_ALL_COMMENT_2,"1");
                setExpanded(true);
            }
        });

        View topTitle = findViewById(titleIds[0]);
        ImageView btnClose = (ImageView) topTitle.findViewById(R.id.btn_expanded);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(false);
            }
        });

        setExpanded(isExpanded);
    }

    /**
     * When expanded, all three rows are visible and every button is hidden except the first row's,
     * which becomes the collapse arrow. When collapsed, the first and second rows are gone and
     * only the third row with the expand arrow remains.
     */
    private void setExpanded(boolean expanded) {
        int[] titleIds = new int[] {R.id.view_imploy_title_1, R.id.view_imploy_title_2, R.id.view_imploy_title_3};
        if (expanded) {
            for (int i = 0; i < titleIds.length; i++) {
                View titleView = findViewById(titleIds[i]);
                titleView.setVisibility(View.VISIBLE);
                View btn = titleView.findViewById(R.id.btn_expanded);
                btn.setVisibility(View.INVISIBLE);
            }

            View topTitle = findViewById(titleIds[0]);
            ImageView btnClose = (ImageView) topTitle.findViewById(R.id.btn_expanded);
            btnClose.setImageResource(R.drawable.array_un_expand);
            btnClose.setVisibility(View.VISIBLE);
        } else {
            View topTitle = findViewById(titleIds[0]);
            topTitle.setVisibility(View.GONE);
            View btn = topTitle.findViewById(R.id.btn_expanded);
            btn.setVisibility(View.INVISIBLE);

            View middleTitle = findViewById(titleIds[1]);
            middleTitle.setVisibility(View.GONE);
            View btn1 = middleTitle.findViewById(R.id.btn_expanded);
            btn1.setVisibility(View.INVISIBLE);

            View bottomTitle = findViewById(titleIds[2]);
            ImageView btnOpen = (ImageView) bottomTitle.findViewById(R.id.btn_expanded);
            btnOpen.setImageResource(R.drawable.array_expand);
            btnOpen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the three tabs to sortTabClickListener with their index as tag and labels them from
     * imploy_list_tab. It then hides the last tab's divider and highlights the given tab.
     */
    private void initSortTabs(int index, int sortType) {
        String[] titleArrays = getResources().getStringArray(R.array.imploy_list_tab);
        int[] titleIds = new int[] {R.id.btn_sort_by_share_count, R.id.btn_sort_by_view_count,R.id.btn_sort_by_sale_count};

        for (int i = 0; i < titleIds.length; i++) {
            View titleView = findViewById(titleIds[i]);
            titleView.setTag(i);
            titleView.setOnClickListener(sortTabClickListener);
            TextView txtTitle = (TextView) titleView.findViewById(R.id.txt_tab_name);
            txtTitle.setText(titleArrays[i]);
        }

        View lastTab = findViewById(R.id.btn_sort_by_sale_count);
        View divider = lastTab.findViewById(R.id.tab_divider);
        divider.setVisibility(View.GONE);

        selectSortTab(index, sortType);
    }

    /**
     * Resets every tab to the neutral icon and grey text, then marks tab index orange with an up
     * or down arrow. Any order other than sortUp shows the down arrow. It also stores index and
     * order as the current sort, which the next request uses.
     */
    private void selectSortTab(int index, int order) {
        int[] titleIds = new int[] {R.id.btn_sort_by_share_count, R.id.btn_sort_by_view_count, R.id.btn_sort_by_sale_count};

        sortTab = index;

        for (int i = 0; i < titleIds.length; i++) {
            View view = findViewById(titleIds[i]);
            ImageView imageView = (ImageView) view.findViewById(R.id.ic_tab_image);
            imageView.setImageResource(R.drawable.paixuzhishinone);
            TextView txtTitle = (TextView) view.findViewById(R.id.txt_tab_name);
            txtTitle.setTextColor(0xFF666666);
        }

        View view = findViewById(titleIds[index]);
        ImageView imageView = (ImageView) view.findViewById(R.id.ic_tab_image);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_tab_name);
        txtTitle.setTextColor(0xFFFF5C0C);
        if (order == sortUp) {
            imageView.setImageResource(R.drawable.paixuzhishiup);
        } else {
            imageView.setImageResource(R.drawable.paixuzhishibottom);
        }

        sortOrder = order;
    }

    /**
     * Sets up the title bar, the placeholder summary, the tabs (tab 0 in the current sortOrder),
     * the list and the adapter.
     */
    public void initView() {
        initTitleBarWithTitle("佣金分享");
        setActionBarRBtnStr(R.string.user_must_know);

        // Placeholder values shown until the summary reply, in the same six-entry layout that
        // handleMessage builds.
        String[] value = new String[] {"0次", "0次", "0.00元","垫底", "垫底", "垫底"};

        showSummary(value , false);
        initSortTabs(0 ,sortOrder);

        rootView = findViewById(R.id.llset_mrootview);

        listView = (PullToRefreshListView) findViewById(R.id.lv_brokerage);
        listView.setOnRefreshListener(new RefreshListener());

        if (adapter == null) {
            adapter = new BrokerageAdapter(this, itemList);
        }
        // A polish tap records the row id in selectedId before sending, and the 6668 reply uses it
        // to find the row.
        adapter.setOnItemCaliangClickListener(new CaliangClickListener() {
            @Override
            public void onItemCaliangClick(int pmInfoID) {
                adapter.selectedId = pmInfoID;
                ApiClient.getInstance(BrokerageShareActivity.this).polishProd(token,
                        6668,pmInfoID,handler);
            }

            @Override
            public void onCaliangFinish() {
            }
        });
        adapter.setOnItemDetailClickListener(this);
        listView.setAdapter(adapter);

        findViewById(R.id.btn_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClass(getString(R.string.SettingBrokergeActivity),null);
            }
        });
    }

    /**
     * Every list request goes through here so that loading is set; its reply is handled under the
     * 6666 case.
     */
    private void requestSharedProdPage(String token, int page, int perPageSize,int type,int Order) {
        loading = true;
        ApiClient.getInstance(this).merchantSharedProdPage(token,page,perPageSize,6666,type,Order,handler);
    }

    @Override
    public void onItemDetailClick(int merchantId) {
        AnalyticsHelper.onEvent(getBaseContext(),"Shareprddetail",getHashObj("producttarget",String.valueOf(merchantId),"countevent","count"));
        startClass(R.string.SingeMerchSetingActivity,getHashObj(new Object[]{"m_merchid",merchantId + ""}));
    }

    /**
     * Action type 1 removes the row whose id matches the list_item_id extra. Types 2 and 3 both
     * clear the list and reload page 1 with the current sort, and other types are ignored.
     */
    public class ItemOperationReceriver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (listItemAction.equals(action)) {
                int actionType = intent.getIntExtra(listItemActionType, -1);
                if (actionType == 1) {
                    //删除某条记录
                    String id = intent.getStringExtra(listItemId);
                    // The loop breaks right after remove, because iterating further over a
                    // modified ArrayList would throw ConcurrentModificationException.
                    for (BrokerageItemBean.ListBean bean : itemList) {
                        if (String.valueOf(bean.getPmInfoId()).equals(id)) {
                            itemList.remove(bean);
                            break;
                        }
                    }
                    // The empty and content views switch on the remaining rows, as in
                    // showBrokerageList.
                    if (itemList.size() > 0) {
                        findViewById(R.id.empty_view).setVisibility(View.GONE);
                        findViewById(R.id.content_view).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                        findViewById(R.id.content_view).setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else if (actionType == 2) {
                    //广播请求某排序下的数据
                    page = 1;
                    itemList.clear();
                    requestSharedProdPage(token,page,10,sortTab+1,sortOrder);
                } else if (actionType == 3) {
                    page = 1;
                    itemList.clear();
                    requestSharedProdPage(token,page,10,sortTab+1,sortOrder);
                }
            }
        }
    }
}

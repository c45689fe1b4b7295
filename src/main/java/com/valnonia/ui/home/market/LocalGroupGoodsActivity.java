/*
 * Shows a market's header, its business-type tabs and a paged grid of stalls filtered by the
 * selected type. onCreate reads marketId and typeId from the URL parameters. It asks for market
 * info only when a marketId is present, and it always asks for the first stall page. handleMessage
 * routes what code 5001 to handleMarketResult and 5002 to handleStallResult. Tabs, the "more" grid
 * and pull-to-refresh all end in requestStalls or loadStallPage, which share typeId, currentPage,
 * selectedType and totalSize.
 */
package com.valnonia.ui.home.market;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.core.bean.market.MarketHelder;
import com.valnonia.core.bean.market.NewBusiness;
import com.valnonia.core.bean.market.StallList;
import com.valnonia.core.bean.market.Stalls;
import com.valnonia.my.adapter.AccountListAdapter;
import com.valnonia.my.adapter.GridTypeAdapter;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 本地团购商品页面
 */
public class LocalGroupGoodsActivity extends AbstractFragmentActivity {

    //全部商品类型位置
    private static final int TYPE_ALL = 0;

    //第一页
    private static final int FIRST_PAGE = 1;

    //每页数量
    private static final int PAGE_SIZE = 10;

    private PullToRefreshScrollView refreshView;

    private RelativeLayout headLayout;

    private ImageView marketImage;

    private TextView titleText;

    private LinearLayout typeLayout;

    private LinearLayout moreLayout;

    private MyGridView businessGrid;

    private GridTypeAdapter businessAdapter;

    private MyGridView stallGrid;

    private AccountListAdapter stallAdapter;

    /**
     * Business types from the market response, plus the "all" and "more" entries that
     * buildBusinessList inserts; this one list backs both the tab row and the grid adapter.
     */
    private List<NewBusiness> businesses;

    /**
     * One TextView per visible tab, in the same order as businesses; selectedType is an index into
     * this list.
     */
    private ArrayList<TextView> typeViews;

    /**
     * Holds only the latest page returned by the server, not everything shown; the adapter
     * accumulates pages.
     */
    private List<Stalls> stalls = new ArrayList<Stalls>();

    //当前类型
    private int selectedType = TYPE_ALL;

    /**
     * Page last confirmed by a stall response; next-page requests use currentPage + 1, and tab or
     * grid changes reset it to FIRST_PAGE.
     */
    private int currentPage = FIRST_PAGE;

    //市场信息请求完成
    private boolean marketInfoLoaded = true;

    //档口列表请求完成
    private boolean stallsLoaded = true;

    private String marketId;

    //业务类型Id
    private String typeId;

    private RelativeLayout contentLayout;

    private RelativeLayout emptyLayout;

    private TextView headerText;

    /**
     * Set when the type was picked in the "more" grid, so reopening the grid through the "more"
     * tab keeps that item marked instead of clearing it.
     */
    private boolean fromBusinessGrid = false;

    /**
     * Total stall count from the last response; loadStallPage uses it to stop paging, and it is 0
     * until the first response arrives.
     */
    private int totalSize = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_group_goods);

        initTitleBarWithTitle(getString(R.string.account_list));
        initViews();
        readUrlParams();

        showDialog();

        // Without a marketId the market request is skipped, and the stall request below still runs
        // with an empty marketId.
        if (!TextUtils.isEmpty(marketId)){
            loadAccountInfo(typeId,marketId);
        }

        // 请求Stall接口
        requestStalls(typeId);

    }

    /**
     * "id" takes precedence over "marketId", and "typeid" over "businessId"; missing or empty
     * values become "", so the first requests send an empty string rather than null.
     */
    private void readUrlParams() {
        HashMap<String, String> extraMap = getUrlParam();
        if (extraMap != null) {
            if (extraMap.containsKey("id")) {
                marketId = extraMap.get("id");
            } else if (extraMap.containsKey("marketId")) {
                marketId = extraMap.get("marketId");
            }

            if (extraMap.containsKey("typeid")) {
                typeId = extraMap.get("typeid");
            } else if (extraMap.containsKey("businessId")) {
                typeId = extraMap.get("businessId");
            }
        }

        if (TextUtils.isEmpty(marketId)){
            marketId="";
            // With no market there is no header, tab row or "more" grid to fill, so they are
            // hidden up front.
            hideMarketViews();
        }

        if (TextUtils.isEmpty(typeId)){
            typeId= "";
        }
    }

    private void hideMarketViews() {
        typeLayout.setVisibility(View.GONE);
        headLayout.setVisibility(View.GONE);
        moreLayout.setVisibility(View.GONE);
    }

    /***
     * 初始化View
     */
    private void initViews() {
        contentLayout = (RelativeLayout) findViewById(R.id.layout_content);

        refreshView = (PullToRefreshScrollView) findViewById(R.id.pull_listview);
        refreshView.setOnRefreshListener(new RefreshListener());

        headLayout = (RelativeLayout) findViewById(R.id.layout_head);

        marketImage = (ImageView) findViewById(R.id.image);
        titleText = (TextView) findViewById(R.id.text_title);

        typeLayout = (LinearLayout) findViewById(R.id.layout_type);

        //业务类型下部分数据
        moreLayout = (LinearLayout) findViewById(R.id.layout_more);

        //业务类型数据
        businessGrid = (MyGridView) findViewById(R.id.my_griview);

        //档口数据
        stallGrid = (MyGridView) findViewById(R.id.my_data_grid);

        emptyLayout = (RelativeLayout) findViewById(R.id.emptyView);

        businessGrid.setOnItemClickListener(new BusinessItemClickListener()); //点击业务

        stallAdapter = new AccountListAdapter(this, null); //档口数据

        stallGrid.setAdapter(stallAdapter);

        stallGrid.setOnItemClickListener(new StallItemClickListener()); //跳入档口

        setTypeLayoutVisibility(View.GONE);

        setMoreLayoutVisibility(View.GONE);
    }

    private void setTypeLayoutVisibility(int visibility) {
        typeLayout.setVisibility(visibility);
    }

    private void setMoreLayoutVisibility(int visibility) {
        moreLayout.setVisibility(visibility);
    }

    /***
     * 显示数据
     */
    private void showMarketInfo(MarketHelder account) {
        //显示图片

        DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        // The picture URL is built by StringUtils2.getImgURL, and loading_picture shows until the
        // image loads.
        ImageLoader.getInstance().displayImage(StringUtils2.getImgURL(account.getMarketPicUrl()),marketImage, options);

        titleText.setText(account.getMarketName()); //标题名称

        // buildBusinessList inserts entries into the list returned here.
        businesses = account.getBussiness();

        buildBusinessList();
    }

    /***
     * 类型列表
     */
    private void buildBusinessList() {
        // typeCount is taken before any insert, so the "more" test below counts only the server's
        // types.
        int typeCount = businesses == null ? 0 : businesses.size();
        if (typeCount > 0) {
            setTypeLayoutVisibility(View.VISIBLE);

            //在业务类型最前面插入 全部
            NewBusiness allType = new NewBusiness();
            allType.setBussinessId("all");
            allType.setBusinessName(getString(R.string.all));
            businesses.add(0, allType);

            // Example: 5 real types give all,t1..t5; inserting "more" at index 4 gives
            // all,t1,t2,t3,more,t4,t5, so the five tabs end in "more" and the grid lists all seven
            // entries. With 4 or fewer types no "more" entry is added and initBusinessGrid is not
            // called.
            if (typeCount >= 5) {
                //业务类型第四个位置，插入 更多
                NewBusiness moreType = new NewBusiness();
                moreType.setBussinessId("more");
                moreType.setBusinessName(getString(R.string.business_more));

                businesses.add(4, moreType);

                initBusinessGrid(); //初始化更多业务表格

            }

            addTypeViews(); //添加业务类型

        } else {
            setTypeLayoutVisibility(View.GONE);
        }
    }

    private void addTypeViews() {

        LayoutInflater inflater = LayoutInflater.from(this);

        // Zero width with weight 1 splits the tab row evenly among the tabs added.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        // At most five tabs are shown; later entries can be reached only through the grid.
        int maxCount = businesses.size() > 5 ? 5 : businesses.size();

        if (typeViews == null) {
            typeViews = new ArrayList<TextView>();
        } else {
            typeViews.clear();
        }

        for (int i = 0; i < maxCount; i++) { //最多显示5个业务类型

            final NewBusiness business = businesses.get(i);

            View v = inflater.inflate(R.layout.view_business_item, null);

            final TextView itemText = (TextView) v.findViewById(R.id.text);

            itemText.setText(business.getBusinessName());
            // The tag is the index into businesses and typeViews, and the click handler reads it
            // back as the position.
            itemText.setTag(i);

            typeLayout.addView(v, params);

            if (i == 0) {  //第一个  全部 默认背景红色
                itemText.setBackgroundColor(getResources().getColor(R.color.color_e14549));

                // The "all" tab resets to page one and reloads on every click, even when it is
                // already selected.
                itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentPage = FIRST_PAGE;

                        selectBusiness(business, 0, "");
                    }
                });

                typeViews.add(itemText);

            } else {

                typeViews.add(itemText);

                itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A "more" entry exists only when initBusinessGrid has run, so
                        // businessAdapter is set whenever this branch runs.
                        if ("more".equals(business.getBussinessId())) {
                            if (moreLayout.getVisibility() == View.VISIBLE) {
                                setMoreLayoutVisibility(View.GONE);
                            } else {
                                setMoreLayoutVisibility(View.VISIBLE);

                                // Opening the grid after a tab click clears the grid's old choice;
                                // after a grid pick the choice stays marked.
                                if (!fromBusinessGrid) {

                                    businessAdapter.clearItemChoose();
                                }
                            }
                        } else {
                            currentPage = FIRST_PAGE;

                            int pos = (Integer) view.getTag();

                            // Clicking the already selected tab does nothing; after a grid pick
                            // selectedType is -1, so any tab reloads.
                            if (pos != selectedType) {
                                selectBusiness(business, pos, business.getBussinessId());
                            }
                        }
                    }
                });
            }
        }
    }

    /***
     * 初始化Grid数据
     */
    private void initBusinessGrid() {
        businessAdapter = new GridTypeAdapter(this, businesses);
        businessGrid.setAdapter(businessAdapter);
    }

    /**
     * 该方法获取网络数据
     */
    private void loadAccountInfo(String bnid, String marketId) {
        // Only marketId is sent, and the reply comes back through handler.
        ApiClient.getInstance(this).requestAccountInfo(marketId, handler);
    }

    /***
     * 重新加载数据
     */
    private void reloadStalls() {
        requestStalls(typeId);

    }

    /***
     * 加载指定页
     */
    private void loadPage(int nextPage) {
        loadStallPage(typeId, nextPage);
    }

    /**
     * nNum is the number of stalls before nextPage. Example with totalSize 25: page 3 gives 20,
     * which is not above 25, so it is requested; page 4 gives 30, so the spinner stops and a
     * no-more-data toast is shown. Before any response totalSize is 0, so only page 1 passes.
     */
    private void loadStallPage(String typeId, int nextPage) {
        //超出总数时不再请求
        int nNum = (nextPage - 1) * PAGE_SIZE ;
        if (nNum > totalSize) {
            closeDialog();
            refreshView.onRefreshComplete();
            ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
        }
        else
            ApiClient.getInstance(this).requestStallListInfo(typeId, marketId, "", nextPage, PAGE_SIZE, handler);
    }

    /**
     * 该方法获取网络数据
     */
    private void requestStalls(String typeId) {
        // Uses whatever currentPage holds, which callers reset to FIRST_PAGE before a fresh load.
        ApiClient.getInstance(this).requestStallListInfo(typeId, marketId, "", currentPage, PAGE_SIZE, handler);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 5001: {
                ApiResponse response = (ApiResponse) msg.obj;
                handleMarketResult(response);
            }
            break;
            case 5002: {
                ApiResponse response = (ApiResponse) msg.obj;

                handleStallResult(response);
            }
            break;
            default:break;
        }
    }

    private void handleMarketResult(ApiResponse response) {
        // Only status 1 is acted on: with data the header and tabs are built, and with no data
        // they are hidden; any other status leaves the views as they are.
        if (response.getStatus()== 1){
            MarketHelder account = (MarketHelder)response.getData();
            if (account != null) {
                showMarketInfo(account);
            }
            else {
                headLayout.setVisibility(View.GONE);
                setTypeLayoutVisibility(View.GONE);
                setMoreLayoutVisibility(View.GONE);
            }
        }
        marketInfoLoaded =  true;
        if (isLoadComplete()) {
            closeDialog();
        }
    }

    private void handleStallResult(ApiResponse response) {

        // Stops the pull-to-refresh indicator whatever the status, so an unsuccessful page does
        // not leave it spinning.
        refreshView.onRefreshComplete();

        StallList stallList = (StallList) response.getData();

        if (response.getStatus() == 1) {
            if (stallList != null) {
                stalls = stallList.getStalls();

                totalSize = stallList.getTotalSize();

                // A total of 0 shows the empty view and also resets the grid here, because an
                // empty page never reaches refreshStallList below.
                if (totalSize == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    stallAdapter.changeDataUi(stalls);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
            }

            // An empty page leaves currentPage and the grid unchanged; otherwise the server's page
            // number decides between replacing and appending.
            if (stallList != null && stalls != null && stalls.size() > 0) {
                currentPage = stallList.getCurrentPage();

                refreshStallList();
            }
        }

        stallsLoaded = true;
        if (isLoadComplete()) {
            closeDialog();
        }

    }

    @Override
    protected void onRequestSuccess(int requestCode, Object result, String msg) {
        super.onRequestSuccess(requestCode, result, msg);
        if (isLoadComplete()) {
            closeDialog();
        }
    }

    /**
     * 刷新页面
     */
    private void refreshStallList() {

        // Page 1 replaces the grid contents, as after a fresh load, a new type or a pull from the
        // start; later pages are appended. If pages 1 and 2 each return 10 stalls, the grid shows
        // 20.
        if (currentPage == FIRST_PAGE) {
            stallAdapter.changeDataUi(stalls);

        } else {
            stallAdapter.addDatas(stalls);
        }
    }

    private boolean isLoadComplete() {
        return marketInfoLoaded && stallsLoaded;
    }

    @Override
    protected void onRequestFailed(int requestCode) {
        super.onRequestFailed(requestCode);

        // Stops the refresh indicator when a request fails, so the pull view can be used again.
        refreshView.onRefreshComplete();
    }

    /**
     * Hides the grid and clears the selected tab's highlight; selectedType -1 means no tab is
     * selected, which both highlightType and the tab click check rely on.
     */
    public void initTypeUi() {
        setMoreLayoutVisibility(View.GONE);
        if (selectedType > -1) {
            //恢复业务按钮颜色

            typeViews.get(selectedType).setBackgroundColor(getResources().getColor(R.color.transparent));

            selectedType = -1;
        }
    }

    private class StallItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            // Opens the store page and passes the stall id under "id".
            String stallid = stallAdapter.getStallId(i);
            //启动档口页面
            startClass(R.string.MainStoreActivity, getHashObj("id", stallid));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the tab view references when the activity is destroyed.
        if (typeViews != null) {
            typeViews.clear();
            typeViews = null;
        }
    }

    /**
     * The previous tab is un-highlighted only when one is selected (selectedType >= 0); then pos
     * is marked and remembered.
     */
    private void highlightType(final int pos) {

        if (selectedType >= 0) {

            typeViews.get(selectedType).setBackgroundColor(getResources().getColor(R.color.transparent));

        }

        typeViews.get(pos).setBackgroundColor(getResources().getColor(R.color.color_e14549));

        selectedType = pos;
    }

    private void clearTypeHighlight() {

        for(int i=0;i<typeViews.size();i++) {
            typeViews.get(i).setBackgroundColor(getResources().getColor(R.color.transparent));
        }

    }

    private void selectBusiness(final NewBusiness business, final int pos, final String businessId) {
        fromBusinessGrid = false;

        highlightType(pos);

        setMoreLayoutVisibility(View.GONE);

        typeId = business.getBussinessId();

        // "all" and "more" are the entries inserted by buildBusinessList, not server types, so
        // they become an empty typeId, as when no type was given in the URL.
        if ("all".equals(typeId) || "more".equals(typeId)) {
            typeId = "";
        }

        currentPage = FIRST_PAGE;

        requestStalls(typeId);
    }

    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

        @Override
        public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
            // A pull from the start reloads page 1, and a pull from the end asks for currentPage +
            // 1, for example page 3 after page 2. loadPage does not change currentPage; it moves
            // only when the response arrives.
            int page = FIRST_PAGE;

            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END){
                page = currentPage + 1;
            }

            loadPage(page);
        }

    }

    private class BusinessItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Clicking the grid item that is already chosen does nothing.
            if (!businessAdapter.isCurPos(i)) {
                currentPage = FIRST_PAGE;

                clearTypeHighlight();
                fromBusinessGrid = true;
                initTypeUi();

                typeId = businessAdapter.getBussinessId(i);

                if ("all".equals(typeId) || "more".equals(typeId)) {
                    typeId = "";
                }

                // Marks item i as the grid's current choice, which isCurPos checks on the next
                // click.
                businessAdapter.changeDataUi(i);

                requestStalls(typeId);
            }
        }
    }

}

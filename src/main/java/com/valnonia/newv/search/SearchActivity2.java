/*
 * Product search results screen. The keyword comes from the "keyWord" URL parameter or the search
 * box. Each request goes to ValnoniaServiceFactory.search with request code 1045 and page size 10,
 * and its reply arrives in handleMessage, which hands it to onSearchResult. Results accumulate in
 * totallist across pages and are pushed into the grid adapter. Pulling from the end loads the next
 * page, and any other pull starts again from page 1. An empty result shows the empty view, whose
 * button goes to Main. Every reply logs an analytics event tagged "index" or "category" from
 * mFromWhere.
 */
package com.valnonia.newv.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.StallMainGoodListData;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.newv.main.Main;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.utils.CommonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 搜索结果展示类
 *
 */

public class SearchActivity2 extends AbstractFragmentActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    private EditText mEditSearch;
    private ImageView mImageBack, mImageSearch;
    private PullToRefreshGridView mGridView;//搜索结果列表
    private CommonAdapter<Merchandises> mAdapter1;
    /**
     * Stays null until the first non-empty page arrives; the adapter is created with this null
     * list and updated through changeDataUi.
     */
    private ArrayList<Merchandises> totallist;
    /**
     * Overwritten by the page number the server reports, so paging continues from the server's
     * count.
     */
    private int mPageIndex = 1;
    private int totalSize;
    /**
     * mFromWhere defaults to "1" and chooses the analytics tag: "1" logs "index" and anything else
     * logs "category".
     */
    private String mKeyWord, mFromWhere = "1";
    private Context mContex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_activity_search);
        initEmptyView(getResString(R.string.store_look_error), R.drawable.jhd_28, getResString(R.string.go_home_see_see));
        initView();
    }

    private void initView() {
        mContex = this;
        HashMap<String, String> hashMaps = getUrlParam();
        if (hashMaps.containsKey("keyWord")) {
            mKeyWord = hashMaps.get("keyWord");
        }
        // "1":从手机底部Main主页过来的，"2":从一级分类导航过来的
        if (hashMaps.containsKey("fromwhere")) {
            mFromWhere = hashMaps.get("fromwhere");
        }
        mImageBack = (ImageView) findViewById(R.id.search_left_iv);
        mEditSearch = (EditText) findViewById(R.id.store_search_edit);
        mImageSearch = (ImageView) findViewById(R.id.search_iv);
        mGridView = (PullToRefreshGridView) findViewById(R.id.pull_view);
        mGridView.setOnRefreshListener(new MListViewOnRefreshListener());

        mImageBack.setOnClickListener(this);
        mImageSearch.setOnClickListener(this);
        mGridView.setOnItemClickListener(this);
        // Each cell shows image, title and price. A null price shows as 0.0, and an empty market
        // price hides the old-price text; otherwise it is shown with a strike-through.
        mGridView.setAdapter(mAdapter1 = new CommonAdapter<Merchandises>(getApplicationContext(), totallist, R.layout.nv_list_item) {
            // One field shared by every convert call and reassigned for each item.
            private Double sallprice;

            @Override
            public void convert(ViewHolder helper, Merchandises item) {
                helper.setImageByUrl(R.id.listImage, CommonUtils.getImgURL(item.getImgURL()), 140);
                helper.setText(R.id.listProName, item.getTitle());

                if (item.getPrice() != null) {
                    sallprice = Double.valueOf(item.getPrice());
                } else {
                    sallprice = 0.0;
                }
                helper.setText(R.id.listCurrentPrice, CommonUtils.rahToStr(sallprice));

                if (isTextEmpty(item.getMarketPrice())) {
                    ((TextView) helper.getView(R.id.listOldPrice)).setVisibility(View.GONE);
                } else {
                    ((TextView) helper.getView(R.id.listOldPrice)).setVisibility(View.VISIBLE);
                    double marketprice = Double.valueOf(item.getMarketPrice());
                    helper.setText(R.id.listOldPrice, "￥" + CommonUtils.rahToStr(marketprice));
                    ((TextView) helper.getView(R.id.listOldPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                }
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search. Empty text puts an error on the
                // field, and false is returned so default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyWord = mEditSearch.getText().toString();
                    if ("".equals(mKeyWord)) {
                        mEditSearch.setError(getString(R.string.search_edit_hint));
                    } else {
                        initPageData();
                        reqdata(true, mPageIndex);
                    }
                }
                return false;
            }
        });

    }

    /**
     * 初始化页面数据
     */
    private void initPageData() {
        // Resets to page 1, clears accumulated results and sets totalSize to 10, so the next page
        // check in reqdata passes.
        if (totallist != null)
            totallist.clear();
        totalSize = 10;
        mPageIndex = 1;
    }

    private void reqdata(boolean isShowDialog, int page) {
        // The keyword is read from the box on every call. If it differs from mKeyWord, page
        // becomes 1 and results are cleared, so a new keyword never appends to old results.
        String keyWord = mEditSearch.getText().toString();
        //keyWord改变
        if (!keyWord.equals(mKeyWord)) {
            mKeyWord = keyWord;
            page = 1;
            initPageData();
        }

        if (isTextEmpty(mKeyWord)) {
            mGridView.onRefreshComplete();
            ToastUtils.toastShow(this, R.string.toast_input_keywords);
        } else if (page - 10 > totalSize) {
            mGridView.onRefreshComplete();
            ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
        } else {
            if (isShowDialog) showDialog();
            // No logged-in user means an empty token.
            String token = "";
            if (UserHelper.user != null)
                token = UserHelper.user.getToken();
            String acount = "";
            String seso = "";
            // 1045 is matched in handleMessage to route the reply; each page holds 10 items.
            ValnoniaServiceFactory.getInstance(this).search(1045, keyWord, token, acount, seso, page, 10, "", handler);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1045://搜索商品
                onSearchResult((Result) msg.obj);
                break;

            default:
                break;
        }
    }

    private void onSearchResult(Result result) {
        closeDialog();
        mGridView.onRefreshComplete();
        // A null data payload means no goods; it logs outcome "-1" but still runs the visibility
        // step below.
        StallMainGoodListData goods = ((StallMainGoodListData) result.getData());
        if (goods != null) {
            mPageIndex = goods.getCurrentPage();
            totalSize = goods.getTotalSize();
            ArrayList<Merchandises> prolist = goods.getMerchandises();
            if (prolist != null && !prolist.isEmpty()) {
                if (totallist == null)
                    totallist = new ArrayList<Merchandises>();
                // Only non-empty pages are appended, so an empty later page leaves earlier results
                // in place.
                totallist.addAll(prolist);
            }
        } else if (mFromWhere.equals("1"))
            UMStatisticalAgent.onEventSearchClick("searchByKeyword", mContex, "index", "searchInSite", "-1");
        else
            UMStatisticalAgent.onEventSearchClick("searchByKeyword", mContex, "category", "searchInSite", "-1");

        // Visibility depends on all accumulated results, not this page alone: a later empty page
        // still shows the grid and logs outcome "1".
        if (totallist != null && totallist.size() > 0) {
            setEmptyViewVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
            mAdapter1.changeDataUi(totallist);
            if (mFromWhere.equals("1"))
                UMStatisticalAgent.onEventSearchClick("searchByKeyword", mContex, "index", "searchInSite", "1");
            else
                UMStatisticalAgent.onEventSearchClick("searchByKeyword", mContex, "category", "searchInSite", "1");
        } else {
            mGridView.setVisibility(View.GONE);
            setEmptyViewVisibility(View.VISIBLE);
            if (mFromWhere.equals("1"))
                UMStatisticalAgent.onEventSearchClick("searchByKeyword", mContex, "index", "searchInSite", "0");
            else
                UMStatisticalAgent.onEventSearchClick("searchByKeyword", mContex, "category", "searchInSite", "0");
        }
    }

    private class MListViewOnRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {

        @Override
        public void onRefresh(PullToRefreshBase<GridView> refreshView) {
            // A pull from the end advances the page; any other pull clears results and restarts at
            // page 1.
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                mPageIndex++;
            } else {
                initPageData();
            }
            reqdata(false, mPageIndex);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_left_iv:
                finish();
                break;
            case R.id.search_iv:
                // mKeyWord is set from the box before reqdata, so reqdata sees no keyword change
                // and requests page 1 of the fresh list.
                initPageData();
                CommonUtils.hidInputKeyBord(mImageSearch, this);
                mKeyWord = mEditSearch.getText().toString();
                reqdata(true, mPageIndex);
                break;
        }
    }

    @Override
    public void onEmptyBtnClick() {
        super.onEmptyBtnClick();
        // The empty-view button opens Main and closes this search screen.
        Intent in = new Intent(this, Main.class);
        startActivity(in);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item is ignored; otherwise its merchId is passed under "merchId" to the detail
        // screen.
        Merchandises item = mAdapter1.getItem(position);
        if (item != null) {
            String merchId = item.getMerchId();
            startClass(R.string.MerchDetailActivity, getHashObj(new String[]{"merchId", merchId}));
        }
    }

}

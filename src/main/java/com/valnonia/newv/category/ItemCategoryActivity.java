/*
 * Shows a pull-to-refresh grid of merchandise, first filled by browsing one category and then by
 * keyword search from the top search box. The category id and an optional keyword come from the
 * launch URL parameters. Category browsing and keyword search each send a paged request, 10 items
 * per page, tagged 2004 or 1045. Both replies go through handleMessage into onSearchResult, which
 * takes page and totalSize from the reply and appends to totallist. A new search or a pull from
 * the start resets page and clears the list; a pull from the end moves to the next page.
 */
package com.valnonia.newv.category;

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
 * 类目搜索
 */
public class ItemCategoryActivity extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<GridView> {
    private static final String String = null;
    private ImageView mImageBack;
    private EditText mEditSearch;
    private ImageView mImageSearch;
    private PullToRefreshGridView mGridView;
    private String categId;
    private String mKeyWord;
    private StallMainGoodListData goods;
    private int page = 1;//当前页
    private int totalSize;//总的item数量
    /**
     * Holds every item loaded so far across pages. It stays null until the first non-empty reply
     * creates it.
     */
    private ArrayList<Merchandises> totallist;
    private CommonAdapter<Merchandises> mAdapter1;
    /**
     * Static, so the value is shared by all instances: 1 after a search-icon tap with a keyword, 0
     * after one with empty text.
     */
    private static int SERCH_LIST = 0;
    private Context mConetxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_activity_search);
        initView();
        // The dialog opened here is closed by onSearchResult, or by the no-more-data branch of
        // getCategoryItem.
        showDialog();
        getCategoryItem(page);
    }

    /**
     * The cutoff uses the field page, not catepage. With totalSize 25, page 3 gives 20 and is
     * requested, while page 4 gives 30 and shows the no-more-data toast. Before any reply
     * totalSize is 0, so page 1 gives 0 and is always requested.
     */
    private void getCategoryItem(int catepage) {
        if ((page - 1) * 10 > totalSize) {
            closeDialog();
            mGridView.onRefreshComplete();
            ToastUtils.toastShow(ItemCategoryActivity.this, ItemCategoryActivity.this.getString(R.string.toast_no_more_data));
        } else {
            // The 2004 tag is what handleMessage switches on, and 10 is the page size that the
            // cutoff above assumes.
            ValnoniaServiceFactory.getInstance(this).getItemCategory(2004, categId, "", catepage, 10, handler);
        }
    }

    private void initView() {
        mConetxt=this;
        mImageBack = findViewById(R.id.search_left_iv);
        mEditSearch = findViewById(R.id.store_search_edit);
        mImageSearch = findViewById(R.id.search_iv);
        mGridView = findViewById(R.id.pull_view);
        initEmptyView(getResString(R.string.store_look_error), R.drawable.jhd_28, getResString(R.string.go_home_see_see));

        mImageBack.setOnClickListener(this);
        mImageSearch.setOnClickListener(this);
        mGridView.setOnRefreshListener(this);
        // categId and mKeyWord keep their null default when the launch URL has no such key. That
        // sends a null category id and skips the keyword search in reqdata.
        HashMap<String, String> paramsMap = getUrlParam();
        if (paramsMap != null) {
            if (paramsMap.containsKey("categoryId")) {
                categId = paramsMap.get("categoryId");
            }
            if (paramsMap.containsKey("keyWord")) {
                mKeyWord = paramsMap.get("keyWord");
            }
        }
        mGridView.setOnItemClickListener(this);
        // totallist is still null here, so the adapter starts empty. onSearchResult hands it the
        // list later through changeDataUi.
        mGridView.setAdapter(mAdapter1 = new CommonAdapter<Merchandises>(getApplicationContext(), totallist, R.layout.nv_list_item) {
            @Override
            public void convert(ViewHolder helper, Merchandises item) {
                helper.setImageByUrl(R.id.listImage, CommonUtils.getImgURL(item.getImgURL()),140);
                helper.setText(R.id.listProName, item.getTitle());
                String price = item.getPrice();
                // A null price is shown as 0, because Double.valueOf would throw on null.
                if (price == null) {
                    price = "0";
                }
                helper.setText(R.id.listCurrentPrice, CommonUtils.rahToStr(Double.valueOf(price)));
                // Visibility is set in both branches because grid cells are reused, so a hidden
                // old-price view could otherwise stay hidden for an item that has one.
                if (isTextEmpty(item.getMarketPrice())) {
                    ((TextView) helper.getView(R.id.listOldPrice)).setVisibility(View.GONE);
                } else {
                    ((TextView) helper.getView(R.id.listOldPrice)).setVisibility(View.VISIBLE);
                    helper.setText(R.id.listOldPrice, "￥" + CommonUtils.rahToStr(Double.valueOf(item.getMarketPrice())));
                    ((TextView) helper.getView(R.id.listOldPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions are ignored, and an empty box only shows an error on the
                // field.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if ("".equals(mEditSearch.getText().toString())) {

                        mEditSearch.setError(getString(R.string.search_edit_hint));

                    } else {

                        // Like the search-icon path in onClick, this takes the edited text as the
                        // keyword and resets paging before the first request.
                        mKeyWord = mEditSearch.getText().toString();
                        initPageData();
                        reqdata(true, page);
                    }


                }
                // Returning false leaves the event unconsumed, so the default handling of the
                // editor action still runs.
                return false;
            }
        });
    }

    /**
     * 根据输入的关键字请求去数据
     */
    private void reqdata(boolean isShowDialog, int page) {
        // Uses the same cutoff as getCategoryItem, but on the page argument. Unlike that path it
        // does not close the dialog on this branch.
        if ((page - 1) * 10 > totalSize) {
            mGridView.onRefreshComplete();
            ToastUtils.toastShow(ItemCategoryActivity.this, ItemCategoryActivity.this.getString(R.string.toast_no_more_data));
        } else {
            if (isShowDialog) {
                showDialog();
            }
            // The token stays empty when no user is logged in. The search is still sent.
            String token = "";
            if (UserHelper.user != null) {
                token = UserHelper.user.getToken();
            }
            String acount = "";
            String seso = "";
            // Only the keyword search is sent here, tagged 1045. With no keyword nothing is
            // requested.
            if (mKeyWord != null) {
                ValnoniaServiceFactory.getInstance(this).search(1045, mKeyWord, token, acount, seso, page, 10, "", handler);
            }


        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Routes by the tag each request was sent with: 1045 for keyword search and 2004 for
        // category browsing. Both replies go to the same handler.
        switch (msg.what) {
            case 1045:
                onSearchResult((Result) msg.obj);
                break;
            case 2004:
                mGridView.onRefreshComplete();
                onSearchResult((Result) msg.obj);
                break;
            default:
                break;
        }


    }

    /**
     * Shared by both request kinds. A reply with no data object leaves page and totalSize
     * unchanged, and the grid still shows whatever was loaded before.
     */
    private void onSearchResult(Result result) {
        closeDialog();
        mGridView.onRefreshComplete();
        StallMainGoodListData goods = (StallMainGoodListData) result.getData();
        if (goods != null) {
            // The server's current page replaces the local counter, so the next pull from the end
            // goes one past what the server reported.
            page = goods.getCurrentPage();
            totalSize = goods.getTotalSize();
            ArrayList<Merchandises> prolist = goods.getMerchandises();
            if (prolist != null && !prolist.isEmpty()) {
                if (totallist == null) {
                    totallist = new ArrayList<Merchandises>();
                }
                totallist.addAll(prolist);
//               获取搜索结果：0--无结果,1--有结果,-1--未搜索
                UMStatisticalAgent.onEventSearchClick("searchByCate", mConetxt, "category", "searchInSite", "1");
            } else {
                UMStatisticalAgent.onEventSearchClick("searchByCate", mConetxt, "category", "searchInSite", "0");
            }
        }else{
            UMStatisticalAgent.onEventSearchClick("searchByCate", mConetxt, "category", "searchInSite", "-1");
        }
        // The empty view appears only when nothing at all has been loaded. An empty later page
        // keeps the earlier items on screen.
        if (totallist != null && totallist.size() > 0) {
            setEmptyViewVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
            mAdapter1.changeDataUi(totallist);
        } else {
            mGridView.setVisibility(View.GONE);
            setEmptyViewVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_left_iv:
                finish();
                break;
            case R.id.search_iv:
                // The keyword is read from the box each time, so editing the text and tapping
                // again starts a fresh search.
                CommonUtils.hidInputKeyBord(mImageSearch, this);
                mKeyWord = mEditSearch.getText().toString();
                if (mKeyWord == null || "".equals(mKeyWord)) {
                    mGridView.onRefreshComplete();
                    SERCH_LIST = 0;
                    ToastUtils.toastShow(ItemCategoryActivity.this, R.string.toast_input_keywords);

                } else {
                    SERCH_LIST = 1;
                    initPageData();
                    reqdata(true, page);
                }
                break;
            default:
                break;
        }
    }

    private void initPageData() {
        if (totallist != null) {
            totallist.clear();
        }
        // Paging starts over from 1 but totalSize keeps its old value. The first request always
        // passes the cutoff, because page 1 gives 0.
        page = 1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Merchandises item = mAdapter1.getItem(position);
        if (item != null) {
            // The array holds key and value pairs: the item's merchandise id and its topic ids.
            startClass(R.string.MerchDetailActivity, getHashObj(new String[]{"merchId", item.getMerchId(), "topicId", item.getTopicIds()}));
        }

    }


    @Override
    public void onRefresh(PullToRefreshBase<GridView> refreshView) {

        // A pull from the end appends the next page. The keyword is re-read from the box, so
        // clearing the text falls back to category browsing.
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {

            page++;
            mKeyWord = mEditSearch.getText().toString();
            if (mKeyWord == null || "".equals(mKeyWord)) {
                getCategoryItem(page);
            } else {
                reqdata(false, page);
            }
        } else {
            // A pull from the start reloads page 1 into an emptied list. It decides by the stored
            // mKeyWord, not the current box text.
            page = 1;
            if (totallist != null) {
                totallist.clear();
            }
            if (mKeyWord == null || "".equals(mKeyWord)) {
                getCategoryItem(page);
            } else {
                reqdata(false, page);
            }
        }
    }

    @Override
    public void onEmptyBtnClick() {
        super.onEmptyBtnClick();
        // Leaving through the empty view's button opens the main screen and closes this one, so
        // back does not return here.
        Intent in = new Intent(this, Main.class);
        startActivity(in);
        finish();
    }
}

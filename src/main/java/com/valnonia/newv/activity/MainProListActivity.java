/*
 * Shows a paged grid of one stall's merchandise, loaded either as a plain list, a tag-filtered
 * list or a keyword search. Setup reads the stall id, sort, tag, search and product parameters
 * from the launch URL and issues the first request. Refresh gestures, the sort radio group, the
 * price header and the search box all reset or advance mPageIndex and then call getList, which
 * picks one of three service calls. Replies come back through handleMessage, which appends to
 * mListDatas (shared with the grid adapter), records totalSize for the paging limit and toggles
 * the empty view. Several boolean flags keep radio-group callbacks from triggering a second
 * request.
 */
package com.valnonia.newv.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.SearchListInfo;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.component.widgets.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;

public class MainProListActivity extends AbstractFragmentActivity implements OnClickListener {
    private Context mContext;
    private MyGridView mGridViewList;
    /**
     * True while the screen was opened for searching and no search has been run yet; it blocks
     * automatic loading, hides the sort group and keeps the empty view invisible.
     */
    private boolean isFirstEnterSearch = false;
    // 跳转时指定的商品类型，默认为全部
    private String mProType = "all";
    private RelativeLayout mStoreSelling;
    private TextView emptyTipText;
    private ImageView emptyTipView;
    private String keyWord;
    private TextView mNoPros;
    private static final int TYPEALL = 0;
    /**
     * Upper bound used by getList to stop paging; it starts at 30 so the early pages can be
     * requested before any reply has set the real total.
     */
    private int totalSize = 30;
    private String mStallId;
    /**
     * One-based page number sent with every request; each page holds 10 items.
     */
    private int mPageIndex = 1;
    /**
     * Same list instance the adapter displays, so every reply appends here and then hands it to
     * changeDataUi.
     */
    private ArrayList<Merchandises> mListDatas;
    private CommonAdapter<Merchandises> mAdapter1;
    private boolean PriceChecked = false;
    private PullToRefreshScrollView mContainerList;
    private RadioGroup mStoreGroup;
    private RadioButton mStoreAuto, mStoreNew;
    private static final int START_RB_ALL = 0;
    private static final int START_RB_NEW = 1;
    private int sortType = 0; // 0:全部 1:最新 2、3:价格排序
    private boolean radioFlagChanged = false; // 为true时，下一次radiogroup改变不重新请求网络
    private TextView mStoreGoClass;
    private View mDivideLine;
    private boolean ComeFromPrice = false;// 是否来源于价格监听器的改变产生的radiogroup改变
    private ImageView mTopLeftImg, mTopRightImg, mDoSearch, mStoreClose;
    private boolean isFirstEnter = true;
    private EditText mSearchText;
    private LinearLayout mParentView;
    private TextView mArrowText;
    private RelativeLayout mEmptyView, mStorePrice;
    /**
     * Tag or label id from the launch URL; when set and no keyword exists, getList loads the
     * tag-filtered list instead.
     */
    private String TagId;
    private ImageView mArrowImg;
    /**
     * Index returned by getAllSortType, sent as the product type of the plain list request; 2
     * selects the new-product radio and tip.
     */
    private int FromType = TYPEALL;
    private int mAutoDis = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must exist before initView, because its listeners and first request use it, and
        // before initEvent binds the adapter to it.
        setContentView(R.layout.nv_store_pro_list_layout);
        initListDatas();
        initView();
        initEvent();

    }

    private void initListDatas() {
        mListDatas = new ArrayList();
    }

    private void initView() {
        mContext = this;
        mStoreAuto = (RadioButton) findViewById(R.id.store_list_auto);
        mStoreNew = (RadioButton) findViewById(R.id.store_list_new);
        mDivideLine = findViewById(R.id.store_divide_line);
        mStorePrice = (RelativeLayout) findViewById(R.id.store_list_price);
        mArrowImg = (ImageView) findViewById(R.id.store_arrow);
        mNoPros = (TextView) findViewById(R.id.store_go_text);
        mArrowText = (TextView) findViewById(R.id.store_arrow_text);
        mDoSearch = (ImageView) findViewById(R.id.store_do_search);
        mStoreClose = (ImageView) findViewById(R.id.store_close);
        mStoreSelling = (RelativeLayout) findViewById(R.id.store_selling_ll);
        emptyTipView = (ImageView) findViewById(R.id.emptyViewImg);
        emptyTipText = (TextView) findViewById(R.id.emptyViewText);
        mStoreGoClass = (TextView) findViewById(R.id.store_go_class);
        mEmptyView = (RelativeLayout) findViewById(R.id.emptyView);
        mStoreGroup = (RadioGroup) findViewById(R.id.store_rb_group);
        mTopLeftImg = (ImageView) findViewById(R.id.search_left_iv);
        mTopRightImg = (ImageView) findViewById(R.id.search_iv);
        mGridViewList = (MyGridView) findViewById(R.id.store_girdelistview);
        mSearchText = (EditText) findViewById(R.id.store_search_edit);
        mParentView = (LinearLayout) findViewById(R.id.parentView);
        mContainerList = (PullToRefreshScrollView) findViewById(R.id.store_pull_list);
        mSearchText.setEnabled(true);

        // A pull from the end loads the next page and appends; a pull from the start restarts at
        // page 1 with an empty list. Both pass false so no dialog appears over the refresh
        // indicator.
        mContainerList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    mPageIndex += 1;
                } else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    mPageIndex = 1;
                    mListDatas.clear();
                }
                getList(false, TagId);
            }
        });

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-empty text starts a search; it ends
                // search-entry mode so the sort group reappears. Returning false keeps the default
                // editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!"".equals(mSearchText.getText().toString())) {
                        isFirstEnterSearch = false;
                        keyWord = mSearchText.getText().toString();
                        updateSortGroupVisibility();
                        mListDatas.clear();
                        mPageIndex = 1;
                        getStoreInfo(mSearchText.getText().toString());
                    }
                }
                return false;
            }
        });

        mStoreGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Ignored while the price header clears the group, so clearing the check does not
                // overwrite price sort types 2 or 3 or start a second request.
                if (!ComeFromPrice) {
                    PriceChecked = false;
                    mPageIndex = 1;
                    if (i == R.id.store_list_auto) {
                        // 全部列表
                        sortType = 0;
                    } else if (i == R.id.store_list_new) {
                        // 新品列表
                        sortType = 1;
                    }
                    resetPriceLayout();
                    // A pending radioFlagChanged swallows exactly one change, used when setup
                    // checks a button programmatically and requests the list itself at the end.
                    if (radioFlagChanged) {
                        radioFlagChanged = false;
                    } else {
                        if (mListDatas != null) {
                            mListDatas.clear();
                        }

                        // In search-entry mode a sort change only updates state; nothing loads
                        // until a keyword is submitted.
                        if (!isFirstEnterSearch) {
                            getList(true, TagId);
                        }
                    }
                }
            }
        });

        HashMap<String, String> hashMap = getUrlParam();
        // Both the stallsId and stallId keys are accepted. An empty value or the literal text null
        // shows an error and returns, so no request is made and the sort group and tip are left as
        // laid out.
        if (hashMap.containsKey("stallsId")) {
            mStallId = hashMap.get("stallsId");
            if (TextUtils.isEmpty(mStallId) || mStallId.equals("null")) {
                ToastUtils.toastShow(mContext, getResources().getString(R.string.store_error2));
                return;
            }
        } else if (hashMap.containsKey("stallId")) {
            mStallId = hashMap.get("stallId");
            if (TextUtils.isEmpty(mStallId) || mStallId.equals("null")) {
                ToastUtils.toastShow(mContext, getResources().getString(R.string.store_error2));
                return;
            }
        } else {
            ToastUtils.toastShow(mContext, getResources().getString(R.string.store_error2));
            return;
        }
        if (hashMap.containsKey("sort")) {
            sortType = Integer.parseInt(hashMap.get("sort"));
        }
        if (hashMap.containsKey("tag")) {
            // Setting the flag here means the later setChecked call does not clear and reload,
            // leaving the single getList call at the end of setup to load the tagged list.
            radioFlagChanged = true;
            TagId = hashMap.get("tag");
        }
        // When both keys are present, lableId wins because it is read last.
        if (hashMap.containsKey("lableId")) {
            radioFlagChanged = true;
            TagId = hashMap.get("lableId");
        }

        // In search-entry mode the parent layout cannot take focus, so focus can stay on the
        // search box.
        if (hashMap.containsKey("search")) {
            isFirstEnterSearch = true;
            mParentView.setFocusable(false);
            mParentView.setFocusableInTouchMode(false);
        } else {
            isFirstEnterSearch = false;
            mParentView.setFocusable(true);
            mParentView.setFocusableInTouchMode(true);
        }
        if (hashMap.containsKey("keyWord")) {
            keyWord = hashMap.get("keyWord");
        }
        if (hashMap.containsKey("product")) {
            // Example: if the product value matches the entry at index 2 of
            // MainStoreActivity.fromArr, FromType becomes 2, the new radio is checked with sort
            // type 1, and the empty tip shows the new-product image.
            mProType = hashMap.get("product");
            FromType = getAllSortType(mProType);
            radioFlagChanged = true;
            if (FromType == 2) {
                mStoreNew.setChecked(true);
                sortType = 1;
            } else {
                mStoreAuto.setChecked(true);
                sortType = TYPEALL;
            }
        } else {
            mStoreAuto.setChecked(true);
            sortType = TYPEALL;
        }

        // Only non-search entries load at once; search entries wait for the user's keyword.
        if (!isFirstEnterSearch) {
            getList(true, TagId);
        }
        updateSortGroupVisibility();
        changeTipLayout(FromType);
    }

    private void initEvent() {
        mTopLeftImg.setOnClickListener(this);
        mTopRightImg.setOnClickListener(this);
        mStoreGoClass.setOnClickListener(this);
        mStoreClose.setOnClickListener(this);
        mDoSearch.setOnClickListener(this);
        // The adapter is built over mListDatas, so the list handleMessage fills is the one the
        // grid draws.
        mGridViewList.setAdapter(mAdapter1 = new CommonAdapter<Merchandises>(getApplicationContext(), mListDatas, R.layout.nv_list_item) {
            @Override
            public void convert(ViewHolder helper, final Merchandises item) {
                helper.setText(R.id.listProName, item.getTitle());
                helper.setText(R.id.listCurrentPrice, item.getPrice());
                helper.setImageByUrl(R.id.listImage, item.getImgURL(), 350);
                // Without a market price the old-price view is made INVISIBLE, which keeps its
                // space in the row. Otherwise it is shown with strike-through.
                if (item.getMarketPrice() == null) {
                    helper.getView(R.id.listOldPrice).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.listOldPrice).setVisibility(View.VISIBLE);
                    helper.setText(R.id.listOldPrice, item.getMarketPrice());
                    TextView mList = (TextView) helper.getView(R.id.listOldPrice);
                    mList.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // A tap anywhere on the item row opens the detail screen, passing only the
                // merchandise id.
                helper.getView(R.id.listProll).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView textView = (TextView) v.findViewById(R.id.listCurrentPrice);
                        String merchId = item.getMerchId();
                        startClass(R.string.MerchDetailActivity, getHashObj(new String[]{"merchId", merchId}));
                    }
                });
            }
        });

        mStorePrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 排序
                isFirstEnter = false;
                // 先判断是从升序到降序还是降序到升序
                if (sortType == 2) {
                    sortType = 3;
                } else {
                    sortType = 2;
                }
                mPageIndex = 1;
                mListDatas.clear();
                // The flag must be set before changeRadioButton clears the group, because
                // clearCheck fires the checked-change listener, which returns early while the flag
                // is true.
                ComeFromPrice = true;
                PriceChecked = !PriceChecked;
                // isFirstEnter was cleared above, so changePriceLayout always updates the arrow
                // here: up when PriceChecked is true, down otherwise.
                changePriceLayout(PriceChecked);
                changeRadioButton();
                // Runs after changePriceLayout so this highlight color replaces the black it sets.
                mArrowText.setTextColor(getResources().getColor(R.color.action_bar));
                getList(true, TagId);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_left_iv:
                finish();
                break;
            case R.id.search_iv:
                // The top-right icon and the category text both open the category screen for this
                // stall.
                startClass(R.string.MainProClassActivity, getHashObj(new String[]{"stallsId", mStallId}));
                break;
            case R.id.store_close:
                mStoreSelling.setVisibility(View.GONE);
                break;
            case R.id.store_go_class:
                startClass(R.string.MainProClassActivity, getHashObj(new String[]{"stallsId", mStallId}));
                break;
            case R.id.store_do_search:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The search field's window token is used because getCurrentFocus() can be null when no view has focus.
                imm.hideSoftInputFromWindow(mSearchText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                keyWord = mSearchText.getText().toString();
                // An empty keyword shows a toast and returns before the list is cleared, so the
                // current results stay.
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.toastShow(mContext, "搜索关键字不能为空");
                    return;
                }
                isFirstEnterSearch = false;
                updateSortGroupVisibility();
                // Unlike the keyboard action, this button also shows the progress dialog.
                showDialog();
                mListDatas.clear();
                mPageIndex = 1;
                getStoreInfo(keyWord);
                break;
        }
    }

    private void getList(boolean isShowDialog, String tagId) {
        if (isShowDialog) {
            showDialog();
        }
        // Paging stops once the pages already requested cover totalSize. With totalSize 30, page 4
        // passes because 30 > 30 is false, but page 5 stops because 40 > 30, closing the dialog
        // and ending the refresh.
        if ((mPageIndex - 1) * 10 > totalSize) {
            closeDialog();
            mContainerList.onRefreshComplete();
            ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
        } else if (!TextUtils.isEmpty(keyWord)) {
            getStoreInfo(keyWord);
        } else if (!TextUtils.isEmpty(tagId)) {
            getALLProductClass(tagId);
        } else {
            getALLProduct(FromType);
        }
    }
    
    private void changeRadioButton() {
        if (mStoreGroup != null && mStoreGroup.getChildCount() != 0) {
            //清除RadioGroup选项
            mStoreGroup.clearCheck();
            // Reset only after the group has been cleared; if the group has no children the flag
            // stays true.
            ComeFromPrice = false;
        }
    }

    private void changePriceLayout(boolean isChange) {
        if (!isFirstEnter) {
            if (isChange) {
                mArrowImg.setImageResource(R.drawable.ico_upa);
            } else {
                mArrowImg.setImageResource(R.drawable.ico_downa);
            }
            mArrowText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Restores the neutral down arrow and black text when a radio button replaces price sorting.
     */
    private void resetPriceLayout() {
        mArrowImg.setImageResource(R.drawable.ico_down);
        mArrowText.setTextColor(getResources().getColor(R.color.black));
    }

    // 从搜索进入时隐藏排序按钮组，否则显示
    private void updateSortGroupVisibility() {
        if (isFirstEnterSearch) {
            mStoreGroup.setVisibility(View.GONE);
        } else {
            mStoreGroup.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sends the stall id, keyword, current sort type, page number and a page size of 10; the reply
     * arrives in handleMessage.
     */
    private void getStoreInfo(String keyWord) {
        ValnoniaServiceFactory.getInstance(mContext).getStoreSearchList(handler, mStallId, keyWord, sortType + "", mPageIndex + "", "10");
    }

    /**
     * The empty last argument means no tag filter.
     */
    private void getALLProduct(int sType) {
        ValnoniaServiceFactory.getInstance(mContext).getStoreProList(handler, mStallId, mPageIndex + "", "10", sortType + "", sType + "", "");
    }

    // 指定类型没有数据时改取全部商品列表
    private void getALLProductIfEmpty(int sType) {
        // Sends the same request as getALLProduct. handleMessage uses it after first setting
        // FromType to TYPEALL, so the reply is handled by the plain branch.
        ValnoniaServiceFactory.getInstance(mContext).getStoreProList(handler, mStallId, mPageIndex + "", "10", sortType + "", sType + "", "");
    }

    private void getALLProductClass(String tagId) {
        // The product type is fixed at 0 and the tag id goes in the last argument.
        ValnoniaServiceFactory.getInstance(mContext).getStoreProList(handler, mStallId, mPageIndex + "", "10", sortType + "", 0 + "", tagId);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every message, including ones no case handles, ends the refresh gesture and closes the
        // dialog.
        mContainerList.onRefreshComplete();
        closeDialog();
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 3004:
                // 商铺搜索
                SearchListInfo info1 = (SearchListInfo) result.getData();
                // Search results replace the list on the first page; pulling up for a later
                // search page extends the list.
                if (mPageIndex == 1) {
                    mListDatas.clear();
                }
                // The result counts sent to analytics are 0 when the total is zero, 1 otherwise,
                // and -1 when the reply has no list.
                if (info1.getMerchandises() != null) {
                    mListDatas.addAll(info1.getMerchandises());
                    mAdapter1.changeDataUi(mListDatas);
                    totalSize = info1.getTotalSize();
                    if (totalSize == 0) {
                        UMStatisticalAgent.onEventSearchClick("searchByKeyword", mContext, mContext.getResources().getString(R.string.MainProListActivity), "searchInStal", "0");
                    } else {
                        UMStatisticalAgent.onEventSearchClick("searchByKeyword", mContext, mContext.getResources().getString(R.string.MainProListActivity), "searchInStal", "1");
                    }
                } else {
                    UMStatisticalAgent.onEventSearchClick("searchByKeyword", mContext, mContext.getResources().getString(R.string.MainProListActivity), "searchInStal", "-1");
                }
                refreshListViewLayout();
                break;
            case 3008:
                // 店铺商品列表
                SearchListInfo info2 = (SearchListInfo) result.getData();
                // With the plain type, whatever arrives is appended. A typed request whose reply
                // is empty or null falls back to the plain list and shows the selling banner
                // instead of the empty state.
                if (FromType == TYPEALL) {
                    if (info2.getMerchandises() != null) {
                        mListDatas.addAll(info2.getMerchandises());
                        totalSize = info2.getTotalSize();
                        mAdapter1.changeDataUi(mListDatas);
                        mAutoDis = info2.getType();
                    }
                    refreshListViewLayout();
                }else {
                    // A missing reply object is checked here but not in the TYPEALL branch above.
                    if (info2 == null || info2.getTotalSize() == 0 || info2.getMerchandises() == null) {
                        getALLProductIfEmpty(TYPEALL);
                        FromType = TYPEALL;
                        // The banner appears before the fallback reply. If that reply is empty
                        // too, refreshListViewLayout hides the banner again.
                        mStoreSelling.setVisibility(View.VISIBLE);
                    } else {
                        if (info2.getMerchandises() != null) {
                            mListDatas.addAll(info2.getMerchandises());
                            totalSize = info2.getTotalSize();
                            mAdapter1.changeDataUi(mListDatas);
                            mAutoDis = info2.getType();
                        }
                        refreshListViewLayout();
                    }
                }
                break;
            case 3009:
                // 按标签查询的店铺商品列表
                SearchListInfo info3 = (SearchListInfo) result.getData();
                // A tag response with no merchandises empties the list only on page 1; later
                // pages keep the items already loaded.
                if (info3.getMerchandises() != null) {
                    mListDatas.addAll(info3.getMerchandises());
                    totalSize = info3.getTotalSize();
                    mAdapter1.changeDataUi(mListDatas);
                    mAutoDis = info3.getType();
                } else if (mPageIndex == 1) {
                    mListDatas.clear();
                }
                refreshListViewLayout();
                break;
            default:
                break;
        }
    }

    private void refreshListViewLayout() {
        // During search-entry mode the empty view stays invisible whatever the list holds, so no
        // empty message appears before a search has run.
        if (isFirstEnterSearch) {
            mEmptyView.setVisibility(View.INVISIBLE);
        } else {
            if (mListDatas != null && mListDatas.size() != 0) {
                mEmptyView.setVisibility(View.GONE);
                mContainerList.setVisibility(View.VISIBLE);
                mDivideLine.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                // An empty list also hides the selling banner, so only the empty tip is visible.
                if (mStoreSelling.getVisibility() == View.VISIBLE) {
                    mStoreSelling.setVisibility(View.GONE);
                }
                mContainerList.setVisibility(View.GONE);
                mDivideLine.setVisibility(View.GONE);
            }
        }
    }
    
    // 初始化进来类型整理
    private int getAllSortType(String temp) {
        // Returns the position of the first exact match in MainStoreActivity.fromArr, or 0 when
        // nothing matches, which is also the plain type.
        for (int i = 0; i < MainStoreActivity.fromArr.length; i++) {
            if (temp.equals(MainStoreActivity.fromArr[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Chooses the image and text of the empty view: type 2 gets the new-product pair, every other
     * type gets the selling pair.
     */
    private void changeTipLayout(int type) {
        if (type == 2) {
            emptyTipView.setBackgroundResource(R.drawable.store_newlogo);
            emptyTipText.setText(getResources().getString(R.string.store_tip2));
        } else {
            emptyTipView.setBackgroundResource(R.drawable.store_selling);
            emptyTipText.setText(getResources().getString(R.string.store_tip1));
        }
    }



}

/*
 * Shows a paged list of the user's customers, with three sort headers, a search box and a
 * customer-group filter. Every trigger (pull to refresh, the keyboard search action, a header
 * click, a group event) reads the trimmed search text into keyword, resets pageIndex and calls
 * loadListData. loadListData derives the sort field and order from the checked flags and calls
 * requestList, which sends a page-of-10 request only when a token exists. The response reaches
 * setListData through onListLoaded. Tapping a row opens MaintainCustomerActivity and remembers the
 * row position, so that a later TextBean event can rename that row in place.
 */
package com.valnonia.store.fragment;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.moduleBean.store.MyCustomList;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;
import com.valnonia.store.adapter.CustomerListAdapter;
import com.valnonia.store.api.CustomerApiImpl;
import com.valnonia.store.event.NickNameBean;
import com.valnonia.store.event.TextBean;

import symelin.FootView;
import symelin.ItemSelectListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCustomFragment extends LinearPagedListFragment implements View.OnClickListener {


    /**
     * Each sort state is 0 or 1. A header click flips it, and getSortOrder maps 1 to "asc" and 0
     * to "". The normal header starts at 0, so its first click gives "asc". The other two start at
     * 1, so their first click gives "".
     */
    private int normalSortState = 0;
    private int tradeMoneySortState = 1;
    private int dealOrderSortState = 1;
    /**
     * At most one of these flags is true. Each header click clears all three through setAllNoCheck
     * and then sets its own. Normal sorting is the starting choice.
     */
    private boolean normalChecked = true;
    private boolean tradeMoneyChecked = false;
    private boolean dealOrderChecked = false;
    /**
     * Index into the adapter's list, read by the TextBean handler. It is 0 until a row has been
     * tapped.
     */
    private int clickedPosition;
    private String keyword = "";
    /**
     * Stays empty until a NickNameBean event supplies a group code.
     */
    private String customerGroupCode = "";
    private RelativeLayout normalLayout, tradeMoneyLayout, dealOrderCountLayout;
    private TextView normalText, tradeMoneyText, dealOrderCountText;
    private ImageView normalIcon, tradeMoneyIcon, dealOrderCountIcon;
    private EditText searchEditor;
    private ImageView clearButton;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_mycustom_layout;
    }


    @Override
    protected int getListViewId() {
        return StoreResources.IdRes2.recycle_list_view;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        initViews();
        // Seeds keyword from whatever text the editor holds once the views exist.
        keyword=searchEditor.getText().toString().trim();
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected FootView createFootView() {
        CommonRecycleFootLoadingView mFootView = new CommonRecycleFootLoadingView(getContext());
        mFootView.hideFootLine();
        return mFootView;
    }


    @Override
    protected void loadListData(boolean dialog) {
        super.loadListData(dialog);
        // keyword is sent as the nick name parameter, matching the order of requestList's
        // arguments.
        requestList(customerGroupCode, getSortField(), getSortOrder(), keyword, dialog);
    }

    @Override
    public void onRefresh() {
        // requestList asks for page pageIndex + 1, so resetting to 0 makes a refresh fetch page 1
        // again. listEnd is cleared so that paging can continue.
        pageIndex = 0;
        listEnd = false;
        keyword=searchEditor.getText().toString().trim();
        loadListData(false);
    }

    private ItemSelectListener<MyCustomList.RowsBean> itemClickListener = new ItemSelectListener<MyCustomList.RowsBean>() {

        @Override
        public void onRecycleItemClick(MyCustomList.RowsBean item, int position) {
            // Remembered so that the TextBean handler knows which row to rename after the detail
            // screen reports a new nick name.
            clickedPosition = position;
            HashMap<String, String> map = new HashMap<>();
            // The map holds only strings, so each field is converted with String.valueOf before it
            // is passed as a launch parameter.
            String totalMoney = String.valueOf(item.getOrderAmount());
            String number = String.valueOf(item.getOrderNum());
            String telephone = String.valueOf(item.getMobile());
            String money = String.valueOf(item.getAveragePrice());
            String time = String.valueOf(item.getRecentlyPaymentTime());
            String customerid = String.valueOf(item.getAccountId());
            map.put("customerid", customerid);
            map.put("totalMoney", totalMoney);
            map.put("number", number);
            map.put("telephone", telephone);
            map.put("money", money);
            map.put("time", time);
            // The target activity is looked up by name from a string resource, then handed to
            // startClass together with the map.
            String activityName = getString(StoreResources.ActivityIds.MaintainCustomerActivity);
            startClass(activityName, map);
        }
    };

    private void initViews() {
        normalLayout = (RelativeLayout) findViewById(StoreResources.IdRes2.rl_normal);
        normalLayout.setOnClickListener(this);
        tradeMoneyLayout = (RelativeLayout) findViewById(StoreResources.IdRes2.rl_trade_money);
        tradeMoneyLayout.setOnClickListener(this);
        dealOrderCountLayout = (RelativeLayout) findViewById(StoreResources.IdRes2.rl_deal_order_count);
        dealOrderCountLayout.setOnClickListener(this);
        normalText = (TextView) findViewById(StoreResources.IdRes2.tv_normal);
        tradeMoneyText = (TextView) findViewById(StoreResources.IdRes2.tv_trade_money);
        dealOrderCountText = (TextView) findViewById(StoreResources.IdRes2.tv_deal_order_count);
        normalIcon = (ImageView) findViewById(StoreResources.IdRes2.iv_normal);
        tradeMoneyIcon = (ImageView) findViewById(StoreResources.IdRes2.iv_trade_money);
        dealOrderCountIcon = (ImageView) findViewById(StoreResources.IdRes2.iv_deal_order_count);
        searchEditor = (EditText) findViewById(StoreResources.IdRes2.et_serch);
        clearButton = (ImageView) findViewById(StoreResources.IdRes2.iv_clear);
        clearButton.setOnClickListener(this);
        searchEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads the list, with the loading dialog
                // shown. Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchEditor.getText().toString().trim();
                    pageIndex = 0;
                    loadListData(true);
                }
                return false;
            }
        });

        searchEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that is blank after trimming hides the clear button. INVISIBLE keeps its
                // layout space, so the search box does not shift.
                if (s.toString().trim().length() == 0) {
                    clearButton.setVisibility(View.INVISIBLE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Sends nothing when the token is empty, so the list and its indicators stay as they were. The
     * page number is one-based: with pageIndex 0 the request asks for page 1 with 10 rows.
     */
    private void requestList(String customerGroupCode, String sortField, String sortType, String nickName, boolean showLoad) {
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            DataCallback<MyCustomList> myCustomListCallback = new DataCallback<MyCustomList>(new MyCustomList(), this) {
                @Override
                public void onSuccess(MyCustomList model, int id) {
                    onListLoaded(model);
                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);
                    // Both the pull-to-refresh and the load-more indicators are stopped, whichever
                    // one started the request. The footer is hidden when the adapter holds no
                    // rows, so an empty list shows no loading footer.
                    recycleView.refreshComplete();
                    recycleView.loadMoreComplete();
                    if (adapter.getListSize() == 0) {
                        recycleView.hideFootView();
                    }
                }

                @Override
                public void onError(String message, String code) {
                    super.onError(message, code);
                    ((InitDataAdapter) adapter).initData(true);
                    showNoNetwork();
                }
            };
            // Search, header clicks and group changes pass true and show the dialog. Pull to
            // refresh passes false.
            myCustomListCallback.setNeedDialog(showLoad);
            CustomerApiImpl customerApi = new CustomerApiImpl(myCustomListCallback);
            customerApi.getMyCustomList(customerGroupCode, pageIndex + 1, 10, sortField, sortType, nickName, token);
        }
    }

    private void onListLoaded(MyCustomList myCustomList) {
        ((InitDataAdapter) adapter).initData(true);
        // setListData receives null when the model is null. It receives the empty list created
        // here when getRows throws, and otherwise whatever getRows returns.
        ArrayList<MyCustomList.RowsBean> list = null;
        if (myCustomList != null) {
            list = new ArrayList<>();
            try {
                list = myCustomList.getRows();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setListData(list);
    }

    @Override
    public void onClick(View v) {
        // The three header branches follow one pattern: reset every header, highlight this one,
        // flip its sort state and icon, then reload from page 0 with the dialog shown.
        int id = v.getId();
        if (id == StoreResources.IdRes2.rl_normal) {
            setAllNoCheck();
            normalChecked = true;
            // 0xFFFF6600 marks the selected header text. setAllNoCheck restores 0xFF222222 on all
            // three.
            normalText.setTextColor(0xFFFF6600);
            // Example: state 0 becomes 1 and shows the up icon, so getSortOrder returns "asc". A
            // second click sets 0 and the bottom icon, so the order becomes "".
            if (normalSortState == 0) {
                normalSortState = 1;
                normalIcon.setImageResource(StoreResources.DrawableRes2.paixuzhishiup);
            } else if (normalSortState == 1) {
                normalSortState = 0;
                normalIcon.setImageResource(StoreResources.DrawableRes2.paixuzhishibottom);
            }
            keyword = searchEditor.getText().toString().trim();
            pageIndex = 0;
            loadListData(true);
        } else if (id == StoreResources.IdRes2.rl_trade_money) {
            setAllNoCheck();
            tradeMoneyChecked = true;
            tradeMoneyText.setTextColor(0xFFFF6600);
            if (tradeMoneySortState == 0) {
                tradeMoneySortState = 1;
                tradeMoneyIcon.setImageResource(StoreResources.DrawableRes2.paixuzhishiup);
            } else if (tradeMoneySortState == 1) {
                tradeMoneySortState = 0;
                tradeMoneyIcon.setImageResource(StoreResources.DrawableRes2.paixuzhishibottom);
            }
            keyword = searchEditor.getText().toString().trim();
            pageIndex = 0;
            loadListData(true);
        } else if (id == StoreResources.IdRes2.rl_deal_order_count) {
            setAllNoCheck();
            dealOrderChecked = true;
            dealOrderCountText.setTextColor(0xFFFF6600);
            if (dealOrderSortState == 0) {
                dealOrderSortState = 1;
                dealOrderCountIcon.setImageResource(StoreResources.DrawableRes2.paixuzhishiup);
            } else if (dealOrderSortState == 1) {
                dealOrderSortState = 0;
                dealOrderCountIcon.setImageResource(StoreResources.DrawableRes2.paixuzhishibottom);
            }
            keyword = searchEditor.getText().toString().trim();
            pageIndex = 0;
            loadListData(true);
        } else if (id == StoreResources.IdRes2.iv_clear) {
            // Clearing the text only hides the clear button through the text watcher. It does not
            // reload the list.
            searchEditor.setText("");
        }
    }

    /**
     * Only the checked flags, icons and colours are reset. The three sort states are kept, so
     * returning to a header carries on its own toggle from where it was.
     */
    public void setAllNoCheck() {
        normalChecked = false;
        tradeMoneyChecked = false;
        dealOrderChecked = false;
        normalIcon.setImageResource(StoreResources.DrawableRes2.paixuzhishinone);
        tradeMoneyIcon.setImageResource(StoreResources.DrawableRes2.paixuzhishinone);
        dealOrderCountIcon.setImageResource(StoreResources.DrawableRes2.paixuzhishinone);
        normalText.setTextColor(0xFF222222);
        tradeMoneyText.setTextColor(0xFF222222);
        dealOrderCountText.setTextColor(0xFF222222);
    }

    /**
     * Only the checked header's state matters here. When no flag is set, the order is "".
     */
    private String getSortOrder() {
        String sortOrder = "";
        if (normalChecked) {
            sortOrder = normalSortState == 0 ? "" : "asc";
        } else if (tradeMoneyChecked) {
            sortOrder = tradeMoneySortState == 0 ? "" : "asc";
        } else if (dealOrderChecked) {
            sortOrder = dealOrderSortState == 0 ? "" : "asc";
        }
        return sortOrder;
    }

    /**
     * Normal sorting sends "def", deal order count sends "orderNum", and trade money sends an
     * empty field.
     */
    private String getSortField() {
        String sortField = "";
        if (normalChecked) {
            sortField = "def";
        } else if (tradeMoneyChecked) {
            sortField = "";
        } else if (dealOrderChecked) {
            sortField = "orderNum";
        }
        return sortField;
    }

    /**
     * Renames the row that was last tapped, but only when StringUtils2.StringNotNull accepts the
     * text. The cast assumes the list still holds RowsBean rows and that clickedPosition is still
     * in range.
     */
    public void onEventMainThread(TextBean textBean) {
        if (adapter != null) {
            MyCustomList.RowsBean rowsBean = (MyCustomList.RowsBean) adapter.getList().get(clickedPosition);
            if (StringUtils2.StringNotNull(textBean.text)) {
                rowsBean.setNickName(textBean.text);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(NickNameBean nickNameBean) {
        if (nickNameBean != null) {
            // The group code is read from the event's getNickName and sent as the
            // customerGroupCode parameter of the next request.
            customerGroupCode = nickNameBean.getNickName();
            keyword = searchEditor.getText().toString().trim();
            pageIndex = 0;
            listEnd = false;
            loadListData(true);
        }
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // The adapter receives the row click listener declared above and the base class's
        // retryClickListener.
        return new CustomerListAdapter(getContext(), itemClickListener,retryClickListener);
    }
}

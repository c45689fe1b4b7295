/*
 * Shows a paged list of free-gift items for one activity, taken from the "activeId" URL parameter,
 * and opens a guide screen for an item when its row is tapped. onResume and the pull gestures set
 * the page counter and clear the list as needed. loadData then decides whether another page may
 * exist, and requestData sends request 1130, whose reply arrives through handleMessage.
 * handleResponse appends each page to dataList, which the adapter shares, and stores the server's
 * page number and total for the next check.
 */
package com.valnonia.ui.home.zallyun;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.bean.zallyun.GiftFreeList;
import com.valnonia.core.bean.zallyun.YunGetFree;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class GetFreeActivity extends AbstractFragmentActivity implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    private PullToRefreshScrollView refreshLayout;
    private MyListView listView;
    private CommonAdapter<GiftFreeList> adapter;
    /**
     * Backs the adapter directly. It is cleared on resume and on pull-from-start, and each reply
     * appends to it.
     */
    private ArrayList<GiftFreeList> dataList = new ArrayList<>();
    private String activeId;
    private int currentPage = 1;
    /**
     * Total item count reported by the server. It stays 0 until the first reply, so page 1 always
     * passes the check in loadData.
     */
    private int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getfree_layout);
        initTitleBarWithTitle("免费领");
        findViews();
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen, including the first one after onCreate, restarts from page 1
        // with an empty list, so the first load happens here rather than in onCreate.
        currentPage = 1;
        dataList.clear();
        loadData(true);
    }

    private void findViews() {
        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.getfree_pull_ScrollView);
        listView = (MyListView) findViewById(R.id.getfree_listView);
    }

    private void setupViews() {
        HashMap<String, String> map = getUrlParam();
        // Without the parameter, activeId stays null and is still passed to the request.
        if (map.containsKey("activeId"))
            activeId = map.get("activeId");
        refreshLayout.setOnRefreshListener(this);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter = new CommonAdapter<GiftFreeList>(
                this, dataList,R.layout.activity_getfree_item) {
            @Override
            public void convert(ViewHolder holder, final GiftFreeList item) {
                holder.setImageWithUrl(R.id.getfree_iv,item.getProdPicUrl());
                holder.setText(R.id.getfree_name, item.getProdName());
                holder.setText(R.id.getfree_dec, item.getProdTitle());
                holder.getView(R.id.main_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the tapped item's id under the key "activeId" to the screen named
                        // by the GetGuideActivity string resource.
                        startClass(getResources().getString(R.string.GetGuideActivity),
                                getHashObj(new String[]{"activeId", item.getId()}));
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        PullToRefreshBase.Mode mode = refreshView.getCurrentMode();
        // Pulling from the top restarts at page 1, while pulling from the bottom asks for the next
        // page; either way loadData runs without the progress dialog.
        if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {
            currentPage = 1;
            dataList.clear();
        } else if (mode == PullToRefreshBase.Mode.PULL_FROM_END) {
            currentPage++;
        }
        loadData(false);
    }

    private void loadData(boolean isShow) {
        refreshLayout.onRefreshComplete();
        if (isShow)
            showDialog();
        // Stops when the page's first item index would lie past the total. With totalCount 25,
        // page 3 starts at 20 and is requested, while page 4 starts at 30 and shows the
        // no-more-data toast instead.
        if (currentPage * 10 - 10 > totalCount) {
            refreshLayout.onRefreshComplete();
            ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
            closeDialog();
            return;
        } else {
            requestData();
        }
    }

    private void requestData() {
        // Request code 1130 is the what value handleMessage matches, and 10 is the page size that
        // the check in loadData assumes.
        ApiClient.getInstance(this).getFreeFromYun(1130, activeId, currentPage, 10, handler);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog closes for any message, before the code is checked.
        closeDialog();
        switch (msg.what) {
            case 1130:
                handleResponse((ApiResponse) msg.obj);
                break;
        }
    }

    private void handleResponse(ApiResponse response) {
        if (response != null && 1 == response.getStatus()) {
            YunGetFree data = (YunGetFree) response.getData();
            if (data != null) {
                // The server's page number replaces the local counter, so the next pull-from-end
                // increments from the page the server actually returned.
                currentPage = data.getCurrentPage();
                totalCount = data.getTotalSize();
                ArrayList<GiftFreeList> tmpList = new ArrayList<>();
                tmpList = data.getGiftList();
                // A null or empty page leaves both the list and the adapter as they were.
                if (tmpList != null && tmpList.size() != 0) {
                    dataList.addAll(tmpList);
                    adapter.changeDataUi(dataList);
                }
            }
        }
    }


}

/*
 * Shows the claim guide for one free-gift activity: a header with the product picture, name,
 * subtitle and rules, and below it a paged list of stores that each open a store screen when
 * tapped. The activity id comes from the "activeId" URL parameter, and onCreate loads the first
 * page. Pull gestures reset or advance currentPage, then loadData checks it against totalCount and
 * requestData sends request 1131. handleMessage routes the reply to handleResponse, which rebinds
 * the header, appends stores to the list shared with the adapter, and scrolls back to the top.
 */
package com.valnonia.ui.home.zallyun;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.bean.zallyun.GetFreeGuid;
import com.valnonia.core.bean.zallyun.GuidStoreList;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 领取指南
 */
public class GetGuideActivity extends AbstractFragmentActivity implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    private ImageView headerImage;
    private TextView nameText, secondNameText, ruleText;
    private PullToRefreshScrollView refreshLayout;
    private MyListView listView;
    private CommonAdapter<GuidStoreList> adapter;
    /**
     * Shared with the adapter. It is cleared on pull-from-start and appended to by bindGuide.
     */
    private ArrayList<GuidStoreList> storeList = new ArrayList<>();
    private String activeId;
    private int currentPage = 1;
    /**
     * Set from each reply's total size. It is 0 before the first reply, so page 1 always passes
     * the check in loadData.
     */
    private int totalCount = 0;
    /**
     * Placeholder options for the header image, built once in setupViews and reused on every bind.
     */
    private DisplayImageOptions imageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getfree_guide);
        initTitleBarWithTitle("领取指南");
        findViews();
        setupViews();
        setupList();
        // This screen loads once on creation rather than on every resume.
        loadData(true);
    }

    private void findViews() {
        headerImage = (ImageView) findViewById(R.id.guid_iv);
        nameText = (TextView) findViewById(R.id.mguid_name);
        secondNameText = (TextView) findViewById(R.id.mguid_secendName);
        ruleText = (TextView) findViewById(R.id.guid_rule);
        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.guid_pull_listview);
        listView = (MyListView) findViewById(R.id.guid_listView);
    }

    private void setupViews() {
        HashMap<String, String> map = getUrlParam();
        // A null map or a missing key leaves activeId null, and requestData then sends nothing.
        if(map!=null&&map.containsKey("activeId")){
            activeId = map.get("activeId");
        }
        imageOptions = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
    }

    private void setupList() {
        listView.setDivider(null);
        listView.setDividerHeight(0);
        refreshLayout.setOnRefreshListener(this);
        listView.setAdapter(adapter = new CommonAdapter<GuidStoreList>(this, storeList,
                R.layout.activity_guid_getfree_item) {
            @Override
            public void convert(ViewHolder holder, final GuidStoreList item) {
                holder.setText(R.id.guid_stall_name, item.getStoreName());
                // The stall location is shown after a fixed label.
                holder.setText(R.id.guid_pos, "展位:" + item.getStoreHallName());
                holder.setImageWithUrl(R.id.iv_stall,item.getStorePicUrl());
                holder.getView(R.id.main_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the store id under the key "stallsId" to the screen named by the
                        // MainStoreActivity string resource.
                        startClass(getResources().getString(R.string.MainStoreActivity),
                                getHashObj(new String[]{"stallsId", item.getStoreId()}));
                    }
                });
            }
        });
    }

    private void loadData(boolean isShow) {
        refreshLayout.onRefreshComplete();
        if (isShow)
            showDialog();
        // Same page check as the free-gift list. With totalCount 25, page 3 (first index 20) is
        // requested, while page 4 (first index 30) shows the no-more-data toast instead.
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
        // With a null or empty activity id nothing is sent, so handleMessage is not reached for
        // this page.
        if (activeId != null && !"".equals(activeId))
            ApiClient.getInstance(this).getFreeGuidFromYun(1131, activeId, currentPage, 10, handler);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        PullToRefreshBase.Mode mode = refreshView.getCurrentMode();
        // A top pull restarts the store list at page 1, and a bottom pull advances the local
        // counter. Only this method changes currentPage; replies never set it.
        if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {
            currentPage = 1;
            storeList.clear();
        } else if (mode == PullToRefreshBase.Mode.PULL_FROM_END) {
            currentPage++;
        }
        loadData(false);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog closes for any message, before the code is checked.
        closeDialog();
        switch (msg.what) {
            case 1131:
                handleResponse((ApiResponse) msg.obj);
                break;
        }
    }


    private void handleResponse(ApiResponse response) {
        if (response != null && 1 == response.getStatus()) {
            GetFreeGuid data = (GetFreeGuid) response.getData();
            // A failed status or missing data skips binding, but the scroll below still runs.
            if (data != null)
                bindGuide(data);
        }
        // Queued on the handler rather than run at once, so the scroll happens after this message
        // has been handled and the adapter has been told of the new rows.
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.getRefreshableView().smoothScrollTo(0, 0);
            }
        });
    }

    private void bindGuide(GetFreeGuid data) {
        // Header fields are rebound from every page's reply, so each page overwrites them with its
        // own values.
        ImageLoader.getInstance().displayImage(data.getProdPicUrl(), headerImage, imageOptions);
        nameText.setText(data.getProdName());
        secondNameText.setText(data.getProdTitle());
        ruleText.setText(data.getRule());
        ArrayList<GuidStoreList> tmpList = new ArrayList<>();
        tmpList = data.getStoreList();
        // Taken from every reply, even one whose store list is empty.
        totalCount = data.getTotalSize();
        // A null or empty store list leaves the adapter untouched.
        if(tmpList!=null&&tmpList.size()!=0){
            storeList.addAll(tmpList);
            adapter.changeDataUi(storeList);
        }
    }


}

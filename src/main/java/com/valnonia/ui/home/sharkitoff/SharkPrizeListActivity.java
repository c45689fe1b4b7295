/*
 * Lists the user's shaken prizes ten at a time and opens the claim page for unclaimed ones.
 * onResume resets to page 1 and requests the list with code 1121. onPrizeListResult appends each
 * page's records to the records list shared with the adapter and stores the server's total count.
 * Pulling down restarts from page 1, pulling up advances the page, and loadPage skips the request
 * once the pages already asked for cover totalSize. Tapping a row or its status icon when status
 * is 0 starts SharkGetPrizeActivity with that awardId.
 */
package com.valnonia.ui.home.sharkitoff;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.bean.SharkPrizeListBean;
import com.valnonia.core.bean.SharkRecord;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;

/**
 * 领奖列表页面
 * */
public class SharkPrizeListActivity extends AbstractFragmentActivity implements View.OnClickListener {
    private PullToRefreshScrollView refreshView;
    private LinearLayout noPrizeLayout;//没有领奖布局
    private LinearLayout hadPrizeLayout;//有领奖布局
    private TextView gotoShakeView;//去摇一摇
    /**
     * 1-based page number sent with each request; together with the fixed page size 10 it decides
     * whether loadPage asks for more.
     */
    private int page = 1;
    /**
     * Total record count last reported by the server; a pull-down sets it to 10 so that the
     * first-page check in loadPage passes.
     */
    private int totalSize = 0;
    /**
     * The same list object the adapter was built with; it is cleared in place and appended to, and
     * each change is pushed with changeDataUi.
     */
    private ArrayList<SharkRecord> records = new ArrayList<SharkRecord>();
    private CommonAdapter<SharkRecord> adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receive_prizelist_layout);
        initTitleBarWithTitle(getString(R.string.receive_prize));
        initView();
    }

    private void initView(){
        refreshView = (PullToRefreshScrollView) findViewById(R.id.prize_list_fresh);
        MyListView listView = (MyListView) findViewById(R.id.prize_listView);
        noPrizeLayout = (LinearLayout)findViewById(R.id.mll_noprize);
        hadPrizeLayout = (LinearLayout)findViewById(R.id.mll_hadprize);
        gotoShakeView = (TextView)findViewById(R.id.tv_gotoyaoyiyao);
        gotoShakeView.setOnClickListener(this);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        adapter = new CommonAdapter<SharkRecord>(this, records,R.layout.activity_prizelist_item) {
            // Written only inside the status icon's click listener, from the item bound to that
            // row.
            private int status;
            private int awardId;
            @Override
            public void convert(ViewHolder helper, final SharkRecord item) {
                helper.setImageWithUrl(R.id.prize_list_iv, item.getImgUrl());
                helper.setText(R.id.prize_list_name, item.getPrizeName());
                helper.setText(R.id.prize_list_from, item.getPrizeDescribe());
                // Status 0 means unclaimed; any other value shows the claimed icon.
                if (item.getStatus() == 0) {
                    //未领取
                    helper.setImageResource(R.id.prize_list_status,R.drawable.noget_prize);
                } else {//已经领取
                    helper.setImageResource(R.id.prize_list_status,R.drawable.hadget_prize);
                }

                // A new listener is attached on each convert call and captures the current item,
                // so a reused row view opens the award now bound to it.
                helper.getView(R.id.prize_list_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        awardId = item.getAwardId();
                        status = item.getStatus();
                        if(status==0){
                            startClass(R.string.SharkGetPrizeActivity,getHashObj(new Object[]{"awardId",awardId}));//领取步骤页面
                        }
                    }
                });
            }
        };

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes records directly, so it must match the adapter's order.
                SharkRecord item = records.get(position);
                if (item.getStatus() == 0) {
                    //未领取
                    startClass(R.string.SharkGetPrizeActivity, getHashObj(new Object[]{"awardId", item.getAwardId()}));//领取步骤页面
                }
            }
        });
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down restarts the list: records is cleared before the load, so the reply
                // replaces the list instead of adding to it.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    page = 1;
                    totalSize = 10;
                    records.clear();
                    loadPage(true);
                } else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    // A pull-up asks for the next page; loadPage may still skip the request if
                    // every record is already loaded.
                    page++;
                    loadPage(false);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes claim status after returning from the claim page;
        // records is cleared first so the reply is not appended to the old list.
        page = 1;
        records.clear();
        showDialog();
        loadPrizeList();
    }

    private void loadPage(boolean isRefresh) {
        // The pull indicator is ended at once, before any request, so it never waits for the
        // reply.
        refreshView.onRefreshComplete();
        if (isRefresh) {
            showDialog();
        }
        //已加载的条数达到总数时不再请求
        if ((page - 1) * 10 >= totalSize) {
            refreshView.onRefreshComplete();
            ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
            closeDialog();
        } else {
            loadPrizeList();
        }
    }

    private void loadPrizeList(){
        final String token = AppPreferences.getToken(this);
        // With no saved token no request is sent, so handleMessage is not called for this load.
        if (!TextUtils.isEmpty(token)) {
            //获取领取的奖品信息列表
            ApiClient.getInstance(this).getSharkPrizeList(1121, token, page, 10, handler);
        }
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any message closes the loading dialog shown by onResume or by a pull-down load.
        closeDialog();
        switch (msg.what) {
            case 1121:
                onPrizeListResult((ApiResponse) msg.obj);
                break;
            default:
                break;
        }
    }

    private void onPrizeListResult(ApiResponse apiResponse) {
        // Status 1 with a non-null record list shows the list layout. A failed response, null data
        // or a null record list shows the empty layout instead, even when earlier pages are
        // already in records.
        if (apiResponse != null && 1 == apiResponse.getStatus()) {
            SharkPrizeListBean sharkPrizeList = (SharkPrizeListBean) apiResponse.getData();
            if (sharkPrizeList != null) {
                if(sharkPrizeList.getRecord()!=null){
                    noPrizeLayout.setVisibility(View.GONE);
                    hadPrizeLayout.setVisibility(View.VISIBLE);
                    records.addAll(sharkPrizeList.getRecord());
                    adapter.changeDataUi(records);
                    // totalSize changes only on success, so a failed load leaves the previous
                    // count for the next loadPage check.
                    totalSize = sharkPrizeList.getTotalSize();
                }else{
                    showEmptyView();
                }

            }else {
                //隐藏列表，显示无奖品布局
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    private void showEmptyView(){
        noPrizeLayout.setVisibility(View.VISIBLE);
        hadPrizeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_gotoyaoyiyao:
                // Going to shake only closes this page.
                finish();
                break;
            default:
                break;
        }
    }
}

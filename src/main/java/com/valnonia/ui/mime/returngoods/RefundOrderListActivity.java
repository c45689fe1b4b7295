/*
 * Lists refund orders page by page, either all of them or those for one order when an "orderid"
 * parameter is given. Every request goes through ApiClient with this activity's handler and the
 * code 200004, and the answer comes back in handleMessage. A pulled-down refresh or an event of
 * type 4002 asks for page 1, which replaces the adapter. A pull-up asks for the next page, which
 * is appended. Tapping a row opens the refund detail screen with the current role and that row's
 * refund id.
 */
package com.valnonia.ui.mime.returngoods;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.returngoods.RefundOrderList;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

/**
 * Describe:退货列表
 */
public class RefundOrderListActivity extends AbstractFragmentActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private TextView topTitleView;

    private LinearLayout backButton;

    private PullToRefreshListView listView;

    private RefundOrderAdapter adapter;

    private RefundOrderList refundOrderList;

    /**
     * "0" is the default; it is sent to the API as 0, and any other value is sent as 1.
     */
    private String role = "0";  //角色标识

    /**
     * Stays null when no "orderid" parameter is passed.
     */
    private String orderId;  //订单id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reurn_goods_list);

        initViews();

        initEmptyView("暂时还没有退货单", R.drawable.manage_meiyou, "去看看我的订单");

        setupViews();

        loadData();
    }

    private void initViews() {
        topTitleView = (TextView) findViewById(R.id.txtTopTitleCenterName);
        backButton = (LinearLayout) findViewById(R.id.btnTopLeft);
        listView = (PullToRefreshListView) findViewById(R.id.return_goods_lists);
        // BOTH enables a pull-down, which reloads page 1, and a pull-up, which loads the next
        // page; onRefresh tells the two apart by the current mode.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void setupViews() {
        topTitleView.setText("退换货列表");

        backButton.setOnClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One is subtracted because the refreshable list puts its header at position 0, so
                // adapter items start at position 1.
                startClass(R.string.RefundDetailActivity, getHashObj("role",role,"refundId", adapter.getItem(position-1).getSoRefundId()));
            }
        });
    }


    private void loadData() {
        HashMap<String, String> params = getUrlParam();
        if (params.containsKey("role")) {
            role = params.get("role");
        }
        if (params.containsKey("orderid")) {
            orderId = params.get("orderid");
        }

        showDialog();
        // First-page request; a role of "0" is sent as 0, and anything else, such as "1", is sent
        // as 1.
        ApiClient.getInstance(this).getRefundOrderList(1,(role.equals("0") ? 0:1), orderId,handler, 200004);

    }

    @Override
    public void initEmptyView(String tvStr, int drawableId, String btnStr) {
        super.initEmptyView(tvStr, drawableId, btnStr);

        TextView goToMain = (TextView) findViewById(R.id.mgoto_mainbtn);
    }

    /**
     * The empty-state button opens the order list, passing on the current role and setting
     * fromMyFragment to "1".
     */
    @Override
    public void onEmptyBtnClick() {
        HashMap<String,String> params = new HashMap<>();
        params.put("role", role);
        params.put("fromMyFragment", "1");
        startClass(R.string.ordeList, params);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            // No request is made when no page has loaded yet, or when the loaded count has reached
            // the total; for example, 20 loaded of 25 asks for page currentPage + 1.
            if (adapter == null || refundOrderList == null || adapter.getCount() >= refundOrderList.getTotal()) {
                ToastUtils.toastShow(this, getResources().getString(R.string.toast_no_more_data));
                // Must be called here because no response will arrive to end the pull animation.
                listView.onRefreshComplete();
            } else {
                showDialog();
                ApiClient.getInstance(this).getRefundOrderList(refundOrderList.getCurrentPage() + 1,(role.equals("0") ? 0:1), orderId,handler, 200004);
            }
        } else {
            showDialog();
            ApiClient.getInstance(this).getRefundOrderList(1,(role.equals("0") ? 0:1), orderId,handler, 200004);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnTopLeft:
                finish();
                break;

        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        ApiResponse response = (ApiResponse) msg.obj;
        switch (msg.what){
            case 200004:
                // Runs before the status check, so the pull indicator and the dialog close even
                // when the request fails.
                listView.onRefreshComplete();
                closeDialog();

                // A status other than 1 leaves the list and the adapter as they were.
                if (response.getStatus() == 1) {
                    refundOrderList = (RefundOrderList) response.getData();
                    // Page 1 builds a new adapter in place of any old one; later pages are added
                    // to the existing adapter, which a page-1 response must have created first.
                    if (refundOrderList.getCurrentPage() == 1) {
                        if (refundOrderList.getData().size()>0) {
                            setEmptyViewVisibility(View.GONE);
                            adapter = new RefundOrderAdapter(refundOrderList.getData(), this, (role.equals("0") ? true:false));
                            adapter.setmRole(role);
                            listView.setAdapter(adapter);
                        } else {
                            // An empty first page shows the empty view but leaves any earlier
                            // adapter in place.
                            setEmptyViewVisibility(View.VISIBLE);
                        }
                    } else {
                        adapter.addAll(refundOrderList.getData());
                    }
                }
                break;
        }
    }

    /**
     * An event of type 4002 reloads page 1 without showing the dialog; the response still goes
     * through handleMessage under code 200004.
     */
    public void onEventMainThread(EventBusObject object) {
        if (object != null && object.getType() == 4002) {
            ApiClient.getInstance(this).getRefundOrderList(1,(role.equals("0") ? 0:1), orderId,handler, 200004);
        }
    }
}

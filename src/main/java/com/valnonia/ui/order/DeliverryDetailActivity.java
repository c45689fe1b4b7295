/*
 * Shows the tracking trace for one shipment. It reads name, code and id from the URL parameters,
 * shows name and code with a placeholder when either is empty, then requests the trace list for
 * id. The reply reaches handleMessage; success fills the adapter and uses empty_view when there
 * are no rows, and failure uses error_view. The retry button repeats the same request.
 */
package com.valnonia.ui.order;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.deliverry.DeliverryDetailListResponse;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.order.adapter.TraceAdapter;

import java.util.HashMap;

/**
 * 物流信息详情页面
 */
public class DeliverryDetailActivity extends AbstractFragmentActivity implements View.OnClickListener {

    private PullToRefreshListView traceListView;
    private TextView nameView;
    private TextView codeView;
    private TraceAdapter traceAdapter;
    private String deliveryId;
    private String savedName;
    private String savedCode;
    /**
     * The message code given to getDeliverryDetailList, so its reply is matched in handleMessage.
     */
    private final int msgDetailList = 10000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliverry_detail);
        initViews();
        loadDetailList();
    }

    private void initViews() {
        initTitleBarWithTitle(getResources().getString(R.string.title_deliverry_list));

        HashMap<String, String> param = getUrlParam();
        if (param.containsKey("name")) {
            savedName = param.get("name");
        }
        if (param.containsKey("code")) {
            savedCode = param.get("code");
        }
        if (param.containsKey("id")) {
            deliveryId = param.get("id");
        }

        nameView = (TextView) findViewById(R.id.txt_name);
        codeView = (TextView) findViewById(R.id.txt_code);

        // An empty or missing name or code shows the placeholder text instead of a blank field.
        if (TextUtils.isEmpty(savedName)) {
            savedName = "没有相关信息";
        }
        if (TextUtils.isEmpty(savedCode)) {
            savedCode = "没有相关信息";
        }

        nameView.setText(savedName);
        codeView.setText(savedCode);

        findViewById(R.id.btn_re_try).setOnClickListener(this);

        traceListView = (PullToRefreshListView) findViewById(R.id.list_view);
        // Pull-to-refresh is turned off; the retry button is the only way to reload.
        traceListView.setMode(PullToRefreshListView.Mode.DISABLED);
        traceAdapter = new TraceAdapter(this);
        traceListView.setAdapter(traceAdapter);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case msgDetailList: {
                closeDialog();
                handleDetailResult((ApiResponse) msg.obj);
                break;
            }
        }
    }

    private void handleDetailResult(ApiResponse response) {
        if (1 == response.getStatus()) {
            // Status 1 means success; empty_view is only attached here, so an empty list shows it
            // after a successful load.
            traceListView.setEmptyView(findViewById(R.id.empty_view));
            DeliverryDetailListResponse response1 = (DeliverryDetailListResponse) response.getData();
            if (response1 != null) {
                // Rows are appended to what the adapter already holds.
                traceAdapter.addAll(response1.getTraceList());
            }

            traceAdapter.notifyDataSetChanged();
        } else {
            // On failure error_view is attached, so the empty list shows the error layout with the
            // retry button.
            traceListView.setEmptyView(findViewById(R.id.error_view));
        }
    }

    private void loadDetailList() {
        showDialog();
        ApiClient.getInstance(this).getDeliverryDetailList(deliveryId, msgDetailList, handler);
    }

    /**
     * btn_re_try is the only view bound to this listener, so any click reloads the trace.
     */
    @Override
    public void onClick(View v) {
        showDialog();
        ApiClient.getInstance(this).getDeliverryDetailList(deliveryId, msgDetailList, handler);
    }
}

/*
 * Shows the tracking history of one shipment, with the carrier name and waybill code in the header
 * and the tracking rows in a list. The carrier name, waybill code and order id come from the URL
 * parameters. afterViews runs three steps in a fixed order: it parses the parameters, fills the
 * views, and only then makes the first request, because the views need the parsed values and the
 * request's results need the adapter. The retry button sends the same request again. An empty
 * result or a connection failure swaps the list's empty view for an empty page or an error page.
 */
package com.valnonia.happybuy.order.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources.ResId;
import com.valnonia.happybuy.AppResources.ResLayout;
import com.valnonia.happybuy.order.adapter.DeliveryDetailAdapter;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.bean.logistics.DeliveryDetailInfoEntity;

import java.util.HashMap;

/**
 * 物流跟踪
 */
public class DeliveryDetailInfoActivity extends HappyBuyActivity implements View.OnClickListener {

    private ValnoNiaTitle title;
    private TextView nameText;
    private TextView codeText;
    private ListView listView;
    private DeliveryDetailAdapter adapter;
    private String deliveryName;
    private String deliveryCode;
    private String orderId;

    @Override
    public int getViewId() {
        return ResLayout.activity_delivery_detail_hb;
    }

    @Override
    public void afterViews() {

        initParams();
        initViews();
        loadData();
    }

    /**
     * Each key is copied only when it is present, so a missing key leaves its field null.
     * initViews later swaps a null or empty name or code for a placeholder, but orderId is sent to
     * the request as it is.
     */
    private void initParams() {
        HashMap<String, String> param = getUrlParam();
        if (param.containsKey("name")) {
            deliveryName = param.get("name");
        }

        if (param.containsKey("code")) {
            deliveryCode = param.get("code");
        }

        if (param.containsKey("id")) {
            orderId = param.get("id");
        }

    }

    private void initViews() {
        title = (ValnoNiaTitle) findViewById(ResId.title);
        title.init("订单跟踪", true);

        nameText = (TextView) findViewById(ResId.txt_name);
        codeText = (TextView) findViewById(ResId.txt_code);

        // TextUtils.isEmpty covers both null and "", so either case shows the "no related
        // information" placeholder.
        if (TextUtils.isEmpty(deliveryName)) {
            deliveryName = "没有相关信息";
        }

        if (TextUtils.isEmpty(deliveryCode)) {
            deliveryCode = "没有相关信息";
        }

        nameText.setText(deliveryName);
        codeText.setText(deliveryCode);

        findViewById(ResId.btn_re_try).setOnClickListener(this);

        listView = (ListView) findViewById(ResId.list_view);
        adapter = new DeliveryDetailAdapter(this);
        listView.setAdapter(adapter);
    }


    /**
     * A successful, non-empty result replaces the adapter's rows rather than appending to them, so
     * pressing retry never duplicates entries.
     */
    private void loadDeliveryDetail(String orderId) {
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CommonListMode<DeliveryDetailInfoEntity>>(new CommonListMode<DeliveryDetailInfoEntity>(new DeliveryDetailInfoEntity()), this) {
            @Override
            public void onSuccess(CommonListMode<DeliveryDetailInfoEntity> obj, int id) {
                if (null != obj && StringUtils2.ListNotNull(obj.getRows())) {
                    adapter.removeAll();
                    adapter.addAll(obj.getRows());
                    adapter.notifyDataSetChanged();
                } else {
                    // The else branch leaves the adapter untouched. Rows from an earlier
                    // successful load stay on screen, and ListView only shows this empty view
                    // while the adapter holds no rows.
                    listView.setEmptyView(DeliveryDetailInfoActivity.this.findViewById(ResId.empty_view));
                }
            }

            @Override
            public void onConnectFail() {
                // The base class's connection-failure handling still runs before the list switches
                // to the error page.
                super.onConnectFail();
                listView.setEmptyView(DeliveryDetailInfoActivity.this.findViewById(ResId.error_view));
            }
        }).getDeliveryDetailInfo(AppPreferences.getToken(getActivity()), orderId);

    }


    private void loadData() {
        loadDeliveryDetail(orderId);
    }

    /**
     * The retry button is the only view this activity registers as a click listener, so the
     * handler does not check the view id.
     */
    @Override
    public void onClick(View v) {
        loadDeliveryDetail(this.orderId);
    }
}

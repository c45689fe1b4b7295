/*
 * Lists the user's coupon types and opens a coupon list for a type when it is tapped. The adapter
 * starts with a null list. It is refilled in handleMessage from the 1022 reply to the request that
 * loadData sends on every onResume. Without a stored token, loadData opens MainActivity and
 * finishes instead of sending the request.
 */
package com.valnonia.ui.mime.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.core.bean.CouponTypeListData;
import com.valnonia.core.bean.MyCouponDataEntity;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.MainActivity;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发放我的优惠券
 */
public class MyCouponActivity extends AbstractFragmentActivity {
    //我的优惠券
    private ArrayList<MyCouponDataEntity> couponTypes = null;
    ListView listView;
    //我的优惠券适配会
    private MyCouponAdapter couponAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Crashlytics crashlytics = new Crashlytics();
        Fabric.with(this, crashlytics);

        setContentView(R.layout.mcoupon_layout);
        // actionBar title
        initTitleBarWithTitle(getString(R.string.my_card_voucher));
        // 设置上另一个按钮
        //优惠券中心::ActionBar的右边的按钮
        setActionBarRBtnStr(R.string.my_coupon_center);
        initViews();
    }

    // 优惠券中心
    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        // Opens the coupon center screen with no parameters.
        startClass(R.string.CouponReceiveCenterListActivity, null);
    }

    /**
     * 绑定listview的适配器
     * 绑定点击监听
     */
    private void initViews() {
        // couponTypes is still null at this point, so the list stays empty until the first 1022
        // reply.
        couponAdapter = new MyCouponAdapter(this,couponTypes);
        listView = (ListView) findViewById(R.id.mlv_coupon);
        listView.setAdapter(couponAdapter);
        listView.setOnItemClickListener(new CouponTypeClickListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume refreshes the types every time the screen returns to the foreground,
        // not only when it is created.
        loadData();
    }

    /**
     * 触发服务器获取对应网络数据的入口
     */
    private void loadData() {
        showDialog();
        String token = AppPreferences.getToken(this);
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            //获取网络：优惠券类型
            ApiClient.getInstance(this).getCouponTypeList(handler, token);
        }
    }

    /**
     * 网络数据返回结果的更新
     */
    @Override
    public void handleMessage(Message msg) {
        closeDialog();
        ApiResponse response = (ApiResponse) msg.obj;
        switch (msg.what) {
            //获取优惠类型列表
            case 1022:
                // A null response or a status of 0 shows a failure toast and keeps the current
                // list.
                if (response == null || response.getStatus() == 0) {
                    ToastUtils.toastShow(this, getResources().getString(R.string.address_dic_get_fail));
                    return;
                }

                if (response != null && response.getData() != null) {
                    CouponTypeListData couponTypeListData = (CouponTypeListData) response.getData();
                    if (couponTypeListData != null) {
                        // The adapter gets the new list whenever the payload is present; a null
                        // payload leaves the list as it was.
                        couponTypes = couponTypeListData.getCouponTypes();
                        couponAdapter.changeDataUi(couponTypes);
                    }

                }
                break;

        }

    }

    /**
     * 事件监听类
     */
    private class CouponTypeClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped type's useType, as a string, and its type name are passed as "couponType"
            // and "couponName" to the coupon list screen.
            HashMap<String, String> params = new HashMap<>();
            //1.优惠券类型==使用范围            2.优惠券使用范围
            String couponType = couponAdapter.getItem(position).getUseType() + "";
            String couponName = couponAdapter.getItem(position).getTypeName();
            params.put("couponType", couponType);
            params.put("couponName", couponName);
            startClass(R.string.MyCouponListActiivity, params);
        }
    }
}

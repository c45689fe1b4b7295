/*
 * Lists the user's shipping addresses and, when opened from order confirmation, lets the user pick
 * one for that order. onCreate reads the launch parameters in initData before initView builds the
 * adapter, and every onResume requests the list again. Server responses come back through
 * handleMessage on the shared handler. The chosen id lives in the public field mCurrentAddressId,
 * which the adapter reads to check rows and writes when a row is tapped before calling
 * sendAddressToSettlement. A successful order-address update posts the order on the EventBus and
 * closes the screen; a failed one shows a toast and closes it too.
 */
package com.valnonia.newv.my;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.bean.AddressData;
import com.valnonia.newv.bean.OrderBean;
import com.valnonia.newv.my.adapter.MyAddressListAdapter;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的-收货地址
 */
public class MyAddressList extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Starts in my-page mode; only initData changes it, and only when both "type" and "orderkey"
     * are present in the launch parameters.
     */
    private int mTemp = FROM_MY_FRAGMENT;
    private String addressjson;
    ListView mListview;
    private MyAddressListAdapter mAdapter;

    Button mBtnAdd;

    RelativeLayout mAddAddressLayout;
    public String mCurrentAddressId;

    private ArrayList<Address> datas;

    public static final int FROM_MY_FRAGMENT = 0x00;
    public static final int FROM_CORFIRM_NEW_ACTIVITY = 0x01;
    private String mOrderkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.my_address_layout);
        initActionBar(getString(R.string.my_shipping_address));
        // initData must run before initView, because the adapter copies mTemp when it is
        // constructed and never sees a later value.
        initData();

        initView();
    }

    @Override
    public void onLeftButtonClick() {
        // When leaving order confirmation with nothing selected, an event with null data and code
        // 1003 is posted. Otherwise the selected id is sent to the server, and the response path
        // posts the updated order.
        if (mTemp == FROM_CORFIRM_NEW_ACTIVITY) {// 判断是否来自确认新订单界面
            if (TextUtils.isEmpty(mCurrentAddressId)) {// 若选择地址为空则刷新确认界面的信息
                EventBus.getDefault().post(new EventBusObject(null, 1003));
            } else {
                sendAddressToSettlement();
            }
        }
        super.onLeftButtonClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Reloading on every resume picks up addresses added or edited on the screen launched from
        // here once the user returns.
        reqdata();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * 获取来源
     */
    private void initData() {
        HashMap<String, String> hashMap = getUrlParam();
        if(hashMap != null && hashMap.containsKey("type") && hashMap.containsKey("orderkey")) {
            // Integer.parseInt throws NumberFormatException if "type" is not a decimal integer.
            mTemp = Integer.parseInt(hashMap.get("type"));
            mOrderkey = getUrlParam().get("orderkey");
        }

        if (FROM_CORFIRM_NEW_ACTIVITY == mTemp) {
            // The preselected id comes from the "id" parameter and is null when that key is
            // absent.
            mCurrentAddressId = getUrlParam().get("id");
            LogUtil.i("mCurrentAddressId = " + mCurrentAddressId);
        }
    }


    private void initView() {
        datas = new ArrayList<Address>();
        mAddAddressLayout = (RelativeLayout) findViewById(R.id.add_address_layout);
        mBtnAdd = (Button) findViewById(R.id.add_address);
        mListview = (ListView) findViewById(R.id.mlistview);
        mBtnAdd.setOnClickListener(this);
        mAdapter = new MyAddressListAdapter(null, this, mTemp);
        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(this);
    }

    private void reqdata() {
        // When login is needed, no request is made and no dialog is shown.
        if (isNeedLogin()) {
            return;
        }
        showDialog();
        ValnoniaServiceFactory.getInstance(this).getAddressList(UserHelper.user.getToken(), handler);
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog is closed before dispatch, so any message, including codes not handled below,
        // dismisses it.
        closeDialog();
        super.handleMessage(msg);
        switch (msg.what) {
            case 1016:
                onGetAddressEvent((Result) msg.obj);
                break;
            case 1036:
                onUpdataOrderAddress(msg);
                break;
            default:
                break;
        }
    }

    /**
     * 获取地址列表
     *
     * @param result
     */
    private void onGetAddressEvent(Result result) {
        closeDialog();
        if (isHttpRequestOk(result)) {
            AddressData addresses = (AddressData) result.getData();
            if (addresses != null) {
                boolean ret = hasCurrentId(mCurrentAddressId);//判断设置的默认地址在没有在地址列表中
                // When no match is reported and the list is not empty, the first address becomes
                // the selection; for ids [a7, b2], a7 is selected.
                if (!ret && addresses.getUserAddress().size() > 0) {//不存在则将地址列表中的第一条作为默认地址
                    mCurrentAddressId = addresses.getUserAddress().get(0).getId();
                }
                // The list is capped at ten entries: with 12 addresses, only indices 0 to 9 are
                // shown and the add button is hidden; with 9, all are shown and the button stays
                // visible.
                if (addresses.getUserAddress().size() >= 10) {    //如果地址的大于等于10条，隐藏添加功能,再调用10条数据
                    mBtnAdd.setVisibility(View.GONE);
                    datas = new ArrayList<Address>();
                    for (int i = 0; i < 10; i++) {
                        datas.add(addresses.getUserAddress().get(i));
                    }
                    mAdapter.setList(datas);
                } else {
                    mBtnAdd.setVisibility(View.VISIBLE);
                    mAdapter.setList(addresses.getUserAddress());
                    datas.addAll(addresses.getUserAddress());
                }
            } else {
                // A null payload clears the selection and empties the list, because the adapter
                // counts a null list as zero rows.
                mCurrentAddressId = "";
                mAdapter.setList(null);
            }
        }
    }

    /**
     * 收货地址数据为空
     */
    public boolean mEmptyFlag = false;

    private void onUpdataOrderAddress(Message msg) {
        Result result = (Result) msg.obj;
        if (isHttpRequestOk(result)) {
            OrderBean orderInfo = (OrderBean) result.getData();
            if(orderInfo != null) {
                EventBus.getDefault().post(new EventBusObject(orderInfo, 1003));
            }
            // The screen closes on success even when no order came back, in which case no event is
            // posted; failures are handled in onDataFail.
            finish();
        }
    }

    @Override
    protected void onDataFail(int token) {
        super.onDataFail(token);
        closeDialog();
        switch (token) {
            case 1036:
                ToastUtils.toastShow(this, getString(R.string.updata_orderaddress_error));
                // A failed order-address update also closes the screen, after the toast.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address:
                // Tag "0" opens the address screen for adding; startEditAddress opens the same
                // screen with tag "1" and the entity to edit.
                startClass(R.string.AddressAddActivity, getHashObj("tag", "0"));
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
    }

    /**
     * 启动修改物流信息页面
     */
    public void startEditAddress(Address entity) {
        startClass(R.string.AddressAddActivity, getHashObj("tag", "1", "entity", entity));
    }

    private boolean hasCurrentId(String currentId) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 发送给确认订单页面
     */
    public void sendAddressToSettlement() {
        // Runs only in confirm-order mode; in my-page mode this returns without any request.
        if (FROM_CORFIRM_NEW_ACTIVITY != mTemp) {
            return;
        }
        if (isNeedLogin()) {
            return;
        }
        showDialog();
        // The response arrives as message 1036 in handleMessage, or through onDataFail with token
        // 1036 if it fails.
        ValnoniaServiceFactory.getInstance(this).updataOrderAddress(UserHelper.user.getToken(),mOrderkey,mCurrentAddressId, handler);
    }

    /**
     * 判断是否有默认的地址
     */
    private boolean checkHasDefault() {
        // Returns true as soon as one loaded address is marked current; a null or empty list gives
        // false.
        if (datas != null) {
            for (Address entity : datas) {
                if (entity.isCurrent()) {
                    return true;
                }
            }
        }
        return false;
    }
}

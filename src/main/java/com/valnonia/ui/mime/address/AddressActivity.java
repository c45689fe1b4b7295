/*
 * Shows the user's saved shipping addresses and reloads them from ApiClient on every onResume, so
 * changes made on the add/edit screen appear on return. The list reply arrives in handleMessage as
 * code 1016, fills the adapter and hides the add button once 10 addresses exist. When opened with
 * both a type and an order key, the screen works in select mode. Tapping a row records its id, and
 * the right "ok" button sends that id for the order through HttpUtilsHelp, whose replies come back
 * to onRequestSuccess or onRequestFailed under code 1036.
 */
package com.valnonia.ui.mime.address;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.AddressData;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.OrderBean;
import io.fabric.sdk.android.Fabric;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

public class AddressActivity extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * The values are parsed from the "type" URL param. TYPE_SELECT enables choosing an address for
     * an order.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SELECT = 1;
    ListView addressList;

    Button addAddressButton;

    RelativeLayout addressLayout;
    private AddressAdapter addressAdapter;
    private int addressType = TYPE_DEFAULT;

    /**
     * In select mode it starts from the "id" URL param and is replaced by each tapped row.
     */
    public String currentAddressId;
    public boolean isSelecting = false;
    private HttpUtilsHelp orderRequester;
    private String orderKey;
    private String pendingToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.my_address_layout);
        initTitleBarWithTitle(getString(R.string.my_shipping_address));
        this.readUrlParams();
        this.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list every time the user comes back
        // from adding, editing or deleting an address.
        loadAddressList();
    }

    private void readUrlParams() {

        HashMap<String, String> em = getUrlParam();
        // Type is read only when orderkey is also present. Otherwise the screen stays in
        // TYPE_DEFAULT. The type value must be an integer string for parseInt.
        if (em != null && em.containsKey("type") && em.containsKey("orderkey")) {
            addressType = Integer.parseInt(em.get("type"));
            orderKey = getUrlParam().get("orderkey");
        }
        if (TYPE_SELECT == addressType) {
            currentAddressId = getUrlParam().get("id");
            LogUtil.i("mCurrentAddressId = " + currentAddressId);
            setActionBarRBtnStr(R.string.ok);
        }
    }

    private void initViews() {
        addressLayout = (RelativeLayout) this.findViewById(R.id.add_address_layout);
        addAddressButton = (Button) this.findViewById(R.id.add_address);

        addressList = (ListView) this.findViewById(R.id.mlistview);

        addAddressButton.setOnClickListener(this);
        // The adapter starts with no list and gets the mode so it can render select mode. Rows
        // arrive later in handleAddressList.
        addressAdapter = new AddressAdapter(null, this, addressType);
        addressList.setAdapter(addressAdapter);
        addressList.setOnItemClickListener(this);
        orderRequester = new HttpUtilsHelp(this);
    }

    private void loadAddressList() {
        showDialog();
        String token = AppPreferences.getToken(this);
        ApiClient.getInstance(this).getAddressList(token, handler);
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        // Outside select mode the right button sends nothing.
        if (TYPE_SELECT == addressType) {
            showDialog();
            String uid = AppPreferences.getUserId(this);
            // Reply code 1036 ties this request to onRequestSuccess, which hands the updated order
            // back and closes the screen, and to onRequestFailed, which shows a toast and closes it.
            orderRequester.updataOrderAddress(orderKey, uid, currentAddressId, new HttpCallback(1036));
        }
    }

    @Override
    protected void onRequestSuccess(int requestCode, Object param, String result) {
        super.onRequestSuccess(requestCode, param, result);
        switch (requestCode) {
            case 1036:
                // The updated order goes to the settlement page as code 1003, as in
                // MyAddressListActivity.
                closeDialog();
                MsgBean<OrderBean> msgBean = JsonUtils.fromJson(result, new TypeToken<MsgBean<OrderBean>>() {
                });
                if (msgBean != null && msgBean.getData() != null) {
                    PostValue(msgBean.getData(), 1003);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestFailed(int requestCode) {
        super.onRequestFailed(requestCode);

        switch (requestCode) {
            case 1036:
                ToastUtils.toastShow(this, getString(R.string.updata_orderaddress_error));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1016:    //获取地址列表成功
                closeDialog();
                handleAddressList(msg);
                break;
            default:
                break;
        }
    }

    private void handleAddressList(Message msg) {
        ApiResponse response = (ApiResponse) msg.obj;
        if (isHttpRequestOk(response)) {
            if (response.getData() != null) {
                AddressData addr = (AddressData) response.getData();
                if (addr != null) {
                    // setList with notifyDataSetChanged redraws the rows. If getUserAddress is
                    // null, the add button keeps its previous visibility.
                    addressAdapter.setList(addr.getUserAddress());
                    addressAdapter.notifyDataSetChanged();
                    if (addr.getUserAddress() != null) {
                        // For example, 10 saved addresses hide the add button and 9 show it.
                        if (addr.getUserAddress().size() >= 10) {//最多添加10个地址
                            addAddressButton.setVisibility(View.GONE);
                        } else {
                            addAddressButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.add_address: {
                // Tag "0" opens the add/edit screen in add mode, because only "1" selects edit
                // mode there.
                startClass(R.string.AddressAddActivity, getHashObj("tag", "0"));
                break;
            }
            default:
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (TYPE_SELECT == addressType) {
            // The list is redrawn so the new selection shows. Nothing is sent until the right
            // button is pressed.
            currentAddressId = addressAdapter.getItem(position).getId();
            addressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tag "1" opens edit mode, and the target screen reads the "entity" param as an Address in
     * JSON.
     */
    public void startEditAddress(Address value) {
        startClass(R.string.AddressAddActivity, getHashObj("tag", "1", "entity", value));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderRequester = null;
    }
}

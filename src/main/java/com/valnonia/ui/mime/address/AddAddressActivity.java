/*
 * Creates a new shipping address or edits an existing one, and can then attach a new address to a
 * pending order. readUrlParams must run before initViews, because initViews fills the form from
 * the actionType and editAddress values it leaves behind. Saving, deleting and the order update go
 * through ApiClient with the activity's handler, and each reply comes back to handleMessage by its
 * code: 1018 for a save, 1060 for a delete and 1036 for an order update. A progress dialog is
 * opened before each request and closed by the matching result handler. Results are announced to
 * other screens over EventBus before the activity finishes.
 */
package com.valnonia.ui.mime.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.address.AddressPicker;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.OrderBean;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.address.AddressInfoNew;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * @Description 添加新地址（更改地址时用）
 */
public class AddAddressActivity extends AbstractFragmentActivity implements View.OnClickListener {

    /**
     * The form fields are looked up once in initViews. In edit mode they are pre-filled from
     * editAddress.
     */
    private EditText consigneeNameInput;
    private EditText cellphoneInput;

    private TextView areaText;
    private AddressPicker addressPicker;

    private EditText streetAddressInput;
    CheckBox defaultCheckBox;

    Button saveButton;

    /**
     * Region sent with every save. It starts empty, is replaced by the entity's region in edit
     * mode, and is replaced again by each picker result.
     */
    ThreeLevelAddressInfo areaInfo = new ThreeLevelAddressInfo();
    /**
     * Holds the "tag" URL value. "1" means edit mode, and any other value or no value means add
     * mode.
     */
    private String actionType;
    /**
     * Set only in edit mode. While it stays null in add mode, the delete action shows an error
     * toast instead of deleting.
     */
    private String addressId;
    private Address editAddress = null;
    /**
     * Used as the picker's starting region. In edit mode it is the same object as editAddress, so
     * picker results are written into editAddress too.
     */
    private Address selectedAddress;
    /**
     * Read only in add mode. When set, a successful add is followed by an order-address update.
     */
    private String orderKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.nv_activity_add_address);
        // The right action-bar view is hidden right away. initViews shows it again only in edit
        // mode, when the entity parsed.
        initTitleBar(getString(R.string.add_address), -1, R.string.delete);
        setActionBarRViewVisibility(View.GONE);
        this.readUrlParams();
        this.initViews();
    }

    private void readUrlParams() {
        // With no URL params at all, the fields keep their defaults and the screen acts as add
        // mode.
        HashMap<String, String> hashMap = getUrlParam();
        if (hashMap != null) {
            if (hashMap.containsKey("tag")) {
                actionType = hashMap.get("tag");
                if (actionType.equals("1")) {
                    setActionBarTitle(getString(R.string.mdf_address));
                    editAddress = JsonUtils.fromJson(hashMap.get("entity"), Address.class);
                    // This shares the object rather than copying it. The region the picker returns
                    // is therefore written into editAddress before it is posted after a save.
                    selectedAddress = editAddress;
                } else {
                    if (hashMap.containsKey("orderkey")) {
                        orderKey = hashMap.get("orderkey");
                    }
                    setActionBarTitle(getString(R.string.add_address));
                }
            } else {
                setActionBarTitle(getString(R.string.add_address));
            }
        }
    }

    private void initViews() {
        consigneeNameInput = (EditText) this.findViewById(R.id.consigneeName);
        cellphoneInput = (EditText) this.findViewById(R.id.cellphone);
        streetAddressInput = (EditText) this.findViewById(R.id.streetAddress);
        defaultCheckBox = (CheckBox) this.findViewById(R.id.check_box);
        saveButton = (Button) this.findViewById(R.id.newadduser_sure);
        areaText = (TextView) this.findViewById(R.id.text_area);

        saveButton.setOnClickListener(this);
        areaText.setOnClickListener(this);
        // Edit mode pre-fills the form only when the entity JSON parsed to a non-null Address.
        // Otherwise the form stays blank and deletion stays hidden.
        if (actionType != null) {
            if (actionType.equals("1")) {
                if (editAddress != null) {
                    setActionBarRViewVisibility(View.VISIBLE);
                    streetAddressInput.setText(editAddress.getStreetAddress());
                    consigneeNameInput.setText(editAddress.getConsigneeName());
                    cellphoneInput.setText(editAddress.getCellphone());
                    defaultCheckBox.setChecked(editAddress.isCurrent());
                    addressId = editAddress.getId();
                    ThreeLevelAddressInfo tinfo = new ThreeLevelAddressInfo();
                    tinfo.setArea(editAddress.getArea());
                    tinfo.setAreaId(editAddress.getAreaId());
                    tinfo.setCity(editAddress.getCity());
                    tinfo.setCityId(editAddress.getCityId());
                    tinfo.setProvinceId(editAddress.getProvinceId());
                    tinfo.setProvinceName(editAddress.getProvinceName());
                    areaInfo = tinfo;
                    // Province, city and area are joined with no separator. For example, "P", "C"
                    // and "A" show as "PCA".
                    String mPCAname = editAddress.getProvinceName() + editAddress.getCity() + editAddress.getArea();
                    areaText.setText(mPCAname);
                }
            } else {
                setActionBarTitle(getString(R.string.add_address));
            }
        } else {
            setActionBarTitle(getString(R.string.add_address));
        }

    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        // Deletion needs an id and a confirmation. Only a true result from the dialog sends the
        // request, and its reply arrives as code 1060.
        if (!TextUtils.isEmpty(addressId)) {
            DialogUtils.showNormalDiaog(this, getString(R.string.address_del_confirm), new DialogUtils.CallBack() {
                @Override
                public void sure(boolean result, String data) {
                    if (result) {
                        deleteAddress(addressId);
                    }
                }
            });
        } else {
            ToastUtils.toastShow(this, getResources().getString(R.string.opration_error1));
        }

    }

    @Override
    public void onClick(final View v) {

        switch (v.getId()) {

            case R.id.newadduser_sure: {
                // The checks run in order and stop at the first failure, so only one toast shows
                // per tap. The area check reads the displayed text, so a pre-filled edit passes it
                // without the picker being reopened.
                if (StringUtils2.isEmpty(consigneeNameInput.getText().toString())) {
                    ToastUtils.toastShow(this, getResources().getString(R.string.zero_detail_name));
                } else if (!StringUtils2.isMobileNO(cellphoneInput.getText().toString())) {
                    ToastUtils.toastShow(this, getResources().getString(R.string.phone_number_null));
                } else if (StringUtils2.isEmpty(areaText.getText().toString())) {
                    ToastUtils.toastShow(this, getResources().getString(R.string.zero_detail_provice));
                } else if (StringUtils2.isEmpty(streetAddressInput.getText().toString())) {
                    ToastUtils.toastShow(this, getResources().getString(R.string.zero_detail_address));
                } else {
                    submitAddress();
                }
                break;
            }

            case R.id.text_area: {
                // Returns early when StringUtils2.filter() reports true, so that repeated taps do
                // not open several pickers.
                if (StringUtils2.filter()) {
                    return;
                }
                // Passing selectedAddress opens the picker at the current region. In add mode it
                // is null until the first pick, so the picker gets an empty ThreeLevelAddressInfo.
                showAreaPicker(selectedAddress);
                break;
            }

            default:
                break;
        }
    }

    private void submitAddress() {
        // The dialog opened here is closed in handleAddressResult when the 1018 reply arrives.
        showDialog();
        try {
            // addressId is null in add mode and set in edit mode. That is the only difference
            // between a create request and an update request.
            ApiClient.getInstance(this).addAddressNew(AppPreferences.getToken(this), addressId, consigneeNameInput.getText().toString(),
                    streetAddressInput.getText().toString(), "", cellphoneInput.getText().toString(), "",
                    defaultCheckBox.isChecked(), areaInfo, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1018:    //增加地址成功
                handleAddressResult(msg);
                break;
            case 1036:
                handleOrderResult(msg);
                break;
            case 1060://删除地址成功

                handleDeleteResult(msg);
                break;
            default:
                break;
        }
    }

    private void handleAddressResult(Message msg) {
        closeDialog();
        // The dialog is closed before the response is checked. On a failed response the screen
        // stays open and the user can retry.
        ApiResponse response = (ApiResponse) msg.obj;
        if (isHttpRequestOk(response)) {
            AddressInfoNew info = (AddressInfoNew) response.getData();
            // Edit mode posts an Intent with type 1001. The posted JSON is editAddress, which
            // holds the region picked since, with the saved text fields and default flag over it.
            if (actionType != null && actionType.equals("1")) {
                ToastUtils.toastShow(getApplicationContext(), R.string.toast_mdf_address_suc);
                Intent t = new Intent();
                t.putExtra("type", 1001);
                editAddress.setConsigneeName(consigneeNameInput.getText().toString());
                editAddress.setCellphone(cellphoneInput.getText().toString());
                editAddress.setStreetAddress(streetAddressInput.getText().toString());
                editAddress.setCurrent(defaultCheckBox.isChecked());
                t.putExtra("address", JsonUtils.toJson(editAddress));
                t.putExtra("addressId", addressId);
                EventBus.getDefault().post(t);
                finish();
            } else {
                ToastUtils.toastShow(this, getResources().getString(R.string.toast_add_address_suc));
                // The order update is chained only when the server returned a new address id and
                // the screen was opened with an order key. The dialog is shown again and the reply
                // arrives as 1036.
                if (info != null && !TextUtils.isEmpty(info.getAddressId()) && !TextUtils.isEmpty(orderKey)) {
                    showDialog();
                    ApiClient.getInstance(this).updataOrderAddress(AppPreferences.getToken(this), orderKey, info.getAddressId(), handler);
                } else {
                    // Without an order to update, the generic type 101001 event is posted and the
                    // screen closes.
                    EventBusObject eventObject = new EventBusObject();
                    eventObject.setType(101001);
                    EventBus.getDefault().post(eventObject);
                    finish();
                }
            }

        }
    }

    private void handleDeleteResult(Message msg) {
        closeDialog();
        ApiResponse response = (ApiResponse) msg.obj;
        // On success the screen closes without posting any event.
        if (isHttpRequestOk(response)) {
            finish();
        }
    }


    private void deleteAddress(String addressId) {
        showDialog();
        ApiClient.getInstance(this).deleteAddress(AppPreferences.getToken(this), addressId, handler);
    }

    private void setAreaInfo(ThreeLevelAddressInfo areaInfo) {
        // A null result leaves both the previous region and the displayed text unchanged.
        if (areaInfo != null) {
            this.areaInfo = areaInfo;

            String mPCAname = areaInfo.getProvinceName() + areaInfo.getCity() + areaInfo.getArea();
            areaText.setText(mPCAname);
        }
    }

    private void showAreaPicker(Address address) {
        // Each result updates areaInfo and the label, and copies the ids and names into
        // selectedAddress. An Address is created on the first pick, so the next time the picker
        // opens it starts from the last choice.
        AddressPicker.AddressCallback addressCallback = new AddressPicker.AddressCallback() {
            @Override
            public void callback(ThreeLevelAddressInfo addressInfo) {
                setAreaInfo(addressInfo);
                if(selectedAddress==null){
                    selectedAddress=new Address();
                }
                selectedAddress.setProvinceId(addressInfo.getProvinceId());
                selectedAddress.setProvinceName(addressInfo.getProvinceName());
                selectedAddress.setCityId(addressInfo.getCityId());
                selectedAddress.setCity(addressInfo.getCity());
                selectedAddress.setArea(addressInfo.getArea());
                selectedAddress.setAreaId(addressInfo.getAreaId());
            }
        };
        // A new picker replaces the field on every tap. onDestroy releases the one held at that
        // time.
        addressPicker = new AddressPicker(this, addressCallback);
        ThreeLevelAddressInfo addressInfo=new ThreeLevelAddressInfo();
        if(address!=null){
            addressInfo.setProvinceId(address.getProvinceId());
            addressInfo.setProvinceName(address.getProvinceName());
            addressInfo.setCityId(address.getCityId());
            addressInfo.setCity(address.getCity());
            addressInfo.setAreaId(address.getAreaId());
            addressInfo.setArea(address.getArea());
        }
        addressPicker.chooseAddress(addressInfo);
    }


    @Override
    protected void onDestroy() {
        // The picker is released before super.onDestroy runs and the field is cleared.
        if (addressPicker != null) {
            addressPicker.release();
            addressPicker = null;
        }
        super.onDestroy();
    }


    /**
     * The progress dialog shown before the order update is closed here. finish() ends the
     * screen on success.
     */
    private void handleOrderResult(Message msg) {
        closeDialog();
        ApiResponse response = (ApiResponse) msg.obj;
        if (isHttpRequestOk(response)) {
            OrderBean orderBean = (OrderBean) response.getData();
            // The 1003 event is posted only when the order data is present. A successful reply
            // closes the screen either way.
            if (orderBean != null) {
                EventBus.getDefault().post(new EventBusObject(orderBean, 1003));
            }
            finish();
        }
    }
}

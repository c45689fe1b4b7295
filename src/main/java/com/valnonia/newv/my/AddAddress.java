/*
 * Screen for adding a new shipping address or editing an existing one. onCreate reads the URL
 * parameters in initData, where tag "1" selects edit mode with an address parsed from the entity
 * parameter, and initview then fills the form from that address. Province, city and area come from
 * ThreeLevelAddressDialog into mThreeInfo, and the save button validates the form and calls
 * addAddressNew. Server replies arrive in handleMessage by message code: an edit save posts the
 * updated address on EventBus, an add save with an order key chains an order address update, and
 * delete or update success closes the screen.
 */
package com.valnonia.newv.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.newv.bean.OrderBean;
import com.valnonia.core.bean.address.AddressInfoNew;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DialogUtils;
import com.valnonia.utils.ThreeLevelAddressDialog;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 添加或修改地址
 */
public class AddAddress extends AbstractFragmentActivity implements View.OnClickListener {
    private EditText mEtConsigneeName;
    private EditText mEtCellphone;
    private EditText mEtStreetAddress;
    private TextView mTextArea;
    CheckBox mCheckDefault;
    Button mBtnSure;

    /**
     * Any value other than "1", including null when the parameter is absent, leaves the screen in
     * add mode.
     */
    private String mTag; //1:来自于修改地址
    /**
     * Stays null in add mode and is sent as null to addAddressNew; it is set only when an edit
     * entity loads, and it also gates deletion.
     */
    private String mAddressId; //修改地址的id
    private Address mEntity = null;
    private ThreeLevelAddressDialog mAddressDialog;
    /**
     * Starts as an empty object so a save never sends null; replaced by the picker result or, in
     * edit mode, by the stored region.
     */
    ThreeLevelAddressInfo mThreeInfo = new ThreeLevelAddressInfo(); //收货信息省\市\区信息
    /**
     * Read only in add mode; when present, a successful save is followed by moving that order to
     * the new address.
     */
    private String mOrderKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.nv_activity_add_address);
        // The right action button is the delete action; it is hidden here and shown again only in
        // edit mode with a loaded entity.
        initActionBar(getString(R.string.add_address), -1, R.string.delete);
        setActionBarRViewVisibility(View.GONE);
        // initData must run first, because initview reads mTag and mEntity, which initData sets.
        initData();
        initview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    private void initData() {
        // With no URL parameters nothing is set and the title stays the one given to
        // initActionBar.
        HashMap<String, String> urlParam = getUrlParam();
        if (urlParam != null) {
            if (urlParam.containsKey("tag")) {
                mTag = urlParam.get("tag");
                if (mTag.equals("1")) {
                    setActionBarTitle(getString(R.string.mdf_address));
                    // initview fills the form and shows delete only when this yields a non-null
                    // address.
                    mEntity = JsonUtils.fromJson(urlParam.get("entity"), Address.class);
                } else {
                    if(urlParam.containsKey("orderkey")){
                        mOrderKey = urlParam.get("orderkey");
                    }
                    setActionBarTitle(getString(R.string.add_address));
                }
            } else {
                setActionBarTitle(getString(R.string.add_address));
            }
        }
    }

    private void initview() {
        mEtConsigneeName = (EditText) findViewById(R.id.consigneeName);
        mEtCellphone = (EditText) findViewById(R.id.cellphone);
        mEtStreetAddress = (EditText) findViewById(R.id.streetAddress);
        mCheckDefault = (CheckBox) findViewById(R.id.check_box);
        mBtnSure = (Button) findViewById(R.id.newadduser_sure);
        mTextArea = (TextView) findViewById(R.id.text_area);
        mBtnSure.setOnClickListener(this);
        mTextArea.setOnClickListener(this);
        if (mTag != null) {
            if (mTag.equals("1")) {
                if (mEntity != null) {
                    setActionBarRViewVisibility(View.VISIBLE);
                    mEtStreetAddress.setText(mEntity.getStreetAddress());
                    mEtConsigneeName.setText(mEntity.getConsigneeName());
                    mEtCellphone.setText(mEntity.getCellphone());
                    mCheckDefault.setChecked(mEntity.isCurrent());
                    mAddressId = mEntity.getId();
                    // Copies the stored region into a fresh object so a save without reopening the
                    // picker sends the original province, city and area.
                    ThreeLevelAddressInfo info = new ThreeLevelAddressInfo();
                    info.setArea(mEntity.getArea());
                    info.setAreaId(mEntity.getAreaId());
                    info.setCity(mEntity.getCity());
                    info.setCityId(mEntity.getCityId());
                    info.setProvinceId(mEntity.getProvinceId());
                    info.setProvinceName(mEntity.getProvinceName());
                    mThreeInfo = info;
                    String tmpAddress = mEntity.getProvinceName() + mEntity.getCity() + mEntity.getArea();
                    mTextArea.setText(tmpAddress);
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
        // Delete needs an id, so in add mode no confirm dialog appears and an error toast shows
        // instead.
        if (!TextUtils.isEmpty(mAddressId))
            DialogUtils.showNormalDiaog(this, getString(R.string.address_del_confirm), new DialogUtils.CallBack() {
                @Override
                public void sure(boolean issure, String value) {
                    if (issure)
                        sendDelAddress(mAddressId);
                }
            });
        else {
            ToastUtils.toastShow(this, getResources().getString(R.string.opration_error1));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newadduser_sure:
                // Checks run in order name, phone, region, street; the first failure shows its
                // toast and break skips the save.
                if (CommonUtils.isEmpty(mEtConsigneeName.getText().toString())) {
                    ToastUtils.toastShow(this, getResources().getString(R.string.zero_detail_name));
                    break;
                }
                if (!CommonUtils.isMobileNO(mEtCellphone.getText().toString())) {
                    ToastUtils.toastShow(this, getResources().getString(R.string.phone_number_null));
                    break;
                }
                // The region is checked through the label text, which only fillAddress or the edit
                // load fills.
                if (CommonUtils.isEmpty(mTextArea.getText().toString())) {
                    ToastUtils.toastShow(this, getResources().getString(R.string.zero_detail_provice));
                    break;
                }
                if (CommonUtils.isEmpty(mEtStreetAddress.getText().toString())) {
                    ToastUtils.toastShow(this, getResources().getString(R.string.zero_detail_address));
                    break;
                }
                reqdatasave();
                break;
            case R.id.text_area:
                if (!CommonUtils.filter()){
                    showThreeLevelAddress();
                }

                break;
        }
    }

    private void reqdatasave() {
        // When isNeedLogin returns true no request is sent and no progress dialog opens; the
        // dialog opened here is closed by the matching result handler.
        if (!isNeedLogin()) {
            showDialog();
            // Sends mAddressId, null in add mode, and the region object chosen last.
            ValnoniaServiceFactory.getInstance(this).addAddressNew(
                    UserHelper.user.getToken(),
                    mAddressId,
                    mEtConsigneeName.getText().toString(),
                    mEtStreetAddress.getText().toString(),
                    "",
                    mEtCellphone.getText().toString(),
                    "",
                    mCheckDefault.isChecked(), mThreeInfo, handler);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes not listed here get no handling from this screen beyond the parent's.
        switch (msg.what) {
            case 1018:   //保存地址
                onSaveAddrestEvent(msg);
                break;
            case 1036: // 订单确认：修改订单的收货地址
                onUpdataOrderAddress(msg);
                break;
            case 1060: // 删除地址
                onDelResult(msg);
                break;
        }
    }

    private void onSaveAddrestEvent(Message msg) {
        closeDialog();
        Result result = (Result) msg.obj;
        // On failure the dialog is closed but the screen stays open and nothing is posted.
        if (isHttpRequestOk(result)) {
            AddressInfoNew value = (AddressInfoNew) result.getData();
            // In edit mode the event carries the address loaded at open with the saved values set
            // into it, together with the address id.
            if (mTag != null && mTag.equals("1")) {
                ToastUtils.toastShow(getApplicationContext(), R.string.toast_mdf_address_suc);
                Intent intent = new Intent();
                intent.putExtra("type", 1001);
                // Writes the current form values and region into the address loaded at open before
                // it is serialised to JSON.
                mEntity.setProvinceId(mThreeInfo.getProvinceId());
                mEntity.setProvinceName(mThreeInfo.getProvinceName());
                mEntity.setCityId(mThreeInfo.getCityId());
                mEntity.setCity(mThreeInfo.getCity());
                mEntity.setAreaId(mThreeInfo.getAreaId());
                mEntity.setArea(mThreeInfo.getArea());
                mEntity.setConsigneeName(mEtConsigneeName.getText().toString());
                mEntity.setCellphone(mEtCellphone.getText().toString());
                mEntity.setStreetAddress(mEtStreetAddress.getText().toString());
                mEntity.setCurrent(mCheckDefault.isChecked());
                String address = JsonUtils.toJson(mEntity);
                intent.putExtra("address", address);
                intent.putExtra("addressId", mAddressId);
                // The Intent is posted as an EventBus event, not started as an activity or
                // returned as a result.
                EventBus.getDefault().post(intent);
                finish();
            } else {
                ToastUtils.toastShow(this, getResources().getString(R.string.toast_add_address_suc));
                // Both a returned address id and an order key are needed to chain the order
                // update; the screen then stays open until onUpdataOrderAddress finishes it,
                // otherwise it closes at once.
                if (value != null && !TextUtils.isEmpty(value.getAddressId()) && !TextUtils.isEmpty(mOrderKey)){
                    if (!isNeedLogin()) {
                        showDialog();
                        ValnoniaServiceFactory.getInstance(this).updataOrderAddress(UserHelper.user.getToken(), mOrderKey, value.getAddressId(), handler);
                    }
                }else {
                    finish();
                }
            }
        }
    }

    private void onDelResult(Message msg) {
        closeDialog();
        Result result = (Result) msg.obj;
        // A failed delete leaves the screen open with the form unchanged.
        if (isHttpRequestOk(result)) {
            finish();
        }
    }

    /**
     * 发送删除地址
     *
     * @param addressId
     */
    private void sendDelAddress(String addressId) {
        if (!isNeedLogin()) {
            showDialog();
            ValnoniaServiceFactory.getInstance(this).deleteAddress(UserHelper.user.getToken(), addressId, handler);
        }
    }

    private void fillAddress(ThreeLevelAddressInfo result) {
        if (result != null) {
            // A null result leaves both mThreeInfo and the label as they were.
            mThreeInfo = result;
            String tmpAddress = result.getProvinceName() + result.getCity() + result.getArea();
            mTextArea.setText(tmpAddress);
        }
    }

    /**
     * 显示地址三级联动
     */
    private void showThreeLevelAddress() {
        ThreeLevelAddressDialog.ThreeLevelAddressCallback callback = new ThreeLevelAddressDialog.ThreeLevelAddressCallback() {
            @Override
            public void callback(ThreeLevelAddressInfo info) {
                fillAddress(info);
            }
        };
        // Kept in a field so onDestroy can release it; each tap builds a new dialog and replaces
        // the reference.
        mAddressDialog = new ThreeLevelAddressDialog(this, callback);
        mAddressDialog.chooseAddress();
    }

    @Override
    protected void onDestroy() {
        // Releases the last picker before the activity's own teardown and clears the reference.
        if (mAddressDialog != null) {
            mAddressDialog.release();
            mAddressDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 更改原订单的信息
     *
     * @param msg
     */
    private void onUpdataOrderAddress(Message msg) {
        // Like the other handlers, this calls closeDialog before checking the result.
        closeDialog();
        Result result = (Result) msg.obj;
        if (isHttpRequestOk(result)) {
            OrderBean orderInfo = (OrderBean) result.getData();
            if (orderInfo != null) {
                // Posts the updated order with code 1003 only when data came back; the screen
                // finishes on any success.
                EventBus.getDefault().post(new EventBusObject(orderInfo, 1003));
            }
            finish();
        }
    }
}

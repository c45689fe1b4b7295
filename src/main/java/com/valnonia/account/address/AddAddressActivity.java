/*
 * Lets the user add a new shipping address or edit and delete an existing one, then reports the
 * outcome to other screens through EventBus events and closes. afterViews reads the URL parameters
 * before binding views, because a tag of "1" with a JSON "entity" switches to edit mode and
 * fillFormFromAddress relies on what parseParams stored. The chosen province, city and area are
 * kept in threeLevelAddress, set either from the edited address or from the picker, and
 * submitAddress sends them with the form fields. onClick validates the form before saving, and
 * deletion is reached only through the title bar's right button.
 */
package com.valnonia.account.address;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.account.AccountResources;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.ThreeLevelAddressPicker;
import com.valnonia.core.api3.AddressApiImpl;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.address.AddressInfoData;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.model.TypeAddressBean;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class AddAddressActivity extends ValnoNiaActivity implements View.OnClickListener {

    /**
     * Created on the first delete request and reused for later ones.
     */
    ConfirmDialog deleteDialog;
    private EditText consigneeNameEdit;
    private EditText cellphoneEdit;
    private EditText streetAddressEdit;
    private CheckBox defaultCheckBox;
    private TextView areaTextView;
    /**
     * "1" means edit an existing address; any other value, or no value, means add.
     */
    private String actionTag;
    private ThreeLevelAddressPicker addressChooser;
    /**
     * Stays null in add mode and is passed unchanged to addAddressNew; deletion needs it to be
     * non-empty.
     */
    private String addressId;
    /**
     * 当前选中的省市区
     */
    private ThreeLevelAddressInfo threeLevelAddress = new ThreeLevelAddressInfo();

    private Address editingAddress = null;
    /**
     * "order_page" makes a successful add post address_update instead of address_list_add.
     */
    private String pageType = "";
    /**
     * Seeds the picker's initial selection; in edit mode it starts as the same object as
     * editingAddress, so picker results written into it also change editingAddress.
     */
    private Address originalAddress;

    @Override
    public int getViewId() {
        return AccountResources.Layout.nv_activity_add_address;
    }

    @Override
    public void afterViews() {
        // The title bar is set up first so parseParams can replace its title in edit mode.
        initTitleBar();
        loadUrlParams();

        bindViews();
    }

    private void initTitleBar() {
        titleBar.init(getString(AccountResources.String.add_new_address), true, getString(AccountResources.String.delete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirm();
            }
        });
        // Hidden by default; fillFormFromAddress shows the delete button only when there is a
        // parsed address to edit.
        titleBar.setRightViewVisible(false);
    }

    /*
    删除Address 确认框
    */
    private void showDeleteConfirm() {

        // In add mode there is no id, so no dialog opens and a toast is shown instead.
        if (!TextUtils.isEmpty(addressId)) {
            if (deleteDialog == null) {
                deleteDialog = new ConfirmDialog(this);
            }
            deleteDialog.show(null, getString(AccountResources.String.address_del_confirm), getString(AccountResources.String.cancel), getString(AccountResources.String.ok), null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the request starts, and deleteAddress runs
                    // whether or not it was still showing.
                    if (deleteDialog != null && deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                    deleteAddress(addressId);
                }
            });
        } else {
            ToastUtils.toastShow(getContext(), getString(AccountResources.String.toast_address_input_all), AccountResources.DrawableRes2.tip_info_xhdip);
        }
    }

    private void loadUrlParams() {
        HashMap<String, String> hashMap = getUrlParam();
        if (hashMap != null) {
            parseParams(hashMap);
        }
    }

    private void parseParams(HashMap<String, String> hashMap) {
        if (hashMap.containsKey("tag")) {
            actionTag = hashMap.get("tag");
            if (TextUtils.equals(actionTag, "1")) {
                titleBar.setTitle(getString(AccountResources.String.mdf_address));

                // Edit mode reads the address as JSON from the "entity" parameter; the form is
                // filled only if this yields a non-null Address.
                editingAddress = JsonUtils.fromJson(hashMap.get("entity"), Address.class);
                originalAddress = editingAddress;
            }
        }

        //加载pageType类型
        if (hashMap.containsKey("page_type")) {
            pageType = hashMap.get("page_type");
        }
    }

    private void bindViews() {
        consigneeNameEdit = (EditText) findViewById(AccountResources.Id.consigneeName);
        cellphoneEdit = (EditText) findViewById(AccountResources.Id.cellphone);
        streetAddressEdit = (EditText) findViewById(AccountResources.Id.streetAddress);
        defaultCheckBox = (CheckBox) findViewById(AccountResources.Id.check_box);
        Button confirmButton = (Button) findViewById(AccountResources.Id.newadduser_sure);
        areaTextView = (TextView) findViewById(AccountResources.Id.text_area);

        confirmButton.setOnClickListener(this);
        areaTextView.setOnClickListener(this);

        fillFormFromAddress();
    }

    private void fillFormFromAddress() {
        // The form stays empty in add mode, and also when the tag is "1" but no entity was parsed.
        if (TextUtils.equals(actionTag, "1")) {//mdf_address
            if (editingAddress != null) {
                titleBar.setRightViewVisible(true);
                consigneeNameEdit.setText(editingAddress.getConsigneeName());
                if (!TextUtils.isEmpty(editingAddress.getConsigneeName())) {
                    // Moves the cursor to the end of the prefilled name.
                    consigneeNameEdit.setSelection(editingAddress.getConsigneeName().length());
                }
                streetAddressEdit.setText(editingAddress.getStreetAddress());
                cellphoneEdit.setText(editingAddress.getCellPhone());
                defaultCheckBox.setChecked(editingAddress.isCurrent());
                addressId = editingAddress.getId();

                // A fresh region object is built so that saving without opening the picker still
                // sends the stored ids. The label joins the names with no separator, so province
                // "A", city "B" and area "C" display as "ABC".
                ThreeLevelAddressInfo threeLevelAddressInfo = new ThreeLevelAddressInfo();
                threeLevelAddressInfo.setArea(editingAddress.getArea());
                threeLevelAddressInfo.setAreaId(editingAddress.getAreaId());
                threeLevelAddressInfo.setCity(editingAddress.getCity());
                threeLevelAddressInfo.setCityId(editingAddress.getCityId());
                threeLevelAddressInfo.setProvinceId(editingAddress.getProvinceId());
                threeLevelAddressInfo.setProvinceName(editingAddress.getProvinceName());
                this.threeLevelAddress = threeLevelAddressInfo;
                String info = editingAddress.getProvinceName() + editingAddress.getCity() + editingAddress.getArea();
                areaTextView.setText(info);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == AccountResources.Id.newadduser_sure) {
            // The checks run in order and the first failing field shows its toast and stops. Only
            // when all four pass is the address submitted. The area check reads the label text,
            // which only fillFormFromAddress or setAreaInfo fill.
            if (StringUtils2.isEmpty(consigneeNameEdit.getText().toString())) {
                ToastUtils.toastShow(this, getString(AccountResources.String.toast_address_input_name), AccountResources.DrawableRes2.tip_info_xhdip);
            } else if (!StringUtils2.isMobileNO(cellphoneEdit.getText().toString())) {
                ToastUtils.toastShow(this, getString(AccountResources.String.toast_address_right_phone), AccountResources.DrawableRes2.tip_info_xhdip);
            } else if (StringUtils2.isEmpty(areaTextView.getText().toString())) {
                ToastUtils.toastShow(this, getString(AccountResources.String.toast_address_input_area), AccountResources.DrawableRes2.tip_info_xhdip);
            } else if (StringUtils2.isEmpty(streetAddressEdit.getText().toString())) {
                ToastUtils.toastShow(this, getString(AccountResources.String.toast_address_input_address), AccountResources.DrawableRes2.tip_info_xhdip);
            } else {
                submitAddress();
            }
        } else if (i == AccountResources.Id.text_area) {//Area
            // The picker opens only when StringUtils2.filter() returns false.
            if (!StringUtils2.filter()) {
                chooseArea(originalAddress);
            }
        }
    }

    private void submitAddress() {
        // The callback gets an empty AddressInfoData and this activity. Only success is handled
        // here, so after a failed save the screen stays open.
        AddressApiImpl address = new AddressApiImpl(new DataCallback<AddressInfoData>(new AddressInfoData(), this) {
            @Override
            public void onSuccess(AddressInfoData data, int resultCode) {
                onAddressSaved(data);
            }
        });
        // Two positional arguments are always sent as empty strings, and addressId is null when
        // adding.
        address.addAddressNew(AppPreferences.getToken(this), addressId,
                consigneeNameEdit.getText().toString(), streetAddressEdit.getText().toString(), "",
                cellphoneEdit.getText().toString(), "", defaultCheckBox.isChecked(), threeLevelAddress);
    }

    private void onAddressSaved(AddressInfoData data) {
        // On a successful edit, address_list_edtior is posted with the existing id, even when data
        // is null.
        if (TextUtils.equals(actionTag, "1")) {// mdf_address
            TypeAddressBean addressBean = new TypeAddressBean();
            addressBean.setType("address_list_edtior");
            addressBean.setAddressId(addressId);
            EventBus.getDefault().post(addressBean);// 更新列表;
            ToastUtils.toastShow(getApplicationContext(), getString(AccountResources.String.toast_address_edit), AccountResources.DrawableRes2.tip_success_xhdip);
        } else {
            // When an add returns null data, no toast or event is sent, but the screen still
            // closes.
            if (data != null) {
                ToastUtils.toastShow(this, getString(AccountResources.String.toast_address_add), AccountResources.DrawableRes2.tip_success_xhdip);
                if (TextUtils.equals(pageType, "order_page")) {
                    TypeAddressBean addressBean = new TypeAddressBean();
                    addressBean.setType("address_update");
                    addressBean.setAddressId(data.getAddressId());
                    EventBus.getDefault().post(addressBean);
                } else {
                    TypeAddressBean addressBean = new TypeAddressBean();
                    addressBean.setType("address_list_add");
                    addressBean.setAddressId(data.getAddressId());
                    EventBus.getDefault().post(addressBean);
                }
            }
        }
        // Every successful save closes the screen.
        finish();
    }

    /**
     * The parameter hides the field of the same name and is final so the callback can put it in
     * the delete event.
     */
    private void deleteAddress(final String addressId) {
        AddressApiImpl api = new AddressApiImpl(new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
            @Override
            public void onSuccess(CommonMode<String> data, int resultCode) {
                ToastUtils.toastShow(AddAddressActivity.this.getContext(), "删除成功", AccountResources.DrawableRes2.tip_success_xhdip);
                TypeAddressBean addressBean = new TypeAddressBean();
                addressBean.setType("address_list_delete");
                addressBean.setAddressId(addressId);
                EventBus.getDefault().post(addressBean);
                AddAddressActivity.this.finish();
            }
        });
        api.deleteAddress(getToken(), addressId);

    }

    /**
     * A null selection is ignored, keeping the previous region and label.
     */
    private void setAreaInfo(ThreeLevelAddressInfo areaInfo) {
        if (areaInfo != null) {
            this.threeLevelAddress = areaInfo;
            String info = areaInfo.getProvinceName() + areaInfo.getCity() + areaInfo.getArea();
            areaTextView.setText(info);
        }
    }

    /**
     * addressPre only preselects the picker; when it is null the picker starts from an empty
     * selection.
     */
    private void chooseArea(Address addressPre) {
        ThreeLevelAddressPicker.OnAddressSelectedListener callback = new ThreeLevelAddressPicker.OnAddressSelectedListener() {
            @Override
            public void callback(ThreeLevelAddressInfo info) {
                setAreaInfo(info);
                // Keeps originalAddress in step with the latest pick so that reopening the picker
                // starts from it; in add mode it is created on the first pick.
                if (originalAddress == null) {
                    originalAddress = new Address();
                }
                originalAddress.setProvinceId(info.getProvinceId());
                originalAddress.setProvinceName(info.getProvinceName());
                originalAddress.setCityId(info.getCityId());
                originalAddress.setCity(info.getCity());
                originalAddress.setArea(info.getArea());
                originalAddress.setAreaId(info.getAreaId());
            }
        };
        // A new picker is built on every tap and kept in addressChooser so that onDestroy can
        // release it.
        addressChooser = new ThreeLevelAddressPicker(this, callback);
        ThreeLevelAddressInfo preAddressInfo = new ThreeLevelAddressInfo();
        if (addressPre != null) {
            preAddressInfo.setProvinceId(addressPre.getProvinceId());
            preAddressInfo.setProvinceName(addressPre.getProvinceName());
            preAddressInfo.setCityId(addressPre.getCityId());
            preAddressInfo.setCity(addressPre.getCity());
            preAddressInfo.setAreaId(addressPre.getAreaId());
            preAddressInfo.setArea(addressPre.getArea());
        }
        addressChooser.chooseAddress(preAddressInfo);
    }

    @Override
    protected void onDestroy() {
        // The picker is released before the base class tears down the activity.
        if (addressChooser != null) {
            addressChooser.release();
            addressChooser = null;
        }
        super.onDestroy();
    }
}

/*
 * Collects an account, name, phone, building and room for a box and sends them in one bind
 * request, either to hand out the box or to change its account. initData reads box_code, box_id
 * and from_page. When from_page names BoxUpdateBindActivity, the title changes and operateType
 * becomes "2"; otherwise it stays "1". onClick checks the five fields with AddressFormValidator
 * before building the request. The success callback shows a toast, posts an EventMsg whose type
 * depends on the same from_page test, and finishes.
 */
package com.valnonia.easybox.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.easybox.BoxBindXgReq;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.easybox.R;
import com.valnonia.easybox.presenter.AddressFormValidator;

/**
 * 发放箱子
 */

public class BoxDistributeActivity extends ValnoNiaActivity implements View.OnClickListener {

    EditText accountNumEdit;
    EditText userNameEdit;
    EditText telEdit;
    EditText buildingEdit;
    EditText dormitoryEdit;
    TextView submitView;

    TextView codeView;
    private String boxId;
    private String fromPage;

    /**
     * Sent as op_ty: "1" by default and "2" in account-change mode.
     */
    private String operateType = "1";

    @Override
    public int getViewId() {
        return R.layout.activity_box_distribute;
    }

    @Override
    public void afterViews() {
        initViews();
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_submit == id) {
            AddressFormValidator validator = new AddressFormValidator(this);
            // The request is built only when verifyForm accepts all five fields; otherwise nothing
            // is sent.
            if (validator.verifyForm(accountNumEdit, userNameEdit,telEdit,buildingEdit,dormitoryEdit)) {
                //发放箱子
                BoxBindXgReq req = new BoxBindXgReq();
                // The request carries getToken(), while requestBoxBindXg separately checks the
                // token stored in AppPreferences.
                req.setUc_to(getToken());
                req.setBo_id(boxId);
                req.setOp_ty(operateType);
                req.setUs_ac(accountNumEdit.getText().toString());
                req.setUs_bu(buildingEdit.getText().toString());
                req.setUs_mo(telEdit.getText().toString());
                req.setUs_na(userNameEdit.getText().toString());
                req.setUs_ro(dormitoryEdit.getText().toString());
                requestBoxBindXg(req);
            }
        }

    }

    void initViews() {
        accountNumEdit = (EditText) findViewById(R.id.et_account_num);
        userNameEdit = (EditText) findViewById(R.id.et_user_name);
        telEdit = (EditText) findViewById(R.id.et_tel);
        buildingEdit = (EditText) findViewById(R.id.et_building_num);
        dormitoryEdit = (EditText) findViewById(R.id.et_dormitory_num);

        submitView = (TextView) findViewById(R.id.tv_submit);
        codeView = (TextView) findViewById(R.id.tv_code);
        submitView.setOnClickListener(this);

    }

    void initData() {
        // boxId is read only inside this check, so opening without box_code leaves it null even if
        // box_id was passed.
        if (getUrlParam().containsKey("box_code")) {
            String newCode = getUrlParam().get("box_code");
            boxId = getUrlParam().get("box_id");
            codeView.setText("编号：" + newCode);
        }
        titleBar.init("发放箱子", true);
        if(getUrlParam().containsKey("from_page")){
            fromPage = getUrlParam().get("from_page");
            // The comparison is by class name. BoxDetailsActivity passes its own name, so it stays
            // in distribute mode.
            if(BoxUpdateBindActivity.class.getName().equals(fromPage)){
                titleBar.init("更换账号", true);
                operateType = String.valueOf(2);
            }
        }
    }

    /**
     * 发放箱子/更换账户
     */
    public void requestBoxBindXg(BoxBindXgReq req) {
        String token = AppPreferences.getToken(getContext());
        // With an empty stored token, no request is made and the form stays open.
        if (!TextUtils.isEmpty(token)) {
            // The callback gets a null prototype, and only onSuccess is overridden here.
            ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<IApiNetMode>(null, this) {

                @Override
                public void onSuccess(IApiNetMode data, int requestCode) {
                    // The event type tells listeners which change happened; BoxDetailsActivity
                    // reloads only on event_update_box_binding_info.
                    if(BoxUpdateBindActivity.class.getName().equals(fromPage)){
                        ToastUtils.toastShow(BoxDistributeActivity.this.getContext(),"变更账号成功");
                        EventMsg msg = new EventMsg();
                        msg.setType("event_update_box_binding_accuont");
                        EventBusUtils.post(msg);
                    }else{
                        ToastUtils.toastShow(BoxDistributeActivity.this.getContext(),"发放成功");
                        EventMsg msg = new EventMsg();
                        msg.setType("event_update_box_binding_info");
                        EventBusUtils.post(msg);
                    }
                    // The form closes only after a successful request.
                    finish();
                }
            }).boxBindXg(req);
        }
    }

}

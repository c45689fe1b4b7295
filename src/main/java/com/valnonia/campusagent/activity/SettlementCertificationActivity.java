/*
 * Collects settlement account details and submits them through the campus agent API, closing the
 * screen once the save succeeds. afterViews reads the URL parameters first: person_flag picks
 * personal or company labels, and an optional JSON payload fills in earlier values through
 * initDatas. Province and city are kept in fields that both initDatas and the address picker
 * callback write, and those fields, not the address view's text, are what gets submitted. Tapping
 * commit runs validateInputs, which must pass before the request is sent.
 */
package com.valnonia.campusagent.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.campusagent.R;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ThreeLevelAddressPicker;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.campusAgent.CampusSettleAuthInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

import java.util.HashMap;

public class SettlementCertificationActivity extends ValnoNiaActivity implements View.OnClickListener {

    private TextDescribeView nameView, numberView, addressView, bankView, subBankView, cardNumView, emailView;
    private TextView commitView;
    private ThreeLevelAddressPicker addressPicker;
    /**
     * Both start as null and are set only by initDatas or fillAddress; validation checks only the
     * address view's text, not these fields.
     */
    private String provinceName, cityName;
    /**
     * Defaults to a personal account; it picks the field labels and which toast is shown when the
     * name is empty.
     */
    private boolean personFlag = true;
    private CampusSettleAuthInfo authInfo;

    @Override
    public int getViewId() {
        return R.layout.activity_settlement_certification;
    }

    @Override
    public void afterViews() {
        titleBar.init("结算认证", true);
        titleBar.setWhiteBackgroundTitle();

        nameView = (TextDescribeView) findViewById(R.id.settleName);
        numberView = (TextDescribeView) findViewById(R.id.settleNum);
        addressView = (TextDescribeView) findViewById(R.id.settleAddr);
        addressView.setOnClickListener(this);
        bankView = (TextDescribeView) findViewById(R.id.settleBank);
        subBankView = (TextDescribeView) findViewById(R.id.settleBankChild);
        cardNumView = (TextDescribeView) findViewById(R.id.settleCardNum);
        emailView = (TextDescribeView) findViewById(R.id.settleEmail);

        commitView = (TextView) findViewById(R.id.settleCommit);
        commitView.setOnClickListener(this);

        HashMap<String, String> urlParam = this.getUrlParam();
        if (urlParam.containsKey("person_flag")) {
            // "2" marks a company account
            String person_flag = urlParam.get("person_flag");
            // Only the exact value "2" switches to company mode; any other value, such as "1" or
            // "", keeps personal mode.
            personFlag = person_flag.equals("2") ? false : true;
        }
        if (personFlag) {
            nameView.setTextViews("开户人姓名", "", "请输入您的开户人姓名");
            numberView.setTextViews("开户人身份证号", "", "请输入您的开户人身份证号");
        } else {
            nameView.setTextViews("公司名称", "", "请输入您的公司名称");
            numberView.setTextViews("法人身份证号", "", "请输入法人身份证号");
        }
        // initDatas runs only when this key is present; an empty value sets authInfo to null, so
        // initDatas returns and every field stays blank.
        if (urlParam.containsKey(ActivityExtraKey.SETTLEMENT_CERTIFICATION_INFO.toString())) {
            String extra = urlParam.get(ActivityExtraKey.SETTLEMENT_CERTIFICATION_INFO.toString());
            if (StringUtils2.StringNotNull(extra)) {
                authInfo = JsonUtils.fromJson(extra, CampusSettleAuthInfo.class);
            } else {
                authInfo = null;
            }
            this.initDatas();
        }
    }

    /**
     * Nulls become empty strings through replaceNull. The region is shown as province and city
     * joined with no separator. The stored province and city are also seeded here, so resubmitting
     * without opening the picker sends the earlier region.
     */
    public void initDatas() {
        if (authInfo == null) return;
        nameView.setContentText(StringUtils2.replaceNull(authInfo.getAccountName()));
        numberView.setContentText(StringUtils2.replaceNull(authInfo.getIdCard()));
        bankView.setContentText(StringUtils2.replaceNull(authInfo.getBank()));
        subBankView.setContentText(StringUtils2.replaceNull(authInfo.getSubBranch()));
        cardNumView.setContentText(StringUtils2.replaceNull(authInfo.getAccountCardNumber()));
        String addr = StringUtils2.replaceNull(authInfo.getProvinceName()) + StringUtils2.replaceNull(authInfo.getCityName());
        addressView.setContentText(addr);
        emailView.setContentText(StringUtils2.replaceNull(authInfo.getEmail()));
        provinceName = StringUtils2.replaceNull(authInfo.getProvinceName());
        cityName = StringUtils2.replaceNull(authInfo.getCityName());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.settleAddr) {
            openAddressPicker();
        } else if (v.getId() == R.id.settleCommit) {
            submitDatas();
        }
    }

    public void submitDatas() {
        if (this.validateInputs()) {
            // The activity is closed from onSuccess of this callback, after the save succeeds.
            ApiManager.getInstance().getCampusAgentNetApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
                @Override
                public void onSuccess(CommonMode<String> data, int tag) {
                    SettlementCertificationActivity.this.finish();
                }
            }).saveSettlementInfo(getToken(), nameView.getContentText(), numberView.getContentText(),
                    provinceName, cityName, bankView.getContentText(), subBankView.getContentText(), cardNumView.getContentText(), emailView.getContentText());
        }
    }

    private void openAddressPicker() {
        ThreeLevelAddressPicker.OnAddressSelectedListener listener = new ThreeLevelAddressPicker.OnAddressSelectedListener() {
            @Override
            public void callback(ThreeLevelAddressInfo address) {
                fillAddress(address);
            }
        };
        // A new picker is built on every tap, and its listener passes the chosen address to
        // fillAddress.
        addressPicker = new ThreeLevelAddressPicker(this, listener);
        addressPicker.chooseAddress();
    }

    private void fillAddress(ThreeLevelAddressInfo address) {
        // A null selection leaves the shown address and the stored province and city unchanged.
        if (address != null) {
            // The displayed text includes the area, but only province and city are kept for
            // submission; choosing province P, city C and area A shows "PCA" and sends P and C.
            String addr = address.getProvinceName() + address.getCity() + address.getArea();
            addressView.setContentText(addr);
            provinceName = address.getProvinceName();
            cityName = address.getCity();
        }
    }

    /**
     * 验证输入
     */
    private boolean validateInputs() {
        // Checks run in a fixed order and stop at the first failure, showing exactly one toast;
        // the method returns true only when every check passes.
        boolean result = false;
        if (TextUtils.isEmpty(nameView.getContentText().toString().trim())) {
            if (personFlag) {
                ToastUtils.toastShow(SettlementCertificationActivity.this, getString(R.string.please_open_name));
            } else {
                ToastUtils.toastShow(SettlementCertificationActivity.this, getString(R.string.please_enterprise_name));
            }
        } else if (nameView.getContentText().toString().length() > 20) {
            ToastUtils.toastShow(SettlementCertificationActivity.this, getString(R.string.too_long));
        } else if (TextUtils.isEmpty(numberView.getContentText().toString().trim())) {
            ToastUtils.toastShow(SettlementCertificationActivity.this, getString(R.string.please_open_id));
        } else if (!StringUtils2.isIdcard(numberView.getContentText().toString().trim())) {
            ToastUtils.toastShow(SettlementCertificationActivity.this, getString(R.string.error_shenfenzheng));
        } else if (TextUtils.isEmpty(addressView.getContentText().toString().trim())) {
            ToastUtils.toastShow(SettlementCertificationActivity.this, getString(R.string.please_open_region));
        } else if (TextUtils.isEmpty(bankView.getContentText().toString().trim())) {
            ToastUtils.toastShow(SettlementCertificationActivity.this, getString(R.string.please_open_bank));
        } else if (TextUtils.isEmpty(subBankView.getContentText().toString().trim())) {
            ToastUtils.toastShow(SettlementCertificationActivity.this, getString(R.string.please_open_zhibank));
        } else if (TextUtils.isEmpty(cardNumView.getContentText().toString().trim())) {
            ToastUtils.toastShow(SettlementCertificationActivity.this, getString(R.string.please_open_card));
        } else if (cardNumView.getContentText().toString().length() < 15 || cardNumView.getContentText().toString().length() > 23) {
            ToastUtils.toastShow(SettlementCertificationActivity.this, getString(R.string.please_open_card));
        } else if (TextUtils.isEmpty(emailView.getContentText().toString().trim())) {
            ToastUtils.toastShow(SettlementCertificationActivity.this, getString(R.string.please_email));
        } else if (!StringUtils2.isEmail(emailView.getContentText().toString().trim()) || emailView.getContentText().toString().trim().length() > 50) {
            ToastUtils.toastShow(SettlementCertificationActivity.this, getString(R.string.please_email_right));
        } else result = true;
        return result;
    }
}

/*
 * Lets the user decide whether an order gets an invoice and, if so, its title type, header and
 * content, then sends the choice to the server. The order arrives as JSON in the "content" URL
 * parameter; fillOrderInfo takes its key, adds radio buttons for its invoice types and titles, and
 * prefills the text fields. The radio listeners keep invoiceType and titleType in step with the
 * checked buttons, and onClick picks one of two submit paths. On success the returned order is
 * re-serialized and passed to PostValue with code 1003, and the screen closes.
 */
package com.valnonia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.market.InVoice;
import com.valnonia.core.bean.market.InvTitle;
import com.valnonia.core.bean.market.OrderInfo;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class InVoiceDetailActivity extends AbstractFragmentActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    // 获取布局
    private RadioGroup typeGroup, titleGroup;
    private EditText headerEdit, contentEdit;
    private TextView sureButton;
    private LinearLayout invoiceLayout;
    private int invoiceType = 0;// 0不开发票 1开发票
    private int titleType = 0;// 0个人 1公司
    private String header = "";// 抬头名称
    private String content = "";// 发票内容

    /**
     * Null until fillOrderInfo parses the order; while it is null, both submit methods refuse with
     * a toast.
     */
    private String orderKey = null;
    private String orderJson = null;
    private String extraText = "";
    private ApiClient orderApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_detail);
        initTitleBarWithTitle(getString(R.string.invoice_detail));
        // The views must be looked up before the listeners are attached to them.
        initViews();
        bindListeners();
        // getUrlParam may return null or lack "content"; then orderJson stays null, only a toast
        // is shown, and any later submit fails on the null orderKey.
        HashMap<String, String> map = getUrlParam();
        if (map != null && map.containsKey("content")) {
            orderJson = map.get("content");
        }
        if (orderJson != null) {
            // The listeners are already attached, so the setChecked calls inside fillOrderInfo
            // fire onCheckedChanged and set invoiceType, titleType and the invoice layout's
            // visibility from the order's current choices.
            fillOrderInfo(orderJson);
        } else {
            ToastUtils.toastShow(this, getResources().getString(R.string.data_pass_error));
        }


    }


    private void initViews() {
        invoiceLayout = (LinearLayout) findViewById(R.id.invoice_layout);
        typeGroup = (RadioGroup) findViewById(R.id.invoice_type);
        titleGroup = (RadioGroup) findViewById(R.id.invoice_sel);
        headerEdit = (EditText) findViewById(R.id.invoice_header);
        contentEdit = (EditText) findViewById(R.id.invoice_content);
        sureButton = (TextView) findViewById(R.id.invoice_sure);

        orderApi = new ApiClient(this);

    }

    private void bindListeners() {
        sureButton.setOnClickListener(this);
        typeGroup.setOnCheckedChangeListener(this);
        titleGroup.setOnCheckedChangeListener(this);

    }

    @Override
    protected void onRequestSuccess(int requestCode, Object param, String json) {
        super.onRequestSuccess(requestCode, param, json);
        // Only submitInvoice shows the dialog, but it is closed on every success; no code other
        // than 1040 gets further handling here.
        closeDialog();
        switch (requestCode) {
            case 1040:
                handleSubmitResult(json);
                finish();
                break;
        }
    }

    @Override
    protected void onRequestFailed(int requestCode) {
        super.onRequestFailed(requestCode);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.invoice_sure:

                // Both fields are read on each tap; the defaults below apply only when an invoice
                // is requested.
                content = contentEdit.getText().toString();

                header = headerEdit.getText().toString();
                if (invoiceType == 0) {
                    submitWithoutInvoice();

                } else {
                    // An empty header becomes the localized person or company label chosen by
                    // titleType; for example, titleType 1 gives R.string.invoice_company.
                    if (isTextEmpty(header)) {
                        header = getResources().getString(
                                titleType == 0 ? R.string.invoice_person : R.string.invoice_company);
                    }

                    if (isTextEmpty(content)) {//发票内容为空
                        content = getResources().getString(R.string.invoice_content);
                    }
                    submitInvoice();

                }
                break;
        }
    }


    private void fillOrderInfo(String json) {
        // If parsing yields null, nothing is filled, orderKey stays null and the radio groups stay
        // empty.
        OrderInfo orderInfo = JsonUtils.fromJson(json, OrderInfo.class);
        if (orderInfo != null) {
            orderKey = orderInfo.getKey();
            addInvoiceTypes(orderInfo.getInvoice());
            addInvoiceTitles(orderInfo.getInvTitle());
            headerEdit.setText(orderInfo.getInvTitleContent());
            contentEdit.setText(orderInfo.getInvoiceContent());
        }
    }

    /**
     * 提交发票
     */
    private void submitInvoice() {
        if (orderKey != null) {
            showDialog();
            String id = AppPreferences.getUserId(this);
            // The arguments are the order key, the user id, invoiceType and titleType as "0" or
            // "1" strings, the header and the content; the callback's code 1040 is what
            // onRequestSuccess matches.
            orderApi.upDateORDERInvInfo(orderKey,
                    id, String.valueOf(invoiceType), String.valueOf(titleType),
                    header, content, new HttpCallback(1040));

        } else {
            ToastUtils.toastShow(this, getResources().getString(R.string.opration_error1));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checkedRadioButton = (RadioButton) this.findViewById(checkedId);
        if (group == typeGroup) {
            // Choices are told apart by button text: only the text "不开发票" means no invoice, and
            // any other text shows the invoice fields.
            if (checkedRadioButton.getText().equals("不开发票")) {
                invoiceLayout.setVisibility(View.GONE);
                invoiceType = 0;
            } else {
                invoiceLayout.setVisibility(View.VISIBLE);
                invoiceType = 1;
            }
        } else if (group == titleGroup) {
            // Only "个人" counts as personal; any other text sets the company type.
            if (checkedRadioButton.getText().equals("个人")) {
                titleType = 0;
            } else {
                titleType = 1;
            }
            headerEdit.setHint("请输入" + checkedRadioButton.getText() + "名称");
        }
    }


    /**
     * Sends fixed "0" types with an empty header and content, ignoring the edit fields, and shows
     * no progress dialog.
     */
    private void submitWithoutInvoice() {
        if (orderKey != null) {
            String id = AppPreferences.getUserId(this);
            orderApi.upDateORDERInvInfo(orderKey,
                    id, "0", "0",
                    "", "", new HttpCallback(1040));
        } else {
            ToastUtils.toastShow(this, getResources().getString(R.string.opration_error1));
        }
    }

    private void handleSubmitResult(String json) {

        // The anonymous TypeToken keeps the generic OrderInfo type for Gson, which a plain class
        // literal would lose.
        MsgBean<OrderInfo> msgBean = JsonUtils.fromJson(json,
                new TypeToken<MsgBean<OrderInfo>>() {
                });
        OrderInfo orderInfo=null;
        String objStr=null;
        if(msgBean!=null && (orderInfo=msgBean.getData())!=null){
            objStr=JsonUtils.toJson(orderInfo);
        }
        // objStr is null when the response has no data, and it is passed on as null in that case.
        PostValue(objStr, 1003);

    }


    /**
     * 添加发票类型
     *
     * @param invoiceTypes
     */
    private void addInvoiceTypes(ArrayList<InVoice> invoiceTypes) {
        if (invoiceTypes != null) {
            for (int i = 0; i < invoiceTypes.size(); i++) {
                // Inflating with attachToRoot true returns typeGroup itself, so child i is the
                // button this pass appended, provided the group starts with no children and the
                // item layout adds one view.
                RadioGroup rg = (RadioGroup) LayoutInflater.from(this)
                        .inflate(R.layout.invoice_type_item, typeGroup, true);
                RadioButton rb = (RadioButton) rg.getChildAt(i);
                rb.setText(invoiceTypes.get(i).getName());
                rb.setChecked(invoiceTypes.get(i).isCurrent());
            }
        }
    }

    /**
     * 添加发票抬头
     *
     * @param titles
     */
    private void addInvoiceTitles(ArrayList<InvTitle> titles) {
        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                RadioGroup rg = (RadioGroup) LayoutInflater.from(this).inflate(R.layout.invoice_type_item,
                        titleGroup, true);
                // The same indexing rule as in addInvoiceTypes applies: titleGroup must start
                // empty for child i to be the new button.
                RadioButton rb = (RadioButton) rg.getChildAt(i);
                rb.setText(titles.get(i).getName());
                rb.setChecked(titles.get(i).isCurrent());
            }
        }
    }
}

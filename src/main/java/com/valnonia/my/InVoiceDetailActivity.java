/*
 * Edits the invoice settings of one order. onCreate reads the "content" URL parameter as OrderInfo
 * JSON. It then builds one radio button per invoice type and per title kind, and fills in the
 * header and content fields. Radio changes keep invoiceType and invoiceSel in step with the
 * selected labels. Confirming sends those values with the order key through HttpUtilsHelp under
 * tag 1040. On success, onDataSuccess passes the returned order JSON back through PostValue and
 * finishes the activity.
 */
package com.valnonia.my;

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
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.MsgBean;
import com.valnonia.core.bean.market.InVoice;
import com.valnonia.core.bean.market.InvTitle;
import com.valnonia.market.bean.OrderInfo;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class InVoiceDetailActivity extends AbstractFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private LinearLayout mInvoiceLayout;
    private RadioGroup mInvoiceTypeRg;
    private RadioGroup mInvoiceSelRg;
    private EditText mInvoiceHeaderEt;
    private EditText mInvoiceContentTv;
    private TextView mInvoiceSureTv;
    private HttpUtilsHelp helper;
    /**
     * 0 means no invoice and 1 means an invoice is wanted; it is set only in onCheckedChanged and
     * sent as a string.
     */
    private int invoiceType = 0;
    /**
     * 0 for a personal title, 1 for a company title; it also picks the default header text.
     */
    private int invoiceSel = 0;
    private String invoiceHeader = "";
    private String invoiceContent = "";
    /**
     * Stays null if the parameter is missing or fails to parse, and then both update paths show a
     * toast instead of sending a request.
     */
    private String orderKey = null;
    private String paramStr = null;
    private String mHeadType = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_detail);
        initActionBar(getString(R.string.invoice_detail));
        initViews();
        initEvents();
        HashMap<String, String> map = getUrlParam();
        if(map != null && map.containsKey("content")){
            paramStr = map.get("content");
        }
        // Without a parameter the form stays empty and only the error toast is shown.
        if(paramStr != null){
            showInvoice(paramStr);
        }else{
            ToastUtils.toastShow(InVoiceDetailActivity.this,getResources().getString(R.string.data_pass_error));
        }
    }

    private void initViews() {
        mInvoiceLayout = (LinearLayout)findViewById(R.id.invoice_layout);
        mInvoiceTypeRg = (RadioGroup)findViewById(R.id.invoice_type);
        mInvoiceSelRg = (RadioGroup)findViewById(R.id.invoice_sel);
        mInvoiceHeaderEt = (EditText)findViewById(R.id.invoice_header);
        mInvoiceContentTv = (EditText)findViewById(R.id.invoice_content);
        mInvoiceSureTv = (TextView) findViewById(R.id.invoice_sure);
        helper = new HttpUtilsHelp(this);
    }

    private void initEvents() {
        mInvoiceSureTv.setOnClickListener(this);
        mInvoiceTypeRg.setOnCheckedChangeListener(this);
        mInvoiceSelRg.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onDataSuccess(int type, Object result, String strResult) {
        super.onDataSuccess(type, result, strResult);
        closeDialog();
        // Only tag 1040 is handled, but the progress dialog is closed for every tag.
        switch (type){
            case 1040:        //修改发票信息回调
                backStrToParent(strResult);
                finish();
                break;
        }
    }

    @Override
    protected void onDataFail(int type) {
        super.onDataFail(type);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.invoice_sure){
            invoiceContent = mInvoiceContentTv.getText().toString();
            invoiceHeader = mInvoiceHeaderEt.getText().toString();
            if(invoiceType == 0){          //无需发票,只需清空相关数据即可
                noNeedInvoice();
            }else{
                // A blank header is replaced by the resource text for the chosen kind; for
                // example, invoiceSel 1 yields the company string. A blank content field falls
                // back the same way.
                if(isTextEmpty(invoiceHeader)) {                         //发票抬头默认为个人或者公司
                    invoiceHeader = getResources().getString(invoiceSel == 0 ? R.string.invoice_person : R.string.invoice_company);
                }
                if(isTextEmpty(invoiceContent)){
                    invoiceContent = getResources().getString(R.string.invoice_content);
                }
                updateInvoice();
            }
        }
    }

    /**显示发票信息*/
    private void showInvoice(String strJson){
        OrderInfo info = JsonUtils.fromJson(strJson,OrderInfo.class);
        if(info != null){
            orderKey = info.getKey();
            ArrayList<InVoice> listInvoice = info.getInvoice();
            // The groups are filled after initEvents, so each setChecked(true) fires
            // onCheckedChanged. This syncs invoiceType, invoiceSel, the layout visibility and the
            // header hint with the order's current choice.
            fillInvoiceType(listInvoice);
            ArrayList<InvTitle> listInvTitle = info.getInvTitle();
            fillInvTitleType(listInvTitle);
            mInvoiceHeaderEt.setText(info.getInvTitleContent());
            mInvoiceContentTv.setText(info.getInvoiceContent());
        }
    }

    /**更新发票信息*/
    private void updateInvoice(){
        if(orderKey != null) {
            showDialog();
            helper.upDateORDERInvInfo(orderKey, UserHelper.user.getUserId(), String.valueOf(invoiceType), String.valueOf(invoiceSel),
                    invoiceHeader, invoiceContent, new DataRequestCallBack(1040));
        }else{
            ToastUtils.toastShow(InVoiceDetailActivity.this,getResources().getString(R.string.opration_error1));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = (RadioButton)findViewById(checkedId);
        if(group == mInvoiceTypeRg){                         //发票类型
            // The branch compares the visible label with literal texts, so it depends on the names
            // from OrderInfo matching exactly. Any other type label counts as invoice needed, and
            // any other title label counts as company.
            if(rb.getText().equals("不开发票")){
                mInvoiceLayout.setVisibility(View.GONE);
                invoiceType = 0;
            }else{
                mInvoiceLayout.setVisibility(View.VISIBLE);
                invoiceType = 1;
            }
        }else if(group == mInvoiceSelRg) {                   //个人或者公司
            if (rb.getText().equals("个人")) {
                invoiceSel = 0;
            }else {
                invoiceSel = 1;
            }
            // The hint is built from the selected label, so it follows whatever names the server
            // supplied.
            mInvoiceHeaderEt.setHint("请输入" + rb.getText() + "名称");
        }
    }

    /**无需发票的处理*/
    private void noNeedInvoice(){
        if(orderKey != null) {
            // Type and selection are sent as "0" with an empty header and content. The reply comes
            // back through the same 1040 path.
            helper.upDateORDERInvInfo(orderKey, UserHelper.user.getUserId(), "0", "0",
                    "", "",new DataRequestCallBack(1040));
        }else{
            ToastUtils.toastShow(InVoiceDetailActivity.this,getResources().getString(R.string.opration_error1));
        }
    }
    /**修改发票成功后返回订单数据到父类*/
    private void backStrToParent(String strJSOn){
        OrderInfo info = null;
        // The response is unwrapped from MsgBean. If parsing fails or the data is null, strTemp
        // stays null and null is still posted with 1003.
        MsgBean<OrderInfo> msg = JsonUtils.fromJson(strJSOn,new TypeToken<MsgBean<OrderInfo>>(){});
        String strTemp = null;
        if(msg != null) {
            info = msg.getData();
            if(info != null){
                strTemp = JsonUtils.toJson(info);
            }
        }
        PostValue(strTemp,1003);
    }
    /**填入发票类型数据*/
    private void fillInvoiceType(ArrayList<InVoice> listData){
        if(listData != null){
            for(int i = 0;i < listData.size();i ++){
                // With attachToRoot true, inflate returns the parent group, so getChildAt(i)
                // reaches the button just added. That holds only if the group starts empty and
                // each item layout adds exactly one child; for example, the third entry at i = 2
                // is the third child.
                RadioGroup rg = (RadioGroup)LayoutInflater.from(this).inflate(R.layout.invoice_type_item,mInvoiceTypeRg,true);
                RadioButton rb = (RadioButton)rg.getChildAt(i);
                rb.setText(listData.get(i).getName());
                rb.setChecked(listData.get(i).isCurrent());
            }
        }
    }
    /**填入发票抬头数据*/
    private void fillInvTitleType(ArrayList<InvTitle> listData){
        if(listData != null){
            for(int i = 0;i < listData.size();i ++){
                // Uses the same inflate-and-index scheme as fillInvoiceType, here on the title
                // group.
                RadioGroup rg = (RadioGroup)LayoutInflater.from(this).inflate(R.layout.invoice_type_item,mInvoiceSelRg,true);
                RadioButton rb = (RadioButton)rg.getChildAt(i);
                rb.setText(listData.get(i).getName());
                rb.setChecked(listData.get(i).isCurrent());
            }
        }
    }
}

/*
 * Lets the buyer read or edit a remark and hands it back to the screen that opened this one. URL
 * parameters decide whether editing is allowed (canedit) and supply the starting text (mremarck).
 * A counter shows the text length capped at 500. It turns orange when there is text and grey when
 * the box is empty. Confirm returns the text with result code 100, while cancel just closes. Every
 * way of closing hides the soft keyboard first.
 */
package com.valnonia.happybuy.settlementprocess;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.widgets.ContainsEmojiEditText;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.HappyBuyActivity;

import java.util.HashMap;

/**
 * 买家留言Activity
 */
public class BuylerRemarck extends HappyBuyActivity implements View.OnClickListener{
    private LinearLayout llCancel;
    private TextView titleView,confirmView,countView;
    private ContainsEmojiEditText contentEdit;

    /**
     * Editing is on unless the canedit parameter is "0".
     */
    private String canEdit = "1";

    private String remark;

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_buylerremarck_hb;
    }

    @Override
    public void afterViews() {
        HashMap<String,String> param = getUrlParam();
        // This runs before initViews because initViews reads canEdit to lock the input box.
        if(param.containsKey("canedit")){canEdit = param.get("canedit");}
        initViews();
        initTitleAndRemark();
        bindListeners();
    }

    private void initViews() {
        llCancel = (LinearLayout) findViewById(com.valnonia.happybuy.AppResources.ResId.ll_tvcancel);
        titleView = (TextView) findViewById(com.valnonia.happybuy.AppResources.ResId.tv_center_titel);
        confirmView = (TextView) findViewById(com.valnonia.happybuy.AppResources.ResId.tv_conmint);
        contentEdit = (ContainsEmojiEditText) findViewById(com.valnonia.happybuy.AppResources.ResId.ed_content);

        // A value of "0" in any letter case disables the box and hides the hint view.
        if(canEdit.equalsIgnoreCase("0")){
            contentEdit.setEnabled(false);
            findViewById(com.valnonia.happybuy.AppResources.ResId.txt_hit).setVisibility(View.GONE);
        }

        countView = (TextView) findViewById(AppResources.ResId.tv_count);
    }

    private void initTitleAndRemark() {
        titleView.setText("\u4e70\u5bb6\u7559\u8a00");
        //在此处进行编辑初始内容
        if(getUrlParam().containsKey("mremarck")){
            remark = getUrlParam().get("mremarck");
            if(!TextUtils.isEmpty(remark)){
                setRemarkText(remark);
            }
        }
    }

    private void bindListeners() {
        llCancel.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so "  ab " shows 2.
                remark = contentEdit.getText().toString().trim();

                if(!TextUtils.isEmpty(remark)){
                    // Any length of 500 or more is shown as 500.
                    if(remark.length() >= 500){
                        countView.setText("500");
                    }else {
                        countView.setText(String.valueOf(remark.length()));
                    }
                    countView.setTextColor(0xffff6600);
                }else {
                    countView.setText("0");
                    countView.setTextColor(0xff999999);
                }
            }
        });
    }

    private void setRemarkText(String remark) {
        // Uses the untrimmed length, unlike the watcher, which trims first.
        int len = remark.length();
        contentEdit.setText(remark);
        if(500 <= len){
            countView.setText("500");
        }else {
            countView.setText(String.valueOf(len));
            countView.setTextColor(0xffff6600);
        }
        // Puts the cursor at the end of the preset text.
        contentEdit.setSelection(len);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == com.valnonia.happybuy.AppResources.ResId.ll_tvcancel){
            finish();
        }else if(id == com.valnonia.happybuy.AppResources.ResId.tv_conmint){
            // Sends back the text untrimmed, so leading and trailing spaces reach the caller.
            String content = contentEdit.getText().toString();
            Intent it = new Intent();
            it.putExtra("myedit",content);
            // The caller must check for result code 100 to read the myedit extra.
            setResult(100,it);
            finish();
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard before closing, for cancel, confirm and any other call to finish.
        hideKeyboard();
        super.finish();
    }

    /**
     * 隐藏虚拟键盘
     */
    private void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}

/*
 * Lets a store add a new notice or edit an existing one, with the mode chosen from the URL
 * parameters. A STORE_NOTICE_ID key means edit: the title and content are filled in and the button
 * reads "保存". Otherwise a STORE_ID key means add, with noticeId "0". Saving checks for a non-empty
 * trimmed title and content, sends a StoreNoticeInfo built from the ids and fields, and on success
 * finishes and posts an EmptyBean through EventBusUtils. Both back paths ask for confirmation
 * first, and a counter tracks the content length, capped at 200.
 */
package com.valnonia.store.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.ContainsEmojiEditText;
import com.valnonia.component.widgets.titel.CustomActionBar;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.store.StoreNoticeInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.store.event.EmptyBean;
import com.valnonia.store.StoreResources;

import java.util.HashMap;

/**
 * 店铺公告新增/编辑界面
 */
public class StoreNoticeAddActivity extends ValnoNiaActivity implements CustomActionBar.OnBackLisenter{
    @BindView(2131495006)
    EditText storeNoticeTitle;
    @BindView(2131495005)
    ContainsEmojiEditText storeNoticeContext;
    @BindView(2131495016)
    Button storeNoticeSaveBtn;
    @BindView(2131495042)
    ScrollView sv;
    @BindView(2131495594)
    LinearLayout noticeContextHint;
    @BindView(2131495360)
    TextView noticeContextCount;
    HashMap<String,String> urlParams;

    /**
     * "0" marks a new notice: getInfo sends id 0, and onBackPressed picks the discard-publish
     * prompt.
     */
    String noticeId = "0";
    String storeId = "0";
    /**
     * Set by the content watcher to the trimmed text; only the watcher reads it.
     */
    String noticeContent;

    private ConfirmDialog noticeDialog;
    /**
     * Caps the number shown in noticeContextCount; the shown code does not limit the text itself.
     */
    private int maxContentLength = 200;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_store_notice_add;
    }

    @Override
    public void afterViews() {
        urlParams = getUrlParam();
        if (urlParams != null){
            if (urlParams.containsKey(ActivityExtraKey.STORE_NOTICE_ID.toString())){
                // Edit mode wins when both keys are present; storeId is then whatever STORE_ID
                // maps to, possibly null.
                storeId = urlParams.get(ActivityExtraKey.STORE_ID.toString());
                noticeId = urlParams.get(ActivityExtraKey.STORE_NOTICE_ID.toString());
                titleBar.init(getString(StoreResources.ActivityIds.store_notice_edit_title),true);
                storeNoticeTitle.setText(urlParams.get(ActivityExtraKey.STORE_NOTIC_TITLE.toString()));
                // fillNoticeContent calls length() on this value, so the content parameter must be
                // present in edit mode.
                fillNoticeContent(urlParams.get(ActivityExtraKey.STORE_NOTICE_CONTEXT.toString()));
                storeNoticeSaveBtn.setText("保存");
            }else if (urlParams.containsKey(ActivityExtraKey.STORE_ID.toString())){
                noticeId = "0";
                storeId = urlParams.get(ActivityExtraKey.STORE_ID.toString());
                titleBar.init(getString(StoreResources.ActivityIds.store_notice_add_title),true);
                storeNoticeSaveBtn.setText("发布");
            }
        }
        // Runs in every mode. With null or unmatched params, titleBar is not initialized here and
        // noticeId stays "0", so back shows the publish prompt.
        titleBar.setOnBackLisenter(this);
        initContextView();
    }

    @OnClick({2131495016})
    public void onClick(View v) {
        // Reached through @OnClick; the id check keeps other views from triggering a save.
        if (v.getId() == StoreResources.IdRes2.store_notice_save_btn){
            if (confirmDatas()){
                saveOrUpdateNotice();
            }
        }
    }

    public boolean confirmDatas (){
        // Both fields are trimmed, so whitespace-only input counts as empty. The title is checked
        // first, so when both are empty only the title toast shows.
        if (!StringUtils2.StringNotNull(storeNoticeTitle.getText().toString().trim()) || !StringUtils2.StringNotNull(storeNoticeContext.getText().toString().trim())){
            if (!StringUtils2.StringNotNull(storeNoticeTitle.getText().toString().trim())){
                ToastUtils.toastShow(this,"请输入公告标题", StoreResources.DrawableRes2.tip_info_xhdip);
            }else if (!StringUtils2.StringNotNull(storeNoticeContext.getText().toString().trim())){
                ToastUtils.toastShow(this,"请输入公告内容", StoreResources.DrawableRes2.tip_info_xhdip);
            }
            return false;
        }else {
            return true;
        }
    }

    public void initContextView (){
        storeNoticeContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 35 characters show "35" in orange, 250 characters show "200", and
                // empty text shows "0" in grey.
                noticeContent = storeNoticeContext.getText().toString().trim();
                if (!TextUtils.isEmpty(noticeContent)){
                    if (noticeContent.length() >= maxContentLength){
                        noticeContextCount.setText(String.valueOf(maxContentLength));
                    }else {
                        noticeContextCount.setText(String.valueOf(noticeContent.length()));
                    }
                    noticeContextCount.setTextColor(0xFFFF6600);
                }else {
                    noticeContextCount.setText("0");
                    noticeContextCount.setTextColor(0xFF999999);
                }

            }
        });
    }

    private void fillNoticeContent(String content){
        // The watcher is attached only later, in initContextView, so setText here does not update
        // the counter; this method sets it itself, using the untrimmed length.
        int length = content.length();
        storeNoticeContext.setText(content);
        if (maxContentLength <= length){
            noticeContextCount.setText(String.valueOf(maxContentLength));
        }else{
            noticeContextCount.setText(String.valueOf(length));
            noticeContextCount.setTextColor(0xFFFF6600);
        }
        // Puts the cursor after the prefilled text.
        storeNoticeContext.setSelection(length);
    }

    public void saveOrUpdateNotice (){
        // The request is sent only when checkLogin returns true.
        if (checkLogin()){
            ApiManager.getInstance().getIStoreNoticeNetApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(),this) {
                @Override
                public void onSuccess(CommonMode mode, int reponseHandler) {
                    StoreNoticeAddActivity.this.finish();
                    EventBusUtils.post(new EmptyBean());
                }

                @Override
                public void onAfter(int reponseHandler) {
                    super.onAfter(reponseHandler);
                    // The dialog is closed in onAfter, after the superclass handling has run.
                    StoreNoticeAddActivity.this.closeDialog();
                }
            }).saveOrUpdateStoreNotice(getInfo(),getToken());
        }
    }

    /**
     * The first button only dismisses. The second dismisses and finishes, discarding the input.
     */
    public void showNoticeDialog (String str){
        noticeDialog = new ConfirmDialog(this);
        noticeDialog.show(getString(StoreResources.ActivityIds.store_notice_confirm_title),
                str,
                getString(StoreResources.ActivityIds.store_notice_cancel_btn),
                getString(StoreResources.ActivityIds.store_notice_sure_btn),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                                noticeDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                                noticeDialog.dismiss();
                                finish();
                    }
                });
    }

    @Override
    public void back() {
        // Routes the action bar back button through onBackPressed, so both back paths show the
        // same prompt.
        onBackPressed();
    }
    public StoreNoticeInfo getInfo (){
        StoreNoticeInfo info = new StoreNoticeInfo();
        // Ids must be numeric strings for Integer.parseInt; otherwise it throws
        // NumberFormatException.
        info.setId(StringUtils2.StringNotNull(noticeId) ? Integer.parseInt(noticeId) : 0);
        info.setMerchantId(StringUtils2.StringNotNull(storeId) ? Integer.parseInt(storeId) : 0);
        // Content and title are sent untrimmed, unlike the checks in confirmDatas.
        info.setNoticeContent(StringUtils2.StringNotNull(storeNoticeContext.getText().toString()) ? storeNoticeContext.getText().toString() : "");
        info.setNoticeTitle(StringUtils2.StringNotNull(storeNoticeTitle.getText().toString()) ? storeNoticeTitle.getText().toString() : "");
        info.setNoticeType(1);
        info.setContentType(1);
        return info;
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never closes the screen directly; only the dialog's
        // confirm button finishes it.
        if ("0".equals(noticeId) || noticeId == null){
            showNoticeDialog("是否放弃发布");
        }else {
            showNoticeDialog("是否放弃编辑");
        }
    }
}

/*
 * Lets the user write or edit a reply to one evaluation and submit it. The launch parameters
 * supply the evaluation id, a type and any existing text. Existing text is prefilled, with a
 * counter of remaining characters out of 100 that updates as the user types. Submitting sends the
 * text with code 9005. On success, a broadcast carrying the id and the text goes out and the
 * screen closes; cancelling asks for confirmation first.
 */
package com.valnonia.ui.goodsEvaluate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.utils.DialogUtils;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

public class SetRaplyActivity extends AbstractFragmentActivity implements View.OnClickListener {
    String evaluateType;
    private LinearLayout cancelLayout;
    private TextView centerTitleView;
    private TextView countView, submitView;
    private EditText contentEdit;
    /**
     * content holds the text that will be submitted. It starts as the launch parameter and, after
     * any edit, holds the trimmed editor text.
     */
    private String evaluateId, content;
    /**
     * Action and extra keys of the broadcast sent after a successful submit; receivers must use
     * the same strings.
     */
    private final String editActionKey = "edit_action", editItemKey = "edit_item", editContentKey = "edit_content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seting_replay_layout);
        // initData runs before bindListeners, so prefilling the editor does not reach the watcher.
        // That is why showContent sets the counter itself.
        this.initViews();
        this.initData();
        this.bindListeners();
    }

    private void initViews() {
        cancelLayout = (LinearLayout) this.findViewById(R.id.ll_tvcancel);
        centerTitleView = (TextView) this.findViewById(R.id.tv_center_titel);
        submitView = (TextView) this.findViewById(R.id.tv_conmint);
        contentEdit = (EditText) this.findViewById(R.id.ed_content);
        countView = (TextView) this.findViewById(R.id.tv_count);
    }

    private void initData() {
        centerTitleView.setText("");
        if (this.getUrlParam().containsKey("evaluateId")) {
            evaluateId = this.getUrlParam().get("evaluateId");
        }
        if (this.getUrlParam().containsKey("evaluate_type")) {
            evaluateType = this.getUrlParam().get("evaluate_type");
        }
        if (this.getUrlParam().containsKey("evaluatecontent")) {
            content = this.getUrlParam().get("evaluatecontent");
            // Skips both an empty value and the literal text "null" when prefilling.
            if (!TextUtils.isEmpty(content) && !"null".equals(content)) {
                showContent(content);
            }
        }
    }

    /**
     * Counter shows 100 minus the length, never below 0. For example, 30 characters leaves 70, and
     * 120 characters shows 0.
     */
    private void showContent(String content) {
        int count = content.length();
        contentEdit.setText(content);
        if (100 <= count) {
            countView.setText("\u52690\u4e2a\u5b57");
        } else {
            countView.setText("\u5269" + (100 - count) + "\u4e2a\u5b57");
        }
        // Moves the cursor to the end of the prefilled text.
        contentEdit.setSelection(count);
    }

    private void bindListeners() {
        this.cancelLayout.setOnClickListener(this);
        this.submitView.setOnClickListener(this);
        this.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed before counting, so "  ok " counts as 2 characters and shows 98
                // remaining.
                content = contentEdit.getText().toString().trim();
                // When the trimmed text is empty, the counter keeps its last value, but content
                // becomes empty and submitReply will refuse to send.
                if (!TextUtils.isEmpty(content)) {
                    if (content.length() >= 100) {
                        countView.setText("\u52690\u4e2a\u5b57");
                    } else {
                        countView.setText("\u5269" + (100 - content.length()) + "\u4e2a\u5b57");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tvcancel:
                confirmCancel();
                break;
            case R.id.tv_conmint:
                submitReply();
                break;
        }
    }

    private void submitReply() {
        // Does nothing without an id or non-empty text; no message is shown.
        if (evaluateId != null && !TextUtils.isEmpty(content)) {
            this.showDialog();
            // 9005: submit reply
            ApiClient.getInstance(this).senMevaluateToNet(9005, AppPreferences.getToken(this),
                    evaluateId, content, handler);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Closes the dialog opened by submitReply before the reply is inspected.
        closeDialog();
        switch (msg.what) {
            case 9005: // submit reply
                handleSubmitResult((ApiResponse) msg.obj);
                break;
        }
    }

    private void handleSubmitResult(ApiResponse response) {
        if (response != null && 1 == response.getStatus()) {
            ToastUtils.toastShow(this, "\u63d0\u4ea4\u6210\u529f");
            // Tells listeners which evaluation changed and its new text, so they can update
            // without reloading.
            Intent broadcast = new Intent();
            broadcast.setAction(editActionKey);
            broadcast.putExtra(editItemKey, evaluateId);
            broadcast.putExtra(editContentKey, content);
            sendBroadcast(broadcast);
            finish();
        } else if (response != null) {
            ToastUtils.toastShow(this, response.getErrorMsg());
        }
    }

    private void confirmCancel() {
        DialogUtils.showNormalDiaog(this, this.getString(R.string.canyou_cancel), new DialogUtils.CallBack() {
            @Override
            public void sure(boolean isTrue, String msg) {
                // The screen closes only on confirmation; declining keeps the text being edited.
                if (isTrue) {
                    finish();
                }
            }
        });
    }
}

/*
 * Collects a reason for cancelling the pricing of one processing order and submits it. The order
 * id comes from the URL parameters in afterViews, the text field drives a live character counter,
 * and the confirm button sends the reason through CurtainApiClient.cancelPrice. On success, or
 * after the user dismisses the tip for an order that can no longer be cancelled, it posts a
 * TypeIntHolder on EventBus so the processing lists reload, then closes.
 */
package com.valnonia.curtain.easyMaching.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.model.TypeIntHolder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.api.CurtainApiClient;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 输入取消理由
 */

public class InputCancelActivity extends ValnoNiaActivity {
    private EditText inputEdit;
    private TextView countText, sureText;
    /**
     * Stays null when the URL parameters have no orderId; the submit handler then sends nothing.
     */
    private String orderId;
    /**
     * Created lazily on the first unpriced-order error and reused afterwards.
     */
    ConfirmDialog confirmDialog;

    @Override
    public int getViewId() {
        return R.layout.layout_inputcancel;
    }

    @Override
    public void afterViews() {
        titleBar.init("简易加工申请", true);

        loadOrderId();
        bindViews();
    }

    private void loadOrderId() {
        HashMap<String, String> param = getUrlParam();
        if (param.containsKey("orderId")) {
            orderId = param.get("orderId");
        }
    }


    private void bindViews() {
        inputEdit = (EditText) findViewById(R.id.ed_input);
        countText = (TextView) findViewById(R.id.tv_count);
        sureText = (TextView) findViewById(R.id.tv_sure);

        bindListeners();
    }

    private void bindListeners() {
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length against 200, e.g. 37 typed characters give
                // "37/200"; it only updates the label and does not trim the text.
                String editStr = editable.toString();
                if (!TextUtils.isEmpty(editStr)) {
                    countText.setText(editStr.length() + "/200");
                } else {
                    countText.setText("0/200");
                }
            }
        });

        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cancelReason = inputEdit.getText().toString();
                // An empty reason only shows a toast; the request is sent only when both the
                // reason and orderId pass StringUtils2.StringNotNull.
                if (StringUtils2.StringNotNull(cancelReason)) {
                    if (StringUtils2.StringNotNull(orderId)) {
                        DataCallback<IApiNetMode> dataCallback = new DataCallback<IApiNetMode>(null, InputCancelActivity.this) {
                            @Override
                            public void onSuccess(IApiNetMode apiNetMode, int action) {
                                toastInfo("取消定价成功");
                                // EasyMachingListFragment's handler ignores this value and reloads
                                // from its first page.
                                EventBus.getDefault().post(new TypeIntHolder(1));
                                finish();
                            }

                            @Override
                            public void onError(String errMsg, String code) {
                                // Server code 100020, compared ignoring case, switches to the
                                // explanatory dialog instead of the default error handling in
                                // DataCallback.
                                if (code.equalsIgnoreCase("100020")) {
                                    showUnpricedTip();
                                } else {
                                    super.onError(errMsg, code);
                                }
                            }
                        };
                        CurtainApiClient curtainApiClient = new CurtainApiClient(dataCallback);
                        curtainApiClient.cancelPrice(getToken(), orderId, cancelReason);
                    }
                } else {
                    toastInfo("请输入您取消的原因");
                }
            }
        });
    }

    private void showUnpricedTip() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(InputCancelActivity.this);
        }
        // Only the confirm button gets a listener; it closes the dialog, tells listeners to
        // refresh with TypeIntHolder(0) and leaves this screen.
        confirmDialog.show("温馨提示", "未定价或未付款加工单才能取消", null, "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                EventBus.getDefault().post(new TypeIntHolder(0));
                finish();
            }
        });
    }
}

/*
 * Dialog that lets a user pick a reason to cancel, close or refund an order and then submits it.
 * show(String) loads the reasons through getCancelInfo; on success the list is cached, its first
 * entry is checked, updateUi fills the adapter, and refreshTexts shows the dialog with texts
 * chosen by type. The last reason is the free-text "other" entry: the adapter hides it and
 * otherLayout stands in for it. The ok button runs cancelOrder, which posts to the cancel or the
 * close endpoint by type. A PAY_TIMEOUT error or a state that cannot be cancelled hands over to
 * CustomerServiceDialog, and progress and results go to CancelDialogListener.
 */
package com.valnonia.order.cancel;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.component.widgets.CheckImageView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.orderlist.CancelInfo;
import com.valnonia.core.bean.orderlist.OrderCancelResponse;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.order.OrderResources;

import java.util.ArrayList;

/**
 * 关闭订单原因 和 申请售后退款原因 选择框
 */
public class CancelOrderDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Error code from the server that routes to the customer-service dialog instead of a toast.
     */
    public static final String PAY_TIMEOUT = "PAYTIMEOUT";//支付超时
    public static final int TYPE_CANCEL_FIRST = 0 ; // 取消订单
    public static final int TYPE_REFUND = 1;        // 申请退款
    /**
     * TYPE_CANCEL_FIRST alone uses the cancel endpoint; any other type, including TYPE_REFUND,
     * submits through the close endpoint.
     */
    public static final int TYPE_CANCEL_SECOND = 2; // 取消订单，走关闭订单接口

    TextView titleView, msgView;
    ListView reasonList;
    TextView cancelButton, okButton;
    EditText otherReasonEdit;
    CheckImageView checkImage;
    View otherLayout;
    CustomerServiceDialog customerServiceDialog;

    CancelReasonAdapter reasonAdapter;
    /**
     * Always the last element of cancelInfos once reasons load, and checked by clickOther when the
     * user picks the free-text reason.
     */
    CancelInfo otherInfo;

    int type;
    /**
     * Starts empty rather than null so that the equals check in show works on the first call.
     */
    String orderId = "";
    /**
     * Reason list from the server; its last element is the "other" reason that otherLayout
     * represents.
     */
    ArrayList<CancelInfo> cancelInfos = new ArrayList<>();
    CancelDialogListener cancelDialogListener;

    public CancelOrderDialog(BaseActivity ctrl) {
        super(ctrl);
        type = TYPE_CANCEL_FIRST;
    }

    /** For a screen that is no BaseActivity; getCtrl() is then null. */
    public CancelOrderDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        type = TYPE_CANCEL_FIRST;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void initView() {
        setView(OrderResources.Layout.close_reson_layout);

        titleView = (TextView) findViewById(OrderResources.Id.title);
        otherLayout = findViewById(OrderResources.Id.other);
        msgView = (TextView) findViewById(OrderResources.Id.msg);
        otherReasonEdit = (EditText) findViewById(OrderResources.Id.edit_info);
        checkImage = (CheckImageView) findViewById(OrderResources.Id.check_img);
        reasonList = (ListView) findViewById(OrderResources.Id.list);
        cancelButton = (TextView) findViewById(OrderResources.Id.tv_cancel);
        okButton = (TextView) findViewById(OrderResources.Id.tv_ok);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        otherLayout.setOnClickListener(this);

        checkImage.setSelectedImg(OrderResources.Drawable.checkbox_selected,OrderResources.Drawable.checkbox_normal);
        otherReasonEdit.setEnabled(false);
        checkImage.setChecked(false);
    }

    /**
     * 订单变化时清空其他原因输入框
     */
    public void show(String orderId) {
        // A different order id means the cached reasons and any typed text belong to another
        // order, so both are reset. For example, show("A") followed by show("A") reuses the list,
        // while show("B") fetches again.
        boolean updateDatas = !this.orderId.equals(orderId);
        if (updateDatas) {
            otherReasonEdit.setText("");
        }
        this.orderId = orderId;
        // An empty cache is refetched even for the same order, since the last load may have
        // failed.
        if (updateDatas || cancelInfos == null || cancelInfos.size() == 0) {
            getCancelInfo();
        } else {
            // Nothing changed, so the dialog is shown again with the cached reasons and the
            // current selection.
            refreshTexts();
        }
    }

    private void refreshTexts() {
        // The dialog only becomes visible here, so a failed reason load never shows an empty
        // dialog.
        super.show();
        // Types 0 and 2 share the cancel texts, and type 1 gets the refund texts.
        titleView.setText((type == TYPE_CANCEL_FIRST || type == TYPE_CANCEL_SECOND) ? "\u53d6\u6d88\u8ba2\u5355" : "\u7533\u8bf7\u9000\u6b3e");
        boolean cancelHappy = (type == TYPE_CANCEL_FIRST) | (type == TYPE_CANCEL_SECOND);
        msgView.setText(cancelHappy ? "\u8bf7\u9009\u62e9\u60a8\u7684\u7406\u7531\uff0c\u7533\u8bf7\u63d0\u4ea4\u540e\u9700\u5356\u5bb6\u5ba1\u6838" :
                "\u8bf7\u9009\u62e9\u60a8\u7684\u9000\u6b3e\u7406\u7531");
    }

    @Override
    public void onClick(View view) {
        // Any other view that reaches this listener just closes the dialog.
        final int id = view.getId();
        if (id == OrderResources.Id.tv_ok) {
            cancelOrder();
        } else if (id == OrderResources.Id.tv_cancel) {
            dismiss();
        } else if (id == OrderResources.Id.other) {
            clickOther();
        } else {
            dismiss();
        }
    }

    /**
     * 点击其他原因 有数据时将其他选定
     */
    public void clickOther() {
        // List checks are cleared first, so an earlier list choice cannot stay ahead of otherInfo
        // in the first-checked search of getSelectedOne.
        if (reasonAdapter != null) {
            reasonAdapter.clearCheck();
            reasonAdapter.notifyDataSetChanged();
        }
        if (otherInfo != null) {
            otherInfo.setChecked(true);
        }
        checkImage.setChecked(true);
        // The free-text box is enabled only while the other reason is chosen; list taps disable it
        // again.
        otherReasonEdit.setEnabled(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        cancelDialogListener.closeDiaolg();
    }

    /**
     * 刷新数据
     */
    public void updateUi() {
        // With one reason or fewer there is nothing for the list to show, because the adapter
        // hides the last entry. In that case only otherLayout is updated.
        if (cancelInfos != null && cancelInfos.size() > 1) {
            // The adapter is built once and reused for later orders; each later load only pushes
            // the new list into it.
            if (reasonAdapter == null) {
                reasonAdapter = new CancelReasonAdapter(cancelInfos, getContext());
                reasonAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long position) {
                        // Picking a list row moves the choice away from the other reason, so its
                        // check and text box are turned off.
                        checkImage.setChecked(false);
                        otherReasonEdit.setEnabled(false);
                    }
                });
                if (reasonList != null) {
                    reasonList.setAdapter(reasonAdapter);
                }
            }
            // Each reload starts with the other reason unchecked and its box disabled, matching
            // the first entry checked by the load.
            checkImage.setChecked(false);
            otherReasonEdit.setEnabled(false);
            DensityUtils.setListViewHeightBasedOnChildren(reasonList, ListView.LayoutParams.MATCH_PARENT, 0);
            reasonAdapter.notifyDataSetChanged(cancelInfos);
        }
        // The other row is hidden only when no reasons arrived at all.
        otherLayout.setVisibility(cancelInfos == null || cancelInfos.size() <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取退款原因
     */
    public void getCancelInfo() {
        if (cancelDialogListener != null) {
            // The host is told a request is in flight; it is told the request has ended through
            // closeDiaolg when this dialog is dismissed.
            cancelDialogListener.showDialog();
        }
        DataCallback<OrderCancelResponse> callback = new DataCallback<OrderCancelResponse>(new OrderCancelResponse(new CancelInfo()), getCtrl()) {
            @Override
            public void onSuccess(OrderCancelResponse data, int resultNum) {
                if (data != null) {
                    // A cancel or close type always gets the reason list. A refund gets it only
                    // when the server reports a cancellable state, and otherwise gets the
                    // customer-service dialog with the server's message.
                    if (data.isCancelState() || type == TYPE_CANCEL_FIRST || type == TYPE_CANCEL_SECOND) {
                        ArrayList<CancelInfo> cancelInfos = null;
                        if (data.getRows() != null) {
                            cancelInfos = data.getRows();
                        }
                        if (cancelInfos != null && cancelInfos.size() > 0) {
                            CancelOrderDialog.this.cancelInfos = cancelInfos;
                            CancelOrderDialog.this.cancelInfos = data.getRows();
                            // Pre-checking the first reason means getSelectedOne returns a reason
                            // even if the user taps ok at once.
                            CancelOrderDialog.this.cancelInfos.get(0).setChecked(true);
                            // The last entry becomes the free-text reason, so with 5 reasons the
                            // list shows 4 rows and the fifth is otherLayout.
                            otherInfo = CancelOrderDialog.this.cancelInfos.get(CancelOrderDialog.this.cancelInfos.size() - 1);
                            updateUi();
                            refreshTexts();
                        } else {
                            // An empty reason list is treated as a busy system: a toast is shown
                            // and the dialog closes.
                            ToastUtils.toastShow(getContext(), getString(OrderResources.StringRes2.toast_common_system_busy));
                            CancelOrderDialog.this.dismiss();
                        }
                    } else {
                        showCustomerServiceDialog(data.getCancelMsg());
                    }
                }
            }

            @Override
            public void onError(String eMsg, String errorCode) {
                super.onError(eMsg, errorCode);
                // Errors here do not close the dialog; only a PAY_TIMEOUT code, through
                // showCustomerServiceDialog, dismisses it.
                if (PAY_TIMEOUT.equals(errorCode)) {
                    showCustomerServiceDialog(eMsg);
                } else {
                    ToastUtils.toastShow(getContext(), eMsg);
                }

            }
        };

        String token = AppPreferences.getToken(getContext());

        // The server is asked for cancel reasons for types 0 and 2 and for refund reasons for type
        // 1.
        boolean canceled = type == TYPE_CANCEL_FIRST || type == TYPE_CANCEL_SECOND;

        ApiManager.getInstance().getOrderNetApi(callback).getOrderCancelInfo(token, orderId, canceled);
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        CancelInfo info = getSelectedOne();
        // With nothing checked the tap does nothing.
        if (info != null) {
            String cancelContent = "";
            // When the last entry is chosen, its reason is the typed text, and an empty box stops
            // the submit with a prompt. Any other reason sends an empty content.
            if (cancelInfos.indexOf(info) == cancelInfos.size() - 1) {
                cancelContent = String.valueOf(otherReasonEdit.getText());
                if (TextUtils.isEmpty(cancelContent)) {
                    ToastUtils.toastShow(getContext(), getString(OrderResources.StringRes2.other_reason));
                    return;
                }
            }
            if (cancelDialogListener != null) {
                cancelDialogListener.showDialog();
            }
            if (type == TYPE_CANCEL_FIRST) {
                submitCancel(orderId, info.cancelReasonId, cancelContent);
            } else {
                submitClose(orderId, info.cancelReasonId, cancelContent);
            }
        }
    }

    /**
     * Note the argument order of the two endpoints: cancelOrder takes the order id before the
     * token, while closeOrder takes the token first.
     */
    private void submitCancel(final String orderId, String reasonId, String content) {
        DataCallback callback = new DataCallback(null, getCtrl()) {
            @Override
            public void onSuccess(IApiNetMode data, int resultNum) {
                ToastUtils.orderSucessToast(getContext(),OrderResources.Drawable.tip_success_xhdip,getString(OrderResources.StringRes2.cancle_success),"");
                if (cancelDialogListener != null) {
                    // The selection is read again when the answer arrives, and the listener gets
                    // it with the order id before the dialog closes.
                    cancelDialogListener.cancelSuccess(orderId, getSelectedOne());
                }
                CancelOrderDialog.this.dismiss();
            }

            @Override
            public void onError(String eMsg, String errorCode) {
                super.onError(eMsg, errorCode);
                if (PAY_TIMEOUT.equals(errorCode)) {
                    showCustomerServiceDialog(eMsg);
                } else {
                    ToastUtils.toastShow(getContext(), eMsg);
                }

            }
        };
        String token = AppPreferences.getToken(getContext());
        ApiManager.getInstance().getOrderNetApi(callback).cancelOrder(orderId, token, reasonId, content);
    }

    private void submitClose(final String orderId, String reasonId, String content) {
        DataCallback callback = new DataCallback(null, getCtrl()) {
            @Override
            public void onSuccess(IApiNetMode data, int resultNum) {
                String msg = getString(OrderResources.StringRes2.one_seven);
                ToastUtils.toastShow(getContext(),msg,OrderResources.Drawable.tip_success_xhdip);
                if (cancelDialogListener != null) {
                    cancelDialogListener.cancelSuccess(orderId, getSelectedOne());
                }
                CancelOrderDialog.this.dismiss();
            }

            @Override
            public void onError(String eMsg, String errorCode) {
                super.onError(eMsg, errorCode);
                if (PAY_TIMEOUT.equals(errorCode)) {
                    showCustomerServiceDialog(eMsg);
                } else {
                    ToastUtils.toastShow(getContext(), eMsg);
                }
            }
        };
        String token = AppPreferences.getToken(getContext());
        ApiManager.getInstance().getOrderNetApi(callback).closeOrder(token, orderId, reasonId, content);
    }

    /**
     * Shows the dialog without loading reasons or setting texts; show(String) is the path that
     * loads data.
     */
    @Override
    @Deprecated
    public void show() {
        super.show();
    }

    /**
     * 显示客服电话拨打
     */
    public void showCustomerServiceDialog(String msg) {
        // This dialog closes first, so only the customer-service dialog stays on screen.
        dismiss();
        if (customerServiceDialog == null) {
            // Created once and reused. Without a BaseActivity, getCtrl() is null and the Context
            // constructor is used.
            customerServiceDialog = getCtrl() != null ? new CustomerServiceDialog(getCtrl())
                    : new CustomerServiceDialog(getContext(), true, null);
        }
        // The number to call is a fixed string resource; the message comes from the server.
        customerServiceDialog.show(msg, getString(OrderResources.StringRes2.custom_hot_line_num));
    }

    /**
     * Returns the first checked reason in list order, or null when nothing is loaded or nothing is
     * checked.
     */
    public CancelInfo getSelectedOne() {
        if (cancelInfos != null) {
            for (CancelInfo info : cancelInfos) {
                if (info.isChecked()) {
                    return info;
                }
            }
        }
        return null;
    }

    public void setCancelDialogListener(CancelDialogListener cancelDialogListener) {
        this.cancelDialogListener = cancelDialogListener;
    }

    /**
     * 申请退款回调
     */
    public interface CancelDialogListener {
        void showDialog();

        void closeDiaolg();

        void cancelSuccess(String id, CancelInfo cancelInfo);
    }

}

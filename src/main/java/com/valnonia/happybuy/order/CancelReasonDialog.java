/*
 * Dialog for picking a cancel or refund reason. show stores the order, type and reason list and
 * takes the last reason as the free-text entry. It then runs updateUi to fill the list and
 * refreshTexts to open the dialog with wording for the type. Picking a list row unchecks the other
 * box and locks the text box, while tapping the other row clears the list checks, checks that
 * reason and unlocks the text. OK hands the typed text to the CancelOrderListener without closing;
 * Cancel or any other tapped view closes the dialog.
 */
package com.valnonia.happybuy.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.component.widgets.CheckImageView;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.order.CancelInfo;

import java.util.ArrayList;

public class CancelReasonDialog extends BaseDialog implements View.OnClickListener {

    TextView
            titleView,
            messageView,
            cancelButton,
            okButton;

    EditText
            infoEdit;

    CheckImageView
            checkImage;

    ListView
            reasonList;

    View
            otherView;
    CancelReasonAdapter adapter;

    /**
     * orderId starts empty, so the first show with a non-empty ID clears the text box.
     */
    int type = OrderCancelPresenter.TYPE_DEFAULT;
    String orderId = "";
    ArrayList<CancelInfo> cancelInfos = new ArrayList<>();
    /**
     * This is the same object as the last element of cancelInfos, so checking it marks that list
     * entry, which the presenter's getSelectedOne reads.
     */
    CancelInfo otherInfo;

    public interface CancelOrderListener{
        void cancelOrder(String msg);
    }

    CancelOrderListener cancelListener;

    public CancelReasonDialog(BaseActivity ctrl) {
        super(ctrl);
    }

    @Override
    public void initView() {
        setView(AppResources.ResLayout.close_reson_layout_hb);
        titleView = (TextView) findViewById(AppResources.ResId.title);
        otherView = findViewById(AppResources.ResId.other);
        messageView = (TextView) findViewById(AppResources.ResId.msg);

        infoEdit = (EditText) findViewById(AppResources.ResId.edit_info);
        checkImage = (CheckImageView) findViewById(AppResources.ResId.check_img);
        reasonList = (ListView) findViewById(AppResources.ResId.list);

        cancelButton = (TextView) findViewById(AppResources.ResId.tv_cancel);
        okButton = (TextView) findViewById(AppResources.ResId.tv_ok);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        otherView.setOnClickListener(this);
        checkImage.setSelectedImg(AppResources.ResDrawable.checkbox_selected,AppResources.ResDrawable.checkbox_normal);

        // The dialog starts with the text box locked and the other box unchecked until the other
        // row is tapped.
        infoEdit.setEnabled(false);
        checkImage.setChecked(false);
    }

    private void refreshTexts() {

        // The dialog is shown before its texts are set. TYPE_DEFAULT and TYPE_REFUNDED use the
        // cancel-order wording, and every other type uses the refund wording.
        super.show();

        String title;
        if(type == OrderCancelPresenter.TYPE_DEFAULT
                || type == OrderCancelPresenter.TYPE_REFUNDED){
            title = "取消订单";
        }
        else{
            title = "申请退款";
        }

        titleView.setText(title);

        String msg;

        if((type == OrderCancelPresenter.TYPE_DEFAULT) | (type == OrderCancelPresenter.TYPE_REFUNDED)){
            msg = "请选择您的理由，申请提交后需卖家审核";
        }
        else{
            msg = "请选择您的退款理由";
        }

        messageView.setText(msg);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == AppResources.ResId.tv_cancel) {
            this.dismiss();

        } else if (i == AppResources.ResId.other) {
            clickOther();
        } else if (i == AppResources.ResId.tv_ok) {
            if (cancelListener != null && infoEdit != null) {
                // The text is sent even when a list reason is chosen; the presenter drops it
                // unless the last reason is the selected one.
                cancelListener.cancelOrder(String.valueOf(infoEdit.getText()));
            }

        } else {
            this.dismiss();

        }
    }

    public void clickOther(){
        if(adapter != null){
            adapter.clearCheck();
            adapter.notifyDataSetChanged();
        }

        if(otherInfo != null){
            otherInfo.setChecked(true);
        }

        checkImage.setChecked(true);
        infoEdit.setEnabled(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also tells the owning controller that the dialog closed.
        if (getCtrl() != null) {
            getCtrl().closeDialog();
        }
    }

    public void updateUi(){

        // The list is built only with two or more reasons, because the adapter hides the last one.
        // With one reason there is no list, but the other row below is still shown.
        if(cancelInfos != null && cancelInfos.size() > 1){
            // The adapter is made once, and later calls reuse it and pass the new list through
            // notifyDataSetChanged.
            if(adapter == null){
                adapter = new CancelReasonAdapter(cancelInfos,getContext());
                adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        checkImage.setChecked(false);
                        infoEdit.setEnabled(false);
                    }
                });

                if(reasonList != null){
                    reasonList.setAdapter(adapter);
                }
            }

            checkImage.setChecked(false);
            infoEdit.setEnabled(false);

            // Sets the ListView height from its children.
            DensityUtils.setListViewHeightBasedOnChildren(reasonList,-1,0);
            adapter.notifyDataSetChanged(cancelInfos);

        }

        otherView.setVisibility(cancelInfos != null && cancelInfos.size() > 0 ? View.VISIBLE : View.GONE);
    }

    public void show(ArrayList<CancelInfo> infos, String orderId, int type) {

        this.type = type;
        // Typed text survives reopening for the same order and is cleared when the order changes.
        if (!this.orderId.equals(orderId)) {
            infoEdit.setText("");
        }
        this.orderId = orderId;
        this.cancelInfos = infos;

        // the last reason is the "other" entry with free text input
        if(StringUtils2.ListNotNull(infos)){
            otherInfo = infos.get(infos.size() -1);
        }

        // updateUi fills the list before refreshTexts shows the dialog.
        updateUi();
        refreshTexts();
    }


    public void setCancelOrderListener(CancelOrderListener listener) {
        cancelListener = listener;
    }
}

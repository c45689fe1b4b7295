/*
 * Lets a seller ship an order, either by courier with a company and tracking code or by buyer
 * pickup, and submits the choice. The company list, order id and status arrive in the fragment
 * arguments. Tapping the company field opens a bottom popup where a tapped row becomes
 * pendingCompany; closing the popup promotes it to selectedCompany, which is what confirm submits.
 * The two checkboxes are kept exclusive by onCheckedChanged, and focusing either input checks the
 * company box. A scanned code arrives as a ScanCodeEvent and fills the code field. A successful
 * submit posts a "send" EventMsg and finishes the host activity.
 */
package com.valnonia.order.delivery;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseListAdapter;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.deliverry.DeliveryCompanyList;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.DeliveryTypeEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.order.OrderResources;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 快速发货
 */
public class DeliverySelectFragment extends BaseUiFragment implements View.OnClickListener
        ,View.OnFocusChangeListener,CompoundButton.OnCheckedChangeListener, PopupWindow.OnDismissListener
{

    private CheckBox noCompanyCheckBox;
    private CheckBox companyCheckBox;
    private EditText codeEdit;
    private TextView companyNameView;
    private PopupWindow popupWindow;
    /**
     * Null when the host activity received no company rows, because it passes the list only when
     * it is non-empty. In that case the company field shows a toast instead of the popup.
     */
    private ArrayList<DeliveryCompanyList> companyList;
    private String orderId;
    /**
     * Filled from the "code" and "name" keys. updateDeliveryTypeViews copies them into the inputs
     * when they are non-empty.
     */
    private String initialCode;
    private String initialCompanyName;
    private String orderStatus;
    private DeliveryTypeEnum deliveryType;

    private DeliveryCompanyList selectedCompany = null;//真正选中的
    /**
     * The company currently highlighted in the popup and shown in the name field. It becomes
     * selectedCompany only when the popup closes.
     */
    private DeliveryCompanyList pendingCompany = null;

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        Bundle tempBundle =null;
        if (bundle == null){
            // A fresh start reads the arguments from OrderDeliverySelectActivity. On restore, the
            // values come from the nested ActivityExtraKey.BUNDLE bundle, which also carries the
            // "name" and "code" saved from the fields.
            tempBundle = getArguments();
        }else {
            tempBundle = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (tempBundle != null){
            orderId = tempBundle.getString(ActivityExtraKey.ORDER_ID.toString());
            orderStatus = tempBundle.getString(ActivityExtraKey.STATUS.toString());
            companyList = tempBundle.getParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString());
            initialCode = tempBundle.getString("code");
            initialCompanyName = tempBundle.getString("name");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString(ActivityExtraKey.ORDER_ID.toString() , orderId);
        bundle.putString(ActivityExtraKey.STATUS.toString() , orderStatus);
        bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString() , companyList);
        // Saves the text the two fields currently display, under the keys loadExtraBundle reads
        // into initialCompanyName and initialCode.
        bundle.putString("name" , companyNameView.getText().toString());
        bundle.putString("code" , codeEdit.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return OrderResources.Layout.fragment_order_delivery_select;
    }

    @Override
    public void afterViews() {
        companyCheckBox = (CheckBox)findViewById(OrderResources.Id.check_1);
        noCompanyCheckBox = (CheckBox)findViewById(OrderResources.Id.check_2);
        // Both boxes share one listener, so checking either one unchecks the other.
        companyCheckBox.setOnCheckedChangeListener(this);
        noCompanyCheckBox.setOnCheckedChangeListener(this);
        companyNameView = (TextView)findViewById(OrderResources.Id.txt_trans_name);
        codeEdit = (EditText)findViewById(OrderResources.Id.edit_trans_code);

        // Focusing either field triggers onFocusChange, which checks the company box.
        companyNameView.setOnFocusChangeListener(this);
        codeEdit.setOnFocusChangeListener(this);

        companyNameView.setOnClickListener(this);

        // Tapping the code field selects the company option even when the field already has focus,
        // a case in which onFocusChange does not fire again.
        codeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                companyCheckBox.setChecked(true);
            }
        });

        //选择物流公司
        companyNameView.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View view) {
                companyCheckBox.setChecked(true);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Without arguments, isActive() reports whether any view is being served by the
                // input method. The keyboard is hidden through the focused view's window token
                // before the popup opens.
                boolean isOpen = imm.isActive();
                if (isOpen) {
                    if (getActivity() != null){
                        if (getActivity().getCurrentFocus() != null){
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }

                // Requires a non-null, non-empty list, because CompanyPopupAdapter copies it with
                // addAll.
                if (companyList != null && companyList.size() != 0)
                    showCompanyPopup();
                else
                    toast(getString(OrderResources.StringRes2.choice_kuaidi));
            }
        });

        // The no-company option is disabled, so it can only become checked from code.
        noCompanyCheckBox.setEnabled(false);
        findViewById(OrderResources.Id.btn_scale).setOnClickListener(this);
        findViewById(OrderResources.Id.btn_confirm).setOnClickListener(this);
        findViewById(OrderResources.Id.btn_confirm_2).setOnClickListener(this);
        // Must run after the name and code views are looked up above, since it may write the
        // initial values into them.
        updateDeliveryTypeViews();
    }

    @Override
    public boolean onBackPressed() {

        // Back first closes an open popup and reports the press as handled. The popup's dismiss
        // listener then runs as usual.
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
            return true;
        }
        else
            return super.onBackPressed();
    }

    /**
     * Records a tentative choice and mirrors its shipper name in the name field, or clears the
     * field when given null.
     */
    private void setPendingCompany(DeliveryCompanyList pendingCompany){
        this.pendingCompany = pendingCompany;
        if(this.pendingCompany != null){
            companyNameView.setText(this.pendingCompany.getShipperName());
        }else{
            companyNameView.setText("");
        }
    }

    private void applySelectedCompany(DeliveryCompanyList selectedCompany){
        // Promotes the current pendingCompany to the committed selection and shows its name. The
        // cancel button first sets pendingCompany back to selectedCompany, so on cancel this
        // leaves the selection unchanged.
        this.selectedCompany = this.pendingCompany;
        if(this.selectedCompany != null){
            companyNameView.setText(this.selectedCompany.getShipperName());
        }else{
            companyNameView.setText("");
        }
    }

    /**
     * Dims the whole host window while the popup is open (0.5 from showCompanyPopup) and restores
     * it with 1 in onDismiss. Returns early when the fragment is detached or has no window.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        if (getActivity() == null){
            return;
        }

        Window window = getActivity().getWindow();

        if (window == null){
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        window.setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        // Every way of closing the popup (OK, cancel, back or any other dismissal) ends here. It
        // restores the window brightness and commits the pending choice. Clearing popupWindow lets
        // onBackPressed fall through to the default behaviour.
        backgroundAlpha(1f);
        popupWindow = null;
        applySelectedCompany(selectedCompany);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only a box becoming checked is handled. Unchecking the other box calls back here with
        // false, which is ignored, so the two boxes never toggle each other in a loop.
        if (b){
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Choosing no company discards both the pending and committed selections, empties both
            // inputs and hides the keyboard.
            if (compoundButton == noCompanyCheckBox){
                companyCheckBox.setChecked(false);
                selectedCompany = null;
                pendingCompany = null;
                companyNameView.setText("");
                codeEdit.setText("");
                boolean isOpen = imm.isActive();
                if (isOpen) {
                    if (getActivity() != null){
                        if (getActivity().getCurrentFocus() != null){
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
            }else if (compoundButton == companyCheckBox){
                noCompanyCheckBox.setChecked(false);
            }
        }
    }

    private void updateDeliveryTypeViews(){
        // Buyer pickup hides the courier form and shows the self-take panel. Any other value,
        // including null, shows the courier form and refills it with the initial values.
        if (deliveryType == DeliveryTypeEnum.BUYER_TAKE){
            findViewById(OrderResources.Id.view_send_choice).setVisibility(View.GONE);
            findViewById(OrderResources.Id.view_self_take).setVisibility(View.VISIBLE);
        }else {
            findViewById(OrderResources.Id.view_send_choice).setVisibility(View.VISIBLE);
            findViewById(OrderResources.Id.view_self_take).setVisibility(View.GONE);


            if (!TextUtils.isEmpty(initialCompanyName)){
                companyNameView.setText(initialCompanyName);
            }

            if (!TextUtils.isEmpty(initialCode)){
                codeEdit.setText(initialCode);
            }
        }
    }

    /**
     * 弹出物流选择窗口
     */
    private void showCompanyPopup(){
        try {
            View popupView = View.inflate(getContext(), OrderResources.Layout.popup_window_couse_list_menu_select , null);

            ListView listView = (ListView)popupView.findViewById(OrderResources.Id.list_view);

            // Each showing builds a fresh adapter that copies companyList. Its rows colour
            // themselves by comparing against pendingCompany.
            CompanyPopupAdapter adapter = new CompanyPopupAdapter(getContext(),companyList);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            listView.setOnItemClickListener(itemClickListener);

            popupWindow = new PopupWindow(popupView , ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being focusable lets the popup receive taps and the back key, and
            // INPUT_METHOD_NOT_NEEDED keeps the keyboard from opening with it.
            popupWindow.setFocusable(true);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setOnDismissListener(this);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            backgroundAlpha(0.5f);
            // Shown at the bottom, centred horizontally, just after the window behind it has been
            // dimmed.
            popupWindow.showAtLocation(view ,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0 ,0);//显示

            popupView.findViewById(OrderResources.Id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//取消或不选时
                    // Resetting pending to the committed company first means the promotion in
                    // onDismiss changes nothing.
                    setPendingCompany(selectedCompany);
                    popupWindow.dismiss();
                }
            });

            popupView.findViewById(OrderResources.Id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//确认
                    // Promotes the tapped company immediately. onDismiss then repeats the same
                    // promotion, which gives the same result.
                    applySelectedCompany(pendingCompany);
                    popupWindow.dismiss();
                }
            });

        }catch (Exception e){
            // Exceptions are only logged, and the user sees no message.
            e.printStackTrace();
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            CompanyPopupAdapter temp = (CompanyPopupAdapter)adapterView.getAdapter();
            DeliveryCompanyList tempItem = temp.getItem(i);
            setPendingCompany(tempItem);
            temp.notifyDataSetChanged();
        }
    };

    /**
     * Follows greenrobot EventBus's onEventMainThread naming, so the event is delivered on the
     * main thread. The scanned code replaces whatever was typed.
     */
    public void onEventMainThread(ScanCodeEvent event){
        codeEdit.setText(event.getCode());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Buyer pickup submits without a company or number and runs no validation.
        if (id == OrderResources.Id.btn_confirm_2){
            showDialog();
            submitSend(getToken() , orderId, orderStatus ,DeliveryTypeEnum.BUYER_TAKE ,null ,null);
        }else if (id == OrderResources.Id.btn_confirm){
            // The no-company option also skips validation and sends a NORMAL delivery with a null
            // company and number.
            if (noCompanyCheckBox.isChecked()){
                submitSend(getToken() , orderId, orderStatus ,DeliveryTypeEnum.NORMAL ,null ,null);
            }else {
                String code = codeEdit.getText().toString();
                if (selectedCompany == null){
                    toast(getString(OrderResources.StringRes2.choice_kuaidi_gongsi));
                }else if (TextUtils.isEmpty(code.trim())){
                    toast(getString(OrderResources.StringRes2.input_number));
                }else if (!code.matches("[0-9A-Za-z_]*")){
                    toast(getString(OrderResources.StringRes2.input_right_number));
                }else {
                    submitSend(getToken() , orderId, orderStatus ,DeliveryTypeEnum.NORMAL ,selectedCompany ,code);
                }
            }
        }else if (id == OrderResources.Id.btn_scale){
            FragmentActivity activity = getActivity();
            // Scanning works only when the host is OrderDeliverySelectActivity, which handles the
            // scan result; under any other host the button does nothing.
            if (activity instanceof OrderDeliverySelectActivity){
                OrderDeliverySelectActivity selectActivity = (OrderDeliverySelectActivity)activity;
                selectActivity.scanDeliveryCode();
            }
        }
    }

    /**
     * Submits the shipment as the seller (UserTypeEnum.SELL), with the delivery type, company and
     * number chosen by onClick.
     */
    private void submitSend(String token,final String orderId, String status,DeliveryTypeEnum type,final DeliveryCompanyList companyList,String number){
        DataCallback callback = new DataCallback(null,this) {
            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int i) {
                //发送EventBus
                EventMsg eventMsg = new EventMsg();
                // Tells other listeners that orderId was shipped. The activity is closed only if
                // the fragment is still attached.
                eventMsg.setType("send");
                eventMsg.setObj(orderId);
                EventBus.getDefault().post(eventMsg);

                if (getActivity() != null){
                    getActivity().finish();
                }
            }

            @Override
            public void onError(String textMsg, String textCode) {
                super.onError(textMsg, textCode);
                // Shows the server's message as a toast after the base error handling.
                toast(textMsg);
            }
        };
        ApiManager.getInstance().getOrderNetApi(callback).orderSend(token,orderId, UserTypeEnum.SELL,status,type,companyList,number);
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Gaining focus on the name or code field checks the company box, which clears the
        // no-company box.
        if(b){
            companyCheckBox.setChecked(true);
        }
    }

    private class CompanyPopupAdapter extends BaseListAdapter<DeliveryCompanyList>
    {
        public CompanyPopupAdapter(Context context , ArrayList<DeliveryCompanyList> list){
            super(context);
            // list must be non-null; showCompanyPopup calls this only with a non-empty
            // companyList.
            mList.addAll(list);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            CompanyPopupViewHolder viewHolder = null;
            if (view == null){
                view = View.inflate(mContext, OrderResources.Layout.list_item_popup_menu,null);
                viewHolder = new CompanyPopupViewHolder();
                viewHolder.menuText = (TextView)view.findViewById(OrderResources.Id.menu_text);
                view.setTag(viewHolder);
            }else {
                viewHolder = (CompanyPopupViewHolder) view.getTag();
            }
            DeliveryCompanyList tempItem = mList.get(i);
            viewHolder.menuText.setText(tempItem.getShipperName());

            //判断pendingCompany并修改菜单文字颜色
            if (pendingCompany!=null){
                // Rows are matched to pendingCompany by shipper name, so companies sharing a name
                // are all highlighted orange; every other row is dark grey.
                if (TextUtils.equals(pendingCompany.getShipperName() , tempItem.getShipperName())){
                    viewHolder.menuText.setTextColor(0xFFFF9600);
                }else {
                    viewHolder.menuText.setTextColor(0xFF333333);
                }
            }else {
                viewHolder.menuText.setTextColor(0xFF333333);
            }
            return view;
        }


        private class CompanyPopupViewHolder
        {
            TextView menuText;
        }
    }

}

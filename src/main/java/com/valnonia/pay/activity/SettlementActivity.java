/*
 * Runs the checkout screen for a buy-now order. On start it takes the page's URL parameters, adds
 * the user's saved area and, if the user is logged in, asks PayTypeOrderApi.buyNow for a
 * SettleOrderBean. Every later server reply replaces settleOrder and calls refreshOrder, which
 * redraws the remarks list, address, pay type and prices. These replies come from changing the
 * send type, pay type or address, or from a SettleOrderHolder event. Coupon, address and remark
 * pages are opened with startClass and report back through EventBus events or request code 10.
 * submitOrder checks the address, an offline amount limit and a freight negotiation prompt before
 * it sends commitStateCreateOrder with orderKey and the remarks.
 */
package com.valnonia.pay.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api3.AddressApiImpl;
import com.valnonia.core.api3.PayTypeOrderApi;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.bill.NewSendtype;
import com.valnonia.core.bean.bill.SettleCoupon;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.core.bean.order.SettleOrderBean;
import com.valnonia.core.bean.order.StallBuyBean;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.model.AreaComparison;
import com.valnonia.core.model.TypeAddressBean;
import com.valnonia.core.model.result.SettleOrderHolder;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.pay.R;
import com.valnonia.pay.adapter.StallSettlementAdapter;
import com.valnonia.pay.dialog.PayMethodDialog;
import com.valnonia.pay.settle.BuyOrderResultHandler;
import com.valnonia.pay.settle.CreateOrderHandler;
import com.valnonia.pay.settle.SettleOrderUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONObject;

public class SettlementActivity extends ValnoNiaActivity implements View.OnClickListener, StallSettlementAdapter.StallActionListener, PayMethodDialog.PayTypeListener {

    /**
     * Passed to SettleOrderUtils.checkIsNegotiate on each submit. It becomes true when the user
     * accepts the freight warning and stays true for the life of the activity.
     */
    boolean negotiateConfirmed = false;

    private TextView okButton;
    private String totalMoneyFormat;
    private String couponCountFormat;
    /**
     * Stays null until the first successful load. While it is null, onClick refuses every action
     * with the failure toast.
     */
    private SettleOrderBean settleOrder;
    /**
     * Taken from the order in bindAddress and set to null by an address_update event with an empty
     * id. When null, submitOrder is blocked and openAddressPage goes to the add-address page.
     */
    private Address address;
    /**
     * Platform coupon id from the last bindPrice, passed on when the platform coupon page is
     * opened. It stays 0 if the order has no coupon block.
     */
    private long usedCouponId;
    private RelativeLayout lijianLayout;
    private TextView lijianMoneyText;
    private TextView defaultAddressTag;
    /**
     * A single ConfirmDialog, created lazily and shared by the missing-address,
     * freight-negotiation and coupon-type prompts.
     */
    private ConfirmDialog dialog;
    /*===========收货地址布局=========*/
    private RelativeLayout receiveLayout;
    private LinearLayout addressLayout;
    private TextView selectAddressText;
    private TextView streetAddressText;
    private TextView cellphoneText;
    private TextView consigneeNameText;
    private PayMethodDialog payTypeDialog;
    private RelativeLayout payTypeLayout;
    private TextView payTypeText;
    /*===========中间布局中的商家填写布局=========*/
    /*===========coupon=========*/
    private ListView listView;
    private StallSettlementAdapter adapter;
    private TextView platformCouponText;
    private TextView totalMoneyText;
    private TextView freightText;
    private TextView discountText;
    private TextView couponValueText; // 优惠额
    private TextView couponUsableText; // 可用的优惠券数量
    private TextView realMoneyText;
    /*=============price===================*/
    private String useCouType = "0";

    /**
     * Remarks edited on the remark page. It is updated in onActivityResult, used to build the
     * adapter rows and sent with the create-order call.
     */
    public JSONObject remarkJson = new JSONObject();
    /**
     * Stays 1 until bindPayType finds a selected pay type. submitOrder treats 3 as offline
     * payment.
     */
    private int payType = 1;

    /**
     * Order key from the server, copied on every refresh and sent with every later order, coupon
     * and address call.
     */
    private String orderKey = "";
    /**
     * Set by showConfirmDialog and not reset anywhere in this class, so that prompt appears at
     * most once per activity.
     */
    private boolean dialogShowing = false;
    /**
     * Value of the or_tps URL parameter, passed to CreateOrderHandler after an order is created.
     */
    private String orderTypes = "";

    @Override
    public int getViewId() {
        return R.layout.activity_settlement_layout;
    }

    @Override
    public void afterViews() {
        ClientInfo.init(this);
        // Runs before the views and the order load, so both are ready when the first server reply
        // arrives.
        AreaComparison.init(getString(R.string.confirm_order), true);
        initViews();
        initData();
    }

    private void initData() {
        totalMoneyFormat = getString(R.string.total_money_str);
        couponCountFormat = getString(R.string.coupon_usable_count);
        // The URL parameter map is the request body for buyNow.
        loadData(getUrlParam());
    }

    /**
     * A null or empty map only shows the failure toast. If the user is not logged in, nothing is
     * requested and settleOrder stays null. The map passed in is changed in place.
     */
    public void loadData(HashMap<String, String> map) {
        if (StringUtils2.MapNotNull(map)) {
            if (map.containsKey("or_tps")) {
                orderTypes = map.get("or_tps");
            }
            ThreeLevelAddressInfo area = AppPreferences.getUserArea(this);
            if (area != null) {
                // Area parameters go into the same map and replace any keys the URL already had.
                map.putAll(area.getUrlParam());
            }
            if (AppPreferences.isLogin(SettlementActivity.this)) {
                new PayTypeOrderApi(new DataCallback<SettleOrderBean>(new SettleOrderBean(), SettlementActivity.this) {

                    @Override
                    public void onSuccess(SettleOrderBean bean, int cache) {
                        settleOrder = bean;
                        refreshOrder();
                        // Called after refreshOrder, so the handler sees an order that is already
                        // bound to the views.
                        BuyOrderResultHandler.handlebuyOrderSuccess(SettlementActivity.this, settleOrder);
                    }

                    @Override
                    public void onError(String message, String code) {
                        BuyOrderResultHandler.handlebuyOrderFailure(SettlementActivity.this, message, code);
                    }
                }).buyNow(getToken(), map);
            }
        } else {
            toast(getResources().getString(R.string.creat_settle_fail));
        }
    }

    private void initViews() {
        initAddressViews();
        initPayViews();
        initListView();
        initCouponViews();
        initPriceViews();
    }

    private void initAddressViews() {
        receiveLayout = (RelativeLayout) findViewById(R.id.receLayout);
        addressLayout = (LinearLayout) receiveLayout.findViewById(R.id.layout_address);
        selectAddressText = (TextView) receiveLayout.findViewById(R.id.selectAddress);
        cellphoneText = (TextView) receiveLayout.findViewById(R.id.cellphone);
        consigneeNameText = (TextView) receiveLayout.findViewById(R.id.consigneeName);
        streetAddressText = (TextView) receiveLayout.findViewById(R.id.streetAddress);
        defaultAddressTag = (TextView) receiveLayout.findViewById(R.id.addDefault);
        receiveLayout.setOnClickListener(this);
    }

    private void initPayViews() {
        payTypeLayout = (RelativeLayout) findViewById(R.id.pay_type_layout);
        payTypeText = (TextView) payTypeLayout.findViewById(R.id.choose_pay_type);
        payTypeLayout.setOnClickListener(this);
        payTypeDialog = new PayMethodDialog(this);
        payTypeDialog.setPayDialoginterface(this);
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.my_listview);
        // Disables transcript mode, so new rows do not scroll the list to the bottom.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
        adapter = new StallSettlementAdapter(this.getContext(), this);
        listView.setAdapter(adapter);
        // The adapter reports row actions (remark, stall coupon, stall detail, send type) back to
        // this activity through StallActionListener.
        adapter.setOnItemViewClick(this);
    }

    private void initCouponViews() {
        couponUsableText = (TextView) findViewById(R.id.coupon_usable);
        couponValueText = (TextView) findViewById(R.id.text_coupon_value);
        platformCouponText = (TextView) findViewById(R.id.choose_platform_coupon);
        totalMoneyText = (TextView) findViewById(R.id.order_total_money);
        freightText = (TextView) findViewById(R.id.order_send_money);
        discountText = (TextView) findViewById(R.id.order_dis_money);
        lijianLayout = (RelativeLayout) findViewById(R.id.rl_lijian);
        lijianMoneyText = (TextView) findViewById(R.id.tv_lijianMoney);
        // Opens the platform coupon picker through onClick.
        findViewById(R.id.layout_plat_coupon).setOnClickListener(this);
    }

    private void initPriceViews() {
        realMoneyText = (TextView) findViewById(R.id.real_money);
        okButton = (TextView) findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
    }

    /**
     * Used only by bindAddress when there is no address. Confirming opens the address page, while
     * cancel just closes the dialog.
     */
    private void showConfirmDialog(String title) {
        if (dialogShowing) return;
        dialogShowing = true;
        if (dialog == null) {
            dialog = new ConfirmDialog(this);
        }
        dialog.show(null, title, getString(R.string.cancel), getString(R.string.ok),
                null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        openAddressPage();
                    }
                });
    }

    /**
     * orderKey is copied before the bind steps, so every click handler after a refresh uses the
     * new key.
     */
    private void refreshOrder() {
        if (settleOrder != null) {
            orderKey = settleOrder.getKey();
            bindRemarks(settleOrder);
            bindAddress(settleOrder);
            bindPayType(settleOrder);
            bindPrice(settleOrder);
        }
    }

    /**
     * Builds the rows from the order and the current remarks, then sizes the ListView to its
     * children before notifying the adapter.
     */
    private void bindRemarks(SettleOrderBean settleOrderModel) {
        adapter.setData(SettleOrderUtils.getReMarkList(settleOrderModel, remarkJson));
        DensityUtils.setListViewHeightBasedOnChildren(listView, -1, 0);
        adapter.notifyDataSetChanged();
    }

    private void bindAddress(SettleOrderBean settleOrderModel) {
        address = settleOrderModel.getUserAddres();
        // The default tag is hidden first and shown again only when the bound address is marked
        // current.
        defaultAddressTag.setVisibility(View.GONE);
        if (address == null) {
            // With no address, the create-address prompt appears and the placeholder text replaces
            // the address block.
            showConfirmDialog("请创建收货地址");
            selectAddressText.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.GONE);
        } else {
            selectAddressText.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
            consigneeNameText.setText(address.getConsigneeName() == null ? "" : address.getConsigneeName());
            cellphoneText.setText(address.getCellPhone() == null ? "" : address.getCellPhone());
            streetAddressText.setText(SettleOrderUtils.getAddressStr(address));
            if (address.isCurrent()) {
                defaultAddressTag.setVisibility(View.VISIBLE);
            } else {
                defaultAddressTag.setVisibility(View.GONE);
            }
        }
    }

    private void bindPayType(SettleOrderBean settleOrderModel) {
        // If no pay type is selected, payType keeps its previous value (1 on first load) and only
        // the label changes.
        CheckObject selectedPayType = SettleOrderUtils.getSelectedPayType(settleOrderModel.getPayTypes());
        if (selectedPayType != null) {
            payTypeText.setText(selectedPayType.getName());
            payType = selectedPayType.getType();
        } else {
            payTypeText.setText(R.string.choose_receive_pay_type);
        }
    }

    /**
     * Fills the coupon, totals and pay amount. It reads amounts from the settleOrder field;
     * refreshOrder passes that same object as the parameter.
     */
    private void bindPrice(SettleOrderBean settleOrderModel) {
        useCouType = String.valueOf(settleOrderModel.getUseCouType());
        double curMoney;
        SettleCoupon coupons = settleOrderModel.getCoupons();
        // Type "1" deducts the platform coupon amount. Any other type, "0" included, deducts the
        // stall coupon amount.
        if (TextUtils.equals("1", useCouType)) {
            curMoney = settleOrderModel.getCouponMoney();
        } else {
            curMoney = settleOrderModel.getStallCouMoney();
        }
        if (coupons != null) {
            // Count of usable coupons, shown only when no coupon is in use and the count is
            // positive.
            int avaibleCouponNum = coupons.getUsedNum();
            usedCouponId = coupons.getUsedCouId();
            if (coupons.isUseCou()) {
                platformCouponText.setText(coupons.getUsedCouName());
                platformCouponText.setVisibility(View.VISIBLE);
                couponUsableText.setVisibility(View.GONE);
                // Example: with a deduction of 5, couponValueText shows "-" followed by the amount
                // formatted with totalMoneyFormat.
                String deduction = "-" +
                        String.format(totalMoneyFormat, StringUtils2.addComma(curMoney));
                couponValueText.setText(deduction);
            } else {
                couponValueText.setText("");
                if (avaibleCouponNum > 0) {
                    couponUsableText.setVisibility(View.VISIBLE);
                    String couponCountStr = String.format(couponCountFormat, avaibleCouponNum);
                    couponUsableText.setText(couponCountStr);
                    platformCouponText.setText(R.string.coupon_status_useable);
                } else {
                    couponUsableText.setVisibility(View.GONE);
                    platformCouponText.setText(R.string.no_userable_coupons);
                }
            }
        }
        String totalMoneyStr = String.format(totalMoneyFormat,
                StringUtils2.addComma(settleOrder.getTotalMoney()));
        totalMoneyText.setText(totalMoneyStr);
        String freightStr = String.format(totalMoneyFormat,
                StringUtils2.addComma(settleOrder.getFreight()));
        freightText.setText(freightStr);
        //促销价格total
        if (settleOrder.getPromtTotal() > 0){
            lijianLayout.setVisibility(View.VISIBLE);
            lijianMoneyText.setText("-" + String.format(totalMoneyFormat, StringUtils2.addComma(settleOrder.getPromtTotal())));
        }else{
            lijianLayout.setVisibility(View.GONE);
        }

        String couponAmountStr = StringUtils2.addComma(curMoney);
        String couponRMB = String.format(totalMoneyFormat, couponAmountStr);
        String discount = "-" + couponRMB;
        discountText.setText(discount);
        // Example: total 100, freight 10, coupon 5 and promotion 15 give 100 + 10 - 5 - 15 = 90.
        // The value is stored back on the order so submitOrder can check the amount limit.
        double payMoney = settleOrder.getTotalMoney() + settleOrder.getFreight() - curMoney - settleOrder.getPromtTotal();
        settleOrder.setPayMoney(payMoney);
        String payMoneyStr = String.format(totalMoneyFormat, StringUtils2.addComma(payMoney));
        realMoneyText.setText(payMoneyStr);
    }

    private void openAddressPage() {
        // With an existing address, the address list opens with its id. Otherwise the add-address
        // page opens.
        if (address != null) {
            startClass(R.string.AddressListActivity, getHashObj(new String[]{
                    "type", "from_corfirm_new_activity",
                    "id", address.getId()}));
        } else {
            startClass(R.string.AddAddressActivity, getHashObj(new String[]{
                    "tag", "0",
                    "page_type", "order_page"}));
        }
    }

    @Override
    public void onClick(View v) {
        // Every click needs a loaded order; before the first load succeeds, only the toast is
        // shown.
        if (settleOrder == null) {
            ToastUtils.toastShow(getContext(), getString(R.string.creat_settle_fail),
                    R.drawable.tip_info_xhdip);
            return;
        }
        int i = v.getId();
        if (i == R.id.pay_type_layout) {
            payTypeDialog.showDialog(settleOrder);
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.JIE_SUAN_DAN_SHOU_HUO, String.valueOf(ValnoNiaTrackerFiledID.JIE_SUAN_DAN_SHOU_HUO_PAY_WAY), 0);

        } else if (i == R.id.receLayout) {
            openAddressPage();
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.JIE_SUAN_DAN_SHOU_HUO, String.valueOf(ValnoNiaTrackerFiledID.JIE_SUAN_DAN_SHOU_HUO_INFO), 0);
        } else if (i == R.id.btn_ok) {
            submitOrder();

        } else if (i == R.id.layout_plat_coupon) {
            // Platform coupon: empty stall id and type "1".
            checkCouponType("", String.valueOf(usedCouponId), "1");
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.JIE_SUAN_DAN_MERCH, String.valueOf(ValnoNiaTrackerFiledID.JIE_SUAN_DAN_MERCH_PING_TAI_COUPON), 0);
        }
    }


    /**
     * Checks run in order: address present, offline amount limit, then freight negotiation. Each
     * failed check shows a prompt and returns without calling the server.
     */
    private void submitOrder() {
        if (address == null) {
            if (dialog == null) {
                dialog = new ConfirmDialog(this);
            }
            dialog.show(null, "收货地址不能为空", getString(R.string.cancel), getString(R.string.ok), null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    openAddressPage();
                }
            });
            return;
        }
        // 金额达到一千万且支付方式为3（线下）时不允许下单
        if (settleOrder.getPayMoney() < 1E07) {
            // 去下单
        } else {
            // Reached only when the pay amount is 1E07 (10,000,000) or more. For example,
            // 12,000,000 with payType 3 shows the toast and stops, while the same amount with any
            // other payType goes on.
            if (3 == payType) {
                ToastUtils.toastShow(this, getString(R.string.money_too_big),
                        R.drawable.tip_info_xhdip);
                return;
            }
        }
        // Accepting this warning only sets negotiateConfirmed; the user must tap submit again to
        // actually send the order.
        if (SettleOrderUtils.checkIsNegotiate(negotiateConfirmed, settleOrder)) {
            if (dialog == null) {
                dialog = new ConfirmDialog(this);
            }
            dialog.show(null, getString(R.string.settlement_freight_warm),
                    getString(R.string.cancel), getString(R.string.ok), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            negotiateConfirmed = true;
                        }
                    });
            return;
        }
        if (3 == payType) {
            AnalyticsHelper.onEventBuyClick("confirmOrder", this, "offlineOrder", null);
        } else {
            AnalyticsHelper.onEventBuyClick("confirmOrder", this, "onlineOrder", null);
        }
        // The create-order request carries orderKey, the remarks JSON and the system parameters
        // taken from the URL map.
        new PayTypeOrderApi(new DataCallback<OrderConfirm>(new OrderConfirm(), SettlementActivity.this) {

            @Override
            public void onSuccess(OrderConfirm bean, int cache) {
                if (bean != null) {

                    try {
                        // Tracks the parent order id when it parses to a positive number,
                        // otherwise the first child order's code. Any exception, such as a failed
                        // parse or an empty order list, is only printed, so the success handler
                        // below still runs.
                        Long id = Long.valueOf(bean.getParentOrderId());
                        if (id > 0) {
                            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.JIE_SUAN_DAN_MERCH, String.valueOf(ValnoNiaTrackerFiledID.JIE_SUAN_DAN_MERCH_JIE_SUAN), 0, String.valueOf(DataType.TRACK_ORDER_CODE), bean.getParentOrderId());
                        }else {
                            String orderCode=bean.getOrders().get(0).getCode();
                            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.JIE_SUAN_DAN_MERCH, String.valueOf(ValnoNiaTrackerFiledID.JIE_SUAN_DAN_MERCH_JIE_SUAN), 0, String.valueOf(DataType.TRACK_ORDER_CODE), orderCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    CreateOrderHandler.handleCreateOrderSuccess(SettlementActivity.this, bean, payType, orderTypes);
                }
            }

            @Override
            public void onError(String message, String code) {
                CreateOrderHandler.handleCreateOrderFailure(SettlementActivity.this, message, code, getResultString());
            }
        }).commitStateCreateOrder(orderKey, SettleOrderUtils.getRemarkJson(remarkJson), SettleOrderUtils.getSysyParam( getUrlParam()));
    }

    @Override
    public void onRemarkViewClick(StallBuyBean model) {
        // 跳到备注编辑页面
        HashMap edit = new HashMap();
        // Starts the remark editor with request code 10; its reply is handled in onActivityResult.
        edit.put("mremarck", model.getRemark());
        edit.put("stallId", model.getStallsId());
        startClassForResult(getString(R.string.MyRemarkActivity), edit, 10);
    }

    @Override
    public void gotoStallConpon(StallBuyBean model) {
        // Stall coupon: the row's stall id, its coupon id and type "2".
        checkCouponType(model.getStallsId(), String.valueOf(model.getCouponId()), "2");

    }

    @Override
    public void gotoStallDetail(StallBuyBean model) {
        HashMap<String, String> params = new HashMap<>();
        // Opens the stall's goods detail for this settlement key.
        params.put("key", orderKey);
        params.put("me_id", model.getStallsId());
        startClass(this.getString(R.string.MerchInventoryDetailsActivity), params);
    }

    @Override
    public void updateStateSendType(NewSendtype model, String value) {
        // A null send type shows the busy toast and sends no request. Only success is overridden,
        // so failures fall to DataCallback's default handling.
        if (model != null) {
            new PayTypeOrderApi(new DataCallback<SettleOrderBean>(new SettleOrderBean(), this) {

                @Override
                public void onSuccess(SettleOrderBean bean, int cache) {
                    settleOrder = bean;
                    refreshOrder();
                    ToastUtils.toastShow(SettlementActivity.this.getContext(), "修改配送方式成功",
                            R.drawable.tip_success_xhdip);

                }
            }).updateStateSendType(getToken(), settleOrder.getKey(), value, model.getType());
        } else {
            ToastUtils.toastShow(this, getString(R.string.toast_common_system_busy));
        }
    }

    @Override
    public void modifyPayType(int payType) {
        // The parameter hides the payType field. The field changes only when the refreshed order
        // reaches bindPayType.
        new PayTypeOrderApi(new DataCallback<SettleOrderBean>(new SettleOrderBean(), this) {

            @Override
            public void onSuccess(SettleOrderBean bean, int cache) {
                settleOrder = bean;
                refreshOrder();
                ToastUtils.toastShow(SettlementActivity.this.getContext(), "修改支付方式成功",
                        R.drawable.tip_success_xhdip);

            }
        }).modifyPayType(getToken(), orderKey, payType);
    }

    /**
     * Does nothing for an empty address id or before the order has loaded.
     */
    private void updateAddress(String addressId) {
        if (TextUtils.isEmpty(addressId)) {
            return;
        }

        if (settleOrder == null) {
            return;
        }

        new AddressApiImpl(new DataCallback<SettleOrderBean>(new SettleOrderBean(), SettlementActivity.this) {

            @Override
            public void onSuccess(SettleOrderBean bean, int cache) {
                settleOrder = bean;
                refreshOrder();
                ToastUtils.toastShow(SettlementActivity.this.getContext(), "修改地址成功",
                        R.drawable.tip_success_xhdip);
                // Saves the area of the address that was just bound, so later loads send the new
                // area parameters.
                if (address != null)
                    saveUserAddress(address);
            }
        }).updataOrderAddress(getToken(), orderKey, addressId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Reply from the remark editor started in onRemarkViewClick.
            case 10:
            {
                if (data != null) {
                    String remarks = data.getStringExtra("edit_remark");
                    String stallId = data.getStringExtra("stallId");
                    // The list is redrawn only when updateReMarkList reports a change for that
                    // stall.
                    if (SettleOrderUtils.updateReMarkList(remarkJson, adapter.getData(), stallId, remarks)) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Handles address changes sent over EventBus on the main thread. An empty id clears the
     * address and shows the placeholder without calling the server; otherwise the order is updated
     * with the new address.
     */
    public void onEventMainThread(TypeAddressBean typeAddress) {

        if (TextUtils.equals(typeAddress.getType(), "address_update")) {
            String addressId = typeAddress.getAddressId();
            if (TextUtils.isEmpty(addressId)) {
                address = null;
                selectAddressText.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.GONE);
            } else {
                updateAddress(addressId);
            }
        }
    }

    /**
     * Replaces the order with one supplied by another screen and redraws it.
     */
    public void onEventMainThread(SettleOrderHolder settleOrderHolder) {
        if (settleOrderHolder != null) {
            settleOrder = settleOrderHolder.getSettleOrderBean();
            refreshOrder();
        }
    }

    public void saveUserAddress(Address address) {
        // Read before setUserArea overwrites it, so the event below can compare the old province
        // with the new one.
        String oldProvinceId = AppPreferences.getProvinceId(this);
        // 保存最新选择的新区域
        AppPreferences.setUserArea(this, address);
        // The comparison uses the address field, not the parameter; updateAddress passes that same
        // field.
        EventBus.getDefault().post(new AreaComparison(oldProvinceId.equals(this.address.getProvinceId())));
    }

    /**
     * 检查优惠券类型，已选了另一种类型的优惠券时先弹框确认，再打开优惠券选择页面。
     *
     * @param stallsId 商家id，平台优惠券时为空
     * @param coupId   当前使用的优惠券id
     * @param aye      1代表平台优惠券，2代表商家优惠券
     */
    private void checkCouponType(final String stallsId, final String coupId, final String aye) {
        // Opens the picker at once when no coupon type is set yet or the same type is chosen
        // again. Switching types asks first: for example, useCouType "1" with a stall coupon tap
        // ("2") shows coupon_type_select_2.
        if ("0".equals(useCouType)) {
            openCouponEnquiry(stallsId, coupId, aye);
        } else if (useCouType.equals(aye)) {
            openCouponEnquiry(stallsId, coupId, aye);
        } else {
            String s = "";
            // 已经选择了商家优惠券
            if ("2".equals(useCouType)) {
                s = getString(R.string.coupon_type_select_1);
            }
            // 已经选择了平台优惠券
            else if ("1".equals(useCouType)) {
                s = getString(R.string.coupon_type_select_2);
            }
            if (dialog == null) {
                dialog = new ConfirmDialog(this);
            }
            dialog.show(null, s, getString(R.string.cancel), getString(R.string.ok), null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    openCouponEnquiry(stallsId, coupId, aye);
                }
            });
        }
    }

    /**
     * Passes the stall id, current coupon id, coupon type and order key to the coupon selection
     * page.
     */
    private void openCouponEnquiry(String stallsId, String coupId, String aye) {
        HashMap<String, String> params = new HashMap<>();
        params.put("couponID", coupId);
        params.put("stallsId", stallsId);
        params.put("type", aye);
        params.put("key", orderKey);
        startClass(R.string.EnquiryConponActivity, params);
    }
}

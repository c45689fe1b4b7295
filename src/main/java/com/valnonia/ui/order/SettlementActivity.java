/*
 * Builds the order-confirmation screen: it requests a settlement from the server using the launch
 * parameters plus the saved user area, then shows the address, payment type, per-stall buys,
 * coupons and totals from the returned OrderBean. Every server call passes this activity's
 * handler, and handleMessage routes each reply by message code, either replacing the shared order
 * field and redrawing or leaving the screen. The order is also replaced by EventBus events of type
 * 1003 and 3001, after which refreshOrderUi redraws the screen. Stall remarks are kept apart in
 * the remarks JSON, keyed by stall id, so they survive each replacement of the order and go out
 * with the final submit. Submitting checks the address, the offline amount limit and a one-time
 * freight confirmation before calling commitStateCreateOrder, whose reply opens a payment screen
 * or lists the products that cannot be delivered.
 */
package com.valnonia.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.gardetra.xfbpay.thread.ThreadPool;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.widgets.AlertDialog;
import com.valnonia.component.widgets.BottomDialog2;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.BuyBean;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.OrderBean;
import com.valnonia.pay.adapter.PayModeAdapter;
import com.valnonia.pay.dialog.UnsupportedProductDialog;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.bill.CouponBean;
import com.valnonia.core.bean.bill.Coupons;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.core.bean.orderlist.UnSupportedAreaProduct;
import com.valnonia.core.bean.pay.freight.SendType;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ActivityResultCode;
import com.valnonia.core.enums.ConvenientErrorCode;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.event.BillRefreshEvent;
import com.valnonia.core.api2.ClientInfo;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.MainActivity;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.mime.coupon.EnquiryConponActivity;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */
public class SettlementActivity extends AbstractFragmentActivity implements
        View.OnClickListener, RemarkClickListener {
    /**
     * Create-order error codes: either one makes handleCreateOrderResult parse the list of
     * products that cannot be delivered and show it in UnsupportedProductDialog.
     */
    private static final String ERROR_CODE_UNSUPPORTED_AREA_B = "8030";
    public static final String ERROR_CODE_UNSUPPORTED_AREA_A = "8024";
    /**
     * When a 1002004 reply carries this errorCode, a dialog shows the message, and confirming it
     * posts BillRefreshEvent(3) and closes the screen.
     */
    public static final String NORMAL_ERROR_CODE = "NORMAL_ERROR";

    private RelativeLayout addressLayout;
    private LinearLayout addressContainer;
    /**
     * The address on screen, set by refreshAddressUi from the first entry of the order's address
     * list. A null value blocks submitOrder and makes goAddressPage open the add page instead of
     * the edit page.
     */
    private Address address;
    /**
     * Copy of the key from the first successful 1002004 reply, used by goAddressPage when the
     * order is missing or has an empty key.
     */
    private String orderKey;
    private LinearLayout optionLayout, extraLayout;
    private CheckBox optionCheckBox, extraCheckBox;
    private TextView hintView, tipView, noteView, labelView;

    private TextView cancelView;
    private BottomDialog2 payTypeDialog;
    private PayModeAdapter payTypeAdapter;
    private RelativeLayout discountLayout;
    private TextView discountMoneyView;
    private TextView defaultTag, selectAddressView, streetAddressView, cellphoneView, consigneeNameView;
    private RelativeLayout payTypeLayout;
    private TextView payTypeView;
    private MyListView listView;
    private OrderBuysAdapter buysAdapter;
    private TextView platformCouponView, totalMoneyView, sendMoneyView, disMoneyView, couponValueView,
            couponUsableView, realMoneyView, okButton;
    private String totalMoneyFormat, couponCountFormat;

    /**
     * Latest settlement from the server or from an event. While it is null, onClick refuses every
     * click with a toast.
     */
    private OrderBean order;
    /**
     * Set once the freight warning dialog has been answered. After that checkIsNegotiate returns
     * false, so the next tap on OK goes through. Nothing in this class sets it back to false.
     */
    boolean negotiateConfirmed = false;
    /**
     * Map from stall id to remark text. onActivityResult fills it, refreshOrderUi copies it back
     * onto each new order's buys, and getRemarkJson sends it with the submit.
     */
    public JSONObject remarks = new JSONObject();
    /**
     * Type code of the chosen payment method, starting at 1. getCurrentPayType matches it against
     * the order's pay types. submitOrder treats 3 as offline, and a successful create with 4 jumps
     * straight to the order list.
     */
    private int payType = 1;
    /**
     * Keeps the create-address prompt to one showing per activity instance, although
     * refreshAddressUi asks for it on every redraw.
     */
    private boolean addressDialogShown = false;

    /**
     * Stays "-1" until a 3001 event supplies the order's coupon type. goCouponPage compares it
     * with the requested type, "0" for a stall coupon or "1" for a platform coupon.
     */
    private String couponType = "-1";//优惠券类别

    /**
     * Order matters here: the view fields are bound by initViews before initData
     * starts the buyNow request, so the reply in handleMessage never meets null views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.nv_activity_settlement_layout);
        initTitle(getString(R.string.confirm_order), 0);
        ClientInfo.init(this);
        ThreadPool.startup();
        // initViews binds the views and click listeners; it has to run before initData, which
        // reads formats and loads data.
        initViews();
        initData();
    }

    /**
     * Caches the money and coupon-count format strings that refreshCouponUi
     * needs, then requests the settlement data.
     */
    private void initData(){
        totalMoneyFormat = getResString(R.string.total_money_str);
        couponCountFormat = getResString(R.string.coupon_usable_count);
        loadData(getUrlParam());
    }

    /**
     * A null or empty map only shows a toast and sends no request. Otherwise the saved area
     * parameters are merged in and buyNow is sent, but only when the user is logged in. If not,
     * order stays null and every click ends in the failure toast.
     */
    public void loadData(HashMap<String, String> map) {
        // The empty branch is deliberate: any map with at least one entry simply goes on to the
        // request below.
        if (map != null && map.size() > 0){

        }else{
            toast("结算单生成失败，请重新下单");
            return;
        }

        ThreeLevelAddressInfo threeLevelAddressInfo = AppPreferences.getUserArea(this);
        if (threeLevelAddressInfo != null){
            // putAll writes the area entries into the caller's own map and overwrites any keys
            // with the same names.
            map.putAll(threeLevelAddressInfo.getParams());
        }

        if(AppPreferences.isLogin(this)){
            ApiClient.getInstance(this).buyNow(handler, map);
            // The loading dialog opened here is closed by the 1002004 branch of handleMessage.
            showDialog();
        }
    }

    /**
     * Each init step looks up and keeps only its own views, so any order among them works.
     * Together they must finish before initData, because replies write to these fields.
     */
    private void initViews(){

        initAddressViews();
        initPayTypeViews();
        initListView();
        initCouponViews();
        initBottomViews();
    }


    /**
     * 地址部分ui
     */
    private void initAddressViews() {
        addressLayout = (RelativeLayout) findViewById(R.id.receLayout);
        addressContainer = (LinearLayout) addressLayout.findViewById(R.id.layout_address);
        selectAddressView = (TextView) addressLayout.findViewById(R.id.selectAddress);
        cellphoneView = (TextView) addressLayout.findViewById(R.id.cellphone);
        consigneeNameView = (TextView) addressLayout.findViewById(R.id.consigneeName);
        streetAddressView = (TextView) addressLayout.findViewById(R.id.streetAddress);
        defaultTag = (TextView) findViewById(R.id.addDefault);
        addressLayout.setOnClickListener(this);
    }

    /**
     * 支付方式
     */
    private void initPayTypeViews() {
        payTypeLayout = (RelativeLayout) findViewById(R.id.pay_type_layout);
        payTypeView = (TextView) payTypeLayout.findViewById(R.id.choose_pay_type);
        payTypeLayout.setOnClickListener(this);
    }

    /**
     * 列表部分ui
     */
    private void initListView() {


        listView = (MyListView) findViewById(R.id.my_listview);
        // Disabling transcript mode keeps the list from scrolling to the bottom whenever the
        // adapter data changes.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);

    }

    /**
     * Builds a fresh adapter from the current order, which happens after each 1002004 reply, then
     * redraws the rest. Later order replacements reuse this adapter through changeDataUi instead
     * of creating a new one.
     */
    public void updataUi() {
        if (listView != null && order != null && order.getBuys() != null) {
            buysAdapter = new OrderBuysAdapter(this, order, order.getBuys(), this);
            listView.setAdapter(buysAdapter);
        }

        refreshOrderUi();

    }

    /**
     * 优惠券
     */
    private void initCouponViews() {
        couponUsableView = (TextView) findViewById(R.id.coupon_usable);
        couponValueView = (TextView) findViewById(R.id.text_coupon_value);
        platformCouponView = (TextView) findViewById(R.id.choose_platform_coupon);
        totalMoneyView = (TextView) findViewById(R.id.order_total_money);
        sendMoneyView = (TextView) findViewById(R.id.order_send_money);
        disMoneyView = (TextView) findViewById(R.id.order_dis_money);
        discountLayout = (RelativeLayout) findViewById(R.id.rl_lijian);
        discountMoneyView = (TextView) findViewById(R.id.tv_lijianMoney);
        findViewById(R.id.layout_plat_coupon).setOnClickListener(this);
    }

    /**
     * 底部
     */
    private void initBottomViews() {
        realMoneyView = (TextView) findViewById(R.id.real_money);
        okButton = (TextView) findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
    }

    /**
     * Returns the first checked coupon in list order, or null when none is checked. The list must
     * not be null; refreshCouponUi only calls this with a non-empty list.
     */
    public CouponBean getSelectedCoupons(ArrayList<CouponBean> coupons) {
        CouponBean selectedCoupons = null;
        for (int i = 0; i < coupons.size(); i++) {
            selectedCoupons = coupons.get(i);
            if (selectedCoupons.isChecked()) {
                return selectedCoupons;
            }
        }
        return null;
    }

    /**
     * Walks the order's pay types, marks the one whose type equals the payType field as current
     * and clears the rest, so the dialog adapter's flags follow the field. Returns null when the
     * order or its list is null or nothing matches; payType keeps its value either way.
     */
    private CheckObject getCurrentPayType() {
        CheckObject current = null;
        if (order != null && order.getPayTypes() != null) {
            for (CheckObject payType : order.getPayTypes()) {
                if (this.payType == payType.getType()) {
                    this.payType = payType.getType();
                    payType.setCurrent(true);
                    current = payType;
                } else {
                    payType.setCurrent(false);
                }
            }
        }
        return current;
    }

    /**
     * Only the first address is used; the server is expected to put the chosen one first. A null
     * or empty list or a null first entry prompts the user to create an address.
     */
    private Address getDefaultAddress() {
        ArrayList<Address> addresses = order.getUserAddress();
        Address address = null;
        if (addresses != null && !addresses.isEmpty()){
            address = addresses.get(0);
            if (address != null){
                if (address.isCurrent()){
                    defaultTag.setVisibility(View.VISIBLE);
                }else{
                    defaultTag.setVisibility(View.GONE);
                }
                address = addresses.get(0);
            }else{
                showAddressDialog("请创建收货地址");
            }
        }else {
            showAddressDialog("请创建收货地址");
        }
        return address;
    }

    /**
     * The prompt cannot be dismissed by back or by touching outside. Cancel does nothing, OK opens
     * the address page. The flag is set before showing, so later calls return at once.
     */
    private void showAddressDialog(String msg) {
        if(addressDialogShown){
            return;
        }
        addressDialogShown = true;
        new AlertDialog(this)
                .builder()
                .setMsg(msg)
                .setNegativeButton(
                        getResources().getString(R.string.cancel),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                            }
                        })
                .setPositiveButton(getResources().getString(R.string.ok),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                goAddressPage();
                            }
                        })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false).show();
    }

    /**
     * Redraws address, payment and money views from the current order. It then copies the saved
     * remarks onto the order's buys, because a newly received order has none of the local edits.
     * Buys with an empty stall id, or with no saved remark, keep their own remark.
     */
    private void refreshOrderUi() {
        if (order != null) {

            refreshAddressUi();
            refreshPayTypeUi();
            refreshCouponUi();

            if (buysAdapter != null) {
                if (remarks != null && order.getBuys() != null && order.getBuys().size() > 0) {
                    for (int i = 0; i < order.getBuys().size(); i++) {
                        BuyBean buy = order.getBuys().get(i);
                        if (buy != null && !TextUtils.isEmpty(buy.getStallsId()) && remarks.has(buy.getStallsId())) {
                            buy.setRemark(remarks.optString(buy.getStallsId()));
                        }
                    }
                }
                // Only runs once updataUi has created the adapter. An event that arrives before
                // the first 1002004 reply updates the summary views but not the list.
                buysAdapter.changeDataUi(order.getBuys());
            }
        }
    }

    /**
     * A null address shows the "select address" prompt and hides the details. Otherwise the parts
     * are joined with no separator and nulls become empty: province "P", city "C", area null and
     * street "S" give "PCS".
     */
    private void refreshAddressUi() {
        address = getDefaultAddress();
        if (address == null) {
            selectAddressView.setVisibility(View.VISIBLE);
            addressContainer.setVisibility(View.GONE);
        } else {
            selectAddressView.setVisibility(View.GONE);
            addressContainer.setVisibility(View.VISIBLE);
            consigneeNameView.setText(address.getConsigneeName() == null ? "" : address.getConsigneeName());
            cellphoneView.setText(address.getCellphone() == null ? "" : address.getCellphone());

            String provinceName = address.getProvinceName() == null ? "" : address.getProvinceName();
            String cityName = address.getCity() == null ? "" : address.getCity();
            String areaName = address.getArea() == null ? "" : address.getArea();
            String streetAddress = address.getStreetAddress() == null ? "" : address.getStreetAddress();

            String addressDesc = provinceName + cityName + areaName + streetAddress;

            streetAddressView.setText(addressDesc);
        }
    }

    /**
     * When no pay type matches payType, the placeholder string asking the user to choose is shown.
     */
    private void refreshPayTypeUi() {
        CheckObject payType = getCurrentPayType();
        if (payType != null) {
            payTypeView.setText(payType.getName());
        } else {
            payTypeView.setText(R.string.choose_receive_pay_type);
        }
    }

    /**
     * Chooses which coupon row to show, then fills all money figures through totalMoneyFormat with
     * addComma. Example: total 100, freight 10, stall coupons 5 and 3, platform coupon 2,
     * promotion 7 gives couponTotal 10 and a real amount of 100 + 10 - 10 - 7 = 93.
     */
    private void refreshCouponUi() {
        CouponBean selectedCoupon = null;
        int usableSize = 0;
        Coupons coupons = order.getCoupons();
        if (coupons != null) {
            ArrayList<CouponBean> usableCoupons = coupons.getUsed();
            if (usableCoupons == null) {
                usableSize = 0;
            } else {
                usableSize = usableCoupons.size();
            }
            if (usableSize > 0) {
                selectedCoupon = getSelectedCoupons(usableCoupons);
            }
        }
        if (selectedCoupon != null) {
            platformCouponView.setText(selectedCoupon.getName());
            platformCouponView.setVisibility(View.VISIBLE);
            couponUsableView.setVisibility(View.GONE);
            String couponDesc = selectedCoupon.getCouponsDesc() + "(" + selectedCoupon.getName() + ")";
            disMoneyView.setText(couponDesc);
            // This value row shows only the platform coupon money; the combined discount is
            // written to disMoneyView further down.
            String couponMoney = "-" + String.format(totalMoneyFormat, StringUtils2.addComma(order.getCouponMoney()));
            couponValueView.setText(couponMoney);
        } else {
            couponValueView.setText("");
            if (usableSize > 0) {
                couponUsableView.setVisibility(View.VISIBLE);
                // With no coupon selected but, say, 3 usable, the count is shown through
                // couponCountFormat and the row reads as usable.
                couponUsableView.setText(String.format(couponCountFormat, usableSize));
                platformCouponView.setText(R.string.coupon_status_useable);
            } else {
                couponUsableView.setVisibility(View.GONE);
                platformCouponView.setText(R.string.no_userable_coupons);
            }
        }
        totalMoneyView.setText(String.format(totalMoneyFormat, StringUtils2.addComma(order.getTotalMoney())));
        sendMoneyView.setText(String.format(totalMoneyFormat, StringUtils2.addComma(order.getFreight())));

        // The promotion row appears only when the promotion total is not zero.
        if (0 != order.getPromtTotal()) {
            discountLayout.setVisibility(View.VISIBLE);
            discountMoneyView.setText("-" + String.format(totalMoneyFormat, StringUtils2.addComma(order.getPromtTotal())));
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        double couponTotal = getCouponTotal();
        String searcoupon = StringUtils2.addComma(couponTotal);
        String discMoneyDes = "-" + String.format(totalMoneyFormat, searcoupon);
        disMoneyView.setText(discMoneyDes);
        // Freight is added, while coupons and promotion are taken away; no floor is applied, so a
        // large discount can give a negative figure.
        double realMoney = order.getTotalMoney() + order.getFreight() - couponTotal - order.getPromtTotal();
        String realMsg = String.format(totalMoneyFormat, StringUtils2.addComma(realMoney));
        realMoneyView.setText(realMsg);
    }

    /**
     * 结算页的优惠总金额
     */
    private double getCouponTotal() {
        // Adds every stall's coupon money to the platform coupon money. The order must be non-null
        // because getCouponMoney is called directly. refreshCouponUi and submitOrder both use this
        // sum.
        return getBuysCouponMoney() + order.getCouponMoney();
    }

    /**
     * 参加结算的商家的优惠总金额
     */
    private double getBuysCouponMoney() {
        // Returns 0 when the order is null or has no buys. Every buy in the list must be non-null.
        double money = 0;
        if (order != null) {
            ArrayList<BuyBean> buys = order.getBuys();
            if (buys == null || buys.size() == 0) {
                return money;
            }

            for (int i = 0; i < buys.size(); i++) {
                BuyBean buy = buys.get(i);
                money += buy.getCouponMoney();
            }
        }
        return money;
    }

    /**
     * Opens the coupon page for one stall's coupons with type "0"; the platform coupon row uses
     * "1" with an empty stall id.
     */
    public void goSelCoupon(String stallsId, Coupons coupons) {
        goCouponPage(stallsId, coupons, "0");
    }

    /**
     * With an address, opens the edit page with type 1, the address id and the order key; this
     * branch needs a non-null order. Without one, opens the add page with tag "0" and the order
     * key, or the cached orderKey when the order is missing or its key is empty.
     */
    private void goAddressPage() {
        if (address != null) {
            startClass(R.string.AddressActivity, getHashObj(new Object[]{"type", 1,"id", address.getId(),"orderkey", order.getKey()}));
        } else {
            if (order != null && !TextUtils.isEmpty(order.getKey())) {
                startClass(R.string.AddressAddActivity, getHashObj(new String[]{"tag", "0", "orderkey", order.getKey()}));
            } else {
                startClass(R.string.AddressAddActivity, getHashObj(new String[]{"tag", "0", "orderkey", orderKey}));
            }
        }
    }

    /**
     * The dialog and its adapter are built on the first call and reused afterwards, so the list is
     * filled from order.getPayTypes() only once. Tapping an item just moves the selection inside
     * the adapter; payType changes when tv_cancel is clicked.
     */
    private void showPayTypeDialog() {
        if (payTypeDialog == null) {
            payTypeDialog = new BottomDialog2(this);
            View view = payTypeDialog.setView(R.layout.dialog_pay_method);
            cancelView = (TextView) view.findViewById(R.id.tv_cancel);
            cancelView.setOnClickListener(this);
            ListView listView = (ListView) view.findViewById(R.id.lv_pay_mode);

            payTypeAdapter = new PayModeAdapter(this);
            payTypeAdapter.setData(order.getPayTypes(), false);
            listView.setAdapter(payTypeAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (payTypeAdapter != null) {
                        CheckObject checkObject = payTypeAdapter.getItem(position);
                        if (!checkObject.isCurrent()) {
                            payTypeAdapter.cleanSelectedPayType();
                            checkObject.setCurrent(true);
                            payTypeAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
        payTypeDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Every click, including the pay-type dialog's button, is refused with a toast until a
        // settlement has arrived.
        if (order == null) {
            toast("结算单生成失败，请重新下单");
            return;
        }
        switch (v.getId()) {
            // The tv_cancel button confirms the choice: it reads the adapter's selection into
            // payType and, if the order offers that type, logs the event and sends modifyPayType.
            // The reply goes to handleModifyResult through code 1048 or 1058. When nothing
            // matches, payType still changes but nothing is sent.
            case R.id.tv_cancel:
                if (payTypeDialog != null && payTypeAdapter != null) {
                    payType = payTypeAdapter.getSelectedPayType();

                    if (getCurrentPayType() != null) {
                        if (payType == 2) {
                            AnalyticsHelper.onEventBuyClick("payment", this, "offlineOrder", "offline");
                        } else {
                            AnalyticsHelper.onEventBuyClick("payment", this, "onlineOrder", "online");
                        }
                        submitPayType();
                    }

                    payTypeDialog.dismiss();
                }
                break;
            case R.id.receLayout:
                goAddressPage();
                break;
            case R.id.btn_ok:
                submitOrder();
                break;

            case R.id.pay_type_layout:
                showPayTypeDialog();
                break;
            case R.id.layout_plat_coupon:
                goCouponPage("", order.getCoupons(), "1");
                break;
            default:
                break;
        }
    }

    /**
     * Sends an empty string when there are no remarks, otherwise the JSON text, for example
     * {"s1":"leave at door"}.
     */
    private String getRemarkJson() {
        return remarks != null && remarks.length() > 0 ? remarks.toString() : "";
    }

    /**
     * 检查是否需要弹出议价提示
     */
    public boolean checkIsNegotiate() {
        if (!negotiateConfirmed) {
            ArrayList<BuyBean> checkObjectsList = order.getBuys();
            for (BuyBean buyBean : checkObjectsList) {
                if (buyBean.getSendType() != null) {
                    if (buyBean.checkDistRange) {
                        ArrayList<SendType> sendTypeList = buyBean.getSendType();
                        int length = sendTypeList.size();
                        for (int i = 0; i < length; i++) {
                            SendType sendType = sendTypeList.get(i);
                            if (sendType.current && sendType.isNegotiate()) {
                                return true;
                            }
                        }
                    }
                }

            }
        }
        return false;
    }

    /**
     * The guards run in a fixed order: address present, then the offline amount limit, then the
     * freight confirmation. Any guard that stops the submit returns before the loading dialog
     * opens.
     */
    private void submitOrder() {
        if (address == null) {
            DialogUtils.showNormalDiaog(this, "收货地址不能为空", new DialogUtils.CallBack() {

                @Override
                public void sure(boolean sure, String result) {
                    if (sure) {
                        goAddressPage();
                    }
                }
            });
            return;
        }
        double couponTotal = getCouponTotal();
        // Freight and promotion are left out of this check. With a total of 10,000,500 and coupons
        // of 600 the amount is 9,999,900, so offline payment is still allowed.
        double totalMoney = order.getTotalMoney() - couponTotal;
        if (totalMoney >= 10000000 && 3 == payType) {
            //线下支付
            ToastUtils.toastShow(this, "金额过大，不支持线下支付");
            return;
        }
        if (checkIsNegotiate()) {
            // Both answers set the flag, and nothing is submitted from here. The user has to tap
            // OK again, and that tap skips the warning.
            DialogUtils.showFreightWarmDialog(SettlementActivity.this, getString(R.string.settlement_freight_warm),(b, r)->{
                    negotiateConfirmed = true;
            });
            return;
        }
        // handleCreateOrderResult closes this dialog when the 1050 reply arrives.
        showDialog();
        if (3 == payType) {
            AnalyticsHelper.onEventBuyClick("confirmOrder", this, "offlineOrder", null);
        } else {
            AnalyticsHelper.onEventBuyClick("confirmOrder", this, "onlineOrder", null);
        }
        String syType = "";
        // The sy_sy launch parameter is passed through when present; otherwise an empty string is
        // sent.
        if (getUrlParam() != null && getUrlParam().containsKey("sy_sy")) {
            syType = getUrlParam().get("sy_sy");
        }
        ApiClient.getInstance(this).commitStateCreateOrder(order.getKey(), getRemarkJson(), syType, handler);
    }

    /**
     * Sends a stall's new send type with the token and order key, and the reply comes back to the
     * handler. A null send type only shows a toast.
     */
    public void updateStateSendType(SendType sendType, String stallsId) {
        if (sendType != null) {
            showDialog();
            ApiClient.getInstance(this).updateStateSendType(AppPreferences.getToken(this), order.getKey(), stallsId, sendType.type, handler);
        } else {
            ToastUtils.toastShow(this, "获取收货方式错误，请稍后再试");
        }
    }

    /**
     * Sends the payType already stored by the tv_cancel click.
     */
    private void submitPayType() {
        showDialog();
        String token = AppPreferences.getToken(this);
        ApiClient.getInstance(this).modifyPayType(token, order.getKey(), payType, handler);
    }

    /**
     * Code 1002004 carries the settlement OrderBean, codes 1048 and 1058 carry a modified order,
     * and code 1050 carries the create-order result. Other codes only reach the superclass.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1002004:
                closeDialog();
                ApiResponse result = (ApiResponse) msg.obj;
                if (result != null && result.getStatus() == 1 && result.getData() != null) {
                    // 下单成功
                    order = (OrderBean) result.getData();
                    try {
                        // Cached so goAddressPage still has a key if a later order lacks one.
                        orderKey = order.getKey();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    AnalyticsHelper.onEventBuyClick("submitOrder_Success", getActivity(), "offlineOrder", null);
                    updataUi();
                } else if (result != null) {
                    // A reply without a response object only closes the loading dialog.
                    if (ConvenientErrorCode.USER_CERTIFY_00001.name().equals(result.getErrorCode()) || ConvenientErrorCode.USER_CERTIFY_00002.name().equals(result.getErrorCode())) {
                        Intent addressIntent = new Intent();
                        addressIntent.putExtra(ActivityExtraKey.ERRORCODE.name(), result.getErrorCode());
                        addressIntent.putExtra(ActivityExtraKey.ERRORMSG.name(), result.getErrorMsg());
                        setResult(ActivityResultCode.SETTLEMENT_ERROR.intValue(), addressIntent);
                        finish();
                    } else if(NORMAL_ERROR_CODE.equals(result.getErrorCode())) {
                        DialogUtils.showNormalDiaog(SettlementActivity.this,String.valueOf(result.getErrorMsg()), new DialogUtils.CallBack() {
                            @Override
                            public void sure(boolean sure, String result) {
                                if(sure) {
                                    EventBus.getDefault().post(new BillRefreshEvent(3));
                                    finish();
                                }
                            }
                        });
                    } else {
                        // Any other error code only shows its message as a toast and leaves the
                        // screen open.
                        ToastUtils.toastShow(this, result.getErrorMsg());
                    }
                }
                break;
            case 1048:
            case 1058:
                handleModifyResult(msg);
                break;
            case 1050:
                handleCreateOrderResult(msg);
                break;
            default:
                break;
        }
    }

    /**
     * When the reply passes isHttpRequestOk, the order is replaced and the screen redrawn;
     * otherwise only the loading dialog closes.
     */
    private void handleModifyResult(Message msg) {
        closeDialog();
        ApiResponse result = (ApiResponse) msg.obj;
        if (isHttpRequestOk(result)) {
            ToastUtils.toastShow(this, R.string.modify_success);
            order = (OrderBean) result.getData();
            refreshOrderUi();
        }
    }

    /**
     * Status 0 means failure, and then result and its error code must be non-null. Any other
     * status counts as success and starts payment or navigation.
     */
    private void handleCreateOrderResult(Message msg) {
        closeDialog();
        ApiResponse result = (ApiResponse) msg.obj;
        if (result.getStatus() == 0) {
            if (result.getErrorCode().equals(ERROR_CODE_UNSUPPORTED_AREA_B) || result.getErrorCode().equals(ERROR_CODE_UNSUPPORTED_AREA_A)) {
                // The raw response text is parsed, and its "data" array is mapped to products
                // through Gson. A JSON error leaves the list empty, and the dialog is still shown.
                String dataValue = result.getResultStrintg();
                List<UnSupportedAreaProduct> unsupportedareaproduct = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(dataValue);
                    Gson gson = new Gson();
                    Type t_orderitem = new TypeToken<ArrayList<UnSupportedAreaProduct>>() {
                    }.getType();
                    JSONArray data = jsonObject.optJSONArray("data");
                    // A missing "data" array becomes the text "null", which Gson reads as a null
                    // list.
                    unsupportedareaproduct = gson.fromJson(data + "", t_orderitem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnsupportedProductDialog unsupportedAreaDialog = new UnsupportedProductDialog(this, unsupportedareaproduct, result.getErrorCode());
                unsupportedAreaDialog.setOnReturnedButtonClickedListener(new UnsupportedProductDialog.ReturnedButtonListener() {
                    @Override
                    public void onClicked() {
                        // The dialog's return button opens MainActivity with the fromStatus and
                        // fromStore extras; this activity is not finished here.
                        Intent intent = new Intent(SettlementActivity.this, MainActivity.class);
                        intent.putExtra("fromStatus", 2);
                        intent.putExtra("fromStore", true);
                        startActivity(intent);
                    }
                });
                unsupportedAreaDialog.show();
            } else {
                // A failure with no message shows nothing, and the screen stays as it is.
                if (!TextUtils.isEmpty(result.getErrorMsg())) {
                    DialogUtils.showNormalDiaog(SettlementActivity.this, result.getErrorMsg(), new DialogUtils.CallBack() {
                        @Override
                        public void sure(boolean sure, String result) {
                            if(sure) {
                                EventBus.getDefault().post(new BillRefreshEvent(3));
                                finish();
                            }
                        }
                    });
                }
            }
        } else {
            // On success the event is posted here and again in onDestroy once this activity
            // finishes. With payType 4 the app goes straight to the to-send order list.
            postPayCancelEvent();
            if (payType == 4) {
                startClass(R.string.MyOrderActivity, MapUtils.getHashObj(new String[]{ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_SEND.toString()}));
                finish();
            } else {
                OrderConfirm outEle = (OrderConfirm) result.getData();
                if (outEle != null) {
                    ArrayList<OrderItem> orders = outEle.getOrders();
                    if (orders == null || orders.size() == 0) {
                        // An empty orders list leaves the user on this screen with the dialog
                        // closed.
                        return;
                    }
                    OrderItem modelOrder = orders.get(0);
                    // Example: a total of 200 with a 30 discount passes 170 through rahToStr.
                    String totalMoney = StringUtils2.rahToStr(outEle.getTotalMoney() - outEle.getDiscountMoney());
                    // The payment screen is chosen from the first created order's payType, not
                    // from the payType field.
                    if (modelOrder.payType == 3) {
                        AnalyticsHelper.onEventBuyClick("confirmOrder_Success", this, "offlineOrder", null);
                        startClass(R.string.PayOfferLineActivity, getHashObj(new String[]{"content", "totalMoney", "orderType"}, new Object[]{orders, totalMoney, "0"}));
                        finish();
                    } else {
                        AnalyticsHelper.onEventBuyClick("confirmOrder_Success", this, "onlineOrder", null);
                        HashMap<String, String> map = new HashMap<String, String>();
                        // A single order uses its own code, id and money. Several orders use the
                        // parent order's code and id and the combined total minus the discount.
                        // productPrice comes from the first order in both cases.
                        if (orders.size() == 1) {
                            String code = modelOrder.code;
                            String orderId = modelOrder.id;
                            totalMoney = StringUtils2.rahToStr(modelOrder.money);
                            String productName = outEle.getProductName();
                            String productMoney = StringUtils2.rahToStr(modelOrder.productMoney);
                            map.put("code", code);
                            map.put("id", orderId);
                            map.put("totalMoney", totalMoney);
                            map.put("productName", productName);
                            map.put("productPrice", productMoney);
                            map.put("single", "true");
                            map.put("orderType", "0");
                        } else if (orders.size() > 1) {
                            String code = outEle.getParentOrderCode();
                            String orderId = outEle.getParentOrderId();
                            totalMoney = StringUtils2.rahToStr(outEle.getTotalMoney() - outEle.getDiscountMoney());
                            String productName = outEle.getProductName();
                            String productMoney = StringUtils2.rahToStr(modelOrder.productMoney);
                            map.put("code", code);
                            map.put("id", orderId);
                            map.put("totalMoney", totalMoney);
                            map.put("productName", productName);
                            map.put("productPrice", productMoney);
                            map.put("single", "false");
                            map.put("orderType", "0");
                        }
                        startClass(R.string.PayTypeShowActivity, map);
                        finish();
                    }
                }
            }
        }

    }

    /**
     * The 101001 event is posted each time this activity is destroyed, whatever the outcome.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        postPayCancelEvent();
        EventBus.getDefault().unregister(this);
    }

    private void postPayCancelEvent() {
        EventBusObject obj = new EventBusObject();
        obj.setType(101001);
        EventBus.getDefault().post(obj);
    }

    /**
     * Type 1003 with an OrderBean replaces the order, stores its first address as the user area
     * and redraws. Type 1003 without one clears the address list and shows the select prompt. Type
     * 3001 replaces the order, takes its coupon type and redraws.
     */
    public void onEventMainThread(EventBusObject event) {
        super.onEventMainThread(event);
        if (event.getType() == 1003) {
            OrderBean data = null;
            if (event.getObject() != null) {
                data = (OrderBean) event.getObject();
            }

            if (data != null) {
                order = data;
                //如果改变了商圈
                saveUserAddress(order);
                refreshOrderUi();
            } else {
                if (order != null && order.getUserAddress() != null)
                    order.getUserAddress().clear();
                address = null;
                selectAddressView.setVisibility(View.VISIBLE);
                addressContainer.setVisibility(View.GONE);
            }
        } else if (event.getType() == 3001) {
            if (event.getObject() != null) {
                order = (OrderBean) event.getObject();
                couponType = order.getCouponType();
                refreshOrderUi();
            }
        }
    }

    /**
     * 去选择优惠券的页面
     */
    private void goCouponPage(String stallsId, Coupons coupons, String type) {
        // Hands the Coupons object to the coupon page through a static field on
        // EnquiryConponActivity. A different coupon type needs the user to confirm first; with
        // "-1", the same type or null coupons the page opens directly. An unrecognised couponType
        // shows the dialog with an empty message.
        if (!"-1".equals(couponType)) {
            if (couponType.equals(type) || coupons == null) {
                EnquiryConponActivity.selectedCoupons = coupons;
                startClass(R.string.EnquiryConponActivity, getHashObj(new String[]{"stallsId", "type", "key"}, new Object[]{stallsId, type, order.getKey()}));
            } else {
                String message = "";
                if ("0".equals(couponType)) {
                    message = getString(R.string.coupon_type_select_1);
                } else if ("1".equals(couponType)) {
                    message = getString(R.string.coupon_type_select_2);
                }
                DialogUtils.showNormalDiaog(this, message, new DialogUtils.CallBack() {
                    @Override
                    public void sure(boolean sure, String result) {
                        if (sure) {
                            EnquiryConponActivity.selectedCoupons = coupons;
                            startClass(R.string.EnquiryConponActivity, getHashObj(new String[]{"stallsId", "type", "key"}, new Object[]{stallsId, type, order.getKey()}));
                        }
                    }
                });

            }
        } else {
            EnquiryConponActivity.selectedCoupons = coupons;
            startClass(R.string.EnquiryConponActivity, getHashObj(new String[]{"stallsId", "type", "key"}, new Object[]{stallsId, type, order.getKey()}));
        }
    }

    /**
     * Saves the first address as the user area, then posts EventBusObject with code 10000 and true
     * when its province id equals the previously stored one, false otherwise. The stored province
     * id must be non-null.
     */
    public void saveUserAddress(OrderBean order) {
        if (order != null && order.getUserAddress() != null && order.getUserAddress().size() != 0) {
            String oldProvinceId = AppPreferences.getProvinceId(this);
            AppPreferences.setUserArea(this, order.getUserAddress().get(0));
            if (oldProvinceId.equals(order.getUserAddress().get(0).getProvinceId())) {
                EventBus.getDefault().post(new EventBusObject(true, 10000));
            } else {
                EventBus.getDefault().post(new EventBusObject(false, 10000));
            }
        }
    }

    /**
     * Opens the remark page with request code 10, passing the buy's current remark and stall id;
     * onActivityResult picks up the edited text.
     */
    @Override
    public void onWordClick(OrderBean orderBean, BuyBean buy) {//跳转到留言页面
        HashMap<String, String> map = new HashMap<>();
        map.put("mremarck", buy.getRemark());
        map.put("stallId", buy.getStallsId());
        startClass(R.string.MyRemarkActivity, map, 10);
    }


    /**
     * Result code is ignored; null data ends here. The returned stall id is matched
     * case-insensitively against the adapter's buys, the first match gets the remark, and it is
     * also saved into remarks so refreshOrderUi can reapply it. With no adapter or no match
     * nothing is stored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                //留言返回页面
                if (requestCode == 10) {
                    String filename = "";
                    if (data == null) {
                        return;
                    }
                    filename = data.getStringExtra("edit");
                    String stallId = data.getStringExtra("stallId");

                    boolean updata = false;//是否要刷新
                    if (buysAdapter != null) {
                        int count = buysAdapter.getCount();
                        for (int i = 0; i < count; i++) {
                            BuyBean buy = buysAdapter.getItem(i);
                            if (buy.getStallsId().equalsIgnoreCase(stallId)) {
                                buy.setRemark(filename);
                                try {
                                    remarks.put(stallId, filename);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                updata = true;
                                break;
                            }
                        }
                    }
                    if (updata) {
                        buysAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }


}

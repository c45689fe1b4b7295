/*
 * Lets a seller change the unit prices of an order's items and its delivery fee, then submit the
 * changes. The order comes from the arguments or saved state, or is fetched by loadListData;
 * showOrderDetail then fills the adapter and reveals the submit button. Pending edits live on
 * shared objects: each product's editPrice and the order's orderEditDeliveryFee, with -1 meaning
 * not edited. itemSelect and feeClickListener open money dialogs that set or reset these, then
 * redraw the list and recompute whether submit is enabled. On submit the edited total is checked
 * against the order's discounts, and the edited items are sent as a JSON array with the delivery
 * fee.
 */
package com.valnonia.order.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.dialog.KeypadInputListener;
import com.valnonia.component.dialog.MoneyInputDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.order.OrderPriceEditDetail;
import com.valnonia.core.bean.order.OrderPriceEditDetailMerchantInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.order.OrderResources;
import com.valnonia.order.adapter.PriceEditMerchantAdapter;

import java.util.ArrayList;

import symelin.XRecyclerView;

public class OrderPriceEditFragment extends LinearPagedListFragment implements View.OnClickListener, ItemSelectListener<OrderPriceEditDetailMerchantInfo> {
    /**
     * Order being edited; null until restored from a bundle or loaded. Its products and its
     * orderEditDeliveryFee hold the user's unsubmitted edits.
     */
    private OrderPriceEditDetail orderDetail;
    /**
     * On first creation the order comes from the fragment arguments, after recreation from the
     * BUNDLE entry of the saved state; if neither yields a bundle, orderDetail stays null and
     * afterViews fetches it instead.
     */
    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle=null;
        if (savedInstanceState==null){
            bundle=getArguments();
        }else {
            bundle=savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle!=null){
            orderDetail=bundle.getParcelable(ActivityExtraKey.PARCELABLE.toString());
        }
    }

    /**
     * Puts orderDetail, including unsubmitted edits, into the bundle field under the same
     * PARCELABLE key that loadExtraBundle reads, before the base class saves.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putParcelable(ActivityExtraKey.PARCELABLE.toString(),orderDetail);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return OrderResources.Layout.fragment_order_edit_price;
    }

    /**
     * orderDetail may still be null here; it is handed over again through setOrderDetail in
     * showOrderDetail. Item taps come back to itemSelect and delivery fee taps to
     * feeClickListener.
     */
    @Override
    protected BaseStatusAdapter createAdapter() {
        return new PriceEditMerchantAdapter(getContext(),orderDetail,feeClickListener,this);
    }

    @Override
    protected int getListViewId() {
        return OrderResources.Id.list_view;
    }

    /**
     * Sets up a single non-paging list: pull refresh is off and setNoMore(true) stops load-more.
     * The submit button stays hidden until an order is shown.
     */
    @Override
    protected void afterViews() {
        pageIndex=1;
        recycleView= (XRecyclerView) findViewById(getListViewId());
        recycleView.setPullRefreshEnabled(false);
        recycleView.setNoMore(true);
        recycleView.setLayoutManager(createLayoutManager());
        recycleView.setLoadingListener(this);
        adapter=createAdapter();
        if (adapter!=null)
        recycleView.setAdapter(adapter);
        findViewById(OrderResources.Id.button_submit).setOnClickListener(this);
        findViewById(OrderResources.Id.button_submit).setVisibility(View.GONE);
        // With no order yet, the adapter shows type 1 with uninitialised data while the detail is
        // requested.
        if (orderDetail==null){
            adapter.setShowType(1);
            ((InitDataAdapter)adapter).initData(false);
            adapter.notifyDataSetChanged();
            loadListData(false);
        }else {
            showOrderDetail();
        }
    }

    /**
     * Called from afterViews and from the load callback. It switches the adapter to type 2, passes
     * it the order, adds the products (skipped when null or empty) and marks the data initialised.
     */
    private void showOrderDetail() {
        adapter.setShowType(2);
        ((PriceEditMerchantAdapter)adapter).setOrderDetail(orderDetail);
        ArrayList<OrderPriceEditDetailMerchantInfo> translations=orderDetail.getProducts();
        if (translations!=null&&translations.size()>0){
            adapter.addAll(translations);
        }
        ((InitDataAdapter)adapter).initData(true);
        adapter.notifyDataSetChanged();
        // Runs before the button becomes visible, so it appears already enabled or disabled
        // according to the edits.
        updateSubmitEnabled();
        findViewById(OrderResources.Id.button_submit).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id==OrderResources.Id.button_submit){
            // The product total must exceed the discount plus the promotion discount. For example,
            // products totalling 50 with discounts of 30 and 20 are rejected, because 50 <= 50.
            if (calculateTotal()<=orderDetail.getDiscountMoney()+orderDetail.getOrderPromotionDiscount()){
                toast("不允许产品金额小于订单优惠金额");
            }else
            submitPriceChange();
        }
    }

    /**
     * Does nothing without a token. On success it finishes the hosting activity if still attached
     * and posts OrderRefreshEvent.
     */
    private void submitPriceChange() {
        String userToken=getToken();
        if (!TextUtils.isEmpty(userToken)){//登陆成功
            DataCallback<IApiNetMode> callback=new DataCallback<IApiNetMode>(null,this) {
                @Override
                public void onSuccess(IApiNetMode data, int resultCode) {
                    toast("改价成功");
                    if (getActivity()!=null){
                        getActivity().finish();
                    }
                    EventBusUtils.post(new OrderRefreshEvent());
                }

                @Override
                public void onError(String error, String errorCode) {
                    super.onError(error, errorCode);
                }
            };
            String deliveryFee="";
            // An unedited fee (-1) is sent as an empty string; an edited one is sent as its
            // String.valueOf text, e.g. 8.0 becomes "8.0".
            if (orderDetail.getOrderEditDeliveryFee()==-1){
                deliveryFee="";
            }else {
                deliveryFee=String.valueOf(orderDetail.getOrderEditDeliveryFee());
            }
            ApiManager.getInstance().getOrderNetApi(callback).saveOrderChangePrice(deliveryFee,String.valueOf(orderDetail.getOrderId()),buildPriceJson(),userToken,"2");
        }
    }

    /**
     * Keeps adapter rows whose editPrice is not -1 and wraps their productPriceJson objects in
     * brackets. With no edited rows it returns "" rather than "[]".
     */
    private String buildPriceJson() {
        ArrayList<OrderPriceEditDetailMerchantInfo> temp=new ArrayList<>();
        ArrayList<OrderPriceEditDetailMerchantInfo> div= (ArrayList<OrderPriceEditDetailMerchantInfo>) adapter.getList();
        for (OrderPriceEditDetailMerchantInfo info:div){
            if (info.getEditPrice()!=-1){
                temp.add(info);
            }
        }
        String json="";
        int size=temp.size();
        if (size>0){
            json+="[";
            // All rows but the last are written with a trailing comma and the last is appended
            // alone, so two edited rows give [{...},{...}].
            for (int i=0;i<size-1;i++){
                OrderPriceEditDetailMerchantInfo pinfo=temp.get(i);
                json+=productPriceJson(pinfo)+",";
            }
            OrderPriceEditDetailMerchantInfo pinfo=temp.get(size-1);
            json+=productPriceJson(pinfo);
            json+="]";
        }
        return json;
    }

    /**
     * Builds the object by concatenation with unquoted values, e.g. soItemId 12 and editPrice 9.5
     * give {"soItemId":12,"orderItemPrice":9.5}.
     */
    private String productPriceJson(OrderPriceEditDetailMerchantInfo pinfo) {
        String json="";
        json+="{";
        json+="\"soItemId\":"+pinfo.getSoItemId()+",";
        json+="\"orderItemPrice\":"+pinfo.getEditPrice();
        json+="}";
        return json;
    }

    /**
     * Enables submit when the fee was edited to something other than freight, or any row's
     * editPrice is set and differs from its price. An edited fee of 10 with freight 10 does not
     * count.
     */
    private void updateSubmitEnabled() {
        boolean fe=false;
        if (orderDetail.getOrderEditDeliveryFee()!=-1&&orderDetail.getOrderEditDeliveryFee()!=orderDetail.getFreight()){
            fe=true;
        }
        ArrayList<OrderPriceEditDetailMerchantInfo> div= (ArrayList<OrderPriceEditDetailMerchantInfo>) adapter.getList();
        for (OrderPriceEditDetailMerchantInfo info:div){
            if (fe){
                break;
            }
            if (info.getEditPrice()!=-1&&info.getEditPrice()!=info.getPrice()){
                fe=true;
                break;
            }
        }
        findViewById(OrderResources.Id.button_submit).setEnabled(fe);
    }

    /**
     * Sums buyNum times each product's effective unit price: editPrice when set, otherwise price.
     * For example, price 20 x2 unedited plus an edit to 15 x1 gives 55.
     */
    private double calculateTotal(){
        orderDetail.getDiscountMoney();
        double totalPrice=0;
        for (OrderPriceEditDetailMerchantInfo info:orderDetail.getProducts()){
            if (info.getEditPrice()==-1){
                totalPrice+=info.getPrice()*info.getBuyNum();
            }else {
                totalPrice+=info.getEditPrice()*info.getBuyNum();
            }
        }
        return totalPrice;
    }


    @Override
    public void itemSelect(final OrderPriceEditDetailMerchantInfo info) {
        // The item dialog needs both isOrderCanChange and isPriceCanChange equal to 1; otherwise
        // the server message is shown.
        if (orderDetail.getIsOrderCanChange()==1&&orderDetail.getIsPriceCanChange()==1) {//可以改价
            double price = 0;
            if (info.getEditPrice() == -1) {
                price = info.getPrice();
            } else {
                price = info.getEditPrice();
            }
            MoneyInputDialog moneyInputDialog = new MoneyInputDialog(OrderPriceEditFragment.this);
            // The dialog is prefilled with the current effective price formatted by
            // MoneyUtils.rahToStr.
            moneyInputDialog.show( MoneyUtils.rahToStr(String.valueOf(price)),new KeypadInputListener() {
                @Override
                public void moneyInput(double mponey) {
                    // Zero, negative and unchanged values are rejected. Entering the original
                    // price does not clear an edit; clearInput does that.
                    if (mponey==0){
                        toast(getString(OrderResources.StringRes2.no_zaro));
                    }else if (mponey<0){
                        toast(getString(OrderResources.StringRes2.no_small_zaro));
                    }else if (mponey==info.getPrice()) {
                        toast("价格未发生变化");
                    }else {
                        double d = info.getEditPrice();
                        info.setEditPrice(mponey);
                        double totalPrice = calculateTotal();
                        double totalPN = 0;
                        if (orderDetail.getOrderEditDeliveryFee() == -1) {
                            totalPN += orderDetail.getFreight();
                        } else {
                            totalPN += orderDetail.getOrderEditDeliveryFee();
                        }
                        adapter.notifyDataSetChanged();
                        updateSubmitEnabled();
                        double totalT=calculateTotal();
                        // Warns when the new total falls below getExemptionPostageAmount while
                        // freight is 0 and the fee is unedited. For example, with a threshold of
                        // 99, a total of 80 and freight 0, the warning shows.
                        if (totalT<orderDetail.getExemptionPostageAmount()&&orderDetail.getOrderEditDeliveryFee()==-1&&orderDetail.getFreight()==0){
                            toast("订单不满足档口免邮，请注意修改运费");
                        }
                    }
                }

                @Override
                public void clearInput() {
                    // Resetting to -1 makes the item fall back to its original price and drops it
                    // from buildPriceJson.
                    info.setEditPrice(-1);
                    adapter.notifyDataSetChanged();
                    updateSubmitEnabled();
                }
            });
        }else {//信息提示
            toast(orderDetail.getMsg());
        }
    }

    /**
     * Delivery fee listener; unlike item edits it only requires isOrderCanChange == 1. The dialog
     * starts from the edited fee, or freight when unedited.
     */
    private View.OnClickListener feeClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (orderDetail.getIsOrderCanChange()==1) {//可改差价
                double price=orderDetail.getOrderEditDeliveryFee();
                if (price==-1){
                    price=orderDetail.getFreight();
                }
                MoneyInputDialog moneyInputDialog = new MoneyInputDialog(OrderPriceEditFragment.this);
                moneyInputDialog.show( MoneyUtils.rahToStr(String.valueOf(price)),new KeypadInputListener() {
                    @Override
                    public void moneyInput(double mponey) {
                        // A fee of zero is accepted here, unlike item prices; negative values and
                        // the original freight are rejected.
                        if (mponey<0){
                            toast(getString(OrderResources.StringRes2.no_small_zaro));
                        }else if (mponey==orderDetail.getFreight()){
                            toast("价格未发生变化");
                        } else {//可以改,修改运费
                                orderDetail.setOrderEditDeliveryFee(mponey);
                                adapter.notifyDataSetChanged();
                                updateSubmitEnabled();
                        }
                    }

                    @Override
                    public void clearInput() {
                        // With -1 the fee counts as unedited again, so submit sends an empty fee.
                        orderDetail.setOrderEditDeliveryFee(-1);
                        adapter.notifyDataSetChanged();
                        updateSubmitEnabled();
                    }
                });
            }else {//信息提示
                toast(orderDetail.getMsg());
            }
        }
    };

    /**
     * Requests the edit detail as seller for the orderId URL parameter without a progress dialog;
     * non-null data replaces orderDetail and is shown.
     */
    @Override
    protected void loadListData(boolean refresh) {
        DataCallback<OrderPriceEditDetail> dataCallback=new DataCallback<OrderPriceEditDetail>(new OrderPriceEditDetail(),this) {
            @Override
            public void onSuccess(OrderPriceEditDetail data, int resultCode) {
                if (data!=null){
                    orderDetail=data;
                    showOrderDetail();
                }
            }

            @Override
            public void onError(String error, String errorCode) {
                super.onError(error, errorCode);
            }
        };
        dataCallback.setNeedDialog(false);//不需要弹框
        ApiManager.getInstance().getOrderNetApi(dataCallback).getOrderEditPriceDetail(getToken(), UserTypeEnum.SELL,(String) getUrlParam().get("orderId"),true);
    }
}

/*
 * Completes the create-order step after the server answers. On success, it first clears stored
 * gift-subtract entries named in the pay params string, then routes by pay type. Type 4 opens the
 * order list on the to-send tab. An offline first order opens the offline pay screen. Otherwise
 * the pay type screen gets either single-order or parent-order parameters, built by one shared
 * helper. On failure, area or stock errors parse a product list from the raw response into a
 * dedicated dialog, and other messages get a confirm dialog that refreshes the cart. The success
 * branches that start a new screen also finish the current activity.
 */
package com.valnonia.pay.settle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.bean.orderlist.UnSupportedAreaProduct;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.model.CartRefreshEvent;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.pay.PayResources;
import com.valnonia.pay.dialog.UnsupportedProductDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class CreateOrderHandler {

    /**
     * Both codes are compared as strings against errorcode in handleCreateOrderFailure, and either
     * one leads to the unsupported-product path.
     */
    public static final String UNSUPPORTED_AREA_CODE = "8024";
    public static final String UNSUPPORTED_STOCK_CODE = "8030";

    public static void handleCreateOrderSuccess (ValnoNiaActivity activity , OrderConfirm orderConfirm ,
                                                                int payType ,String payParamsKey){
        // Gift cleanup runs before any branch, so it happens even when orderConfirm is null or has
        // no orders.
        removeGiftSubtracts(activity, payParamsKey);
        // Pay type 4 skips payment and jumps to the order list filtered to TO_SEND. getHashObj
        // receives one key/value pair as a flat array.
        if (payType == 4){
            activity.startClass(PayResources.string.MyOrderActivity, activity.
                    getHashObj(new String[]{ActivityExtraKey.ORDER_TYPE.toString(),
                            OrderStatusEnum.TO_SEND.toString()}));
            activity.finish();
        }else if(orderConfirm != null){
            ArrayList<OrderItem> orderItems = orderConfirm.getOrders();
            if(StringUtils2.ListNotNull(orderItems)){
                // Only the first order's payType decides offline versus online for the whole list,
                // while the list size picks single or combined payment parameters.
                OrderItem orderItem = orderItems.get(0);
                if (orderItem.payType == 3) {
                    payonffline(activity,orderItems, orderConfirm);
                }else{
                    payOnline(activity,orderItems.size(),orderConfirm,orderItem);
                }
            }
        }
    }

    public static void payonffline(ValnoNiaActivity activity,ArrayList<OrderItem> orderItems, OrderConfirm orderConfirm) {
        AnalyticsHelper.onEventBuyClick("confirmOrder_Success", activity, "offlineOrder", null);
        // The amount due is total minus discount; for example, 100 total with 20 discount passes
        // 80 to rahToStr. All orders go as JSON under "uc_co".
        String totalMoney = StringUtils2.rahToStr(orderConfirm.getTotalMoney() - orderConfirm.getDiscountMoney());
        String orderCOs = JsonUtils.toJson(orderItems);
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_co", orderCOs);
        params.put("totalMoney", totalMoney);
        params.put("orderType", "0");
        activity.startClass(PayResources.string.PayOfferLineActivity, params);
        activity.finish();
    }

    public static void payOnline(ValnoNiaActivity activity,int orderSelect,
                            OrderConfirm orderConfirm,OrderItem orderItem) {
        AnalyticsHelper.onEventBuyClick("confirmOrder_Success", activity, "onlineOrder", null);
        HashMap<String, String> payParam = new HashMap<>();
        // One order pays by its own code, id and money, and several orders pay together under the
        // parent order. Any other count leaves payParam empty, yet the pay screen still starts.
        if (orderSelect == 1) {
            payParam = getOrderPayParam(orderConfirm,orderItem);
        } else if (orderSelect > 1) {
            payParam = getOrderListPayParam(orderConfirm,orderItem);
        }
        activity.startClass(PayResources.string.PayTypeShowActivity, payParam);
        activity.finish();
    }

    public static HashMap<String, String> getOrderPayParam(OrderConfirm orderConfirm,OrderItem orderItem) {
        // single is "true" here, and the amount is the order's own money rather than the confirm
        // totals.
        return getPayParam(orderItem.code, String.valueOf(orderItem.id), StringUtils2.rahToStr(orderItem.money),
                orderConfirm.getProductName(), StringUtils2.rahToStr(orderItem.productMoney),
                Boolean.valueOf(true).toString());
    }

    public static HashMap<String, String> getOrderListPayParam(OrderConfirm orderConfirm,OrderItem orderItem) {
        // single is "false", and the amount is the confirm total minus discount. productPrice
        // still comes from the first order only.
        return getPayParam(orderConfirm.getParentOrderCode(), orderConfirm.getParentOrderId(),
                StringUtils2.rahToStr(orderConfirm.getTotalMoney() - orderConfirm.getDiscountMoney()),
                orderConfirm.getProductName(), StringUtils2.rahToStr(orderItem.productMoney),
                Boolean.valueOf(false).toString());
    }

    /**
     * Builds the extras map shared by both payment shapes. orderType is fixed to "0", the same
     * value the offline path sends.
     */
    public static HashMap<String, String> getPayParam(String orderCode, String orderId, String totalMonney, String productName,
                                                String productPrice, String single) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", orderCode);
        params.put("id", orderId);
        params.put("totalMoney", totalMonney);
        params.put("productName", productName);
        params.put("productPrice", productPrice);
        params.put("single", single);
        params.put("orderType", "0");
        return params;
    }

    public static void handleCreateOrderFailure(final ValnoNiaActivity activity, String message, String errorcode,String originData) {
        // TextUtils.equals accepts a null errorcode, which simply falls through to the generic
        // branch.
        if(TextUtils.equals(errorcode, UNSUPPORTED_STOCK_CODE)||TextUtils.equals(errorcode, UNSUPPORTED_AREA_CODE)){
            ArrayList<UnSupportedAreaProduct> unSupportedProducts = new ArrayList<>();
            // Products are read from originData at data.data. Any parse problem, including a
            // missing object, is logged and leaves the list empty.
            try {
                JSONObject originDataObject = new JSONObject(originData);
                JSONObject jsonObject = originDataObject.optJSONObject("data");
                unSupportedProducts = JsonUtils.fromJson(jsonObject
                                .optJSONArray("data").toString(),
                        new TypeToken<ArrayList<UnSupportedAreaProduct>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If no products were parsed, or the activity is finishing, the failure falls back to
            // a toast with the server message.
            if(StringUtils2.ListNotNull(unSupportedProducts)&&!activity.isFinishing()){
                UnsupportedProductDialog unsupportedProductDialog =  new UnsupportedProductDialog(activity,unSupportedProducts,errorcode);
                // Returning from the product dialog finishes the activity.
                unsupportedProductDialog.setOnReturnedButtonClickedListener(new UnsupportedProductDialog.ReturnedButtonListener() {
                    @Override
                    public void onClicked() {
                        activity.finish();
                    }
                });
                unsupportedProductDialog.show();//显示带商品的弹窗
            }else{
                ToastUtils.toastShow(activity, message, PayResources.drawable.tip_fail_xhdip);
            }
        }else if (!TextUtils.isEmpty(message)&&!activity.isFinishing()) {
            final ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.show(null, message, activity.getString(PayResources.string.cancel), activity.getString(PayResources.string.ok), null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null && dialog.isShowing())
                                dialog.dismiss();
                            EventBus.getDefault().post(new CartRefreshEvent(3, ""));
                            activity.finish();
                        }
                    });
        }
    }


    // 按","拆分每项，再按"_"拆分，取第0、1、4段拼成赠品键
    private static Set<String>parseGiftKeys(String param){
        // For example, "a_b_c_d_e,f_g_h_i_j" yields "a_b_e" and "f_g_j", and duplicate keys
        // collapse in the set.
        Set<String> giftKeys = new HashSet<>();
        if (StringUtils2.StringNotNull(param)) {
            String[] products;
            try {
                products = param.split(",");
                if (products.length > 0) {
                    String[] infos;
                    String giftKey;
                    for (String pmp : products) {
                        if (StringUtils2.StringNotNull(pmp)) {
                            infos = pmp.split("_");
                            if (infos.length > 0) {
                                giftKey = infos[0] + "_" + infos[1] + "_" + infos[4];
                                giftKeys.add(giftKey);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return giftKeys;
    }

    /**
     * Each parsed key is removed from the gift subtracts stored in AppPreferences. A null or empty
     * param removes nothing.
     */
    private static void removeGiftSubtracts(Context context,String param) {
        Set<String> giftKeys = parseGiftKeys(param);
        if (giftKeys != null && giftKeys.size() > 0) {
            for (String id : giftKeys) {
                if (StringUtils2.StringNotNull(id)) {
                    AppPreferences.removeGiftSubtract(context, id);
                }
            }
        }
    }

}

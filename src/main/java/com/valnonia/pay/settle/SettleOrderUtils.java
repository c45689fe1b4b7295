/*
 * Static helpers for the settle screen that read or update a SettleOrderBean and its payment and
 * per-stall data. Two overloads find the selected pay type: one trusts the beans' own current
 * flags, and the other sets those flags from a type number. Others check for negotiated delivery,
 * join an address into one string, and move stall remarks between a JSONObject keyed by stall id
 * and the stall beans. Several helpers change the passed beans in place instead of building new
 * ones.
 */
package com.valnonia.pay.settle;

import android.text.TextUtils;

import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.bill.NewSendtype;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.core.bean.order.SettleOrderBean;
import com.valnonia.core.bean.order.StallBuyBean;
import com.valnonia.core.utils.StringUtils2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettleOrderUtils {
    /**
     * Returns "" instead of null when the map is null or lacks "sy_sy".
     */
    public static String getSysyParam(HashMap<String, String> paramMap) {
        if (paramMap != null && paramMap.containsKey("sy_sy")) {
            return paramMap.get("sy_sy");
        }
        return "";
    }

    /**
     * Scans the whole list, so if several entries are current the last one wins. Returns null when
     * none is current or the list is empty.
     */
    public static CheckObject getSelectedPayType(List<CheckObject> payTypes) {
        CheckObject payType = null;
        if (StringUtils2.ListNotNull(payTypes)) {
            for (CheckObject payObject : payTypes) {
                if (payObject.isCurrent()) {
                    payType = payObject;
                }
            }
        }
        return payType;
    }


    /**
     * Rewrites the current flag on every pay type so that only types equal to currentPayType are
     * current. Returns the last match, or null when none match.
     */
    public static CheckObject getSelectedPayType(SettleOrderBean settleOrderBean, int currentPayType) {
        CheckObject payType = null;
        if (settleOrderBean != null && settleOrderBean.getPayTypes()!= null) {
            for (CheckObject payObject : settleOrderBean.getPayTypes()) {
                if (currentPayType == payObject.getType()) {
                    currentPayType = payObject.getType();
                    payObject.setCurrent(true);
                    payType = payObject;
                } else {
                    payObject.setCurrent(false);
                }
            }
        }
        return payType;
    }

    /**
     * 检测是否为议价商品
     * @param isREGPhoneUser 是否是注册用户
     * @param settleOrderBean 结算信息
     */
    public static boolean checkIsNegotiate(boolean isREGPhoneUser, SettleOrderBean settleOrderBean) {
        // Registered phone users never count as negotiating, and a null bean returns false.
        if (isREGPhoneUser || settleOrderBean == null) {
            return false;
        }

        if (StringUtils2.ListNotNull(settleOrderBean.getBuys())) {
            for (StallBuyBean buyBean : settleOrderBean.getBuys()) {
                // Only stalls with a non-null send type list and checkDistRange set are checked.
                // The method returns true as soon as one current send type is also negotiable.
                if (buyBean.getSendType() != null && buyBean.checkDistRange) {
                    for (NewSendtype sendtype : buyBean.getSendType()) {
                        if (sendtype.isCurrent() && sendtype.isNegotiate()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Joins the non-empty parts with no separator; for example, province "A", empty city, area "C"
     * and street "D" give "ACD". address must not be null.
     */
    public static String getAddressStr(Address address) {
        StringBuilder sbAddress = new StringBuilder();
        if (!TextUtils.isEmpty(address.getProvinceName())) {
            sbAddress.append(address.getProvinceName());
        }
        if (!TextUtils.isEmpty(address.getCity())) {
            sbAddress.append(address.getCity());
        }
        if (!TextUtils.isEmpty(address.getArea())) {
            sbAddress.append(address.getArea());
        }
        if (!TextUtils.isEmpty(address.getStreetAddress())) {
            sbAddress.append(address.getStreetAddress());
        }
        return sbAddress.toString();
    }

    public static String getRemarkJson(JSONObject remarkObject) {
        // A null or empty object becomes "", so callers send an empty string rather than "{}".
        return (remarkObject != null && remarkObject.length() > 0) ? remarkObject.toString() : "";
    }

    public static List<StallBuyBean> getReMarkList(SettleOrderBean settleOrderBean, JSONObject objects) {
        List<StallBuyBean> reMarkList = null;
        // Remarks are copied into the beans in place, and the bean list itself is returned. The
        // result is null when objects is null or there are no buys, and settleOrderBean must be
        // non-null.
        if (objects != null && StringUtils2.ListNotNull(settleOrderBean.getBuys())) {
            for (int i = 0; i < settleOrderBean.getBuys().size(); i++) {
                StallBuyBean stallBuyBean = settleOrderBean.getBuys().get(i);
                if (stallBuyBean != null && !TextUtils.isEmpty(stallBuyBean.getStallsId()) &&
                        objects.has(stallBuyBean.getStallsId())) {
                    stallBuyBean.setRemark(objects.optString(stallBuyBean.getStallsId()));
                }
            }
            reMarkList = settleOrderBean.getBuys();
        }
        return reMarkList;
    }

    public static boolean updateReMarkList(JSONObject object, List<StallBuyBean> reMarkList, String store_id, String remarkStr) {
        boolean isSet = false;
        for (int i = 0; i < reMarkList.size(); i++) {
            StallBuyBean stallBuyBean = reMarkList.get(i);
            // The match ignores case, but the JSON key is store_id exactly as passed. Only the
            // first matching stall is updated.
            if (stallBuyBean.getStallsId().equalsIgnoreCase(store_id)) {
                stallBuyBean.setRemark(remarkStr);
                try {
                    object.put(store_id, remarkStr);
                } catch (JSONException e) {
                    // A failed put is only logged, and isSet still reports true because the bean
                    // already holds the remark.
                    e.printStackTrace();
                }
                isSet = true;
                break;
            }
        }
        return isSet;
    }
}

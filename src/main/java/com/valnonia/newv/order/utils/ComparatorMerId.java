package com.valnonia.newv.order.utils;

import com.valnonia.core.bean.NvOrderInfo;

import java.util.Comparator;

/**
 * Orders by merchant id first, then by price within one merchant; equal merchants never compare as
 * negative, so this order is not symmetric.
 */
public class ComparatorMerId implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        NvOrderInfo mNVOrderInfoLeft = (NvOrderInfo) lhs;
        NvOrderInfo mNVOrderInfoRight = (NvOrderInfo) rhs;
        // Plain int subtraction, so ids far apart in sign and size can overflow and flip the
        // order.
        int flag = mNVOrderInfoLeft.getMerchId() - mNVOrderInfoRight.getMerchId();
        if (flag == 0) {
            // Gives 1 when the left price is higher and 0 otherwise, never -1.
            flag = (mNVOrderInfoLeft.getPrice() - mNVOrderInfoRight.getPrice() > 0)?1:0;
        }else{
            return flag;
        }
        return flag;
    }
}

package com.valnonia.newv.order.utils;

import com.valnonia.core.bean.NvOrderInfo;

import java.util.Comparator;

/**
 * Orders by merchant id first, then by price within one merchant; equal merchants compare by price
 * in both directions.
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
            // Gives 1 when the left price is higher, -1 when it is lower and 0 otherwise.
            flag = (mNVOrderInfoLeft.getPrice() > mNVOrderInfoRight.getPrice())?1:((mNVOrderInfoLeft.getPrice() < mNVOrderInfoRight.getPrice())?-1:0);
        }else{
            return flag;
        }
        return flag;
    }
}

/*
 * Sorts primarily by merchandise id, ascending, and breaks ties by unit price, ascending.
 */
package com.valnonia.ui.order;

import com.valnonia.core.bean.NvOrderInfo;

import java.util.Comparator;

/**
 * Orders order lines by merchandise id, then by price, so lines of the same merchandise at the
 * same price sit next to each other.
 */
class OrderAttrComparator implements Comparator<NvOrderInfo> {

    @Override
    public int compare(NvOrderInfo a, NvOrderInfo b) {
        if (a.getMerchId() != b.getMerchId()) {
            // Returns a fixed -1 or 1 instead of subtracting ids, so very large ids cannot
            // overflow into the wrong sign.
            return a.getMerchId() < b.getMerchId() ? -1 : 1;
        }
        // Double.compare gives a total order: NaN sorts above every price and -0.0 below 0.0, so
        // sorting never violates the Comparator contract.
        return Double.compare(a.getPrice(), b.getPrice());
    }
}

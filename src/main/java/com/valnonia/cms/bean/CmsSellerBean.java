/*
 * Order counts held as a string-to-string map, so a count needs parsing before any arithmetic.
 */
package com.valnonia.cms.bean;

import java.util.HashMap;

/**
 * Seller order counts, keyed by order state.
 */
public class CmsSellerBean {
    private HashMap<String, String> saleMap;

    public HashMap<String, String> getSaleMap() {
        return saleMap;
    }
}

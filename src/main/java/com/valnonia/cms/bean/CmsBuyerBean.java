/*
 * Holds a cart map of string pairs and has no loadData override, so the inherited behaviour
 * applies.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.Map;

public class CmsBuyerBean extends CMSBaseMode{
    private Map<String, String> cartMap;

    public Map<String, String> getCartMap() {
        return cartMap;
    }

    public void setCartMap(Map<String, String> cartMap) {
        this.cartMap = cartMap;
    }
}

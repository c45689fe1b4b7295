/*
 * Holds one cloud market item: a cms url and an id, both strings with getters only.
 */
package com.valnonia.core.bean.zallyun;

public class CloudMarketItem {
    private String cmsUrl;
    private String id;

    public String getCmsUrl() {
        return cmsUrl;
    }

    public String getId() {
        return id;
    }
}

/*
 * Pairs a key with its CmsModuleData; both fields are read-only here.
 */
package com.valnonia.core.moduleBean.cms.common;

public class CmsContentBean {
    private String key;
    private CmsModuleData data;

    public String getKey() {
        return key;
    }

    public CmsModuleData getData() {
        return data;
    }
}

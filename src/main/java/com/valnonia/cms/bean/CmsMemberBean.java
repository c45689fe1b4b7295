/*
 * Holds the member info object under the customerMap property and keeps the inherited loadData.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.bean.home.CmsMemberInfo;

public class CmsMemberBean extends CMSBaseMode{
    private CmsMemberInfo customerMap;

    public CmsMemberInfo getCustomerMap() {
        return customerMap;
    }

    public void setCustomerMap(CmsMemberInfo customerMap) {
        this.customerMap = customerMap;
    }
}

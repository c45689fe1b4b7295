/*
 * Holds a supplier list and overrides loadData only to call the base version unchanged, so null or
 * empty supplier lists are not filtered here.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;
import java.util.List;

public class CmsPlantData extends CMSBaseMode{
    private List<CmsPlantItem> supplierList;

    public List<CmsPlantItem> getSupplierList() {
        return supplierList;
    }

    public void setSupplierList(List<CmsPlantItem> supplierList) {
        this.supplierList = supplierList;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        super.loadData(list);
    }
}

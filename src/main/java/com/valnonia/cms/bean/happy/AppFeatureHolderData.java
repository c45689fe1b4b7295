/*
 * Carries one row of merchant entries, built by AppFeaturedData and AppCmsFeaturedData, which put
 * up to two items in each row.
 */
package com.valnonia.cms.bean.happy;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class AppFeatureHolderData extends CMSBaseMode {
    private ArrayList<HappyPmMerchantInfo> propCmsPmDetailVOs;

    public ArrayList<HappyPmMerchantInfo> getPropCmsPmDetailVOs() {
        return propCmsPmDetailVOs;
    }

    public void setPropCmsPmDetailVOs(ArrayList<HappyPmMerchantInfo> propCmsPmDetailVOs) {
        this.propCmsPmDetailVOs = propCmsPmDetailVOs;
    }
}

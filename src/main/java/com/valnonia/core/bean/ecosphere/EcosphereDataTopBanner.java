/*
 * Holds the CmsAdvert list for a top banner. Its field is package-private, unlike the title
 * holder's, which is otherwise identical.
 */
package com.valnonia.core.bean.ecosphere;

import com.valnonia.core.moduleBean.cms.common.CmsAdvert;

import java.util.ArrayList;

public class EcosphereDataTopBanner {
    ArrayList<CmsAdvert> advertList;

    public ArrayList<CmsAdvert> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(ArrayList<CmsAdvert> advertList) {
        this.advertList = advertList;
    }
}

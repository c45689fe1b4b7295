/*
 * Wraps a BannerBean, pushes its own height onto it when that height is non-zero, and then calls
 * the base loadData; for the CloudMarketHomeFuntion key it runs the BannerBean's loadData first.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class CMSBannerBean extends CMSBaseMode {
    private BannerBean data;
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public BannerBean getData() {
        return data;
    }

    public void setData(BannerBean data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if (data != null) {
            if (height != 0) {
                data.setHeight(height);
            }
            // This compares the wrapper's key, while BannerBean.loadData checks its own key, so
            // the split and the skipped base call follow the inner bean's key.
            if ("CloudMarketHomeFuntion".equals(getKey())) {//云超市
                data.loadData(list);
                super.loadData(list);
            } else {
                super.loadData(list);
            }

        }
    }
}

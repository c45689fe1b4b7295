/*
 * Describes one freight fee template (id, pricing mode, name) and parses a single instance from
 * JSON. Unlike the ResultData-based beans, parseNetworkResponse asks ApiClient.parseFromJson for a
 * bare FreightFeeModuleBean. The response must therefore be the object itself, not a wrapper
 * around it.
 */
package com.valnonia.core.bean.store.quickRelease;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class FreightFeeModuleBean implements IApiNetListItemMode<FreightFeeModuleBean> {
    private int id;
    private int pricingMode;
    private String tempName;

    public FreightFeeModuleBean() {
    }

    /**
     * Fills all three fields at once. The no-arg constructor leaves them at 0 and null.
     */
    public FreightFeeModuleBean(String tempName, int pricingMode, int id) {
        this.tempName = tempName;
        this.pricingMode = pricingMode;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getPricingMode() {
        return pricingMode;
    }

    public void setPricingMode(int pricingMode) {
        this.pricingMode = pricingMode;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    @Override
    public FreightFeeModuleBean parseNetworkResponse(String response, int id) {
        FreightFeeModuleBean item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<FreightFeeModuleBean>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}

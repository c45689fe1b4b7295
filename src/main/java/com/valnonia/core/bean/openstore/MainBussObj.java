/*
 * Holds a business name, a business id and an integer needFoodQuality value, all readable only
 * through getters.
 */
package com.valnonia.core.bean.openstore;

public class MainBussObj {
    private String businessName;
    private String businessId;
    private int needFoodQuality;

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public int getNeedFoodQuality() {
        return needFoodQuality;
    }
}

/*
 * Defines three risk levels, each with a display label and a numeric code, and maps a code back to
 * its level with a fallback chosen by the caller.
 */
package com.valnonia.core.enums;

public enum RiskVerifyTypeEnum {
    RISK_LIGHT("轻度风险", 1000),
    RISK_MID("中度风险", 2000),
    RISK_SERIOUSNESS("重度风险", 3000);
    private String name;
    private int type;

    RiskVerifyTypeEnum(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Checks only the codes 1000, 2000 and 3000: for example, 2000 gives RISK_MID, while 1500
     * returns defaultType unchanged, which may be null.
     */
    public static RiskVerifyTypeEnum getType(int type, RiskVerifyTypeEnum defaultType) {
        if (type == RISK_LIGHT.getType()) {
            defaultType = RISK_LIGHT;
        } else if (type == RISK_MID.getType()) {
            defaultType = RISK_MID;
        } else if (type == RISK_SERIOUSNESS.getType()) {
            defaultType = RISK_SERIOUSNESS;
        }

        return defaultType;
    }
}

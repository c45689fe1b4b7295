/*
 * Holds a name and a valuesStr string, both read-only.
 */
package com.valnonia.core.moduleBean.merchDetail;

public class MerchSerialsShow {
    private String name;
    private String valuesStr;

    public String getName() {
        return name;
    }

    public String getValuesStr() {
        return valuesStr;
    }
}

/*
 * Holds one display item's title, integer type, amount and unit. The amount is a string, kept
 * separate from its unit.
 */
package com.valnonia.core.bean.ecosphere;

public class NewTradeDisplayData {
    private String title;
    private int type;
    private String amount;
    private String unit;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }
}

/*
 * Describes one pay option by name, sub-name and int type, and records whether it is the chosen
 * one.
 */
package com.valnonia.happybuylibs.bean.pay;

/**
 * One pay type offered on the settlement sheet; current marks the chosen one.
 */
public class SettlementSheetPayType {
    private String name;
    private String subName;
    private int type;
    private boolean current;

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public int getType() {
        return type;
    }

    public boolean isCurrent() {
        return current;
    }

    /**
     * Marks only this entry, so keeping a single entry current across the list is up to the
     * caller.
     */
    public void setCurrent(boolean current) {
        this.current = current;
    }
}

/*
 * Read-only name of one delivery option, with nothing else in the class.
 */
package com.valnonia.happybuylibs.bean.pay;

/**
 * One delivery type offered on the settlement sheet.
 */
public class SettlementSheetSendType {
    private String name;

    public String getName() {
        return name;
    }
}

/*
 * Read-only pair of an id and an integer record status.
 */
package com.valnonia.core.bean.accountbean;

public class CalcAccount {
    private int recordStatus;
    private int id;

    public int getRecordStatus() {
        return recordStatus;
    }

    public int getId() {
        return id;
    }
}

/*
 * Wraps a list of DaySumAccount entries, each describing one day, under array. The class
 * implements Serializable.
 */
package com.valnonia.core.bean;

import java.io.Serializable;
import java.util.ArrayList;

// 日账户月汇总返回信息
public class DaySumAccountData implements Serializable {
    private ArrayList<DaySumAccount> array;

    public ArrayList<DaySumAccount> getArray() {
        return array;
    }

    public void setArray(ArrayList<DaySumAccount> array) {
        this.array = array;
    }
}

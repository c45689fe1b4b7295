/*
 * Bean that holds a list of PayType entries and hands the same list object out through its getter
 * and setter.
 */
package com.valnonia.newv.pay.bean;

import com.valnonia.pay.bean.PayType;
import java.util.ArrayList;

public class PayTypeInfo {
    private ArrayList<PayType> pays;

    public ArrayList<PayType> getPays() {
        return pays;
    }

    public void setPays(ArrayList<PayType> pays) {
        this.pays = pays;
    }
}

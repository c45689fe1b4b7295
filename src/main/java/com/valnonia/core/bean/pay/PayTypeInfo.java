/*
 * Wraps a single list of payment methods; the field stays null until setPays is called, and the
 * getter returns the same list it was given.
 */
package com.valnonia.core.bean.pay;

import java.util.ArrayList;

/**
 * @Description:支付方式列表
 */

public class PayTypeInfo {

    private ArrayList<PayTypeNew> pays;

    public ArrayList<PayTypeNew> getPays() {
        return pays;
    }

    public void setPays(ArrayList<PayTypeNew> pays) {
        this.pays = pays;
    }
}

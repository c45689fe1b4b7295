/*
 * Describes one delivery option: its freight amount, remark, name, current-selection flag and
 * freight details. isNegotiate is true only when negotiateType is exactly 1.
 */
package com.valnonia.core.bean.pay.freight;

import java.util.ArrayList;

public class SendType {

    public ArrayList<FreightDetail> freightDetail;

    /*是否是面议1是 0否*/
    public int negotiateType ;
    public int type;//配送方式

    public double freightMoney;
    public String freightRemark;
    public String name;
    public boolean current;

    public boolean isNegotiate(){
        return negotiateType == 1;
    }
}

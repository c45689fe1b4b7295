/*
 * Describes one delivery option on a bill: its type, display name, freight remark and total,
 * whether it is the current choice, and a breakdown of freight per template as NewFreightDetail
 * entries. isNegotiate derives whether the freight is negotiated from negotiateType.
 */
package com.valnonia.core.bean.bill;

import java.util.ArrayList;

public class NewSendtype {
    private int type;//类型
    private boolean current;//是否为当前选项
    private String name;//显示名称
    private String freightRemark;// 运费说明
    private double freightMoney;// 运费总额
    private int negotiateType;// 1 表示协商
    public boolean isNegotiate(){
        // Only the value 1 means negotiated; 0, which an unset field holds, and every other value
        // return false.
        return negotiateType==1;
    }

    private ArrayList<NewFreightDetail> freightDetail;

    public ArrayList<NewFreightDetail> getFreightDetail() {
        return freightDetail;
    }

    public void setFreightDetail(ArrayList<NewFreightDetail> freightDetail) {
        this.freightDetail = freightDetail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFreightRemark() {
        return freightRemark;
    }

    public void setFreightRemark(String freightRemark) {
        this.freightRemark = freightRemark;
    }

    public double getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(double freightMoney) {
        this.freightMoney = freightMoney;
    }

    public int getNegotiateType() {
        return negotiateType;
    }

    public void setNegotiateType(int negotiateType) {
        this.negotiateType = negotiateType;
    }
}

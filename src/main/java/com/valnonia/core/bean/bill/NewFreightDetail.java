/*
 * Holds freight for one freight template: its fee, whether the address is in the delivery range,
 * hint texts and the commodities it covers. getProdName and getProdCount build matching columns of
 * text, one commodity per block separated by a blank line, and getDesc picks which hint to show
 * and in which color. list must be set before those two methods run.
 */
package com.valnonia.core.bean.bill;

import android.text.Spanned;

import com.valnonia.core.bean.pay.freight.Commodity;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.SpannableBuilder;

import java.util.ArrayList;

public class NewFreightDetail {
    private int templeId;//运费模板id
    private double freightMoney;//运费
    private boolean checkDistRange;//是否在配送范围
    private String freightTypeDesc;//提示消息
    private String sendAddress;// 出货地址
    private String checkDistRangeDesc;//详情提示
    private ArrayList<Commodity> list;//商品列表
    public String getProdName() {
        String tem = "";
        // The for-each needs a non-null list; an empty list returns an empty string.
        for (Commodity c : list) {
            tem = tem + StringHelper.subString(c.getProdName(),8,"......");
            // Adds the blank-line separator after every commodity except the last, found by
            // comparing its index with the list's last index.
            if (list.indexOf(c) != list.size() - 1) {
                tem = tem + "\n\n";
            }
        }
        return tem;
    }
    public String getProdCount() {
        String tem = "";
        for (Commodity c : list) {
            // e.g. two commodities with counts 2 and 5 give "×2\n\n×5", lining up row by row with
            // getProdName.
            tem = tem + "×"+c.getProdCount();
            if (list.indexOf(c) != list.size() - 1) {
                tem = tem + "\n\n";
            }
        }
        return tem;
    }
    public Spanned getDesc() {
        SpannableBuilder builder = new SpannableBuilder();
        // In range shows freightTypeDesc in gray; out of range shows checkDistRangeDesc in red.
        // String.valueOf turns a null text into the word null.
        if(checkDistRange){
            builder.AddColor("#666666", String.valueOf(freightTypeDesc));
        }else {
            builder.AddColor("#FF0000", String.valueOf(checkDistRangeDesc));
        }
        return builder.ToSpannedText();
    }

    public int getTempleId() {
        return templeId;
    }

    public void setTempleId(int templeId) {
        this.templeId = templeId;
    }

    public double getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(double freightMoney) {
        this.freightMoney = freightMoney;
    }

    public boolean isCheckDistRange() {
        return checkDistRange;
    }

    public void setCheckDistRange(boolean checkDistRange) {
        this.checkDistRange = checkDistRange;
    }

    public String getFreightTypeDesc() {
        return freightTypeDesc;
    }

    public void setFreightTypeDesc(String freightTypeDesc) {
        this.freightTypeDesc = freightTypeDesc;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getCheckDistRangeDesc() {
        return checkDistRangeDesc;
    }

    public void setCheckDistRangeDesc(String checkDistRangeDesc) {
        this.checkDistRangeDesc = checkDistRangeDesc;
    }

    public ArrayList<Commodity> getList() {
        return list;
    }

    public void setList(ArrayList<Commodity> list) {
        this.list = list;
    }
}

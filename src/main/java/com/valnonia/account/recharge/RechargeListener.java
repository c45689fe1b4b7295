package com.valnonia.account.recharge;

import com.valnonia.core.bean.recharge.RechargeList;

import java.util.ArrayList;

/**
 * 充值
 */
public interface RechargeListener {

    //充值
    public void recharge(double rechargeAmount,double giveAmount,String code,String type);

    //满赠活动选中
    public void activitySelect(ArrayList<RechargeList> list);



}

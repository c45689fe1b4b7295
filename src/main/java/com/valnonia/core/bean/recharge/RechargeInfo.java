/*
 * Holds a recharge activity returned by the server: its limits, the amounts already given, rule
 * tiers and a list of RechargeList entries, and it parses itself from a ResultData-wrapped JSON
 * response. getMaxSendMoney derives how much more can still be given from the stored limits and
 * running totals.
 */
package com.valnonia.core.bean.recharge;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RechargeInfo implements IApiNetMode<RechargeInfo> {
   public ArrayList<RechargeList> rechargeList;

    public ArrayList<RechargeList> getRechargeList() {
        return rechargeList;
    }
    public void setRechargeList(ArrayList<RechargeList> rechargeList) {
        this.rechargeList = rechargeList;
    }



    public long  id;
    public long startTime;
    public long endTime;
    public double perLimitMoney;
    public double limitAmount;
    public String activityName;
    public String activityPic;
    public double currentGive;
    public double currentPerGive;
    public List<RechargeChild>rules;
    /**
     * A limit of exactly -1 is skipped. Otherwise the remaining room is the limit minus the amount
     * given, and the smaller room applies when both limits are set. Example: limitAmount 100,
     * currentGive 30, perLimitMoney 20, currentPerGive 5 gives min(70, 15) = 15. A negative result
     * is reported as -1.
     */
    public double getMaxSendMoney() {
        double amount = limitAmount - currentGive;
        double perAmount = perLimitMoney - currentPerGive;
        if (limitAmount == -1) {
            return perAmount >= 0 ? perAmount : -1;
        } else {
            if (perLimitMoney == -1) {
                return amount >= 0 ? amount : -1;
            } else {
                double min = Math.min(amount, perAmount);
                return min >= 0 ? min : -1;
            }
        }
    }
    @Override
    public ResultData<RechargeInfo> parseNetworkResponse(String response, int id) {
        ResultData<RechargeInfo> data = null;
        Type type;
        try {
            type = new TypeToken<ResultData<RechargeInfo>>(){}.getType();
            data = (ResultData<RechargeInfo>) ApiClient.parseFromJson(response,type);
        }catch (Exception e){
            // On any exception null is returned.
            e.printStackTrace();
        }
        return data;
    }


}

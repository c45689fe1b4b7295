/*
 * Summary of a warning query: box, product and fee totals, a warningLine value and the list of
 * UnSalableManageBean entries. parseNetworkResponse returns it wrapped in ResultData, unlike the
 * list item bean, which parses to itself.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class UnSalableManageData implements IApiNetMode<UnSalableManageData> {

    /**
     * warningBoxCounts : 222
     * warningFee : 453
     * warningProductCounts : 1
     * warningLine : 2
     * boxList : []
     */

    private int warningBoxCounts;
    private double warningFee;
    private int warningProductCounts;
    private int warningLine;
    /**
     * Stays null when the body carries no boxList. Each element is a full UnSalableManageBean,
     * including its optional Zzuser.
     */
    private ArrayList<UnSalableManageBean> boxList;

    public int getWarningBoxCounts() {
        return warningBoxCounts;
    }

    public void setWarningBoxCounts(int warningBoxCounts) {
        this.warningBoxCounts = warningBoxCounts;
    }

    public double getWarningFee() {
        return warningFee;
    }

    public void setWarningFee(double warningFee) {
        this.warningFee = warningFee;
    }

    public int getWarningProductCounts() {
        return warningProductCounts;
    }

    public void setWarningProductCounts(int warningProductCounts) {
        this.warningProductCounts = warningProductCounts;
    }

    public int getWarningLine() {
        return warningLine;
    }

    public void setWarningLine(int warningLine) {
        this.warningLine = warningLine;
    }

    public ArrayList<UnSalableManageBean> getBoxList() {
        return boxList;
    }

    public void setBoxList(ArrayList<UnSalableManageBean> boxList) {
        this.boxList = boxList;
    }

    @Override
    public ResultData<UnSalableManageData> parseNetworkResponse(String body, int id) {
        ResultData<UnSalableManageData> modelListResultData = null;
        try {
            Type modelsType = new TypeToken<ResultData<UnSalableManageData>>() {
            }.getType();
            modelListResultData = (ResultData<UnSalableManageData>) ApiClient.parseFromJson(body, modelsType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modelListResultData;
    }
}

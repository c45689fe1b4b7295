/*
 * Holds a store's box summary figures in one object: box counts by binding state, goods recharge
 * counts, sales and cost totals, and a warning box count. parseNetworkResponse converts the
 * response text into a ResultData wrapping a single instance. The getters and setters only move
 * values in and out, and nothing here computes or checks a figure.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class BoxMainResp implements IApiNetMode<BoxMainResp>{

    private int boxHasBindedCount; //门市小蜜盒子已绑定数量
    private int boxReadyToBindCount; //门市小蜜盒子待绑定数量
    private int goodsRechargedshCount; //兑货待审核数量
    private int goodsRechargeypqCount; //已派单数量
    private double sellFeeHis; //门市上架总金额 历史
    /**
     * Money values are doubles, so sums made from them carry binary floating-point rounding;
     * format them for display rather than comparing them exactly.
     */
    private double sellFeeYesterday;
    private double boxFeeTotal; //门市小蜜盒子总成本
    private int zzUserCounts;
    private int warningBoxesCounts;//预警盒子的数量

    public double getBoxFeeTotal() {
        return boxFeeTotal;
    }

    public void setBoxFeeTotal(double boxFeeTotal) {
        this.boxFeeTotal = boxFeeTotal;
    }

    public int getBoxHasBindedCount() {
        return boxHasBindedCount;
    }

    public void setBoxHasBindedCount(int boxHasBindedCount) {
        this.boxHasBindedCount = boxHasBindedCount;
    }

    public int getBoxReadyToBindCount() {
        return boxReadyToBindCount;
    }

    public void setBoxReadyToBindCount(int boxReadyToBindCount) {
        this.boxReadyToBindCount = boxReadyToBindCount;
    }

    public int getGoodsRechargedshCount() {
        return goodsRechargedshCount;
    }

    public void setGoodsRechargedshCount(int goodsRechargedshCount) {
        this.goodsRechargedshCount = goodsRechargedshCount;
    }

    public int getGoodsRechargeypqCount() {
        return goodsRechargeypqCount;
    }

    public void setGoodsRechargeypqCount(int goodsRechargeypqCount) {
        this.goodsRechargeypqCount = goodsRechargeypqCount;
    }

    public double getSellFeeHis() {
        return sellFeeHis;
    }

    public void setSellFeeHis(double sellFeeHis) {
        this.sellFeeHis = sellFeeHis;
    }

    public double getSellFeeYesterday() {
        return sellFeeYesterday;
    }

    public void setSellFeeYesterday(double sellFeeYesterday) {
        this.sellFeeYesterday = sellFeeYesterday;
    }

    public int getZzUserCounts() {
        return zzUserCounts;
    }

    public void setZzUserCounts(int zzUserCounts) {
        this.zzUserCounts = zzUserCounts;
    }

    public int getWarningBoxesCounts() {
        return warningBoxesCounts;
    }

    public void setWarningBoxesCounts(int warningBoxesCounts) {
        this.warningBoxesCounts = warningBoxesCounts;
    }

    @Override
    public ResultData<BoxMainResp> parseNetworkResponse(String response, int id) {
        // Declared raw so the unchecked result of parseFromJson can be returned as
        // ResultData<BoxMainResp>; it stays null when parsing throws, so callers must null-check
        // the result.
        ResultData obj = null;
        try {
            // The anonymous TypeToken subclass keeps the full generic type at runtime, so the data
            // part is built as a BoxMainResp rather than as a generic map.
            obj = ApiClient.parseFromJson(response, new TypeToken<ResultData<BoxMainResp>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}

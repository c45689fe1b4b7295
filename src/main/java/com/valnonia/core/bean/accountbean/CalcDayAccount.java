/*
 * Holds one day's account summary: the date, plus order counts and amounts for the day's total,
 * for the previous day's unsettled orders and for the two directions of money flow. It also
 * carries a share address and the list of individual CalcAccount entries. Every count and amount
 * is a String, so no arithmetic happens here and callers must parse the values before adding or
 * comparing them.
 */
package com.valnonia.core.bean.accountbean;

import java.util.List;

public class CalcDayAccount {
    /**
     * Only the comment states the date style; the setter accepts any String.
     */
    private String date;// 格式 2017-01-01

    private String totalNum;// 当日总订单数
    private String totalAmount;// 当日总金额
    private String noNum;// 昨日未结单数
    private String noAmount;// 昨日未结金额
    private String inNum;// 当日支出单数
    private String inAmount;// 当日支出金额
    private String outNum;// 当日收入单数
    private String outAmount;// 当日收入金额
    private String shareUrl;
    /**
     * Per-entry detail for the day. The totals above are stored separately and are not recomputed
     * from this list.
     */
    private List<CalcAccount> accountList;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getNoNum() {
        return noNum;
    }

    public void setNoNum(String noNum) {
        this.noNum = noNum;
    }

    public String getNoAmount() {
        return noAmount;
    }

    public void setNoAmount(String noAmount) {
        this.noAmount = noAmount;
    }

    public String getInNum() {
        return inNum;
    }

    public void setInNum(String inNum) {
        this.inNum = inNum;
    }

    public String getInAmount() {
        return inAmount;
    }

    public void setInAmount(String inAmount) {
        this.inAmount = inAmount;
    }

    public String getOutNum() {
        return outNum;
    }

    public void setOutNum(String outNum) {
        this.outNum = outNum;
    }

    public String getOutAmount() {
        return outAmount;
    }

    public void setOutAmount(String outAmount) {
        this.outAmount = outAmount;
    }

    public List<CalcAccount> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<CalcAccount> accountList) {
        this.accountList = accountList;
    }
}

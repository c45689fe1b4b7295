/*
 * Sums up one day of account activity: the day, its list of AccountInfoDTO entries, and income and
 * expense totals. Each total is held both as a raw string and as a separate display string.
 * Nothing here computes the totals from the list or the display strings from the totals, so
 * callers must fill in all of them.
 */
package com.valnonia.core.bean;

import java.io.Serializable;
import java.util.List;

import com.valnonia.core.bean.accountbean.AccountInfoDTO;

public class DaySumAccount implements Serializable {
    private String day; // 日期
    private List<AccountInfoDTO> accountInfoDTOs;//当天的每笔资金清单。
    /**
     * The amounts are strings, so this class does no arithmetic on them; any summing has to happen
     * in callers after parsing.
     */
    private String inAmount;// 收入    string
    private String inAmountStr; // 拼接收入字符串
    private String outAmount;// 支出    string
    private String outAmountStr; // 拼接支出字符串

    public List<AccountInfoDTO> getAccountInfoDTOs() {
        return accountInfoDTOs;
    }

    public void setAccountInfoDTOs(List<AccountInfoDTO> accountInfoDTOs) {
        this.accountInfoDTOs = accountInfoDTOs;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getInAmount() {
        return inAmount;
    }

    public void setInAmount(String inAmount) {
        this.inAmount = inAmount;
    }

    public String getInAmountStr() {
        return inAmountStr;
    }

    public void setInAmountStr(String inAmountStr) {
        this.inAmountStr = inAmountStr;
    }

    public String getOutAmount() {
        return outAmount;
    }

    public void setOutAmount(String outAmount) {
        this.outAmount = outAmount;
    }

    public String getOutAmountStr() {
        return outAmountStr;
    }

    public void setOutAmountStr(String outAmountStr) {
        this.outAmountStr = outAmountStr;
    }


}

/*
 * Settlement account details: account holder name, id card, bank and sub-branch, card number,
 * province, city and email. It also holds a settlement status and its approval description.
 * settlementStatus is the only field with a setter, so callers can update the status locally
 * without reloading the rest. Every other field is set only from outside this class's code.
 */
package com.valnonia.core.bean.campusAgent;

public class CampusSettleAuthInfo {
    private String accountName;
    private String idCard;
    private String bank;
    private String subBranch;
    private String accountCardNumber;
    private String provinceName;
    private String cityName;
    private String email;
    private int settlementStatus;
    private String approveDesc;

    public String getAccountName() {
        return accountName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getBank() {
        return bank;
    }

    public String getSubBranch() {
        return subBranch;
    }

    public String getAccountCardNumber() {
        return accountCardNumber;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getEmail() {
        return email;
    }

    public int getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(int settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public String getApproveDesc() {
        return approveDesc;
    }
}

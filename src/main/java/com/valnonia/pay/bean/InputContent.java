/*
 * Plain holder for five string values entered by the user, with no parsing or network interface;
 * every field starts null until its setter is called.
 */
package com.valnonia.pay.bean;

public class InputContent {
    private String idCardId;
    private String name;
    private String phone;
    private String safeCode;
    private String validData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardId() {
        return idCardId;
    }

    public void setIdCardId(String idCardId) {
        this.idCardId = idCardId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValidData() {
        return validData;
    }

    public void setValidData(String validData) {
        this.validData = validData;
    }

    public String getSafeCode() {
        return safeCode;
    }

    public void setSafeCode(String safeCode) {
        this.safeCode = safeCode;
    }
}

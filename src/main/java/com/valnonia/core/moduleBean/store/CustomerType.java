/*
 * Plain holder pairing a customer type code with its description string; neither field is checked,
 * and the no-argument constructor leaves both null until the setters run.
 */
package com.valnonia.core.moduleBean.store;

/**
 * 类说明：客户类型
 */

public class CustomerType {

    private String type;//客户类型
    private String stausDes;//客户类型描述

    public CustomerType() {
    }

    public CustomerType(String type,String stausDes) {
        this.type = type;
        this.stausDes = stausDes;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStausDes() {
        return stausDes;
    }

    public void setStausDes(String stausDes) {
        this.stausDes = stausDes;
    }
}

/*
 * Pairs a staus code with its stausDes, both set by the constructor and read-only afterwards.
 */
package com.valnonia.core.moduleBean.store;

public class EmployeeStausBean {
    private String staus;
    private String stausDes;

    public EmployeeStausBean(String staus, String stausDes) {
        this.staus = staus;
        this.stausDes = stausDes;
    }

    public String getStaus() {
        return staus;
    }

    public String getStausDes() {
        return stausDes;
    }
}

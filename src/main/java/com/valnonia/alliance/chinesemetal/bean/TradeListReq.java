/*
 * Carries the three string parameters of a trade-list request. TradeListFragment puts the category
 * id in ca_id, the page number in sy_pa and the page size in sy_si.
 */
package com.valnonia.alliance.chinesemetal.bean;

public class TradeListReq {
    private String ca_id;
    private String sy_pa;
    private String sy_si;

    public String getCa_id() {
        return ca_id;
    }

    public void setCa_id(String ca_id) {
        this.ca_id = ca_id;
    }

    public String getSy_pa() {
        return sy_pa;
    }

    public void setSy_pa(String sy_pa) {
        this.sy_pa = sy_pa;
    }

    public String getSy_si() {
        return sy_si;
    }

    public void setSy_si(String sy_si) {
        this.sy_si = sy_si;
    }
}

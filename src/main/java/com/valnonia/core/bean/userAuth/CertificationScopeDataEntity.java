/*
 * Groups what is needed to show one certification entry: its name, a tip text, a list of
 * CertificationScopeEntity items and a supported-area string. All fields are set and read through
 * plain accessors, and toString prints them for logging.
 */
package com.valnonia.core.bean.userAuth;

import java.util.List;

public class CertificationScopeDataEntity {

    private String certificationName;
    private String certificationTip;
    /**
     * Holds the reference passed to the setter as it is, so changes made to that list elsewhere
     * show up here; it stays null until set.
     */
    private List<CertificationScopeEntity> certificationScopeList;
    private String suportArea;

    public String getCertificationName() {
        return certificationName;
    }

    public void setCertificationName(String certificationName) {
        this.certificationName = certificationName;
    }

    public String getCertificationTip() {
        return certificationTip;
    }

    public void setCertificationTip(String certificationTip) {
        this.certificationTip = certificationTip;
    }

    public List<CertificationScopeEntity> getCertificationScopeList() {
        return certificationScopeList;
    }

    public void setCertificationScopeList(List<CertificationScopeEntity> certificationScopeList) {
        this.certificationScopeList = certificationScopeList;
    }

    public String getSuportArea() {
        return suportArea;
    }

    public void setSuportArea(String suportArea) {
        this.suportArea = suportArea;
    }

    /**
     * Prints the scope list and area first and the name and tip after, which is not the order the
     * fields are declared in; keep this in mind when reading logs.
     */
    @Override
    public String toString() {
        return "CertificationScopeDataEntity{" +
                "certificationScopeList=" + certificationScopeList +
                ", suportArea='" + suportArea + '\'' +
                ", certificationName='" + certificationName + '\'' +
                ", certificationTip='" + certificationTip + '\'' +
                '}';
    }
}

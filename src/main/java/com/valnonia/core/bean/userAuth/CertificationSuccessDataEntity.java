/*
 * Bundles the data shown once a certification has succeeded: a buyer logo, a stall name, a service
 * contact name and mobile, plus two lists. One list holds CertificationScopeEntity items and the
 * other holds CertificationTypeEntity items. The class only stores values: each setter keeps the
 * given reference and each getter returns it.
 */
package com.valnonia.core.bean.userAuth;

import java.util.List;

public class CertificationSuccessDataEntity {

    private String buyerLogo;
    private String stallsName;
    private String userServiceName;
    private String userServiceMobile;
    /**
     * Uses the same element type as CertificationScopeDataEntity's scope list, so a list taken
     * from one can be set straight onto the other.
     */
    private List<CertificationScopeEntity> certificationScopeList;
    /**
     * Uses the same element type as CertificationTypeDataEntity's type list, so the two can share
     * list instances.
     */
    private List<CertificationTypeEntity> certificationInfoTypeList;

    public String getBuyerLogo() {
        return buyerLogo;
    }

    public void setBuyerLogo(String buyerLogo) {
        this.buyerLogo = buyerLogo;
    }

    public String getStallsName() {
        return stallsName;
    }

    public void setStallsName(String stallsName) {
        this.stallsName = stallsName;
    }

    public String getUserServiceName() {
        return userServiceName;
    }

    public void setUserServiceName(String userServiceName) {
        this.userServiceName = userServiceName;
    }

    public String getUserServiceMobile() {
        return userServiceMobile;
    }

    public void setUserServiceMobile(String userServiceMobile) {
        this.userServiceMobile = userServiceMobile;
    }

    public List<CertificationScopeEntity> getCertificationScopeList() {
        return certificationScopeList;
    }

    public void setCertificationScopeList(List<CertificationScopeEntity> certificationScopeList) {
        this.certificationScopeList = certificationScopeList;
    }

    public List<CertificationTypeEntity> getCertificationInfoTypeList() {
        return certificationInfoTypeList;
    }

    public void setCertificationInfoTypeList(List<CertificationTypeEntity> certificationInfoTypeList) {
        this.certificationInfoTypeList = certificationInfoTypeList;
    }

    /**
     * Prints every field, including both lists, which rely on their elements' own toString output.
     */
    @Override
    public String toString() {
        return "CertificationSuccessDataEntity{" +
                "buyerLogo='" + buyerLogo + '\'' +
                ", stallsName='" + stallsName + '\'' +
                ", userServiceName='" + userServiceName + '\'' +
                ", userServiceMobile='" + userServiceMobile + '\'' +
                ", certificationScopeList=" + certificationScopeList +
                ", certificationInfoTypeList=" + certificationInfoTypeList +
                '}';
    }
}

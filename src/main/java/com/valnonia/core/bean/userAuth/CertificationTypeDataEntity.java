/*
 * Pairs a count of certifications with a list of CertificationTypeEntity items, using plain
 * accessors and a toString.
 */
package com.valnonia.core.bean.userAuth;

import java.util.List;

public class CertificationTypeDataEntity {

    /**
     * A long, so it holds counts beyond the int range; it defaults to 0 when never set.
     */
    private long certificationNum;
    private List<CertificationTypeEntity> certificationTypeList;

    public long getCertificationNum() {
        return certificationNum;
    }

    public void setCertificationNum(long certificationNum) {
        this.certificationNum = certificationNum;
    }

    public List<CertificationTypeEntity> getCertificationTypeList() {
        return certificationTypeList;
    }

    public void setCertificationTypeList(List<CertificationTypeEntity> certificationTypeList) {
        this.certificationTypeList = certificationTypeList;
    }

    @Override
    public String toString() {
        return "CertificationTypeDataEntity{" +
                "certificationNum=" + certificationNum +
                ", certificationTypeList=" + certificationTypeList +
                '}';
    }
}

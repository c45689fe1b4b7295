/*
 * Certificate kinds numbered 1 to 5, each with a display label; a static getType turns a number
 * back into a constant.
 */
package com.valnonia.core.enums;

public enum CertificateTypeEnum {

    /*个人商户*/
    INDIVIDUAL_MERCHANT("个人商户", 1),

    /*企业（三证类）*/
    THREE_TYPE_LICENSE("企业（三证类）", 2),

    /*企业（三合一）*/
    THREE_IN_ONE_LICENSE("企业（三合一）", 3),

    /*个体工商户*/
    PRIVATE_ENTERPRISE("个体工商户", 4),

    /*事业单位*/
    ENTERPRISE_CERTIFICATE("事业单位", 5),


    ;

    private String name;
    private int type;

    CertificateTypeEnum(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Overloads the instance getType() by its parameters; each branch compares type with one
     * constant's number, and the first match wins. For example 3 gives THREE_IN_ONE_LICENSE, while
     * 0 or 6 returns def as passed, which may be null.
     */
    public static CertificateTypeEnum getType(int type, CertificateTypeEnum def) {
        CertificateTypeEnum defalutType = def;
        if (type ==  INDIVIDUAL_MERCHANT.getType()) {
            defalutType = INDIVIDUAL_MERCHANT;
        }
        else if (type == THREE_TYPE_LICENSE.getType()) {
            defalutType = THREE_TYPE_LICENSE;

        }
        else if (type == THREE_IN_ONE_LICENSE.getType()) {
            defalutType = THREE_IN_ONE_LICENSE;

        }
        else if (type == PRIVATE_ENTERPRISE.getType()) {
            defalutType = PRIVATE_ENTERPRISE;

        }
        else if (type == ENTERPRISE_CERTIFICATE.getType()) {
            defalutType = ENTERPRISE_CERTIFICATE;

        }
        return defalutType;
    }

}

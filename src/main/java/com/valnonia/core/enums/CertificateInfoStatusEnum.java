/*
 * Certification review states that pair a display label with a number from 0 (UNREGISTER) to 4
 * (CANCEL); getName returns the label and getType the number.
 */
package com.valnonia.core.enums;

/**
 * Function:  校园、商户 资质认证 状态
 */

public enum CertificateInfoStatusEnum {

    /* 未认证 */
    UNREGISTER("未认证", 0),

    /* 待审核 */
    CHECKING("待审核", 1),

    /* 已通过 */
    PASS("已通过", 2),

    /* 已拒绝 */
    REJECT("已拒绝", 3),

    /* 已取消 */
    CANCEL("已取消", 4),

    ;

    private String name;
    private int type;

    CertificateInfoStatusEnum(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}

/*
 * Service application states, each pairing a display label with a number from 1 to 11 in
 * declaration order.
 */
package com.valnonia.core.enums;

/**
 * Function: 服务申请 的一些状态
 */

public enum ApplyServiceStatusEnum {

    /*提交服务申请*/
    APPLY_SERVICE("我要申请", 1),
    /*申请被拒绝*/
    APPLY_REJECT("申请被拒绝", 2),
    /*服务被拒绝*/
    SERVICE_REJECT("服务被拒绝", 3),
    /*买家认证被拒绝*/
    BUYER_CERTIFICATION_REJECT("买家认证被拒绝", 4),
    /*用户取消申请*/
    USER_CANCEL_APPLY("用户取消申请", 5),
    /*服务被取消*/
    SERVICE_CANCEL("服务被取消", 6),
    /*买家认证被取消*/
    BUYER_CERTIFICATION_CANCEL("买家认证被取消", 7),
    /*申请中*/
    APPLY_CHECKING("申请中", 8),
    /*服务通过*/
    APPLY_SERVICE_SUCCESS("服务通过", 9),
    /*暂停服务*/
    SERVICE_STOP("暂停服务", 10),
    /*服务资料申请中*/
    SERVICE_DATA_CHECKING("服务资料申请中", 11),


    ;

    /**
     * getName returns this label, not the constant name: APPLY_REJECT.getName() gives its label
     * text, while name() gives "APPLY_REJECT".
     */
    private String name;
    private int type;

    ApplyServiceStatusEnum(String name, int type) {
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

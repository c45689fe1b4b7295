/*
 * Error codes held only as bare constant names, with no fields or methods.
 */
package com.valnonia.core.enums;

public enum ConvenientErrorCode {

    /*三个月未充值过*/
    CHECK_SERVICE_002,

    /*没有对应的机构*/
    CHECK_SERVICE_004,

    /*需要实名认证*/
    USER_CERTIFY_00001,

    /*实名认证未通过*/
    USER_CERTIFY_00002,

}

package com.valnonia.core.enums;

/**
 * The constant names themselves are the error codes. name() gives "CHECK_SERVICE_002".
 */
public enum ConvenientErrorCode {

    /*三个月未充值过*/
    CHECK_SERVICE_002,

    /*没有对应的机构*/
    CHECK_SERVICE_004,

}

/*
 * Holds an authorization result as an error code and a message. The three constants are the codes
 * in use: success 1, failed -1 and cancelled 0. A newly created instance has code 0, which reads
 * as cancelled.
 */
package com.valnonia.loginsdk.b;

/**
 * 外部应用授权传递过来的数据
 */

public class BaseResp {
    /**
     * 表示授权成功
     */
    public static final int ERR_SUCCESS = 1;

    /**
     * 表示授权失败
     */
    public static final int ERR_FAILED = -1;

    /**
     * 授权结果返回授权取消提示
     */
    public static final int ERR_CANCELLED = 0;
    /**
     * 授权结果的错误码
     */
    public int errCode;

    /**
     * 授权结果的错误描述
     */
    public String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(final int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(final String errMsg) {
        this.errMsg = errMsg;
    }
}

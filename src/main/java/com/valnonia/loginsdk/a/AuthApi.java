package com.valnonia.loginsdk.a;

import com.valnonia.loginsdk.b.BaseResp;

/**
 * 外部应用与授权客户端进行授权的接口
 */

public interface AuthApi {
    /**
     * 判断当前设备是否安装登录客户端
     */
    boolean isAppInstalled();

    /**
     * 发送授权请求到授权客户端
     */
    boolean sendAuthReq();

    /**
     * 发送授权响应
     */
    boolean sendResp(BaseResp resp);
}

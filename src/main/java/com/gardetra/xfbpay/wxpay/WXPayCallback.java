package com.gardetra.xfbpay.wxpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Desc:微信支付回调
 */
public interface WXPayCallback {

    /**
     * 回调函数
     */
    void wxPayCallback(final BaseResp resp);
}

package com.gardetra.xfbpay.alipay;

/**
 * 阿里接口
 * 
 */
public interface AliPayCallback {
	/**
	 * 阿里回调方法
	 * 
	 * @param resultStatus
	 */
	void aliPayCalledBack(String resultStatus);

}

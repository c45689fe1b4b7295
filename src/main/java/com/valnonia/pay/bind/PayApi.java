package com.valnonia.pay.bind;

/**
 * Bank card binding, payment and order-status requests; each call reports its result through the
 * callback the implementation was built with.
 */
public interface PayApi
{

    /**
     * 获取卡列表
     * @param token token
     * @param orderCode 订单号
     * @param orderSource 订单来源标识
     */
    void getMyBankCardList(String token, String orderCode, String orderSource);

    /**
     * 获取卡片信息
     * @param accountNo 银行卡
     */
    void getCardInfoByCardNumber(String token, String accountNo);

    /**
     *获取支付凭证
     */
    void getPayParam(String totalFee, String outTradeNo, String payType, String payCode, String opId, String token, String payPassword, String orderSource, String orderType);

    /**
     * 二次验证获取支付凭证
     */
    void getFingerPayParam(String totalFee, String outTradeNo, String payType, String payCode, String opId, String token, String orderSource, String orderType, String userId, String userToken);

    /**
     * 获取订单状态
     *
     * @param token userToken
     */
    void getOrderStatus(String token, String orderId, String orderType);

    /**
     * 获取订单状态
     *
     * @param token userToken
     */
    void getOrderStatusHB(String token, String orderCode);

    /**
     * 获取信用卡还款订单状态
     */
    void getCreditOrderStatus(String token, String orderCode);

    /**
     * 获取系统时间
     *
     * @param token userToken
     */
    void getSystemTime(String token);

    /**
     * 获取支付网关
     *
     * @param token token
     * @param orderCode 订单号
     * @param orderSource 订单来源标识
     */
    void getPayGatewayList(String token, String orderCode, String orderSource, String orderType);

    /**
     * 绑定银行卡
     *
     * @param acnumber 卡号
     * @param cardtype 卡类型
     * @param gateid 网关id
     * @param safeCode 可空
     * @param ucid 用户身份证号
     * @param ucmb 用户手机号
     * @param name 姓名
     * @param token token
     * @param validDate 有效期
     */
    void BandCardInfo(String acnumber, String cardtype, String gateid, String safeCode, String ucid, String ucmb, String name, String token, String validDate);

    /**
     * 获取银行卡验证短信
     * @param token token
     * @param bindNo 请求后的绑卡编号
     */
    void getBindCardMsg(String token, String bindNo);

    /**
     * 绑定银行卡
     *
     * @param token token
     * @param code 验证码
     * @param bindNo 绑卡流水号
     * @param uncode 无名通验证码
     */
    void bandCard(String token, String code, String bindNo, String uncode);

    /**
     * 获取用户号
     *
     * @param payGateId 支付网关 id
     * @param token token
     */
    void getPayCustomNO(String payGateId, String token);

    /**
     * 提交支付信息
     *
     * @param cardKind 卡类型
     * @param payGatewayId 支付网关id
     * @param outTradeNo 订单号
     * @param orderSource 订单来源
     * @param totalMoney 意为金额
     * @param token token
     */
    void frontPay(String cardKind, String payGatewayId, String outTradeNo, String orderSource, String totalMoney, String token);

    /**
     * 支付确认
     */
    void comintPay(String cardKind, String budinesNo, String payGatewayId, String outTradeNo, String smsCode, String token);

    /**
     * 获取卡的详细信息
     * @param token token
     * @param accountNo 银行卡
     */
    void getCardInfoDec(String token, String accountNo);
}

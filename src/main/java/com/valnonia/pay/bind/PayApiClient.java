/*
 * Builds and posts the payment and card-binding requests behind PayApi. Each method fills a
 * HashMap with short parameter keys through ApiClient.putStringParams and posts it with
 * ApiClient.post, passing the listener inherited from ApiBase, so responses reach the UiCallback
 * given to the constructor. The amount-based pay methods first strip thousands separators from the
 * fee. getFingerPayParam replaces the payment password with a digest of the order fields, and
 * BandCardInfo sends its two optional fields only when they are non-empty.
 */
package com.valnonia.pay.bind;

import android.text.TextUtils;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.utils.DigestUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.HashMap;

public class PayApiClient extends ApiBase implements PayApi
{

    /**
     * The callback goes to ApiBase; every request from this instance reports through it.
     */
    public PayApiClient(UiCallback callback)
    {
        super(callback);
    }

    /**
     * String.valueOf turns a null argument into the text "null", so all three keys are always put
     * here, unlike methods that pass values straight through.
     */
    @Override
    public void getMyBankCardList(String token, String orderCode, String orderSource)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", String.valueOf(token));
        ApiClient.putStringParams(params, "or_co", String.valueOf(orderCode));
        ApiClient.putStringParams(params, "or_sr", String.valueOf(orderSource));
        ApiClient.post("https://app.mall.example/api/pay/getUserCardList.json", params, listener);
    }

    /**
     * The card number is sent under "bc_no", with the token, again through String.valueOf.
     */
    @Override
    public void getCardInfoByCardNumber(String token, String cardNumber)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", String.valueOf(token));
        ApiClient.putStringParams(params, "bc_no", String.valueOf(cardNumber));
        ApiClient.post("https://app.mall.example/api/pay/getCardType.json", params, listener);
    }

    /**
     * Commas are removed when StringUtils2.StringNotNull accepts the fee, e.g. "1,299.00" becomes
     * "1299.00"; the payment password is sent as given under "uc_pw".
     */
    @Override
    public void getPayParam(String totalFee, String outTradeNo, String payType, String payCode, String opId, String token, String payPassword, String orderSource, String orderType)
    {
        if (StringUtils2.StringNotNull(totalFee)) {
            totalFee = totalFee.replace(",", "");
        }
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "to_fe", totalFee);
        ApiClient.putStringParams(params, "ou_no", outTradeNo);
        ApiClient.putStringParams(params, "pa_ty", payType);
        ApiClient.putStringParams(params, "pa_co", payCode);
        ApiClient.putStringParams(params, "op_id", opId);
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.putStringParams(params, "uc_pw", payPassword);
        ApiClient.putStringParams(params, "or_sr", orderSource);
        ApiClient.putStringParams(params, "or_ty", orderType);
        ApiClient.post("https://app.mall.example/api/pay/getPayParam.json", params, listener);
    }

    /**
     * Same fields as getPayParam, but instead of a password it sends a derived value under
     * "pa_km".
     */
    @Override
    public void getFingerPayParam(String totalFee, String outTradeNo, String payType, String payCode, String opId, String token, String orderSource, String orderType, String userId, String userToken)
    {
        HashMap<String, String> params = new HashMap<String, String>();

        if (StringUtils2.StringNotNull(totalFee)) {
            totalFee = totalFee.replace(",", "");
        }
        // Builds a query-style string of seven fields, e.g.
        // "?totalFee=1299.00&outTradeNo=...&orderType=..."; opId is not part of it, although it is
        // still sent.
        StringBuilder sb = new StringBuilder();
        sb.append("?totalFee=").append(totalFee).append("&")
                .append("outTradeNo=").append(outTradeNo).append("&")
                .append("payType=").append(payType).append("&")
                .append("payCode=").append(payCode).append("&")
                .append("token=").append(token).append("&")
                .append("orderSource=").append(orderSource).append("&")
                .append("orderType=").append(orderType)
        ;

        // The first argument is userToken, outTradeNo and userId concatenated; a null part becomes
        // the text "null" through Java string concatenation.
        String md5hexParam = DigestUtils.md5(userToken + outTradeNo + userId, sb.toString());
        // The MD5 result is passed through sha512Encode, and that value is what goes into "pa_km".
        String passwdContent = DigestUtils.sha512Encode(md5hexParam);

        ApiClient.putStringParams(params, "to_fe", totalFee);
        ApiClient.putStringParams(params, "ou_no", outTradeNo);
        ApiClient.putStringParams(params, "pa_ty", payType);
        ApiClient.putStringParams(params, "pa_co", payCode);
        ApiClient.putStringParams(params, "op_id", opId);
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.putStringParams(params, "pa_km", passwdContent);
        ApiClient.putStringParams(params, "or_sr", orderSource);
        ApiClient.putStringParams(params, "or_ty", orderType);
        ApiClient.post("https://app.mall.example/api/pay/getPayParamNoPass.json", params, listener);
    }

    /**
     * Looks up a status by order id and type, sent under "or_oi" and "or_ty".
     */
    @Override
    public void getOrderStatus(String token, String orderId, String orderType)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.putStringParams(params, "or_oi", orderId);
        ApiClient.putStringParams(params, "or_ty", orderType);
        ApiClient.post("https://app.mall.example/api/order/getOrderStatus.json", params, listener);
    }

    /**
     * Like getOrderStatus, but takes an order code under "or_oc" and posts to a separate endpoint.
     */
    @Override
    public void getOrderStatusHB(String token, String orderCode)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.putStringParams(params, "or_oc", orderCode);
        ApiClient.post("https://app.mall.example/api/propOrder/getOrderStatus.json", params, listener);
    }

    /**
     * Same parameters as getOrderStatusHB, posted to the endpoint used for credit-card repayment
     * orders.
     */
    @Override
    public void getCreditOrderStatus(String token, String orderCode)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.putStringParams(params, "or_oc", orderCode);
        ApiClient.post("https://app.mall.example/api/order/getBillPayOrderStatus.json", params, listener);
    }

    /**
     * Sends only the token.
     */
    @Override
    public void getSystemTime(String token)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.post("https://app.mall.example/api/pay/getSysTime.json", params, listener);
    }

    /**
     * Sends token, order code, source and type for the gateway list request.
     */
    @Override
    public void getPayGatewayList(String token, String orderCode, String orderSource, String orderType)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.putStringParams(params, "or_co", orderCode);
        ApiClient.putStringParams(params, "or_sr", orderSource);
        ApiClient.putStringParams(params, "or_ty", orderType);
        ApiClient.post("https://app.mall.example/api/pay/getPayGatewayList.json", params, listener);
    }

    /**
     * Sent under the keys shown beside each line; "sa_co" and "va_da" are added only when their
     * values are non-empty, so passing "" omits them.
     */
    @Override
    public void BandCardInfo(String acnumber, String cardtype, String gateid, String safeCode, String ucid, String ucmb, String name, String usertoken, String validDate)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "ac_no", acnumber);// 银行卡号
        ApiClient.putStringParams(params, "cr_ty", cardtype);// 卡类型
        ApiClient.putStringParams(params, "ga_id", gateid);// 支付网关id
        if (!TextUtils.isEmpty(safeCode)) {
            ApiClient.putStringParams(params, "sa_co", safeCode);// 安全码
        }
        ApiClient.putStringParams(params, "uc_ic", ucid);// 身份证
        ApiClient.putStringParams(params, "uc_mb", ucmb);// 手机号
        ApiClient.putStringParams(params, "uc_na", name);// 姓名
        ApiClient.putStringParams(params, "uc_to", usertoken);// token
        if (!TextUtils.isEmpty(validDate)) {
            ApiClient.putStringParams(params, "va_da", validDate);// 有效期
        }
        ApiClient.post("https://app.mall.example/api/pay/prepareBindBankCard.json", params, listener);
    }

    /**
     * The bind number is sent under "uc_nu", the same key that bandCard uses for it.
     */
    @Override
    public void getBindCardMsg(String token, String bindNo)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.putStringParams(params, "uc_nu", bindNo);
        ApiClient.post("https://app.mall.example/api/pay/preBindBankCardSendMsg.json", params, listener);
    }

    /**
     * Sends the SMS code under "sm_cd" and the uncode value under "un_cd" with the bind number and
     * token.
     */
    @Override
    public void bandCard(String token, String code, String bindNo, String uncode)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.putStringParams(params, "sm_cd", code);
        ApiClient.putStringParams(params, "uc_nu", bindNo);//绑卡流水号
        ApiClient.putStringParams(params, "un_cd", uncode);//无名通验证码
        ApiClient.post("https://app.mall.example/api/pay/bindBankCard.json", params, listener);
    }

    /**
     * The gateway id is sent under "gt_wi".
     */
    @Override
    public void getPayCustomNO(String payGateId, String token)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.putStringParams(params, "gt_wi", payGateId);
        ApiClient.post("https://app.mall.example/api/pay/getCustomNo.json", params, listener);
    }

    /**
     * Sends the order number under "od_co" and the gateway under "gt_wi", while comintPay uses
     * "or_co" and "ga_id" for these values.
     */
    @Override
    public void frontPay(String cardKind, String payGatewayId, String outTradeNo, String orderSource, String totalMoney, String token)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.putStringParams(params, "bc_kd", cardKind);
        ApiClient.putStringParams(params, "gt_wi", payGatewayId);
        ApiClient.putStringParams(params, "od_co", outTradeNo);
        ApiClient.putStringParams(params, "or_sr", orderSource);
        ApiClient.putStringParams(params, "td_mo", totalMoney);
        ApiClient.post("https://app.mall.example/api/pay/preparePay.json", params, listener);
    }

    /**
     * budinesNo is sent under "bu_no" and the SMS code under "sm_co", with card kind, gateway,
     * order number and token.
     */
    @Override
    public void comintPay(String cardKind, String budinesNo, String payGatewayId, String outTradeNo, String smsCode, String token)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.putStringParams(params, "bc_kd", cardKind);
        ApiClient.putStringParams(params, "bu_no", budinesNo);
        ApiClient.putStringParams(params, "ga_id", payGatewayId);
        ApiClient.putStringParams(params, "or_co", outTradeNo);
        ApiClient.putStringParams(params, "sm_co", smsCode);
        ApiClient.post("https://app.mall.example/api/pay/confirmPay.json", params, listener);
    }

    /**
     * The account number is sent under "bc_kd", the key that frontPay uses for card kind.
     */
    @Override
    public void getCardInfoDec(String token, String accountNo)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.putStringParams(params, "bc_kd", accountNo);
        ApiClient.post("https://app.mall.example/api/pay/getCardInfo.json", params, listener);
    }
}

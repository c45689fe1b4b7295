/*
 * Carries a store's logo, name and payee QR code string, parsed from a ResultData-wrapped JSON
 * reply. Its toString lists all three values.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class PayeeQrCodeEntity implements IApiNetMode<PayeeQrCodeEntity> {
    private String storeLogo;      // 店铺logo
    /**
     * Stored as the string the server sends. This class does not decode it or render it as an
     * image.
     */
    private String payeeQrcode;   // 收款店铺二维码
    private String storeName;    // 店铺名称

    /**
     * The anonymous TypeToken keeps ResultData<PayeeQrCodeEntity> available at runtime. A failure
     * returns null after the stack trace is printed.
     */
    @Override
    public ResultData<PayeeQrCodeEntity> parseNetworkResponse(String response, int errorCode) {
        ResultData<PayeeQrCodeEntity> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<PayeeQrCodeEntity>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getPayeeQrcode() {
        return payeeQrcode;
    }

    public void setPayeeQrcode(String payeeQrcode) {
        this.payeeQrcode = payeeQrcode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null' and an empty one prints
     * as ''.
     */
    @Override
    public String toString() {
        return "PayeeQrCodeEntity{" +
                "storeLogo='" + storeLogo + '\'' +
                ", payeeQrcode='" + payeeQrcode + '\'' +
                ", storeName='" + storeName + '\'' +
                '}';
    }
}

/*
 * Sends pay-password requests, one endpoint per method, through ApiClient.post with the listener
 * inherited from ApiBase. Each method builds a map of uc_to plus its own fields using map.put, so
 * no value is checked here. ApiClient.post drops entries whose value fails StringNotNull unless
 * the listener allows null params. Password and code values are passed on exactly as given.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.contract.PasswordApi;

import java.util.HashMap;

public class PayPwdApi extends ApiBase implements PasswordApi {
    public PayPwdApi(UiCallback ui) {
        super(ui);
    }

    @Override
    public void checkPwdSet(String ucTo) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uc_to", ucTo);
        String url = "https://app.market.example/api/payPwd/checkPwdSet.json";
        ApiClient.post(url, map, listener);
    }

    /**
     * Unlike the other methods, this request goes to a user endpoint rather than a payPwd one,
     * again with only uc_to.
     */
    @Override
    public void getNewValidateCode(String ucTo) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uc_to", ucTo);
        String url = "https://app.market.example/api/user/getValidateCodeByToken.json";
        ApiClient.post(url, map, listener);
    }

    @Override
    public void checkValidateCode(String ucTo, String ucVc) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uc_to", ucTo);
        map.put("uc_vc", ucVc);
        String url = "https://app.market.example/api/payPwd/checkValidateCode.json";
        ApiClient.post(url, map, listener);
    }

    @Override
    public void setPayPwd(String ucTo, String ucPd) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uc_to", ucTo);
        map.put("uc_pd", ucPd);
        String url = "https://app.market.example/api/payPwd/setPayPwd.json";
        ApiClient.post(url, map, listener);
    }

    /**
     * The current value is sent as uc_opd and the new one as uc_pd.
     */
    @Override
    public void updatePayPwd(String ucTo, String ucOpd, String ucPd) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uc_to", ucTo);
        map.put("uc_opd", ucOpd);
        map.put("uc_pd", ucPd);
        String url = "https://app.market.example/api/payPwd/updatePayPwd.json";
        ApiClient.post(url, map, listener);
    }

    @Override
    public void checkPwd(String ucTo, String ucPd) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uc_to", ucTo);
        map.put("uc_pd", ucPd);
        String url = "https://app.market.example/api/payPwd/checkPwd.json";
        ApiClient.post(url, map, listener);
    }

    /**
     * Sends the new uc_pd together with the uc_vc code in one request, whereas checkValidateCode
     * sends the code without a password.
     */
    @Override
    public void forgetPayPwd(String ucTo, String ucPd, String ucVc) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uc_to", ucTo);
        map.put("uc_pd", ucPd);
        map.put("uc_vc", ucVc);
        String url = "https://app.market.example/api/payPwd/forgetPayPwd.json";
        ApiClient.post(url, map, listener);
    }
}

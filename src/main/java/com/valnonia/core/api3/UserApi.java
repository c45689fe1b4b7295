/*
 * Wraps the account endpoints: password, SMS and WeChat login, registration and binding, profile
 * reads and edits, avatar upload, password reset, trusted devices, fingerprint pay and app
 * authorization. Every method builds a fresh HashMap, mostly through apiClient.putStringParams,
 * and fires one request whose reply goes to the inherited listener; nothing is returned and no
 * state is kept. Several endpoints are reached by overloads that differ only by optional extra
 * fields such as an image code. Choosing an overload therefore decides which fields the server
 * receives, while the endpoint stays the same.
 */
package com.valnonia.core.api3;

import android.text.TextUtils;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.utils.Md5Utils;

import java.util.HashMap;

/**
 * 用户相关
 */

public class UserApi extends ApiBase implements com.valnonia.core.contract.UserApi {

    /**
     * The callback is handed to ApiBase; this class adds no fields.
     */
    public UserApi(UiCallback callback) {
        super(callback);
    }

    /**
     * 登录接口
     *
     * @param uc_ua 手机号码
     * @param uc_pa 密码
     */

    @Override
    public void login(String uc_ua, String uc_pa) {

        // Only the account and password are sent here; the five-argument overload posts to the
        // same endpoint and adds uuid plus both verification codes.
        HashMap<String, String> params = new HashMap<>();

        apiClient.putStringParams(params, "uc_ua", uc_ua);
        apiClient.putStringParams(params, "uc_pa", uc_pa);

        apiClient.post("https://app.shop.example/api/user/login.json", params, listener);
    }

    /**
     * 登录接口
     *
     * @param uc_ua 手机号码
     * @param uc_pa 密码
     * @param uuid  唯一标识
     * @param uc_code 图形校验码
     * @param uc_vc 短信校验码
     */

    @Override
    public void login(String uc_ua, String uc_pa, String uuid, String uc_code,String uc_vc) {

        HashMap<String, String> params = new HashMap<>();

        apiClient.putStringParams(params, "uc_ua", uc_ua);
        apiClient.putStringParams(params, "uc_pa", uc_pa);
        // uuid, uc_code and uc_vc are added to the same fields as the two-argument form, so one
        // server route serves both ways of logging in.
        apiClient.putStringParams(params, "uuid", uuid);
        apiClient.putStringParams(params, "uc_code", uc_code);
        apiClient.putStringParams(params, "uc_vc", uc_vc);

        apiClient.post("https://app.shop.example/api/user/login.json", params, listener);
    }
    /**
     * 短信直接登录
     * @param mobile 手机号码
     * @param smsCode 验证码
     *
     */

    @Override
    public void loginWithSmsVerifyCode(String mobile, String smsCode) {

        HashMap<String, String> params = new HashMap<>();

        // The mobile number and SMS code reuse the uc_ua and uc_vc keys of the password login but
        // go to a separate register-or-login endpoint.
        apiClient.putStringParams(params, "uc_ua", mobile);
        apiClient.putStringParams(params, "uc_vc", smsCode);

        apiClient.post("https://app.shop.example/api/user/registerORLogin.json", params, listener);
    }

    @Override
    public void getUserInfo(final String uc_to) {

        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", uc_to);
        apiClient.post("https://app.shop.example/api/user/getUserBaseInfo.json", params, listener);

    }

    @Override
    public void uploadUserImage(String uc_to, String fileDir) {

        HashMap<String, String> params = new HashMap<>();
        // im_fi is fixed to "0" here, while the three-argument overload lets the caller choose it;
        // both call params.put directly, so null values are stored as given.
        params.put("uc_to", uc_to);
        params.put("im_fi", "0");

        // The path in fileDir goes to the client's single-file upload together with the two fields
        // above.
        apiClient.postUpLoadSingleFile("https://app.shop.example/api/user/uploadImages.json", params, fileDir, listener);

    }

    @Override
    public void uploadUserImage(String uc_to, String fileDir, String im_fi) {

        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", uc_to);
        params.put("im_fi", im_fi);

        apiClient.postUpLoadSingleFile("https://app.shop.example/api/user/uploadImages.json", params, fileDir, listener);

    }

    @Override
    public void getAppUpdateInfo() {
        HashMap<String, String> params = new HashMap<>();
        // The map is empty but still passed, unlike MarketApi's null, so the client always
        // receives a parameter map here.
        apiClient.post("https://app.shop.example/api/version/versionInfo.json", params, listener);
    }

    @Override
    public void saveUserInfo(String uc_to, String key, String value) {

        HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", uc_to);
        // The key is whatever the caller supplies, so one method can update any single profile
        // field; a key of "uc_to" would collide with the token entry put just above.
        apiClient.putStringParams(params, key, value);
        apiClient.post("https://app.shop.example/api/user/update.json", params, listener);

    }

    @Override
    public void wechatLogin(String uc_cd, String uc_token) {
        HashMap<String, String> params = new HashMap<>();
        // uc_cd and uc_token are the same pair wechatBindingWithLogin sends, there together with
        // the caller's uc_to.
        apiClient.putStringParams(params, "uc_cd", uc_cd);
        apiClient.putStringParams(params, "uc_token", uc_token);
        apiClient.post("https://app.shop.example//api/user/weixinLogin.json", params, listener);
    }

    @Override
    public void weixinBindingAndLogin(String uc_ua, String uc_vc, String uc_op) {
        HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_ua", uc_ua);
        apiClient.putStringParams(params, "uc_vc", uc_vc);
        // uc_op is sent by weixinBindingAndLogin, wechatBinding and wechatRegister alike; binding
        // with login pairs it with an SMS code, plain binding with a password.
        apiClient.putStringParams(params, "uc_op", uc_op);

        apiClient.post("https://app.shop.example//api/user/weixinBindingAndLogin.json", params, listener);
    }

    @Override
    public void wechatBinding(String uc_ua, String uc_pa, String uc_op) {
        HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_ua", uc_ua);
        apiClient.putStringParams(params, "uc_pa", uc_pa);
        apiClient.putStringParams(params, "uc_op", uc_op);

        apiClient.post("https://app.shop.example//api/user/weixinBinding.json", params, listener);
    }

    @Override
    public void wechatBindingWithLogin(String uc_to, String uc_cd, String uc_token) {
        HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", uc_to);
        apiClient.putStringParams(params, "uc_cd", uc_cd);
        apiClient.putStringParams(params, "uc_token", uc_token);
        // uc_st always receives an explicit null rather than a caller value; what the request then
        // carries depends on putStringParams.
        apiClient.putStringParams(params, "uc_st", null);

        apiClient.post("https://app.shop.example//api/user/weixinBindingByToken.json", params, listener);
    }

    @Override
    public void wechatUnBinding(String uc_to) {
        HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", uc_to);

        apiClient.post("https://app.shop.example//api/user/weixinUnBindingByToken.json", params, listener);
    }

    @Override
    public void resetPasswordByTempToken(String uc_ua, String uc_pa, String uc_vc) {
        HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_ua", uc_ua);
        apiClient.putStringParams(params, "uc_pa", uc_pa);
        // Both overloads post to the same reset endpoint; the four-argument form differs only by
        // the image code, sent under the short key i_c.
        apiClient.putStringParams(params, "uc_vc", uc_vc);

        apiClient.post("https://app.shop.example//api/user/resetPassWordByTempToken.json", params, listener);
    }

    @Override
    public void resetPasswordByTempToken(String uc_ua, String uc_pa, String uc_vc, String img_code) {
        HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_ua", uc_ua);
        apiClient.putStringParams(params, "uc_pa", uc_pa);
        apiClient.putStringParams(params, "uc_vc", uc_vc);
        apiClient.putStringParams(params, "i_c", img_code);

        apiClient.post("https://app.shop.example//api/user/resetPassWordByTempToken.json", params, listener);
    }

    @Override
    public void registerByTempToken(String uc_ua, String uc_pa, String uc_na, String uc_vc) {
        HashMap<String, String> params = new HashMap<>();
        // uc_so is fixed to "3" for both plain and WeChat registration, so the server sees the
        // same value for either route.
        apiClient.putStringParams(params, "uc_so", "3");
        apiClient.putStringParams(params, "uc_ua", uc_ua);
        apiClient.putStringParams(params, "uc_pa", uc_pa);
        apiClient.putStringParams(params, "uc_na", uc_na);
        apiClient.putStringParams(params, "uc_vc", uc_vc);

        apiClient.post("https://app.shop.example//api/user/registerByTempToken.json", params, listener);
    }

    @Override
    public void wechatRegister(String uc_ua, String uc_pa, String uc_na, String uc_vc, String uc_op) {
        HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_so", "3");
        apiClient.putStringParams(params, "uc_ua", uc_ua);
        apiClient.putStringParams(params, "uc_pa", uc_pa);
        apiClient.putStringParams(params, "uc_na", uc_na);
        apiClient.putStringParams(params, "uc_vc", uc_vc);
        apiClient.putStringParams(params, "uc_op", uc_op);

        apiClient.post("https://app.shop.example//api/user/weixinRegister.json", params, listener);
    }

    @Override
    public void checkUserIfRegister(String uc_ua, String uc_code) {
        HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_ua", uc_ua);
        apiClient.putStringParams(params, "uc_code", uc_code);
        // The device id from ClientInfo is added on every call, so callers of either overload pass
        // no uuid, unlike validatePicCodeRegister, which takes uuid as an argument.
        apiClient.putStringParams(params, "uuid", ClientInfo.getDeviceId());

        apiClient.post("https://app.shop.example/api/user/checkRegisterByMobile.json", params, listener);
    }

    @Override
    public void checkUserIfRegister(String uc_ua, String uc_code, String i_c) {
        HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_ua", uc_ua);
        apiClient.putStringParams(params, "uc_code", uc_code);
        apiClient.putStringParams(params, "uuid", ClientInfo.getDeviceId());
        apiClient.putStringParams(params, "i_c", i_c);

        apiClient.post("https://app.shop.example/api/user/checkRegisterByMobile.json", params, listener);
    }

    @Override
    public void checkUserMsgCount(String uc_ua) {
        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_ua", uc_ua);
        // The length check also keeps substring in range: for an 11-character value, substring(7,
        // 11) takes indices 7 to 10, while a value of four characters or fewer, or an empty or
        // null one, skips the token and is sent with uc_ua alone.
        if (!TextUtils.isEmpty(uc_ua) && uc_ua.length() > 4) {
            // token: MD5 of the number, keyed with its last four characters
            String token = Md5Utils.MD5(uc_ua, uc_ua.substring(uc_ua.length() - 4, uc_ua.length()));
            apiClient.putStringParams(params, "token", token);
        }
        apiClient.post("https://app.shop.example//api/user/checkUserMsgCount.json", params, listener);
    }

    @Override
    public void checkValidateCode(String uc_ua, String uc_vc) {
        HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_ua", uc_ua);
        apiClient.putStringParams(params, "uc_vc", uc_vc);

        apiClient.post("https://app.shop.example//api/user/checkValidateCode.json", params, listener);
    }

    @Override
    public void validatePicCodeRegister(String uc_ua, String uuid, String uc_code) {
        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_ua", uc_ua);
        apiClient.putStringParams(params, "uuid", uuid);
        apiClient.putStringParams(params, "uc_code", uc_code);
        // The registered and unregistered variants send identical uc_ua, uuid and uc_code fields
        // and differ only in endpoint.
        apiClient.post("https://app.shop.example/api/user/getValidateCodeForMobile.json", params, listener);
    }

    @Override
    public void validatePicCodeNotRegister(String uc_ua, String uuid, String uc_code) {
        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_ua", uc_ua);
        apiClient.putStringParams(params, "uuid", uuid);
        apiClient.putStringParams(params, "uc_code", uc_code);
        apiClient.post("https://app.shop.example/api/user/getValidateCode.json", params, listener);
    }

    @Override
    public void userLoginOut(final String token) {
        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", token);
        apiClient.post("https://app.shop.example//api/user/loginOut.json", params, listener);
    }

    @Override
    public void updatePassword(final String token, String oldPwd, String newPwd) {
        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", token);
        apiClient.putStringParams(params, "uc_pa", oldPwd);
        // The old password goes under uc_pa, the key the login calls use for a password, and the
        // new one under uc_np.
        apiClient.putStringParams(params, "uc_np", newPwd);
        apiClient.post("https://app.shop.example/api/user/updatePassword.json", params, listener);
    }

    @Override
    public void getAccountSafetyData(final String token) {
        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", token);
        apiClient.post("https://app.shop.example/api/user/findUcUserInfo.json", params, listener);
    }

    @Override
    public void bindSmsMobile(String nuc_ua, String ouc_ua, String uc_to, String uc_vc) {
        final HashMap<String, String> params = new HashMap<>();
        // Unlike most calls here, uc_to is put first, then both numbers and the SMS code; all four
        // are forwarded without checks.
        apiClient.putStringParams(params, "uc_to", uc_to);
        apiClient.putStringParams(params, "nuc_ua", nuc_ua);
        apiClient.putStringParams(params, "ouc_ua", ouc_ua);
        apiClient.putStringParams(params, "uc_vc", uc_vc);

        apiClient.post("https://app.shop.example/api/user/bindSmsMobile.json", params, listener);
    }

    @Override
    public void bandFingerPay(final String token, String pw) {
        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", token);
        // The pw argument is sent under uc_pw to open fingerprint pay; closing it below needs only
        // the token.
        apiClient.putStringParams(params, "uc_pw", pw);
        apiClient.post("https://app.shop.example/api/pay/openFingerprintPay.json", params, listener);
    }

    @Override
    public void unBandFingerPay(final String token) {
        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", token);
        apiClient.post("https://app.shop.example/api/pay/closeFingerprintPay.json", params, listener);
    }

    @Override
    public void getTrustedDeviceList(final String token) {
        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", token);
        apiClient.post("https://app.shop.example/api/user/getGuidList.json", params, listener);
    }

    @Override
    public void deleteTrustedDevice(final String token, String guid) {
        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", token);
        // The guid argument is sent under gu_id, next to the same uc_to token that
        // getTrustedDeviceList uses to list devices.
        apiClient.putStringParams(params, "gu_id", guid);
        apiClient.post("https://app.shop.example/api/user/delGuid.json", params, listener);
    }

    @Override
    public void getAuthCode(String token, String apId) {
        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", token);
        // getAuthCode, authByToken and getAppMessage all send uc_to and ap_id, and authByToken
        // adds syst under sy_st.
        apiClient.putStringParams(params, "ap_id", apId);
        apiClient.post("https://app.shop.example//api/accredit/getCodeByTokenAndAppId.json", params, listener);
    }

    @Override
    public void authByToken(String token, String apId, String syst) {
        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", token);
        apiClient.putStringParams(params, "ap_id", apId);
        apiClient.putStringParams(params, "sy_st", syst);
        apiClient.post("https://app.shop.example//api/accredit/askForAccredit.json", params, listener);
    }

    @Override
    public void getAppMessage(String token, String apId) {
        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", token);
        apiClient.putStringParams(params, "ap_id", apId);
        apiClient.post("https://app.shop.example//api/accredit/getApplicationMessage.json", params, listener);
    }

    @Override
    public void checkSmsMobile(String uc_to, String uc_ua) {
        final HashMap<String, String> params = new HashMap<>();
        apiClient.putStringParams(params, "uc_to", uc_to);
        // The token and the number to check go together, so the server can compare the number
        // against that user.
        apiClient.putStringParams(params, "uc_ua", uc_ua);
        apiClient.post("https://app.shop.example/api/user/checkSmsMobile.json", params, listener);
    }


}

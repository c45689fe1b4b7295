package com.valnonia.core.contract;

/**
 * 用户相关接口
 */
public interface UserApi {

    /**
     * 手机号码登录
     * @param mobile
     * @param password
     */
    void login(String mobile, String password);

    /**
     * 手机号码登录
     * @param mobile
     * @param password
     * @param captcha
     */
    void login(String mobile, String password, String devicId, String captcha, String smsCode);

    /**
     * 获取图片验证码接口
     * @param  userId
     * @param appId
     */
    void getAuthCode(String userId, String appId);
    /**
     * 校验图片验证码(已注册)
     * @param mobile
     * @param deviceId
     */
    void validatePicCodeRegister(String mobile, String deviceId, String picCode);

    /**
     * 校验图片验证码(未注册)
     * @param mobile
     * @param
     */
    void validatePicCodeNotRegister(String mobile, String deviceId, String picCode);
   /**
     * 检测用户是否已经注册
     * @param mobile
     * @param picCode
     */
    void checkUserIfRegister(String mobile, String picCode);
    /**
     * 短信验证码登录
     * @param mobile
     * @param smsCode
     */
    void loginWithSmsVerifyCode(String mobile, String smsCode);

    /**
     * 注册
     * @param mobile
     * @param password
     * @param authCode
     */
    void registerByTempToken(String mobile, String password, String authCode, String tempToken);


    /**
     * 重置密码
     * @param mobile
     * @param password
     * @param authCode
     * @param userId
     */
    void resetPasswordByTempToken(String mobile, String password, String authCode, String userId);

    /**
     * 设置密码
     * @param mobile
     * @param password
     * @param authCode
     */
    void resetPasswordByTempToken(String mobile, String password, String authCode);

    /**
     * 检查用户消息数量
     *
     */
    void checkUserMsgCount(String mobile);

    /**
     * 上传用户信息
     * @param userId
     * @param key
     * @param value
     */
    void saveUserInfo(String userId, String key, String value);

    /**
     * 上传用户头像
     * @param   userId
     * @param filePath
     */
    void uploadUserImage(String userId, String filePath, String imgType);

    /**
     * 上传用户头像
     * @param userId
     * @param userHead
     */
    void uploadUserImage(String userId, String userHead);
    /**
     * 用户退出登录
     * @param userId
     */
    void userLoginOut(String userId);


    /**
     * 手机号码登陆
     * @param userId
     * @param mobile
     */
    void checkSmsMobile(String userId, String mobile);

    /**
     * 绑定手机号
     * @param newMobile
     * @param oldMobile
     * @param userId
     * @param smsCode
     */
    void bindSmsMobile(String newMobile, String oldMobile, String userId, String smsCode);


    /**
     * 微信登录
     * @param openId
     * @param accessToken
     */
    void wechatLogin(String openId, String accessToken);

    /**
     * 微信注册
     * @param mobile
     * @param smsCodephone
     * @param smsCode
     */
    void wechatRegister(String mobile, String password, String smsCodephone, String smsCode, String openId);

    /**
     * 微信解绑
     * @param userId
     */
    void wechatUnBinding(String userId);

    /**
     * 微信绑定(已登录状态)
     * @param password
     */
    void wechatBinding(String mobile,String password,String openId);

    /**
     * 微信绑定并登录(未登录状态)
     * @param userId
     * @param accessToken
     */
    void wechatBindingWithLogin(String userId, String openId, String accessToken);

    /**
     * 登录状态下绑定微信
     * @param mobile
     * @param smsCode
     * @param openId
     */
    void weixinBindingAndLogin(String mobile, String smsCode, String openId);

    /**
     * Removes one device from the user's trusted device list, identified by devid.
     */
    void deleteTrustedDevice(String userId, String devid);

    /**
     * 检测用户名是否已经注册
     *
     * @param mobile
     * @param picCode
     */
    void checkUserIfRegister(String mobile, String picCode, String type);

    /**
     *账号与安全数据
     * @param userId
     */
    void getAccountSafetyData(String userId);

    /**
     * Loads the devices that deleteTrustedDevice can remove.
     */
    void getTrustedDeviceList(String userId);

    /**
     * Binds fingerprint payment for the user; unBandFingerPay undoes this.
     */
    void bandFingerPay(String userId, String password);

    /**
     * Only userId is passed, so the unbind applies to the user as a whole.
     */
    void unBandFingerPay(String userId);

    /**
     * Authorises the external app appId with an existing token and its sign, with no password.
     */
    void authByToken(String token, String appId, String sign);

    /**
     * Changing the password needs the old password.
     */
    void updatePassword(String userId, String oldPassword, String newPassword);

    /**
     * Loads the information of the external app appId.
     */
    void getAppMessage(String userId, String appId);

    /**
     * Fetches the profile for the given user id.
     */
    void getUserInfo(String userId);

    /**
     * Takes no user, because update info is the same for every caller.
     */
    void getAppUpdateInfo();

    /**
     * Checks an SMS code against a mobile number rather than against a user id.
     */
    void checkValidateCode(String mobile, String smsCode);


}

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
     * @param applogid
     */
    void login(String mobile, String password, String devicId, String applogid, String token);

    /**
     * 获取图片验证码接口
     * @param  mobile 按手机号码或邮箱
     * @param type  不传该类型,或者传空字符串,按手机号;传2,按邮箱
     */
    void getAuthCode(String mobile, String type);
    /**
     * 校验图片验证码(已注册)
     * @param mobile
     * @param password
     */
    void validatePicCodeRegister(String mobile, String password, String type);

    /**
     * 校验图片验证码(未注册)
     * @param mobile
     * @param
     */
    void validatePicCodeNotRegister(String mobile, String authCode, String type);
   /**
     * 检测用户是否已经注册
     * @param mobile
     * @param type
     */
    void checkUserIfRegister(String mobile, String type);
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
     * @param userId
     */
    void resetPasswordByTempToken(String mobile, String password, String userId);

    /**
     * 检查用户消息数量
     *
     */
    void checkUserMsgCount(String userId);

    /**
     * 上传用户信息
     * @param userId
     * @param nickname
     * @param userHead
     */
    void saveUserInfo(String userId, String nickname, String userHead);

    /**
     * 上传用户头像
     * @param   userId
     * @param userHead
     */
    void uploadUserImage(String userId, String userHead, String imgType);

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
     * @param mobile
     * @param authCode
     */
    void checkSmsMobile(String mobile, String authCode);

    /**
     * 绑定手机号
     * @param userId
     * @param mobile
     * @param smsCode
     * @param unionId
     */
    void bindSmsMobile(String userId, String mobile, String smsCode, String unionId);


    /**
     * 微信登录
     * @param applicationName
     * @param unionId
     */
    void wechatLogin(String applicationName, String unionId);

    /**
     * 微信注册
     * @param applicationName
     * @param smsCodephone
     * @param smsCode
     */
    void wechatRegister(String applicationName, String unionId, String smsCodephone, String smsCode, String initPasswd);

    /**
     * 微信解绑
     * @param userId
     */
    void wechatUnBinding(String userId);

    /**
     * 微信绑定(已登录状态)
     * @param applicationName
     */
    void wechatBinding(String userId,String applicationName,String dictname);

    /**
     * 微信绑定并登录(未登录状态)
     * @param applicationName
     * @param smsCode
     */
    void wechatBindingWithLogin(String applicationName, String phone, String smsCode);

    /**
     * 登录状态下绑定微信
     * @param applicationName
     * @param phone
     * @param smsCode
     */
    void weixinBindingAndLogin(String applicationName, String phone, String smsCode);

    /**
     * Removes one device from the user's trusted device list, identified by devid.
     */
    void deleteTrustedDevice(String devid, String userId);

    /**
     * 检测用户名是否已经注册
     *
     * @param applicationName
     * @param phone
     */
    void checkUserIfRegister(String applicationName, String phone, String type);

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
    void bandFingerPay(String userId, String fingerPrint);

    /**
     * Only userId is passed, so the unbind applies to the user as a whole.
     */
    void unBandFingerPay(String userId);

    /**
     * Authenticates with an existing token for the given device and user, with no password.
     */
    void authByToken(String devId, String userId, String token);

    /**
     * Changing the password needs an SMS code, not the old password.
     */
    void updatePassword(String userId, String smsCode, String newPassword);

    /**
     * page is passed as a String, unlike the int page parameters used elsewhere.
     */
    void getAppMessage(String userId, String page);

    /**
     * Fetches the profile for the given user id.
     */
    void getUserInfo(String userId);

    /**
     * Takes no user, because update info is the same for every caller.
     */
    void getAppUpdateInfo();

    /**
     * Checks an SMS code against uniqueId rather than against a user id.
     */
    void checkValidateCode(String uniqueId, String smsCode);


}

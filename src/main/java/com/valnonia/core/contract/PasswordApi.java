package com.valnonia.core.contract;

/**
 * 所有与密码相关的接口
 */

public interface PasswordApi {

    /**
     * 获取验证码
     * @param userId
     */
    void getNewValidateCode(String userId);

    /**
     * 校验验证码
     * @param userId
     * @param verifyCode
     */
    void checkValidateCode(String userId, String verifyCode);

    /**
     * 检查是否设置支付密码
     * @param userId
     */
    void checkPwdSet(String userId);

    /**
     * 设置支付密码
     * @param userId
     * @param password
     */
    void setPayPwd(String userId, String password);

    /**
     * 校验支付密码
     * @param userId
     * @param password
     */
    void checkPwd(String userId, String password);


    /**
     * 修改密码
     * @param userId
     * @param oldKey
     * @param newKey
     */
    void updatePayPwd(String userId, String oldKey, String newKey);

    /**
     * 忘记支付密码
     */
    void forgetPayPwd(String userId, String payKey, String verifyCode);
}

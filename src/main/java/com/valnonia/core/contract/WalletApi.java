package com.valnonia.core.contract;

/**
 * Wallet channel status, balance details and lottery awards.
 */
public interface WalletApi {
    /**
     * 获取钱包接口通道状态
     **/
    void getInterfaceStatus(String userId);

    /**
     * The ALT codes hold the same values as their pairs, so comparisons cannot tell the two apart.
     */
    String CODE_ZERO = "0";
    /**
     * Equal to CODE_ZERO.
     */
    String CODE_ZERO_ALT = "0";
    /**
     * Value "1".
     */
    String CODE_ONE = "1";
    /**
     * Equal to CODE_ONE.
     */
    String CODE_ONE_ALT = "1";
    /**
     * Value "2".
     */
    String CODE_TWO = "2";


    /**
     * 可用金额明细接
     * @param userId
     * @param code
     * @param page
     * @param size
     */
    void getEnableWalletDetail(String userId, String code, int page, int size);

    /**
     * 不可用金额明细接
     * @param userId
     *  @param page
     * @param size
     */
    void getUnableWalletDetail(String userId, int page, int size);

    /**
     * 获取我的钱包信息
     * @param userId
     */
    void getMyWalletInfo(String userId);


    /**
     * Paged list of lottery awards for the user.
     */
    void getLotteryAwardList(String userId,int page,int pageSize);

}

/*
 * Declares the merchant-side calls: store membership and clerk rights, a validation code, and
 * product listing, search, sale status, deletion and stock updates. Each method takes the request
 * fields under their server key names and returns nothing, so results can only arrive through the
 * implementation's callback.
 */
package com.valnonia.store.api;

public interface MerchantApi {
    void getRightPackageList();


    void canApplyStore(String uc_to,String st_me);

    void setEmployeeRight(String uc_to,String st_me,String cl_te,String cl_ri,String cl_ur);

    void getClerkDetail(String uc_to,String cl_te);

    void getCode();

    void getMerchantStockInfo(String uc_to,String p_t,int q_t,int myOrderInfoType,int myOrderType,int sy_pa,int sy_si);


    /*删除商品*/
    void merchantReleaseDelete(String uc_to,String me_mis);

    void changeMerchantSaleStatus(String uc_to,String me_mis,String me_os);

    void changeMerchantSaleStatus2(String uc_to,String me_mis);

    void updateRepertoryInfo(String uc_to,int q_t,int myOrderInfoType,int myOrderType,int sy_pa,int sy_si);

    void getMerchantRepertoryInfo(String uc_to,String p_i);

    void merchantSearch(String uc_to,String p_n,int sy_pa,int sy_si);

    void saveMerchantRepertoryInfo(String uc_to,String p_i,int q_t,String p_w,String p_s);

}

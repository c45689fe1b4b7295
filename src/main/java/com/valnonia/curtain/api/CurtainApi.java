/*
 * Declares the curtain module's remote operations as void methods: cart, style browsing, orders,
 * work sheets and quote orders. Each method takes its request fields plus a token. None returns a
 * value; CurtainApiClient posts each call and delivers the reply to the callback it was built
 * with.
 */
package com.valnonia.curtain.api;

import com.valnonia.curtain.bean.RequestProcess;

public interface CurtainApi {
    void getCurtainHomeData(String index, String token);

    void getJionNoMachingList(String gl_id, String mc_id, String cs_id, String token);

    void getNoMachingCount(String gl_id, String mc_id, String token);

    void getCollectionPointData(String token);

    void getSelectListData(String me_id, int sy_pa, int sy_si, String token);

    void getCustomerListData(String me_id, int sy_pa, int sy_si, String token);

    void getNoMachingListData(String gl_id, String mc_id, String token);

    void ChooseOrNo(String id, String select, String token);

    void getNoMachingDeleteData(String cr_id, String token);

    void getCurtainDetailData(String detail_type, String sy_id, String token);

    void sendEvaluate(String ap_am, String or_oc, String ph_pu, String token);

    void getEvaluateData(String or_oc,String token);

    void getWorkSheetList(String or_os, String sy_pa, String sy_si, String token);

    void copyWorkSheet(String or_oc, String token);

    void reminderWorkSheet(String or_oc, String token);

    void labelCustomer(String or_oc, String cu_cr, String token);

    void confirmerReceipt(String or_oc, String token);

    void editCurtain(String token, long cr_id);

    void selectRequiredTime(long id, String time, String token);

    /**
     * cr_id is a long here, and the client adds it to the request only when it is greater than
     * zero, so passing 0 leaves it out.
     */
    void saveCurtain(long cr_id,RequestProcess bean, String adPc, String mcId, String glId, String token);

    /**
     * cr_id is a string in this overload, forwarded only when non-empty; the bean's map supplies
     * the remaining request fields.
     */
    void createOrder(String token,String cr_id, double fee, RequestProcess bean, String adPc, String mcId, String glId);

    /**
     * This overload sends only the token, the fee and the two ids, to the same order endpoint as
     * the full overload.
     */
    void createOrder(String token,double fee, String mcId, String glId);

    void styleCategoryList(int sp_ty, String token);

    void curtainStyleDetailList(String de_fo, int de_ty, int sy_pa, int sy_si, String token, String st_me);

    void getWorkSheetDec(String or_oc, String token);

    void queryCurtainSelect(String sl_tp, String token);

    /*-----------------------报价加工单-----------------*/
    void getEasyMachingList(String or_st, String ct_pg, String pg_sz, String token);

    void queryCuartDecInfo(String token, String or_id);

    void cancelPrice(String token, String or_id, String cc_rs);

    void priceCurtainSo(String token, String or_id, String or_vs, String pr_desc, String pr_my, String fs_tm, String pic);
}

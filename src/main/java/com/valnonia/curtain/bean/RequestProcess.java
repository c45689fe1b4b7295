/*
 * Holds a curtain order being prepared, plus the option lists the user picks from for hang,
 * delivery, clout and splice methods, and parses the server response into
 * ResultData<RequestProcess>. getMap flattens the CurtainBean into a map of short string keys and
 * string values for sending. Each option list passes through screenTypes on both set and get, so
 * only options with status 0 reach callers. Because the class is Serializable it can be stored or
 * passed as one object, but that works only if CurtainBean and SelectType are Serializable too.
 */
package com.valnonia.curtain.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class RequestProcess implements IApiNetMode<RequestProcess>, Serializable {

    private CurtainBean curtain;


    public HashMap<String, String> getMap() {
        // A new map is built on every call; when curtain is null it comes back empty, never null.
        HashMap<String, String> mMap = new HashMap<String, String>();
        if (curtain != null) {
            mMap.put("cd_id", String.valueOf(curtain.getCloutDealMethodId()));
            mMap.put("cr_hi", String.valueOf(curtain.getCurtainHeight()));
            mMap.put("cr_wh", String.valueOf(curtain.getCurtainWidth()));
            mMap.put("cs_id", String.valueOf(curtain.getCurtainStyleId()));
            mMap.put("dl_id", String.valueOf(curtain.getDeliveryMethodId()));
            mMap.put("co_id", String.valueOf(curtain.getCurtainOtherSelect()));
            // Head height and width values at or below zero are sent as zero, while positive
            // values pass through unchanged.
            mMap.put("hd_hi", String.valueOf(curtain.getHeadHeight() <= 0 ? 0 : curtain.getHeadHeight()));
            mMap.put("hd_wh", String.valueOf(curtain.getHeadWidth() <= 0 ? 0 : curtain.getHeadWidth()));
            mMap.put("hg_id", String.valueOf(curtain.getHangStyleId()));
            mMap.put("hs_id", String.valueOf(curtain.getHeadStyleId()));
            mMap.put("rq_st", String.valueOf(curtain.getRequirement()));
            // The required time is formatted with DateUtils.DATE_FORMAT before it goes into the
            // map, not converted with a plain String.valueOf like most other values.
            mMap.put("rq_tm", String.valueOf(DateUtils.covertDateToString(curtain.getRequiredTime(), DateUtils.DATE_FORMAT)));
            mMap.put("sp_id", String.valueOf(curtain.getSpliceMethodId()));

            mMap.put("po_id", String.valueOf(curtain.getGoodReceiverProvinceId()));
            mMap.put("ci_id", String.valueOf(curtain.getGoodReceiverCityId()));
            mMap.put("cn_id", String.valueOf(curtain.getGoodReceiverCountyId()));
            mMap.put("gr_nm", String.valueOf(curtain.getGoodReceiverName()));
            mMap.put("gr_ph", String.valueOf(curtain.getGoodReceiverPhone()));
            mMap.put("ad_dt", String.valueOf(curtain.getGoodReceiverAddress()));
            // The total amount goes through MoneyUtils instead of String.valueOf, so its text form
            // follows that helper's rules.
            mMap.put("tl_my", MoneyUtils.rahToStrNtelligent(curtain.getTotalAmount()));
        }

        return mMap;
    }

    public CurtainBean getCurtain() {
        return curtain;
    }

    public void setCurtain(CurtainBean curtain) {
        this.curtain = curtain;
    }

    private ArrayList<SelectType> hangTypes;

    private ArrayList<SelectType> deliveryTypes;

    private ArrayList<SelectType> cloutTypes;

    private ArrayList<SelectType> spliceTypes;

    public ArrayList<SelectType> getHangTypes() {
        // Filtering on read as well as on write means lists placed in the field without the setter
        // still come back filtered. Each call returns a new list, so adding to or removing from it
        // leaves the stored field unchanged.
        return screenTypes(hangTypes);
    }

    public void setHangTypes(ArrayList<SelectType> hangTypes) {
        this.hangTypes = screenTypes(hangTypes);
    }

    public ArrayList<SelectType> getDeliveryTypes() {
        return screenTypes(deliveryTypes);
    }

    public void setDeliveryTypes(ArrayList<SelectType> deliveryTypes) {
        this.deliveryTypes = screenTypes(deliveryTypes);
    }

    public ArrayList<SelectType> getCloutTypes() {
        return screenTypes(cloutTypes);
    }

    public void setCloutTypes(ArrayList<SelectType> cloutTypes) {
        this.cloutTypes = screenTypes(cloutTypes);
    }

    public ArrayList<SelectType> getSpliceTypes() {
        return screenTypes(spliceTypes);
    }

    public void setSpliceTypes(ArrayList<SelectType> spliceTypes) {
        this.spliceTypes = screenTypes(spliceTypes);
    }

    // Keeps only the options whose status is 0
    private ArrayList<SelectType> screenTypes(ArrayList<SelectType> selectTypes) {
        ArrayList<SelectType> selectTypes1 = new ArrayList<SelectType>();
        // Input rejected by ListNotNull skips the loop and yields an empty list, so the getters
        // and setters never store or return null.
        if (StringUtils2.ListNotNull(selectTypes)) {
            for (SelectType selectType : selectTypes) {
                // Example: options with statuses [0, 1, 0] keep the first and third, in their
                // original order.
                if (selectType.getStatus() == 0) {
                    selectTypes1.add(selectType);
                }
            }
        }
        return selectTypes1;

    }

    @Override
    public ResultData<RequestProcess> parseNetworkResponse(String response, int id) {
        // Stays null when parsing throws; the stack trace is printed and nothing is rethrown.
        ResultData<RequestProcess> queryQuotationRespData = null;
        try {
            Type type = new TypeToken<ResultData<RequestProcess>>() {
            }.getType();
            queryQuotationRespData = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryQuotationRespData;
    }


}

/*
 * Gson-backed model of a product list response: parseNetworkResponse turns raw JSON into a
 * ResultData wrapping this class. Its merchandises list holds one MerchandisesBean per product,
 * which list screens read through getters while tracking selection with setChecked.
 */
package com.valnonia.bargain.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.util.ArrayList;

/**
 * 可选商品列表
 */
public class AllProduct implements IApiNetMode<AllProduct> {
    /**
     * Filled by the JSON parser; it stays null when the response has no such field.
     */
    private ArrayList<MerchandisesBean> merchandises;

    public ArrayList<MerchandisesBean> getMerchandises() {
        return merchandises;
    }

    @Override
    public ResultData<AllProduct> parseNetworkResponse(String response, int id) {
        // Stays null if parsing throws, so callers get null rather than an exception for malformed
        // JSON.
        ResultData<AllProduct> mode = null;
        try{
            mode = ApiClient.parseFromJson(response, new TypeToken<ResultData<AllProduct>>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return mode;
    }

    /**
     * Prices and start counts are kept as the strings the response carries, with no numeric
     * conversion.
     */
    public static class MerchandisesBean {
        private String merchId;
        private String title;
        private String imgURL;
        private String price;
        private String numStart;
        // Only the list's selection state; not part of the response.
        private transient boolean checked;

        public String getMerchId() {
            return merchId;
        }

        public String getTitle() {
            return title;
        }

        public String getImgURL() {
            return imgURL;
        }

        public String getPrice() {
            return price;
        }

        public String getNumStart() {
            return numStart;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

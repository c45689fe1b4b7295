/*
 * Holds often-bought goods rows, parsed from a ResultData-wrapped response, and returns null when
 * parsing throws. Each row is read-only except buyNumber, which has a setter so the count held on
 * a row can be changed after loading without parsing again.
 */
package com.valnonia.happybuylibs.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

/**
 * Goods the user often buys.
 */
public class OftenBuyList implements IApiNetMode<OftenBuyList> {
    private ArrayList<RowsBean> rows;

    public ArrayList<RowsBean> getRows() {
        return rows;
    }

    @Override
    public ResultData<OftenBuyList> parseNetworkResponse(String response, int id) {
        // Stays null when parseFromJson throws; the exception is only printed.
        ResultData<OftenBuyList> data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<OftenBuyList>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
    /**
     * One often-bought goods with the count in the cart.
     */
    public static class RowsBean {
        private String actiType;
        /**
         * buyMultiple, buyNumber and numStart are longs. setBuyNumber accepts any value, e.g. 7
         * even when numStart is 10, so callers must apply any start or multiple rule before
         * setting.
         */
        private long buyMultiple;
        private long buyNumber;
        private String imgURL;
        private int merchId;
        private long numStart;
        private double price;
        private String title;
        private String unitName;

        public String getActiType() {
            return actiType;
        }

        public long getBuyMultiple() {
            return buyMultiple;
        }

        public long getBuyNumber() {
            return buyNumber;
        }

        public void setBuyNumber(long buyNumber) {
            this.buyNumber = buyNumber;
        }

        public String getImgURL() {
            return imgURL;
        }

        public int getMerchId() {
            return merchId;
        }

        public long getNumStart() {
            return numStart;
        }

        public double getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}

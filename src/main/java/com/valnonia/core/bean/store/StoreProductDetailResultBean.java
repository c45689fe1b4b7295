/*
 * Carries a product's detail and its stock data decoded from a server reply, and derives a topic
 * flag on the stock object from both. parseNetworkResponse never calls initTopic. Callers
 * therefore parse first and then call initTopic to set the flag and run the stock object's init.
 */
package com.valnonia.core.bean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.moduleBean.merchDetail.MerchDetail;
import com.valnonia.core.moduleBean.merchDetail.MerchStock;

public class StoreProductDetailResultBean implements IApiNetMode<StoreProductDetailResultBean> {

        private MerchDetail proDetail;
        private MerchStock skuDetail;

        public MerchDetail getProDetail() {
            return proDetail;
        }

        public void setProDetail(MerchDetail proDetail) {
            this.proDetail = proDetail;
        }

        public MerchStock getSkuDetail() {
        return skuDetail;
    }

        /**
         * The flag is set only when both objects are present; otherwise it keeps whatever value
         * decoding gave it.
         */
        public void initTopic() {
            if (skuDetail != null && proDetail != null) {
                if (proDetail.isCheap()) {
                    skuDetail.setTopicing(proDetail.isActivity());
                } else {
                    // Outside the cheap case, an active activity also needs a positive topic
                    // total: activity on with topicTotalNum 0 gives false, with 3 gives true.
                    skuDetail.setTopicing(proDetail.isActivity() && skuDetail.getTopicTotalNum() > 0);
                }
            }
            // Runs whenever stock data exists, even if proDetail is null, and always after the
            // flag step above.
            if (skuDetail != null) skuDetail.init(null);
    }

        public void setSkuDetail(MerchStock skuDetail) {
            this.skuDetail = skuDetail;
    }

        @Override
        public ResultData<StoreProductDetailResultBean> parseNetworkResponse(String response, int code) {
        ResultData<StoreProductDetailResultBean> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<StoreProductDetailResultBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}

/*
 * Pairs a count of remaining uses with a list of LotrerytListBean entries. parseNetworkResponse
 * reads both from a ResultData-wrapped JSON reply.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class LotrerytListData  implements IApiNetMode<LotrerytListData>{
    /**
     * Defaults to 0 when the reply lacks the key, which reads the same as having no uses left.
     */
    private int canUseNum;//可以使用次数
    private ArrayList<LotrerytListBean> propAwardCoupon;

    public int getCanUseNum() {
        return canUseNum;
    }

    public void setCanUseNum(int canUseNum) {
        this.canUseNum = canUseNum;
    }

    public ArrayList<LotrerytListBean> getPropAwardCoupon() {
        return propAwardCoupon;
    }

    public void setPropAwardCoupon(ArrayList<LotrerytListBean> propAwardCoupon) {
        this.propAwardCoupon = propAwardCoupon;
    }

    /**
     * The TypeToken names ResultData<LotrerytListData>, so the reply must have that wrapper shape.
     * On any exception null is returned.
     */
    @Override
    public ResultData<LotrerytListData> parseNetworkResponse(String response, int errorCode) {
        ResultData<LotrerytListData> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<LotrerytListData>>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

/*
 * Reuses the fields of LotrerytListBean as a list item type. Unlike the ResultData parsers,
 * parseNetworkResponse reads the JSON straight into one MyLotteryResp, with no wrapper.
 */
package com.valnonia.core.bean;

import android.os.Parcel;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

public class MyLotteryResp extends LotrerytListBean implements IApiNetListItemMode<MyLotteryResp> {

    public MyLotteryResp() {
    }

    /**
     * Reads its fields through the parent's Parcel constructor, since this subclass adds no fields
     * of its own.
     */
    protected MyLotteryResp(Parcel in) {
        super(in);
    }


    @Override
    public MyLotteryResp parseNetworkResponse(String response, int errorCode) {
        MyLotteryResp result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<MyLotteryResp>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

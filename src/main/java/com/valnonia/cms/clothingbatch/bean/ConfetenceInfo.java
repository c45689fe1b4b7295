/*
 * Hall header response parsed by parseNetworkResponse into a ResultData of this type through a
 * Gson TypeToken; any parse exception prints a stack trace and yields null, so callers must check
 * for it. The header holds a status int, counters, three long times and a list of categories.
 */
package com.valnonia.cms.clothingbatch.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

/**
 * Group-buy hall: its state, counters, times and categories.
 */
public class ConfetenceInfo implements IApiNetMode<ConfetenceInfo> {
    private int status;
    private String name;
    private String image;
    private int proNum;
    private int accessCount;
    /**
     * Comes with the response, giving a reference time to compare against topicStartTime and
     * topicEndTime.
     */
    private long systemTime;
    private long topicStartTime;
    private long topicEndTime;
    private String desc;
    private ArrayList<CateInfosBean> cateInfos;

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getProNum() {
        return proNum;
    }

    public int getAccessCount() {
        return accessCount;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public long getTopicStartTime() {
        return topicStartTime;
    }

    public long getTopicEndTime() {
        return topicEndTime;
    }

    public String getDesc() {
        return desc;
    }

    public ArrayList<CateInfosBean> getCateInfos() {
        return cateInfos;
    }

    @Override
    public ResultData<ConfetenceInfo> parseNetworkResponse(String response, int id) {
        ResultData data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<ConfetenceInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Goods category of the hall.
     */
    public static class CateInfosBean {
        /**
         * Category with an int id and a writable selected flag; only the flag changes after
         * parsing, so selection can move between categories in place.
         */
        private int id;
        private String name;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}

/*
 * Holds one page of the group-sale home reply: paging counters, the channel grid and three
 * activity lists split into going, warm-up and finished. parseNetworkResponse turns the raw
 * response string into a ResultData wrapping this type, and the getters and setters only read and
 * replace the parsed fields.
 */
package com.valnonia.cms.clothingbatch.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class HomeData implements IApiNetMode<HomeData> {

    private int pageSize;
    private int currentPage;
    private int total;
    private HomeGrid channelInfo;        //频道列表
    private ArrayList<TodayHomeCourt> goingActivityList;   //今日活动  -- 正在进行
    private ArrayList<NextWarm> warmUpActivityList;  //预热状态
    private ArrayList<OverTime> overActivityList;  //结束的活动


    @Override
    public String toString() {
        // The printed labels differ from the field names (homeGrid for channelInfo, and so on), so
        // match log output by position.
        return "HomeData{" +
                "pageSize=" + pageSize +
                ", currentPage=" + currentPage +
                ", total=" + total +
                ", homeGrid=" + channelInfo +
                ", todayHomeCourt=" + goingActivityList +
                ", nextWarmList=" + warmUpActivityList +
                ", overTimeList=" + overActivityList +
                '}';
    }

    @Override
    public ResultData<HomeData> parseNetworkResponse(String response, int id) {
        // Declared as a raw ResultData so the parse result can be returned as ResultData<HomeData>
        // unchecked; it stays null if parsing throws.
        ResultData data = null;
        try {
            // The anonymous TypeToken subclass captures the full generic type, so the payload is
            // read as HomeData rather than as an untyped map.
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<HomeData>>() {
            }.getType());
        } catch (Exception e) {
            // A parse failure is only printed, so callers then receive null and must check for it.
            e.printStackTrace();
        }


        return data;
    }

    public ArrayList<OverTime> getOverActivityList() {
        return overActivityList;
    }

    public void setOverActivityList(ArrayList<OverTime> overActivityList) {
        this.overActivityList = overActivityList;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public HomeGrid getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(HomeGrid homeGrid) {
        this.channelInfo = homeGrid;
    }

    public ArrayList<TodayHomeCourt> getGoingActivityList() {
        return goingActivityList;
    }

    public void setGoingActivityList(ArrayList<TodayHomeCourt> todayHomeCourt) {
        this.goingActivityList = todayHomeCourt;
    }

    public ArrayList<NextWarm> getWarmUpActivityList() {
        return warmUpActivityList;
    }

    public void setWarmUpActivityList(ArrayList<NextWarm> nextWarm) {
        this.warmUpActivityList = nextWarm;
    }


}

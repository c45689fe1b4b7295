/*
 * Gson-backed model of a conversation list response: parseNetworkResponse converts raw JSON into a
 * ResultData holding this class, whose rows list carries one RowsBean per conversation for
 * read-only display.
 */
package com.valnonia.bargain.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.util.ArrayList;

/**
 * 买卖留言会话列表
 */
public class BuyAndSaleConversation implements IApiNetMode<BuyAndSaleConversation> {
    /**
     * Left null by the parser when the response has no rows field, so callers check before
     * iterating.
     */
    private ArrayList<RowsBean> rows;

    public ArrayList<RowsBean> getRows() {
        return rows;
    }

    @Override
    public ResultData<BuyAndSaleConversation> parseNetworkResponse(String response, int id) {
        // Parsing failures are printed and swallowed, and the method then returns null.
        ResultData<BuyAndSaleConversation> mode = null;
        try{
            mode = ApiClient.parseFromJson(response, new TypeToken<ResultData<BuyAndSaleConversation>>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return mode;
    }

    public static class RowsBean {
        private String id;
        private String img;
        private String title;
        private String content;
        private String sendTime;
        /**
         * Defaults to 0 when the response omits the count.
         */
        private int msgCount;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSendTime() {
            return sendTime;
        }

        public int getMsgCount() {
            return msgCount;
        }
    }
}

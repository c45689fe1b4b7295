/*
 * Holds a topic's id, name and session rows. parseNetworkResponse parses the response as a
 * ResultData wrapping this type rather than the bare type. It returns null when parsing throws,
 * and the exception is only printed.
 */
package com.valnonia.happybuylibs.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.List;

/**
 * Head of a no-time (flash sale) topic: its name and its sessions.
 */
public class NotimeHead implements IApiNetMode<NotimeHead> {
    private int id;
    private String name;
    private List<RowsBean> rows;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    @Override
    public ResultData<NotimeHead> parseNetworkResponse(String response, int id) {
        ResultData<NotimeHead> data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<NotimeHead>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
    /**
     * One session of the topic.
     */
    public static class RowsBean {
        private int id;
        private String name;
        /**
         * status is a plain int taken from the data; this class gives its values no meaning.
         */
        private int status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }
    }
}

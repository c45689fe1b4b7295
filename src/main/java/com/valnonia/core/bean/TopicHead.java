/*
 * Describes a topic category as a name, an id and a list of RowsBean rows, each row holding its
 * own id, topic name and status. parseNetworkResponse turns raw response text into a ResultData
 * that wraps a new TopicHead. The instance it is called on only selects the target type, and none
 * of its fields are filled in.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.List;

public class TopicHead implements IApiNetMode<TopicHead> {
    private String categoryName;
    private List<RowsBean> rows;
    private int id;

    public String getCategoryName() {
        return categoryName;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getId() {
        return id;
    }

    @Override
    public ResultData<TopicHead> parseNetworkResponse(String response, int id) {
        ResultData<TopicHead> result = null;
        try {
            // The anonymous TypeToken subclass keeps the full generic type ResultData<TopicHead>,
            // so the nested type argument survives erasure and reaches the parser.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<TopicHead>>() {
            }.getType());
        } catch (Exception e) {
            // Any parse failure stops here, so the method returns null instead of throwing, and
            // callers must check for it.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Static nested so that row objects can be created without an enclosing TopicHead instance.
     */
    public static class RowsBean {
        private int id;
        private String topicName;
        private int status;

        public int getId() {
            return id;
        }

        public String getTopicName() {
            return topicName;
        }

        public int getStatus() {
            return status;
        }
    }
}

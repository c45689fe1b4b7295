/*
 * Holds one entry with a title, desc, topic id and topic detail and an isTopicGift flag, and
 * parses one list item's JSON into a new instance. Only title and desc can be changed after
 * parsing.
 */
package com.valnonia.core.moduleBean.merchDetail;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class MerchServer implements IApiNetListItemMode<MerchServer> {
    private String title;
    private String topicDetail;
    private String topicId;
    private int isTopicGift;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicDetail() {
        return topicDetail;
    }

    public String getTopicId() {
        return topicId;
    }

    public int getIsTopicGift() {
        return isTopicGift;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public MerchServer parseNetworkResponse(String response, int id) {
        MerchServer item = null;
        try {
            // The TypeToken names MerchServer directly, so the response must be the JSON of one
            // item, not a ResultData wrapper.
            item = ApiClient.parseFromJson(response, new TypeToken<MerchServer>() {
            }.getType());
        } catch (Exception e) {
            // A failure prints its trace and returns null.
            e.printStackTrace();
        }
        return item;
    }
}

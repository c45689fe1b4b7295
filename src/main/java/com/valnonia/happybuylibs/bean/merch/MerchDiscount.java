/*
 * Promotion entry holding a title, description text, type code, topic id, gift count, a list of
 * Donation child rows and a SaleGiftTopic. Besides the accessors and the JSON parse, getTopicTitle
 * derives display text from the first ';'-separated segment of description.
 */
package com.valnonia.happybuylibs.bean.merch;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuylibs.bean.merchTopic.Donation;
import com.valnonia.happybuylibs.bean.merchTopic.SaleGiftTopic;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MerchDiscount implements IApiNetListItemMode<MerchDiscount> {

    private ArrayList<Donation> childRows;
    private SaleGiftTopic saleGiftTopic;
    public ArrayList<Donation> getChildRows() {
        return childRows;
    }

    public void setChildRows(ArrayList<Donation> childRows) {
        this.childRows = childRows;
    }

    public SaleGiftTopic getSaleGiftTopic() {
        return saleGiftTopic;
    }

    public void setSaleGiftTopic(SaleGiftTopic saleGiftTopic) {
        this.saleGiftTopic = saleGiftTopic;
    }

    private String title;
    private String desc;
    private int type;
    private String topicId;
    /**
     * Initialised to an empty string rather than null; getTopicTitle still checks it with
     * StringUtils2.StringNotNull before splitting.
     */
    private String description = "";

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private int giftNum;

    public String getTitle() {
        return title;
    }
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTopicId() {
        return topicId;
    }

    // true: prefixed full title; false: only the first ';'-separated part of the description
    public String getTopicTitle(boolean isSimple) {
        // Worked case: description "A;B" gives the prefix literal followed by "A" when isSimple is
        // true, and just "A" when it is false. When StringNotNull rejects description, true yields
        // the bare prefix and false yields an empty result. Only the segment before the first ';'
        // is ever used.
        StringBuffer sb = new StringBuffer();
        sb.append("以下商品支持");
        if (StringUtils2.StringNotNull(description)) {
            String s = description.split(";")[0];
            sb.append(s);
            if (!isSimple) {
                return s;
            }
        } else {
            if (!isSimple) {
                return "";
            }
        }
        return sb.toString();
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    @Override
    public MerchDiscount parseNetworkResponse(String response, int id) {
        // Parses a bare MerchDiscount with no ResultData wrapper, as a single list item. A parse
        // failure prints a trace and returns null.
        MerchDiscount tData = null;
        try {
            Type type = new TypeToken<MerchDiscount>() {
            }.getType();
            tData = (MerchDiscount) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tData;
    }
}

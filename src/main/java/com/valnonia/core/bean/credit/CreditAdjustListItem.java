/*
 * Describes one entry in a credit adjustment list and parses a single item directly from JSON,
 * with no ResultData wrapper around it.
 */
package com.valnonia.core.bean.credit;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class CreditAdjustListItem implements IApiNetListItemMode<CreditAdjustListItem> {
    private String id;
    private int type;
    /**
     * changeValue is a boxed Double, so it stays null when it is never assigned, and unboxing it
     * without a check throws.
     */
    private Double changeValue;
    private String createTime;
    private int status;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public Double getChangeValue() {
        return changeValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns null after printing the stack trace when parsing throws; the id argument is ignored.
     */
    @Override
    public CreditAdjustListItem parseNetworkResponse(String response, int id) {
        CreditAdjustListItem item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<CreditAdjustListItem>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}

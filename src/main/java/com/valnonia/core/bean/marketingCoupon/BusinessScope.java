/*
 * Represents one business scope with an id, a display name and a mutable select flag, and can
 * parse a single instance from a JSON response string.
 */
package com.valnonia.core.bean.marketingCoupon;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class BusinessScope implements IApiNetListItemMode<BusinessScope> {
    private boolean select;
    private String id;
    private String businessScopeName;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getBusinessScopeName() {
        return businessScopeName;
    }

    @Override
    public BusinessScope parseNetworkResponse(String response, int id) {
        BusinessScope item = null;
        try {
            // The anonymous TypeToken subclass captures BusinessScope as a runtime Type. Any
            // exception from parsing is printed and swallowed, leaving item null, so callers must
            // handle a null return.
            item = ApiClient.parseFromJson(response, new TypeToken<BusinessScope>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}

/*
 * Holds one entry of a customer order list: orderId, orderType, code, sumMoney, orderStatus, and
 * an assistant's name and mobile. As an IApiNetListItemMode, parseNetworkResponse parses the
 * response straight into a CustomerOrder, with no ResultData wrapper.
 */
package com.valnonia.core.bean.orderlist;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class CustomerOrder implements IApiNetListItemMode<CustomerOrder> {
    private String orderId;
    private String orderType;
    private String code;
    /**
     * sumMoney, like orderType, is kept as a String here, whereas Order stores both as int.
     */
    private String sumMoney;
    private int orderStatus;
    private String assistantName;
    private String assistantMobile;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCode() {
        return code;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getAssistantName() {
        return assistantName;
    }

    public String getAssistantMobile() {
        return assistantMobile;
    }

    @Override
    public CustomerOrder parseNetworkResponse(String response, int id) {
        CustomerOrder item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<CustomerOrder>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}

package com.valnonia.core.bean.order;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.moduleBean.store.EmployeeStausBean;
import java.util.List;

public class OrderDeliveryDetail implements IApiNetMode<OrderDeliveryDetail> {
    private int isEasygo;
    private List<String> stalls;
    private int orderType;
    private double money;
    private int orderStatus;
    private int isDisassembled;
    private String cancelReason;
    private String cellphone;
    private String stallsMobile;
    private String consigneeName;
    private String streetAddress;
    private String courierName;
    private String courierCode;
    private String code;
    private int deliveryType;
    private long createTime;
    private int total;
    private int totalCount;
    private double freight;
    private double discountMoney;
    private long payedTime;
    private long sendTime;
    private long finishTime;
    private int payType;
    private int delayReceiveTimes;
    private int hideRefundButton;
    private EmployeeStausBean orderId;
    private String stallsName;
    private boolean parentOrder;
    public int orderPromotionDiscount;
    public int isLeaf;

    public int getIsEasygo() {
        return isEasygo;
    }

    public List<String> getStalls() {
        return stalls;
    }

    public int getOrderType() {
        return orderType;
    }

    public double getMoney() {
        return money;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getIsDisassembled() {
        return isDisassembled;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getStallsMobile() {
        return stallsMobile;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public String getCode() {
        return code;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getFreight() {
        return freight;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public long getPayedTime() {
        return payedTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public int getPayType() {
        return payType;
    }

    public int getDelayReceiveTimes() {
        return delayReceiveTimes;
    }

    public int getHideRefundButton() {
        return hideRefundButton;
    }

    public EmployeeStausBean getOrderId() {
        return orderId;
    }

    public String getStallsName() {
        return stallsName;
    }

    public boolean isParentOrder() {
        return parentOrder;
    }

    @Override
    public ResultData<OrderDeliveryDetail> parseNetworkResponse(String response, int id) {
        ResultData<OrderDeliveryDetail> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<OrderDeliveryDetail>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

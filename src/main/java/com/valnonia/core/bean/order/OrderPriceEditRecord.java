/*
 * Holds one order's price-edit record: order type, short and full order codes, a list of merchant
 * item entries and one delivery-fee entry. It arrives two ways. parseNetworkResponse turns a JSON
 * response into a ResultData wrapper, and the Parcelable members write it into a Parcel and
 * rebuild it from one. The Parcel constructor and writeToParcel share one fixed field order, so a
 * change to either must be made in the other.
 */
package com.valnonia.core.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.util.ArrayList;

public class OrderPriceEditRecord implements Parcelable,IApiNetMode<OrderPriceEditRecord> {
    private String type;//订单类型
    private String orderCode;//订单编号 尾号
    private long orderId;//订单编号 完整
    private ArrayList<OrderEditMerchantInfo> products;
    private OrderPriceEditDeliveryInfo orderDeliveryFees;

    public OrderPriceEditRecord() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: orderCode, orderId, type,
     * products, orderDeliveryFees. Any swap shifts every later read onto the wrong bytes.
     */
    protected OrderPriceEditRecord(Parcel in) {
        orderCode = in.readString();
        orderId = in.readLong();
        type = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        products = in.createTypedArrayList(OrderEditMerchantInfo.CREATOR);
        orderDeliveryFees = in.readParcelable(OrderPriceEditDeliveryInfo.class.getClassLoader());
    }

    public static final Creator<OrderPriceEditRecord> CREATOR = new Creator<OrderPriceEditRecord>() {
        @Override
        public OrderPriceEditRecord createFromParcel(Parcel in) {
            return new OrderPriceEditRecord(in);
        }

        @Override
        public OrderPriceEditRecord[] newArray(int size) {
            return new OrderPriceEditRecord[size];
        }
    };

    @Override
    public ResultData<OrderPriceEditRecord> parseNetworkResponse(String data, int code) {
        ResultData resultData = null;
        try {
            resultData = (ResultData) ApiClient.parseFromJson(data, new TypeToken<ResultData<OrderPriceEditRecord>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public ArrayList<OrderEditMerchantInfo> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<OrderEditMerchantInfo> products) {
        this.products = products;
    }

    public OrderPriceEditDeliveryInfo getOrderDeliveryFees() {
        return orderDeliveryFees;
    }

    public void setOrderDeliveryFees(OrderPriceEditDeliveryInfo orderDeliveryFees) {
        this.orderDeliveryFees = orderDeliveryFees;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderCode);
        dest.writeLong(orderId);
        dest.writeString(type);
        dest.writeTypedList(products);
        // writeParcelable writes the class name before the content so readParcelable can rebuild
        // the object; a null value reads back as null.
        dest.writeParcelable(orderDeliveryFees, flags);
    }
}

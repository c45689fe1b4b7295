/*
 * Carries one price-edit record for an order: short and full order codes as strings, a list of
 * price-edit entries, a record type and one merchant item entry. parseNetworkResponse builds it
 * from a JSON response, and the Parcelable members move it to and from a Parcel. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.valnonia.core.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.util.ArrayList;

public class OrderPriceEditRecordMore implements Parcelable,IApiNetMode<OrderPriceEditRecordMore> {
    private String orderCode;//订单编号 尾号
    /**
     * Unlike OrderPriceEditRecord, where orderId is a long, here it is a String, so the value
     * can't pass between the two classes without conversion.
     */
    private String orderId;//订单编号 完整
    private ArrayList<OrderPriceEditInfo> orderDeliveryFees;
    //增减
    private String recordType;
    /**
     * Despite the plural name this holds one OrderEditMerchantInfo. It goes through
     * writeParcelable and readParcelable, not the typed-list calls used for orderDeliveryFees.
     */
    private OrderEditMerchantInfo products;

    public OrderPriceEditRecordMore() {
    }

    /**
     * The read order must mirror writeToParcel: orderCode, orderId, orderDeliveryFees, recordType,
     * products. A mismatch misreads every field after it.
     */
    protected OrderPriceEditRecordMore(Parcel in) {
        orderCode = in.readString();
        orderId = in.readString();
        // A null list written by writeTypedList is read back as null, so getOrderDeliveryFees can
        // return null after a round trip.
        orderDeliveryFees = in.createTypedArrayList(OrderPriceEditInfo.CREATOR);
        recordType = in.readString();
        products = in.readParcelable(OrderEditMerchantInfo.class.getClassLoader());
    }

    public static final Creator<OrderPriceEditRecordMore> CREATOR = new Creator<OrderPriceEditRecordMore>() {
        @Override
        public OrderPriceEditRecordMore createFromParcel(Parcel in) {
            return new OrderPriceEditRecordMore(in);
        }

        @Override
        public OrderPriceEditRecordMore[] newArray(int size) {
            return new OrderPriceEditRecordMore[size];
        }
    };

    @Override
    public ResultData<OrderPriceEditRecordMore> parseNetworkResponse(String data, int code) {
        ResultData resultData = null;
        try {
            resultData = (ResultData) ApiClient.parseFromJson(data, new TypeToken<ResultData<OrderPriceEditRecordMore>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ArrayList<OrderPriceEditInfo> getOrderDeliveryFees() {
        return orderDeliveryFees;
    }

    public void setOrderDeliveryFees(ArrayList<OrderPriceEditInfo> orderDeliveryFees) {
        this.orderDeliveryFees = orderDeliveryFees;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public OrderEditMerchantInfo getProducts() {
        return products;
    }

    public void setProducts(OrderEditMerchantInfo products) {
        this.products = products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderCode);
        dest.writeString(orderId);
        dest.writeTypedList(orderDeliveryFees);
        dest.writeString(recordType);
        dest.writeParcelable(products, flags);
    }
}

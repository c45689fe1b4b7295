/*
 * Represents a page of coupon results: currentPage, total, a rows list of IntegrityCouponBean, and
 * a months list whose elements are this same type. The page is parsed from a ResultData-wrapped
 * JSON reply and can be parcelled between components. Parcelling recurses: each months entry is
 * written and rebuilt with this class's own CREATOR, while rows go through IntegrityCouponBean's
 * CREATOR.
 */
package com.valnonia.core.bean.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class IntegrityCouponListResult implements Parcelable,IApiNetMode<IntegrityCouponListResult> {
    private int currentPage;
    private int total;
    /**
     * Nested instances of this class, each of which can again carry its own months and rows.
     */
    private ArrayList<IntegrityCouponListResult> months;
    private ArrayList<IntegrityCouponBean> rows;

    public IntegrityCouponListResult() {
    }

    protected IntegrityCouponListResult(Parcel in) {
        currentPage = in.readInt();
        total = in.readInt();
        // Passing this class's CREATOR rebuilds each nested entry through this same constructor. A
        // null list written by writeTypedList comes back as null rather than empty.
        months = in.createTypedArrayList(CREATOR);
        rows = in.createTypedArrayList(IntegrityCouponBean.CREATOR);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<IntegrityCouponListResult> getMonths() {
        return months;
    }

    public void setMonths(ArrayList<IntegrityCouponListResult> months) {
        this.months = months;
    }

    public ArrayList<IntegrityCouponBean> getRows() {
        return rows;
    }

    public void setRows(ArrayList<IntegrityCouponBean> rows) {
        this.rows = rows;
    }

    @Override
    public ResultData<IntegrityCouponListResult> parseNetworkResponse(String response, int id) {
        ResultData<IntegrityCouponListResult> data = null;
        try {
            Type dataType = new TypeToken<ResultData<IntegrityCouponListResult>>() {}.getType();
            data = ApiClient.parseFromJson(response, dataType);
        } catch (Exception e) { e.printStackTrace();}
        return data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentPage);
        dest.writeInt(total);
        // The lists follow the two ints, months before rows, matching the constructor's read
        // order.
        dest.writeTypedList(months);
        dest.writeTypedList(rows);
    }

    public static final Creator<IntegrityCouponListResult> CREATOR = new Creator<IntegrityCouponListResult>() {
        @Override
        public IntegrityCouponListResult createFromParcel(Parcel in) {
            return new IntegrityCouponListResult(in);
        }

        @Override
        public IntegrityCouponListResult[] newArray(int size) {
            return new IntegrityCouponListResult[size];
        }
    };
}

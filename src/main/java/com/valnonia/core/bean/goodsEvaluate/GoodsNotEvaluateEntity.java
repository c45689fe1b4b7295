/*
 * Holds one page of store evaluation rows with its paging numbers, and turns a network response
 * string into a ResultData wrapping such a page. parseNetworkResponse builds the full generic type
 * with a TypeToken and hands the text to ApiClient.parseFromJson. equals and hashCode use all four
 * fields, so two pages are equal only when their paging numbers and row lists all match.
 */
package com.valnonia.core.bean.goodsEvaluate;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.lang.reflect.Type;
import java.util.List;

public class GoodsNotEvaluateEntity implements IApiNetMode<GoodsNotEvaluateEntity> {


    private int pageSize;//	每页记录数
    private int currentPage;//		当前页数
    private int total;//		总记录数
    /**
     * May be null; equals and hashCode treat null as a value of its own, so a null list equals
     * only another null list.
     */
    private List<GoodsEvaluateStoreEntity> rows;



    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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

    public List<GoodsEvaluateStoreEntity> getRows() {
        return rows;
    }

    public void setRows(List<GoodsEvaluateStoreEntity> rows) {
        this.rows = rows;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GoodsNotEvaluateEntity that = (GoodsNotEvaluateEntity) o;

        if (pageSize != that.pageSize) return false;
        if (currentPage != that.currentPage) return false;
        if (total != that.total) return false;
        return rows != null ? rows.equals(that.rows) : that.rows == null;

    }

    /**
     * Folds the fields with multiplier 31 in the same order equals checks them. For pageSize 10,
     * currentPage 2, total 0 and null rows: 31*10+2 = 312, then 31*312+0 = 9672, then 31*9672+0 =
     * 299832.
     */
    @Override
    public int hashCode() {
        int result = pageSize;
        result = 31 * result + currentPage;
        result = 31 * result + total;
        result = 31 * result + (rows != null ? rows.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GoodsNotEvaluateEntity{" +
                "pageSize=" + pageSize +
                ", currentPage=" + currentPage +
                ", total=" + total +
                ", rows=" + rows +
                '}';
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument
     * ResultData<GoodsNotEvaluateEntity> at runtime, which a plain class literal would lose. Any
     * exception is printed and the method returns null, so callers must check for null rather than
     * catch anything.
     */
    @Override
    public ResultData<GoodsNotEvaluateEntity> parseNetworkResponse(String response, int id) {
        ResultData<GoodsNotEvaluateEntity> result = null;
        try {
            Type type = new TypeToken<ResultData<GoodsNotEvaluateEntity>>() {
            }.getType();
            result = (ResultData<GoodsNotEvaluateEntity>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return result;
    }

}

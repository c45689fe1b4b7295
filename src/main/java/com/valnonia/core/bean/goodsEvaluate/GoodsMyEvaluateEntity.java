/*
 * Holds one page of GoodsEvaluateInfo rows together with its paging numbers (pageSize,
 * currentPage, total), and satisfies IApiNetMode by turning a JSON response string into a
 * ResultData that wraps such a page. equals and hashCode read the same four fields. Two pages with
 * equal numbers and equal row lists therefore compare equal and hash alike, which keeps them
 * usable as set members or map keys.
 */
package com.valnonia.core.bean.goodsEvaluate;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.List;

public class GoodsMyEvaluateEntity implements IApiNetMode<GoodsMyEvaluateEntity> {

    private int pageSize;
    private int currentPage;
    private int total;

    private List<GoodsEvaluateInfo> rows;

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

    public List<GoodsEvaluateInfo> getRows() {
        return rows;
    }

    public void setRows(List<GoodsEvaluateInfo> rows) {
        this.rows = rows;
    }

    @Override
    public boolean equals(Object o) {
        boolean isEquals = false;
        if (this == o) {
            isEquals = true;
        } else if (o == null || getClass() != o.getClass()) {
            isEquals = false;
        } else {
            GoodsMyEvaluateEntity goodsNotEvaluateEntity = (GoodsMyEvaluateEntity) o;
            if (pageSize != goodsNotEvaluateEntity.pageSize
                    || currentPage != goodsNotEvaluateEntity.currentPage
                    || total != goodsNotEvaluateEntity.total) {
                isEquals = false;
            } else {
                // rows may be null. A null list matches only another null list; otherwise
                // List.equals compares the rows element by element, in order.
                if (rows != null) {
                    isEquals = rows.equals(goodsNotEvaluateEntity.rows);
                } else {
                    isEquals = goodsNotEvaluateEntity.rows == null;
                }
            }
        }
        return isEquals;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. For pageSize 10, currentPage
        // 1, total 0 and null rows, the steps give 10, 311, 9641 and 298871.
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

    @Override
    public ResultData<GoodsMyEvaluateEntity> parseNetworkResponse(String s, int arg1) {
        ResultData<GoodsMyEvaluateEntity> result = null;
        try {
            // The empty anonymous subclass lets Gson's TypeToken capture the full generic type
            // ResultData<GoodsMyEvaluateEntity>, which erasure would otherwise drop.
            Type type = new TypeToken<ResultData<GoodsMyEvaluateEntity>>() {
            }.getType();
            result = (ResultData<GoodsMyEvaluateEntity>) ApiClient.parseFromJson(s, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}

/*
 * Holds a list of goods rows and a product amount, which only the two setters here assign.
 */
package com.valnonia.core.bean.businessDocuments;

import java.util.List;

public class DocumentsGoodsEntity {
    private List<GoodsEntity> rows;
    private double productAmount;

    public void setRows(List<GoodsEntity> rows) {
        this.rows = rows;
    }

    public void setProductAmount(double productAmount) {
        this.productAmount = productAmount;
    }
}

package com.valnonia.core.bean;

import com.valnonia.core.bean.order.NvOrderInfo;
import java.util.List;

public class EnquiryMainTypeInfo {
    private List<NvOrderInfo> categoryName;
    private String categoryId;

    public List<NvOrderInfo> getCategoryName() {
        return categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }
    // TODO-CTOR String,String
}

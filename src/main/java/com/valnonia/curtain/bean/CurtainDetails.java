/*
 * Holds one curtain product's details as the server returns them, and turns a raw JSON response
 * into a ResultData wrapping such an object through ApiClient.parseFromJson. Besides the plain
 * descriptive fields, it carries a list of CategoryAttributeValueVO entries and an int selection
 * flag that callers can set and read.
 */
package com.valnonia.curtain.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

/**
* @Title: CurtainDetails 
* @Description: 窗帘详情实体
 *
 */
public class CurtainDetails implements IApiNetMode<CurtainDetails> {

    /**
     * Selection marker stored as an int rather than a boolean; it is 0 until a caller or the
     * parsed data sets it.
     */
    private int isSelect;

    /**
     * appraise : 评价
     * classifyName : 分类名称
     * descInfo : 风格的简单描述
     * productCname : 商品名称
     * picId : 商品图片id
     */

    private String appraise;
    private double basePrice;
    private String classifyName;
    private long curtainStyleId;
    private String descInfo;
    private String productCname;
    private long picId;
    /**
     * Starts as an empty string rather than null, so reading it before any value is set yields a
     * non-null string.
     */
    private String picUrl = "";
    /**
     * Stays null when the response has no such key, so callers should check for null before
     * iterating it.
     */
    private ArrayList<CategoryAttributeValueVO> categoryAttributeValueVO;

    public ArrayList<CategoryAttributeValueVO> getCategoryAttributeValueVO() {
        return categoryAttributeValueVO;
    }
    public void setCategoryAttributeValueVO(ArrayList<CategoryAttributeValueVO> categoryAttributeValueVO) {
        this.categoryAttributeValueVO = categoryAttributeValueVO;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public ResultData<CurtainDetails> parseNetworkResponse(String response, int id) {
        // Stays null if parsing throws, so callers get null rather than an exception on a
        // malformed response.
        ResultData<CurtainDetails> listResultData = null;
        try {
            // The anonymous TypeToken subclass keeps the full generic type
            // ResultData<CurtainDetails>, which a plain class literal would lose to erasure, so
            // the nested data is built as CurtainDetails.
            listResultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<CurtainDetails>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listResultData;

    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getAppraise() {
        return appraise;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public long getCurtainSytleId() {
        return curtainStyleId;
    }

    public void setCurtainSytleId(long curtainStyleId) {
        this.curtainStyleId = curtainStyleId;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public long getPicId() {
        return picId;
    }

    public void setPicId(long picId) {
        this.picId = picId;
    }

}

/*
 * Product detail model decoded from a ResultData-wrapped JSON reply by parseNetworkResponse, which
 * returns a fresh wrapper instead of filling this object. It bundles price, freight, warehouse and
 * receiver location, images, attributes, promotions and topic objects behind plain getters and
 * setters that hand back the stored list references. The isGift code and the isInRange flag are
 * each read through more than one accessor, so the same state appears under different names.
 */
package com.valnonia.happybuylibs.bean.merch;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;
import com.valnonia.happybuylibs.bean.merchTopic.ProdTopic;
import com.valnonia.happybuylibs.bean.merchTopic.SaleGiftTopic;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MerchDetail implements IApiNetMode<MerchDetail> {

    //前台商品Id
    private int productId;
    //货源地省份
    private String warehourseProvinceName;
    //货源地城市
    private String warehourseCityName;
    //收货人所在城市
    private String receiverCity;
    //商品促销
    ArrayList<MerchDiscount> promotion;
    //收货人所在省
    private String receiverProvince;
    //预计运费
    private int freightMoney;
    /**
     * 运送类型描述
     */
    private String freightTypeDesc;
    //商品属性数组
    ArrayList<MerchServer> attributes;
    //商品价格
    private double price;
    //商品名称
    private String productName;
    //商品副标题
    private String prodSubTitle;
    //计量单位
    private String unit;
    //商品图片
    ArrayList<String> imgURLs;
    /**
     * Starts at 1 for any instance created through the constructor. A parser that sets only the
     * fields present in the reply leaves it at 1 when the field is missing.
     */
    private int buyMultiple = 1;

    @Override
    public ResultData<MerchDetail> parseNetworkResponse(String response, int id) {
        // Decodes the full reply as ResultData<MerchDetail> using a Gson TypeToken, so the generic
        // argument is kept. Any exception is printed and swallowed, leaving null for the caller to
        // check.
        ResultData<MerchDetail> tData = null;
        try {
            Type type = new TypeToken<ResultData<MerchDetail>>() {
            }.getType();
            tData = (ResultData<MerchDetail>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tData;
    }

    private long stockNum;

    //1 赠品, 2 抽奖
    private int isGift;

    private boolean isInRange;

    private int prodStatus; //商品状态


    /**
     * Gift topic held directly on the product, separate from any SaleGiftTopic inside the entries
     * of promotion.
     */
    private SaleGiftTopic saleGiftTopic;

    /**
     * 商品主题
     */
    private ProdTopic prodTopic;
    public SaleGiftTopic getSaleGiftTopic() {
        return saleGiftTopic;
    }

    public void setSaleGiftTopic(SaleGiftTopic saleGiftTopic) {
        this.saleGiftTopic = saleGiftTopic;
    }

    public int getBuyMultiple() {
        return buyMultiple;
    }

    public void setBuyMultiple(int buyMultiple) {
        this.buyMultiple = buyMultiple;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public ArrayList<String> getImgURLs() {
        return imgURLs;
    }

    public void setImgURLs(ArrayList<String> imgURLs) {
        this.imgURLs = imgURLs;
    }

    public ArrayList<MerchServer> getAttributes() {
        return attributes;
    }

    public void setAttributes(ArrayList<MerchServer> attributes) {
        this.attributes = attributes;
    }

    public ArrayList<MerchDiscount> getPromotion() {
        return promotion;
    }

    public void setPromotion(ArrayList<MerchDiscount> promotion) {
        this.promotion = promotion;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProdSubTitle() {
        return prodSubTitle;
    }

    public void setProdSubTitle(String prodSubTitle) {
        this.prodSubTitle = prodSubTitle;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getWarehourseProvinceName() {
        return warehourseProvinceName;
    }

    public void setWarehourseProvinceName(String warehourseProvinceName) {
        this.warehourseProvinceName = warehourseProvinceName;
    }

    public String getWarehourseCityName() {
        return warehourseCityName;
    }

    public void setWarehourseCityName(String warehourseCityName) {
        this.warehourseCityName = warehourseCityName;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public int getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(int freightMoney) {
        this.freightMoney = freightMoney;
    }

    public String getFreightTypeDesc() {
        return freightTypeDesc;
    }

    public void setFreightTypeDesc(String freightTypeDesc) {
        this.freightTypeDesc = freightTypeDesc;
    }

    public long getStockNum() {
        return stockNum;
    }

    public void setStockNum(long stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * True only for code 1. Code 2 makes isLottery true instead, and any other value, including
     * the default 0, makes both false. For example, isGift = 2 gives getIsGift() false,
     * isLottery() true and getGiftType() 2.
     */
    public boolean getIsGift() {
        return isGift == 1;
    }
    /**
     * Raw code, for callers that need to tell apart values beyond the two boolean checks.
     */
    public int getGiftType(){
        return isGift;
    }

    public boolean isLottery(){
        return isGift ==2;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }


    /**
     * Reads and writes the same field as isInRange() and setInRange below, so each pair sees
     * changes made through the other.
     */
    public boolean getIsInRange() {
        return isInRange;
    }

    public void setIsInRange(boolean isInRange) {
        this.isInRange = isInRange;
    }

    public int getProdStatus() {
        return prodStatus;
    }

    public void setProdStatus(int prodStatus) {
        this.prodStatus = prodStatus;
    }

    /**
     * Second accessor over the same isInRange field as getIsInRange; setInRange and setIsInRange
     * store into the same place.
     */
    public boolean isInRange() {
        return isInRange;
    }

    public void setInRange(boolean inRange) {
        isInRange = inRange;
    }

    public ProdTopic getProdTopic() {
        return prodTopic;
    }

    public void setProdTopic(ProdTopic topic) {
        this.prodTopic = topic;
    }
}

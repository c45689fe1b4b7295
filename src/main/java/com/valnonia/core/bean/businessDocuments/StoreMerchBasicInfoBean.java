/*
 * Holds basic merch info parsed from a JSON response wrapped in ResultData, and converts it into
 * the shared MerchDetail and MerchStock types. getMerchDetail copies the descriptive fields, and
 * getMerchStock takes the serials list and totalNum, so the two methods together carry every field
 * of this bean. getMerchImg picks a single image from imgURLs for display.
 */
package com.valnonia.core.bean.businessDocuments;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.moduleBean.merchDetail.MerchDetail;
import com.valnonia.core.moduleBean.merchDetail.MerchSKU;
import com.valnonia.core.moduleBean.merchDetail.MerchStock;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class StoreMerchBasicInfoBean implements IApiNetMode {

    int proStatus;

    int quoteType;

    String merchName;

    String productId;

    ArrayList<String> imgURLs;

    long totalNum; //产品总数

    String unit; //单位

    long minBuy; //最小购买数量

    int verifyStatus;

    ArrayList<MerchSKU> serials;


    public int getProStatus() {
        return proStatus;
    }

    public void setProStatus(int proStatus) {
        this.proStatus = proStatus;
    }

    public int getQuoteType() {
        return quoteType;
    }

    public void setQuoteType(int quoteType) {
        this.quoteType = quoteType;
    }

    public String getMerchName() {
        return merchName;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public ArrayList<String> getImgURLs() {
        return imgURLs;
    }

    public void setImgURLs(ArrayList<String> imgURLs) {
        this.imgURLs = imgURLs;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getMinBuy() {
        return minBuy;
    }

    public void setMinBuy(long minBuy) {
        this.minBuy = minBuy;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public ArrayList<MerchSKU> getSerials() {
        return serials;
    }

    public void setSerials(ArrayList<MerchSKU> serials) {
        this.serials = serials;
    }


    /**
     * 返回库存信息对象
     */
    public MerchStock getMerchStock() {
        // Builds a new MerchStock on each call. The serials and totalNum are set first and
        // init(null) is called last, so keep any added setters ahead of the init call.
        MerchStock stock = new MerchStock();

        stock.setSerials(getSerials());

        stock.setStock(getTotalNum());

        stock.init(null);

        return stock;
    }

    /**
     * 返回标准的返回的数据结构
     */
    public MerchDetail getMerchDetail() {
        // Builds a new MerchDetail on each call. productId fills both merchId and productId. The
        // serials and totalNum are left out here because getMerchStock carries them.
        MerchDetail merchDetail = new MerchDetail();
        merchDetail.setImgURLs(getImgURLs());
        merchDetail.setMerchName(getMerchName());
        merchDetail.setMerchId(getProductId());
        merchDetail.setProductId(getProductId());
        merchDetail.setMinBuy(getMinBuy());
        merchDetail.setProStatus(getProStatus());
        merchDetail.setQuoteType(getQuoteType());
        merchDetail.setUnit(getUnit());
        merchDetail.setVerifyStatus(getVerifyStatus());
        return merchDetail;
    }

    /**
     * Returns the ResultData wrapper, not the bean itself. The id argument is ignored. If parsing
     * throws, the stack trace is printed and null is returned.
     */
    @Override
    public ResultData<StoreMerchBasicInfoBean> parseNetworkResponse(String response, int id) {
        ResultData<StoreMerchBasicInfoBean> data = null;
        try {
            data = ApiClient.parseFromJson(response,
                    new TypeToken<ResultData<StoreMerchBasicInfoBean>>() {
                    }.getType());
        } catch (Exception e) { //捕获异常
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Returns the first image URL when imgURLs passes the StringUtils2.ListNotNull check, and null
     * otherwise. For example, [a.jpg, b.jpg] gives a.jpg.
     */
    public String getMerchImg() {

        if (StringUtils2.ListNotNull(getImgURLs())) {
            return getImgURLs().get(0);
        }

        return null;
    }
}

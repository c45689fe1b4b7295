/*
 * Holds one product's display data for the brokerage screen as public fields, all set once by the
 * constructor: time, image, detail text, original and discounted price, commission and three
 * counters.
 */
package com.valnonia.core.bean.brokerage;

public class BrokerageBean {
    /**
     * 成为经纪人商品时间
     */
    public long time;
    /**
     * 成为经纪人商品图片
     */
    public String imgUrl;
    /**
     * 成为经纪人商品详情
     */
    public String goodsDetail;

    /**
     * 商品原价
     */
    public double oldPrice;

    /**
     * 商品折扣价
     */
    public double newPrice;

    /**
     * 成为经纪人商品分享量
     */
    public int shareNum;

    /**
     * 成为经纪人商品浏览量
     */
    public int navigateNum;

    /**
     * 成为经纪人商品销量
     */
    public int sellNum;

    /**
     * 成为经纪人商品佣金
     */
    public int brkeragr;

    /**
     * The commission argument comes before the three counters in the parameter list, which differs
     * from the field order, so callers must pass brkeragr sixth.
     */
    public BrokerageBean(long time, String imgUrl,String goodsDetail,double oldPrice,double newPrice,int brkeragr,int shareNum,int navigateNum,int sellNum){
        this.time=time;
        this.imgUrl=imgUrl;
        this.goodsDetail=goodsDetail;
        this.oldPrice=oldPrice;
        this.newPrice=newPrice;
        this.shareNum=shareNum;
        this.navigateNum=navigateNum;
        this.sellNum=sellNum;
        this.brkeragr=brkeragr;
    }
}

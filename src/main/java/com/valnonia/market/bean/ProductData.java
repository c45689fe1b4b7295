/*
 * Bundles a product's detail data: name, stock, price segments, attributes, images, guarantee
 * texts, delivery data, the supplying shop and the topic it belongs to. It is a plain bean whose
 * getters and setters only store and return fields. The attribute and delivery parts are filled by
 * the Attr and ExpressData beans from this package.
 */
package com.valnonia.market.bean;

import com.valnonia.core.bean.market.SliderItems;
import com.valnonia.core.bean.merchDetail.TopicInfo;
import java.util.ArrayList;

public class ProductData {

	private String productName;// 商品名
	/**
	 * productStock is an int here, while MerchanDises keeps stock as a String, so copying a value
	 * between them needs a parse.
	 */
	private int productStock;
	private String accountId;// # 供应商id
	private ArrayList<Attr> attrValueData;
	/**
	 * canGo is an int with no constants or checks here; it reads 0 until set.
	 */
	private int canGo;
	private String defaultProductId;
	/**
	 * Boxed Double, so it can be null. Assigning getDefaultProductPrice() to a double unboxes it
	 * and throws NullPointerException when the price was never set.
	 */
	private Double defaultProductPrice;
	private ExpressData expressData;// 配送信息
	private ArrayList<String> guaranteeData;
	private ArrayList<String> imgURLs;
	/**
	 * Primitive boolean exposed through isFlag, so it reads false until set.
	 */
	private boolean flag;
	private String favoriteHref;// 店铺收藏
	private ArrayList<Info> infos;
	/**
	 * minBuy and minRangePrice are kept as text rather than numbers, so no arithmetic happens on
	 * them here.
	 */
	private String minBuy;
	private String minRangePrice;
	private ArrayList<PriceSegments> priceSegments;
	private ArrayList<SliderItems> sliderItems;
	private ShopData shopData;// 供应商
	private String show;
	private int saleFlag;//状态
	/**
	 * topicId and topicInfo are independent fields; setting one does not fill in or check the
	 * other.
	 */
	private String topicId;//商品所属的topicId
	private TopicInfo topicInfo;

	public TopicInfo getTopicInfo() {
		return topicInfo;
	}

	public void setTopicInfo(TopicInfo topicInfo) {
		this.topicInfo = topicInfo;
	}

	public int getSaleFlag() {
		return saleFlag;
	}

	public void setSaleFlag(int saleFlag) {
		this.saleFlag = saleFlag;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public ArrayList<Attr> getAttrValueData() {
		return attrValueData;
	}

	public void setAttrValueData(ArrayList<Attr> attrValueData) {
		this.attrValueData = attrValueData;
	}

	public int getCanGo() {
		return canGo;
	}

	public void setCanGo(int canGo) {
		this.canGo = canGo;
	}

	public String getDefaultProductId() {
		return defaultProductId;
	}

	public void setDefaultProductId(String defaultProductId) {
		this.defaultProductId = defaultProductId;
	}

	/**
	 * Returns the boxed value unchanged, including null when no default price was set.
	 */
	public Double getDefaultProductPrice() {
		return defaultProductPrice;
	}

	public void setDefaultProductPrice(Double defaultProductPrice) {
		this.defaultProductPrice = defaultProductPrice;
	}

	public ExpressData getExpressData() {
		return expressData;
	}

	public void setExpressData(ExpressData expressData) {
		this.expressData = expressData;
	}

	public String getFavoriteHref() {
		return favoriteHref;
	}

	public void setFavoriteHref(String favoriteHref) {
		this.favoriteHref = favoriteHref;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public ArrayList<String> getGuaranteeData() {
		return guaranteeData;
	}

	public void setGuaranteeData(ArrayList<String> guaranteeData) {
		this.guaranteeData = guaranteeData;
	}

	public ArrayList<String> getImgURLs() {
		return imgURLs;
	}

	public void setImgURLs(ArrayList<String> imgURLs) {
		this.imgURLs = imgURLs;
	}

	public ArrayList<Info> getInfos() {
		return infos;
	}

	public void setInfos(ArrayList<Info> infos) {
		this.infos = infos;
	}

	public String getMinBuy() {
		return minBuy;
	}

	public void setMinBuy(String minBuy) {
		this.minBuy = minBuy;
	}

	public String getMinRangePrice() {
		return minRangePrice;
	}

	public void setMinRangePrice(String minRangePrice) {
		this.minRangePrice = minRangePrice;
	}

	public ArrayList<PriceSegments> getPriceSegments() {
		return priceSegments;
	}

	public void setPriceSegments(ArrayList<PriceSegments> priceSegments) {
		this.priceSegments = priceSegments;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getProductStock() {
		return productStock;
	}

	public void setProductStock(int productStock) {
		this.productStock = productStock;
	}

	public ShopData getShopData() {
		return shopData;
	}

	public void setShopData(ShopData shopData) {
		this.shopData = shopData;
	}

	public String getShow() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
	}

	public ArrayList<SliderItems> getSliderItems() {
		return sliderItems;
	}

	public void setSliderItems(ArrayList<SliderItems> sliderItems) {
		this.sliderItems = sliderItems;
	}

	public String getTopicId() {
		return topicId;
	}

	/**
	 * Stores the id only; topicInfo keeps whatever object was set before.
	 */
	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}
}

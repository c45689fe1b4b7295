/*
 * Holds the detail data for one product: stock, name, sale and minimum-buy settings, prices (a
 * single default price, a minimum range price and a list of price segments), the shop, topic and
 * shipping data, attribute values, guarantee text and image URLs. It declares fields only, with no
 * methods.
 */
package com.valnonia.market.bean;

import com.valnonia.core.bean.market.SliderItems;
import com.valnonia.core.bean.merchDetail.TopicInfo;
import java.util.ArrayList;

public class ProductData1 {
    private boolean flag;
    private int canGo;
    private String favoriteHref;
    private int productStock;
    private String productName;
    private String saleFlag;
    private String minBuy;
    private String defaultProductId;
    /**
     * A boxed Double, unlike the primitive int fields, so it can hold null when no default price
     * is set.
     */
    private Double defaultProductPrice;
    private String accountId;
    private String topicId;
    private TopicInfo topicInfo;
    private String minRangePrice;
    private String show;
    private ShopData shopData;
    private ArrayList<Info> infos;
    private ArrayList<SliderItems> sliderItems;
    private ArrayList<PriceSegments> priceSegments;
    private ArrayList<String> guaranteeData;
    private ArrayList<String> imgURLs;
    private ArrayList<Attr> attrValueData;
    private ExpressData expressData;
}

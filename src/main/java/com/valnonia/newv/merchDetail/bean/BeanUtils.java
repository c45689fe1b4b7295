/*
 * Builds fixed sample beans in memory: one fully populated merchandise detail and a paged order
 * list made from two hand-built orders. Every method is static and keeps no state, so each call
 * creates fresh objects. The exception is getOrderList, which reuses the two orders it gets from
 * getOrder and getOrder1 across all ten of its slots. Nothing is read from input, since all ids,
 * prices, texts and image addresses are literals, so callers get the same content every time.
 */
package com.valnonia.newv.merchDetail.bean;

import com.valnonia.core.bean.merchDetail.MerchInfo;
import com.valnonia.core.bean.merchDetail.PriceSegment;
import com.valnonia.core.bean.merchDetail.ServiceMsg;
import com.valnonia.core.bean.merchDetail.TopicInfo;
import com.valnonia.core.bean.orderlist.MerchDetails;
import com.valnonia.core.bean.orderlist.Order;
import com.valnonia.core.bean.orderlist.OrderList;
import com.valnonia.newv.orderlist.bean.Product;

import java.util.ArrayList;

public class BeanUtils {

    /**
     * Assembles one MerchDetail by calling its setters in turn: images, stall fields, price tiers,
     * variant attributes, service groups, info rows, then unit and price. Each call builds new
     * lists and beans, so a caller may change the result without affecting later calls.
     */
    public static MerchDetail getMerchDetail(){

        MerchDetail merchDetail = new MerchDetail();

        // Two image addresses are added in order, so the list has size 2; the first entry is the
        // same literal later used as the stall image.
        ArrayList<String> imgUrls = new ArrayList<>();
        imgUrls.add("http://p8.images.example/assets/20150717/5bb3ed5b-8518-4e68-bb66-31dc9291ec64.png!155x155");
        imgUrls.add("http://image.baidu.com/search/detail?ct=503316480&z=0&ipn=d&word=图片&step_word=&pn=0&spn=0&di=153605233540&pi=&rn=1&tn=baiduimagedetail&is=&istype=0&ie=utf-8&oe=utf-8&in=&cl=2&lm=-1&st=undefined&cs=128811874%2C840272376&os=922079446%2C3220597865&simid=3473458608%2C462633313&adpicid=0&ln=1000&fr=&fmq=1453661832258_R&ic=undefined&s=undefined&se=&sme=&tab=0&width=&height=&face=undefined&ist=&jit=&cg=&bdtype=0&objurl=http%3A%2F%2Fpic2.ooopic.com%2F01%2F03%2F51%2F25b1OOOPIC19.jpg&fromurl=ippr_z2C%24qAzdH3FAzdH3Fojtst_z%26e3B555rtv_z%26e3Bv54AzdH3Fojtst_8anc8dc_z%26e3Bip4s&gsm=0");
        merchDetail.setImgURLs(imgUrls);

        merchDetail.setStallsId("4a61dccb-286f-4f34-b720-12f11d7956e3");
        merchDetail.setStallsName("一个店铺");
        merchDetail.setMainBusiness("手套，袜子");
        merchDetail.setStallsImgUrl("http://p8.images.example/assets/20150717/5bb3ed5b-8518-4e68-bb66-31dc9291ec64.png!155x155");
        merchDetail.setProductId("4a61dccb-286f-4f34-b720-12f11d7956e3");
        // A minimum purchase of 9 falls inside the first price tier below, which covers 5 to 10.
        merchDetail.setMinBuy(9);

        TopicInfo topicInfo = new TopicInfo();
        topicInfo.setCurrentTime(60000000);
        topicInfo.setEndTime(60003000);
        topicInfo.setMarketPrice(300.0);
        topicInfo.setPrice(200);
        topicInfo.setSaleNum(100);
        topicInfo.setStockNum(200);
        topicInfo.setTopicId("4a61dccb-286f-4f34-b720-12f11d7956e3");
        topicInfo.setTopicName("巨划算");

        ArrayList<String> tips = new ArrayList<>();
        tips.add("很大的优惠哦");
        tips.add("走过路过不要错过");

        topicInfo.setTopicTips(tips);
        topicInfo.setTopicType(1);
        topicInfo.setUnit("件");

        // Price tiers are keyed by quantity. The first covers 5 to 10, the next two set only a
        // lower bound of 11 and 12, and all three carry price 300.
        ArrayList<PriceSegment> priceSegments = new ArrayList<PriceSegment>();

        PriceSegment priceSegment1 = new PriceSegment();
        priceSegment1.setMinNum(5);
        priceSegment1.setMaxNum(10);
        priceSegment1.setPrice(300);
        priceSegments.add(priceSegment1);

        PriceSegment priceSegment2 = new PriceSegment();
        priceSegment2.setMinNum(11);

        priceSegment2.setPrice(300);
        priceSegments.add(priceSegment2);

        PriceSegment priceSegment3 = new PriceSegment();
        priceSegment3.setMinNum(12);
        priceSegment3.setPrice(300);
        priceSegments.add(priceSegment3);

        merchDetail.setPriceSegments(priceSegments);

        merchDetail.setStock(1000);
        merchDetail.setMerchName("测试店铺");
        merchDetail.setMerchDescription("这是一个测试店铺");

        merchDetail.setMixedBatch(true);

        // Three variants share topic id "2". The first two have the same main attribute and the
        // third differs, so grouping by main attribute gives groups of 2 and 1. Stocks are 50, 0
        // and 90, which totals 140 and includes one variant with no stock.
        ArrayList<MerchAttribute> merchAttributes = new ArrayList<MerchAttribute>();

        MerchAttribute merchAttribute = new MerchAttribute();
        merchAttribute.setProductId("1");
        merchAttribute.setMainAttr("红色");
        merchAttribute.setProductPrice(300.0);
        merchAttribute.setProductUrl("http://image.baidu.com/search/detail?ct=503316480&z=undefined&tn=baiduimagedetail&ipn=d&word=图片&step_word=&ie=utf-8&in=&cl=2&lm=-1&st=undefined&cs=1183223528,3058066243&os=123530706,110939732&simid=4263705247,758731806&pn=1&rn=1&di=112989922650&ln=1000&fr=&fmq=1453661832258_R&ic=undefined&s=undefined&se=&sme=&tab=0&width=&height=&face=undefined&is=&istype=0&ist=&jit=&bdtype=0&gsm=0&objurl=http%3A%2F%2Fpic14.nipic.com%2F20110522%2F7411759_164157418126_2.jpg");
        merchAttribute.setStock(50);
        merchAttribute.setTopicId("2");
        merchAttributes.add(merchAttribute);

        // The variable is pointed at a new object rather than reused, so the variant already in
        // the list keeps its own values.
        merchAttribute = new MerchAttribute();
        merchAttribute.setProductId("2");
        merchAttribute.setMainAttr("红色");
        merchAttribute.setProductPrice(100);
        merchAttribute.setProductUrl("http://image.baidu.com/search/detail?ct=503316480&z=undefined&tn=baiduimagedetail&ipn=d&word=图片&step_word=&ie=utf-8&in=&cl=2&lm=-1&st=undefined&cs=1183223528,3058066243&os=123530706,110939732&simid=4263705247,758731806&pn=1&rn=1&di=112989922650&ln=1000&fr=&fmq=1453661832258_R&ic=undefined&s=undefined&se=&sme=&tab=0&width=&height=&face=undefined&is=&istype=0&ist=&jit=&bdtype=0&gsm=0&objurl=http%3A%2F%2Fpic14.nipic.com%2F20110522%2F7411759_164157418126_2.jpg");
        merchAttribute.setStock(0);
        merchAttribute.setTopicId("2");
        merchAttributes.add(merchAttribute);

        merchAttribute = new MerchAttribute();
        merchAttribute.setProductId("3");
        merchAttribute.setMainAttr("蓝色");
        merchAttribute.setProductPrice(100);
        merchAttribute.setProductUrl("http://image.baidu.com/search/detail?ct=503316480&z=undefined&tn=baiduimagedetail&ipn=d&word=图片&step_word=&ie=utf-8&in=&cl=2&lm=-1&st=undefined&cs=1183223528,3058066243&os=123530706,110939732&simid=4263705247,758731806&pn=1&rn=1&di=112989922650&ln=1000&fr=&fmq=1453661832258_R&ic=undefined&s=undefined&se=&sme=&tab=0&width=&height=&face=undefined&is=&istype=0&ist=&jit=&bdtype=0&gsm=0&objurl=http%3A%2F%2Fpic14.nipic.com%2F20110522%2F7411759_164157418126_2.jpg");
        merchAttribute.setStock(90);
        merchAttribute.setTopicId("2");
        merchAttributes.add(merchAttribute);

        merchDetail.setMerchAttributes(merchAttributes);
        merchDetail.setBatchType(1);


        // Service messages form a two-level tree: each top-level ServiceMsg carries its child
        // entries as a list passed to setValue.
        ArrayList<ServiceMsg> serviceMsgs = new ArrayList<ServiceMsg>();
        ServiceMsg serviceMsg = new ServiceMsg();
        serviceMsg.setName("批发方式");
        serviceMsg.setShowImg(true);

        ServiceMsg serviceMsg01 = new ServiceMsg();
        serviceMsg01.setName("测试服务");
        serviceMsg01.setShowImg(false);
        ArrayList<ServiceMsg> serviceMsgs01 = new ArrayList<>();
        serviceMsgs01.add(serviceMsg01);

        serviceMsg.setValue(serviceMsgs01);
        serviceMsgs.add(serviceMsg);

        // Reassigning serviceMsg leaves the first group in serviceMsgs untouched, because the list
        // holds the earlier object.
        serviceMsg = new ServiceMsg();
        serviceMsg.setName("支付方式");
        serviceMsg.setShowImg(true);

        ArrayList<ServiceMsg> serviceMsgs02 = new ArrayList<>();
        // serviceMsg01 now refers to a new object, but serviceMsgs01 still holds the earlier
        // child, so the first group keeps one entry with showImg false.
        serviceMsg01 = new ServiceMsg();
        serviceMsg01.setName("余而薄");
        serviceMsg01.setShowImg(true);

        ServiceMsg serviceMsg02 = new ServiceMsg();
        serviceMsg02.setName("支付宝");
        serviceMsg02.setShowImg(true);

        ServiceMsg serviceMsg03 = new ServiceMsg();
        serviceMsg03.setName("余而薄");
        serviceMsg03.setShowImg(true);

        ServiceMsg serviceMsg04 = new ServiceMsg();
        serviceMsg04.setName("支付宝1");
        serviceMsg04.setShowImg(true);

        ServiceMsg serviceMsg05 = new ServiceMsg();
        serviceMsg05.setName("支付宝支付宝支1");
        serviceMsg05.setShowImg(true);

        // The second group gets five children in insertion order, all with showImg true. The first
        // and third share the same name, so the data contains duplicate names.
        serviceMsgs02.add(serviceMsg01);
        serviceMsgs02.add(serviceMsg02);
        serviceMsgs02.add(serviceMsg03);
        serviceMsgs02.add(serviceMsg04);
        serviceMsgs02.add(serviceMsg05);

        serviceMsg.setValue(serviceMsgs02);
        serviceMsgs.add(serviceMsg);
        merchDetail.setServiceMsg(serviceMsgs);

        merchDetail.setMerchDetail("这是一个测试店铺");

        merchDetail.setCollection(true);

        // Two info rows, each a title with a description, are added in this order.
        ArrayList<MerchInfo> infos = new ArrayList<>();
        MerchInfo info = new MerchInfo();
        info.setTitle("平拍");
        info.setDesc("典雅");
        MerchInfo info1 = new MerchInfo();
        info1.setTitle("货号");
        info1.setDesc("123");

        infos.add(info);
        infos.add(info1);

        merchDetail.setInfos(infos);

        // Unit and price are set on the detail itself, apart from the tier prices above; here the
        // price is 10000.
        merchDetail.setUnit("个");
        merchDetail.setPrice(10000);

        return merchDetail;
    }

    /**
     * Returns page 0 with page size 10 and a total of 100, holding ten entries that alternate
     * between the two sample orders.
     */
    public static OrderList getOrderList(){

        OrderList orderList = new OrderList();
        orderList.setCurrentPage(0);
        orderList.setPageSize(10);
        orderList.setTotalSize(100);

        ArrayList<Order> orders = new ArrayList<Order>();
        // Each order is built once and the same instance is added five times. All even slots
        // therefore point at one object and all odd slots at the other, so a change made through
        // one slot shows in every slot that shares it.
        Order order = getOrder();
        Order order1 = getOrder1();

        orders.add(order);
        orders.add(order1);
        orders.add(order);
        orders.add(order1);
        orders.add(order);
        orders.add(order1);
        orders.add(order);
        orders.add(order1);
        orders.add(order);
        orders.add(order1);
        orderList.setOrder(orders);

        return orderList;
    }

    /**
     * Builds an order whose details list holds one item detail with one product, and whose order
     * status and pay status are both 10.
     */
    public static Order getOrder(){

        Order order = new Order();
        order.setCode("jsjfjaf");
        order.setCreateTime(45987000);

        ArrayList<MerchDetails> merchDetails = new ArrayList<MerchDetails>();
        MerchDetails merchDetail = new MerchDetails();
        merchDetail.setMerchImage("http://p8.images.example/assets/20150717/5bb3ed5b-8518-4e68-bb66-31dc9291ec64.png!155x155");
        merchDetail.setMerchId("jlljljfsifeow");

        ArrayList<Product> merchs = new ArrayList<Product>();
        // This product's buy count and price are very large, far above the order's sumMoney of
        // 3600; that sum is set directly, not computed from the products.
        Product product = new Product();
        product.setBuyNum(32979081);
        product.setMainAttr("红色");
        product.setProductId("lojijnfwn");
        product.setPrice(599194213.0);
        product.setSecondAttr("XL");
        product.setStockNum(100);

        Product product1 = new Product();
        product1.setBuyNum(7);
        product1.setMainAttr("蓝色");
        product1.setProductId("lojijnfwn");
        product1.setPrice(10);
        product1.setSecondAttr("L");
        product1.setStockNum(80);
        merchs.add(product);

        merchDetail.setProducts(merchs);
        // The name is a long literal written with Unicode escapes, which the Java language turns
        // into characters in the source.
        merchDetail.setMerchName("\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u886c\u8863\u886c\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863");
        merchDetail.setMerchUnit("个");

        MerchDetails merchDetail1 = new MerchDetails();
        merchDetail1.setMerchImage("http://p8.images.example/assets/20150717/5bb3ed5b-8518-4e68-bb66-31dc9291ec64.png!155x155");
        merchDetail1.setMerchId("jlljljfsifeow");
        merchDetail1.setMerchName("娃子1");
        merchDetail1.setMerchUnit("件");

        ArrayList<Product> merchs1 = new ArrayList<Product>();
        Product product11 = new Product();
        product11.setBuyNum(5);
        product11.setMainAttr("红色");
        product11.setProductId("lojijnfwn");
        product11.setPrice(50);
        product11.setSecondAttr("XL");
        product11.setStockNum(100);

        Product product12 = new Product();
        product12.setBuyNum(7);
        product12.setMainAttr("蓝色");
        product12.setProductId("lojijnfwn");
        product12.setPrice(10);
        product12.setSecondAttr("L");
        product12.setStockNum(80);
        merchs1.add(product11);

        merchDetails.add(merchDetail);

        // The details list is attached, then status, payment and stall fields are set from
        // literals. Logistics status is a string, while order and pay status are ints.
        order.setDetails(merchDetails);
        order.setLogisticsStatus("0");
        order.setOrderId("897dalll");
        order.setOrderStatus(10);
        order.setParentOrderCode("22");
        order.setParentOrderId("nnss");
        order.setPayStatus(10);
        order.setPayType(0);
        order.setStallsId("0jljlamda");
        order.setStallsName("鞋子店");
        order.setSumMoney(3600);
        order.setUser("dagawegwea");

        return order;
    }

    /**
     * Builds a second order with the same code, order id, stall, user, pay status and sumMoney as
     * getOrder. It differs in having order status 1 and two item details, so a list mixing both
     * orders can tell them apart only by status and contents.
     */
    public static Order getOrder1(){

        Order order = new Order();
        order.setCode("jsjfjaf");
        order.setCreateTime(45987000);

        ArrayList<MerchDetails> merchDetails = new ArrayList<MerchDetails>();
        MerchDetails merchDetail = new MerchDetails();
        merchDetail.setMerchImage("http://p8.images.example/assets/20150717/5bb3ed5b-8518-4e68-bb66-31dc9291ec64.png!155x155");
        merchDetail.setMerchId("jlljljfsifeow");

        ArrayList<Product> merchs = new ArrayList<Product>();
        Product product = new Product();
        product.setBuyNum(32979081);
        product.setMainAttr("绿色");
        product.setProductId("lojijnfwn");
        product.setPrice(599194213.0);
        product.setSecondAttr("XL");
        product.setStockNum(100);

        Product product1 = new Product();
        product1.setBuyNum(7);
        product1.setMainAttr("蓝色");
        product1.setProductId("lojijnfwn");
        product1.setPrice(10);
        product1.setSecondAttr("L");
        product1.setStockNum(80);
        // The first detail gets both products, product then product1, so its list has two entries
        // with different main and second attributes.
        merchs.add(product);
        merchs.add(product1);
        merchDetail.setProducts(merchs);
        merchDetail.setMerchName("\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u886c\u8863\u886c\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863");
        merchDetail.setMerchUnit("个");

        MerchDetails merchDetail1 = new MerchDetails();
        merchDetail1.setMerchImage("http://p8.images.example/assets/20150717/5bb3ed5b-8518-4e68-bb66-31dc9291ec64.png!155x155");
        merchDetail1.setMerchId("jlljljfsifeow");
        merchDetail1.setMerchName("娃子1");
        merchDetail1.setMerchUnit("件");

        ArrayList<Product> merchs1 = new ArrayList<Product>();
        Product product11 = new Product();
        product11.setBuyNum(5);
        product11.setMainAttr("紫色");
        product11.setProductId("lojijnfwn");
        product11.setPrice(50);
        product11.setSecondAttr("XL");
        product11.setStockNum(100);

        Product product12 = new Product();
        product12.setBuyNum(7);
        product12.setMainAttr("黑色");
        product12.setProductId("lojijnfwn");
        product12.setPrice(10);
        product12.setSecondAttr("L");
        product12.setStockNum(80);
        merchs1.add(product11);
        // The second detail's product list holds one entry.
        merchDetail1.setProducts(merchs1);

        // Details are added in order, giving the order two entries with two and one products.
        merchDetails.add(merchDetail);
        merchDetails.add(merchDetail1);

        order.setDetails(merchDetails);
        order.setLogisticsStatus("0");
        order.setOrderId("897dalll");
        order.setOrderStatus(1);
        order.setParentOrderCode("22");
        order.setParentOrderId("nnss");
        order.setPayStatus(10);
        order.setPayType(0);
        order.setStallsId("0jljlamda");
        order.setStallsName("鞋子店");
        order.setSumMoney(3600);
        order.setUser("dagawegwea");

        return order;
    }

}

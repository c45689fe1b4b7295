/*
 * Builds fixed sample beans from hard-coded values. getMerchDetail fills one MerchDetail with
 * image strings, price tiers, three variants, nested service messages and info pairs. getOrderList
 * builds a ten-entry OrderList from the orders that getOrder and getOrder1 return. Each call
 * creates new objects and reads no outside input, so every call yields the same values. Nothing is
 * cross-checked: totals, stock and prices are each set independently and need not agree.
 */
package com.valnonia.core.bean.merchDetail;

import com.valnonia.core.bean.orderlist.MerchDetails;
import com.valnonia.core.bean.orderlist.Order;
import com.valnonia.core.bean.orderlist.OrderList;
import com.valnonia.newv.orderlist.bean.Product;

import java.util.ArrayList;

public class BeanUtils {
	/**
	 * Populates a new MerchDetail one setter at a time and returns it; every list is created fresh
	 * inside this call and passed to its setter.
	 */
	public static MerchDetail getMerchDetail(){

		MerchDetail merchDetail = new MerchDetail();
		// Two gallery strings; the first is the same string later given as the stall image.
		ArrayList<String> imgURLs = new ArrayList<>();
		imgURLs.add("http://img.example/assets/20150717/5bb3ed5b-8518-4e68-bb66-31dc9291ec64.png!155x155");
		imgURLs.add("http://image.baidu.com/search/detail?ct=503316480&z=0&ipn=d&word=图片&step_word=&pn=0&spn=0&di=153605233540&pi=&rn=1&tn=baiduimagedetail&is=&istype=0&ie=utf-8&oe=utf-8&in=&cl=2&lm=-1&st=undefined&cs=128811874%2C840272376&os=922079446%2C3220597865&simid=3473458608%2C462633313&adpicid=0&ln=1000&fr=&fmq=1453661832258_R&ic=undefined&s=undefined&se=&sme=&tab=0&width=&height=&face=undefined&ist=&jit=&cg=&bdtype=0&objurl=http%3A%2F%2Fpic2.ooopic.com%2F01%2F03%2F51%2F25b1OOOPIC19.jpg&fromurl=ippr_z2C%24qAzdH3FAzdH3Fojtst_z%26e3B555rtv_z%26e3Bv54AzdH3Fojtst_8anc8dc_z%26e3Bip4s&gsm=0");
		merchDetail.setImgURLs(imgURLs);
		// Stall id and product id reuse one id string, which the topic id below also uses, so the
		// three compare equal.
		merchDetail.setStallsId("4a61dccb-286f-4f34-b720-12f11d7956e3");
		merchDetail.setStallsName("一个店铺");
		merchDetail.setMainBusiness("手套，袜子");
		merchDetail.setStallsImgUrl("http://img.example/assets/20150717/5bb3ed5b-8518-4e68-bb66-31dc9291ec64.png!155x155");
		merchDetail.setProductId("4a61dccb-286f-4f34-b720-12f11d7956e3");
		// minBuy is 9, while the first price tier starts at 5, so quantities 5 to 8 fall inside a
		// tier but below minBuy.
		merchDetail.setMinBuy(9);
		TopicInfo topicInfo = new TopicInfo();
		// The two times differ by 60003000 - 60000000 = 3000.
		topicInfo.setCurrentTime(60000000);
		topicInfo.setEndTime(60003000);
		topicInfo.setMarketPrice(300);
		topicInfo.setPrice(200d);
		topicInfo.setSaleNum(100);
		topicInfo.setStockNum(200);
		topicInfo.setTopicId("4a61dccb-286f-4f34-b720-12f11d7956e3");
		topicInfo.setTopicName("巨划算");
		ArrayList<String> topicTips = new ArrayList<>();
		topicTips.add("很大的优惠哦");
		topicTips.add("走过路过不要错过");
		topicInfo.setTopicTips(topicTips);
		topicInfo.setTopicType(1);
		topicInfo.setUnit("件");
		// Three tiers, all at price 300: 5 to 10, then from 11, then from 12. Only the first sets
		// maxNum, so the other two keep PriceSegment's default. A quantity of 12 meets the minNum
		// of both the second and third tiers.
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
		// Total stock is set directly as 1000 and is not summed from the variants below, whose
		// stocks add to 50 + 0 + 90 = 140.
		merchDetail.setStock(1000);
		merchDetail.setMerchName("测试店铺");
		merchDetail.setMerchDescription("这是一个测试店铺");
		merchDetail.setMixedBatch(true);
		// Three variants with product ids 1, 2 and 3, all under topic 2. The first two share the
		// main attribute 红色 at prices 300 and 100, so the main attribute alone does not pick out a
		// variant.
		ArrayList<MerchAttribute> merchAttributes = new ArrayList<>();
		MerchAttribute merchAttribute1 = new MerchAttribute();
		merchAttribute1.setProductId("1");
		merchAttribute1.setMainAttr("红色");
		merchAttribute1.setProductPrice(300);
		merchAttribute1.setProductUrl("http://image.baidu.com/search/detail?ct=503316480&z=undefined&tn=baiduimagedetail&ipn=d&word=图片&step_word=&ie=utf-8&in=&cl=2&lm=-1&st=undefined&cs=1183223528,3058066243&os=123530706,110939732&simid=4263705247,758731806&pn=1&rn=1&di=112989922650&ln=1000&fr=&fmq=1453661832258_R&ic=undefined&s=undefined&se=&sme=&tab=0&width=&height=&face=undefined&is=&istype=0&ist=&jit=&bdtype=0&gsm=0&objurl=http%3A%2F%2Fpic14.nipic.com%2F20110522%2F7411759_164157418126_2.jpg");
		merchAttribute1.setStock(50);
		merchAttribute1.setTopicId("2");
        merchAttributes.add(merchAttribute1);

        MerchAttribute merchAttribute2 = new MerchAttribute();
        merchAttribute2.setProductId("2");
        merchAttribute2.setMainAttr("红色");
        merchAttribute2.setProductPrice(100);
        merchAttribute2.setProductUrl("http://image.baidu.com/search/detail?ct=503316480&z=undefined&tn=baiduimagedetail&ipn=d&word=图片&step_word=&ie=utf-8&in=&cl=2&lm=-1&st=undefined&cs=1183223528,3058066243&os=123530706,110939732&simid=4263705247,758731806&pn=1&rn=1&di=112989922650&ln=1000&fr=&fmq=1453661832258_R&ic=undefined&s=undefined&se=&sme=&tab=0&width=&height=&face=undefined&is=&istype=0&ist=&jit=&bdtype=0&gsm=0&objurl=http%3A%2F%2Fpic14.nipic.com%2F20110522%2F7411759_164157418126_2.jpg");
        // Stock 0 leaves this variant with nothing available, beside 50 and 90 for the other two.
        merchAttribute2.setStock(0);
        merchAttribute2.setTopicId("2");
        merchAttributes.add(merchAttribute2);

        MerchAttribute merchAttribute3 = new MerchAttribute();
        merchAttribute3.setProductId("3");
        merchAttribute3.setMainAttr("蓝色");
        merchAttribute3.setProductPrice(100);
        merchAttribute3.setProductUrl("http://image.baidu.com/search/detail?ct=503316480&z=undefined&tn=baiduimagedetail&ipn=d&word=图片&step_word=&ie=utf-8&in=&cl=2&lm=-1&st=undefined&cs=1183223528,3058066243&os=123530706,110939732&simid=4263705247,758731806&pn=1&rn=1&di=112989922650&ln=1000&fr=&fmq=1453661832258_R&ic=undefined&s=undefined&se=&sme=&tab=0&width=&height=&face=undefined&is=&istype=0&ist=&jit=&bdtype=0&gsm=0&objurl=http%3A%2F%2Fpic14.nipic.com%2F20110522%2F7411759_164157418126_2.jpg");
        merchAttribute3.setStock(90);
        merchAttribute3.setTopicId("2");
        merchAttributes.add(merchAttribute3);

       merchDetail.setMerchAttributes(merchAttributes);

        merchDetail.setBatchType(1);
        //服务信息
        ArrayList<ServiceMsg> msgs = new ArrayList<>();

        // Service messages nest two levels deep: each top-level ServiceMsg holds its options as a
        // list of ServiceMsg in value. msg1 has one child and msg2 has five.
        ServiceMsg msg1 = new ServiceMsg();
        msg1.setName("批发方式");
        msg1.setShowImg(true);
        ServiceMsg msg1_1 = new ServiceMsg();
        msg1_1.setName("测试服务");
        msg1_1.setShowImg(false);
        ArrayList<ServiceMsg> msg1_msg = new ArrayList<>();
        msg1_msg.add(msg1_1);
        msg1.setValue(msg1_msg);
        msgs.add(msg1);

        ServiceMsg msg2 = new ServiceMsg();
        msg2.setName("支付方式");
        msg2.setShowImg(true);
        ArrayList<ServiceMsg> msg2_msgs = new ArrayList<>();

        ServiceMsg msg2_1 = new ServiceMsg();
        msg2_1.setName("余而薄");
        msg2_1.setShowImg(true);

        ServiceMsg msg2_2 = new ServiceMsg();
        msg2_2.setName("支付宝");
        msg2_2.setShowImg(true);

        ServiceMsg msg2_3 = new ServiceMsg();
        // This has the same name as msg2_1, so msg2's five children include a duplicate name.
        // Nothing here removes duplicates.
        msg2_3.setName("余而薄");
        msg2_3.setShowImg(true);

        ServiceMsg msg2_4 = new ServiceMsg();
        msg2_4.setName("支付宝1");
        msg2_4.setShowImg(true);

        ServiceMsg msg2_5 = new ServiceMsg();
        msg2_5.setName("支付宝支付宝支1");
        msg2_5.setShowImg(true);
        // Children are added in order 1 to 5, which fixes their order in the list.
        msg2_msgs.add(msg2_1);
        msg2_msgs.add(msg2_2);
        msg2_msgs.add(msg2_3);
        msg2_msgs.add(msg2_4);
        msg2_msgs.add(msg2_5);

        msg2.setValue(msg2_msgs);
        msgs.add(msg2);

        merchDetail.setServiceMsg(msgs);

        // The detail text is the same string as the description set earlier.
        merchDetail.setMerchDetail("这是一个测试店铺");

		merchDetail.setCollection(true);
		
		// Two title and description pairs, added in the order they are built.
		ArrayList<MerchInfo> merchInfos = new ArrayList<>();
        MerchInfo merchInfo = new MerchInfo();
        merchInfo.setTitle("平拍");
        merchInfo.setDesc("典雅");
        
		MerchInfo merchInfo1 = new MerchInfo();
		merchInfo1.setTitle("货号");
		merchInfo1.setDesc("123");
        
        merchInfos.add(merchInfo);
        merchInfos.add(merchInfo1);
        merchDetail.setInfos(merchInfos);
		
		merchDetail.setUnit("个");
		// The base price of 10000 is set on its own. Nothing here derives it from, or checks it
		// against, the tier price of 300 or the variant prices of 300 and 100.
		merchDetail.setPrice(10000);
		return merchDetail;
	}

    /**
     * Returns page 0 with page size 10 and total size 100. The list holds ten entries, order1 and
     * order2 alternating five times each. These are the same two instances repeated, so changing
     * one entry changes all five positions that hold it.
     */
    public static OrderList getOrderList() {
        OrderList orderList = new OrderList();
        orderList.setCurrentPage(0);
        orderList.setPageSize(10);
        orderList.setTotalSize(100);
        ArrayList<Order> orders = new ArrayList<Order>();
        Order order1 = getOrder();
        Order order2 = getOrder1();
        orders.add(order1);
        orders.add(order2);

        orders.add(order1);
        orders.add(order2);
        orders.add(order1);
        orders.add(order2);
        orders.add(order1);
        orders.add(order2);
        orders.add(order1);
        orders.add(order2);
        orderList.setOrder(orders);
        return orderList;
    }

    /**
     * Builds an order with orderStatus 10. Its details list holds one MerchDetails, which carries
     * one Product: 红色, XL, stock 100.
     */
    public static Order getOrder() {
        Order order = new Order();
        order.setCode("jsjfjaf");
        order.setCreateTime(45987000);
        ArrayList<MerchDetails> merchDetailses = new ArrayList<MerchDetails>();
        MerchDetails merchDetails = new MerchDetails();
        merchDetails.setMerchImage("http://img.example/assets/20150717/5bb3ed5b-8518-4e68-bb66-31dc9291ec64.png!155x155");
        merchDetails.setMerchId("jlljljfsifeow");
        ArrayList<Product> products = new ArrayList<Product>();
        Product product = new Product();
        product.setBuyNum(32979081);
        product.setMainAttr("红色");
        product.setProductId("lojijnfwn");
        product.setPrice(599194213);
        product.setSecondAttr("XL");
        product.setStockNum(100);


        Product product2 = new Product();
        product2.setBuyNum(7);
        product2.setMainAttr("蓝色");
        product2.setProductId("lojijnfwn");
        product2.setPrice(10.00);
        product2.setSecondAttr("L");
        product2.setStockNum(80);
        // products receives only product here, and only merchDetails is added to the order's
        // details further down.
        products.add(product);
        merchDetails.setProducts(products);
        merchDetails.setMerchName("\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u886c\u8863\u886c\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863");
        merchDetails.setMerchUnit("个");
        MerchDetails merchDetails1 = new MerchDetails();
        merchDetails1.setMerchImage("http://img.example/assets/20150717/5bb3ed5b-8518-4e68-bb66-31dc9291ec64.png!155x155");
        merchDetails1.setMerchId("jlljljfsifeow");
        merchDetails1.setMerchName("娃子1");
        merchDetails1.setMerchUnit("件");
        ArrayList<Product> products1 = new ArrayList<Product>();
        Product product1 = new Product();
        product1.setBuyNum(5);
        product1.setMainAttr("红色");
        product1.setProductId("lojijnfwn");
        product1.setPrice(50.00);
        product1.setSecondAttr("XL");
        product1.setStockNum(100);


        Product product3 = new Product();
        product3.setBuyNum(7);
        product3.setMainAttr("蓝色");
        product3.setProductId("lojijnfwn");
        product3.setPrice(10.00);
        product3.setSecondAttr("L");
        product3.setStockNum(80);
        products1.add(product1);
        merchDetailses.add(merchDetails);

        order.setDetails(merchDetailses);

        // logisticsStatus is a string, while order status and pay status are ints. sumMoney is set
        // directly as 3600 and is not computed from any product price and buyNum.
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
     * Same shape, code, orderId and stall as getOrder, but with orderStatus 1 and two
     * MerchDetails. The first holds two products, 绿色 XL and 蓝色 L. The second holds one product, 紫色
     * XL. Both builders set orderId to the same string, so anything keyed on it treats the two
     * orders as one.
     */
    public static Order getOrder1() {
        Order order = new Order();
        order.setCode("jsjfjaf");
        order.setCreateTime(45987000);
        ArrayList<MerchDetails> merchDetailses = new ArrayList<MerchDetails>();
        MerchDetails merchDetails = new MerchDetails();
        merchDetails.setMerchImage("http://img.example/assets/20150717/5bb3ed5b-8518-4e68-bb66-31dc9291ec64.png!155x155");
        merchDetails.setMerchId("jlljljfsifeow");
        ArrayList<Product> products = new ArrayList<Product>();
        Product product = new Product();
        product.setBuyNum(32979081);
        product.setMainAttr("绿色");
        product.setProductId("lojijnfwn");
        product.setPrice(599194213);
        product.setSecondAttr("XL");
        product.setStockNum(100);


        Product product2 = new Product();
        product2.setBuyNum(7);
        product2.setMainAttr("蓝色");
        product2.setProductId("lojijnfwn");
        product2.setPrice(10.00);
        product2.setSecondAttr("L");
        product2.setStockNum(80);
        products.add(product);
        products.add(product2);
        merchDetails.setProducts(products);
        merchDetails.setMerchName("\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u886c\u8863\u886c\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863\u886c\u8863");
        merchDetails.setMerchUnit("个");
        MerchDetails merchDetails1 = new MerchDetails();
        merchDetails1.setMerchImage("http://img.example/assets/20150717/5bb3ed5b-8518-4e68-bb66-31dc9291ec64.png!155x155");
        merchDetails1.setMerchId("jlljljfsifeow");
        merchDetails1.setMerchName("娃子1");
        merchDetails1.setMerchUnit("件");
        ArrayList<Product> products1 = new ArrayList<Product>();
        Product product1 = new Product();
        product1.setBuyNum(5);
        product1.setMainAttr("紫色");
        product1.setProductId("lojijnfwn");
        product1.setPrice(50.00);
        product1.setSecondAttr("XL");
        product1.setStockNum(100);


        Product product3 = new Product();
        product3.setBuyNum(7);
        product3.setMainAttr("黑色");
        product3.setProductId("lojijnfwn");
        product3.setPrice(10.00);
        product3.setSecondAttr("L");
        product3.setStockNum(80);
        products1.add(product1);
        // The second MerchDetails gets products1, which holds product1 alone.
        merchDetails1.setProducts(products1);
        merchDetailses.add(merchDetails);
        merchDetailses.add(merchDetails1);

        order.setDetails(merchDetailses);

        order.setLogisticsStatus("0");
        order.setOrderId("897dalll");
        // Status 1 here against 10 in getOrder gives getOrderList two distinct order statuses to
        // alternate.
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

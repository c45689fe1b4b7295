/*
 * Collects several counts from one server reply: a message count, a block of buyer and seller
 * order counters, and product and store collection counts, each in its own static nested class.
 * parseNetworkResponse decodes the reply into a ResultData wrapping a new instance and returns
 * null after printing any exception. Because the nested classes are static, their instances need
 * no enclosing OrderAndMsgBean.
 */
package com.valnonia.core.bean.store.my;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class OrderAndMsgBean implements IApiNetMode<OrderAndMsgBean> {
    /**
     * Each of the four parts is a separate object reference, so any one of them stays null unless
     * it is set, even when the others are present.
     */
    private MessageBean message;
    private OrderBean order;
    private ProdCollBean prodColl;
    private StoreCollBean storeColl;


    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public ProdCollBean getProdColl() {
        return prodColl;
    }

    public void setProdColl(ProdCollBean prodColl) {
        this.prodColl = prodColl;
    }

    public StoreCollBean getStoreColl() {
        return storeColl;
    }

    public void setStoreColl(StoreCollBean storeColl) {
        this.storeColl = storeColl;
    }

    @Override
    public ResultData<OrderAndMsgBean> parseNetworkResponse(String response,int ret) {
        ResultData<OrderAndMsgBean> result=null;
        try {
            // Passing the full generic type tells the parser to build the four nested classes as
            // well; a failure anywhere in the reply yields null for the whole result, not a partly
            // filled one.
            result= ApiClient.parseFromJson(response,new TypeToken<ResultData<OrderAndMsgBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * MessageBean, ProdCollBean and StoreCollBean have the same single count field but are
     * distinct types, so changing one leaves the others as they are.
     */
    public static class MessageBean {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * A flat set of int counters with no logic. Java sets ints to 0, so a counter that is never
     * set reads the same as a real zero.
     */
    public static class OrderBean{
        /**
         * Buyer-side counters; the seller group below uses the same suffixes (UnPay, UnShip,
         * UnRecieve, Return), so each of these has a seller twin.
         */
        private int buyerUnPayOrders;
        private int buyerUnShipOrders;
        private int buyerUnRecieveOrders;
        private int buyerReturnOrders;
        /**
         * appraiseOrders and appraisedOrders differ by a single letter yet are separate counters
         * with separate accessors, so the right one has to be picked by exact name.
         */
        private int appraiseOrders;
        private int appraisedOrders;


        /**
         * Seller-side counters matching the buyer group above; there is no seller counterpart of
         * the two appraisal counters.
         */
        private int sellerUnPayOrders;
        private int sellerUnShipOrders;
        private int sellerUnRecieveOrders;
        private int sellerReturnOrders;



        /**
         * A third appraisal-related count, kept apart from appraiseOrders and appraisedOrders.
         */
        private int myAppraisedCount;
        private int createOrderNum;//新建订单数

        /**
         * Declared with its accessors in the middle of the field list; its position among the
         * fields has no effect on behavior.
         */
        private int userEnquiryCount;
        public int getUserEnquiryCount() {
            return userEnquiryCount;
        }

        public void setUserEnquiryCount(int userEnquiryCount) {
            this.userEnquiryCount = userEnquiryCount;
        }

        /**
         * Its accessors sit at the end of the class, away from the field.
         */
        private int userComplaint;


        public int getBuyerUnPayOrders() {
            return buyerUnPayOrders;
        }

        public void setBuyerUnPayOrders(int buyerUnPayOrders) {
            this.buyerUnPayOrders = buyerUnPayOrders;
        }

        public int getBuyerUnShipOrders() {
            return buyerUnShipOrders;
        }

        public void setBuyerUnShipOrders(int buyerUnShipOrders) {
            this.buyerUnShipOrders = buyerUnShipOrders;
        }

        public int getBuyerUnRecieveOrders() {
            return buyerUnRecieveOrders;
        }

        public void setBuyerUnRecieveOrders(int buyerUnRecieveOrders) {
            this.buyerUnRecieveOrders = buyerUnRecieveOrders;
        }

        public int getBuyerReturnOrders() {
            return buyerReturnOrders;
        }

        public void setBuyerReturnOrders(int buyerReturnOrders) {
            this.buyerReturnOrders = buyerReturnOrders;
        }

        public int getAppraiseOrders() {
            return appraiseOrders;
        }

        public void setAppraiseOrders(int appraiseOrders) {
            this.appraiseOrders = appraiseOrders;
        }

        public int getAppraisedOrders() {
            return appraisedOrders;
        }

        public void setAppraisedOrders(int appraisedOrders) {
            this.appraisedOrders = appraisedOrders;
        }

        public int getSellerUnPayOrders() {
            return sellerUnPayOrders;
        }

        public void setSellerUnPayOrders(int sellerUnPayOrders) {
            this.sellerUnPayOrders = sellerUnPayOrders;
        }

        public int getSellerUnShipOrders() {
            return sellerUnShipOrders;
        }

        public void setSellerUnShipOrders(int sellerUnShipOrders) {
            this.sellerUnShipOrders = sellerUnShipOrders;
        }

        public int getSellerUnRecieveOrders() {
            return sellerUnRecieveOrders;
        }

        public void setSellerUnRecieveOrders(int sellerUnRecieveOrders) {
            this.sellerUnRecieveOrders = sellerUnRecieveOrders;
        }

        public int getSellerReturnOrders() {
            return sellerReturnOrders;
        }

        public void setSellerReturnOrders(int sellerReturnOrders) {
            this.sellerReturnOrders = sellerReturnOrders;
        }

        public int getMyAppraisedCount() {
            return myAppraisedCount;
        }

        public void setMyAppraisedCount(int myAppraisedCount) {
            this.myAppraisedCount = myAppraisedCount;
        }

        public int getCreateOrderNum() {
            return createOrderNum;
        }

        public void setCreateOrderNum(int createOrderNum) {
            this.createOrderNum = createOrderNum;
        }

        public int getUserComplaint() {
            return userComplaint;
        }

        public void setUserComplaint(int userComplaint) {
            this.userComplaint = userComplaint;
        }

    }

    /**
     * Same shape as MessageBean, holding only a count of collected products.
     */
    public static class ProdCollBean {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Same shape again, holding only a count of collected stores.
     */
    public static class StoreCollBean {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

}

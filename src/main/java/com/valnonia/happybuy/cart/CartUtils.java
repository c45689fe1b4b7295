/*
 * Static helpers for the in-memory shopping cart: a list of activity groups
 * (CartActivitiesEntity), each holding its product rows (CartGoodsEntity), plus a separate list of
 * invalid goods. They keep the select-all checkbox in step with row selection and send single and
 * batch selection requests. They also derive each row's purchasable stock, flag rows whose
 * quantity exceeds stock or gift stock, and build full-cut and full-gift texts, tier lookups and
 * gift placeholder rows. Most methods change the passed lists or entities in place, and several
 * report completion through SuccessCallback.succeedCallBack, mostly with "1".
 * setGoodsRealStockNumAndPrice fills canBuyStockNum, which the selection, money and stock filters
 * read, so it has to run first. judgeBuyNumAndStockNum or isHaveGiftStockNum write the static
 * lightGoodsKey that setLightSelected later reads to scroll.
 */
package com.valnonia.happybuy.cart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.treerecycler.adpater.TreeAdapter;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.GiftGoodsParam;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.cart.goods.CartGoodsChildItem;
import com.valnonia.happybuy.cart.goods.CartRootItem;
import com.valnonia.happybuylibs.model.GiftTopicGroup;
import com.valnonia.happybuylibs.bean.cart.CartActivitiesEntity;
import com.valnonia.happybuylibs.bean.cart.CartEntity;
import com.valnonia.happybuylibs.bean.cart.CartFullCutRuleEntity;
import com.valnonia.happybuylibs.bean.cart.CartGiftRuleEntity;
import com.valnonia.happybuylibs.bean.cart.CartGoodsEntity;
import com.valnonia.happybuylibs.bean.merchTopic.Donation;
import com.valnonia.happybuylibs.bean.merchTopic.ProdTopic;
import com.valnonia.happybuylibs.bean.merchTopic.SaleGiftTopic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All state here is static: the single field lightGoodsKey is shared by every caller and keeps its
 * value between calls until judgeBuyNumAndStockNum or isHaveGiftStockNum reset it.
 */
public class CartUtils {





    /**
     * Stamps the given cart status on each non-null invalid row; if StringUtils2.ListNotNull
     * rejects the list, nothing changes.
     */
    public static void updateInvalidGoodsDatas(List<CartGoodsEntity> invalidGoods,int cartStatus){
        if(StringUtils2.ListNotNull(invalidGoods)){
            for(CartGoodsEntity invalidGood : invalidGoods){
                if(invalidGood != null){
                    invalidGood.setCartStatus(cartStatus);
                }
            }
        }
    }

    /**
     * Flips the select-all checkbox and applies the new state to the rows. With currentEditStatus
     * 0, only purchasable rows (in range with positive canBuyStockNum) change locally, a batch
     * selection request goes to the server, and cb fires only from that request's success. In any
     * other edit status, every row in both lists changes, no request is sent, and cb fires at once
     * with "1".
     */
    public static void checkAllGoods(int currentEditStatus ,ImageView allCB,List<CartActivitiesEntity> actDatas
            ,List<CartGoodsEntity> invalidGoods,BaseActivity baseActivity,SuccessCallback cb){

        if(currentEditStatus == 0){
            if(!allCB.isSelected()){
                allCB.setSelected(!allCB.isSelected());
                // The local models hold the new state before the request is sent; cb still waits
                // for the server.
                checkAllActivitiesGoods(1,false,actDatas);
                selectCartProdBatchReq(1,baseActivity,cb);

            }else{
                // isSelected() is true in this branch, so this sets the checkbox to false.
                allCB.setSelected(allCB.isSelected()?false:true);
                checkAllActivitiesGoods(0,false,actDatas);
                selectCartProdBatchReq(0,baseActivity,cb);

            }
        }else{
            if(!allCB.isSelected()){
                // isSelected() is false in this branch, so this sets the checkbox to true.
                allCB.setSelected(allCB.isSelected()?false:true);
                checkAllActivitiesGoods(1,true,actDatas);
                checkAllInvalidGoods(1,true,invalidGoods);
            }else{
                allCB.setSelected(!allCB.isSelected());
                checkAllActivitiesGoods(0,true,actDatas);
                checkAllInvalidGoods(0,true,invalidGoods);
            }
            // In edit mode the change is purely local, so the caller is told immediately.
            if(cb != null){
                cb.succeedCallBack("1");
            }

        }

    }

    /**
     * 设置所有商品的选中状态
     */


    public static void checkAllActivitiesGoods(int isSelect,boolean isNeedCheckAll,List<CartActivitiesEntity> activities){
        // A null activity list, null activities and null product lists are skipped; each remaining
        // row is tested with the rule below.
        if(activities != null){
            for(int i = 0; i < activities.size(); i++){
                CartActivitiesEntity activitiesEntity = activities.get(i);
                if(activitiesEntity != null){
                    List<CartGoodsEntity> products = activitiesEntity.getProducts();
                    if(products != null){
                        for(int j = 0; j < products.size();j++){
                            CartGoodsEntity product = products.get(j);
                            // Rows outside range (isInRange 0) or without purchasable stock keep
                            // their state unless isNeedCheckAll is true; for example a row with
                            // isInRange 1 and canBuyStockNum 0 is left as it was when
                            // isNeedCheckAll is false.
                            if((product.getIsInRange() !=0 && product.getCanBuyStockNum() > 0) || isNeedCheckAll){
                                product.setIsSelect(isSelect);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same filter as checkAllActivitiesGoods, applied to a flat list of rows; with isNeedCheckAll
     * true every row gets isSelect.
     */
    public static void checkAllInvalidGoods(int isSelect,boolean isNeedCheckAll,List<CartGoodsEntity> products){
        if(products!= null){
            for(int i = 0; i < products.size();i++){
                CartGoodsEntity product = products.get(i);
                if((product.getIsInRange() !=0 && product.getCanBuyStockNum() > 0) || isNeedCheckAll){
                    product.setIsSelect(isSelect);
                }
            }
        }
    }

    /**
     * Answers whether every counted row is selected. A non-zero isNeedCheckAll counts every row;
     * zero counts only purchasable rows. The result starts false and becomes true only after a
     * counted row with isSelect 1, so an empty list or one with no counted rows gives false. The
     * first counted row with isSelect 0 returns false at once. Example: counted rows with isSelect
     * 1, 1 give true; 1, 0 give false. Values other than 0 and 1 are ignored.
     */
    public static boolean isAllActivitiesGoodsChecked(int isNeedCheckAll,List<CartActivitiesEntity> activities){
        boolean isAllChecked = false;
        if(activities != null){
            for(int i = 0; i < activities.size(); i++){
                CartActivitiesEntity activitiesEntity =activities.get(i);
                if(activitiesEntity != null){
                    List<CartGoodsEntity> products = activitiesEntity.getProducts();
                    if(products != null && products.size() > 0){
                        for(int j = 0; j < products.size(); j++){
                            CartGoodsEntity product = products.get(j);
                            if((isNeedCheckAll != 0) || (product.getIsInRange() != 0 && product.getCanBuyStockNum() > 0)){
                                if(product.getIsSelect() == 0){
                                    return isAllChecked;
                                }else if(product.getIsSelect() == 1){
                                    isAllChecked = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isAllChecked;
    }

    /**
     * Same all-selected test without the purchasability filter: false for a null or empty list or
     * at the first row with isSelect 0, and true only when at least one row has isSelect 1 and
     * none has 0.
     */
    public static boolean isAllInvalidGoodsChecked(List<CartGoodsEntity> products){
        boolean isAllChecked = false;
        if(products != null && products.size() > 0){
            for(int i = 0; i < products.size(); i++){
                CartGoodsEntity product = products.get(i);
                if(product.getIsSelect() == 0){
                    return isAllChecked;
                }else if(product.getIsSelect() == 1){
                    isAllChecked = true;
                }
            }
        }
        return isAllChecked;
    }

    /**
     * Sets the select-all checkbox from the current rows. The edit state is passed on as
     * isNeedCheckAll. In state 0, only purchasable activity rows count and invalid goods are
     * ignored; in edit mode, every activity row and every invalid row counts.
     */
    public static void isAllGoodsChecked(List<CartActivitiesEntity> actDatas,
                                                    int currentEditState,List<CartGoodsEntity> invalidGoods,ImageView allCB){
        if(currentEditState == 0){
            if(actDatas != null && actDatas.size() > 0){
                if(isAllActivitiesGoodsChecked(currentEditState, actDatas)){
                    allCB.setSelected(true);
                }else{
                    allCB.setSelected(false);
                }
            }else{
                allCB.setSelected(false);
            }
        }else{
            // Edit mode: when both lists have rows, both must be fully selected; when only one has
            // rows, that one decides; when both are empty, the box is cleared.
            if(actDatas!= null && actDatas.size() > 0){
                if(invalidGoods != null && invalidGoods.size() > 0){
                    if(isAllActivitiesGoodsChecked(currentEditState, actDatas) && isAllInvalidGoodsChecked(invalidGoods)){
                        allCB.setSelected(true);
                    }else{
                        allCB.setSelected(false);
                    }
                }else{
                    if(isAllActivitiesGoodsChecked(currentEditState, actDatas)){
                        allCB.setSelected(true);
                    }else{
                        allCB.setSelected(false);
                    }
                }
            }else{
                if(invalidGoods != null && invalidGoods.size() > 0){
                    if(isAllInvalidGoodsChecked(invalidGoods)){
                        allCB.setSelected(true);
                    }else{
                        allCB.setSelected(false);
                    }
                }else{
                    allCB.setSelected(false);
                }
            }
        }
    }

    /**
     * Asks the server to set isSelect on every cart row for the token stored in AppPreferences,
     * without a progress dialog; cb is called only inside onSuccess, with "1".
     */
    public static void selectCartProdBatchReq(int isSelect,final BaseActivity mActivity,final SuccessCallback cb){
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback(null,mActivity) {
            @Override
            public void onSuccess(IApiNetMode data, int rspCode) {
                if(cb != null){
                    cb.succeedCallBack("1");
                }
            }
        }.setNeedDialog(false)).selectCartProdBatch(AppPreferences.getToken(mActivity.getContext()),isSelect);

    }

    /**
     * Sends the selection of one row to the server. A topic id is attached only when the row's
     * ProdTopic has topic type 4. On success, a row with non-zero showType also clears the cart's
     * multiple topics before cb gets "1".
     */
    public static void selectCartProdReq(final CartEntity mCartEntity,final CartGoodsEntity goodsEntity,final int isSelect,final SuccessCallback cb,final BaseActivity mActivity){
        ProdTopic prodTopic = goodsEntity.getProdTopic();
        // -1 marks no topic; any id that is not positive is sent as an empty string, for example a
        // type 4 topic with id 0.
        long topicIdreq = -1;
        if(prodTopic != null && prodTopic.getTopicType() == 4){
            topicIdreq = prodTopic.getTopicId();
        }
        final long topicId = topicIdreq;
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback(null,mActivity) {
            @Override
            public void onSuccess(IApiNetMode data, int rspCode) {
                // mCartEntity may be null, in which case only the callback runs.
                if(goodsEntity.getShowType() != 0){
                    if(mCartEntity != null){
                        mCartEntity.setMultipleTopics(null);
                    }
                }
                if(cb != null){
                    cb.succeedCallBack("1");
                }
            }
        }.setNeedDialog(false)).selectCartProd(AppPreferences.getToken(mActivity.getContext())
                ,goodsEntity.getProductId(),isSelect,topicId > 0 ? String.valueOf(topicId) : "");
    }
    /**
     * Scrolls the cart list to the row named by lightGoodsKey. The key is split at the comma into
     * topic id and product id. The adapter's shown rows are then scanned for the first
     * CartGoodsChildItem whose data matches both, and the layout manager scrolls to that index
     * plus one with zero offset. Nothing happens when the key is empty. The key is only read here,
     * so it keeps its value until the next stock check resets it.
     */
    public static <T> void setLightSelected(List<CartActivitiesEntity> activities,LinearLayoutManager mLinearLayoutManager
            ,TreeAdapter<CartRootItem> adapter,SuccessCallback cb){
        int position = 0;
        if(StringUtils2.StringNotNull(lightGoodsKey)){
            int topicId = 0;
            int prodId = 0;
            // Both parts are parsed as int. A key without a comma, a non-numeric part or an id
            // beyond int range throws; the exception is only printed, and the ids stay 0, or just
            // the product id stays 0 if only the second part fails.
            try {
                String[] split = lightGoodsKey.split(",");
                String topichroupSplit = split[0];
                String proIdSplit = split[1];
                topicId = Integer.parseInt(topichroupSplit);
                prodId = Integer.parseInt(proIdSplit);
            }catch (Exception e){
                e.printStackTrace();
            }

            // cb receives "2" before the scroll, and only when both activities and cb are
            // non-null; the activity list is not otherwise read.
            if(activities != null && cb != null){
                cb.succeedCallBack("2");
            }

            if(mLinearLayoutManager != null && adapter != null){
                try {
                    List<CartRootItem> root = adapter.getmShowDatas();
                    if(StringUtils2.ListNotNull(root)){
                        // The row's long ids are compared with the parsed int ids by widening. If
                        // no row matches, position stays 0.
                        for(int i = 0; i < root.size();i++){
                            Object cartRootItem = root.get(i);
                            if(cartRootItem instanceof CartGoodsChildItem){
                                CartGoodsEntity cartgood = ((CartGoodsChildItem) cartRootItem).getData();
                                if(cartgood != null){
                                    long tId = cartgood.getTopicId();
                                    long pId = cartgood.getProductId();
                                    if(tId == topicId && pId == prodId){
                                        position = i;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // With no match this scrolls to index 1; with a match at index 4 it scrolls to
                    // index 5. Any exception from the adapter or the scroll is caught and printed.
                    mLinearLayoutManager.scrollToPositionWithOffset(position + 1, 0);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    // 需要高亮定位的商品，格式为 "topicId,productId"
    public static String lightGoodsKey = "";
    /**
     * Checks the selected rows' quantities against canBuyStockNum and marks the rows to highlight.
     * Only rows with isSelect exactly 1, isInRange exactly 1 and positive canBuyStockNum are
     * examined; others keep whatever light flags they had. Returns false if any examined row is
     * over stock, otherwise true, including for a null list.
     */
    public static boolean judgeBuyNumAndStockNum(List<CartActivitiesEntity> activitiesEntities){
        boolean isOK = true;
        // Cleared first so the key names an over-stock row from this pass only; isHaveGiftStockNum
        // clears it too, so the later of the two calls decides the key.
        lightGoodsKey = "";
        if(activitiesEntities != null){
            for(int i = 0; i < activitiesEntities.size();i++){
                CartActivitiesEntity cartAct = activitiesEntities.get(i);
                if(cartAct != null){
                    long topicId = cartAct.getTopicId();
                    List<CartGoodsEntity> products = cartAct.getProducts();
                    if(products != null){
                        for(int j = 0; j < products.size(); j++){
                            CartGoodsEntity cartGoodsEntity = products.get(j);
                            if(cartGoodsEntity != null){
                                long productId = cartGoodsEntity.getProductId();
                                // This filter is stricter than checkAllActivitiesGoods, which
                                // accepts any non-zero isInRange.
                                if(cartGoodsEntity.getIsSelect() ==  1 && cartGoodsEntity.getIsInRange() == 1
                                && cartGoodsEntity.getCanBuyStockNum() > 0){
                                    // Topic type 4 rows always compare the single buyNum; other
                                    // rows compare totalBuyNum when showType is non-zero.
                                    if(cartGoodsEntity.getProdTopic() != null && cartGoodsEntity.getProdTopic().getTopicType() == 4){
                                        // Example: buyNum 5 with canBuyStockNum 3 flags the row; 3
                                        // with 3 does not. An over-stock row sets both light flags
                                        // and a false result. The key is taken from the first such
                                        // row that is not a gift row (giftShowType 0), as
                                        // "topicId,productId" with the activity's topic id, e.g.
                                        // "12,345".
                                        if(cartGoodsEntity.getBuyNum() > cartGoodsEntity.getCanBuyStockNum()){
                                            if(!StringUtils2.StringNotNull(lightGoodsKey) && cartGoodsEntity.getGiftShowType() == 0){
                                                lightGoodsKey = topicId + "," + productId;
                                            }
                                            cartGoodsEntity.setLight(true);
                                            cartGoodsEntity.setNeedLight(true);
                                            isOK = false;
                                        }else{
                                            if(isOK){
                                                isOK = true;
                                            }
                                            // Rows within stock have both flags cleared, so a
                                            // previous highlight disappears.
                                            cartGoodsEntity.setLight(false);
                                            cartGoodsEntity.setNeedLight(false);
                                        }
                                    }else{
                                        // Example: showType 1 with totalBuyNum 6 and
                                        // canBuyStockNum 5 is over stock even if buyNum is 2.
                                        long buyNum = 0;
                                        if(cartGoodsEntity.getShowType() != 0){
                                            buyNum = cartGoodsEntity.getTotalBuyNum();
                                        }else{
                                            buyNum = cartGoodsEntity.getBuyNum();
                                        }
                                        if(buyNum > cartGoodsEntity.getCanBuyStockNum()){
                                            if(!StringUtils2.StringNotNull(lightGoodsKey) && cartGoodsEntity.getGiftShowType() == 0){
                                                lightGoodsKey = topicId + "," + productId;
                                            }
                                            cartGoodsEntity.setLight(true);
                                            cartGoodsEntity.setNeedLight(true);
                                            isOK = false;
                                        }else{
                                            if(isOK){
                                                isOK = true;
                                            }
                                            cartGoodsEntity.setLight(false);
                                            cartGoodsEntity.setNeedLight(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isOK;
    }

    /**
     * Removes, from every activity, the gift rows (giftShowType 1) whose giftRulerId equals the
     * rule id in goodsEntity's cartGiftInfo. Nothing happens, and cb is not called, when
     * goodsEntity or its cartGiftInfo is null or when ListNotNull rejects actDatas.
     */
    public static void deleteGiftGoods(CartGoodsEntity goodsEntity,List<CartActivitiesEntity> actDatas,SuccessCallback cb){
        if(goodsEntity != null){
            CartGiftRuleEntity cartGiftInfo = goodsEntity.getCartGiftInfo();
            if(cartGiftInfo != null){
                long giftRulerId = cartGiftInfo.getGiftRulerId();
                if(StringUtils2.ListNotNull(actDatas)){
                    for(int i = 0; i < actDatas.size(); i++){
                        CartActivitiesEntity cartActi = actDatas.get(i);
                        if(cartActi != null){
                            List<CartGoodsEntity> products = cartActi.getProducts();
                            boolean haveGiftGood = false;
                            // Positions are gathered first and removed afterwards, because
                            // removing inside the index loop would skip rows.
                            ArrayList<Integer> removePositions = new ArrayList<Integer>();
                            if(StringUtils2.ListNotNull(products)){
                                for(int j = 0; j < products.size(); j++){
                                    CartGoodsEntity cartGoodsEntity = null;
                                    try {
                                        cartGoodsEntity = products.get(j);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    if(cartGoodsEntity != null && cartGoodsEntity.getGiftShowType() == 1){
                                        long giftRulerId1 = cartGoodsEntity.getGiftRulerId();
                                        if(giftRulerId == giftRulerId1){
                                            removePositions.add(j);
                                        }
                                    }
                                }
                                if(StringUtils2.ListNotNull(removePositions)){
                                    // 从后往前删除，避免下标偏移
                                    for(int k = removePositions.size() - 1; k >= 0; k--){
                                        // intValue() makes this List.remove(int index); passing
                                        // the Integer itself would call remove(Object) and look
                                        // for an element equal to that Integer.
                                        products.remove(removePositions.get(k).intValue());
                                    }
                                }
                                // Checks whether any gift row survives in this activity after the
                                // removal.
                                for(CartGoodsEntity cartGoodsEntity : products){
                                    if(cartGoodsEntity.getGiftShowType() == 1){
                                        haveGiftGood = true;
                                    }
                                }
                            }
                            // A full-gift activity (topic type 2) left without gift rows loses its
                            // selected rule and its full-gift status drops to 0. This also applies
                            // when its product list is null or empty, since haveGiftGood stays
                            // false.
                            if(!haveGiftGood && cartActi.getTopicType() == 2){
                                cartActi.setSelectedGiftRule(null);
                                cartActi.setFullGiftStatus(0);
                            }
                        }
                    }
                    // Fired once per call, after all activities, so judgeFullGiftGoodsInfo's
                    // deletion loop produces one callback per listed row.
                    if(cb != null){
                        cb.succeedCallBack("1");
                    }
                }
            }
        }
    }

    /**
     * Shows the rules of a full-cut (topic type 1) or full-gift (topic type 2) activity in a
     * dialog, one line per rule. For activity type 0, thresholds are money amounts prefixed with
     * the currency symbol resource; otherwise they are piece counts. Any other topic type shows
     * the dialog with an empty message.
     */
    public static void showActivitiesDialog(CartActivitiesEntity activitiesEntity,ConfirmDialog dialog,Context mContext){
        String msg = "";
        if(activitiesEntity.getTopicType() == 1){
            List<CartFullCutRuleEntity> fullCutRule = activitiesEntity.getFullCutRule();
            int type = activitiesEntity.getType();
            if(fullCutRule != null){
                // Iterating backwards writes the rules in reverse list order.
                for(int i = fullCutRule.size() - 1; i >= 0; i--){
                    CartFullCutRuleEntity cartFullCutRuleEntity = fullCutRule.get(i);
                    if(type == 0){
                        msg += "满"+mContext.getResources().getString(AppResources.ResString.rmb)+ MoneyUtils.rahToIntStr(cartFullCutRuleEntity.getAmount())
                                + ",减"+mContext.getResources().getString(AppResources.ResString.rmb)
                                +MoneyUtils.rahToIntStr(cartFullCutRuleEntity.getMinusAmount())+"\n";

                    }else{
                        msg += "满"+MoneyUtils.rahToIntStr(cartFullCutRuleEntity.getAmount())+
                                "件,减"+mContext.getResources().getString(AppResources.ResString.rmb)
                                +MoneyUtils.rahToIntStr(cartFullCutRuleEntity.getMinusAmount())+"\n";
                    }
                }
                // The dialog's line cap equals the rule count, matching one line per rule.
                dialog.setMsgMaxLines(fullCutRule.size());
            }
        }else if(activitiesEntity.getTopicType() == 2){//满赠
            List<CartGiftRuleEntity> giftRule = activitiesEntity.getGiftRule();
            int type = activitiesEntity.getType();
            if(giftRule != null){
                for(int i = giftRule.size() - 1; i >= 0;i--){
                    CartGiftRuleEntity cartGiftRuleEntity = giftRule.get(i);
                    if(type == 0){
                        msg += "满"+mContext.getResources().getString(AppResources.ResString.rmb)+MoneyUtils.rahToIntStr(cartGiftRuleEntity.getAmount())+",赠"+cartGiftRuleEntity.getSelectNum()+"种\n";
                    }else{
                        // Piece-count thresholds for gifts are cast straight to int here, whereas
                        // full-cut piece counts pass through MoneyUtils.rahToIntStr.
                        msg += "满"+(int)cartGiftRuleEntity.getAmount()+"件,赠"+cartGiftRuleEntity.getSelectNum()+"种\n";
                    }
                }
                dialog.setMsgMaxLines(giftRule.size());
            }
        }
        dialog.show("活动说明",msg,null,"确定",null,null);
    }


    /**
     * Sums price times buyNum over the purchasable selected rows of one activity. The unit price
     * is the row price when there is no ProdTopic or when showType is 1, otherwise the topic
     * price. Example: topic price 8, buyNum 3 and showType 0 give 24. Returns 0 for a null
     * activity or product list.
     */
    public static double getCurrentSelectActivityMoney(CartActivitiesEntity activitiesEntity){
        double activitiesMoney = 0;
        if(activitiesEntity != null){
            List<CartGoodsEntity> products = activitiesEntity.getProducts();
            if(products != null){
                for(int i = 0; i < products.size();i++){
                    CartGoodsEntity cartGoodsEntity = products.get(i);
                    // Same purchasable-and-selected filter as judgeFullGiftGoodsInfo, which
                    // repeats this sum inline.
                    if(cartGoodsEntity.getIsInRange() !=0 && cartGoodsEntity.getCanBuyStockNum() > 0
                            && cartGoodsEntity.getIsSelect() != 0){
                        ProdTopic prodTopic = cartGoodsEntity.getProdTopic();
                        double money = 0;
                        if(prodTopic != null){
                            if(cartGoodsEntity.getShowType() == 1){
                                money = cartGoodsEntity.getPrice();
                            }else{
                                money = prodTopic.getTopicPrice();
                            }
                        }else{
                            money = cartGoodsEntity.getPrice();
                        }
                        activitiesMoney += money * cartGoodsEntity.getBuyNum();
                    }
                }
            }
        }
        return activitiesMoney;
    }

    /**
     * Builds a one-line summary of an activity's rules: a fixed prefix, then the rule texts joined
     * with commas, with the trailing comma dropped. Topic types other than 1 and 2 give an empty
     * string. Activity type 0 formats money thresholds with the currency symbol; other types
     * format piece counts.
     */
    public static String gatherGoods(final CartActivitiesEntity activitiesEntity,Context mContext){
        StringBuffer stringBuffer = new StringBuffer();
        int type = activitiesEntity.getType();
        String  msg =  "以下商品支持";
        stringBuffer.append(msg);
        if(activitiesEntity.getTopicType() == 1){
            List<CartFullCutRuleEntity> fullCutRule = activitiesEntity.getFullCutRule();
            // Rules are appended from last to first, as in showActivitiesDialog.
            for(int i = fullCutRule.size() - 1; i >= 0; i--){
                CartFullCutRuleEntity cartFullCutRuleEntity = null;
                try {
                    cartFullCutRuleEntity = fullCutRule.get(i);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(cartFullCutRuleEntity != null){
                    if(type == 0){
                        stringBuffer.append("满"+mContext.getResources().getString(AppResources.ResString.rmb)+ MoneyUtils.rahToIntStr(cartFullCutRuleEntity.getAmount())
                                + "减"+mContext.getResources().getString(AppResources.ResString.rmb)
                                +MoneyUtils.rahToIntStr(cartFullCutRuleEntity.getMinusAmount())+",");
                    }else{
                        stringBuffer.append("满"+MoneyUtils.rahToIntStr(cartFullCutRuleEntity.getAmount())+
                                "件减"+mContext.getResources().getString(AppResources.ResString.rmb)
                                +MoneyUtils.rahToIntStr(cartFullCutRuleEntity.getMinusAmount())+",");
                    }
                }
            }
            msg = stringBuffer.toString();
            try {
                // Removes the final character, the comma added after the last rule.
                msg = msg.substring(0,msg.length() - 1);
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if(activitiesEntity.getTopicType() == 2){
            // Gift thresholds are de-duplicated by their formatted text, keeping first-seen order.
            // For example, formatted thresholds 100, 200, 100 become 100, 200, and are then
            // written 200 first, then 100.
            List<CartGiftRuleEntity> giftRule = activitiesEntity.getGiftRule();
            List<String> moneys = new ArrayList<>();
            for(int i = 0; i < giftRule.size();i++){
                if(!moneys.contains(MoneyUtils.rahToIntStr(giftRule.get(i).getAmount()))){
                    moneys.add(MoneyUtils.rahToIntStr(giftRule.get(i).getAmount()));
                }
            }
            for(int i = moneys.size() - 1; i >= 0; i--){
                if(type == 0){
                    stringBuffer.append("满"+mContext.getResources().getString(AppResources.ResString.rmb)+moneys.get(i)+"得赠品,");
                }else{
                    stringBuffer.append("满"+moneys.get(i)+"件得赠品,");
                }
            }
            msg = stringBuffer.toString();
            try {
                msg = msg.substring(0,msg.length() - 1);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            msg = "";
        }
        return msg;
    }


    /**
     * 将list中的键值对拼接为字符串，值不为0时格式为 key_value，以逗号分隔
     */
    public static String listToString(ArrayList<Map<Long,Long>> mainlist){
        // Builds a comma-separated list of key or key_value items from a list of maps. The
        // separator depends on the map's index in the list, not on the entry: every entry of a map
        // before the last gets a trailing comma, and entries of the last map get none. Example:
        // [{5=2},{7=0}] gives "5_2,7". A null or empty last map leaves the previous map's trailing
        // comma, e.g. [{5=2},{}] gives "5_2,".
        StringBuilder orderids = new StringBuilder();
        if(StringUtils2.ListNotNull(mainlist)){
            for(int i = 0; i < mainlist.size();i ++){
                Map<Long,Long> tempMap = mainlist.get(i);
                if(StringUtils2.MapNotNull(tempMap)){
                    for (Map.Entry<Long, Long> entry : tempMap.entrySet()) {
                        Long K = entry.getKey(); Long V = entry.getValue();
                        // A value of zero writes the key alone.
                        if(V != 0){
                            if(i < mainlist.size() - 1){
                                orderids.append(K+ "_"+V+",");
                            }else{
                                orderids.append(K+ "_"+V);
                            }
                        }else{
                            if(i < mainlist.size() - 1){
                                orderids.append(K+ ",");
                            }else{
                                orderids.append(K);
                            }
                        }
                    }
                }
            }
        }
        return orderids.toString();
    }

    /**
     * Drops the final character of a string that StringUtils2.StringNotNull accepts, e.g. "3,8,"
     * becomes "3,8"; otherwise returns an empty string.
     */
    public static String getMeetFullGiftTopicIds(String meetFullGiftTopicIds){
        return StringUtils2.StringNotNull(meetFullGiftTopicIds) ? meetFullGiftTopicIds.substring(0,meetFullGiftTopicIds.length() - 1) : "";
    }

    /**
     * Derives each row's canBuyStockNum from its own stockNum and from its ProdTopic's stock,
     * purchase limit and purchase count; prices are not touched. Rows without a topic get their
     * own stockNum.
     */
    public static void setGoodsRealStockNumAndPrice(List<CartActivitiesEntity> actDatas){
        if(actDatas != null){
            for(int i = 0; i < actDatas.size(); i++){
                CartActivitiesEntity cartAct = actDatas.get(i);
                if(cartAct != null){
                    List<CartGoodsEntity> products = cartAct.getProducts();
                    if(products != null){
                        for(int j = 0; j < products.size(); j++){
                            CartGoodsEntity cartGoods = products.get(j);
                            ProdTopic prodTopic = cartGoods.getProdTopic();
                            long stockNum = cartGoods.getStockNum();
                            long canBuyStockNum = stockNum;
                            if(prodTopic != null){
                                long proStockNum = prodTopic.getStockNum();
                                long limitBuy = prodTopic.getLimitBuy();
                                long hasBuy = prodTopic.getHasBuy();
                                int topicType = prodTopic.getTopicType();
                                // Topic type 4: the topic stock, capped by the remaining limit
                                // when both are positive, is the whole answer. Example: topic
                                // stock 10, limitBuy 5 and hasBuy 2 give 3; a topic stock of 0
                                // gives 0.
                                if(topicType == 4){
                                    if(proStockNum > 0 && limitBuy > 0){
                                        proStockNum = Math.min((limitBuy - hasBuy), proStockNum);
                                    }
                                    // The row's own stockNum is overwritten with Long.MAX_VALUE,
                                    // so a later pass over the same rows reads that value at the
                                    // top of the loop.
                                    cartGoods.setStockNum(Long.MAX_VALUE);
                                    canBuyStockNum = proStockNum;
                                }else if(proStockNum > 0){
                                    if(limitBuy > 0){
                                        proStockNum = Math.min((limitBuy - hasBuy), proStockNum);
                                    }
                                    canBuyStockNum = stockNum + proStockNum;
                                }else if(topicType == 2 && limitBuy > 0){
                                    proStockNum = limitBuy - hasBuy;
                                    canBuyStockNum = proStockNum;
                                }else{
                                    canBuyStockNum = stockNum;
                                }
                            }else{
                                canBuyStockNum = stockNum;
                            }
                            cartGoods.setCanBuyStockNum(canBuyStockNum);
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns the first full-cut rule in list order whose threshold is met, comparing the amount
     * when the activity type is 0 and the item count otherwise. No sorting happens here, so the
     * list order picks the tier: with rules ordered 200, 100 and an amount of 150, the 100 rule is
     * returned. Returns null when no rule applies or the list is null or empty.
     */
    public static CartFullCutRuleEntity getGoodsFullCutInfo(CartActivitiesEntity cartActivitiesEntity,double goodsAmount,int goodsCount){
        List<CartFullCutRuleEntity> fullCutRule = cartActivitiesEntity.getFullCutRule();
        int type = cartActivitiesEntity.getType();
        if(fullCutRule != null && fullCutRule.size() > 0){
            for(int i = 0; i < fullCutRule.size();i++){
                CartFullCutRuleEntity cartFullCutRuleEntity = fullCutRule.get(i);
                if(type == 0){
                    if(goodsAmount >= cartFullCutRuleEntity.getAmount()){
                        return cartFullCutRuleEntity;
                    }
                }else{
                    if(goodsCount >= cartFullCutRuleEntity.getAmount()){
                        return cartFullCutRuleEntity;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first full-gift activity whose selected gift rule allows more gift kinds than it
     * has gift rows, e.g. selectNum 2 with one gift row. Activities without a selected rule are
     * passed over. Returns null when none qualifies or the list is null.
     */
    public static CartActivitiesEntity isHaveGiftToReceive(List<CartActivitiesEntity> actDatas){
        if(actDatas != null){
            for(CartActivitiesEntity activitiesEntity:actDatas){
                if(activitiesEntity.getTopicType() == 2){
                    List<CartGoodsEntity> products = activitiesEntity.getProducts();
                    CartGiftRuleEntity selectedGiftRule = activitiesEntity.getSelectedGiftRule();
                    if(selectedGiftRule != null){
                        int speciesNumber = selectedGiftRule.getSelectNum();
                        int giftGoodsCount = 0;
                        if(StringUtils2.ListNotNull(products)){
                            for(CartGoodsEntity cartGoodsEntity : products){
                                if(cartGoodsEntity.getGiftShowType() == 1){
                                    giftGoodsCount += 1;
                                }
                            }
                        }
                        if(giftGoodsCount < speciesNumber){
                            return activitiesEntity;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Replaces the gift rows of the activities that have the group's topic id. First every gift
     * row is removed from them; then one new gift row per rule of the group is appended to each,
     * and their full-gift status is set to 2. cb receives "1" once when actDatas is non-null.
     */
    public static void removeGiftLists(GiftTopicGroup giftTopicGroup,List<CartActivitiesEntity> actDatas,SuccessCallback cb){
        final long topicId = giftTopicGroup.getTopicId();
        if(StringUtils2.ListNotNull(actDatas)){
            for(CartActivitiesEntity cartActi : actDatas){
                if(cartActi != null && cartActi.getTopicId() == topicId){
                    List<CartGoodsEntity> list = cartActi.getProducts();
                    if(StringUtils2.ListNotNull(list)){
                        // The iterator's remove lets rows be dropped during the walk.
                        Iterator<CartGoodsEntity> iter = list.iterator();
                        while (iter.hasNext()){
                            CartGoodsEntity cartGiftGood = iter.next();
                            if(cartGiftGood != null && cartGiftGood.getGiftShowType() == 1){
                                iter.remove();
                            }
                        }
                    }
                }
            }
        }

        ArrayList<CartGiftRuleEntity> cartGiftRuleEntity = giftTopicGroup.getCartGiftRuleEntity();
        if(actDatas != null){
            for(int i = 0; i < actDatas.size(); i++){
                CartActivitiesEntity cartAct = actDatas.get(i);
                if(cartAct.getTopicId() == topicId){
                    List<CartGoodsEntity> actGoods = cartAct.getProducts();
                    List<CartGoodsEntity> giftRuleList = new ArrayList<>();
                    if(actGoods != null){
                        for(int j = 0;j < actGoods.size(); j++){
                            // The new rows are built only when j reaches the last index, so once
                            // per activity, and only if the product list still has rows after the
                            // removal. An activity left empty gets no gift rows but still gets
                            // status 2.
                            if(j == (actGoods.size() - 1)){
                                for(int k = 0; k < cartGiftRuleEntity.size(); k++){
                                    CartGiftRuleEntity modifyCartGiftRuleEntity = cartGiftRuleEntity.get(k);
                                    // Each placeholder row carries only its rule, giftShowType 1
                                    // and the rule id, which are the fields deleteGiftGoods and
                                    // checkGiftRule match on.
                                    CartGoodsEntity goodsEntity = new CartGoodsEntity();
                                    goodsEntity.setCartGiftInfo(modifyCartGiftRuleEntity);
                                    goodsEntity.setGiftShowType(1);
                                    goodsEntity.setGiftRulerId(modifyCartGiftRuleEntity.getGiftRulerId());
                                    giftRuleList.add(goodsEntity);
                                }
                            }
                        }
                        // Rows are added after the loop, so the loop bound does not change while
                        // it runs.
                        actGoods.addAll(giftRuleList);
                    }
                    cartAct.setFullGiftStatus(2);
                }
            }
            if(cb != null){
                cb.succeedCallBack("1");
            }
        }
    }

    /**
     * Picks the first gift rule in list order whose threshold is met, comparing goodsAmount when
     * type is 0 and goodsCount otherwise. On a match it records a GiftGoodsParam on the activity
     * with the type, the threshold cast to int and the rule's selectNum. When nothing matches, the
     * activity's existing param is left unchanged and null is returned. Example: rules 300, 100
     * with amount 150 and type 0 return the 100 rule with fullNumber 100.
     */
    public static CartGiftRuleEntity getGoodsFullGiftInfo(CartActivitiesEntity cartActivitiesEntity,double goodsAmount,int goodsCount,int type){
        if(cartActivitiesEntity != null){
            List<CartGiftRuleEntity> giftRule = cartActivitiesEntity.getGiftRule();
            if(StringUtils2.ListNotNull(giftRule)){
                for(CartGiftRuleEntity cartGiftRuleEntity : giftRule){
                    if(cartGiftRuleEntity != null){
                        // A fresh param is built for every rule tried but stored only for the
                        // match.
                        GiftGoodsParam giftGoodsParam = new GiftGoodsParam();
                        giftGoodsParam.setPresentType(type);
                        if(type == 0){
                            if(goodsAmount >= cartGiftRuleEntity.getAmount()){
                                giftGoodsParam.setFullNumber((int)cartGiftRuleEntity.getAmount());
                                giftGoodsParam.setSpeciesNumber(cartGiftRuleEntity.getSelectNum());
                                cartActivitiesEntity.setGiftGoodsParam(giftGoodsParam);
                                return cartGiftRuleEntity;
                            }
                        }else{
                            if(goodsCount >= cartGiftRuleEntity.getAmount()){
                                giftGoodsParam.setFullNumber((int)cartGiftRuleEntity.getAmount());
                                giftGoodsParam.setSpeciesNumber(cartGiftRuleEntity.getSelectNum());
                                cartActivitiesEntity.setGiftGoodsParam(giftGoodsParam);
                                return cartGiftRuleEntity;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 通过现在进行的满赠活动和已经选中的带有赠品信息的商品，去筛选符合条件的赠品等级，展示赠品、隐藏赠品需要的数据
     */
    public static void checkGiftRule(CartActivitiesEntity cartActivitiesEntity,ArrayList<CartGoodsEntity> removeGiftGoods){
        // Each gift row is compared once for every non-null rule, from the last rule to the first,
        // so a row can be added to removeGiftGoods several times. A gift row is marked for removal
        // when its threshold is above the selected rule's threshold or when there is no selected
        // rule; otherwise the status is set to 2.
        List<CartGoodsEntity> actGoods = cartActivitiesEntity.getProducts();
        List<CartGiftRuleEntity> giftRule = cartActivitiesEntity.getGiftRule();
        CartGiftRuleEntity selectedGiftRule = cartActivitiesEntity.getSelectedGiftRule();
        if(StringUtils2.ListNotNull(actGoods)){
            for(CartGoodsEntity cartGoods : actGoods){
                if(cartGoods != null){
                    if(cartGoods.getGiftShowType() == 1){
                        CartGiftRuleEntity cartGiftInfo = cartGoods.getCartGiftInfo();
                        if(StringUtils2.ListNotNull(giftRule)){
                            for(int k = (giftRule.size() - 1);k >= 0;k--){
                                CartGiftRuleEntity cartGiftRuleEntity = null;
                                try {
                                    cartGiftRuleEntity = giftRule.get(k);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                if(cartGiftRuleEntity != null){
                                    double cartGiftAmount = cartGiftInfo.getAmount();
                                    if(selectedGiftRule != null){
                                        double selectedGiftAmount = selectedGiftRule.getAmount();
                                        if(selectedGiftAmount >= cartGiftAmount){
                                            cartActivitiesEntity.setFullGiftStatus(2);
                                        }else{
                                            // Because the loop ends at k 0, the last write in the
                                            // removal case sets the status to 1; for example, with
                                            // two rules the status goes 2, then 1.
                                            cartActivitiesEntity.setFullGiftStatus(k == 0 ? 1 : 2);
                                            removeGiftGoods.add(cartGoods);
                                        }
                                    }else{
                                        // A row listed several times leads to repeated
                                        // deleteGiftGoods calls; the later calls find no match but
                                        // still fire the callback.
                                        removeGiftGoods.add(cartGoods);
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }
    /**
     * Re-evaluates every full-gift activity (topic type 2). It totals money and item count over
     * the purchasable selected rows, priced as in getCurrentSelectActivityMoney, and finds the met
     * tier with getGoodsFullGiftInfo. It then updates the selected rule and full-gift status,
     * collects gift rows that no longer qualify through checkGiftRule, and deletes them with
     * deleteGiftGoods. Activities of other topic types are left as they are.
     */
    public static void judgeFullGiftGoodsInfo(List<CartActivitiesEntity> actDatas,SuccessCallback cb){

        //去遍历购物车商品，看是否有赠品规则组合整改的情况
        if(actDatas != null){
            for(int i = 0; i < actDatas.size(); i++){
                CartActivitiesEntity cartActi = actDatas.get(i);
                if(cartActi.getTopicType() == 2){
                    double activitiesMoney = 0;
                    int activitiesGoodsCount = 0;
                    List<CartGoodsEntity> products = cartActi.getProducts();
                    // actEntity is set only when the loop reaches the last row, so an activity
                    // with an empty product list keeps it null and ends with status 0.
                    CartActivitiesEntity actEntity = null;
                    int type = cartActi.getType();
                    ArrayList<CartGoodsEntity> removeGiftGoods = new ArrayList<>();
                    if(products != null){
                        for(int j = 0;j < products.size();j++){
                            CartGoodsEntity cartGoodsEntity = products.get(j);
                            if(j == products.size() - 1){
                                actEntity = cartActi;
                            }
                            if(cartGoodsEntity.getIsInRange() !=0 && cartGoodsEntity.getCanBuyStockNum() > 0
                                    && cartGoodsEntity.getIsSelect() != 0){
                                ProdTopic prodTopic = cartGoodsEntity.getProdTopic();
                                double money = 0;
                                if(prodTopic != null){
                                    if(cartGoodsEntity.getShowType() == 1){
                                        money = cartGoodsEntity.getPrice();
                                    }else{
                                        money = prodTopic.getTopicPrice();
                                    }
                                }else{
                                    money = cartGoodsEntity.getPrice();
                                }
                                activitiesMoney += money * cartGoodsEntity.getBuyNum();
                                activitiesGoodsCount += cartGoodsEntity.getBuyNum();
                            }
                        }
                        // type is the activity's own type, so money thresholds apply for type 0
                        // and piece counts otherwise.
                        CartGiftRuleEntity goodsFullGiftInfo = getGoodsFullGiftInfo(actEntity, activitiesMoney,activitiesGoodsCount,type);
                        if(goodsFullGiftInfo != null && actEntity != null){
                            CartGiftRuleEntity selectedGiftRule = actEntity.getSelectedGiftRule();
                            // Status 2 with a selected rule: a met tier lower than the selected
                            // one clears the selection, which makes checkGiftRule mark every gift
                            // row; an equal or higher tier replaces the selection, and
                            // checkGiftRule marks only gift rows above it.
                            if(actEntity.getFullGiftStatus() == 2 && selectedGiftRule != null){
                                if(goodsFullGiftInfo.getAmount() < selectedGiftRule.getAmount()){
                                    actEntity.setSelectedGiftRule(null);
                                }else{
                                    actEntity.setSelectedGiftRule(goodsFullGiftInfo);
                                }
                                checkGiftRule(actEntity,removeGiftGoods);
                            }else{
                                // Otherwise the met tier becomes the selection and the status is
                                // set to 1.
                                actEntity.setSelectedGiftRule(goodsFullGiftInfo);
                                actEntity.setFullGiftStatus(1);
                            }
                        }else{
                            // No tier is met: the selection is cleared and every gift row is
                            // marked for removal before the status is set to 0.
                            if(actEntity != null){
                                actEntity.setSelectedGiftRule(null);
                                checkGiftRule(actEntity,removeGiftGoods);
                            }
                            cartActi.setFullGiftStatus(0);
                        }
                    }
                    // Deletion happens after the scan; deleteGiftGoods searches all activities and
                    // fires cb once per call.
                    if(StringUtils2.ListNotNull(removeGiftGoods)){
                        for(CartGoodsEntity cartGoodsEntity : removeGiftGoods){
                            deleteGiftGoods(cartGoodsEntity,actDatas,cb);
                        }
                    }
                }
            }
        }
    }

    /**
     * Flags selected purchasable rows whose promised sale gifts exceed the gift stock. For each
     * Donation, the gifts owed are (quantity / leastBuyNum) * giftNum with integer division, where
     * quantity is buyNum for showType 0 and totalBuyNum otherwise. Returns true if any row is
     * short, and records the first such non-gift row in lightGoodsKey as "topicId,productId".
     */
    public static boolean isHaveGiftStockNum(List<CartActivitiesEntity> actDatas){
        // Reset first; this also discards a key set by judgeBuyNumAndStockNum.
        lightGoodsKey = "";
        boolean isHave = false;
        if(StringUtils2.ListNotNull(actDatas)){
            for(int i = 0; i < actDatas.size(); i++){
                CartActivitiesEntity cartActivitiesEntity = null;
                try{
                    cartActivitiesEntity = actDatas.get(i);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(cartActivitiesEntity != null){
                    long topicId = cartActivitiesEntity.getTopicId();
                    List<CartGoodsEntity> products = cartActivitiesEntity.getProducts();
                    if(StringUtils2.ListNotNull(products)){
                        for(int j = 0; j < products.size(); j++){
                            CartGoodsEntity cartGoodsEntity = null;
                            try {
                                cartGoodsEntity = products.get(j);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            if(cartGoodsEntity != null){
                                if(cartGoodsEntity.getIsInRange() !=0 && cartGoodsEntity.getCanBuyStockNum() > 0
                                        && cartGoodsEntity.getIsSelect() != 0){
                                    int showType = cartGoodsEntity.getShowType();
                                    long productId = cartGoodsEntity.getProductId();
                                    long buyNum = cartGoodsEntity.getTotalBuyNum();
                                    long singBuyNum = cartGoodsEntity.getBuyNum();
                                    buyNum = showType == 0 ? singBuyNum : buyNum;
                                    SaleGiftTopic saleGiftTopic = cartGoodsEntity.getSaleGiftTopic();
                                    if(saleGiftTopic != null){
                                        ArrayList<Donation> rows = saleGiftTopic.getRows();
                                        if(StringUtils2.ListNotNull(rows)){
                                            for(Donation donation : rows){
                                                if(donation != null){
                                                    long giftStockNum = donation.getGiftStockNum();
                                                    long giftNum = donation.getGiftNum();
                                                    long leastBuyNum = donation.getLeastBuyNum();
                                                    // Example: quantity 7, leastBuyNum 3 and giftNum 2
                                                    // give 2 * 2 = 4 gifts owed; with giftStockNum 3 the
                                                    // row is flagged, with 4 it is not.
                                                    long totalBuyGiftNum = (buyNum / leastBuyNum) * giftNum;
                                                    // Rows that pass keep their previous light flags,
                                                    // because this method only sets them and never
                                                    // clears them.
                                                    if(totalBuyGiftNum > giftStockNum){
                                                        cartGoodsEntity.setLight(true);
                                                        cartGoodsEntity.setNeedLight(true);
                                                        if(!isHave){
                                                            isHave = true;
                                                        }
                                                        if(!StringUtils2.StringNotNull(lightGoodsKey) && cartGoodsEntity.getGiftShowType() == 0){
                                                            lightGoodsKey = topicId + "," + productId;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                   }
                }
            }
        }
        return isHave;
    }

}

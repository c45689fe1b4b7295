/*
 * Lets the user pick which goods of one order to return and how many, then passes the choice to
 * the apply-for-return screen. loadListData fetches the refundable goods and gifts for orderId,
 * hands the gifts to the adapter and fills the list; the select-all box stays disabled until that
 * result arrives. Every change ends in refreshTotals, whether it is a tick or quantity change
 * reported by the adapter through refreshView or a select-all. refreshTotals recomputes the money,
 * kind and piece totals and decides which gifts must be returned too. submitRefund joins the
 * chosen order item ids and counts into two comma-separated strings.
 */
package com.valnonia.order.returngoods.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.bill.Products;
import com.valnonia.core.bean.bill.ReduceInfo;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.bean.returngoods.RefundGoodsBean;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.order.OrderResources;
import com.valnonia.order.returngoods.adapter.MerchRefundAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class RefundMerchsFragment extends LinearPagedListFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,MerchRefundAdapter.RefreshCheckListener {
    private CheckBox allCheck;
    private TextView totalAmount;//总金额
    private TextView totalKind;//种类
    private TextView totalSize;//个数
    private TextView nextStep;
    /**
     * Pieces chosen, including the gift number of every gift that refreshTotals has ticked.
     */
    private int checkedNum =0;    //数量
    private double totalMoney=0; //金额
    /**
     * Number of ticked product rows, plus one for each ticked gift.
     */
    private int checkedKinds=0; //种类
    private String orderId;
    /**
     * Set in refreshTotals from a merchant's reduce info: 3 for a money threshold, 4 for a piece
     * threshold.
     */
    private int privilegeType;

    @Override
    protected BaseStatusAdapter createAdapter() {
        // Mode 1 is the selectable list; the adapter calls refreshView on this fragment after each
        // change.
        MerchRefundAdapter merchRefundAdapter = new MerchRefundAdapter(getContext(),1);
        merchRefundAdapter.setRefreshCheckView(this);
        return merchRefundAdapter;
    }

    @Override
    protected int getListViewId() {
        return OrderResources.Id.recycle_list_view;
    }

    @Override
    public int getViewId() {
        return OrderResources.Layout.fragment_return_merchant;
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle!=null){
            orderId = bundle.getString(ActivityExtraKey.ORDER_ID.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(ActivityExtraKey.ORDER_ID.toString(), orderId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        allCheck = (CheckBox) findViewById(OrderResources.Id.all_check);
        totalAmount = (TextView) findViewById(OrderResources.Id.total_amount);
        totalKind = (TextView) findViewById(OrderResources.Id.total_kind);
        totalSize = (TextView) findViewById(OrderResources.Id.total_size);
        nextStep = (TextView) findViewById(OrderResources.Id.next_step);
        nextStep.setOnClickListener(this);
        allCheck.setOnCheckedChangeListener(this);
        // Stays disabled until the first successful load in loadListData enables it.
        allCheck.setEnabled(false);
        // The order's refundable goods arrive in one request, so loading more is turned off.
        recycleView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void loadListData(boolean forceAction) {
        super.loadListData(forceAction);
        DataCallback<RefundGoodsBean> callback = new DataCallback<RefundGoodsBean>(new RefundGoodsBean(), this) {
            @Override
            public void onSuccess(RefundGoodsBean retObj, int code) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<Merchs> goodsList = null;
                if(retObj!=null){
                    // Gifts go to the adapter before the goods are set, so they are already there
                    // when rows are drawn and when refreshTotals reads them.
                    ArrayList<GiftSubtractEntity> gifts = retObj.getGifts();
                    ((MerchRefundAdapter) adapter).setGiftList(gifts);
                    goodsList = retObj.getMerchs();//商品列表
                }
                // A null result passes a null list here, and the select-all box is enabled either
                // way.
                setListData(goodsList);
                //拿到数据，全选按钮变成可点击状态
                allCheck.setEnabled(true);
            }
        };
        ApiManager.getInstance().getOrderNetApi(callback).getRefundGoodsbyOrder(getToken(), orderId);
    }

    /**
     * 传入true表示全选否则反选
     *
     * @param isChecked false 表示即将反选
     */
    private void selectAll(boolean isChecked) {
        // Merchant flags always follow isChecked, but only products with isFinish 0 change.
        // Unticking leaves chooseNum as it is; refreshTotals then resets it to 0 for every
        // unticked product.
        int j=0;
        ArrayList<Merchs> merchses = adapter.getList();
        for (j=0;j<merchses.size();j++){
            Merchs merchs =merchses.get(j);
            merchs.setIscheked(isChecked); //商家选择状态同步
            ArrayList<Products> datas = merchs.getProducts();
            for (Products proBean:datas){
                if (proBean.getIsFinish() == 0){
                    proBean.setCheked(isChecked);
                    //全选时，选择数量默认为可退货数量
                    if(isChecked){
                        // Example: a product with refundNum 3 gets chooseNum 3 when select-all is
                        // ticked.
                        proBean.setChooseNum(proBean.getRefundNum());
                    }

                }
            }
        }
        refreshTotals();

    }

    /**
     * 当每个商品被选择或者点加减按钮后去刷新下方金额总和
     */
    @Override
    public void refreshView() {
        refreshTotals();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == OrderResources.Id.next_step) {//下一步
            submitRefund();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a user press counts. refreshTotals calls allCheck.setChecked, and without this
        // guard that call would run selectAll again and overwrite the user's single choices, e.g.
        // unticking one product would untick all.
        if (buttonView.isPressed()) {
            int checkedId = buttonView.getId();
            if (checkedId == OrderResources.Id.all_check) {//全选| 全反选
                selectAll(isChecked);
            }
        }
    }

    /**
     * 提交按钮
     */
    private void submitRefund() {
        // checkedNum also counts ticked gifts, so it can be non-zero while no product is ticked;
        // that case ends in the need_choice toast below.
        if (checkedNum == 0) {
            toastInfo(getString(OrderResources.StringRes2.please_choice));
        } else {
            String datas = "";
            String counts = "";
            ArrayList<Merchs> merchses = adapter.getList();
            int i;
            int j;
            for (i=0;i<merchses.size();i++){
                ArrayList<Products> proDatas = merchses.get(i).getProducts();
                for (j=0;j<proDatas.size();j++){
                    Products pBean = proDatas.get(j);
                    if (pBean.isCheked()){
                        // Example: ticked items 101 with 2 pieces and 102 with 1 give datas
                        // "101,102" and counts "2,1", with both strings in the same order.
                        if (datas.isEmpty()){
                            datas +=pBean.getOrderItemId();
                            //本次选择的可退货数量
                            counts += pBean.getChooseNum();
                        }else{
                            datas += ","+pBean.getOrderItemId();
                            //本次选择的可退货数量
                            counts += ","+pBean.getChooseNum();
                        }
                    }
                }
            }
            if (datas.isEmpty()){
                toastInfo(getString(OrderResources.StringRes2.need_choice));
            }else{
                HashMap<String, String> args = new HashMap<>();
                //选中的订单项及其数量
                args.put("datas", datas);
                args.put("counts", counts);
                // Only product ids and counts are passed on; the gift ticks are not part of the
                // arguments.
                startClass(OrderResources.StringRes2.ApplyRefundGoodsActivity, args);
            }
        }
    }

    /**
     * 刷新下方总金额，种类，数量
     */
    private void refreshTotals() {
        // All three totals are rebuilt from zero on every call by walking every product of every
        // merchant.
        checkedNum=0;
        checkedKinds=0;
        totalMoney=0;
        int i;
        double disCount = 0, proDiscount = 0;
        // hasUncheck turns true for any unticked product with isFinish 0; with no products at all,
        // the select-all box ends up ticked.
        boolean hasUncheck =false,isRestriction=false;
        HashMap<Long,ArrayList<Merchs>> merchsHashMap =new HashMap<>();
        ArrayList<Merchs> merchs = (ArrayList<Merchs>) adapter.getList();
        for (i=0;i<merchs.size();i++){
            Merchs merchses =merchs.get(i);
            ArrayList<Products> datas = merchses.getProducts();
            Products pBean = null;
            for (int j=0;j<datas.size();j++){
                pBean = datas.get(j);
                if (pBean.isCheked()){
                    checkedKinds ++;
                    checkedNum += pBean.getChooseNum();
                    //如果被选择了，总金额加入被选择商品商品金额，返回货物全参与促销和电子券的折扣
                    disCount = Double.valueOf(StringUtils2.rahToStr(pBean.getCouponDiscount()
                            *pBean.getChooseNum()/pBean.getRefundNum(),true));
                    proDiscount = Double.valueOf(StringUtils2.rahToStr(
                            pBean.getPromotionDiscount()*pBean.getChooseNum()/pBean.getRefundNum(),true));
                    // Each discount is shared out by the chosen part of the refundable quantity
                    // and rounded through StringUtils2.rahToStr. Example: price 10, chooseNum 2,
                    // refundNum 4, coupon discount 6 and promotion discount 4 give 3 and 2, so
                    // 2*10-5=15 is added.
                    totalMoney+=pBean.getChooseNum()* pBean.getPrice()-(disCount+proDiscount);
                } else {
                    // Unticked products drop to 0 chosen pieces, which the gift check below then
                    // counts as staying with the buyer.
                    pBean.setChooseNum(0);
                    // Products with isFinish other than 0 never clear the select-all box, because
                    // selectAll never ticks them.
                    if (pBean.getIsFinish() == 0){
                        hasUncheck =true;
                    }
                }
            }
            // Merchants are grouped by topicId so that each gift can be matched to every merchant
            // of its topic.
            long topicId = merchses.getTopicId();
            if (!merchsHashMap.containsKey(topicId)){
                ArrayList<Merchs>  merchsList = new ArrayList<>();
                merchsList.add(merchses);
                merchsHashMap.put(topicId,merchsList);
            }else{
                ArrayList<Merchs> merList = merchsHashMap.get(topicId);
                merList.add(merchses);
                merchsHashMap.put(topicId,merList);
            }
        }
        //设置全选是否选中
        allCheck.setChecked(!hasUncheck);
        // Gifts are judged again on every call: a gift is ticked when returning the chosen goods
        // would leave its topic below the threshold, so the gift must be returned as well.
        ArrayList<GiftSubtractEntity> giftList = ((MerchRefundAdapter) adapter).getGiftList();
        if (giftList!=null && giftList.size()>0){
            if (merchsHashMap!=null ){
                for (GiftSubtractEntity gift : giftList){
                    double privilegeMoney = 0;
                    // A gift whose topicId matches no merchant stays unticked.
                    long topicId = gift.getTopicId();
                    isRestriction = false;
                    if (merchsHashMap.containsKey(topicId)){
                        ArrayList<Merchs> merList = merchsHashMap.get(topicId);
                        if (merList!=null && merList.size()>0){
                            long totalCount = 0;
                            double cookSendRemain = 0;
                            for (Merchs mer : merList){
                                if (mer!=null){
                                    ReduceInfo reduceInfo = mer.getReduceInfo();
                                    // A merchant without reduceInfo is skipped and adds nothing
                                    // to the remaining totals.
                                    if (reduceInfo == null){continue;}
                                    // 3：满金额，4：满数量
                                    int privilegeType =reduceInfo.getPrivilegeType();
                                    // privilegeMoney takes the threshold of the last merchant in
                                    // the group whose type is 3 or 4; earlier values are
                                    // overwritten.
                                    if (3 == privilegeType){
                                        privilegeMoney = reduceInfo.getMoney();
                                    }else if (4 == privilegeType){
                                        privilegeMoney = reduceInfo.getCount();
                                    }
                                    if (3 == privilegeType){
                                        //满金额：累计退货后剩余商品金额
                                        this.privilegeType = 3;
                                        ArrayList<Products> datas = mer.getProducts();
                                        if (datas!=null && datas.size()>0){
                                            for (Products products : datas){
                                                // Remaining value counts every product, and unticked
                                                // ones have chooseNum 0. Example: refundNum 5,
                                                // chooseNum 3 and price 20 leave 2*20=40.
                                                cookSendRemain += (products.getRefundNum()-products.getChooseNum())*products.getPrice();
                                            }
                                        }
                                    } else if (4 == privilegeType){
                                        //满数量：累计退货后剩余商品数量
                                        this.privilegeType = 4;
                                        ArrayList<Products> datas = mer.getProducts();
                                        if (datas!=null && datas.size()>0){
                                            for (Products products : datas){
                                                // Remaining pieces for each product are refundNum
                                                // minus chooseNum.
                                                totalCount += products.getRefundNum()-products.getChooseNum();
                                            }
                                        }
                                    }

                                }
                            }
                            // Example: type 3 with a threshold of 100 and 40 left gives
                            // isRestriction true, so the gift is ticked.
                            if (3 == this.privilegeType){
                                //剩余金额不满足赠送条件时选中赠品
                                isRestriction = !(cookSendRemain>=privilegeMoney);
                            } else if (4 == this.privilegeType) {
                                //剩余数量不满足赠送条件时选中赠品
                                isRestriction = !(totalCount>=privilegeMoney);
                            }
                        }
                    }
                    gift.setIschecked(isRestriction);
                }
                adapter.notifyDataSetChanged();
            }
            for (GiftSubtractEntity gift : giftList){
                if (gift.ischecked()){
                    // Each ticked gift adds one kind and its gift number to the pieces, but
                    // nothing to the money total.
                    checkedKinds +=1;
                    checkedNum+=gift.getGiftNumber();
                }
            }
        }

        // Money comes only from products; addComma formats it for display.
        totalAmount.setText(StringUtils2.addComma(totalMoney)); //小计
        totalSize.setText(checkedNum+"");//总数
        totalKind.setText(checkedKinds+"");//总种类
        // Redraws the rows so that reset chooseNum values and gift ticks appear.
        adapter.notifyDataSetChanged();
    }

}

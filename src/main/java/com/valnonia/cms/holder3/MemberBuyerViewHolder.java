/*
 * Shows the buyer's order shortcut row: five tabs, each with a count, and a title that opens the
 * full order list. afterView builds the tabs, adapter and click handlers once through
 * initOrderView. refreshUi then takes the cart map out of CmsBuyerData, and upData writes each
 * tab's count from the map entry under that tab's key. Tab clicks are routed by comparing the tab
 * name with the same string resources used to build the tabs, so labels and routes both depend on
 * those resources.
 */
package com.valnonia.cms.holder3;

import android.view.View;
import android.view.ViewGroup;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CmsBuyerData;
import com.valnonia.cms.cms.adapter.ParentMenuTabAdapter;
import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.component.widgets.titletabView.NewTitleLinearTabView;
import com.valnonia.core.bean.store.my.ParentMenuBean;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc:买家订单栏
 */
public class MemberBuyerViewHolder extends CMSBaseViewHolder {
    /**
     * Found in initOrderView; it hosts the tabs and also receives the title click handler.
     */
    private NewTitleLinearTabView orderTabView;
    /**
     * Holds the tab beans built in initOrderView; upData changes their counts in place instead of
     * replacing them.
     */
    private ParentMenuTabAdapter orderAdapter;

    public MemberBuyerViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_member_buyer);
    }

    @Override
    protected void afterView(View convertView) {
        initOrderView(convertView);
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        // When the data is not CmsBuyerData or carries no cart map, the counts from the previous
        // bind stay on screen.
        Map<String, String> cartMap = getCarData(data);
        if (null != cartMap) {
            upData(cartMap);
        }
    }

    /**
     * Follows CmsBuyerData to its nested cart map and returns null at the first missing link.
     */
    public Map<String, String> getCarData(CMSBaseMode cmsBaseMode) {
        Map<String, String> member = null;
        CmsBuyerData memberData = null;
        if (cmsBaseMode instanceof CmsBuyerData) {
            memberData = (CmsBuyerData) cmsBaseMode;
            if (null != memberData) {
                if (null != memberData.getData()) {
                    member = memberData.getData().getCartMap();
                }
            }
        }
        return member;
    }

    //初始化订单布局
    public void initOrderView(View itemView) {
        orderTabView = (NewTitleLinearTabView) itemView.findViewById(AppResources.id.order_view_buyer);
        orderTabView.showtitleTabTopLine(false);
        orderTabView.showtitleTabBottomLine(false);
        // Titles, icons and keys are parallel arrays: index i of each makes one tab, and the loop
        // runs over the titles length. The keys must match the cart map entries that upData reads.
        String[] orderTitle = new String[]{getString(AppResources.string.order_wait_pay_text), getString(AppResources.string.order_wait_deliver_text), getString(AppResources.string.order_wait_receive_text), getString(AppResources.string.order_wait_evaluate_text), getString(AppResources.string.order_wait_return_text)};
        int[] orderIcon = new int[]{AppResources.Drawable2.daifukuan, AppResources.Drawable2.order_send1, AppResources.Drawable2.order_receive, AppResources.Drawable2.daipingjia, AppResources.Drawable2.order_return};
        String[] orderKey = new String[]{"buyerUnPayOrders", "buyerUnShipOrders", "buyerUnRecieveOrders", "appraiseOrders", "buyerReturnOrders"};
        List<ParentMenuBean> orderTitleList = new ArrayList<>();
        for (int i = 0; i < orderTitle.length; i++) {
            ParentMenuBean orderTitleBean = new ParentMenuBean();
            orderTitleBean.setIcon(orderIcon[i]);
            orderTitleBean.setName(orderTitle[i]);
            orderTitleBean.setEnable(true);
            orderTitleBean.setKey(orderKey[i]);
            orderTitleList.add(orderTitleBean);
        }
        orderAdapter = new ParentMenuTabAdapter(icmsView.getContext());
        orderTabView.setAdapter(orderAdapter);
        orderAdapter.replaceAll(orderTitleList);
        // initListeners uses orderAdapter and orderTabView, so it runs only after both are
        // assigned.
        initListeners();
    }

    private void initListeners() {
        orderAdapter.setOnItemClickListener(new OnItemClickListener<ParentMenuBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View child, ParentMenuBean currentItem, int position) {
                // Every tab launch starts from the buyer role; the three status tabs add an order
                // type and open the same order screen.
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put(ActivityExtraKey.ROLE.toString(), UserTypeEnum.BUY.toString());
                // Names are compared case-insensitively in a fixed order. The returns tab passes
                // only the role, the evaluation tab launches with a null map, and a name matching
                // none of the resources does nothing.
                if (getString(AppResources.string.order_wait_pay_text).equalsIgnoreCase(currentItem.getName())) {
                    map.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_PAY.toString());
                    icmsView.startClass(getString(AppResources.string.MyOrderActivity), map);
                } else if (getString(AppResources.string.order_wait_deliver_text).equalsIgnoreCase(currentItem.getName())) {
                    map.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_SEND.toString());
                    icmsView.startClass(getString(AppResources.string.MyOrderActivity), map);
                } else if (getString(AppResources.string.order_wait_receive_text).equalsIgnoreCase(currentItem.getName())) {
                    map.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_CONFIRM.toString());
                    icmsView.startClass(getString(AppResources.string.MyOrderActivity), map);
                } else if (getString(AppResources.string.order_wait_return_text).equalsIgnoreCase(currentItem.getName())) {
                    //退货售后
                    icmsView.startClass(getString(AppResources.string.RefundOrderListActivity), map);
                } else if (getString(AppResources.string.order_wait_evaluate_text).equalsIgnoreCase(currentItem.getName())) {
                    //待评价
                    icmsView.startClass(getString(AppResources.string.GoodsEvaluateCenterActivity), null);
                }
            }
        });
        orderTabView.setOnTitleViewClick(new NewTitleLinearTabView.OnTitleViewClick() {
            @Override
            public void onTitleClick() {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put(ActivityExtraKey.ROLE.toString(), UserTypeEnum.BUY.toString());
                // The title click opens the order list with only the buyer role and no order type.
                icmsView.startClass(getString(AppResources.string.ordeList), map);
            }
        });
    }

    /**
     * For each tab, looks up the map value under the tab's key and sets the result of
     * StringUtils2.stringToInt as its number. For example, "buyerUnPayOrders" mapped to "3" gives
     * the pay tab stringToInt("3"). A tab whose key has no entry gets what stringToInt returns for
     * null.
     */
    public void upData(Map<String, String> orderMap) {

        for (int position = 0; position < orderAdapter.getAll().size(); position++) {
            final ParentMenuBean bean = orderAdapter.getAll().get(position);
            bean.setNum(StringUtils2.stringToInt(orderMap.get(String.valueOf(bean.getKey()))));
        }
        // One notifyDataSetChanged after the loop redraws every tab at once instead of once per
        // bean.
        orderAdapter.notifyDataSetChanged();

    }
}

/*
 * Shows the seller's order shortcut row: four tabs with counts and a title that opens the full
 * seller order list. afterView calls initOrderView, which builds the tabs, adapter and click
 * handlers once. refreshUi takes the sale map from CmsSellerData and its CmsSellerBean, and upData
 * writes each tab's count from the map entry under that tab's key. Every launch from this row
 * carries the seller role.
 */
package com.valnonia.cms.holder3;

import android.view.View;
import android.view.ViewGroup;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CmsSellerBean;
import com.valnonia.cms.bean.CmsSellerData;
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
 * @desc:卖家订单栏
 */
public class SellerOrderViewHolder extends CMSBaseViewHolder {
    /**
     * Found in initOrderView; it hosts the tabs and receives the title click handler.
     */
    private NewTitleLinearTabView orderTabView;
    /**
     * Holds the tab beans built in initOrderView; upData changes their counts in place.
     */
    private ParentMenuTabAdapter orderAdapter;

    public SellerOrderViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_member_seller);
    }

    @Override
    protected void afterView(View convertView) {
        initOrderView(convertView);
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        // The counts are updated only when the data is CmsSellerData with a bean and a sale map;
        // otherwise the previous counts stay on screen.
        CmsSellerData sellerData = null;
        if (data instanceof CmsSellerData) {
            sellerData = (CmsSellerData) data;
            if (null != sellerData) {
                CmsSellerBean sellerBeanData = sellerData.getData();
                if (null != sellerBeanData && null != sellerBeanData.getSaleMap()) {
                    upData(sellerBeanData.getSaleMap());
                }
            }
        }
    }

    //初始化订单布局
    public void initOrderView(View itemView) {
        orderTabView = (NewTitleLinearTabView) itemView.findViewById(AppResources.id.order_view_seller);
        orderTabView.showtitleTabTopLine(false);
        orderTabView.showtitleTabBottomLine(false);

        // Titles, keys and icons are parallel arrays of four: index i of each makes one tab. The
        // keys must match the sale map entries read in upData.
        String[] orderTitle = new String[]{getString(AppResources.string.order_wait_pay_text), getString(AppResources.string.order_wait_deliver_text),
                getString(AppResources.string.order_wait_receive_text), getString(AppResources.string.order_wait_return_text)};
        String[] orderKey = new String[]{"sellerUnPayOrders", "sellerUnShipOrders", "sellerUnRecieveOrders", "sellerReturnOrders"};
        int[] orderIcon = new int[]{AppResources.Drawable2.daifukuan, AppResources.Drawable2.order_send1, AppResources.Drawable2.order_receive, AppResources.Drawable2.order_return};
        List<ParentMenuBean> orderTitleList = new ArrayList<>();
        for (int i = 0; i < orderTitle.length; i++) {
            ParentMenuBean orderTitleBean = new ParentMenuBean();
            orderTitleBean.setIcon(orderIcon[i]);
            orderTitleBean.setName(orderTitle[i]);
            orderTitleBean.setKey(orderKey[i]);
            orderTitleList.add(orderTitleBean);
        }

        orderAdapter = new ParentMenuTabAdapter(icmsView.getContext());
        orderTabView.setAdapter(orderAdapter);
        orderAdapter.replaceAll(orderTitleList);
        // initListeners uses orderAdapter and orderTabView, so it runs after both are assigned.
        initListeners();
    }

    private void initListeners() {
        orderAdapter.setOnItemClickListener(new OnItemClickListener<ParentMenuBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View child, ParentMenuBean currentItem, int position) {
                // Every tab launch starts from the seller role; the three status tabs add an order
                // type and open the same order screen.
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put(ActivityExtraKey.ROLE.toString(), UserTypeEnum.SELL.toString());
                // Names are compared case-insensitively with the same resources used to build the
                // tabs. The returns tab passes only the role, and a name matching none of them
                // does nothing.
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
                    icmsView.startClass(getString(AppResources.string.RefundOrderListActivity), map);
                }
            }
        });
        orderTabView.setOnTitleViewClick(new NewTitleLinearTabView.OnTitleViewClick() {
            @Override
            public void onTitleClick() {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put(ActivityExtraKey.ROLE.toString(), UserTypeEnum.SELL.toString());
                // The title click opens the order list with only the seller role and no order
                // type.
                icmsView.startClass(getString(AppResources.string.ordeList), map);
            }
        });
    }

    /**
     * For each tab, looks up the sale map value under the tab's key and sets the result of
     * StringUtils2.stringToInt as its number. For example, "sellerUnShipOrders" mapped to "2"
     * gives the shipping tab stringToInt("2"). A key with no entry passes null to stringToInt.
     */
    public void upData(Map<String, String> orderMap) {

        for (int position = 0; position < orderAdapter.getAll().size(); position++) {
            final ParentMenuBean bean = orderAdapter.getAll().get(position);
            bean.setNum(StringUtils2.stringToInt(orderMap.get(String.valueOf(bean.getKey()))));
        }
        // One notifyDataSetChanged after the loop redraws all tabs together.
        orderAdapter.notifyDataSetChanged();

    }
}

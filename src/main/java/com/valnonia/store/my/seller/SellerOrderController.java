/*
 * Builds a fixed row of four order shortcuts in a NewTitleLinearTabView: messages, waiting to
 * ship, returns and complaints. It routes taps on them to activities. Permission and badge data
 * arrive later through controlRight. Those values are merged into the existing entries by right
 * key instead of replacing the list. Taps are matched by the entry's display name, not by its
 * right key.
 */
package com.valnonia.store.my.seller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.component.widgets.titletabView.NewTitleLinearTabView;
import com.valnonia.core.bean.store.my.ParentMenuBean;
import com.valnonia.core.bean.store.my.UserUsedFunction;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.R;
import com.valnonia.store.my.home.TitleTabAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SellerOrderController {
    private BaseActivity host;
    private Context context;
    private TitleTabAdapter menuAdapter;
    private NewTitleLinearTabView orderView;

    public SellerOrderController(BaseActivity activity, View view) {
        orderView = (NewTitleLinearTabView) view.findViewById(R.id.seller_order_view);
        this.host = activity;
        this.context = host.getActivity();
        initOrderView();
    }

    /**
     * The three arrays are parallel: index i of each describes one entry, so they must keep the
     * same length and order; the loop is bounded by menuNames.
     */
    public void initOrderView() {
        String[] menuNames = {context.getString(R.string.order_wait_leave_text),
                context.getString(R.string.order_wait_deliver_text), context.getString(R.string.order_wait_return_text),
                context.getString(R.string.order_wait_complaint_text)};
        String[] rightKets = {context.getString(R.string.BuyAndSaleConversationActivity),
                context.getString(R.string.MyOrderWaitShipment),
                context.getString(R.string.RefundOrderListActivity),
                context.getString(R.string.CustomerWorkOrderActivity)};
        int[] menuIcons = new int[]{R.drawable.my_customer_message_ico, R.drawable.order_send1, R.drawable.order_return, R.drawable.my_menu_customer_complaint_ico};
        List<ParentMenuBean> menus = new ArrayList<>();
        for (int i = 0; i < menuNames.length; i++) {
            ParentMenuBean bean = new ParentMenuBean();
            bean.setIcon(menuIcons[i]);
            bean.setName(menuNames[i]);
            bean.setRightKey(rightKets[i]);
            menus.add(bean);
        }
        menuAdapter = new TitleTabAdapter(context);
        menuAdapter.replaceAll(menus);
        orderView.setAdapter(menuAdapter);
        setItemClickListener();
    }

    private void setItemClickListener() {
        menuAdapter.setOnItemClickListener(new OnItemClickListener<ParentMenuBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ParentMenuBean item, int position) {
                // Taps on entries whose enable flag is false are ignored; the flag is only set
                // from server data through updateData.
                if (item.isEnable()) {
                    HashMap<String, Serializable> hashmap = new HashMap<String, Serializable>();
                    if (context.getString(R.string.order_wait_leave_text).equalsIgnoreCase(item.getName())) {
                        host.startClass(context.getString(R.string.BuyAndSaleConversationActivity), null);
                    } else if (context.getString(R.string.order_wait_deliver_text).equalsIgnoreCase(item.getName())) {
                        hashmap.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_SEND.toString());
                        host.startClass(context.getString(R.string.MyOrderActivity), hashmap);
                    } else if (context.getString(R.string.order_wait_return_text).equalsIgnoreCase(item.getName())) {
                        // Receives an empty map, whereas the message and complaint entries pass
                        // null.
                        host.startClass(context.getString(R.string.RefundOrderListActivity), hashmap);
                    } else if (context.getString(R.string.order_wait_complaint_text).equals(item.getName())) {
                        host.startClass(context.getString(R.string.CustomerWorkOrderActivity), null);
                    }
                }
            }
        });
    }

    /**
     * Uses the second standalone-right list; when StringUtils2.ListNotNull reports false the menu
     * keeps its current flags and counts.
     */
    public void controlRight(UserUsedFunction usedFunction) {
        List<ParentMenuBean> tabBeen = usedFunction.getAloneRightList2();
        if (StringUtils2.ListNotNull(tabBeen)) {
            updateData(tabBeen);
        }
    }

    /**
     * Each incoming entry is matched against the adapter's current entries and copied into the
     * match in place, then one refresh redraws the row. Example: incoming
     * [{RefundOrderListActivity, num 3, enabled}] updates only the returns entry. Unknown keys are
     * ignored, and entries not mentioned keep their previous values.
     */
    public void updateData(List<ParentMenuBean> bean) {
        List<ParentMenuBean> oldMenu = menuAdapter.getAll();
        for (int i=0;i<bean.size();i++) {
            ParentMenuBean beans = bean.get(i);
            getData(beans, oldMenu);
        }
        menuAdapter.notifyDataSetChanged();
    }
    /**
     * Despite its name it returns nothing: it mutates the first entry of oldMenu with an equal
     * right key, copying num and enable, and stops there.
     */
    public void getData(ParentMenuBean bean,List<ParentMenuBean> oldMenu){
        for (ParentMenuBean beans : oldMenu) {
            if (TextUtils.equals(bean.getRightKey(),beans.getRightKey())) {
                beans.setNum(bean.getNum());
                beans.setEnable(bean.isEnable());
                break;
            }
        }
    }
}

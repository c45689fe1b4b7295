/*
 * Builds the buyer order shortcut row and keeps its counts current. initOrderView creates five
 * fixed entries (to pay, to deliver, to receive, to evaluate, returns) in a TitleTabAdapter and
 * wires the clicks. setCount then copies the matching counts from an OrderAndMsgBean onto those
 * entries by position. initOrderView must run before setCount, because the adapter is only created
 * there.
 */
package com.valnonia.store.my.buyer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.component.widgets.titletabView.NewTitleLinearTabView;
import com.valnonia.core.bean.store.my.OrderAndMsgBean;
import com.valnonia.core.bean.store.my.ParentMenuBean;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.store.StoreResources;
import com.valnonia.store.my.home.TitleTabAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的订单
 */
public class OrderTabController {

    /**
     * Only binds the tab view and the host; no adapter exists until initOrderView is called.
     */
    public OrderTabController(BaseActivity host, View view) {
        tabView = (NewTitleLinearTabView) view.findViewById(StoreResources.IdRes2.order_view);
        this.host = host;
        context = host.getActivity();
    }

    public void initOrderView() {
        // The titles and pics arrays are paired by index, and getCountList must return its counts
        // in this same order.
        String[] title = new String[]{context.getString(StoreResources.StringRes2.order_wait_pay_text), context.getString(StoreResources.StringRes2.order_wait_deliver_text),
                context.getString(StoreResources.StringRes2.order_wait_receive_text),
                context.getString(StoreResources.StringRes2.order_wait_evaluate_text), context.getString(StoreResources.StringRes2.order_wait_return_text)};
        int[] pics = new int[]{StoreResources.DrawableRes2.daifukuan, StoreResources.DrawableRes2.order_send1, StoreResources.DrawableRes2.order_receive, StoreResources.DrawableRes2.daipingjia, StoreResources.DrawableRes2.order_return};

        List<ParentMenuBean> beanList = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            ParentMenuBean bean = new ParentMenuBean();
            bean.setIcon(pics[i]);
            bean.setName(title[i]);
            bean.setEnable(true);
            beanList.add(bean);
        }
        adapter = new TitleTabAdapter(context);
        adapter.replaceAll(beanList);
        tabView.setAdapter(adapter);
        initListeners();
    }

    private void initListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener<ParentMenuBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ParentMenuBean bean, int position) {
                if (bean.isEnable()) {
                    HashMap<String, String> args = new HashMap<>();

                    // Routing compares the tapped name with the same string resources used to
                    // build the titles, ignoring case, so the labels and these checks must stay in
                    // step; a name matching none of them does nothing. Pay, deliver and receive
                    // open MyOrderActivity with the matching ORDER_TYPE status.
                    if (context.getString(StoreResources.StringRes2.order_wait_pay_text).equalsIgnoreCase(bean.getName())) {
                        args.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_PAY.toString());
                        host.startClass(context.getString(StoreResources.StringRes2.MyOrderActivity), args);
                    } else if (context.getString(StoreResources.StringRes2.order_wait_deliver_text).equalsIgnoreCase(bean.getName())) {
                        args.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_SEND.toString());
                        host.startClass(context.getString(StoreResources.StringRes2.MyOrderActivity), args);
                    } else if (context.getString(StoreResources.StringRes2.order_wait_receive_text).equalsIgnoreCase(bean.getName())) {
                        args.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_CONFIRM.toString());
                        host.startClass(context.getString(StoreResources.StringRes2.MyOrderActivity), args);
                    } else if (context.getString(StoreResources.StringRes2.order_wait_return_text).equalsIgnoreCase(bean.getName())) {
                        // The refund list gets the empty argument map, while the evaluation center
                        // below gets null.
                        host.startClass(context.getString(StoreResources.StringRes2.RefundOrderListActivity), args);
                    } else if (context.getString(StoreResources.StringRes2.order_wait_evaluate_text).equalsIgnoreCase(bean.getName())) {
                        host.startClass(context.getString(StoreResources.StringRes2.GoodsEvaluateCenterActivity), null);
                    }
                }
            }
        });
        tabView.setOnTitleViewClick(new NewTitleLinearTabView.OnTitleViewClick() {
            @Override
            public void onTitleClick() {
                // The title opens the order list in the buyer role, with fromMyFragment set to the
                // literal "1".
                HashMap<String, String> args = new HashMap<>();
                args.put(ActivityExtraKey.ROLE.toString(), UserTypeEnum.BUY.toString());
                args.put("fromMyFragment", "1");
                host.startClass(context.getString(StoreResources.StringRes2.ordeList), args);
            }
        });
    }


    /**
     * A null bean is ignored. Otherwise its order part is passed on and must not be null, since
     * getCountList reads it directly.
     */
    public void setCount(OrderAndMsgBean myOrderBean) {
        if (myOrderBean != null) {
            OrderAndMsgBean.OrderBean buyer = myOrderBean.getOrder();
            bindDatas(buyer);

        }
    }

    /**
     * 订单数据
     */
    public void bindDatas(OrderAndMsgBean.OrderBean order) {
        // Counts are written onto the adapter's beans by index. For example, an unpaid count of 3
        // at index 0 lands on the to-pay entry. The adapter must hold at least five beans, as
        // built by initOrderView, and notifyDataSetChanged makes it redraw the badges.
        List<ParentMenuBean> beanList = adapter.getAll();
        List<Integer> list = getCountList(order);
        for (int i = 0; i < list.size(); i++) {
            beanList.get(i).setNum(list.get(i));
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * The order of these five adds must match the titles array in initOrderView, since bindDatas
     * pairs them by position.
     */
    public List<Integer> getCountList(OrderAndMsgBean.OrderBean user) {
        List<Integer> resultList = new ArrayList<>();
        resultList.add(user.getBuyerUnPayOrders());
        resultList.add(user.getBuyerUnShipOrders());
        resultList.add(user.getBuyerUnRecieveOrders());
        resultList.add(user.getAppraiseOrders());
        resultList.add(user.getBuyerReturnOrders());
        return resultList;
    }


    private BaseActivity host;
    private Context context;
    private NewTitleLinearTabView tabView;
    private TitleTabAdapter adapter;
}

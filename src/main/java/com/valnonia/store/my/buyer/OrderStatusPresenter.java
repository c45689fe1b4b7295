/*
 * Builds the buyer's five order-status shortcuts (waiting for payment, shipping, receipt, review
 * and returns) as a horizontal list and routes taps to the matching order screens. The constructor
 * finds the list and the see-all link in the host activity, then initOrderView creates the tabs,
 * adapter, layout and listeners in one pass. setCount later writes per-status counts onto the same
 * beans by position. The tab order set in initOrderView and the count order in getCountList must
 * therefore stay aligned.
 */
package com.valnonia.store.my.buyer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.core.bean.store.my.OrderAndMsgBean;
import com.valnonia.core.bean.store.my.ParentMenuBean;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.store.StoreResources;
import com.valnonia.store.my.home.NewTitleTabAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderStatusPresenter {

    private BaseActivity hostFragment;
    private Context context;
    private TextView seeAllView;
    private RecyclerView orderRecycler;
    private NewTitleTabAdapter adapter;

    public OrderStatusPresenter(BaseActivity baseActivity) {
        this.hostFragment = baseActivity;
        this.context = baseActivity.getActivity();
        // Both views are looked up in the activity rather than in a root view, so the activity's
        // layout must already be set when this runs.
        this.seeAllView = (TextView) baseActivity.getActivity().findViewById(StoreResources.id.tv_see_all_order);
        this.orderRecycler = (RecyclerView) baseActivity.getActivity().findViewById(StoreResources.id.rv_order_container);

        initOrderView();
    }

    public void initOrderView() {
        //待付款 	待发货  待收货 	待评价  退货售后
        String[] numbers = new String[]{
                context.getString(StoreResources.string.order_wait_pay_text),
                context.getString(StoreResources.string.order_wait_deliver_text),
                context.getString(StoreResources.string.order_wait_receive_text),
                context.getString(StoreResources.string.order_wait_evaluate_text),
                context.getString(StoreResources.string.order_wait_return_text)
        };

        // Icons pair with labels by index, so both arrays must keep the same order and length. A
        // shorter icon array would throw inside the loop.
        int[] icons = new int[]{StoreResources.drawable.new_daifukuan, StoreResources.drawable.new_order_send, StoreResources.drawable.new_order_receive
                , StoreResources.drawable.new_daipingjia, StoreResources.drawable.new_order_return};

        List<ParentMenuBean> list = new ArrayList<ParentMenuBean>();
        for (int i = 0; i < numbers.length; i++) {
            ParentMenuBean parentMenuBean = new ParentMenuBean();
            parentMenuBean.setIcon(icons[i]);
            parentMenuBean.setName(numbers[i]);
            // Every tab starts enabled, and the click handler ignores disabled ones.
            parentMenuBean.setEnable(true);

            list.add(parentMenuBean);
        }

        // Each call creates a fresh adapter and listener set, so calling initOrderView again drops
        // any counts written by setCount until setCount runs again.
        adapter = new NewTitleTabAdapter(context);
        adapter.replaceAll(list);


        // Vertical scrolling is switched off and the orientation is set to horizontal, so the five
        // tabs lie in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        orderRecycler.setLayoutManager(layoutManager);
        orderRecycler.setHasFixedSize(true);
        orderRecycler.setAdapter(adapter);

        bindListeners();
    }

    private void bindListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener<ParentMenuBean>() {
            @Override
            public void onItemClick(ViewGroup group, View view, ParentMenuBean parentMenuBean, int position) {
                if (parentMenuBean.isEnable()) {
                    HashMap<String, String> orderIntent = new HashMap<String, String>();
                    // Taps are routed by comparing the tab's name, case-insensitively, with the
                    // same string resources used to build it, so the labels act as the routing
                    // keys.
                    if (context.getString(StoreResources.string.order_wait_pay_text).equalsIgnoreCase(parentMenuBean.getName())) {
                        // Each of the first three statuses opens the order list with its order
                        // type and the buyer role.
                        orderIntent.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_PAY.toString());
                        orderIntent.put(ActivityExtraKey.ROLE.toString(), UserTypeEnum.BUY.toString());
                        hostFragment.startClass(context.getString(StoreResources.string.MyOrderActivity), orderIntent);
                    } else if (context.getString(StoreResources.string.order_wait_deliver_text).equalsIgnoreCase(parentMenuBean.getName())) {
                        orderIntent.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_SEND.toString());
                        orderIntent.put(ActivityExtraKey.ROLE.toString(), UserTypeEnum.BUY.toString());
                        hostFragment.startClass(context.getString(StoreResources.string.MyOrderActivity), orderIntent);
                    } else if (context.getString(StoreResources.string.order_wait_receive_text).equalsIgnoreCase(parentMenuBean.getName())) {
                        orderIntent.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_CONFIRM.toString());
                        orderIntent.put(ActivityExtraKey.ROLE.toString(), UserTypeEnum.BUY.toString());
                        hostFragment.startClass(context.getString(StoreResources.string.MyOrderActivity), orderIntent);
                    } else if (context.getString(StoreResources.string.order_wait_return_text).equalsIgnoreCase(parentMenuBean.getName())) {
                        // Returns open the refund list with an empty map, while review opens the
                        // evaluation centre with no extras at all.
                        hostFragment.startClass(context.getString(StoreResources.string.RefundOrderListActivity), orderIntent);
                    } else if (context.getString(StoreResources.string.order_wait_evaluate_text).equalsIgnoreCase(parentMenuBean.getName())) {
                        hostFragment.startClass(context.getString(StoreResources.string.GoodsEvaluateCenterActivity), null);
                    }
                }
            }
        });
        seeAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> intent = new HashMap<>();
                intent.put(ActivityExtraKey.ROLE.toString(), UserTypeEnum.BUY.toString());
                // The see-all link passes the buyer role plus a fromMyFragment flag of 1.
                intent.put("fromMyFragment", "1");
                hostFragment.startClass(context.getString(StoreResources.string.ordeList), intent);
            }
        });

    }

    public void setCount(OrderAndMsgBean orderAndMsgBean) {
        if (orderAndMsgBean != null) {
            // A null response is ignored and the previous counts stay.
            bindDatas(orderAndMsgBean.getOrder());
        }
    }

    public void bindDatas(OrderAndMsgBean.OrderBean orderBean) {
        List<ParentMenuBean> parentMenuBeans = adapter.getAll();
        List<Integer> numbers = getCountList(orderBean);
        // Counts are written by position. With counts 3, 0, 1, 2, 0, the waiting-for-payment tab
        // gets 3 and the returns tab gets 0. The list has five entries, so the adapter needs at
        // least five beans.
        for (int i = 0; i < numbers.size(); i++) {
            ParentMenuBean parentMenuBean = parentMenuBeans.get(i);
            parentMenuBean.setNum(numbers.get(i));
        }
        // The counts are set directly on the bean objects, so a full rebind is needed for the
        // badges to change.
        adapter.notifyDataSetChanged();
    }

    public List<Integer> getCountList(OrderAndMsgBean.OrderBean orderBean) {
        // The order is unpaid, unshipped, unreceived, to-review, returns, matching the tabs built
        // in initOrderView.
        List<Integer> list = new ArrayList<>();
        list.add(orderBean.getBuyerUnPayOrders());
        list.add(orderBean.getBuyerUnShipOrders());
        list.add(orderBean.getBuyerUnRecieveOrders());
        list.add(orderBean.getAppraiseOrders());
        list.add(orderBean.getBuyerReturnOrders());
        return list;
    }
}

/*
 * Shows one tab of a paged order list, where the arguments give a tab number, which getType turns
 * into a status filter, and a user role, which decides whether the buyer token or the stall id is
 * sent. Requests go through the service factory with this fragment's handler, and handleMessage
 * receives both list pages and the replies to sign and close actions, either filling the adapter
 * or changing one order's status in place. Pull-to-refresh reloads page one or fetches the next
 * page, and the onEventMainThread handlers react to time-range and order-status events only while
 * the tab is visible. List buttons and item clicks open other screens through activity.startClass
 * with string maps.
 */
package com.valnonia.newv.orderlist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.fragment.BaseFragment;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.newv.main.Main;
import com.valnonia.newv.orderlist.adapter.OrderListAdapter;
import com.valnonia.core.bean.orderlist.Order;
import com.valnonia.core.bean.orderlist.OrderList;
import com.valnonia.newv.orderlist.bean.TimeType;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DialogUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能简述: 订单列表fragment
 * 1。根据type和角色显示对应订单列表
 * 2。可以选择对应时间区间的订单列表
 */

public class OrderFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    /**
     * Kept so hideListAndShowNoResult can fill the empty-result view later.
     */
    private View mContextView;
    private PullToRefreshListView mListView;
    private LinearLayout mNoResult;
    /**
     * Sent as the status filter with each list request; getType sets it, using an empty string for
     * tab 0.
     */
    private String mOrderStatus; // 订单状态
    /**
     * "0" sends the buyer token and "1" the stall id; also handed to the adapter, the close-reason
     * dialog and the delivery screen.
     */
    private String mRole="0"; // 用户当前角色
    private boolean isUserVisible=false; // Fragment是否在前台 （因为进行EventBus事件监听 所以需要）

    /**
     * Page last returned by the server; refreshOrAddData replaces rows when it is 1 and appends
     * otherwise, and load-more asks for this plus one.
     */
    private int mPageIndex = 1; // 当前页
    /**
     * Total reported by the server; load-more stops once the adapter holds exactly this many rows.
     */
    private int mTotalSize = 0; // 订单总量

    private static final String PAGE_SIZE="10"; // 当前每个页显示个数

    private ITimeSelectCallback  iTimeCallback; // 时间
    /**
     * Static, so the value is shared by every OrderFragment instance and is sent as orderTime by
     * whichever tab requests next.
     */
    public static int mTimeType=TimeType.IN_THREE_MONTH; // 时间类型


    /**
     * Read from the "type" argument; 0 is the all-orders tab, and mType==0 also sets the third
     * argument given to modifyOrderStatus.
     */
    int mType = 0; // Fragment区分类型 由外部传递
    /**
     * Null until fillViews runs, which is how setUserVisibleHint tells whether the views exist
     * yet.
     */
    private OrderListAdapter mOrderListAdapter = null;

    /**
     * Order matters: bindDatas supplies mType and mRole, bindViews supplies mListView, and only
     * then can fillViews build the adapter.
     */
    @Override
    protected View initView(LayoutInflater mLayoutInflater, ViewGroup mViewGroup, Bundle mBundle) {
        mContextView = mLayoutInflater.inflate(R.layout.order_list_fragment, mViewGroup, false);
        bindDatas(); // 接收传递的参数
        bindViews(mContextView);
        fillViews();
        if (isUserVisible) requestOrderList(); // shown before its views existed
        return mContextView;
    }



    /**
     * 当且fragment显示出来的话 就请求数据
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the tab becomes visible the rows are cleared and page 1 is reloaded; if the
        // views do not exist yet only the flag and arguments are set and initView makes the
        // request.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUserVisible=true;
            // Arguments are read again because this callback can run before initView (which then
            // requests the list); getArguments must be non-null here or bindDatas throws.
            bindDatas(); // 重新绑定参数
            // Recomputes the status filter in case the arguments now hold a different tab number.
            getType();
            // 如果Fragment显示的时候 返回的是空数组 则要立马显示loading框
            if(mOrderListAdapter!=null){
                // Emptying the adapter first keeps the previous rows off screen while the new
                // request is pending.
                mOrderListAdapter.setList(new ArrayList<Order>());
                mOrderListAdapter.notifyDataSetChanged();
                requestOrderList();
            }
        }else{
            // While false, both onEventMainThread handlers ignore incoming events.
            isUserVisible=false;
        }
    }

    /**
     * The adapter starts empty and gets its rows only from handleMessage.
     */
    private void fillViews() {
        getType();
        mOrderListAdapter = new OrderListAdapter(getActivity(), new ArrayList<Order>(), mType,mRole);
        mOrderListAdapter.setIClickBtn(mBtnClickListener);
        mListView.setAdapter(mOrderListAdapter);
    }

    /**
     * For example tab 2 gives "2"; an unknown tab number leaves the previous mOrderStatus, which
     * stays null if it was never set.
     */
    private void getType() {
        switch (mType) {
            case 0:  // 全部
                mOrderStatus = "";
                break;
            case 1: // 待支付
                mOrderStatus = "1";
                break;
            case 2: // 待发货
                mOrderStatus = "2";
                break;
            case 3: // 待收货
                mOrderStatus = "3";
                break;
            case 4:
                mOrderStatus = "4";
                break;
            case 5:
                mOrderStatus = "5";
                break;
            case 6: // 已关闭
                mOrderStatus = "6";

                break;
            default:
                break;
        }
    }

    /**
     * 请求订单列表 见体方法
     */
    private void requestOrderList(int pageIndex) {
        // Returns with no request when isNeedLogin is true; otherwise the dialog shown next is
        // closed by handleMessage.
        if (isNeedLogin()) {  // 没登录啦
            return;
        }
        showDialog(); // 显示弹出框
        // 区分是卖家还是买家 0=买家,1=卖家
        String buyerToken="";
        // Only one of buyerToken and stallsId is filled; for any other role both stay empty
        // strings.
        if("0".equals(mRole)){
            buyerToken=UserHelper.user.getToken();
        }
        // 商家ID
        String stallsId="";
        if("1".equals(mRole)){
            stallsId=UserHelper.user.getStallsId();
        }
        // Reads the static time type, so BEFORE_THREE_MONTH is sent as "1".
        String orderTime=mTimeType+""; // 时间类型
        String mPage=pageIndex+""; // 当前页数
        // The reply arrives later through the handler and is processed in handleMessage under the
        // order-list case.
        ValnoniaServiceFactory.getInstance(getActivity()).getOrderList(handler, buyerToken, mPage, stallsId, orderTime, mOrderStatus, PAGE_SIZE);
    }

    /**
     * 绑定控件
     * @param mContextView
     */
    private void bindViews(View mContextView) {
        // Registers this fragment for item clicks and MListViewOnRefreshListener for
        // pull-to-refresh.
        mListView = (PullToRefreshListView) mContextView.findViewById(R.id.orderList);
        mListView.setOnItemClickListener(this);
        mListView.setOnRefreshListener(new MListViewOnRefreshListener()); //刷新监听
        mNoResult=(LinearLayout)mContextView.findViewById(R.id.noResult); // 暂无数据
    }

    /**
     * 绑定参数
     */
    private void bindDatas() {
        // The arguments must hold "type" and "role"; a missing type reads as 0, the all-orders
        // tab, and a missing role as null, which matches neither role check in requestOrderList.
        Bundle mBundle=getArguments();
        mType =mBundle.getInt("type");
        mRole = mBundle.getString("role");
    }

    private void bindEvents() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected String setFragmentTag() {
        return null;
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    /**
     * 处理请求订单列表 并显示列表 或者无数据界面
     */
    @Override
    public void handleMessage(Message msg) {
        // Runs for every reply, including message codes the switch does not handle.
        closeDialog();
        if (msg != null) {
            Result result = (Result) msg.obj;
            switch (msg.what) {
                case 1041://查询订单数据
                    // Ending the refresh before the checks means a failed or empty reply still
                    // releases the pull gesture.
                    mListView.onRefreshComplete();
                    // result is tested for null before it is read.
                    if (result == null || result.getStatus() == 0 || result.getData()==null) {
                        return;
                    }
                    OrderList orderList = (OrderList) result.getData();
                    if (orderList == null) {
                        return;
                    }
                    // A total of zero shows the empty view; a non-zero total with an empty page
                    // leaves the screen as it was.
                    mTotalSize = orderList.getTotalSize();
                    if (mTotalSize == 0) {
                        hideListAndShowNoResult();
                        return;
                    }
                    ArrayList<Order> order = orderList.getOrder();
                    if (order.size() > 0) {
                        showListAndHideNoResult();
                        // Taken from the reply before refreshOrAddData, which relies on it to
                        // choose between replacing and appending.
                        mPageIndex = orderList.getCurrentPage();
                        refreshOrAddData(orderList.getOrder());
                    }
                    break;
                case 1003004://签收订单
                    // On success the order id carried in tempData is set to status 5; any
                    // exception in this step is caught and ignored.
                    if (result.getStatus() == 1) {
                        try {
                            String orderId =(String) result.getTempData();
                            // false on the all-orders tab and true on the status tabs.
                            boolean isAllType=mType==0;
                            mOrderListAdapter.modifyOrderStatus(orderId, 5,!isAllType);//修改已签收
                        } catch (Exception e) {
                        }
                    }
                    break;
                // Here and under 3103, a successful reply sets the order id from tempData to
                // status 6.
                case 1003003:
                    if (result.getStatus() == 1) {
                        try {
                            String orderId =(String) result.getTempData();
                            boolean isAllType=mType==0;
                            mOrderListAdapter.modifyOrderStatus(orderId, 6,!isAllType);//修改已关闭
                        } catch (Exception e) {

                        }
                    }
                    break;
                case 3103:
                    if (result.getStatus() == 1) {
                        try {
                            String orderId =(String) result.getTempData();
                            boolean isAllType=mType==0;
                            mOrderListAdapter.modifyOrderStatus(orderId, 6,!isAllType);//修改已关闭
                        } catch (Exception e) {
                        }
                    }
                    break;

            }

        }
    }

    private void showNoDataView() {
    }


    private void refreshOrAddData(ArrayList<Order> list) {
        // Page 1 replaces the rows, as after a pull-down; later pages, such as page 2 after a
        // load-more, are appended.
        if (mPageIndex == 1) {
            mOrderListAdapter.changeDataUi(list);
        } else {
            mOrderListAdapter.addDatas(list);
        }

    }

    /**
     * Sends the sign request with the buyer token, the order id and fixed values; the reply comes
     * back to handleMessage under the sign case.
     */
    public void requestCheckTake(String orderId, String orderStatus, String sendType, String dilivery, String evaluate) {
        if (isNeedLogin()) {  // 没登录啦
            return;
        }
        showDialog();
        String buyerToken= UserHelper.user.getToken();
        ValnoniaServiceFactory.getInstance(getActivity()).checkTake(handler, buyerToken, orderId, "0", orderStatus, "", "", "");
    }

    /**
     * Called only after the reason dialog is confirmed; the reply goes back to handleMessage
     * through the handler.
     */
    private void requestCloseOrder(String orderId, DialogUtils.CallbackObj mCallbackObj) {
        if (isNeedLogin()) {  // 没登录啦
            return;
        }
        showDialog();
        String orderStatus= mRole;
        // Turns the chosen reason value into a string; the free-text reason is passed on
        // separately.
        String closeReson=mCallbackObj.reson+""; // 理由
        ValnoniaServiceFactory.getInstance(getActivity()).cancelOrder(handler, orderId, UserHelper.user.getToken(), closeReson,mCallbackObj.otherResonText);
    }


    /**
     * 监听接口
     */


    private class MListViewOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pull-down always reloads page 1; pull-up asks for mPageIndex + 1, so page 3 after
            // page 2 was loaded, unless every row is already shown.
            int page = 1;
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) { //加载更多
                // Equality is the stop test, so the adapter count must match the server total
                // exactly before the no-more-data toast appears.
                if (mOrderListAdapter.getCount() == mTotalSize) {
                    ToastUtils.toastShow(getActivity(), getResources().getString(R.string.no_more_data));
                    // Completed here because no request will be made to end the refresh.
                    mListView.onRefreshComplete();
                    return;
                }

                page = mPageIndex + 1;
            }
            requestOrderList(page);
        }
    }

    /**
     * 选择时间回调接口
     */
    public interface  ITimeSelectCallback{
        /**
         * Implemented by the host to open time selection; the instance is stored through
         * setITimeSelectCallback.
         */
        public void selectTime();
    }
    public void setITimeSelectCallback(ITimeSelectCallback mCallback){
        this.iTimeCallback=mCallback;
    }



    /**
     * 监听选择时间
     */
    public void onEventMainThread(TimeType msg) {
        // Only the visible tab stores the type and reloads; since mTimeType is static, the other
        // tabs use it on their next request.
        if(!isUserVisible){
            return;
        }
        mTimeType=msg.type;
        requestOrderList();
    }


    /**
     * 列表按钮监听操作事件
     */
    OrderListAdapter.IClickBtn mBtnClickListener = new OrderListAdapter.IClickBtn() {
        @Override
        public void clickBtn(int btnType, String where, Order mOrder) {
            // A fresh map per click, filled only by the branches that start another screen.
            HashMap<String, String> mMap = new HashMap<>();
            switch (btnType) {
                case 1: // 关闭订单
                    // Closing first asks for a reason; the request runs only if the dialog is
                    // confirmed.
                    showResonDialog(mOrder.getOrderId());
                    break;
                case 2: // 发货
                    mMap.put("orderId", mOrder.getOrderId());
                    // Numeric order values are turned into strings because the launch map holds
                    // only strings.
                    String orderStatus = mOrder.getOrderStatus() + "";
                    mMap.put("orderStatus", orderStatus);
                    mMap.put("sendType", mOrder.getDeliveryType());
                    activity.startClass(R.string.DeliverryChannelActivity, mMap);

                    break;
                case 5:
                    requestCheckTake(mOrder.getOrderId(), mOrder.getOrderStatus() + "", "", "", "");  // 签收
                    break;
                case 4: // 支付

                    payForOrder(mOrder);
                    break;
                case 6:
                    String mStallsId = mOrder.getStallsId();
                    mMap.put("stallsId", mStallsId);
                    activity.startClass(getResources().getString(R.string.MainStoreActivity), mMap);
                    break;

                case 100: // 物流信息
                    mMap.put("role", mRole);
                    mMap.put("orderId", mOrder.getOrderId());
                    String ordertype = mOrder.getOrderType() + "";
                    mMap.put("orderType", ordertype);
                    activity.startClass(R.string.OrderDeliveryActivity, mMap);
                    break;
            }
        }

        /**
         *  支付订单
         *
         * @param mOrder
         */
        private void payForOrder(Order mOrder) {
            // Pay type 1 opens the payment-type screen with the order details, pay type 3 sends
            // the order as JSON of a single OrderItem, and other types do nothing.
            int payType = mOrder.getPayType();
            String orderType = mOrder.getOrderType() + "";  // 代付还是单位
            // Formatted by CommonUtils.handleDouble, while productPrice below keeps the raw sum as
            // text.
            String money=CommonUtils.handleDouble(mOrder.getSumMoney()) + "";
            if (payType == 1) {
                HashMap<String, String> mMap = new HashMap<>();
                mMap.put("code", mOrder.getCode());
                mMap.put("id", mOrder.getOrderId());
                mMap.put("totalMoney", money);
                mMap.put("productName", mOrder.getStallsName());
                String price = mOrder.getSumMoney() + "";
                mMap.put("productPrice", price);
                mMap.put("orderType", orderType);
                activity.startClass(R.string.PayTypeShowActivity, mMap);
            } else if (payType == 3) { // 线下支付
                ArrayList<Order> list = new ArrayList<>();
                list.add(mOrder);
                ArrayList<OrderItem> orderList = orderObjConversion(list);
                String content = JsonUtils.toJson(orderList);
                HashMap<String, String> mMap = new HashMap<>();
                mMap.put("content", content);
                mMap.put("totalMoney", money);
                activity.startClass(R.string.PayOfferLineActivity, mMap);
            }
        }


        @Override
        public void gotoStallDetail(String stallId) { // 去店铺详情
            HashMap<String, String> map = new HashMap<>();
            map.put("id", stallId);
            activity.startClass(R.string.MainStoreActivity, map);
        }

        @Override
        public void gotoMerchDetail(String merchId) {
            HashMap<String, String> map = new HashMap<>();
            map.put("merchId", merchId);
            activity.startClass(R.string.MerchDetailActivity, map);
        }
    };


    /**
     * 监听 是否添加 成功啦  或者 是否已支付 (修改条目状态)
     */
    public void onEventMainThread(EventMsg msg) {
        // Each type updates the row whose id is in msg.getObj(): send sets 3, cancel 6, take 5 and
        // pay 2.
        if(!isUserVisible){
            return;
        }
        if(msg==null){
            return;
        }
        boolean isAllType=mType==0;
        if ("send".equals(msg.getType())) { // 发货
            String id = (String) msg.getObj();
            mOrderListAdapter.modifyOrderStatus(id, 3,!isAllType);//修改待签收
        }
        if ("cancel".equals(msg.getType())) { // 取消订单
            String id = (String) msg.getObj();
            mOrderListAdapter.modifyOrderStatus(id, 6,!isAllType);//修改已关闭
        }
        if ("take".equals(msg.getType())) { // 买家签收订单
            String id = (String) msg.getObj();
            mOrderListAdapter.modifyOrderStatus(id, 5,!isAllType);// 修改已签收
        }
        if ("pay".equals(msg.getType())) { // 买家支付订单
            String id = (String) msg.getObj();
            mOrderListAdapter.modifyOrderStatus(id, 2,!isAllType);// 待发货
        }


    }

    /**
     * 请求订单列表
     */
    private void requestOrderList() {
        // Used when the tab is first shown, when it is shown again and when the time range
        // changes.
        int page=1; // 当前页面
        requestOrderList(page);
    }

    /**
     * 显示是否确认关闭 对话框
     */
    private void showResonDialog(final String orderId) {
        // mRole is passed to the dialog; a confirmed choice sends its reason object to
        // requestCloseOrder.
        DialogUtils.showCloseResonDialog(getActivity(), null, new DialogUtils.ClickCallback() {
            @Override
            public void sure(boolean mIsSureClick, DialogUtils.CallbackObj value) {
                if (mIsSureClick) {
                    requestCloseOrder(orderId,value);
                }

            }

        },mRole);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The PullToRefreshListView's header takes position 0, so the order is at position - 1.
        Order mOrder=mOrderListAdapter.getItem(position - 1);
        HashMap<String, String> mMap=new HashMap<>();
        // The launch map holds only the seller id, so the click opens that stall's store screen.
        mMap.put("stallsId",mOrder.getStallsId()); // 卖家ID
        activity.startClass(R.string.MainStoreActivity,mMap);
    }


    /**
     * 旧的对象转成订单条目参数
     *
     * @param orderList
     * @return
     */
    private ArrayList<OrderItem> orderObjConversion(ArrayList<Order> orderList) {
        // Copies code, id, sum, order type and stall name of each order into a new OrderItem,
        // keeping list order; an empty input gives an empty list.
        ArrayList<OrderItem> list = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            OrderItem mItem = new OrderItem();
            mItem.code = orderList.get(i).getCode();
            mItem.id = orderList.get(i).getOrderId();
            mItem.money = orderList.get(i).getSumMoney();
            mItem.orderType = orderList.get(i).getOrderType();
            mItem.stallsName = orderList.get(i).getStallsName();
            list.add(mItem);
        }
        return list;
    }


    /**
     * 隐藏订单列表 显示暂无数据
     */
    private void hideListAndShowNoResult() {
        // Fills the empty view through BaseFragment using mContextView, then swaps visibility so
        // only the empty view shows.
        initEmptyView(mContextView, getResources().getString(R.string.no_order_list), R.drawable.jhd_28, getResources().getString(R.string.go_home_see_see),getResources().getString(R.string.go_to_home));
        mNoResult.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    /**
     * 去首页回调事件
     **/
    @Override
    protected void onEmptyBtnClick() {
        // Runs the base handling first, then opens Main when the empty view's button is pressed.
        super.onEmptyBtnClick();
        Intent intent = new Intent();
        intent.setClass(OrderFragment.this.getActivity(), Main.class);
        startActivity(intent);
    }


    /**
     *  显示订单列表 隐藏暂无数据
     */
    private void showListAndHideNoResult() {
        // Undoes hideListAndShowNoResult once a non-empty page arrives.
        mNoResult.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
    }

}

/*
 * Shows the signed-in user's property bills and lets them bind a new property number, select bills
 * and pay for the selected ones. On start it requests the bill list and the payment types, and the
 * replies come back through handler into handleMessage, which routes each by its what code to a
 * parser that fills mBillHisList or payTypes, or to the order-id step. Paying runs in a fixed
 * order: the commit button checks totalMoney, the pay-type dialog sets mPayType, payProperty sends
 * the comma-joined ids of checked bills, parseOrderId takes the returned id, and doPay hands it to
 * XiangPayUtilsNewUtils, whose callback closes the screen. Selection state lives on each
 * PropertyBill, which this activity and the adapter both read and write.
 */
package com.valnonia.my;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.valnonia.R;
import com.valnonia.core.bean.PropertyBill;
import com.valnonia.http.help.BillListData;
import com.valnonia.http.help.BillListDataInfo;
import com.valnonia.http.help.XiangPayUtilsNewUtils;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.market.bean.CheckObjectInfo;
import com.valnonia.my.adapter.PayPropertyRecodeAdapter;
import com.valnonia.my.bean.MString;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.utils.DialogUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.component.widgets.CustomDialog;
import com.valnonia.widget.DialogFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 物业账单缴费
 */

public class PayPropertyRecord extends AbstractFragmentActivity implements View.OnClickListener,
        XiangPayUtilsNewUtils.MerCallBack {
    private MyListView myListView;
    private PayPropertyRecodeAdapter mAdapter;

    private Context mContext;

    //需要支付的物业list数据
    private ArrayList<BillListData> mBillHisList;

    //汇总的物业的总金额
    private TextView mTotalMoneyTv;
    //物业历史记录跳转
    private LinearLayout mJumpRecord;
    //物业支付layout
    private LinearLayout mPayMentLayout;
    //物业支付按钮
    private TextView mCommitAll;
    //绑定新物业按钮
    private ImageView mPayAdd;
    private TextView mPayAdd1;

    //全选
    private CheckBox mSelectAll;
    //汇总的物业的总金额
    private float totalMoney = 0.00f;

    //支付接口返回的账单ID
    private String tempId;
    //是否异常支付方式
    private boolean isErrorPayType = true;
    //当前支付方式的列表
    private ArrayList<CheckObject> payTypes = new ArrayList<>();
    //当前选择的支付方式
    private int mPayType = 5;
    /**
     * A dialog result equal to this is refused with a toast instead of starting a payment.
     */
    private static final int OFFLINE = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment);
        initActionBar(getResources().getString(R.string.payment_recode));
        // initView must run before initEvent, because initEvent attaches listeners to the views
        // found here and starts the network requests.
        initView();
        initEvent();
    }


    private void initView() {
        myListView = (MyListView) findViewById(R.id.paymentlv);
        mTotalMoneyTv = (TextView) findViewById(R.id.payment_totalMoney);
        mPayMentLayout = (LinearLayout) findViewById(R.id.payment_layout);
        mCommitAll = (TextView) findViewById(R.id.payment_commit);
        mPayAdd = (ImageView) findViewById(R.id.payAdd);
        mPayAdd1 = (TextView) findViewById(R.id.payAdd1);
        mSelectAll = (CheckBox) findViewById(R.id.payment_cb_all);
        mJumpRecord = (LinearLayout) findViewById(R.id.jumpRecord);
        // The adapter starts with no data; onGetBillsResult fills it once the bill list arrives.
        mAdapter = new PayPropertyRecodeAdapter(this, null);
        myListView.setAdapter(mAdapter);
        // The empty view shows while the adapter has no rows, for example before the bill list
        // reply.
        myListView.setEmptyView(findViewById(R.id.emptyView));
    }


    /**
     * @Description:{初始数据}
     */
    private void initEvent() {

        mContext = this;
        //添加物业绑定
        mPayAdd.setOnClickListener(this);
        mPayAdd1.setOnClickListener(this);
        mJumpRecord.setOnClickListener(this);
        mCommitAll.setOnClickListener(this);

        //全选
        mSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //过滤外界变化
                if (buttonView.isPressed()) {
                    if (mBillHisList != null) {
                        for (BillListData itemTemp : mBillHisList) {
                            ArrayList<PropertyBill> showList = itemTemp.getBills();
                            if (showList != null) {
                                for (PropertyBill itemBeanI : showList) {
                                    itemBeanI.setChecked(isChecked);
                                }
                            }
                        }
                        // Pushes the changed check states back into the adapter so the rows
                        // redraw.
                        mAdapter.changeDataUi(mBillHisList);
                    }
                }
            }
        });

        // Both requests go out at once, and their replies arrive separately in handleMessage.
        getBillList();
        getPayTypes();
    }


    //绑定新物业
    private void shoeBindEstateDialog() {

        DialogUtils.showEditNormalNumDialog(this, "添加物业编号", "", new DialogUtils.CallBack() {
            @Override
            public void sure(boolean isFlag, String content) {
                //点击确定以后回调的显示
                if (isFlag) {
                    // Only a confirmed dialog binds a property; the entered text is sent as the
                    // property number.
                    bindEstate(content);
                }
            }
        });

    }

    /**
     * @param estateNum
     * @Description:{绑定物业}
     */
    private void bindEstate(String estateNum) {
        showDialog();
        // The bind reply comes back through handler to handleMessage.
        ValnoniaServiceFactory.getInstance(this).bindEstate(UserHelper.user.getToken(), estateNum, handler);
    }

    /**
     * @Description:{获取物业账单列表}
     */
    private void getBillList() {
        showDialog();
        ValnoniaServiceFactory.getInstance(this).getBillList(UserHelper.user.getToken(), handler);
    }


    private void getPayTypes() {
        showDialog();
        ValnoniaServiceFactory.getInstance(this).getPayTypes(handler);
    }


    private void payProperty() {
        showDialog();
        final String orderId = getBillId();
        // TextUtils.isEmpty catches both results of getBillId that carry no id: null when the
        // adapter has no data, and "" when no bill is checked.
        if (!TextUtils.isEmpty(orderId)) {
            ValnoniaServiceFactory.getInstance(this).payProperty(UserHelper.user.getToken(),orderId,handler);
        }else{
            ToastUtils.toastShow(this,"请确认订单参数完整");
        }

    }

    /**
     * @Description:{点击事件}
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payAdd:
            case R.id.payAdd1:
                //绑定
                UMStatisticalAgent.onEventShowFragment("click_propertynum", this);
                shoeBindEstateDialog();
                break;
            case R.id.jumpRecord:
                //跳转至历史记录
                startClass(getResources().getString(R.string.PayPropertyHis), null);
                break;
            case R.id.payment_commit:
                //提交支付
                if (totalMoney > 0) {
                    showPayTypeDialog();
                } else {
                    ToastUtils.toastShow(mContext, "支付金额不正确，请选择需要支付的物业");
                }
                break;
        }
    }


    /**
     * @Description:{处理网络请求的返回结果}
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The progress dialog is closed for every reply, including the bare message that doPay
        // sends.
        closeDialog();
        switch (msg.what) {
            case 1095:
                //绑定物业
                Result result = (Result) msg.obj;
                // Only a status of 1 reloads the bill list, so the newly bound property appears in
                // it.
                if (result != null && 1 == result.getStatus()) {
                    getBillList();
                }
                break;
            case 1096:
                onGetBillsResult((Result) msg.obj);
                break;
            case 1097:
                parseOrderId((Result) msg.obj);
                break;
            case 1098:
                parsePayTypes((Result) msg.obj);
                break;
        }

    }


    private void onGetBillsResult(Result result) {

        BillListDataInfo billListDataInfo = (BillListDataInfo) result.getData();
        if (billListDataInfo != null) {
            mBillHisList = billListDataInfo.getArray();
            // If the reply has data but no array, the list and layouts stay as they were. If it
            // has no data at all, both layouts are hidden.
            if (mBillHisList != null) {
                //历史数据
                showPayLayout(mBillHisList);
                mAdapter.changeDataUi(mBillHisList);
            }
        } else {
            showPayLayout(null);
        }
    }


    private void parsePayTypes(Result result) {
        CheckObjectInfo checkObjectInfo = (CheckObjectInfo) result.getData();
        if (checkObjectInfo != null) {
            ArrayList<CheckObject> datas = checkObjectInfo.getArray();
            if (datas != null && datas.size() > 0) {
                // New types are appended to whatever payTypes already holds.
                payTypes.addAll(datas);
                isErrorPayType = false;
            } else {
                ToastUtils.toastShow(this, "支付方式获取异常");
                isErrorPayType = true;
            }
        } else {
            isErrorPayType = true;
        }
    }

    /**
     * @Description:{刷新显示的总金额}
     */
    public void refreshTotalMoney(float money) {
        if (mTotalMoneyTv != null) {
            // For example, 12.5f is shown as "12.50", while totalMoney keeps the unformatted
            // float. Nothing is stored if the view is not yet found.
            mTotalMoneyTv.setText(new DecimalFormat("0.00").format(money));
            totalMoney = money;
        }
    }

    /**
     * Ticks the select-all box only when every bill is checked. Because this setChecked is not a
     * press, the listener in initEvent leaves the bills alone.
     */
    public void isSelectAll(ArrayList<BillListData> content) {
        if (CheckSelectAll(content)) {
            mSelectAll.setChecked(true);
        } else {
            mSelectAll.setChecked(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        // Closing the dialog here keeps a progress dialog from staying up over a paused screen.
        closeDialog();
    }

    /**
     * @Description:{展示支付列表}
     */
    public void showPayTypeDialog() {

        // If the pay types failed to load, the button press silently does nothing.
        if (!isErrorPayType) {
            DialogFactory dialogFactory = new DialogFactory();
            CustomDialog dialog = dialogFactory.CreateDialog(this, payTypes,
                    getResources().getString(R.string.choose_receive_pay_type), getResources().getString(R.string.ok), new DialogFactory.ConfirmInterface() {
                        @Override
                        public void confirmDialog(int i) {
                            UMStatisticalAgent.onEventShowFragment("click_propertypay", PayPropertyRecord.this);
                            if (i == OFFLINE) {
                                ToastUtils.toastShow(mContext, "暂不支持线下支付");
                            } else {
                                mPayType = i;
                                payProperty();
                            }
                        }
                    });

            dialog.show();
        }
    }

    @Override
    public void getXiangZhifuState(boolean isFlag) {
        closeDialog();
        finish();
    }

    private void doPay(int payType, String orderId) {
        // Message 1 reaches handleMessage, which for that code only closes the progress dialog
        // before the payment starts.
        handler.sendEmptyMessage(1);
        XiangPayUtilsNewUtils.requestXiangPay(this, payType,
                this, "物业缴费", UserHelper.user.getToken(), orderId, totalMoney + "");
    }


    private void parseOrderId(Result result) {
        // Assumes getData holds an MString; a null data object is treated as a parse error.
        MString tempstr = (MString) result.getData();
        tempId = tempstr != null ? tempstr.getStrbuf() : null;
        // A null id means the reply could not be read, and an empty id means the server returned
        // none. Only a non-empty id starts payment.
        if (tempId != null) {
            if (!TextUtils.isEmpty(tempId)) {
                doPay(mPayType, tempId);
            } else {
                ToastUtils.toastShow(this, "账单ID不能为空");
            }
        } else {
            ToastUtils.toastShow(this, "参数解析错误");
        }

    }



    //批量支付的返回id拼接
    private String getBillId() {
        StringBuffer sb = new StringBuffer();
        String temp = null;
        if (null != mAdapter) {
            ArrayList<BillListData> tempDatas = mAdapter.getLastestData();
            if (tempDatas != null) {
                for (BillListData item : tempDatas) {
                    int length = item.getBills().size();
                    for (int i = 0; i < length; i++) {
                        if (item.getBills().get(i).isChecked()) {
                            sb.append(item.getBills().get(i).getId());
                            sb.append(",");
                        }
                    }
                }

                // Each id is followed by a comma, so the last comma is cut off here.
                if (sb.toString().endsWith(",")) {
                    temp = sb.toString().substring(0, sb.toString().length() - 1);
                } else {
                    temp = sb.toString();
                }
            }
        }
        return temp;
    }

    /**
     * Three cases: groups with no bills at all show only the history link; groups with bills show
     * the link and the pay layout; a null or empty list hides both.
     */
    private void showPayLayout(ArrayList<BillListData> datas) {
        int sum = 0;
        if (datas != null) {
            for (BillListData item : datas) {
                sum = sum + item.getBills().size();
            }
        }


        if (datas != null && datas.size() > 0 && sum == 0) {
            mJumpRecord.setVisibility(View.VISIBLE);
            mPayMentLayout.setVisibility(View.GONE);
        } else if (datas != null && (datas == null || datas.size() > 0)) {
            mJumpRecord.setVisibility(View.VISIBLE);
            mPayMentLayout.setVisibility(View.VISIBLE);
        } else {
            mPayMentLayout.setVisibility(View.GONE);
            mJumpRecord.setVisibility(View.GONE);
        }
    }

    /**
     * @param content
     * @Description:{全选按钮}
     */
    private boolean CheckSelectAll(ArrayList<BillListData> content) {

        for (BillListData item : content) {
            ArrayList<PropertyBill> showList = item.getBills();
            if (showList == null) continue;
            for (PropertyBill itemBeanI : showList) {
                if (!itemBeanI.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

}

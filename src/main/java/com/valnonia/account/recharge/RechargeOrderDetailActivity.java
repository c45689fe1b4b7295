/*
 * Shows one recharge order and lets the user pay for it or cancel it while it is pending.
 * afterViews copies orderCode from the URL parameters into the saved-instance store, then
 * requstDetail fetches the order using the token and that code. The callback keeps the result in
 * rechargeDetail and saves the order's soId as orderId. toPay needs rechargeDetail and cancel
 * needs orderId, so neither works before a successful fetch. Status codes drive the view: 1 awaits
 * payment, 5 succeeded and 6 failed. The page fetches again on restart and after each cancel
 * attempt.
 */
package com.valnonia.account.recharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnonia.R;
import com.valnonia.account.AccountResources;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.recharge.RechargeOderDetail;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.HashMap;

public class RechargeOrderDetailActivity extends ValnoNiaActivity {

    @BindView(R.color.mtitel_hidseler_color)
    TextView addStore;
    @BindView(R.color.material_grey_300)
    TextView buyNow;
    @BindView(R.color.dark_white)
    LinearLayout bottomView;
    @BindView(R.id.frame_content)
    TextView money;
    @BindView(R.id.mtext_second_text)
    TextView sendMoney;
    @BindView(R.id.mgridview_headmarkner)
    TextView msg;
    @BindView(R.id.mrl_selectmarknermain)
    TextView status;
    @BindView(R.id.mlayoutclock)
    RelativeLayout timeView;
    @BindView(R.id.tiems)
    TextView tips;


    @Override
    public int getViewId() {
        return AccountResources.Layout.activity_recharge_order_detail;
    }

    @Override
    public void afterViews() {
        HashMap<String,String> paramMap = getUrlParam();
        // Without an orderCode parameter the stored value is left untouched, and getOrderCode
        // returns whatever it already held.
        if(paramMap != null && paramMap.containsKey("orderCode")){
            getSaveInstance().putString("orderCode",paramMap.get("orderCode"));
        }

        titleBar.init("充值详情",true);

        requstDetail();
    }


    @OnClick({2131493127, 2131493120})
    public void onClick(View view){
        // The two clicked views are told apart by id: the cancel view asks to cancel the order,
        // and buyNow starts payment.
        int id = view.getId();
        if(id == AccountResources.Id.cancel){
            cancel();
        }else if(id == AccountResources.Id.buyNow){
            toPay();
        }
    }

    public String getOrderId(){
        return getSaveString("orderId");
    }

    public String getOrderCode(){
        return getSaveString("orderCode");
    }

    /**
     * Null until the first successful detail response, and toPay stops with a toast while it is
     * null.
     */
    RechargeOderDetail rechargeDetail;

    public void requstDetail(){
        // When checkLogin fails, no request is sent and the view keeps its current contents.
        if(checkLogin()){
            ApiManager.getInstance()
                    .getRechargeNetApi(new DataCallback<RechargeOderDetail>(new RechargeOderDetail(),this) {
                        @Override
                        public void onSuccess(RechargeOderDetail data, int flag) {
                            if(data != null){
                                RechargeOrderDetailActivity.this.rechargeDetail = data;
                                // orderId is stored before the view check, so cancel can use it
                                // even when nothing is drawn.
                                getSaveInstance().putString("orderId",rechargeDetail.getSoId());
                                if(bottomView == null){
                                    return;
                                }

                                // The action bar and the time area appear only for status 1, so a
                                // paid or failed order hides them.
                                bottomView.setVisibility(data.getOrderStatus() == 1 ? View.VISIBLE : View.GONE);
                                timeView.setVisibility(data.getOrderStatus() == 1 ? View.VISIBLE : View.GONE);
                                money.setText(MoneyUtils.rahToStr(data.getRechargeAmount()));
                                // The gift note puts the formatted giveMoney after the rmb string,
                                // and the note is hidden unless giveMoney is above 0.
                                sendMoney.setText("(含赠送" + getString(AccountResources.String.rmb) + MoneyUtils.rahToStr(data.getGiveMoney()) +")");
                                sendMoney.setVisibility(data.getGiveMoney() > 0 ? View.VISIBLE : View.GONE);
                                SpannableBuilder builder = new SpannableBuilder();
                                builder.AddColor("#999999","订单号：　");
                                builder.AddColor("#666666",String.valueOf(data.getOrderCode()));
                                builder.AddEnter();

                                builder.AddColor("#999999","应付金额：");
                                builder.AddColor("#666666",MoneyUtils.rahToStr(data.getMoney()) + "元");
                                builder.AddEnter();

                                builder.AddColor("#999999","创建时间：");
                                builder.AddColor("#666666", com.valnonia.core.utils.DateUtils.covertDateToString(data.getCreateTime(), com.valnonia.core.utils.DateUtils.DEFAULT_PATTERN));
                                builder.AddEnter();

                                builder.AddColor("#999999","支付时间：");
                                // Payment time is printed only for a status 5 order with a
                                // positive paymentTime. Status 1 shows 尚未支付, and anything else,
                                // such as status 6 or a status 5 order with paymentTime 0, shows
                                // 无.
                                builder.AddColor("#666666",(data.getPaymentTime() > 0 && data.getOrderStatus() == 5 ? DateUtils.covertDateToString(data.getPaymentTime(),com.valnonia.core.utils.DateUtils.DEFAULT_PATTERN) : (data.getOrderStatus() == 1) ?  "尚未支付" :  "无"));
                                builder.AddEnter();
                                builder.AddColor("#999999","取消时间：");
                                // Cancel time follows the same rule and is shown only for status 6
                                // with a positive cancelTime.
                                builder.AddColor("#666666",(data.getCancelTime() > 0 && data.getOrderStatus() == 6 ? DateUtils.covertDateToString(data.getCancelTime(),com.valnonia.core.utils.DateUtils.DEFAULT_PATTERN) : "无"));
                                builder.AddEnter();

                                msg.setText(builder.ToSpannedText());

                                // Statuses other than 1, 5 and 6 leave the status label as it was.
                                switch (data.getOrderStatus()){
                                    case 1:
                                        status.setText("待支付");
                                        break;
                                    case 5:
                                        status.setText("充值成功");
                                        break;
                                    case 6:
                                        status.setText("充值失败");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }).getRechargeOrderDetail(getToken(),getOrderCode());
        }
    }

    /**
     * Passes the order code, the soId and the formatted amount to the pay type page, with
     * productName 充值 and the single and isCancelBack flags as the string true.
     */
    public void toPay(){
        if(rechargeDetail != null){
            HashMap<String,String> paramMap = new HashMap<String,String>();
            String total = StringUtils2.rahToStr(rechargeDetail.getMoney());
            paramMap.put("code",String.valueOf(rechargeDetail.getOrderCode()));
            paramMap.put("id",String.valueOf(rechargeDetail.getSoId()));
            paramMap.put("totalMoney",total);
            paramMap.put("productName","充值");
            paramMap.put("single","true");
            paramMap.put("isCancelBack","true");
            startClass(getString(AccountResources.String.PayTypeShowActivity),paramMap);
        }else{
            toast("订单信息有误，请退出重试");
        }
    }

    ConfirmDialog cancelDialog;
    public void cancel(){
        // Cancelling needs the orderId saved by a successful detail fetch, and the dialog is
        // created once and reused on later taps.
        if(StringUtils2.StringNotNull(getOrderId())){
            if(cancelDialog == null){
                cancelDialog = new ConfirmDialog(this);
            }
            // The second listener, paired by position with 确定, sends the cancel request, and the
            // first is null.
            cancelDialog.show("","是否取消该笔充值取消后活动赠送额度将返还，可重新充值获取", "取消", "确定", null, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Success and error both call requstDetail, so the shown status reloads from
                    // the server however the cancel ends.
                    ApiManager.getInstance().
                            getOrderNetApi(new DataCallback(null,RechargeOrderDetailActivity.this) {
                                @Override
                                public void onSuccess(IApiNetMode data, int flag) {
                                    toast(getResources().getString(AccountResources.String.cancel_order_sucess), AccountResources.DrawableRes2.tip_success_xhdip);
                                    requstDetail();
                                }

                                @Override
                                public void onError(String msg, String code) {
                                    super.onError(msg, code);
                                    requstDetail();
                                }
                            }).cancelOrder(getOrderId(), getToken(), "1", "");
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // response.
                    cancelDialog.dismiss();
                }
            });
        }else{
            toast("订单信息有误，请退出重试");
        }
    }

    @Override
    protected void onRestart() {
        // Fetching again on restart refreshes the status after the user returns from another
        // screen, such as the pay type page opened by toPay.
        super.onRestart();
        requstDetail();
    }
}

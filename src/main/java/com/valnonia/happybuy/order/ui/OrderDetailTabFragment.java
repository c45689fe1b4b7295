/*
 * Shows the bottom action buttons of an order-detail tab according to the order state passed in
 * its arguments. loadExtraBundle copies the state strings, order id and total into fields and
 * creates the presenter. afterViews binds the four views and calls updateButtons, which picks
 * labels, colours, visibility and a click listener that forwards an OrderPresenterType to the
 * presenter. Results come back through doSomeThingEnd, which broadcasts some of them on the event
 * bus. The getters expose the order id, total and refund code under the OrderActionView contract.
 */
package com.valnonia.happybuy.order.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.order.OrderActionParams;
import com.valnonia.happybuy.order.OrderActionView;
import com.valnonia.happybuy.order.OrderPresenter;
import com.valnonia.happybuy.order.OrderPresenterType;
import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.bean.order.CancelInfo;
import com.valnonia.happybuylibs.model.OrderChangeState;

/**
 * 订单详情页:TAB页面
 */
public class OrderDetailTabFragment extends HappyBuyFragment implements OrderActionView {

    /**
     * Bound in afterViews. buttonContainer is made visible only for orderType "1"; cases "2" to
     * "5" hide it and show centerButton instead.
     */
    private LinearLayout buttonContainer;
    private TextView     leftButton;
    private TextView     rightButton;
    private TextView     centerButton;

    // 订单的大状态,决定底部显示哪些按钮
    private String       orderType;
    // 为"1"时显示退款/退货相关按钮
    private String       type;
    /**
     * Defaults to "0", the "return not yet requested" branch in case "3", and the load step
     * keeps that default when the bundle holds no entry.
     */
    private String       refundCode = "0";
    // "1"-显示付款按钮,"2"-已付款
    private String       payStatus = "0";
    /**
     * Read from the bundle and returned unchanged by getOrderId and getTotalMoney; null when the
     * bundle lacks the key.
     */
    private String       orderId;
    private String       totalMoney;
    /**
     * Given this fragment as its OrderActionView; each non-empty button listener calls it.
     */
    private OrderPresenter presenter;

    @Override
    public int getViewId() {
        // Layout resource in which afterViews looks up the four views.
        return AppResources.ResLayout.fragment_order_dateil_tab_hb;
    }

    @Override
    protected void afterViews() {
        // The views must be bound before updateButtons, which uses them without null checks
        // whenever orderType is set.
        buttonContainer = (LinearLayout) findViewById(AppResources.ResId.ll_twe);
        leftButton = (TextView) findViewById(AppResources.ResId.tv_left);
        rightButton = (TextView) findViewById(AppResources.ResId.tv_right);
        centerButton = (TextView) findViewById(AppResources.ResId.tv_center);
        // Depends on the state fields filled by loadExtraBundle; if they are not set yet,
        // orderType is null and the call returns leaving the layout untouched.
        updateButtons();
    }

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        // With no bundle argument, state comes from the fragment's arguments. Otherwise it comes
        // from a nested bundle stored under the ORDER_TYPE key of the inherited bundle field, not
        // from the parameter itself. Either source may be null, and then every field keeps its
        // initial value.
        Bundle bundle2 = bundle == null ? getArguments() : this.bundle.getBundle(ActivityExtraKey.ORDER_TYPE.toString());
        if (null != bundle2) {
            orderType = bundle2.getString(ActivityExtraKey.ORDER_TYPE.toString());
            type = bundle2.getString(ActivityExtraKey.TYPE.toString());
            // The two-argument getString supplies "0" when the key is absent or null, so
            // refundCode and payStatus stay non-null; orderType, type, orderId and totalMoney get
            // no such default.
            refundCode = bundle2.getString(ActivityExtraKey.CODE.toString(), "0");
            orderId = bundle2.getString(ActivityExtraKey.ORDER_ID.toString());
            totalMoney = bundle2.getString(ActivityExtraKey.TOTAL_MONEY.toString());
            payStatus = bundle2.getString(ActivityExtraKey.PAY_STATUS.toString(), "0");
        }
        // Always created, even if no arguments were found, so click handlers never see a null
        // presenter.
        presenter = new OrderPresenter(this);
    }

    /**
     * 更新按钮
     */
    private void updateButtons() {
        // A switch on a null String throws, so a missing orderType must stop here.
        if (orderType == null) {
            return;
        }
        switch (orderType) {
            // Pending payment: the two-button row with cancel and pay, and the single center
            // button hidden.
            case "1":
                leftButton.setText("取消订单");
                rightButton.setText("去付款");
                leftButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        presenter.doSomething(OrderPresenterType.UNPAY_CANCEL);
                    }
                });
                rightButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        presenter.doSomething(OrderPresenterType.UNPAY_PAY);
                    }
                });
                // Example: orderType "1" gives an orange cancel button on the left and a red pay
                // button on the right in the visible row.
                leftButton.setBackgroundResource(AppResources.ResColor.orange_FFBC09);
                rightButton.setBackgroundResource(AppResources.ResColor.red_FF400D);
                buttonContainer.setVisibility(View.VISIBLE);
                centerButton.setVisibility(View.GONE);
                break;
            // Paid but not shipped: one center button. When type is "1" it is a refund request,
            // otherwise a cancel. type must be non-null here or equals throws.
            case "2":
                if (type.equals("1")) {
                    centerButton.setText("申请退款");
                } else {
                    centerButton.setText("取消订单");
                }
                centerButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // type is read again at click time, so the action follows the field's
                        // current value, not the label set above.
                        if (type.equals("1")) {
                            presenter.doSomething(OrderPresenterType.UNSEND_REFUND);
                        } else {
                            presenter.doSomething(OrderPresenterType.UNSEND_CANCEL);
                        }
                    }
                });
                centerButton.setBackgroundResource(AppResources.ResColor.color_del_default);
                buttonContainer.setVisibility(View.GONE);
                centerButton.setVisibility(View.VISIBLE);
                break;
            // This case also calls type.equals, so a null type throws here as in case "2".
            // Example: type "1" and no CODE entry give refundCode "0", so the button reads 退货 and
            // sends SUCCESS_RETURNS.
            case "3":
                // When type is "1", refundCode picks between starting a return ("0") and viewing
                // its details (anything else). A missing refundCode counts as "0".
                if (type.equals("1")) {
                    if (refundCode.equals("0")) {
                        centerButton.setText("退货");
                        centerButton.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                presenter.doSomething(OrderPresenterType.SUCCESS_RETURNS);
                            }
                        });
                    } else {
                        centerButton.setText("查看退货详情");
                        centerButton.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                presenter.doSomething(OrderPresenterType.SUCCESS_RETURNS_DETAILS);
                            }
                        });
                    }
                } else {
                    // Otherwise payStatus "1" offers payment and "2" shows a grey label that does
                    // nothing when tapped. Any other value leaves the text and listener from the
                    // layout.
                    if(payStatus.equals("1"))   {
                        centerButton.setText("付款");
                        centerButton.setBackgroundResource(AppResources.ResColor.color_del_default);
                        centerButton.setOnClickListener(new OnClickListener() {
                            
                            @Override
                            public void onClick(View v) {
                                presenter.doSomething(OrderPresenterType.UNRECEIPT_PAY);
                            }
                        });
                        
                    }else if(payStatus.equals("2"))  {
                        // Example: type "0" with payStatus "2" gives a grey 已付款 label.
                        centerButton.setText("已付款");
                        centerButton.setBackgroundResource(AppResources.ResColor.gray_BBBBBB);
                        // The empty listener replaces any earlier one, so tapping the paid label
                        // sends nothing to the presenter.
                        centerButton.setOnClickListener(new OnClickListener() {
                            
                            @Override
                            public void onClick(View v) {
                                
                            }
                        });
                    }
                    
                }
                // Runs after every type and payStatus branch, so the center button is shown even
                // when the layout's own text was kept.
                buttonContainer.setVisibility(View.GONE);
                centerButton.setVisibility(View.VISIBLE);
                break;
            // Cases "4" and "5" render the same buy-again button.
            case "4":
                centerButton.setText("再次购买");
                centerButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        presenter.doSomething(OrderPresenterType.SUCCESS_BUY_AGAIN);
                    }
                });
                centerButton.setBackgroundResource(AppResources.ResColor.red_FF400D);
                buttonContainer.setVisibility(View.GONE);
                centerButton.setVisibility(View.VISIBLE);
                break;

            case "5":
                centerButton.setText("再次购买");
                centerButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        presenter.doSomething(OrderPresenterType.SUCCESS_BUY_AGAIN);
                    }
                });
                centerButton.setBackgroundResource(AppResources.ResColor.red_FF400D);
                buttonContainer.setVisibility(View.GONE);
                centerButton.setVisibility(View.VISIBLE);
                break;
            // Any other orderType, "0" for instance, leaves visibility, text and listeners as the
            // layout defines them.
            default:
                break;
        }

    }

    @Override
    public void doSomeThingEnd(String code, OrderPresenterType presenterType, CancelInfo cancelInfo) {
        // Switching on a null enum throws, so presenterType must be non-null. Only the six listed
        // types broadcast. SUCCESS_RETURNS, SUCCESS_RETURNS_DETAILS, SUCCESS_BUY_AGAIN and any
        // other type fall to default and post nothing.
        switch (presenterType) {
            case UNPAY_CANCEL:
            case UNPAY_PAY:
            case UNSEND_REFUND:
            case UNSEND_CANCEL:
            case UNRECEIPT_RECEIPT:
            case UNRECEIPT_PAY:
                EventBusUtils.post(new OrderChangeState(true, code));  // 播报结果
                // Posted after the state-change event, carrying the action type, the same code and
                // a false flag.
                EventBusUtils.post(new OrderActionParams(presenterType, code, false));
                break;
            default:
                break;
        }
    }

    @Override
    public String getOrderId() {
        // Returns the value read in loadExtraBundle, or null if the bundle had none.
        return orderId;
    }

    @Override
    public String getTotalMoney() {
        return totalMoney;
    }

    @Override
    public String getRefundId() {
        // Returns refundCode, the same field that chooses between 退货 and 查看退货详情, so it is "0"
        // unless the bundle supplied a CODE value.
        return refundCode;
    }
}

/*
 * Shows one return request for a buyer or a seller and runs the actions either side may take on
 * it. afterViews looks up the views, binds clicks, reads refundId and role from the URL
 * parameters, starts an async detail request and then sets up the role-specific contact and
 * address views. The request's callback stores the result in refundDetail, and showDetail fills
 * the texts, certificate and goods images and the action buttons from the numeric status. Action
 * buttons go through a confirm dialog, a reject-reason dialog or straight to processRefund. On
 * success, onRefundProcessed posts EventBus events and reloads the detail, so the screen redraws
 * with the new status.
 */
package com.valnonia.order.returngoods.avtivity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.widgets.RectImageView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.ProcessRefundResult;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.bean.returngoods.RefundDetail;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.order.R;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 退货详情
 */
public class RefundDetailActivity extends ValnoNiaActivity implements View.OnClickListener {

    /** 状态按钮：取消申请 */
    private static final int OP_CANCEL_APPLY=1;
    /** 状态按钮：同意退货申请 */
    private static final int OP_AGREE_REFUND=2;
    private static final int STATUS_SELLER_PENDING = 3;
    private static final int STATUS_BUYER_PENDING = 4;
    /** 有效状态：已取消*/
    private static final int STATUS_CANCELLED = 11;
    /** 有效状态：已拒绝*/
    private static final int STATUS_REJECTED = 12;
    /** 有效状态：已失败*/
    private static final int STATUS_FAILED = 12;


    /** 处理退款接口操作：获得退货品*/
    private static final int REQUEST_GET_REFUND_GOODS = 2324;
    /** 处理退款接口操作：获取退款*/
    private static final int REQUEST_GET_REFUND = 34;
    /** 处理退款接口操作：取消退款申请*/
    private static final int REQUEST_CANCEL_REFUND = 111211;
    /** 处理退款接口操作：拒绝退款申请*/
    private static final int REQUEST_REJECT_REFUND = 112;


    /**
     * Stays empty until a "refundId" URL parameter replaces it in loadRefundDetail; it is sent
     * with every detail and processRefund request.
     */
    private String refundId ="";//id
    /**
     * Compared against UserTypeEnum.BUY and SELL strings. The view code treats any value not equal
     * to BUY as the seller side, while detail requests send isSeller true only for a
     * case-insensitive match with SELL, so the default "0" shows seller views but requests as a
     * non-seller.
     */
    private String role ="0";//用户类型


    /**
     * Anchor view the certificate popup is shown over, centred.
     */
    private View mainContentView;
    /** 退款状态 */
    private TextView refundStatusView;
    /** 申请时间 */
    private TextView submitTimeView;
    /**
     * Line describing where the seller stands on the request; its text and colour are set per
     * status in showDetail.
     */
    private TextView stallStatusView;
    /**
     * Time of the seller's last status change, formatted as yyyy-MM-dd HH:mm; hidden while the
     * request is still waiting for the seller.
     */
    private TextView stallStatusUpdateTimeView;
    /** 待退款金额 */
    private TextView refundAmountHintView;
    /** 待退款金额布局 */
    private LinearLayout refundAmountLayout;
    /**
     * Hint under the refund amount; for status 4 it holds the refund time instead of a message.
     */
    private TextView returnDescView;
    /**
     * Tapping it opens the list of returned goods with their amounts.
     */
    private LinearLayout detailLayout;
    /** 退货商品图片 */
    private LinearLayout goodsImagesLayout;
    /** 共计几种*/
    private TextView totalKindView;
    /** 共计 件 */
    private TextView totalSizeView;
    /** 退款金额 */
    private TextView refundAmountAllView;
    /** 优惠金额 */
    private TextView discountView;
    /** 总计 */
    private TextView refundAmountView;

    /** 退款方式 */
    private TextView refundWayView;
    /** 退货地址 */
    private TextView refundAddressView;
    /** 订单凭证 */
    private LinearLayout certificateLayout;
    /** 退货描述 */
    private TextView descriptionView;
    /**
     * Contact rows: buyers see stall and customer service, everyone else sees the user row; each
     * click dials the matching phone from refundDetail.
     */
    private LinearLayout contactUserLayout;
    private LinearLayout contactStallLayout;
    private LinearLayout contactServiceLayout;
    /** 档口地址/用户地址 */
    private TextView addressView;
    /** 档口/用户地址 */
    private TextView stallAddressView;
    /** 订单编号 */
    private TextView orderNumberView;
    /** 退货编号 */
    private TextView refundOrderNumberView;
    /**
     * Shown only when role is not BUY.
     */
    private View feeDividerView;
    /** 交易服务费布局 */
    private LinearLayout feeLayout;
    /** 同意退款/取消申请 */
    private Button operationButton;
    /** 同意退款 */
    private Button agreeButton;
    /** 获得退货金额 */
    private Button getRefundButton;
    /** 拒绝退款*/
    private Button rejectButton;
    /** 获得退货品*/
    private Button getRefundGoodsButton;
    /**
     * Shown instead of certificate thumbnails when the detail has no certPic.
     */
    private ImageView noCertificateView;
    /**
     * Null until the first detail request succeeds; the click handlers that read it return early
     * while it is null.
     */
    private RefundDetail refundDetail;
    /**
     * Created anew on each showCertPopup call; kept so a second tap does not stack popups and so
     * the close actions can dismiss it.
     */
    private PopupWindow certPopupWindow;
    /** 证书放大图片 */
    private RectImageView certImageView;
    /**
     * Frame inside the popup that carries the in and out animations and the back-key listener.
     */
    private FrameLayout popFrameLayout;
    /**
     * Created lazily and reused by both the cancel and agree confirmations, so only one of them
     * can be open at a time.
     */
    private ConfirmDialog dialog;

    //判断是否是买家取消退货操作
    boolean cancelRequested = false;


    @Override
    public int getViewId() {
        return R.layout.activity_return_goods_detail;
    }


    /**
     * The order matters: initViews fills the fields that bindClickListeners and setupRoleViews
     * use, and loadRefundDetail reads role from the URL before setupRoleViews checks it. The
     * detail itself arrives later through the callback.
     */
    @Override
    public void afterViews() {
        initViews();
        bindClickListeners();
        loadRefundDetail();
        setupRoleViews();
    }

    private void initViews() {
        // Sets the title bar text; the second argument is a flag passed to the base class's title
        // bar.
        titleBar.init("退货详情", true);

        mainContentView = findViewById(R.id.main_content);
        refundStatusView = (TextView)findViewById(R.id.refund_status);
        submitTimeView = (TextView)findViewById(R.id.submit_time);
        stallStatusView = (TextView)findViewById(R.id.stall_status);
        stallStatusUpdateTimeView = (TextView)findViewById(R.id.stall_status_update_time);
        refundAmountHintView = (TextView)findViewById(R.id.refund_amount);
        refundAmountLayout = (LinearLayout)findViewById(R.id.refund_amount_linearlayout);
        returnDescView = (TextView)findViewById(R.id.tv_return_dec);

        detailLayout = (LinearLayout)findViewById(R.id.detail_layout);
        goodsImagesLayout = (LinearLayout)findViewById(R.id.goods_images_linearlayout);

        totalKindView = (TextView)findViewById(R.id.total_kind);
        totalSizeView = (TextView)findViewById(R.id.total_size);

        refundAmountAllView = (TextView)findViewById(R.id.refund_amount_all_textview);
        discountView = (TextView)findViewById(R.id.discount_textview);
        refundAmountView = (TextView)findViewById(R.id.refund_amount_textview);

        refundWayView = (TextView)findViewById(R.id.refund_way);
        refundAddressView = (TextView)findViewById(R.id.refund_address);
        certificateLayout = (LinearLayout)findViewById(R.id.certificate_linearlayout);
        descriptionView = (TextView)findViewById(R.id.refund_goods_description);
        contactStallLayout = (LinearLayout)findViewById(R.id.contact_stall);
        contactUserLayout = (LinearLayout)findViewById(R.id.contact_user);
        contactServiceLayout = (LinearLayout)findViewById(R.id.contact_service);
        addressView = (TextView)findViewById(R.id.address_textview);
        stallAddressView = (TextView)findViewById(R.id.stall_address);
        orderNumberView = (TextView)findViewById(R.id.order_number);
        refundOrderNumberView = (TextView)findViewById(R.id.refund_order_number);
        feeDividerView = findViewById(R.id.fee_checkbox_divider);
        feeLayout = (LinearLayout) findViewById(R.id.fee_linearlayout);

        operationButton = (Button)findViewById(R.id.operation_button);
        agreeButton = (Button)findViewById(R.id.agree_button);
        getRefundButton = (Button)findViewById(R.id.get_refund_button);
        rejectButton = (Button)findViewById(R.id.reject_button);
        getRefundGoodsButton = (Button)findViewById(R.id.get_refund_goods_button);

        noCertificateView = (ImageView)findViewById(R.id.none_certificate);
    }

    private void bindClickListeners() {

        detailLayout.setOnClickListener(this);
        contactUserLayout.setOnClickListener(this);
        contactStallLayout.setOnClickListener(this);
        contactServiceLayout.setOnClickListener(this);

        operationButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        getRefundButton.setOnClickListener(this);
        getRefundGoodsButton.setOnClickListener(this);
    }

    private void loadRefundDetail() {

        // A missing key keeps the field's default, so a missing refundId still sends a request
        // with an empty id.
        HashMap<String,String> params=getUrlParam();
        if(params.containsKey("refundId")) refundId =params.get("refundId");
        if(params.containsKey("role")) role =params.get("role");

        // On success the result is stored before showDetail runs, because the helpers that
        // showDetail calls read the field rather than the parameter.
        DataCallback<RefundDetail> callBack=new DataCallback<RefundDetail>(new RefundDetail(),this){
            @Override
            public void onSuccess(RefundDetail result, int code) {
                refundDetail =result;
                showDetail(refundDetail);
            }
        };
        boolean isSeller= false;
        // The SELL comparison ignores case here, while setupRoleViews and showDetail compare role
        // with the BUY string exactly.
        if(UserTypeEnum.SELL.toString().equalsIgnoreCase(role)) isSeller=true;
        ApiManager.getInstance().getOrderNetApi(callBack).requestRefundDetail(getToken(), refundId, isSeller);
    }

    /**
     * The buyer sees the stall address and can contact the stall and customer service. Any other
     * role sees the user address and a contact-user row. feeLayout ends up hidden in both
     * branches; only the divider depends on role.
     */
    private void setupRoleViews() {
        if (role.equals(UserTypeEnum.BUY.toString())) {
            addressView.setText("档口地址:");
            contactUserLayout.setVisibility(View.GONE);
            contactStallLayout.setVisibility(View.VISIBLE);
            contactServiceLayout.setVisibility(View.VISIBLE);
            feeDividerView.setVisibility(View.GONE);
            feeLayout.setVisibility(View.GONE);
        } else {
            addressView.setText("用户地址:");
            contactUserLayout.setVisibility(View.VISIBLE);
            contactStallLayout.setVisibility(View.GONE);
            contactServiceLayout.setVisibility(View.GONE);
            feeDividerView.setVisibility(View.VISIBLE);
            feeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Redraws every field from one detail and runs again after each successful operation; the
     * views it does not touch keep their earlier content.
     */
    private void showDetail(RefundDetail refundDetail){
        if(refundDetail==null) return;
        // The timestamps are passed to new Date(long), so they are taken as milliseconds since the
        // epoch and shown in the device's time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        submitTimeView.setText(sdf.format(new Date(refundDetail.getApplyTime())));

        // Default amount text is the currency symbol plus the comma-formatted amount; every status
        // handled below except 4 replaces it with a message.
        refundAmountHintView.setText(getResources().getString(R.string.rmb)+ StringUtils2.addComma(refundDetail.getAmount().doubleValue()));
        orderNumberView.setText(refundDetail.getOrderCode());
        refundOrderNumberView.setText(refundDetail.getSoRefundCode());
        // These three views show the total, the promotion discount and the final amount, each
        // formatted with addComma; getPromAmount and getAmount are unwrapped with doubleValue, so
        // they must be non-null.
        refundAmountAllView.setText(""+ StringUtils2.addComma(refundDetail.getTotalMoney()));
        discountView.setText(""+ StringUtils2.addComma(refundDetail.getPromAmount().doubleValue()));
        refundAmountView.setText(""+ StringUtils2.addComma(refundDetail.getAmount().doubleValue()));
        // Status codes handled: 1 waiting for the seller, 2 seller agreed, 3 waiting for the buyer
        // to confirm receiving money, 4 refunded, STATUS_CANCELLED (11) and STATUS_REJECTED (12).
        // Any other value leaves the status views as they were.
        switch (refundDetail.getStatus()){
            case 1:
                stallStatusView.setText("等待卖家确认退货");
                stallStatusView.setTextColor(getResources().getColor(R.color.color_store_text));
                stallStatusView.setVisibility(View.VISIBLE);
                stallStatusUpdateTimeView.setVisibility(View.GONE);
                refundAmountHintView.setText("暂无");
                refundAmountHintView.setTextColor(getResources().getColor(R.color.color_gray6));
                refundAmountLayout.setVisibility(View.VISIBLE);
                returnDescView.setVisibility(View.GONE);
                break;
            case 2:
                stallStatusView.setText("卖家已同意退货");
                stallStatusView.setTextColor(getResources().getColor(R.color.action_bar));
                stallStatusView.setVisibility(View.VISIBLE);
                stallStatusUpdateTimeView.setText(sdf.format(new Date(refundDetail.getConfirmTime())));
                stallStatusUpdateTimeView.setVisibility(View.VISIBLE);

                refundAmountHintView.setText("等待卖家确认退款");
                refundAmountHintView.setTextColor(getResources().getColor(R.color.color_del_textdefault));
                refundAmountLayout.setVisibility(View.VISIBLE);
                returnDescView.setText("具体退款方式以确认退款后为准");
                returnDescView.setVisibility(View.VISIBLE);
                break;
            case 3:
                stallStatusView.setText("卖家已同意退货");
                stallStatusView.setTextColor(getResources().getColor(R.color.action_bar));
                stallStatusView.setVisibility(View.VISIBLE);
                stallStatusUpdateTimeView.setText(sdf.format(new Date(refundDetail.getConfirmTime())));
                stallStatusUpdateTimeView.setVisibility(View.VISIBLE);

                refundAmountHintView.setText("等待买家确认收款");
                refundAmountHintView.setTextColor(getResources().getColor(R.color.color_del_textdefault));
                refundAmountLayout.setVisibility(View.VISIBLE);
                // In status 3 the buyer is told the refund method is settled at refund time, while
                // the seller is asked to agree an offline refund method with the buyer.
                if(TextUtils.equals(role,UserTypeEnum.BUY.toString())){
                    returnDescView.setText("具体退款方式以确认退款后为准");
                }else{
                    returnDescView.setText("请与买家沟通线下退款方式");
                }
                returnDescView.setVisibility(View.VISIBLE);
                break;
            case 4:
                stallStatusView.setText("卖家已同意退货");
                stallStatusView.setTextColor(getResources().getColor(R.color.action_bar));
                stallStatusView.setVisibility(View.VISIBLE);
                // In status 4 the confirm time is set without touching visibility, so the view
                // keeps whatever visibility an earlier status gave it.
                stallStatusUpdateTimeView.setText(sdf.format(new Date(refundDetail.getConfirmTime())));

                refundAmountLayout.setVisibility(View.VISIBLE);
                refundAmountHintView.setText(getResources().getString(R.string.rmb)+ StringUtils2.addComma(refundDetail.getAmount().doubleValue()));
                refundAmountHintView.setTextColor(getResources().getColor(R.color.action_bar));
                refundAmountLayout.setVisibility(View.VISIBLE);
                // In status 4 the hint line shows the refund time rather than a message.
                returnDescView.setText(sdf.format(new Date(refundDetail.getRefundTime())));
                returnDescView.setVisibility(View.VISIBLE);
                break;
            case STATUS_CANCELLED: //买家已取消
                stallStatusView.setText("买家已取消退货申请");
                stallStatusView.setTextColor(getResources().getColor(R.color.action_bar));
                stallStatusView.setVisibility(View.VISIBLE);
                stallStatusUpdateTimeView.setText(sdf.format(new Date(refundDetail.getUpdateTime())));
                stallStatusUpdateTimeView.setVisibility(View.VISIBLE);

                refundAmountHintView.setText("暂无");
                refundAmountHintView.setTextColor(getResources().getColor(R.color.color_gray6));
                refundAmountLayout.setVisibility(View.VISIBLE);
                returnDescView.setVisibility(View.GONE);
                break;
            case STATUS_REJECTED://卖家拒绝
                stallStatusView.setText("卖家已拒绝退货申请");
                stallStatusView.setTextColor(getResources().getColor(R.color.action_bar));
                stallStatusView.setVisibility(View.VISIBLE);
                stallStatusUpdateTimeView.setText(sdf.format(new Date(refundDetail.getUpdateTime())));
                stallStatusUpdateTimeView.setVisibility(View.VISIBLE);
                refundAmountHintView.setText("暂无");
                refundAmountHintView.setTextColor(getResources().getColor(R.color.color_gray6));
                refundAmountLayout.setVisibility(View.VISIBLE);
                returnDescView.setVisibility(View.GONE);
                break;
        }

        // Maps refundType "1" and "2" to their labels and everything else to "other";
        // getRefundType must be non-null here.
        if(refundDetail.getRefundType().equals("1")){
            refundWayView.setText("自行寄回");
        }else if(refundDetail.getRefundType().equals("2")){
            refundWayView.setText("货物没收到");
        }else refundWayView.setText("其他");

        // refundAddressView always gets the stall address, while stallAddressView below switches
        // between the stall and receiver address by role.
        refundAddressView.setText(refundDetail.getStallsAddress());
        descriptionView.setText(refundDetail.getReason());
        if (role.equals(UserTypeEnum.BUY.toString())) {
            stallAddressView.setText(refundDetail.getStallsAddress());
        } else {
            stallAddressView.setText(refundDetail.getReceiverAddress());
        }

        totalKindView.setText("" + refundDetail.getMerchNum());
        totalSizeView.setText("" + refundDetail.getBuyTotal());

        // These three read the refundDetail field, not this method's parameter, so the field must
        // already hold the same object.
        showCertificates();
        showGoodsImages();
        updateButtons();
    }

    /**
     * Splits certPic into image URLs after turning full-width commas into ASCII ones: for example
     * "a，b,c" gives three thumbnails. Tapping a thumbnail opens it in the popup.
     */
    private void showCertificates() {
        String certPic =refundDetail.getCertPic();
        if (TextUtils.isEmpty(certPic)) {
            noCertificateView.setVisibility(View.VISIBLE);
        } else {
            noCertificateView.setVisibility(View.GONE);
            String[] certificates = certPic.replace("，", ",").split(",");
            // Clears the thumbnails from an earlier load, because showDetail runs again after each
            // operation.
            if (certificates.length > 0) certificateLayout.removeAllViews();
            for (int i = 0; i < certificates.length; i++) {
                // Copied into a final local so the click listener below keeps this loop's URL.
                final String certUrl = certificates[i];
                ImageView imageView = new ImageView(this);
                // Each thumbnail is a 71 dp square with a 10 dp left margin, converted to pixels
                // for the current screen density.
                int imageSize = DensityUtils.dip2px(this, 71);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
                layoutParams.setMargins(DensityUtils.dip2px(this, 10), 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
                ImageLoader.displayImage(certificates[i], imageView);
                certificateLayout.addView(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a popup only when none is showing, so repeated taps do not stack
                        // windows.
                        if ((certPopupWindow == null) || (!certPopupWindow.isShowing())) {
                            showCertPopup(certUrl);
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds a full-screen focusable popup with the enlarged image, falling back to the
     * no_certification drawable. The close icon and the background both go through onClick to
     * dismissCertPopup.
     */
    private void showCertPopup(String imageUrl) {
        View contentView = getLayoutInflater().inflate(R.layout.cert_popwindow_content, null, false);
        certImageView = (RectImageView)contentView.findViewById(R.id.imageview_cert);
        popFrameLayout = (FrameLayout)contentView.findViewById(R.id.pop_framelayout);
        contentView.findViewById(R.id.imageview_close).setOnClickListener(this);
        contentView.findViewById(R.id.linearlayout_pop).setOnClickListener(this);
        ImageLoader.displayImage(imageUrl, certImageView, R.drawable.no_certification);
        certPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, true);
        certPopupWindow.showAtLocation(mainContentView, Gravity.CENTER, 0, 0);
        Animation actionFrameAnimation = AnimationUtils.loadAnimation(this, R.anim.popwindow_center_in);
        popFrameLayout.startAnimation(actionFrameAnimation);

        //针对物理按键做处理
        popFrameLayout.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //弹窗显示时按下返回键关闭弹窗
                int pressKey = event.getKeyCode();
                if (pressKey == KeyEvent.KEYCODE_BACK) {
                    dismissCertPopup();
                }
                return  true;
            }
        });
    }

    /**
     * allBtns index order is what the visibility calls rely on: 0 cancel, 1 agree, 2 reject, 3 get
     * refund, 4 get returned goods. Status 1 gives the buyer 0 and others 1 and 2. Status 2 gives
     * the buyer 0 and others 4. Status 3 gives the buyer 3 and others nothing. Statuses 4, 11 and
     * 12 hide all buttons and change the headline.
     */
    private void updateButtons() {
        Integer status=refundDetail.getStatus();
        Button[] allBtns=new Button[]{operationButton,agreeButton,rejectButton,getRefundButton,getRefundGoodsButton};
        // Default headline, which statuses 4, 11 and 12 replace below.
        refundStatusView.setText("退货中！");
        switch (status){
            case 1:
                if(TextUtils.equals(role, UserTypeEnum.BUY.toString())) {//买家
                    //撤销退货申请
                    setButtonsVisible(allBtns,0);
                }else{
                    //同意退货申请,拒绝退货申请
                    setButtonsVisibleExcept(allBtns,1,2);
                }

                break;
            case 2:
                if(TextUtils.equals(role, UserTypeEnum.BUY.toString())) {//买家
                    //撤销退货申请
                    setButtonsVisible(allBtns,0);
                }else{
                    //获得退货品
                    setButtonsVisible(allBtns,4);
                }
                break;
            case 3:
                if(TextUtils.equals(role, UserTypeEnum.BUY.toString())) {//买家
                    //获得退货金额
                    setButtonsVisible(allBtns,3);
                }else{
                    // Passing -1 matches no index, so every button is hidden.
                    setButtonsVisible(allBtns,-1);
                }
                break;
            case 4:
                setButtonsVisible(allBtns,-1);
                refundStatusView.setText("退货完成");
                break;
            case STATUS_CANCELLED:
                setButtonsVisible(allBtns,-1);
                refundStatusView.setText("退货失败");
                break;
            case STATUS_REJECTED:
                setButtonsVisible(allBtns,-1);
                refundStatusView.setText("退货失败");
                break;
        }
    }
    /**
     * Shows only the button at visibleButtonIndex and hides the rest; an index outside 0 to
     * length-1 hides them all.
     */
    private void setButtonsVisible(Button[] btns,int visibleButtonIndex){
        for (int i = 0; i < btns.length; i++) {
            if(i==visibleButtonIndex){
                btns[i].setVisibility(View.VISIBLE);
            }else{
                btns[i].setVisibility(View.GONE);
            }
        }
    }
    /**
     * Same as setButtonsVisible but leaves two indexes visible, for example 1 and 2 for agree and
     * reject.
     */
    private void setButtonsVisibleExcept(Button[] btns,int visibleButtonIndex1,int visibleButtonIndex2){
        for (int i = 0; i < btns.length; i++) {
            if(i==visibleButtonIndex1|| i==visibleButtonIndex2){
                btns[i].setVisibility(View.VISIBLE);
            }else{
                btns[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the goods thumbnail row with one 71 dp image per item, using the same sizing as the
     * certificates; getMerchs must return a non-null list.
     */
    private void showGoodsImages() {
        goodsImagesLayout.removeAllViews();
        //显示图片,直接显示所有图片
        ArrayList<Merchs> products = refundDetail.getMerchs();
        for(Merchs product : products){
            ImageView imageView = new ImageView(this);
            int imageSize = DensityUtils.dip2px(this, 71);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
            layoutParams.setMargins(DensityUtils.dip2px(this, 10), 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            ImageLoader.displayImage(product.getMerchImage(), imageView);
            goodsImagesLayout.addView(imageView);
        }

    }

    /**
     * One handler for the detail row, the contact rows, the five action buttons and the two views
     * inside the certificate popup, matched by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Passes the goods and gifts as parcelable lists in a Bundle, and the three
        // comma-formatted amounts under the keys money, PromAmount and amount in the parameter
        // map.
        if (id == R.id.detail_layout) {//跳转到退货商品列表
            if(refundDetail==null) return;
            ArrayList<Merchs> merchs = refundDetail.getMerchs();
            ArrayList<GiftSubtractEntity> gifts = refundDetail.getGifts();
            Bundle bundle=new Bundle();
            HashMap<String,String> hmap=new HashMap<>();
            bundle.putParcelableArrayList("datas", merchs);
            bundle.putParcelableArrayList("gifts", gifts);
            hmap.put("money", StringUtils2.addComma(refundDetail.getTotalMoney()));
            hmap.put("PromAmount",StringUtils2.addComma(refundDetail.getPromAmount()));
            hmap.put("amount",StringUtils2.addComma(refundDetail.getAmount()));
            startClass(R.string.RefundGoodsListActivity,hmap,bundle);



        } else if (id == R.id.contact_user) {//联系用户
            if(refundDetail==null) return;
            String mobile=refundDetail.getMobile();
            // An empty or null number shows a toast instead of opening the dialer; the two rows
            // below follow the same rule with their own numbers and messages.
            if (mobile!=null&&!mobile.isEmpty()) {
                DialogHelper2.dialPhone(this,mobile);
            }else{
                toastInfo(getString(R.string.no_phone));
            }

        } else if (id == R.id.contact_stall) {//联系档口
            if(refundDetail==null) return;
            String stallsPhone=refundDetail.getStallsPhone();
            if (stallsPhone!=null&&!stallsPhone.isEmpty()) {
                DialogHelper2.dialPhone(this,stallsPhone);
            }else{
                toastInfo(getString(R.string.no_number));
            }

        } else if (id == R.id.contact_service) {//联系客服
            if(refundDetail==null) return;
            String phone=refundDetail.getCustomerPhone();
            if (phone!=null&&!phone.isEmpty()) {
                DialogHelper2.dialPhone(this,phone);
            }else{
                toastInfo(getString(R.string.no_answer));
            }

        } else if (id == R.id.operation_button) {//操作按钮：撤销退货申请
            showConfirmDialog(OP_CANCEL_APPLY);
        } else if (id == R.id.agree_button) {//操作按钮：同意退货申请
            showConfirmDialog(OP_AGREE_REFUND);
        } else if (id == R.id.reject_button) {//拒绝退款
            showRejectDialog();
        } else if (id == R.id.get_refund_button) {//提交退款金额
            // The get-refund and get-goods actions send their request straight away with an empty
            // reason, without a confirmation step.
            processRefund("",String.valueOf(REQUEST_GET_REFUND));
        } else if (id == R.id.get_refund_goods_button) {//提交退货商品
            processRefund("",String.valueOf(REQUEST_GET_REFUND_GOODS));

        } else if (id == R.id.imageview_close) {
            dismissCertPopup();
        } else if (id == R.id.linearlayout_pop) {
            dismissCertPopup();
        }
    }

    /**
     * Chooses the prompt and the operation from buttonIndex; a value that is neither
     * OP_CANCEL_APPLY nor OP_AGREE_REFUND does nothing. The positive button closes the dialog
     * before sending the request.
     */
    private void showConfirmDialog(int buttonIndex) {
        if(OP_CANCEL_APPLY==buttonIndex){
            if (dialog == null) {
                dialog = new ConfirmDialog(this);
            }

            dialog.show(null, "是否确认取消退货申请", "取消", "确定",
                    null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // Set before the request so that onRefundProcessed, on success, posts
                            // the extra cancel event.
                            cancelRequested = true;
                            String result = "";
                            processRefund(result,String.valueOf(REQUEST_CANCEL_REFUND));

                        }
                    });
        } else if(OP_AGREE_REFUND==buttonIndex){
            if (dialog == null) {
                dialog = new ConfirmDialog(this);
            }

            dialog.show(null, "是否确认同意退货申请", "取消", "确定",
                    null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            String result = "";
                            // The agree action sends the literal operation code "12" with an empty
                            // reason.
                            processRefund(result,"12");

                        }
                    });
        }
    }

    /**
     * Runs the exit animation and dismisses the window only when it ends, checking again because
     * the popup may already be gone by then. Nothing happens if no popup is showing.
     */
    private void dismissCertPopup() {
        if ((certPopupWindow != null) && (certPopupWindow.isShowing())) {
            Animation actionFrameAnimation = AnimationUtils.loadAnimation(this, R.anim.popwindow_center_out);
            actionFrameAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if ((certPopupWindow != null) && (certPopupWindow.isShowing())) {
                        certPopupWindow.dismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            popFrameLayout.startAnimation(actionFrameAnimation);
        }
    }

    /**
     * Asks for a rejection reason. The layout set after show() replaces the view passed to
     * setView, so the EditText and buttons are looked up in the window. An empty reason shows a
     * toast and keeps the dialog open; otherwise the dialog closes, the reason is sent and the
     * keyboard is hidden.
     */
    private void showRejectDialog() {
        final View inputView = View.inflate(this, R.layout.dialog_alert, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(inputView);
        // Skips the dialog entirely when the activity is finishing.
        if( !isFinishing()) {
            alertDialog.show();
            Window window = alertDialog.getWindow();
            window.setContentView(R.layout.dialog_alert);
            final EditText editText=(EditText)window.findViewById(R.id.edittext_remark);
            showKeyboard(editText);
            window.findViewById(R.id.alert_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        if(TextUtils.isEmpty(editText.getText().toString())){
                            toastInfo(getString(R.string.need_reason));
                        }else{
                            alertDialog.cancel();
                            String result = editText.getText().toString();
                            processRefund(result,String.valueOf(REQUEST_REJECT_REFUND));
                            StringUtils2.hidInputKeyBord(editText, RefundDetailActivity.this);
                        }
                }
            });
            window.findViewById(R.id.alert_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                    StringUtils2.hidInputKeyBord(editText, RefundDetailActivity.this);
                }
            });
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
        }
    }


    /**
     * Waits 300 ms on a Timer thread, then focuses the field and opens the keyboard on the UI
     * thread, so this runs after the dialog window has been shown. The flag 1 is
     * InputMethodManager.SHOW_IMPLICIT.
     */
    private void showKeyboard(final EditText editText) {
        final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        inputManager.showSoftInput(editText, 1);
                    }
                });
            }

        }, 300);
    }


    /**
     * operateType is the operation code sent to the server as a string, such as "34" for get
     * refund. reason is empty except for a rejection.
     */
    private void processRefund(final String reason, final String operateType) {
        // Only the success path is handled here; on success onRefundProcessed reloads the screen.
        DataCallback<ProcessRefundResult> callBack=new DataCallback<ProcessRefundResult>(new ProcessRefundResult(),this){
            @Override
            public void onSuccess(ProcessRefundResult result, int code) {
                onRefundProcessed(result);
            }
        };
        ApiManager.getInstance().getOrderNetApi(callBack).processRefund(getToken(), refundId, operateType, reason);
    }

    /**
     * Ignores the result body. After any successful operation it starts a fresh detail request
     * with the same role rule as loadRefundDetail, and the response redraws the screen.
     */
    private void onRefundProcessed(ProcessRefundResult result) {
        //取消退货申请成功后发送通知
        if(cancelRequested){
            // Event code 36892 is posted only after a cancel has been requested.
            EventBus.getDefault().post(new EventBusObject(null, 36892));
        }
        DataCallback<RefundDetail> callBack=new DataCallback<RefundDetail>(new RefundDetail(),this){
            @Override
            public void onSuccess(RefundDetail result, int code) {
                refundDetail =result;
                showDetail(refundDetail);
            }
        };
        boolean isSeller= false;//false为买家,true为卖家
        if(UserTypeEnum.SELL.toString().equalsIgnoreCase(role)) isSeller=true;
        ApiManager.getInstance().getOrderNetApi(callBack).requestRefundDetail(getToken(), refundId, isSeller);

        // Posted after every successful operation, right after the reload starts and before the
        // new detail has arrived.
        EventBus.getDefault().post(new EventBusObject(null, 4002));
    }

}

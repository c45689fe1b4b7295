/*
 * Displays one return/refund request and lets the viewer act on it. Which views and buttons show
 * depends on a role URL parameter and on the request's status code. Creation reads refundId and
 * role, fires an asynchronous detail request tagged 200002 and sets the role-specific views. The
 * reply reaches handleMessage, which stores the RefundDetail in a field and binds it. Every action
 * button ends in processRefund, whose reply (tagged 200005) triggers a fresh detail request and an
 * EventBus post, so the page redraws from server data rather than updating locally. Certificate
 * thumbnails open a full-screen PopupWindow whose views are kept in fields so the close animation
 * can find them.
 */
package com.valnonia.ui.mime.returngoods;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnotix.architecture.tracker.TrackerManager;
import com.valnonia.R;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.widgets.RectImageView;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.ProcessRefundResult;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.returngoods.RefundDetail;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.tracker.ValnoNiaTrackerModelID;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：退货详情
 */
public class RefundDetailActivity extends AbstractFragmentActivity implements View.OnClickListener {

    //退款状态
    /**
     * 申请中
     */
    private static final int STATUS_APPLY = 1;
    /**
     * 待商家确认退款
     */
    private static final int STATUS_WAIT_STALL_CONFIRM = 2;
    /**
     * 确认退款
     */
    private static final int STATUS_STALL_CONFIRMED = 3;
    /**
     * 退款完成
     */
    private static final int STATUS_REFUND_DONE = 4;
    /**
     * 买家取消
     */
    private static final int STATUS_BUYER_CANCEL = 11;
    /**
     * 商家拒绝退货
     */
    private static final int STATUS_STALL_REJECTED = 12;



    /**
     * Built in onCreate as a string resource plus ".refundDetail", and passed with every tracker
     * call as the page identifier.
     */
    private String pageName;
    /**
     * 统计用的页面根布局
     */
    private View mainContentView;
    /**
     * 凭证弹框显示时依附的view
     */
    private View rootView;


    private TextView topTitleView;
    private LinearLayout backLayout;
    private TextView refundStatusView;//退款状态
    private TextView submitTimeView;//申请提交时间
    private TextView stallStatusView;//商家状态
    private TextView stallStatusUpdateTimeView;//商家状态更新时间
    private TextView refundAmountView;//退款金额
    private LinearLayout refundAmountLayout;
    private LinearLayout detailLayout;//物品详情
    private LinearLayout goodsImagesLayout;//物品图片的容器
    private TextView totalKindView;//总种类
    private TextView totalSizeView;//总件数

    private TextView refundAmountAllView;//退款总额
    private TextView discountView;//优惠金额
    private TextView refundAmountTextView;//退款金额

    private TextView refundWayView;//退货方式
    private TextView refundAddressView;//退货地址

    private LinearLayout certificateLayout;//凭证容器
    private TextView refundDescriptionView;//退货说明
    private LinearLayout contactUserLayout;//联系买家
    private LinearLayout contactStallLayout;//联系商家
    private LinearLayout contactServiceLayout;//联系客服
    private TextView addressLabelView;//地址
    private TextView stallAddressView;//商家地址

    private TextView orderNumberView;//订单编号
    private TextView refundOrderNumberView;//退款编号

    private View feeCheckboxDivider;//进货费的checkbox分隔线
    /**
     * Both fee views stay hidden in practice: updateRoleViews sets this layout to GONE in each
     * branch, and nothing else in the class makes it visible.
     */
    private LinearLayout feeLayout;//进货费的checkbox和edittext容器
    private EditText feeEditText;//进货费edittext
    private CheckBox feeCheckBox;//进货费checkbox

    private Button operationButton;//撤销
    private Button agreeButton;//同意
    private Button rejectButton;//拒绝
    private Button getRefundButton;//确认收款
    private Button getRefundGoodsButton;//确认收货

    private ImageView noCertificateView;//没有凭证

    /**
     * Filled from the "refundId" URL parameter in loadRefundDetail; if the parameter is absent,
     * this empty default is sent with both the detail request and the process request.
     */
    private String refundId = "";
    /**
     * Only the exact string "0" selects the branch the inline comments call the buyer. Any other
     * value, for example "1" or "", takes the stall branch in updateRoleViews, bindRefundDetail
     * and updateButtons.
     */
    private String role = "0";
    /**
     * 退款详情
     */
    private RefundDetail refundDetail;

    /**
     * Created anew on every showCertPopup call. The thumbnail click guard and dismissCertPopup
     * both test it for null and isShowing, so it stays null until the first popup is opened.
     */
    private PopupWindow certPopupWindow;//查看凭证
    private RectImageView certImageView;//凭证图片
    /**
     * Reassigned with each popup, so dismissCertPopup animates the frame of the most recently
     * opened popup, which is the one on screen.
     */
    private FrameLayout certPopFrameLayout;//凭证弹框内容，用来播放动画

    /**
     * Order matters here: views are found before listeners are attached, and loadRefundDetail runs
     * before updateRoleViews because it is what copies the role parameter into the field. The
     * detail request is asynchronous, so the role views are set at once while the data fields stay
     * empty until the reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods_detail);

        pageName = getResources().getString(R.string.VALNONIA) + ".refundDetail";

        initViews();
        initListeners();
        loadRefundDetail();
        updateRoleViews();
    }

    private void initViews() {
        // Both fields point at the same view: one is handed to the tracker, the other is the
        // anchor for the certificate popup's showAtLocation.
        mainContentView = findViewById(R.id.main_content);
        rootView = findViewById(R.id.main_content);
        topTitleView = (TextView)findViewById(R.id.txtTopTitleCenterName);
        backLayout = (LinearLayout)findViewById(R.id.btnTopLeft);
        refundStatusView = (TextView) findViewById(R.id.refund_status);
        submitTimeView = (TextView)findViewById(R.id.submit_time);
        stallStatusView = (TextView) findViewById(R.id.stall_status);
        stallStatusUpdateTimeView = (TextView)findViewById(R.id.stall_status_update_time);

        refundAmountView = (TextView) findViewById(R.id.refund_amount);
        refundAmountLayout = (LinearLayout) findViewById(R.id.refund_amount_linearlayout);
        detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
        goodsImagesLayout = (LinearLayout) findViewById(R.id.goods_images_linearlayout);
        totalKindView = (TextView)findViewById(R.id.total_kind);
        totalSizeView = (TextView)findViewById(R.id.total_size);

        refundAmountAllView = (TextView) findViewById(R.id.refund_amount_all_textview);
        discountView = (TextView) findViewById(R.id.discount_textview);
        refundAmountTextView = (TextView) findViewById(R.id.refund_amount_textview);

        refundWayView = (TextView) findViewById(R.id.refund_way);
        refundAddressView = (TextView) findViewById(R.id.refund_address);

        certificateLayout = (LinearLayout) findViewById(R.id.certificate_linearlayout);
        refundDescriptionView = (TextView) findViewById(R.id.refund_goods_description);
        contactStallLayout = (LinearLayout) findViewById(R.id.contact_stall);
        contactUserLayout = (LinearLayout) findViewById(R.id.contact_user);
        contactServiceLayout = (LinearLayout) findViewById(R.id.contact_service);
        addressLabelView = (TextView)findViewById(R.id.address_textview);
        stallAddressView = (TextView) findViewById(R.id.stall_address);
        orderNumberView = (TextView) findViewById(R.id.order_number);
        refundOrderNumberView = (TextView) findViewById(R.id.refund_order_number);

        feeCheckboxDivider = findViewById(R.id.fee_checkbox_divider);
        feeLayout = (LinearLayout) findViewById(R.id.fee_linearlayout);
        feeEditText = (EditText)findViewById(R.id.fee_edittext);
        feeCheckBox = (CheckBox) findViewById(R.id.fee_checkbox);
        operationButton = (Button) findViewById(R.id.operation_button);
        agreeButton = (Button) findViewById(R.id.agree_button);
        getRefundButton = (Button) findViewById(R.id.get_refund_button);
        rejectButton = (Button) findViewById(R.id.reject_button);
        getRefundGoodsButton = (Button) findViewById(R.id.get_refund_goods_button);

        noCertificateView = (ImageView)findViewById(R.id.none_certificate);

    }

    private void initListeners() {
        topTitleView.setText("退货详情");
        // Every clickable view shares this activity's onClick, which dispatches on view id; the
        // popup's close views are registered later, in showCertPopup.
        detailLayout.setOnClickListener(this);
        contactUserLayout.setOnClickListener(this);
        contactStallLayout.setOnClickListener(this);
        contactServiceLayout.setOnClickListener(this);
        operationButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        getRefundButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        getRefundGoodsButton.setOnClickListener(this);
    }

    /**
     * 初始化加载退款详情
     */
    private void loadRefundDetail() {
        // Missing keys keep the field defaults, an empty refundId and role "0".
        HashMap<String, String> param = getUrlParam();
        if (param.containsKey("refundId")) {
            refundId = param.get("refundId");
        }
        if (param.containsKey("role")) {
            role = param.get("role");
        }
        // The progress dialog opened here is closed by handleMessage when any reply arrives,
        // whether it succeeded or not.
        showDialog();
        // The reply comes to handler with what = 200002, the same tag onRefundProcessed uses, so
        // the first load and every reload share one path into bindRefundDetail.
        ApiClient.getInstance(this).requestRefundDetail(refundId, handler, 200002);
    }

    /**
     * 根据role设置一些view的显示状态
     */
    private void updateRoleViews() {
        // Runs once from onCreate and uses only the role, not refund data, so these settings hold
        // even if the detail request fails. Neither branch shows the fee input row; only the
        // visibility of its divider differs.
        if (role.equals("0")) {
            addressLabelView.setText("档口地址:");

            contactUserLayout.setVisibility(View.GONE);
            contactStallLayout.setVisibility(View.VISIBLE);
            contactServiceLayout.setVisibility(View.VISIBLE);
            feeCheckboxDivider.setVisibility(View.GONE);
            feeLayout.setVisibility(View.GONE);
        } else {
            addressLabelView.setText("用户地址:");
            contactUserLayout.setVisibility(View.VISIBLE);
            contactStallLayout.setVisibility(View.GONE);
            contactServiceLayout.setVisibility(View.GONE);
            feeCheckboxDivider.setVisibility(View.VISIBLE);
            feeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 将退款数据填充到view中
     * @param refundDetail 退款详情
     */
    private void bindRefundDetail(RefundDetail refundDetail) {

        // On the only call path, from handleMessage, the argument is the same object just stored
        // in the field, which is why the lower part of this method can read this.refundDetail
        // directly.
        if (refundDetail != null) {
            // Apply and update times are epoch milliseconds wrapped in Date and printed in the
            // device's default time zone to minute precision.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");//格式化时间
            submitTimeView.setText(format.format(new Date(refundDetail.getApplyTime())));
            // Amount and promotion amount are converted with doubleValue() before formatting,
            // while total money is passed as it is; the same amount fills both refundAmountView
            // and refundAmountTextView.
            refundAmountView.setText(""+ StringUtils2.addComma(refundDetail.getAmount().doubleValue()));

            orderNumberView.setText(refundDetail.getOrderCode());
            refundOrderNumberView.setText(refundDetail.getSoRefundCode());

            refundAmountAllView.setText(""+ StringUtils2.addComma(refundDetail.getTotalMoney()));
            discountView.setText(""+StringUtils2.addComma(refundDetail.getPromAmount().doubleValue()));
            refundAmountTextView.setText(""+StringUtils2.addComma(refundDetail.getAmount().doubleValue()));

            // Each status sets three things: the stall status text, its update time and whether
            // the refund amount row shows. Only STATUS_REFUND_DONE shows the amount row. Apply and
            // buyer-cancel print a placeholder instead of updateTime, and an unknown code leaves
            // all three untouched.
            switch (refundDetail.getStatus()) {
                case STATUS_APPLY:
                    stallStatusView.setText("");
                    stallStatusView.setVisibility(View.GONE);
                    stallStatusUpdateTimeView.setText("暂无时间");
                    refundAmountLayout.setVisibility(View.GONE);
                    break;
                case STATUS_WAIT_STALL_CONFIRM:
                    stallStatusView.setText("待商家确认退款");
                    stallStatusView.setVisibility(View.VISIBLE);

                    stallStatusUpdateTimeView.setText(format.format(new Date(refundDetail.getUpdateTime())));
                    refundAmountLayout.setVisibility(View.GONE);
                    break;
                case STATUS_STALL_CONFIRMED:
                    stallStatusView.setText("确认退款");
                    stallStatusView.setVisibility(View.VISIBLE);

                    stallStatusUpdateTimeView.setText(format.format(new Date(refundDetail.getUpdateTime())));
                    refundAmountLayout.setVisibility(View.GONE);
                    break;
                // Uses the same "确认退款" label as STATUS_STALL_CONFIRMED; in this switch the two
                // differ only in the amount row.
                case STATUS_REFUND_DONE:
                    stallStatusView.setText("确认退款");
                    stallStatusView.setVisibility(View.VISIBLE);

                    stallStatusUpdateTimeView.setText(format.format(new Date(refundDetail.getUpdateTime())));
                    refundAmountLayout.setVisibility(View.VISIBLE);
                    break;
                case STATUS_BUYER_CANCEL:
                    stallStatusView.setText("");
                    stallStatusView.setVisibility(View.GONE);
                    stallStatusUpdateTimeView.setText("暂无时间");
                    refundAmountLayout.setVisibility(View.GONE);
                    break;
                case STATUS_STALL_REJECTED:
                    stallStatusView.setText("拒绝退款");
                    stallStatusView.setVisibility(View.VISIBLE);

                    stallStatusUpdateTimeView.setText(format.format(new Date(refundDetail.getUpdateTime())));
                    refundAmountLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }


            //退货方式 1自行寄回，2货物没收到
            if (this.refundDetail.getRefundType().equals("1")) {
                refundWayView.setText("自行寄回");
            } else if (this.refundDetail.getRefundType().equals("2")) {
                refundWayView.setText("货物没收到");
            } else {
                refundWayView.setText("其他");
            }

            // refundAddressView always gets the stall address whatever the role; only
            // stallAddressView below switches between the stall and receiver address, to match the
            // label set in updateRoleViews.
            refundAddressView.setText(this.refundDetail.getStallsAddress());

            refundDescriptionView.setText(this.refundDetail.getReason());
            if (role.equals("0")) {
                stallAddressView.setText(this.refundDetail.getStallsAddress());
            } else {
                stallAddressView.setText(this.refundDetail.getReceiverAddress());
            }

            // Prefixing "" makes the argument a String, so the text overload of setText is used
            // rather than the int overload, which looks up a resource id.
            totalKindView.setText(""+this.refundDetail.getProductNum());
            totalSizeView.setText(""+this.refundDetail.getBuyTotal());


            //退货凭证
        showCertPictures();

            //退货商品展示
        showGoodsImages();

        // Buttons and the status headline are redrawn on every bind, so the reload from
        // onRefundProcessed brings them in line with the new status.
        updateButtons();

        }
    }

    /**
     * 显示凭证图片
     */
    private void showCertPictures() {
        // certPic is one string listing image URLs separated by commas, either ASCII or
        // full-width.
        String certPic = refundDetail.getCertPic();
        if (TextUtils.isEmpty(certPic)) {//没有退货凭证
            noCertificateView.setVisibility(View.VISIBLE);
        } else {
            noCertificateView.setVisibility(View.GONE);

            // For example "a.jpg，b.jpg" becomes "a.jpg,b.jpg" and splits into two URLs;
            // String.split drops trailing empty entries, so "a.jpg," gives one.
            final String[] certPics = certPic.replace("，", ",").split(",");

            //清除已有退货凭证
            if (certPics.length > 0) {
                // A string made only of commas splits to an empty array, and then the old
                // thumbnails are left in place. Otherwise they are cleared, so a reload does not
                // append duplicates.
                certificateLayout.removeAllViews();
            }

            for (int i=0; i<certPics.length; i++) {
                // Copied into a final local so each click listener keeps its own URL.
                final String certUrl = certPics[i];
                ImageView picView = new ImageView(this);
                // Each thumbnail is a 71 dp square with a 10 dp left gap, converted to pixels for
                // the screen density; showGoodsImages uses the same sizing.
                int width = DensityUtils.dip2px(this, 71);
                int height = width;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        width, height);
                params.setMargins(DensityUtils.dip2px(this, 10), 0, 0, 0);
                picView.setLayoutParams(params);
                ImageUtils.disPlayBitmap(certPics[i], 140, picView);
                certificateLayout.addView(picView);
                picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored while a popup is already showing, so repeated taps
                        // cannot stack a second full-screen popup over the first.
                        if (certPopupWindow == null || !certPopupWindow.isShowing()) {
                            //统计
                            TrackerManager.initInjectedView(this, mainContentView, pageName,
                                    ValnoNiaTrackerModelID.MY_ALL_COMMENT_2 + "", "1");
                            showCertPopup(certUrl);
                        }
                    }
                });
            }
        }
    }

    /**
     * 弹出查看凭证弹框
     * @param imageUrl 凭证图片地址
     */
    private void showCertPopup(String imageUrl) {
        // A fresh content view is inflated for each popup, and the image and frame fields are
        // rebound to it; dismissCertPopup later animates certPopFrameLayout, so this rebinding has
        // to happen before the popup can be closed.
        View certPopupContentView = getLayoutInflater().inflate(R.layout.cert_popwindow_content, null, false);
        certImageView = (RectImageView) certPopupContentView.findViewById(R.id.imageview_cert);
        certPopFrameLayout = (FrameLayout) certPopupContentView.findViewById(R.id.pop_framelayout);
        // The close icon and the outer linearlayout_pop both route to the activity's onClick,
        // where their ids fall through to dismissCertPopup.
        certPopupContentView.findViewById(R.id.imageview_close).setOnClickListener(this);
        certPopupContentView.findViewById(R.id.linearlayout_pop).setOnClickListener(this);

        //加载图片
        ImageLoader.getInstance().displayImage(imageUrl, certImageView, ImageLoaderHelper.getOptions(R.drawable.no_certification));

        //弹框的最外层View大小是全屏大小
        certPopupWindow = new PopupWindow(certPopupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The final true passed to the PopupWindow constructor makes it focusable, so it takes
        // input focus from the activity while shown.
        certPopupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.popwindow_center_in);
        // The in-animation runs on the inner frame rather than on the window, so the dismiss path
        // can play an out-animation on the same frame before removing the window.
        certPopFrameLayout.startAnimation(animation);
        certPopFrameLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true below consumes every key the frame receives, not only back.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    //返回键关闭凭证弹框
                    dismissCertPopup();
                }
                return true;
            }
        });
    }

    /**
     * 按钮切换显示
     */
    private void updateButtons() {
        // A switch on an Integer unboxes it, so status must be non-null by the time this runs.
        Integer status = refundDetail.getStatus();

        // Index order is shared with showOnlyButton and showButtons: 0 cancel, 1 agree, 2 reject,
        // 3 confirm refund received, 4 confirm goods received. The value -1 matches no index and
        // so hides all five.
        Button[] buttons = {operationButton, agreeButton, rejectButton, getRefundButton, getRefundGoodsButton};
        // The in-progress headline is the default; it is overwritten below only for the three end
        // statuses 4, 11 and 12.
        refundStatusView.setText("退货中");
        switch (status) {
            // Worked case: status 1 with role "0" shows index 0 only; with any other role it shows
            // indices 1 and 2, agree and reject, and hides the other three.
            case STATUS_APPLY:
                if (TextUtils.equals(role, "0")) {//买家显示撤销按钮
                    showOnlyButton(buttons, 0);
                } else {//商家显示同意和拒绝
                    showButtons(buttons, 1, 2);
                }
                break;
            case STATUS_WAIT_STALL_CONFIRM:
                if (TextUtils.equals(role, "0")) {//买家显示撤销按钮
                    showOnlyButton(buttons, 0);
                } else {//商家显示确认收货
                    showOnlyButton(buttons, 4);
                }
                break;
            case STATUS_STALL_CONFIRMED:
                if (TextUtils.equals(role, "0")) {//买家显示确认收款
                    showOnlyButton(buttons, 3);
                } else {//商家什么都不显示
                    showOnlyButton(buttons, -1);
                }
                break;
            case STATUS_REFUND_DONE:
                showOnlyButton(buttons, -1);
                refundStatusView.setText("退货完成");
                break;
            case STATUS_BUYER_CANCEL:
                showOnlyButton(buttons, -1);
                refundStatusView.setText("买家取消");
                break;
            case STATUS_STALL_REJECTED:
                showOnlyButton(buttons, -1);
                refundStatusView.setText("商家拒绝退货");
                break;
            // An unknown status leaves the buttons with whatever visibility they already had,
            // which on first load is the layout's own.
            default:
                break;
        }
    }

    /**
     * 只显示其中一个按钮，其他按钮均隐藏
     *
     * @param buttons 全部的按钮数组
     * @param visibleButtonIndex 要显示的按钮index
     */
    private void showOnlyButton(Button[] buttons, int visibleButtonIndex) {
        // Every button is written on each call, so the result does not depend on earlier
        // visibility; an index outside 0 to length-1, such as -1, hides them all.
        for (int i=0; i<buttons.length; i++) {
            if (i == visibleButtonIndex) {
                buttons[i].setVisibility(View.VISIBLE);
            } else {
                buttons[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示两个按钮，其他按钮均隐藏
     *
     * @param buttons 全部按钮数组
     * @param index1  显示的第一个按钮index
     * @param index2  显示的第二个按钮index
     */
    private void showButtons(Button[] buttons, int index1, int index2) {
        // Passing the same index twice shows a single button, just as showOnlyButton does.
        for (int i=0; i<buttons.length; i++) {
            if (i == index1 || i == index2) {
                buttons[i].setVisibility(View.VISIBLE);
            } else {
                buttons[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * 商品图片展示
     */
    private void showGoodsImages() {
        // Cleared first because this runs on every bind, including the reload after an action.
        goodsImagesLayout.removeAllViews();
        for (Merchs goodsItem: refundDetail.getMerchs()) {
            ImageView picView = new ImageView(this);
            int width = DensityUtils.dip2px(this, 71);
            int height = width;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    width, height);
            params.setMargins(DensityUtils.dip2px(this, 10), 0, 0, 0);
            picView.setLayoutParams(params);
            // Goods thumbnails get no click listener, unlike the certificate thumbnails.
            ImageUtils.disPlayBitmap(goodsItem.getMerchImage(), 140, picView);
            goodsImagesLayout.addView(picView);
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves every view registered in initListeners and in showCertPopup.
        switch (v.getId()) {
            case R.id.btnTopLeft:
                finish();
                break;
            case R.id.detail_layout:
                // Taps that come before the detail reply, or after a failed load, do nothing here
                // and in the contact cases below.
                if (refundDetail != null) {
                    //统计
                    TrackerManager.initInjectedView(this, mainContentView, pageName,
                            ValnoNiaTrackerModelID.MY_ALL_COMMENT_1 + "", "1");
                    HashMap<String, String> param = null;
                    try {
                        // The whole RefundDetail is serialized to JSON and passed under the key
                        // "datas" to the page named by the RefundGoodsListActivity string
                        // resource. If serialization throws, param stays null and startClass is
                        // still called with it.
                        param = getHashObj("datas", JsonUtils.simpleObjectToJsonStr(refundDetail, null)
                        );
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    startClass(R.string.RefundGoodsListActivity, param);
                }

                break;
            case R.id.contact_user:
                if (refundDetail != null) {
                    String userPhone = refundDetail.getMobile();
                    // Unlike the stall and service cases, the tracker event is recorded only when
                    // a number exists.
                    if (userPhone != null && !userPhone.isEmpty()) {
                        //统计
                        TrackerManager.initInjectedView(this, mainContentView, pageName,
                                ValnoNiaTrackerModelID.MY_ALL_COMMENT_3 + "", "2");
                        DialogHelper2.dialPhone(this, userPhone);
                    } else {
                        ToastUtils.toastShow(this, "暂无用户电话");
                    }

                }
                break;
            case R.id.contact_stall:
                if (refundDetail != null) {
                    //统计
                    TrackerManager.initInjectedView(this, mainContentView, pageName,
                            ValnoNiaTrackerModelID.MY_ALL_COMMENT_3 + "", "1");
                    String stallPhone = refundDetail.getStallsPhone();
                    if (stallPhone != null && !stallPhone.isEmpty()) {
                        DialogHelper2.dialPhone(this, stallPhone);
                    } else {
                        ToastUtils.toastShow(this, "暂无档口电话");
                    }
                }
                break;
            case R.id.contact_service:
                if (refundDetail != null) {
                    //统计
                    TrackerManager.initInjectedView(this, mainContentView, pageName,
                            ValnoNiaTrackerModelID.MY_ALL_COMMENT_3 + "", "3");
                    String serviceCall = refundDetail.getCustomerPhone();
                    if (serviceCall != null && !serviceCall.isEmpty()) {
                        DialogHelper2.dialPhone(this, serviceCall);
                    } else {
                        ToastUtils.toastShow(this, "暂无客服电话");
                    }

                }
                break;
            case R.id.operation_button:
                // Each operate type has the same number as one status constant: 11 buyer cancel, 2
                // waiting for stall confirm, 4 refund done, 3 stall confirmed, 12 stall rejected.
                // The page does not change status itself; it waits for the reload from
                // onRefundProcessed.
                processRefund("", "11");
                break;
            case R.id.agree_button:
                processRefund("", "2");
                break;
            case R.id.get_refund_button:
                processRefund("", "4");
                break;
            case R.id.reject_button:
                // Reject alone goes through a dialog, because its request carries a remark that
                // must not be empty.
                showRejectDialog();
                break;
            case R.id.get_refund_goods_button:
                processRefund("", "3");
                break;

            case R.id.linearlayout_pop://关闭查看凭证
            case R.id.imageview_close:
                dismissCertPopup();
                break;
        }
    }

    /**
     * 退出凭证弹框
     */
    private void dismissCertPopup() {
        // The check makes a call with no popup showing a no-op; the window is dismissed only when
        // the out-animation ends.
        if (certPopupWindow != null && certPopupWindow.isShowing()) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.popwindow_center_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Window state is checked again at the end of the animation rather than
                    // relying on the check made when it started.
                    if (certPopupWindow != null && certPopupWindow.isShowing()) {
                        certPopupWindow.dismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            certPopFrameLayout.startAnimation(animation);
        }
    }

    /**
     * 拒绝申请弹出框
     */
    private void showRejectDialog() {
        // The dialog is created with this view, but after show its window content is replaced by a
        // new inflation of the same layout; the edit text and buttons below are looked up in the
        // window, so they belong to that second copy.
        View v = View.inflate(this, R.layout.dialog_alert, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(v);

        // Showing a dialog for an activity that is finishing fails with a window token error, so
        // nothing is shown in that case.
        if (!isFinishing()) {
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_alert);

            final EditText remarkEditText = (EditText) window.findViewById(R.id.edittext_remark);
            focusAndShowKeyboard(remarkEditText);

            window.findViewById(R.id.alert_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty tests only for zero length, so a remark made of spaces,
                    // such as "  ", passes and is sent as the reason.
                    if (TextUtils.isEmpty(remarkEditText.getText().toString())) {
                        ToastUtils.toastShow(RefundDetailActivity.this, "拒绝理由不能为空...");
                    } else {
                        dialog.cancel();
                        // The dialog is closed before the request goes out; the result arrives
                        // later in handleMessage under tag 200005.
                        processRefund(remarkEditText.getText().toString(), "12");
                        StringUtils2.hidInputKeyBord(remarkEditText, RefundDetailActivity.this);
                    }
                }
            });

            window.findViewById(R.id.alert_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    StringUtils2.hidInputKeyBord(remarkEditText, RefundDetailActivity.this);
                }
            });
            // Back or a tap outside also closes the dialog, without sending anything.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * 获取edittext焦点并显示键盘
     *
     * @param editText 要获取焦点的输入框
     */
    private void focusAndShowKeyboard(final EditText editText) {
        final InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus and the keyboard are requested after a 300 ms delay so the dialog window is ready
        // to receive them. The Timer's task hands the views over to the main thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        // The flag 1 is InputMethodManager.SHOW_IMPLICIT.
                        inputManager.showSoftInput(editText,1);
                    }
                });
            }
        },300);
    }

    /**
     * 退货处理
     *
     * @param remark 拒绝退货理由
     * @param operateType 操作类型，不同数字表示不同的操作，取值为："11"买家-撤销退款，"2"商家-同意退款，"4"买家-确认收款，"12"商家-拒绝退款，"3"商家-确认收货
     */
    private void processRefund(String remark, String operateType) {
        // Opens the progress dialog that handleMessage closes; the server reply is tagged 200005
        // and uses the refundId read at load time.
        showDialog();
        ApiClient.getInstance(this).processRefund(refundId, operateType, remark, handler, 200005);
    }

    @Override
    public void handleMessage(Message msg) {
        // closeDialog runs for every message, including unknown what values, before the reply is
        // inspected.
        super.handleMessage(msg);
        closeDialog();
        // msg.obj is cast to ApiResponse for every message, whatever its what value.
        ApiResponse rsp = (ApiResponse) msg.obj;
        switch (msg.what) {
            case 200002://退款详情
                // Status 1 is the only success value checked. A failed detail load is dropped
                // without notice, leaving the views as they were, whereas a failed action shows
                // the server's error text.
                if (rsp.getStatus() == 1) {
                    refundDetail = (RefundDetail) rsp.getData();
                    bindRefundDetail(refundDetail);
                }
                break;

            case 200005://退款处理
                if (rsp.getStatus() == 1) {
                    onRefundProcessed((ProcessRefundResult) rsp.getData());
                } else {
                    ToastUtils.toastShow(this, rsp.getErrorMsg());
                }
                break;

            default:
                break;
        }
    }

    /**
     * 退款处理成功后处理
     */
    private void onRefundProcessed(ProcessRefundResult result) {
        // Instead of updating the status locally, the page re-requests the detail with tag 200002,
        // which rebinds all views and buttons; the progress dialog closes when that reply arrives.
        // The EventBus post that follows carries code 4002 with a null payload.
        showDialog();
        ApiClient.getInstance(this).requestRefundDetail(refundId, handler, 200002);
        //退款处理完成后，通知其他界面刷新
        EventBus.getDefault().post(new EventBusObject(null, 4002));
    }

}

/*
 * Builds the checkout sheet for the items in the cart. Cart totals and gift ids come from the
 * launch URL parameters and are sent to the server by loadSheet. The returned sheet goes through
 * handleTradeStatus. That either renders it at once, asks the user first, or only offers a way
 * back. Rendering fills the buyer address, the pay types, the first send type, the amounts, up to
 * three product thumbnails, and the coupon and lottery counts. Clicks submit the order, reload,
 * edit the remark or open the coupon and lottery screens. EventBus events from those screens later
 * rewrite the coupon, lottery and pay-amount texts. One ConfirmDialog field is shared by all
 * prompts.
 */
package com.valnonia.happybuy.settlementprocess;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.order.OrderActionParams;
import com.valnonia.happybuy.order.OrderPresenterType;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.model.CouponUsage;
import com.valnonia.happybuylibs.model.SelectedCouponNum;
import com.valnonia.happybuylibs.model.RefreshEvent;
import com.valnonia.happybuylibs.bean.cart.CartGoodsEntity;
import com.valnonia.happybuylibs.bean.coupon.CouponInfoEntity;
import com.valnonia.happybuylibs.bean.coupon.CouponNumbersEntity;
import com.valnonia.happybuylibs.bean.lottery.LotteryNumBerEntity;
import com.valnonia.happybuylibs.bean.pay.CreatOrder;
import com.valnonia.happybuylibs.bean.pay.PayMerchs;
import com.valnonia.happybuylibs.bean.pay.SettleMentSheet;
import com.valnonia.happybuylibs.bean.pay.SettlementSheetPayType;
import com.valnonia.happybuylibs.bean.pay.SettlementSheetSendType;
import com.valnonia.happybuylibs.bean.pay.UserCertificationInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 功能：生成结算单页面
 */
public class SettlementSheetActivity extends HappyBuyActivity implements View.OnClickListener {
    /**
     * View references are filled by bindViews. They must not be touched before afterViews has
     * called it, because the network callbacks write into them.
     */
    private TextView addressNameText;
    private TextView addressPhoneText;
    private TextView addressText;
    private TextView sendTypeText;
    private TextView remarkText;
    private TextView totalNumText;
    private TextView moreText;
    private TextView merchMoneyText;
    private TextView discountMoneyText;
    private TextView sendMoneyText;
    private TextView realMoneyText;
    private LinearLayout emptyLayout;
    private LinearLayout errorLayout;
    private LinearLayout noneLayout;
    private LinearLayout merchImgLayout;
    private LinearLayout receiverLayout;
    private ImageView imageOne;
    private ImageView imageTwo;
    private ImageView imageThree;
    private RelativeLayout remarkLayout;
    private TextView okButton;
    private TextView getDatesText;
    private TextView reloadButton;

    /**
     * Cart parameters read once in afterViews and sent unchanged on every loadSheet call,
     * including reloads. They stay 0 or empty when the URL lacks them.
     */
    private double totalMoney;
    private String fullGiftIds = "";
    private String saleGiftGoodsIds = "";

    /**
     * Shared, lazily created dialog reused by the trade-status, contact and order-error prompts.
     * Each show call replaces its previous texts and listeners.
     */
    private ConfirmDialog dialog;

    /**
     * Private copy of the latest pay-type list. renderPayTypes's click handler flips the isCurrent
     * flags on these same objects.
     */
    private ArrayList<SettlementSheetPayType> payTypes;
    /**
     * Kept after rendering so the goods-list click can serialize it to JSON for the
     * purchased-goods screen.
     */
    ArrayList<PayMerchs> merchandises;
    /**
     * Filled from the certification info's BdMobile and dialed by the contact dialog's call
     * action.
     */
    String phone;

    //优惠券栏目
    private RelativeLayout couponLayout;
    private TextView couponNumberText;
    private TextView couponMoneyText;

    private TextView lotteryNumberText;
    private TextView lotteryExchangeText;
    private RelativeLayout lotteryLayout;
    /**
     * Lottery count from the last sheet. It is used to restore the "N available" text when a
     * SelectedCouponNum event reports zero selected.
     */
    private int lotteryCanUseNum;

    //可用优惠券数量
    private long couponNum;
    //选择的优惠券实体类
    private CouponInfoEntity couponInfo;


    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_settlementsheet_hb;
    }

    /**
     * Reads the cart parameters first so that loadSheet sends them. An example is
     * cart_tatal_money=128.5 giving totalMoney 128.5.
     */
    @Override
    public void afterViews() {
        titleBar.init("结算单", true);

        HashMap<String, String> paraMap = getUrlParam();
        if (paraMap != null) {
            if (paraMap.containsKey("cart_tatal_money")) {
                // Double.valueOf throws NumberFormatException for a non-numeric value and
                // NullPointerException for a null one, so the parameter must be a plain number.
                totalMoney = Double.valueOf(paraMap.get("cart_tatal_money"));
            }

            if (paraMap.containsKey("cart_full_gift_ids")) {
                fullGiftIds = paraMap.get("cart_full_gift_ids");
            }

            if (paraMap.containsKey("cart_sale_gift_goods_ids")) {
                saleGiftGoodsIds = paraMap.get("cart_sale_gift_goods_ids");
            }
        }

        // Views are bound before the request starts because both callbacks write to layouts. Click
        // listeners are attached afterwards, and the coupon and lottery listeners are set inside
        // bindViews itself.
        bindViews();
        loadSheet();
        bindClickListeners();
    }

    /**
     * Requests a fresh sheet for the stored token. It runs on start, on the reload button and on
     * the get-dates text. A null result shows the "none" layout. Otherwise handleTradeStatus
     * decides what to show.
     */
    private void loadSheet() {
        String token = AppPreferences.getToken(SettlementSheetActivity.this);
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<SettleMentSheet>(new SettleMentSheet(), SettlementSheetActivity.this) {
            @Override
            public void onSuccess(SettleMentSheet object, int returnObjectType) {
                //结算单为空
                if (object == null) {
                    noneLayout.setVisibility(View.VISIBLE);
                } else {
                    handleTradeStatus(object);
                }
            }

            @Override
            public void onError(String msg, String errorNo) {
                // The default error handling of DataCallback runs first. Then the error layout is
                // revealed, whose reload button calls loadSheet again.
                super.onError(msg, errorNo);
                errorLayout.setVisibility(View.VISIBLE);
            }
        }).createSettlementSheet(token, totalMoney, fullGiftIds, saleGiftGoodsIds);
    }

    private void bindViews() {
        emptyLayout = (LinearLayout) findViewById(AppResources.ResId.ll_empty);
        receiverLayout = (LinearLayout) findViewById(AppResources.ResId.receLayout);
        addressNameText = (TextView) findViewById(AppResources.ResId.tv_addressname);
        addressPhoneText = (TextView) findViewById(AppResources.ResId.tv_addressphone);
        addressText = (TextView) findViewById(AppResources.ResId.tv_address);
        sendTypeText = (TextView) findViewById(AppResources.ResId.choose_send_type);
        remarkLayout = (RelativeLayout) findViewById(AppResources.ResId.rl_remarck);
        remarkText = (TextView) findViewById(AppResources.ResId.tv_remackcontent);
        merchImgLayout = (LinearLayout) findViewById(AppResources.ResId.ll_merchimg);
        imageOne = (ImageView) findViewById(AppResources.ResId.iv_one);
        imageTwo = (ImageView) findViewById(AppResources.ResId.iv_two);
        imageThree = (ImageView) findViewById(AppResources.ResId.iv_three);
        moreText = (TextView) findViewById(AppResources.ResId.tv_hadmore);
        totalNumText = (TextView) findViewById(AppResources.ResId.tv_totalnum);
        merchMoneyText = (TextView) findViewById(AppResources.ResId.tv_merchmoney);
        discountMoneyText = (TextView) findViewById(AppResources.ResId.tv_manjianmoney);
        sendMoneyText = (TextView) findViewById(AppResources.ResId.tv_sendmoney);
        realMoneyText = (TextView) findViewById(AppResources.ResId.real_money);
        okButton = (TextView) findViewById(AppResources.ResId.btn_ok);
        getDatesText = (TextView) findViewById(AppResources.ResId.tv_getdates);
        errorLayout = (LinearLayout) findViewById(AppResources.ResId.error_view);
        reloadButton = (TextView) findViewById(AppResources.ResId.btn_reload);
        noneLayout = (LinearLayout) findViewById(AppResources.ResId.mwallt_none);

        couponLayout = (RelativeLayout) findViewById(AppResources.ResId.rl_coupon);
        couponLayout.setOnClickListener(this);
        couponNumberText = (TextView) findViewById(AppResources.ResId.settlement_coupon_number);
        couponMoneyText = (TextView) findViewById(AppResources.ResId.settlement_coupon_money);

        lotteryLayout = (RelativeLayout) findViewById(AppResources.ResId.rl_lottery);
        lotteryNumberText = (TextView) findViewById(AppResources.ResId.settlement_lottery_number);
        lotteryExchangeText = (TextView) findViewById(AppResources.ResId.settlement_lottery_exchange);
        lotteryExchangeText.setOnClickListener(this);
    }

    /*
     * 功能：显示用户信息
     * 参数: @SettleMentSheet sheet 结算单实体
     */
    private void showUserInfo(SettleMentSheet sheet) {
        // Nothing is written when the sheet has no certification info. In that case phone keeps
        // its old value and the address rows keep their layout defaults.
        UserCertificationInfo info = sheet.getUserCertificationInfo();
        if (info != null) {
            phone = info.getBdMobile();
            addressNameText.setText(info.getCustomerName());
            // The customer mobile is shown masked with "****" through
            // StringHelper.subStringReplace with indices 3 and 7. The unmasked BdMobile is stored
            // for dialing instead.
            addressPhoneText.setText(StringHelper.subStringReplace(info.getCustomerMobile(), 3, 7, "****"));
            // The address is a plain concatenation of province, city, county and street with no
            // separators.
            addressText.setText(info.getProvince() + info.getCity() + info.getCounty() + info.getAddress());
        }
    }

    /*
    * 功能：显示支付方式
    * 参数：@ ArrayList<SettlementSheetPayType> payTypes 支付方式列表
    */
    private void showPayTypes(ArrayList<SettlementSheetPayType> payTypes) {
        // A null or empty list returns early, so the previously rendered pay rows stay on screen
        // unchanged.
        if (payTypes != null && payTypes.size() > 0) {
            // A new list is copied in each time, so handlers from an earlier render still point at
            // the old list and its objects.
            this.payTypes = new ArrayList<>();
            this.payTypes.addAll(payTypes);
            LinearLayout lv_pay_mode = (LinearLayout) findViewById(AppResources.ResId.lv_pay_mode);
            // After the size check above this list is non-empty, so in practice the visible branch
            // is the one taken.
            if (StringUtils2.ListNotNull(this.payTypes)) {
                lv_pay_mode.setVisibility(View.VISIBLE);
                renderPayTypes(lv_pay_mode, this.payTypes);
            } else {
                lv_pay_mode.setVisibility(View.GONE);
            }
        }
    }

    /*
     * 功能：渲染支付列表
     * 参数：@ ArrayList<SettlementSheetPayType> paylist 支付方式列表
     */
    private void renderPayTypes(LinearLayout lv_pay_mode, final ArrayList<SettlementSheetPayType> paylist) {
        // Clearing first keeps repeated renders from stacking duplicate rows, since
        // selectPayType's response renders again into the same layout.
        if (lv_pay_mode != null) {
            lv_pay_mode.removeAllViews();
        }
        if (StringUtils2.ListNotNull(paylist)) {
            for (final SettlementSheetPayType payType : paylist) {
                // The row is inflated without a parent. Its root layout params are therefore not
                // applied, and the row is added afterwards.
                View item = LayoutInflater.from(SettlementSheetActivity.this).inflate(AppResources.ResLayout.item_pay_type, null);
                TextView tv_name = (TextView) item.findViewById(AppResources.ResId.tv_name);
                TextView tv_pay_describe = (TextView) item.findViewById(AppResources.ResId.tv_pay_describe);
                ImageView cb_check = (ImageView) item.findViewById(AppResources.ResId.cb_check);
                LinearLayout ll_pay = (LinearLayout) item.findViewById(AppResources.ResId.ll_pay);
                if (payType != null) {
                    if (payType.getName() != null) {
                        tv_name.setText(payType.getName());
                    }
                    if (StringUtils2.StringNotNull(payType.getSubName())) {
                        tv_pay_describe.setText("(" + payType.getSubName() + ")");
                    } else {
                        // INVISIBLE rather than GONE keeps the description's space, so rows with
                        // and without a sub name stay aligned.
                        tv_pay_describe.setVisibility(View.INVISIBLE);
                    }

                    // The checkmark reflects the server's isCurrent flag at render time only.
                    // Tapping a row does not redraw it directly.
                    if (payType.isCurrent()) {
                        cb_check.setImageResource(AppResources.ResDrawable.btn_checked);
                    } else {
                        cb_check.setImageResource(AppResources.ResDrawable.btn_uncheck);
                    }

                    ll_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps on the already-current type do nothing. Otherwise the tapped
                            // object is looked up in the list passed to this render.
                            if (!payType.isCurrent() && paylist != null && paylist.contains(payType)) {
                                SettlementSheetPayType temp = paylist.get(paylist.indexOf(payType));
                                // Walks the list from the start, clearing isCurrent on entries
                                // before the match. It marks the match current, sends it to the
                                // server and stops. For example, tapping the second of three types
                                // clears the first and marks the second.
                                for (int i = 0; i < paylist.size(); i++) {
                                    SettlementSheetPayType ele = paylist.get(i);
                                    if (ele.equals(temp)) {
                                        ele.setCurrent(true);
                                        // The server reply to selectPayType returns a pay-type
                                        // list that showPayTypes renders again. That is how the
                                        // checkmarks visibly change.
                                        selectPayType(ele);
                                        break;
                                    } else {
                                        ele.setCurrent(false);
                                    }
                                }
                            }
                        }
                    });
                }
                // Rows are added even when the entry is null; such a row keeps its inflated
                // default texts and has no click handler.
                lv_pay_mode.addView(item);
            }
        }
    }

    /*
    * 功能：显示配送方式
    * 参数：@ ArrayList<SettlementSheetSendType> sendTypes 配送方式列表
    */
    private void showSendTypes(ArrayList<SettlementSheetSendType> sendTypes) {
        if (sendTypes != null && sendTypes.size() > 0) {
            // Only the first send type's name is displayed. The other entries are ignored and
            // there is no way to choose among them here.
            SettlementSheetSendType temp = sendTypes.get(0);
            sendTypeText.setText(temp.getName());
        }
    }

    /**
     * Collects image URLs in order, per merchant group: that group's goods first, then its free
     * gifts. The first three URLs become thumbnails.
     */
    private void showMerchandise(SettleMentSheet sheet) {
        //商品数量
        totalNumText.setText("共" + sheet.getGoodsCount() + "件");
        merchandises = sheet.getMerchandise();
        //显示购买商品图片
        if (merchandises != null && merchandises.size() > 0) {
            // Goods URLs are filtered with TextUtils.isEmpty and gift URLs with
            // StringUtils2.StringNotNull. Empty entries are skipped, so a position in urlList need
            // not match a goods position.
            ArrayList<String> urlList = new ArrayList<>();
            for (int i = 0; i < merchandises.size(); i++) {
                PayMerchs payMerchs = merchandises.get(i);
                if (payMerchs != null) {
                    ArrayList<CartGoodsEntity> entities = payMerchs.getGoods();
                    if (entities != null && entities.size() > 0) {
                        for (int j = 0; j < entities.size(); j++) {
                            CartGoodsEntity goodsEntity = entities.get(j);
                            if (goodsEntity != null) {
                                String url = goodsEntity.getProductImg();
                                if (!TextUtils.isEmpty(url)) {
                                    urlList.add(url);
                                }
                            }
                        }
                    }
                    ArrayList<CartGoodsEntity> freeGoodsList = payMerchs.getFreegifts();
                    if (StringUtils2.ListNotNull(freeGoodsList)) {
                        for (CartGoodsEntity cartGoodsEntity : freeGoodsList) {
                            if (cartGoodsEntity != null) {
                                String url = cartGoodsEntity.getProductImg();
                                if (StringUtils2.StringNotNull(url)) {
                                    urlList.add(url);
                                }
                            }
                        }
                    }
                }
            }

            if (StringUtils2.ListNotNull(urlList)) {
                // Example: five URLs show the first three at size 180 and reveal the "more" text.
                // Two URLs fill the first two slots and hide it. Unfilled image views keep
                // whatever they showed before.
                if (urlList.size() >= 3) {
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlList.get(0), 180), imageOne);
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlList.get(1), 180), imageTwo);
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlList.get(2), 180), imageThree);
                    moreText.setVisibility(View.VISIBLE);
                } else if (urlList.size() == 2) {
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlList.get(0), 180), imageOne);
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlList.get(1), 180), imageTwo);
                    moreText.setVisibility(View.GONE);
                } else if (urlList.size() == 1) {
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlList.get(0), 180), imageOne);
                    moreText.setVisibility(View.GONE);
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showAmounts(SettleMentSheet sheet) {
        // Each amount is the rmb string resource followed by the comma-formatted value from the
        // sheet. The discount line adds a leading minus sign.
        merchMoneyText.setText(getResources().getString(AppResources.ResString.rmb) + StringUtils2.addComma(sheet.getOrderAmount()));
        discountMoneyText.setText("-" + getResources().getString(AppResources.ResString.rmb) + StringUtils2.addComma(sheet.getPromtMoney()));
        sendMoneyText.setText(getResources().getString(AppResources.ResString.rmb) + StringUtils2.addComma(sheet.getFreight()));
        // This is the server's payable amount. A later CouponUsage event overwrites this same text
        // with a coupon-adjusted figure.
        realMoneyText.setText(getResources().getString(AppResources.ResString.rmb) + StringUtils2.addComma(sheet.getMoney()));
    }

    private void bindClickListeners() {
        receiverLayout.setOnClickListener(this);
        remarkLayout.setOnClickListener(this);
        merchImgLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
        getDatesText.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; listeners for these ids are set in bindViews and
        // bindClickListeners.
        int vId = v.getId();
        if (vId == AppResources.ResId.receLayout) {
            showContactDialog();
        } else if (vId == AppResources.ResId.rl_remarck) {
            HashMap<String, String> paramap = new HashMap<>();
            paramap.put("mremarck", remarkText.getText().toString());
            // Request code 100 is the one onActivityResult checks to take back the edited remark.
            startClassForResult(getResources().getString(AppResources.ResString.buylerRemarckActivity), paramap, 100);
        } else if (vId == AppResources.ResId.rl_merchmoney) {

        } else if (vId == AppResources.ResId.ll_merchimg) {
            //已购买商品
            String MerchListString = JsonUtils.toJson(merchandises);
            // The purchased-goods screen receives the whole merchant list as a JSON string under
            // the key "hadBuy".
            startClass(getResources().getString(AppResources.ResString.HadBuyMerchListActivity), getHashObj("hadBuy", MerchListString));
        } else if (vId == AppResources.ResId.btn_ok) {
            String token = AppPreferences.getToken(SettlementSheetActivity.this);
            // Submits the order with the current remark text only. Pay type and coupon choices are
            // not passed here.
            HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CreatOrder>(new CreatOrder(), this) {
                @Override
                public void onSuccess(CreatOrder object, int returnObjectType) {
                    handleCreatedOrder(object);
                }

                @Override
                public void onError(String msg, String errorNo) {
                    // Error number "1001" gets a dialog whose only button closes this page and
                    // posts a refresh. Every other error falls back to the default DataCallback
                    // handling.
                    if ("1001".equals(errorNo)) {
                        showErrorDialog(msg);
                    } else {
                        super.onError(msg, errorNo);
                    }
                }
            }).createOrderDates(token, remarkText.getText().toString());
        } else if (vId == AppResources.ResId.tv_getdates) {
            // Both the get-dates text and the reload button reload the whole sheet.
            loadSheet();
        } else if (vId == AppResources.ResId.btn_reload) {
            loadSheet();
        }else if(vId == AppResources.ResId.rl_coupon){
            // Passes the chosen coupon id, or 0 when none has been chosen, and the last payable
            // amount as text. The coupon screen reports back through a CouponUsage event.
            startClass(getString(AppResources.ResString.CouponSelectActivity),MapUtils.getHashObj(new String[]{"couponID",String.valueOf(couponInfo != null ? couponInfo.getCouponId() : 0L),"realMoney",realMoney + ""}));
        }else if(vId == AppResources.ResId.settlement_lottery_exchange){
            startClass(getString(AppResources.ResString.LotteryListActivity), null);
        }

    }

    /**
     * Single-button dialog: the left label and listener are null, and "返回" dismisses and then
     * closes the page.
     */
    private void showErrorDialog(String msg) {
        if (dialog == null) {
            dialog = new ConfirmDialog(this);
        }
        dialog.show("温馨提示", msg, null, "返回", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                finishAndNotify();
            }
        });

    }

    private double realMoney;

    /**
     * Explains that delivery goes to the certified address. The confirm button asks for CALL_PHONE
     * and then places a direct call to the stored phone number.
     */
    private void showContactDialog() {
        if (dialog == null) {
            dialog = new ConfirmDialog(this);
        }
        String msg = "默认配送至买家认证时提交的用户地址，如需变更地址，请联系您的客户经理";
        dialog.show("温馨提示", msg, "取消", "联系客户经理", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The dialog is dismissed before the permission request starts, so the permission
                // prompt is not shown over it.
                AndPermission.with(SettlementSheetActivity.this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                //直接拨打客户经理电话
                                Intent dialIntent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + phone);
                                dialIntent.setData(data);
                                // ACTION_CALL dials without further confirmation, which is why the
                                // CALL_PHONE grant is required first.
                                startActivity(dialIntent);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // When the user has chosen never to be asked again, the app's
                                // permission settings are opened. Otherwise only a toast is shown.
                                if (AndPermission.hasAlwaysDeniedPermission(SettlementSheetActivity.this, permissions)) {
                                    AndPermission.permissionSetting(SettlementSheetActivity.this).execute();
                                } else {
                                    toastInfo("用户拒绝权限");
                                }
                            }
                        }).start();
            }
        });
    }

    //取回编辑的备注
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any returned Intent for request 100 replaces the
        // remark. That includes an Intent without the "myedit" extra.
        if (requestCode == 100 && data != null) {
            String print = data.getStringExtra("myedit");
            remarkText.setText(print);
        }
    }

    /**
     * Sends the chosen type number to the server. Only the pay-type list of the reply is used; the
     * amounts and other sections are not refreshed.
     */
    private void selectPayType(SettlementSheetPayType type) {
        String token = AppPreferences.getToken(SettlementSheetActivity.this);
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<SettleMentSheet>(new SettleMentSheet(), SettlementSheetActivity.this) {
            @Override
            public void onSuccess(SettleMentSheet object, int returnObjectType) {
                if (object != null) {
                    showPayTypes(object.getPayTypes());
                }
            }
        }).modifySeletentSheetPayType(token, String.valueOf(type.getType()));
    }

    /*
      * 功能: 生成订单成功处理
      * 参数：CreatOrder订单实体
      */
    private void handleCreatedOrder(CreatOrder creatOrder) {
        // Order payment method 1 opens the cashier with the amount and order code. Any other value
        // opens the pay-success screen marked "deliveryPay" with the formatted creation time.
        if (creatOrder != null) {
            int payType = creatOrder.getOrderPaymentMethod();
            String code = creatOrder.getSoCode();
            double money = creatOrder.getTotalMoney();
            long date = creatOrder.getCreateTime();
            //进入收银台
            if (1 == payType) {
                startClass(getResources().getString(AppResources.ResString.HappyBuyCashierActivity),
                        getHashObj("totalMoney", MoneyUtils.rahToStrNtelligent(money), "code", code));
            } else {
                startClass(getResources().getString(AppResources.ResString.HappyBuyPaySuccessActivity),
                        getHashObj("totalMoney", MoneyUtils.rahToStrNtelligent(money), "orderCode", code,
                                "payType", "deliveryPay", "createTime", DateUtils.covertDateToSpanceStringNoSS(date)));
            }
            // The next screen is started before this one finishes. The refresh event and the
            // unpaid-order action event are posted after finishing, so their listeners receive the
            // new order code.
            finishAndNotify();
            EventBus.getDefault().post(new OrderActionParams(OrderPresenterType.UNPAY_PAY, code, false));
        }
    }

    /**
     * Status 1 renders directly. Status 2 shows the server description with "返回" closing the page
     * and "继续" rendering the sheet anyway. Status 3 only offers a way back to the cart. Other
     * values change nothing, so the empty layout stays visible.
     */
    private void handleTradeStatus(final SettleMentSheet sheet) {
        int status = sheet.getTradeStatus();
        String content = sheet.getDescription();
        if (1 == status) {
            showSettlementSheet(sheet);
        } else if (2 == status) {
            if (dialog == null) {
                dialog = new ConfirmDialog(this);
            }
            // The sheet is captured as final so the "继续" listener can render it after the dialog
            // is dismissed.
            dialog.show("温馨提示", content, "返回", "继续", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    finishAndNotify();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    showSettlementSheet(sheet);
                }
            });
        } else if (3 == status) {
            if (dialog == null) {
                dialog = new ConfirmDialog(this);
            }
            dialog.show("温馨提示", content, null, "返回购物车", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    finishAndNotify();
                }
            });
        }
    }

    /**
     * Hides the empty layout and fills each section in turn from the same sheet. realMoney is
     * stored last, for the coupon screen's launch parameters.
     */
    private void showSettlementSheet(SettleMentSheet sheet) {
        emptyLayout.setVisibility(View.GONE);
        //1 显示用户信息
        showUserInfo(sheet);
        //2 显示支付方式
        showPayTypes(sheet.getPayTypes());
        //3 显示配送方式
        showSendTypes(sheet.getSendTypes());
        //4. 显示各费用
        showAmounts(sheet);
        //5. 显示商品
        showMerchandise(sheet);
        //6.显示优惠券数量
        showCouponNumber(sheet.getPropCoupon());
        showLotteryNumber(sheet.getAwardCoupon());
        // Updated on every render. The coupon screen therefore always receives the amount from the
        // latest loaded sheet, not a coupon-adjusted one.
        realMoney = sheet.getMoney();
    }

    // 显示优惠劵数量
    private void showCouponNumber(CouponNumbersEntity couponNumbersEntity) {
        if (couponNumbersEntity != null) {
            // Only the count is refreshed; the coupon amount text keeps its layout default until a
            // CouponUsage arrives.
            couponNumberText.setText(couponNumbersEntity.getCanUseNum() == 0 ? "无可用" : couponNumbersEntity.getCanUseNum()+"张可用");
        }
    }

    //显示彩票数量
    private void showLotteryNumber(LotteryNumBerEntity lotteryNumBerEntity){
        // A missing lottery entity hides the whole row. A count above zero shows "N张可用" and the
        // exchange link; zero shows "无可用" and hides the link.
        if(lotteryNumBerEntity != null){
            lotteryLayout.setVisibility(View.VISIBLE);
            lotteryCanUseNum = lotteryNumBerEntity.getCanUseNum();
            if(lotteryNumBerEntity.getCanUseNum() > 0){
                lotteryNumberText.setBackgroundResource(AppResources.ResDrawable.settlement_lottery_nomal_num_bg_hb);
                lotteryNumberText.setText(lotteryNumBerEntity.getCanUseNum() + "张可用");
                lotteryExchangeText.setVisibility(View.VISIBLE);
            }else{
                lotteryNumberText.setBackgroundResource(AppResources.ResDrawable.settlement_coupon_num_bg_hb);
                lotteryNumberText.setText("无可用");
                lotteryExchangeText.setVisibility(View.GONE);
            }
        }else{
            lotteryLayout.setVisibility(View.GONE);
        }
    }

    //显示优惠劵 最终金额数
    public void onEventMainThread(CouponUsage event) {
        // Stores the count and chosen coupon from the coupon screen. With a coupon, the payable
        // text is RealPayMoney minus the coupon's par value. For example, 100 with a 20 coupon
        // shows 80 after the rmb prefix; without a coupon it shows RealPayMoney unchanged.
        if (event != null) {
            couponNum = event.getCanUseNum();
            couponInfo = event.getCouponInfoEntity();
            couponNumberText.setText(couponNum == 0 ? "无可用" : couponNum+"张可用");
            if (couponInfo != null) {
                couponMoneyText.setText("-" + getString(AppResources.ResString.rmb) + StringUtils2.addComma(couponInfo.getParValue()));
                // The dark color marks a coupon as applied, and the gray one below marks it as
                // unused.
                couponMoneyText.setTextColor(Color.parseColor("#333333"));
                realMoneyText.setText(getResources().getString(AppResources.ResString.rmb) + StringUtils2.addComma(event.getRealPayMoney() - couponInfo.getParValue()));
            }else{
                couponMoneyText.setText("未使用");
                couponMoneyText.setTextColor(Color.parseColor("#999999"));
                realMoneyText.setText(getResources().getString(AppResources.ResString.rmb) + StringUtils2.addComma(event.getRealPayMoney()));
            }
        }
    }


    //选择彩票后更新彩票兑换显示
    public void onEventMainThread(SelectedCouponNum event) {
        // A positive selected count shows "已兑换 N" with the selected background and turns the link
        // into "点击查看". Zero restores the stored lotteryCanUseNum text and the normal background.
        if (event != null) {
            int num = event.getSelectedUseNum();
            if (num > 0) {
                lotteryNumberText.setBackgroundResource(AppResources.ResDrawable.settlement_lottery_select_num_bg_hb);
                lotteryNumberText.setText("已兑换 " + num);
                lotteryExchangeText.setText("点击查看");
            } else {
                lotteryExchangeText.setText("立即兑换");
                lotteryNumberText.setBackgroundResource(AppResources.ResDrawable.settlement_lottery_nomal_num_bg_hb);
                // lotteryCanUseNum is only set when the sheet carried a lottery entity. Otherwise
                // the row is hidden and this text stays out of view.
                lotteryNumberText.setText(lotteryCanUseNum + "张可用");
            }
        }

    }



    /*
    * 功能 ： 结束当前页面，同时发送刷新事件
    */
    private void finishAndNotify() {
        // The RefreshEvent with value 1 is posted before finish, so listeners get it even while
        // this page is closing. Every exit path except the order-created one goes through here.
        EventBus.getDefault().post(new RefreshEvent(1));
        finish();
    }
}

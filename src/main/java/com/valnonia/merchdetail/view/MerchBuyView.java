/*
 * Shows the purchase buttons on a product page and switches them between states such as normal,
 * buy-only, cart-only, out of stock, no delivery, delisted, promotion ended, cheap buy and
 * new-user only. updataButtons hands the product, stock and activity state to MerchBuyPresenter,
 * which is built with this view as its IMerchBuyView, and the show* methods implement that
 * interface. Each click first offers the action to the optional IMerchBuy handler and falls back
 * to the presenter when there is no handler or it returns false. afterViews must run before any
 * show* method, because all of them use buyNow and addCart. Settlement errors that come back
 * through onActivityResult appear in a confirm dialog that is reused between calls.
 */
package com.valnonia.merchdetail.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.baseui.ViewBase;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ActivityRequestCode;
import com.valnonia.core.enums.ActivityResultCode;
import com.valnonia.core.enums.ConvenientErrorCode;
import com.valnonia.merchdetail.R;
import com.valnonia.merchdetail.bean.MerchDetail;
import com.valnonia.merchdetail.bean.MerchStock;
import com.valnonia.merchdetail.presenter.MerchBuyPresenter;

/**
 * 商品购买
 */
public class MerchBuyView extends ViewBase implements IMerchBuyView {

    public MerchBuyView(Context context) {
        super(context);
    }

    public MerchBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.view_merch_buy;
    }

    /**
     * Optional handler that can take over button clicks. Returning true from its methods skips the
     * presenter's default handling.
     */
    IMerchBuy iMerchBuy;
    public void setiMerchBuy(IMerchBuy iMerchBuy) {
        this.iMerchBuy = iMerchBuy;
    }

    /**
     * Click handlers read the product and stock back from the presenter at click time. They do not
     * capture them when the listener is set.
     */
    MerchBuyPresenter merchBuyPresenter = new MerchBuyPresenter(this);
    TextView buyNow, addCart;

    @Override
    public void afterViews(View rootView) {
        buyNow = (TextView) ButterKnife.findById(rootView, R.id.buyNow);
        // The cart button is bound to the view whose id is addStore.
        addCart = (TextView) ButterKnife.findById(rootView, R.id.addStore);

    }

    /**
     * 交给presenter更新按钮
     */
    public void updataButtons(MerchDetail merchDetail, MerchStock merchStock, boolean activityEnd, int orderLimit) {
        // This overload also passes the order limit on to the presenter.
        merchBuyPresenter.updataButtons(merchDetail, merchStock, activityEnd, orderLimit);
    }

    /**
     * 交给presenter更新按钮
     */
    public void updataButtons(MerchDetail merchDetail, MerchStock merchStock, boolean activityEnd) {
        merchBuyPresenter.updataButtons(merchDetail, merchStock, activityEnd);
    }

    @Override
    public void showNormal() {
        // Both buttons are enabled and both listeners are set again here. The disabled states
        // below leave buyNow's old listener attached, but a disabled button does not respond to
        // taps.
        buyNow.setEnabled(true);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("立即购买");
        addCart.setEnabled(true);
        addCart.setVisibility(View.VISIBLE);
        addCart.setText("加入进货单");
        buyNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler gets the first chance. If it is null or returns false, the presenter
                // performs the purchase.
                if (!(null != iMerchBuy && iMerchBuy.buyNow(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock()))) {
                    merchBuyPresenter.buyNow(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
                }
            }
        });
        addCart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(null != iMerchBuy && iMerchBuy.addCart(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock()))) {
                    merchBuyPresenter.addCart(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
                }
            }
        });
    }

    @Override
    public void showDialogOnlyBuy(boolean isCheap) { //按钮,只留下立即购买
        // The buy label and listener come from showCheapBuy or showNormal. addCart is hidden only
        // afterwards, because both helpers make it visible.
        if (isCheap) {
            showCheapBuy();
        } else {
            showNormal();
        }
        addCart.setVisibility(View.GONE);
    }

    @Override
    public void showDialogOnlyCart() {
        showNormal();
        // buyNow is hidden after showNormal, because showNormal makes it visible.
        buyNow.setVisibility(View.GONE);
    }

    @Override
    public void showNoStock() {
        // This is a disabled label state. The cart button is only hidden, and its enabled flag and
        // listener stay as they were.
        buyNow.setEnabled(false);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("暂无库存");
        addCart.setVisibility(View.GONE);
    }

    @Override
    public void showNoSend() {
        buyNow.setEnabled(false);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("该区域无法配送");
        addCart.setVisibility(View.GONE);
    }

    @Override
    public void showInvalid() {
        buyNow.setEnabled(false);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("该商品已下架");
        addCart.setVisibility(View.GONE);
    }

    @Override
    public void showPromotionEnds() {
        // This is the one enabled state whose tap goes to changeNormal rather than buying or
        // adding to the cart.
        buyNow.setEnabled(true);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("查看原商品");
        addCart.setVisibility(View.GONE);
        buyNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(null != iMerchBuy && iMerchBuy.changeNormal(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock())))
                    merchBuyPresenter.changeNormal(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
            }
        });
    }

    @Override
    public void showOnlyBuy() {
        buyNow.setEnabled(true);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("立即购买");
        addCart.setVisibility(View.GONE);
        buyNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(null != iMerchBuy && iMerchBuy.buyNow(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock())))
                    merchBuyPresenter.buyNow(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
            }
        });
    }

    @Override
    public void showCheapBuy() {
        // This matches showNormal except for the buy label.
        buyNow.setEnabled(true);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("立即抢购");
        addCart.setEnabled(true);
        addCart.setVisibility(View.VISIBLE);
        addCart.setText("加入进货单");
        buyNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(null != iMerchBuy && iMerchBuy.buyNow(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock())))
                    merchBuyPresenter.buyNow(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
            }
        });
        addCart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(null != iMerchBuy && iMerchBuy.addCart(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock())))
                    merchBuyPresenter.addCart(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
            }
        });
    }

    @Override
    public void showOnlyNewUserBuy() {
        buyNow.setEnabled(false);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("仅限新用户购买");
        addCart.setVisibility(View.GONE);
    }


    /**
     * 处理activity返回的信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to a settlement screen started with MERCH_TO_SETTLEMENT that returned
        // SETTLEMENT_ERROR with an Intent. The message and the code are read from extras keyed by
        // the enum names.
        if (ActivityRequestCode.MERCH_TO_SETTLEMENT.intValue() == requestCode && ActivityResultCode.SETTLEMENT_ERROR.intValue() == resultCode && data != null) {
            showCommonDialog(data.getStringExtra(ActivityExtraKey.ERRORMSG.name()), data.getStringExtra(ActivityExtraKey.ERRORCODE.name()));
        }
    }

    /**
     * Created on first use and reused for every later error.
     */
    ConfirmDialog commonDialog;

    /**
     * 按错误码弹出提示框
     */
    @Override
    public void showCommonDialog(String msg, String code) {
        // When there is no error code, no dialog is shown, even if a message is present.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // The certification error code turns the confirm button into a link to account
        // authentication. Every other code offers the customer service phone instead.
        final boolean isAuthError = ConvenientErrorCode.USER_CERTIFY_00001.name().equals(code);
        if (null == commonDialog) {
            commonDialog = new ConfirmDialog(getCtrl());
        }
        // A dialog that is already visible is dismissed first, so show() displays the new message
        // in its place.
        if (commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        commonDialog.show(null, msg, "取消",
                isAuthError ? "去认证" : "联系客服", null, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isAuthError) {
                            // Opens the activity whose class name is stored in the string
                            // resources.
                            startClass(getContext().getString(R.string.UserAuthAccountActivity), null);
                            commonDialog.dismiss();
                        } else {
                            DialogHelper2.connectServicePhone(getContext());
                            commonDialog.dismiss();
                        }
                    }
                });
    }

}

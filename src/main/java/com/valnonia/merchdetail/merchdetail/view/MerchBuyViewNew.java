/*
 * Drives the single purchase button at the bottom of a product detail screen. As an IMerchBuyView,
 * each show method sets the button's label, enabled state and visibility, and the enabled states
 * also install its click action. updataButtons hands product, stock and stall data to a
 * MerchBuyPresenter that is built with this view. Each click offers the IMerchBuy callback the
 * first chance and falls back to the presenter. A settlement error returned through
 * onActivityResult opens a reusable confirm dialog that leads to an application screen.
 */
package com.valnonia.merchdetail.merchdetail.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.component.baseui.ViewBase;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ActivityRequestCode;
import com.valnonia.core.enums.ActivityResultCode;
import com.valnonia.core.moduleBean.merchDetail.MerchDetail;
import com.valnonia.core.moduleBean.merchDetail.MerchStock;
import com.valnonia.merchdetail.R;
import com.valnonia.merchdetail.merchdetail.presenter.MerchBuyPresenter;

/**
 * 使用此类 请注意 其中设计了逻辑 结构 点击 切换之类  所以这个类的操作 要尽可能少
 */
public class MerchBuyViewNew extends ViewBase implements IMerchBuyView {

    /**
     * Both buttons stay null until afterViews assigns them, so afterViews must have run before any
     * show method is called.
     */
    TextView buyNow;
    TextView addCart;
    /**
     * Optional handler set through setiMerchBuy; while it is null every click goes straight to the
     * presenter.
     */
    IMerchBuy iMerchBuy;
    /**
     * Created on first use in showCommonDialog and reused for every later error.
     */
    ConfirmDialog commonDialog;
    /**
     * Field initialisers run after the ViewBase constructor, so one presenter is created per view
     * and holds this instance; click handlers read the current detail and stock back from it.
     */
    MerchBuyPresenter merchBuyPresenter = new MerchBuyPresenter(this);

    public MerchBuyViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MerchBuyViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchBuyViewNew(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_merch_buy;
    }

    public void setiMerchBuy(IMerchBuy iMerchBuy) {
        this.iMerchBuy = iMerchBuy;
    }

    @Override
    public void afterViews(View view) {
        buyNow = ButterKnife.findById(view, R.id.buyNow);
        addCart = ButterKnife.findById(view, R.id.addStore);
        // Only buyNow is driven by this view; the cart button is taken out of the layout with GONE
        // and no method here shows it again.
        addCart.setVisibility(View.GONE);
    }

    /**
     * Both overloads only forward to the presenter; this one also passes buttonsType, while the
     * three-argument form relies on the presenter's own overload.
     */
    public void updataButtons(MerchDetail merchDetail, MerchStock merchStock, boolean isExistStall, int buttonsType){
        merchBuyPresenter.updataButtons(merchDetail, merchStock, isExistStall, buttonsType);
    }

    public void updataButtons(MerchDetail merchDetail, MerchStock merchStock, boolean isExistStall) {
        merchBuyPresenter.updataButtons(merchDetail, merchStock, isExistStall);
    }

    @Override
    public void showNormal() {
        buyNow.setEnabled(true);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("立即购买");
        // Detail and stock are fetched from the presenter inside onClick, so a click uses whatever
        // the latest updataButtons stored, not the values present when this listener was set. Each
        // show method that installs a listener replaces the previous one.
        buyNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回 true 表示已处理，否则交给 presenter 处理
                if (!(iMerchBuy != null && iMerchBuy.buyNow(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock()))) {
                    merchBuyPresenter.buyNow(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
                }
            }
        });
    }

    @Override
    public void showDialogOnlyBuy(boolean isNoState) {
        // isNoState true shows the flash-sale label (立即抢购) with the buy action; false falls back
        // to the normal buy button.
        if (isNoState) {
            showCheapBuy();
        } else {
            showNormal();
        }
    }

    @Override
    public void showDialogOnlyCart() {
        // Runs showNormal to reset the label and listener, then hides the button, so with addCart
        // also gone no purchase button is visible.
        showNormal();
        buyNow.setVisibility(View.GONE);
    }

    @Override
    public void showNoStock() {
        // Disabled states change only the label, visibility and enabled flag; the last listener
        // stays attached, but a disabled view does not deliver clicks.
        buyNow.setEnabled(false);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("暂无库存");
    }

    @Override
    public void showNoSend() {
        buyNow.setEnabled(false);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("该区域无法配送");
    }

    @Override
    public void showIsSend() {
        buyNow.setEnabled(false);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("赠品为非卖品，不可购买");
    }

    @Override
    public void showInvalid() {
        buyNow.setEnabled(false);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("该商品已下架");
    }

    @Override
    public void showPromotionEnds() {
        buyNow.setEnabled(true);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("查看原商品");
        // Unlike the buy states, this click asks to switch to the original product, through
        // iMerchBuy.changeNormal first and the presenter second.
        buyNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回 true 表示已处理，否则交给 presenter 处理
                if (!(iMerchBuy != null && iMerchBuy.changeNormal(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock()))) {
                    merchBuyPresenter.changeNormal(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
                }
            }
        });
    }

    @Override
    public void showOnlyBuy() {
        buyNow.setEnabled(true);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("立即购买");
        buyNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回 true 表示已处理，否则交给 presenter 处理
                if (!(iMerchBuy != null && iMerchBuy.buyNow(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock()))) {
                    merchBuyPresenter.buyNow(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
                }
            }
        });
    }

    @Override
    public void showCheapBuy() {
        buyNow.setEnabled(true);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("立即抢购");
        buyNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回 true 表示已处理，否则交给 presenter 处理
                if (!(iMerchBuy != null && iMerchBuy.buyNow(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock()))) {
                    merchBuyPresenter.buyNow(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
                }
            }
        });
    }

    @Override
    public void showOnlyNewUserBuy() {
        buyNow.setEnabled(false);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("仅限新用户购买");
    }

    @Override
    public void showCreateStallOrder() {
        buyNow.setEnabled(true);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("加入单据");
        // This is the only show method here that sets a background colour.
        buyNow.setBackgroundColor(android.graphics.Color.parseColor("#FF8D00"));
        // Stall orders go through createStallOrder on the callback first, then on the presenter.
        buyNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回 true 表示已处理，否则交给 presenter 处理
                if (!(iMerchBuy != null && iMerchBuy.createStallOrder(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock()))) {
                    merchBuyPresenter.createStallOrder(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a settlement screen started with MERCH_TO_SETTLEMENT that returns SETTLEMENT_ERROR
        // is handled; other results are ignored, and a null intent shows nothing.
        if (requestCode == ActivityRequestCode.MERCH_TO_SETTLEMENT.intValue() && resultCode == ActivityResultCode.SETTLEMENT_ERROR.intValue()) {
            if (data != null) {
                // Extras are looked up by the enum constants' names.
                String msg = data.getStringExtra(ActivityExtraKey.ERRORMSG.name());
                String errorCode = data.getStringExtra(ActivityExtraKey.ERRORCODE.name());
                showCommonDialog(msg, errorCode);
            }
        }
    }

    /**
     * 根据错误码,显示对应弹框
     */
    @Override
    public void showCommonDialog(final String msg, String errorCode) {
        // A null or empty errorCode shows nothing, whatever msg says; beyond this check the code's
        // value is not used.
        if (!TextUtils.isEmpty(errorCode)) {
            if (commonDialog == null) {
                commonDialog = new ConfirmDialog(getCtrl());
            }
            // A dialog that is already visible is dismissed first, then shown again with the new
            // message.
            if (commonDialog.isShowing()) {
                commonDialog.dismiss();
            }
            // The click listener passed last opens the screen named by the
            // ServiceApplyMainActivity string through startClass with no extras, then dismisses
            // the dialog.
            commonDialog.show(null, msg, "取消", "去申请", null, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startClass(getContext().getString(R.string.ServiceApplyMainActivity), null);
                    commonDialog.dismiss();
                }
            });
        }
    }
}

/*
 * Shows the buy and add-to-order buttons at the foot of an item detail screen and switches their
 * label, visibility, enabled state and click action through the show methods of IMerchBuyView.
 * updataButtons only hands the item and stock data to the presenter, and click handlers read the
 * current item and stock back from it. Every click is first offered to the optional IMerchBuy
 * listener; when that listener is absent or returns false, the presenter performs the default
 * action. A settlement error coming back through onActivityResult opens a confirm dialog that
 * leads to a service application screen.
 */
package com.valnonia.merchdetail.merchdetail.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.valnonia.R;
import com.valnonia.merchdetail.merchdetail.presenter.MerchBuyPresenter;

public class MerchBuyView extends ViewBase implements IMerchBuyView {
    /**
     * Both buttons are set in afterViews, and the show methods use them without null checks, so
     * afterViews must have run first.
     */
    TextView buyNow;
    TextView addCart;
    /**
     * Created on first use in showCommonDialog and reused after that.
     */
    ConfirmDialog commonDialog;
    /**
     * Receives this view at construction; every click handler reads the current item and stock
     * from it.
     */
    MerchBuyPresenter merchBuyPresenter = new MerchBuyPresenter(this);

    /**
     * Optional hook that can take over clicks; while it is null, the presenter's defaults always
     * run.
     */
    IMerchBuy iMerchBuy;

    public MerchBuyView(Context context) {
        super(context);
    }

    public MerchBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Layout resource for this view; afterViews expects it to contain the buyNow and addStore ids.
     */
    @Override
    public int getViewId() {
        return R.layout.view_merch_buy;
    }

    @Override
    public void afterViews(View v) {
        buyNow = ButterKnife.findById(v, R.id.buyNow);
        // The add button is found under the id addStore, not addCart.
        addCart = ButterKnife.findById(v, R.id.addStore);

    }

    public void setiMerchBuy(IMerchBuy iMerchBuy) {
        this.iMerchBuy = iMerchBuy;
    }

    /**
     * Both overloads only forward to the presenter; nothing on screen changes here directly.
     */
    public void updataButtons(MerchDetail merchDetail, MerchStock merchStock, boolean haveStock, int hasRelation) {
        merchBuyPresenter.updataButtons(merchDetail, merchStock, haveStock, hasRelation);
    }

    public void updataButtons(MerchDetail merchDetail, MerchStock merchStock, boolean isShou) {
        merchBuyPresenter.updataButtons(merchDetail, merchStock, isShou);
    }


    /**
     * Enables both buttons with their regular labels and installs handlers that first offer the
     * action to iMerchBuy; when it is null or returns false, the presenter handles it instead.
     * Other states build on this one, so these listeners stay attached to a button that a later
     * call hides.
     */
    @Override
    public void showNormal() {//正常的商品
        buyNow.setEnabled(true);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("立即购买");

        addCart.setEnabled(true);
        addCart.setVisibility(View.VISIBLE);
        addCart.setText("加入进货单");
        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean deal = false;
                if (iMerchBuy != null) {
                    deal = iMerchBuy.buyNow(
                            merchBuyPresenter.getMerchDetail(),
                            merchBuyPresenter.getMerchStock());
                }
                if (!deal) {
                    merchBuyPresenter.buyNow(
                            merchBuyPresenter.getMerchDetail(),
                            merchBuyPresenter.getMerchStock());
                }
            }
        });
        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean deal = false;
                if (iMerchBuy != null) {
                    deal = iMerchBuy.addCart(
                            merchBuyPresenter.getMerchDetail(),
                            merchBuyPresenter.getMerchStock());
                }
                if (!deal) {
                    merchBuyPresenter.addCart(
                            merchBuyPresenter.getMerchDetail(),
                            merchBuyPresenter.getMerchStock());
                }
            }
        });
    }

    /**
     * Both branches make addCart visible, so hiding it must come after the call. With stock, the
     * buy button takes showCheapBuy's label; without stock, it takes the regular one.
     */
    @Override
    public void showDialogOnlyBuy(boolean havestock) {//只能购买
        if (havestock) {
            showCheapBuy();
        } else {
            showNormal();
        }
        addCart.setVisibility(View.GONE);
    }

    /**
     * Hides buyNow after showNormal has made it visible, leaving only the add button, still wired
     * to addCart.
     */
    @Override
    public void showDialogOnlyCart() {//只能加入购物车
        showNormal();
        buyNow.setVisibility(View.GONE);
    }


    /**
     * The disabled buy button only states the reason. Its earlier click listener stays attached,
     * but a disabled view does not deliver clicks. The other unavailable states below follow the
     * same pattern.
     */
    @Override
    public void showNoStock() {//无库存
        buyNow.setEnabled(false);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("暂无库存");
        addCart.setVisibility(View.GONE);
    }

    @Override
    public void showNoSend() {//无法配送
        buyNow.setEnabled(false);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("该区域无法配送");
        addCart.setVisibility(View.GONE);
    }

    @Override
    public void showIsSend() {//赠品无法购买
        buyNow.setEnabled(false);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("赠品为非卖品，不可购买");
        addCart.setVisibility(View.GONE);
    }

    @Override
    public void showInvalid() {//已下架
        buyNow.setEnabled(false);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("该商品已下架");
        addCart.setVisibility(View.GONE);
    }

    /**
     * The only state whose button calls changeNormal, in the same order: listener first, presenter
     * as fallback.
     */
    @Override
    public void showPromotionEnds() {//活动结束
        buyNow.setEnabled(true);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("查看原商品");
        addCart.setVisibility(View.GONE);
        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean deal = false;
                if (iMerchBuy != null) {
                    deal = iMerchBuy.changeNormal(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
                }
                if (!deal) {
                    merchBuyPresenter.changeNormal(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
                }
            }
        });
    }

    @Override
    public void showOnlyBuy() {//只允许直接购买
        buyNow.setEnabled(true);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("立即购买");
        addCart.setVisibility(View.GONE);
        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean deal = false;
                if (iMerchBuy != null) {
                    deal = iMerchBuy.buyNow(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
                }
                if (!deal) {
                    merchBuyPresenter.buyNow(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
                }
            }
        });
    }

    /**
     * Wired the same way as showNormal; only the buy label differs.
     */
    @Override
    public void showCheapBuy() {//限购 可直接购买 和加入进货单
        buyNow.setEnabled(true);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("立即抢购");

        addCart.setEnabled(true);
        addCart.setVisibility(View.VISIBLE);
        addCart.setText("加入进货单");
        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean deal = false;
                if (iMerchBuy != null) {
                    deal = iMerchBuy.buyNow(
                            merchBuyPresenter.getMerchDetail(),
                            merchBuyPresenter.getMerchStock());
                }
                if (!deal) {
                    merchBuyPresenter.buyNow(
                            merchBuyPresenter.getMerchDetail(),
                            merchBuyPresenter.getMerchStock());
                }
            }
        });
        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean deal = false;
                if (iMerchBuy != null) {
                    deal = iMerchBuy.addCart(
                            merchBuyPresenter.getMerchDetail(),
                            merchBuyPresenter.getMerchStock());
                }
                if (!deal) {
                    merchBuyPresenter.addCart(
                            merchBuyPresenter.getMerchDetail(),
                            merchBuyPresenter.getMerchStock());
                }
            }
        });
    }

    @Override
    public void showOnlyNewUserBuy() {//只能新用户购买
        buyNow.setEnabled(false);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("仅限新用户购买");
        addCart.setVisibility(View.GONE);
    }

    @Override
    public void showCreateStallOrder() {
        buyNow.setEnabled(true);
        buyNow.setVisibility(View.VISIBLE);
        buyNow.setText("加入单据");
        // No other show method sets a background, so this colour stays after a later switch to
        // another state.
        buyNow.setBackgroundColor(Color.parseColor("#FF8D00"));
        addCart.setVisibility(View.GONE);
        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean deal = false;
                if (iMerchBuy != null) {
                    deal = iMerchBuy.createStallOrder(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
                }
                if (!deal) {
                    merchBuyPresenter.createStallOrder(merchBuyPresenter.getMerchDetail(), merchBuyPresenter.getMerchStock());
                }
            }
        });
    }

    /**
     * Reacts only to a settlement error from the request started with MERCH_TO_SETTLEMENT, and
     * only when result data came back. The message and code are read from extras keyed by the enum
     * constant names.
     */
    @Override
    public void onActivityResult(int req, int res, Intent data) {
        if (req == ActivityRequestCode.MERCH_TO_SETTLEMENT.intValue()
                && res == ActivityResultCode.SETTLEMENT_ERROR.intValue()
                && null != data) {
            showCommonDialog(data.getStringExtra(ActivityExtraKey.ERRORMSG.name()),
                    data.getStringExtra(ActivityExtraKey.ERRORCODE.name()));
        }
    }

    /**
     * Does nothing when errorCode is null or empty, even if a message is given. A dialog that is
     * already showing is dismissed before it is shown again with the new message. The cancel
     * button has no listener; the confirm button opens the screen named by the
     * ServiceApplyMainActivity string resource and then closes the dialog.
     */
    @Override
    public void showCommonDialog(String message, String errorCode) {

        if (!TextUtils.isEmpty(errorCode)) {
            if (commonDialog == null) {
                commonDialog = new ConfirmDialog(getCtrl());
            }
            if (commonDialog.isShowing()) {
                commonDialog.dismiss();
            }

            commonDialog.show(
                    null,
                    message,
                    "取消",
                    "去申请",
                    null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startClass(getContext().getString(R.string.ServiceApplyMainActivity), null);
                            commonDialog.dismiss();
                        }
                    });
        }
    }

}

/*
 * Shows one paged list of gift cards, picked by a type number, and lets the user recharge a card
 * into their own account or give it to another account. newInstance stores the type,
 * loadExtraBundle reads it back, and afterViews, createAdapter and loadListData all use it. Item
 * actions arrive through itemSelect, which either confirms a self recharge or opens a dialog whose
 * submit button runs recharegeToSubmit. A successful recharge or gift posts a GiftcardType event
 * through EventBus. onEventMainThread then reloads only the list whose type matches: event 1
 * reloads type 2, and event 2 reloads type 3.
 */
package com.valnonia.merchdetail.giftcard;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.listener.ItemActionListener;
import com.valnonia.component.widgets.CenterDialog;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.giftcard.GiftcardEntity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.api3.MerchandiseRequest;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.merchdetail.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @description:礼品卡的未激活、已激活、已转赠
 */
public class GiftcardListFragment extends LinearPagedListFragment implements View.OnClickListener,
        ItemActionListener<GiftcardEntity> {
    private static final String pageId="2306";
    ConfirmDialog confirmDialog;
    private int pageType;// 类型（1：未激活 2:已激活 3:已转赠）

    /**
     * The type goes under the key "ty_pt", the same key loadExtraBundle reads, so both must change
     * together.
     */
    public static GiftcardListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("ty_pt", type);
        GiftcardListFragment fragment = new GiftcardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Drawable getDivider() {
        return ContextCompat.getDrawable(getContext(), R.drawable.common_list_divider_10);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCache(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_my_giftcard_list;
    }

    @Override
    protected int getListViewId() {
        return R.id.recycle_list_view;
    }


    @Override
    protected void loadExtraBundle(Bundle state) {
        super.loadExtraBundle(state);
        // With no saved state the type comes from the arguments set by newInstance; after
        // recreation it comes from the nested bundle under ActivityExtraKey.BUNDLE. If neither
        // bundle exists, pageType stays 0, which afterViews treats like type 3.
        Bundle bundle = state == null ? getArguments() :
                state.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (bundle != null) {
            pageType = bundle.getInt("ty_pt");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putInt("ty_pt", pageType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyButtonText("礼品卡中心");
        // Only type 1 hides the bottom bar holding to_main and to_account; every other value,
        // including 0, shows it. The click listeners below are set in all cases.
        if (pageType == 1) {
            adapter.setEmptyText("没有未激活的礼品卡\r去礼品卡中心看看吧！");
            findViewById(R.id.my_giftcard_bottom).setVisibility(View.GONE);
        } else if (pageType == 2) {
            adapter.setEmptyText("没有已激活的礼品卡\r去礼品卡中心看看吧！");
            findViewById(R.id.my_giftcard_bottom).setVisibility(View.VISIBLE);
        } else {
            adapter.setEmptyText("没有已转赠的礼品卡\r去礼品卡中心看看吧！");
            findViewById(R.id.my_giftcard_bottom).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.to_main).setOnClickListener(this);
        findViewById(R.id.to_account).setOnClickListener(this);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // pageType is passed in so the adapter can match the list type, and
        // giftcardCenterClickListener serves as the empty-state button, whose label afterViews
        // sets.
        return new MyGiftcardAdapter(getContext(), pageType, retryClickListener, giftcardCenterClickListener, this);
    }

    @Override
    protected void loadListData(boolean dialog) {
        // onSuccess and both failure paths first mark the adapter as initialised. Success hands
        // the rows, or null when data is null, to setListData; failures show the no-network state
        // instead. onAfter stops both the refresh and the load-more indicators, so neither spinner
        // is left running.
        DataCallback<CommonListMode<GiftcardEntity>> callback = new DataCallback<CommonListMode<GiftcardEntity>>(new CommonListMode<>(new GiftcardEntity()), this) {

            @Override
            public void onSuccess(CommonListMode<GiftcardEntity> data, int resultId) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<GiftcardEntity> addList = data != null ? data.getRows() : null;
                setListData(addList);
            }

            @Override
            public void onAfter(int arg0) {
                super.onAfter(arg0);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        callback.setNeedDialog(dialog);
        MerchandiseRequest request = new MerchandiseRequest(callback);
        // The server page is one-based while pageIndex starts at 0, so pageIndex 0 requests page
        // 1, with a fixed page size of 10.
        request.getGiftcardList(getToken(), pageIndex + 1, String.valueOf(10), pageType);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.to_main) {
            HashMap<String, String> extraMap = new HashMap<>();
            extraMap.put("Count", "Count");
            AnalyticsHelper.onEvent(getContext(), "viewHomepage", extraMap);
            goToMainActivity(0);
        } else if (v.getId() != R.id.to_account) {
        } else {
            HashMap<String, String> extraMap = new HashMap<>();
            extraMap.put("Count", "Count");
            AnalyticsHelper.onEvent(getContext(), "viewAccount", extraMap);
            startClass(R.string.MyWalltActivity, null);
        }

    }

    /**
     * Used as the empty-list button handler; it opens the gift card centre.
     */
    private View.OnClickListener giftcardCenterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startClass(getString(R.string.GiftcardCenterActivity), null);
        }
    };

    //礼品卡转赠——充值到其他人的账户
    public void recharegeToSubmit(final CenterDialog dialog, long id, long pmerInfoId, EditText
            account, EditText confirmAccount, EditText payPassWord, final TextView tv_pay_wrong) {
        // The checks run in order, and the first one that fails writes its message into
        // tv_pay_wrong and returns before any request, leaving the dialog open. Both empty-name
        // checks show the same message. The match check is exact, so "abc" and "abc " are rejected
        // as different.
        if (TextUtils.isEmpty(account.getText().toString())) {
            tv_pay_wrong.setText("请输入帐号的用户名");
            return;
        }
        if (TextUtils.isEmpty(confirmAccount.getText().toString())) {
            tv_pay_wrong.setText("请输入帐号的用户名");
            return;
        }
        if (!account.getText().toString().equals(confirmAccount.getText().toString())) {
            tv_pay_wrong.setText("两次输入的用户名不一致");
            return;
        }
        if (TextUtils.isEmpty(payPassWord.getText().toString())) {
            tv_pay_wrong.setText("请输入交易密码");
            return;
        }
        // Only onSuccess is overridden, so failures take DataCallback's default handling and the
        // dialog stays open. On success the dialog closes and GiftcardType(2) is posted, which
        // makes the type 3 list reload.
        DataCallback<IApiNetMode> giveCallBack = new DataCallback<IApiNetMode>(null, this) {

            @Override
            public void onSuccess(IApiNetMode data, int resultId) {
                toast("转赠成功", R.drawable.tip_success_xhdip);
                if (dialog != null) {
                    dialog.dismiss();
                }
                EventBus.getDefault().post(new GiftcardType(2));//通知已转赠列表刷新

            }
        };
        MerchandiseRequest request1 = new MerchandiseRequest(giveCallBack);
        // confirmAccount is sent here; the equality check above makes it identical to account.
        request1.giveGiftcard(getToken(), id, pmerInfoId, confirmAccount.getText().toString(),
                payPassWord.getText().toString());
    }

    //礼品卡金额直接充值到自己的账户
    public void recharegeToSelf(final GiftcardEntity giftcardTokenEntity) {
        // On success the card is removed from this fragment's list straight away, and
        // GiftcardType(1) is posted so the type 2 list reloads from its first page.
        DataCallback<IApiNetMode> callback = new DataCallback<IApiNetMode>(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int resultId) {
                toast(getString(R.string.toast_gift_recharge_success), R.drawable.tip_success_xhdip);
                removeItem(giftcardTokenEntity);
                EventBus.getDefault().post(new GiftcardType(1));
            }
        };
        MerchandiseRequest request = new MerchandiseRequest(callback);
        request.giftcardRechargeToSelf(getToken(), giftcardTokenEntity.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        ///**页面起始，引数page
        MobclickAgent.onPageStart(getContext().getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        ///**页面结束，引数page
        MobclickAgent.onPageEnd(getContext().getClass().getSimpleName());
    }

    //充值或转赠成功后刷新对应列表
    public void onEventMainThread(GiftcardType giftcardType) {
        // Resetting pageIndex to 0 and clearing listEnd makes the reload fetch page 1 again, and
        // false skips the loading dialog. For example, event type 1 reaching the list with
        // pageType 2 reloads it, while the lists with pageType 1 or 3 ignore it.
        int type = giftcardType.getType();
        if (type == 1) {
            if (pageType == 2) {//当前为已激活列表，充值到自己后刷新
                pageIndex = 0;
                listEnd = false;
                loadListData(false);
            }
        } else if (type == 2) {
            if (pageType == 3) {
                pageIndex = 0;
                listEnd = false;
                loadListData(false);
            }
        }
    }


    @Override
    public void itemSelect(final GiftcardEntity entity, int val) {
        // val 1 asks for confirmation before recharging to self, and val 2 opens the gift dialog;
        // any other value does nothing.
        if (val == 1) {//充值到自己
            HashMap<String, String> extraMap2 = new HashMap<>();
            extraMap2.put("Count", "Count");
            AnalyticsHelper.onEvent(getContext(), "donation", extraMap2);
            // Each tap builds a new dialog and replaces the field. The confirm handler dismisses
            // it if it is still showing, logs the event, then recharges the entity captured from
            // this call.
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.show(null, "确认要将礼品卡金额直接充入您的\n账户?",
                    "取消", "确认", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (confirmDialog != null && confirmDialog.isShowing()) {
                                confirmDialog.dismiss();
                            }
                            HashMap<String, String> extraMap2 = new HashMap<>();
                            extraMap2.put("Count", "Count");
                            AnalyticsHelper.onEvent(getContext(), "confirmDonation", extraMap2);
                            recharegeToSelf(entity);
                        }
                    });

        } else if (val == 2) {//充值到他人,弹出窗口输入账户名、交易密码
            HashMap<String, String> extraMap2 = new HashMap<>();
            extraMap2.put("Count", "Count");
            AnalyticsHelper.onEvent(getContext(), "cardRecharge", extraMap2);

            showRechargeDialog(entity);
        }
    }

    private void showRechargeDialog(final GiftcardEntity entity){
        // Inflated with a null parent, so the layout is attached only when CenterDialog sets it as
        // its content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recharge_to_other, null);
        final CenterDialog dialog = new CenterDialog.Builder(getContext()).setContentView(view)
                .createGiftcardRechargeCenterDialog();
        ImageView delImageview = (ImageView) dialog.findViewById(R.id.delete_imageview);
        final EditText rechargeAccount = (EditText) view.findViewById(R.id.recharge_to_phone);
        // When the account field gains focus, the dialog window is told to keep the soft keyboard
        // visible.
        rechargeAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        final EditText rechargeConfirmAccount = (EditText) view.findViewById(R.id.recharge_to_confirm_phone);
        final EditText payPassWord = (EditText) view.findViewById(R.id.pay_password);
        final TextView tv_pay_wrong = (TextView) view.findViewById(R.id.pay_password_wrong);
        TextView tv_recharge = (TextView) view.findViewById(R.id.recharge_to_submit);

        // Submit logs the event and passes the three fields and the error label to
        // recharegeToSubmit. The dialog closes only when the gift succeeds.
        tv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> extraMap = new HashMap<>();
                extraMap.put("Count", "Count");
                AnalyticsHelper.onEvent(getContext(), "confirmCardRecharge", extraMap);
                recharegeToSubmit(dialog, entity.getId(), entity.getPmInfoId(), rechargeAccount, rechargeConfirmAccount, payPassWord,
                        tv_pay_wrong);

            }
        });
        // The close icon dismisses the dialog without sending any request.
        delImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }
}

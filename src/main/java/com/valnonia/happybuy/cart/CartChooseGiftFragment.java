/*
 * Lets the user view or claim the gifts of one promotion topic. The arguments carry the topic id,
 * a mode and a GiftGoodsParam with the bought count, present type and species limit. afterViews
 * reads them, binds the views and then loads the topic's gift rules from the network. The
 * add-money and free lists in the response each get a header entry and are merged into the shared
 * gifts list the adapter draws. Row taps come back through checkGiftGoods, which toggles selection
 * within the species limit and refreshes the tip and confirm button. Confirm posts the selected
 * entities as a GiftTopicGroup event and finishes the host activity.
 */
package com.valnonia.happybuy.cart;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.widgets.EmptyView;
import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.GiftGoodsParam;
import com.valnonia.core.utils.DoubleMath;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.model.GiftTopicGroup;
import com.valnonia.happybuylibs.bean.cart.CartGiftRuleData;
import com.valnonia.happybuylibs.bean.cart.CartGiftRuleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the adapter as its GiftCheckListener, so all selection changes go through
 * checkGiftGoods here.
 */
public class CartChooseGiftFragment extends HappyBuyFragment implements View.OnClickListener, CartGiftRuleAdapter.GiftCheckListener {


    /**
     * These two constants pick the showType values in buildGiftSection: add-money gives header 0
     * and items 1, free gives header 2 and items 3.
     */
    public static final int GIFT_TYPE_ADD_MONEY = 0; //加价购
    public static final int GIFT_TYPE_FREE = 1;    //免费赠

    private ValnoNiaTitle titleBar;
    private EmptyView emptyView;
    private TextView tipsView;
    private TextView confirmBtn;
    private TextView detailView;
    private LinearLayout bottomLayout;

    private long topicId;
    private GiftGoodsParam goodsParam;
    /**
     * Mode 0 means claim mode, with check boxes, a bottom bar and the claim title; any other value
     * is view-only.
     */
    private int presentType;
    private int presentMode;
    /**
     * When goodsParam is null, fullNumber, presentType and speciesNumber all stay 0.
     */
    private int fullNumber;
    private int speciesNumber;

    private ListView listView;

    /**
     * The adapter receives this same list instance, and handleGiftData refills it in place, so
     * both sides always see the same entities and selection flags.
     */
    private List<CartGiftRuleEntity> gifts = new ArrayList<>();
    private CartGiftRuleAdapter adapter;

    public CartChooseGiftFragment() {

    }

    /**
     * The presentType argument is stored under ty_pt, and readArguments reads it back into
     * presentMode; the fragment's own presentType comes from goodsParam instead.
     */
    public static Fragment newInstance(long topicId, int presentType, GiftGoodsParam goodsParam) {
        CartChooseGiftFragment fragment = new CartChooseGiftFragment();
        Bundle args = new Bundle();
        args.putLong("tp_id", topicId);
        args.putInt("ty_pt", presentType);
        args.putSerializable("mo_st", goodsParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewId() {
        return AppResources.ResLayout.fragment_choose_gift_hb;
    }

    @Override
    protected void afterViews() {
        // This must run first, because the detail text, adapter, bottom bar and title below all
        // depend on presentMode and the goodsParam values.
        readArguments();
        titleBar = (ValnoNiaTitle) this.view.findViewById(AppResources.ResId.valnonia_title);
        listView = (ListView) view.findViewById(AppResources.ResId.mListView);
        detailView = (TextView) view.findViewById(AppResources.ResId.tv_present_detail);
        updateDetailText();

        // fullNumber is handed to the adapter as its maxAmount; rows whose amount exceeds it are
        // drawn as not selectable.
        adapter = new CartGiftRuleAdapter((HappyBuyActivity) this.getActivity(), gifts, presentMode, fullNumber);
        adapter.setCartGiftInterface(CartChooseGiftFragment.this);
        listView.setAdapter(adapter);

        bottomLayout = (LinearLayout) view.findViewById(AppResources.ResId.bottom_layout);
        // The bottom bar with the selection tip and confirm button exists only in claim mode.
        bottomLayout.setVisibility(presentMode == 0 ? View.VISIBLE : View.GONE);

        tipsView = (TextView) view.findViewById(AppResources.ResId.goods_choose_tips_tv);
        confirmBtn = (TextView) view.findViewById(AppResources.ResId.confirm_btn);

        initTitle();
        // This is the default empty state; showNetworkError later re-initialises the same view
        // with a retry button.
        emptyView = (EmptyView) findViewById(AppResources.ResId.empty);
        emptyView.init("暂无赠品", AppResources.ResDrawable.none_info, null, null);
        bindConfirmButton();
        // Loading comes last so the callbacks find every view already bound.
        loadGifts(topicId);
    }

    /**
     * With presentType 1, fullNumber counts items: fullNumber 3 and speciesNumber 2 reads as 3
     * items bought, any 2 kinds may be chosen. Any other type shows fullNumber as a money amount
     * after the currency symbol.
     */
    private void updateDetailText() {
        if (presentMode == 0) {
            //领取赠品-根据类型
            String tipsStr = presentType == 1 ? "活动商品已购买" + fullNumber + "件，以下商品可任选" + speciesNumber + "种" :
                    "活动商品已购买" + getActivity().getString(AppResources.ResString.rmb) + fullNumber + "，以下商品可任选" + speciesNumber + "种";
            detailView.setText(tipsStr);
            detailView.setVisibility(View.VISIBLE);
        } else {
            //查看赠品
            detailView.setVisibility(View.GONE);
        }
    }

    /**
     * Missing keys read as 0 or null. With speciesNumber 0, checkGiftGoods refuses every new
     * selection, since any count is at least 0.
     */
    private void readArguments() {
        this.topicId = getArguments().getLong("tp_id");
        this.presentMode = getArguments().getInt("ty_pt");
        this.goodsParam = (GiftGoodsParam) getArguments().getSerializable("mo_st");

        if (goodsParam != null) {
            this.fullNumber = goodsParam.getFullNumber();
            this.presentType = goodsParam.getPresentType();
            this.speciesNumber = goodsParam.getSpeciesNumber();
        }
    }

    /**
     * Counts the selected entries and sums giftPrice × giftNum over the selected add-money items
     * (showType 1) only. For example, selected add-money gifts at 9.9 × 1 and 5 × 2 plus one free
     * gift give 3 kinds and a surcharge of 19.9. The surcharge part is added only when at least
     * one add-money item is selected.
     */
    private void updateTotalTips() {
        double totalPrice = 0;     //所有加价购赠品的加价之和, 只有加价购赠品需要加价
        int giftNum = 0;    //已选赠品种数
        boolean needTotTips = false;    //是否要显示总加价
        for (CartGiftRuleEntity rulerEntity : gifts) {
            if (rulerEntity.getIsSelect() == 1) {
                giftNum++;
                if (rulerEntity.getShowType() == 1 &&
                        rulerEntity.getIsSelect() == 1) {
                    totalPrice = DoubleMath.add(totalPrice, DoubleMath.mul(rulerEntity.getGiftPrice(), rulerEntity.getGiftNum()));
                    needTotTips = true;
                }
            }
        }
        SpannableBuilder builder = new SpannableBuilder();
        builder.addText(14, -13421773, "已选择");
        builder.addText(14, -39424, String.valueOf(giftNum));
        builder.addText(14, -13421773, "种");
        if (needTotTips) {
            builder.addText(14, -13421773, "，需加价");
            builder.addText(14, -39424, getString(AppResources.ResString.rmb) + MoneyUtils.rahToStr(totalPrice));
        }
        tipsView.setText(builder.toSpannableString());
    }

    private void bindConfirmButton() {
        this.confirmBtn.setOnClickListener(this);
    }

    private void initTitle() {
        String title = presentMode == 0 ? "领取" : "查看";
        titleBar.init(title + "赠品", true);
    }

    /**
     * The result arrives asynchronously. A null body shows the empty view, and a connection
     * failure shows the network error, whose retry button calls this method again with the same
     * topic id.
     */
    private void loadGifts(long topicId) {
        HappyBuyNetClient.getInstance()
                .getIHappyBuyNetApi(new DataCallback<CartGiftRuleData>(new CartGiftRuleData(), this) {
                    @Override
                    public void onSuccess(CartGiftRuleData object, int flag) {
                        if (object != null) {
                            handleGiftData(object);
                        } else {
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onConnectFail() {
                        showNetworkError();
                    }
                }).getGiftInfoByTopicId(getToken(), topicId);
    }

    /**
     * The empty view is shown only when neither list passes ListNotNull; otherwise each list is
     * sectioned and the add-money section is placed before the free one.
     */
    private void handleGiftData(CartGiftRuleData ruleData) {
        ArrayList<CartGiftRuleEntity> addGifts = ruleData.getAddMoneyGift();
        ArrayList<CartGiftRuleEntity> freeGifts = ruleData.getFreeGift();

        if (!StringUtils2.ListNotNull(addGifts) &&
                !StringUtils2.ListNotNull(freeGifts)) {
            showEmptyView();
        } else {
            showGiftList();
            addGifts = buildGiftSection(addGifts, GIFT_TYPE_ADD_MONEY);
            freeGifts = buildGiftSection(freeGifts, GIFT_TYPE_FREE);
            // Clears and refills the list instead of replacing it, keeping the reference the
            // adapter was built with.
            gifts.clear();
            gifts.addAll(addGifts);
            gifts.addAll(freeGifts);
            refreshAdapter(gifts);
        }
    }

    // 在分组的商品前插入分组标题项, 并设置各项的显示类型
    private ArrayList<CartGiftRuleEntity> buildGiftSection(ArrayList<CartGiftRuleEntity> list, int type) {
        // Returns a new list: a fresh header entity followed by the given items, with every item's
        // showType overwritten. Three add-money gifts become [header 0, g1 1, g2 1, g3 1]. A list
        // that fails ListNotNull yields an empty list with no header.
        ArrayList<CartGiftRuleEntity> giftData = new ArrayList<>();
        if (StringUtils2.ListNotNull(list)) {
            CartGiftRuleEntity entity = new CartGiftRuleEntity();
            entity.setShowType(type == GIFT_TYPE_ADD_MONEY ? 0 : 2);
            giftData.add(entity);
            for (CartGiftRuleEntity rulerEntity : list) {
                rulerEntity.setShowType(type == GIFT_TYPE_ADD_MONEY ? 1 : 3);
            }
            giftData.addAll(list);
        }
        return giftData;
    }

    private void refreshAdapter(List<CartGiftRuleEntity> giftData) {
        // Passes the same gifts list back, along with the current mode and limit, and makes the
        // adapter redraw.
        adapter.updateData(giftData, presentMode, fullNumber);
    }

    private void showEmptyView() {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void showGiftList() {
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * The empty view is re-initialised with the network message and a retry handler. A later
     * showEmptyView only toggles visibility and does not restore the default text.
     */
    private void showNetworkError() {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.init("当前网络状况较差\n请检查您的网络设置或重试", AppResources.ResDrawable.no_network, "重新加载", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGifts(topicId);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The selection is posted before the host activity is finished, so the event is sent even
        // though the screen closes right away.
        int viewId = v.getId();
        if (viewId == AppResources.ResId.confirm_btn) {
            confirmSelection();
            getActivity().finish();
        }
    }

    /**
     * Collects every entry whose isSelect is 1, in list order, and wraps them with this topic id.
     */
    private void confirmSelection() {
        ArrayList<CartGiftRuleEntity> selectedGifts = new ArrayList<>();
        for (CartGiftRuleEntity rulerEntity : gifts) {
            if (rulerEntity.getIsSelect() == 1) {
                selectedGifts.add(rulerEntity);
            }
        }
        GiftTopicGroup group = new GiftTopicGroup(this.topicId, selectedGifts);
        EventBusUtils.post(group);
    }

    @Override
    public void checkGiftGoods(CartGiftRuleEntity rulerEntity) {
        int selected = 0;
        if (rulerEntity.getIsSelect() == 1) {
            for (CartGiftRuleEntity entity : gifts) {
                if (entity.getGiftRulerId() == rulerEntity.getGiftRulerId()) {
                    entity.setIsSelect(0);
                }
            }
        } else {
            for (CartGiftRuleEntity entity : gifts) {
                // The count covers every entry in the list, so entries sharing one giftRulerId
                // each count separately.
                selected = entity.getIsSelect() == 1 ? ++selected : selected;
            }
            if (selected >= speciesNumber) {
                ToastUtils.toastShow(getContext(), "最多只能选择" + speciesNumber + "种赠品",AppResources.ResDrawable.tip_info_xhdip);
                return;
            }
            for (CartGiftRuleEntity entity : gifts) {
                if (entity.getGiftRulerId() == rulerEntity.getGiftRulerId()) {
                    entity.setIsSelect(1);
                }
            }
        }
        refreshAdapter(gifts);
        refreshButtonState();
    }

    /**
     * The tip is made INVISIBLE rather than GONE, so the bottom bar keeps its layout when nothing
     * is selected; confirm is enabled only while something is selected.
     */
    private void refreshButtonState() {
        boolean isSelected = hasSelectedGift();
        if (isSelected) {
            tipsView.setVisibility(View.VISIBLE);
            confirmBtn.setEnabled(true);
            updateTotalTips();
        } else {
            tipsView.setVisibility(View.INVISIBLE);
            confirmBtn.setEnabled(false);
        }
    }

    /**
     * Stops at the first entry with isSelect 1.
     */
    private boolean hasSelectedGift() {
        boolean selected = false;
        for (CartGiftRuleEntity rulerEntity : gifts) {
            if (rulerEntity.getIsSelect() == 1) {
                selected = true;
                break;
            }
        }
        return selected;
    }
}

/*
 * Shows a horizontally scrolling strip of discounted products for one topic inside a CMS page,
 * with a countdown and a prompt saying whether the topic starts or ends next. refreshUi takes the
 * VeryCheapPms payload from the bound CMSBaseMode, restores the saved scroll position, and creates
 * or refreshes the inner VeryCheapAdapter. A scroll listener writes the first child's position and
 * left edge back into that same payload, so the next bind can restore them. onTimeChange updates
 * the countdown and prompt on each tick. Tapping "more", an item or the last item's look-more
 * image opens the topic page with topicId, and so does settling a swipe at the end of the list.
 * refreshUi relies on the views and layoutManager that afterView sets up.
 */
package com.valnonia.cms.holder3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.base.ITimerCMSViewHolder;
import com.valnonia.cms.bean.CmsVeryCheapPmsData;
import com.valnonia.cms.bean.VeryCheapPms;
import com.valnonia.cms.cms.weight.VeryCheapCountNoDayDownView;
import com.valnonia.core.moduleBean.cms.service.VeryCheapPmInfo;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * <p>
 * 便宜推荐
 */
public class VeryCheapViewHolder extends CMSBaseViewHolder implements ITimerCMSViewHolder {

    private TextView topicNameView;
    private TextView timePromptView;
    private VeryCheapCountNoDayDownView countDownView;
    private RecyclerView goodsRecyclerView;
    private LinearLayout moreLayout;
    private LinearLayoutManager layoutManager;
    private VeryCheapAdapter adapter;
    /**
     * Payload of the latest bind; the scroll listener from refreshUi writes the restore position
     * into this object.
     */
    private VeryCheapPms veryCheapData;
    private ArrayList<VeryCheapPmInfo> pmInfos;
    private long topicId;// 专题id
    public String currencySymbol;// 人名币图标
    /**
     * Kept so the next refreshUi can remove this listener before adding its own.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public VeryCheapViewHolder(ViewGroup iParents) {
        super(iParents, AppResources.layout.holder_very_cheap);
    }

    @Override
    protected void afterView(View view) {
        // Read once here; the adapter puts it in front of both the current and the old price.
        currencySymbol = getString(AppResources.string.rmb);
        // 专题名字
        topicNameView = view.findViewById(AppResources.id.tv_topic_name);
        // 距离结束
        timePromptView = view.findViewById(AppResources.id.tv_time_prompt);
        // 倒计时
        countDownView = view.findViewById(AppResources.id.ltdv_time);
        // 商品区域
        goodsRecyclerView = view.findViewById(AppResources.id.rl_goods);
        goodsRecyclerView.setFocusable(false);
        // 更多
        moreLayout = view.findViewById(AppResources.id.ll_more);
        // The strip lays out horizontally, and setHasFixedSize tells RecyclerView that adapter
        // changes do not resize the view itself.
        layoutManager = new LinearLayoutManager(icmsView.getContext());
        goodsRecyclerView.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsRecyclerView.setLayoutManager(layoutManager);
        // Installed once per holder, unlike the position-saving listener, which refreshUi replaces
        // on every bind.
        bindScrollToTopic();
    }

    /**
     * Returns the payload only for a CmsVeryCheapPmsData; for any other type, or for null
     * (instanceof is false for null), it returns null.
     */
    public VeryCheapPms getVeryCheapPms(CMSBaseMode cmsBaseMode) {
        if (cmsBaseMode instanceof CmsVeryCheapPmsData) {
            CmsVeryCheapPmsData mddData = (CmsVeryCheapPmsData) cmsBaseMode;
            if (mddData != null) {
                return mddData.getData();
            }
        }
        return null;
    }

    /**
     * 向左滑到最后一项后停止时打开专题页
     */
    private void bindScrollToTopic() {
        // The pastThreshold flag belongs to this one listener object and persists across swipes
        // for the life of the holder.
        goodsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean pastThreshold = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast relies on the LinearLayoutManager set in afterView.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://静止没有滚动
                        // The topic page opens only when the last item is fully visible and a step
                        // of the swipe moved more than 10 px toward later items; a settle that
                        // misses either condition clears the flag.
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && pastThreshold) {
                            // Example: with 5 items the last index is 4, so the page opens only if
                            // item 4 is fully visible and the flag is set.
                            // FLAG_ACTIVITY_SINGLE_TOP reuses the topic activity if it is already
                            // on top instead of stacking a second one.
                            icmsView.startClassWithFlag(getString(AppResources.string.TopicActivity),
                                    MapUtils.getHashObj(new String[]{"id", String.valueOf(topicId)}), Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        } else {
                            pastThreshold = false;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A step of more than 10 px toward later items sets the flag and a backward step
                // clears it; smaller forward steps, as the swipe slows at the end, leave it.
                if (dx > 10) {
                    pastThreshold = true;
                } else if (dx < 0) {
                    pastThreshold = false;
                }
            }
        });
    }

    @Override
    protected void refreshUi(CMSBaseMode mData, int i) {
        if (mData != null) {
            // topicId is updated even when the payload turns out to be null, so click handlers
            // always use the latest bound id.
            this.topicId = mData.getId();
        }
        veryCheapData = getVeryCheapPms(mData);

        if (veryCheapData != null) {
            int yunPosition = veryCheapData.getYunPosition();
            int offset = veryCheapData.getOffset();
            // Restores the position saved by the scroll listener. Example: position 3 with offset
            // -40 puts item 3 so that its left edge sits 40 px before the start of the list.
            layoutManager.scrollToPositionWithOffset(yunPosition, offset);

            // Example: a screen width of 1080 gives 1080 / 2.88 = 375.0.
            float itemWidth = (float) (ClientInfo.getScreenWidth() / 2.88);

            pmInfos = veryCheapData.getPmInfos();

            // The header, the listeners and the adapter are handled only for a non-empty list;
            // otherwise the else branch below empties the existing adapter.
            if (StringUtils2.ListNotNull(pmInfos)) {
                final long currentTime = veryCheapData.getCurrentTime();
                final long topicEndTime = veryCheapData.getTopicEndTime();
                final long topicStartTime = veryCheapData.getTopicStartTime();
                String topicName = veryCheapData.getName();
                // Set again on each bind; because it reads the topicId field when clicked, it
                // opens the latest bound topic.
                moreLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        icmsView.startClass(getString(AppResources.string.TopicActivity),
                                MapUtils.getHashObj(new String[]{"id", String.valueOf(topicId)}));
                    }
                });
                // With an empty name, the text from an earlier bind stays on the recycled view.
                if (StringUtils2.StringNotNull(topicName)) {
                    topicNameView.setText(topicName);
                }
                // Example: start 100 and end 200. Current 150 shows the end prompt, and current 50
                // or exactly 100 shows the start prompt. At or after 200 the prompt is left
                // unchanged.
                if (currentTime < topicEndTime) {
                    if (currentTime > topicStartTime) {// 结束
                        timePromptView.setText("距离结束");
                    } else {// 开始
                        timePromptView.setText("距离开始");
                    }
                }

                if (StringUtils2.ListNotNull(pmInfos)) {
                    // The check uses reference equality, so a new payload object forces a new
                    // adapter even if its contents match the old one.
                    if (adapter == null || adapter.topicId != topicId || adapter.cheapData != veryCheapData) {
                        // The adapter holds the topicId and data object it was created with, so it
                        // is created again when either changes; otherwise only the list is replaced.
                        adapter = new VeryCheapAdapter(icmsView.getContext(), pmInfos, itemWidth, icmsView, topicId, veryCheapData);
                        goodsRecyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyUI(pmInfos);
                    }
                }
                // Every item tap opens the topic page; the position passed in is ignored.
                adapter.setOnItemClickLitener(new OnItemClickListener2() {

                    @Override
                    public void onItemClick(View view, int position) {
                        icmsView.startClass(getString(AppResources.string.TopicActivity),
                                MapUtils.getHashObj(new String[]{"id", String.valueOf(topicId)}));
                    }
                });
                // The listener of the previous refreshUi call is removed before a new one is
                // added, so a holder that is bound many times keeps one.
                goodsRecyclerView.removeOnScrollListener(scrollListener);
                scrollListener = new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // getChildAt(0) is the first attached child, which may be partly scrolled
                        // off the start, so its left edge can be negative.
                        View view = layoutManager.getChildAt(0);
                        // There are no children while the list is empty, and then nothing is
                        // saved.
                        if (view == null) {
                            return;
                        }
                        int left = view.getLeft();
                        int position = layoutManager.getPosition(view);
                        // This mutates the shared payload object, so a later bind of the same data
                        // returns to this spot.
                        veryCheapData.setYunPosition(position);
                        veryCheapData.setOffset(left);
                    }
                };
                goodsRecyclerView.addOnScrollListener(scrollListener);
            } else if (adapter != null) {
                // Passing the empty or null list makes getItemCount return 0, clearing items left
                // from an earlier bind.
                adapter.notifyUI(pmInfos);
            }
        }
    }

    /**
     * 时间回调
     *
     * @param cmsBaseMode
     */
    @Override
    public void onTimeChange(CMSBaseMode cmsBaseMode) {
        // Called on each timer tick with the current module data; payloads of other types are
        // ignored.
        VeryCheapPms veryCheapPms = getVeryCheapPms(cmsBaseMode);
        if (veryCheapPms != null) {
            // Once the clock passes the start, the countdown runs to the end, and the prompt says
            // so; the prompt before the start is set in refreshUi.
            if (veryCheapPms.getCurrentTime() >= veryCheapPms.getTopicStartTime() && veryCheapPms.getCurrentTime() < veryCheapPms.getTopicEndTime()) {
                timePromptView.setText("距离结束");
            }
            // The countdown is refreshed on every tick, even outside the running window.
            countDownView.showTime(veryCheapPms.getLeftTime());
        }
    }

    /**
     * An inner, non-static class, so it uses the holder's currencySymbol and getString directly.
     */
    class VeryCheapAdapter extends RecyclerView.Adapter<VeryCheapAdapter.GoodsViewHolder> {

        private final BaseActivity actionHandler;
        /**
         * Fixed at creation, which is why refreshUi builds a new adapter when the topic id
         * changes.
         */
        private final long topicId;
        private ArrayList<VeryCheapPmInfo> pmInfos;
        private OnItemClickListener2 itemClickListener;
        /**
         * Shared by all rows and recomputed only when a row's originAmount is positive; otherwise
         * it keeps the value from the previous bind.
         */
        private long remainingAmount;// 剩余商品数
        /**
         * Its current, start and end times decide whether the sold-out badge may show.
         */
        private VeryCheapPms cheapData;

        public void setOnItemClickLitener(OnItemClickListener2 itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public VeryCheapAdapter(Context context, ArrayList<VeryCheapPmInfo> pmInfos, float itemWidth, BaseActivity actionHandler, long topicId, VeryCheapPms cheapData) {
            this.pmInfos = pmInfos;
            this.actionHandler = actionHandler;
            this.topicId = topicId;
            this.cheapData = cheapData;
        }

        /**
         * Replaces the list reference and redraws every row.
         */
        public void notifyUI(ArrayList<VeryCheapPmInfo> iPmInfos) {
            pmInfos = iPmInfos;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return pmInfos == null ? 0 : pmInfos.size();
        }

        @Override
        public GoodsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            final View items_very_cheap = View.inflate(viewGroup.getContext(), AppResources.layout.items_very_cheap, null);
            final GoodsViewHolder holder = new GoodsViewHolder(items_very_cheap);
            holder.goodsImage = items_very_cheap.findViewById(AppResources.id.iv_goods);
            holder.saleCountView = items_very_cheap.findViewById(AppResources.id.tv_sale_count);
            holder.finishLimitedView = items_very_cheap.findViewById(AppResources.id.tv_finish_limited_top);
            holder.curLimitedPriceView = items_very_cheap.findViewById(AppResources.id.tv_cur_limited_money);
            holder.oldLimitedPriceView = items_very_cheap.findViewById(AppResources.id.tv_old_limited_money);
            // The old price is drawn with a strike-through.
            holder.oldLimitedPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.lookMoreImage = items_very_cheap.findViewById(AppResources.id.iv_limited_lookmore);
            return holder;
        }

        @Override
        public void onBindViewHolder(final GoodsViewHolder holder, final int position) {
            VeryCheapPmInfo pmInfo = null;
            // An index outside the list is caught, and pmInfo stays null, so the row is left as it
            // was.
            try {
                pmInfo = pmInfos.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (pmInfo != null) {
                String productImage = pmInfo.getTopicProductImage();
                double marketPrice = pmInfo.getMarketPrice();
                double remainingPrice = pmInfo.getTopicPrice();
                long originAmount = pmInfo.getOriginAmount();
                long salesAmount = pmInfo.getSalesAmount();
                if (originAmount > 0) {
                    remainingAmount = originAmount - salesAmount;
                }
                ImageLoader.displayImage(productImage, holder.goodsImage);
                holder.saleCountView.setVisibility(View.VISIBLE);
                // 设置销售百分比
                if (originAmount != 0) {
                    // Example: 30 sold of 120 gives 0.25 * 100 = 25, shown as "已售25%". The int
                    // cast truncates, so 99.9 becomes 99.
                    int v = (int) (((float) (salesAmount * 1.0) / (float) (originAmount * 1.0)) * 100);
                    try {
                        holder.saleCountView.setText("已售" + v + "%");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.saleCountView.setText("已售" + 0 + "%");
                }
                // Example: origin 50 and sales 50 leave 0, so the sold-out badge shows.
                if (remainingAmount <= 0) {
                    holder.finishLimitedView.setVisibility(View.VISIBLE);
                } else {
                    holder.finishLimitedView.setVisibility(View.GONE);
                }
                long currentTime = cheapData.getCurrentTime();
                final long topicEndTime = cheapData.getTopicEndTime();
                final long topicStartTime = cheapData.getTopicStartTime();
                holder.curLimitedPriceView.setText(currencySymbol + StringUtils2.addComma(remainingPrice));
                // Before the topic starts, the badge is hidden whatever the stock says, overriding
                // the check above.
                if (currentTime < topicEndTime && (currentTime <= topicStartTime)) {// 未开始
                    holder.finishLimitedView.setVisibility(View.GONE);
                }
                // INVISIBLE keeps the view's space, so rows without a market price stay aligned
                // with rows that have one.
                if (marketPrice > 0) {
                    holder.oldLimitedPriceView.setText(currencySymbol + StringUtils2.addComma(marketPrice));
                    holder.oldLimitedPriceView.setVisibility(View.VISIBLE);
                } else {
                    holder.oldLimitedPriceView.setVisibility(View.INVISIBLE);
                    holder.oldLimitedPriceView.setText("");
                }
                // Only the last row gets the look-more image and its click handler.
                if (position != pmInfos.size() - 1) {
                    holder.lookMoreImage.setVisibility(View.GONE);
                } else {
                    holder.lookMoreImage.setVisibility(View.VISIBLE);
                    holder.lookMoreImage.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            actionHandler.startClass(getString(AppResources.string.TopicActivity),
                                    MapUtils.getHashObj(new String[]{"id", String.valueOf(topicId)}));
                        }
                    });
                }
                // The position is captured when the row is bound and handed to the listener
                // unchanged.
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(holder.itemView, position);
                        }
                    });
                }
            }
        }

        /**
         * Its view fields are filled in onCreateViewHolder, not in the constructor.
         */
        class GoodsViewHolder extends RecyclerView.ViewHolder {

            // 商品图片
            private ImageView goodsImage;
            // 销售比例
            private TextView saleCountView;
            // 标记结束不能购买
            private TextView finishLimitedView;
            // 最新现价
            private TextView curLimitedPriceView;
            // 最新原价
            private TextView oldLimitedPriceView;
            // 更多
            private ImageView lookMoreImage;

            public GoodsViewHolder(View iView) {
                super(iView);
            }
        }
    }

    /**
     * Callback for taps on a whole item view, given that view and the row's bound position.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }
}

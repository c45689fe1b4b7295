/*
 * Binds a CMS block for a timed sale topic: a title, a countdown or start-time prompt, and a
 * horizontal row of goods drawn by the nested adapter. afterView runs first to find the views and
 * set up the row with a scroll listener. refreshUi then fills them from an AppHappyGoData and
 * reuses one adapter across binds, while onTimeChange updates only the countdown. The subjectId
 * field is read by every click handler and by the scroll listener when they fire, so each opens
 * the full list for the most recently bound topic. The adapter keeps the same AppHappyGo to decide
 * for each row whether the sold-out label shows.
 */
package com.valnonia.cms.viewholder;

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
import com.valnonia.cms.bean.happy.AppHappyGo;
import com.valnonia.cms.bean.happy.AppHappyGoData;
import com.valnonia.component.widgets.LimitedTimeDownView;
import com.valnonia.core.moduleBean.cms.hb.PmMerchHB;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class LimitedBuyViewHolder extends CMSBaseViewHolder implements ITimerCMSViewHolder {
    private TextView topicName;
    private TextView timePrompt;
    private LimitedTimeDownView timeDownView;
    private RecyclerView goodsList;
    private LimitedBuyAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<PmMerchHB> merchList;
    /**
     * Written on each refreshUi and read later by the click handlers and the scroll listener, so
     * they use the id of the last bound topic.
     */
    private long subjectId;
    private LinearLayout moreLayout;

    public LimitedBuyViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_limitebuy_hb);
    }

    @Override
    protected void afterView(View icmsView) {
        this.topicName = (TextView) icmsView.findViewById(AppResources.id.tv_topic_name);
        this.timePrompt = (TextView) icmsView.findViewById(AppResources.id.tv_time_prompt);
        this.timeDownView = (LimitedTimeDownView) icmsView.findViewById(AppResources.id.ltdv_time);
        this.goodsList = (RecyclerView) icmsView.findViewById(AppResources.id.rl_goods);
        goodsList.setFocusable(false);
        moreLayout = (LinearLayout) icmsView.findViewById(AppResources.id.ll_more);
        // Kept in a field so refreshUi can move the row to the position carried by each bound data
        // object.
        layoutManager = new LinearLayoutManager(getIcmsView().getContext());
        goodsList.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsList.setLayoutManager(layoutManager);
        // Scrolling past the last item opens the full list
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by a step of more than 10 px toward later items. Cleared by a backward step or
            // when the scroll settles away from the last item.
            boolean pastThreshold = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This cast holds because afterView sets a LinearLayoutManager on this same list
                // before adding the listener.
                LinearLayoutManager layoutManager2 = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Opens the full list only when the scroll settles with the last item fully in
                    // view after a real swipe. A slow drag that ends on the last item does not open
                    // it.
                    if (layoutManager2.findLastCompletelyVisibleItemPosition() == layoutManager2.getItemCount() - 1 && pastThreshold) {
                        // With 5 goods, a settle where item 4 is the last fully visible one
                        // matches getItemCount() - 1 and opens the list page. The topic id is
                        // passed under the key "id", together with Android's single-top intent
                        // flag.
                        getIcmsView().startClassWithFlag(getIcmsView().getContext()
                                .getString(AppResources.string.NoTimeHappyBuyActivity), MapUtils.getHashObj(new String[]{"id", String.valueOf(subjectId)}), Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    } else {
                        pastThreshold = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A backward step clears the flag; small forward steps leave it as it is.
                if (dx > 10) {
                    pastThreshold = true;
                } else if (dx < 0) {
                    pastThreshold = false;
                }
            }
        });
    }

    @Override
    protected void refreshUi(CMSBaseMode baseMode, int position) {
        // Any other mode type is ignored, and the views keep what they showed before.
        if (baseMode instanceof AppHappyGoData) {
            AppHappyGo data = ((AppHappyGoData) baseMode).getData();
            merchList = data.getPropCmsPmDetailVOs();
            int yunPosition = data.getYunPosition();
            int offset = data.getOffset();
            // Moves the row to the item index and pixel offset carried by the data, so a reused
            // holder does not show the scroll state left by its previous bind.
            layoutManager.scrollToPositionWithOffset(yunPosition, offset);
            long currentTime = data.getCurrentTime();
            long topicEndDTime = data.getTopicEndDTime();
            long topicStartTime = data.getTopicStartTime();
            String name = data.getSubjectName();
            subjectId = data.getSubjectId();
            // Each bind replaces this listener. The handler reads the subjectId field at click
            // time, not a value captured here.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getIcmsView().startClass(getIcmsView().getContext().getString(AppResources.string.NoTimeHappyBuyActivity), MapUtils.getHashObj(new String[]{"id", String.valueOf(subjectId)}));
                }
            });
            // A null or empty name leaves the title text from the previous bind in place.
            if (StringUtils2.StringNotNull(name)) {
                topicName.setText(name);
            }
            // Example with start 1000 and end 5000: now 400 gives showTime(600) with the
            // until-start prompt, and now 2000 gives showTime(3000) with the time-left prompt. Now
            // equal to 1000 takes the until-start branch with 0, and now at or after 5000 leaves
            // both views unchanged.
            if (currentTime < topicEndDTime) {
                if (currentTime > topicStartTime) {
                    timePrompt.setText("剩余时间");
                    timeDownView.showTime(topicEndDTime - currentTime);
                } else {
                    timePrompt.setText("距离开始");
                    timeDownView.showTime(topicStartTime - currentTime);
                }
            }
            // A null or empty list clears the rows of an existing adapter.
            if (StringUtils2.ListNotNull(merchList)) {
                // The adapter is created and attached only on the first bind that has goods. Binds
                // with no goods before that leave the row without an adapter.
                if (adapter == null) {
                    // Later binds replace the adapter's subjectId and data, and its list through
                    // notifyUI.
                    adapter = new LimitedBuyAdapter(getIcmsView().getContext(), merchList, getIcmsView(), subjectId, data);
                    goodsList.setAdapter(adapter);
                } else {
                    // The holder writes the adapter's private fields directly, which Java allows
                    // for a nested class. This keeps the see-more icon and the sold-out logic on
                    // this bind's topic.
                    adapter.subjectId = subjectId;
                    adapter.data = data;
                    adapter.notifyUI(merchList);
                }
            } else if (adapter != null) {
                adapter.notifyUI(merchList);
            }
            // The listener is replaced on each bind. Its handler ignores the row position and
            // opens the topic list for the current subjectId.
            if (adapter != null) {
                adapter.setOnItemClickLitener(new LimitedBuyAdapter.LimitedBuyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        getIcmsView().startClass(getIcmsView().getContext().getString(AppResources.string.NoTimeHappyBuyActivity), MapUtils.getHashObj(new String[]{"id", String.valueOf(subjectId)}));
                    }
                });
            }
        }
    }

    /**
     * Refreshes only the countdown, using the same time tests as refreshUi. The prompt text is set
     * only in the running case, and at or after the end nothing changes.
     */
    @Override
    public void onTimeChange(CMSBaseMode baseMode) {
        if (baseMode instanceof AppHappyGoData) {
            AppHappyGo data = ((AppHappyGoData) baseMode).getData();
            long currentTime = data.getCurrentTime();
            long topicEndDTime = data.getTopicEndDTime();
            long topicStartTime = data.getTopicStartTime();
            if (currentTime < topicEndDTime) {
                if (currentTime > topicStartTime) {
                    timePrompt.setText("剩余时间");
                    timeDownView.showTime(topicEndDTime - currentTime);
                } else {
                    timeDownView.showTime(topicStartTime - currentTime);
                }
            }
        }
    }


    /**
     * Drives the goods row. It holds the list, plus the topic's subjectId and AppHappyGo given by
     * the holder, and reads the currency symbol once in the constructor.
     */
    static class LimitedBuyAdapter extends RecyclerView.Adapter<LimitedBuyAdapter.LimitedBuyItemHolder> {
        private ArrayList<PmMerchHB> merchList;
        private final String rmbSymbol;
        private final Context context;
        private final BaseActivity navigator;
        private long subjectId;
        private LimitedBuyItemClickListener itemClickListener;
        private AppHappyGo data;

        public void setOnItemClickLitener(LimitedBuyItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public LimitedBuyAdapter(Context context, ArrayList<PmMerchHB> merchList, BaseActivity navigator, long subjectId, AppHappyGo data) {
            this.merchList = merchList;
            this.context = context;
            this.navigator = navigator;
            this.subjectId = subjectId;
            rmbSymbol = context.getString(AppResources.string.rmb);
            this.data = data;
        }

        /**
         * Swaps in the new list, which may be null, and redraws every row; getItemCount counts a
         * null list as zero rows.
         */
        public void notifyUI(ArrayList<PmMerchHB> merchList) {
            this.merchList = merchList;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return null == merchList ? 0 : merchList.size();
        }

        public interface LimitedBuyItemClickListener {
            void onItemClick(View view, int position);
        }

        @Override
        public LimitedBuyItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null root, so layout_ attributes on the item's root element are
            // ignored and the layout manager supplies default params.
            View view = View.inflate(parent.getContext(), AppResources.layout.items_recylcleview_limited_hb, null);
            LimitedBuyItemHolder limitedBuyItemHolder = new LimitedBuyItemHolder(view);
            limitedBuyItemHolder.goodsImage = (ImageView) view.findViewById(AppResources.id.iv_goods);
            limitedBuyItemHolder.saleCount = (TextView) view.findViewById(AppResources.id.tv_sale_count);
            limitedBuyItemHolder.finishedLabel = (TextView) view.findViewById(AppResources.id.tv_finish_limited_top);
            limitedBuyItemHolder.curPrice = (TextView) view.findViewById(AppResources.id.tv_cur_limited_money);
            limitedBuyItemHolder.oldPrice = (TextView) view.findViewById(AppResources.id.tv_old_limited_money);
            // setFlags replaces all paint flags on this TextView with the strike-through flag
            // alone.
            limitedBuyItemHolder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            limitedBuyItemHolder.moreIcon = (ImageView) view.findViewById(AppResources.id.iv_limited_lookmore);
            return limitedBuyItemHolder;
        }

        @Override
        public void onBindViewHolder(final LimitedBuyItemHolder holder, final int position) {
            PmMerchHB bean;
            // Any exception from the lookup leaves bean null, and the row then keeps whatever it
            // showed before.
            try {
                bean = merchList.get(position);
            } catch (Exception e) {
                e.printStackTrace();
                bean = null;
            }
            if (null != bean) {
                String imageUrl = bean.getPmImage();
                double oldPriceNum = bean.getPrice();
                double curPriceNum = bean.getTopicPrice();
                long totalStock = bean.getTopicStock();
                long saleAmount = bean.getSaleAmount();
                boolean progressBarFlag = bean.isHasProgressBar();
                long stockNum = bean.getCanSaleStock();
                ImageLoader.displayImage(imageUrl, holder.goodsImage);
                // Only the visibility follows the progress-bar flag; the text below is set either
                // way.
                if (progressBarFlag) {
                    holder.saleCount.setVisibility(View.VISIBLE);
                } else {
                    holder.saleCount.setVisibility(View.GONE);
                }
                // The percentage is truncated, not rounded: 30 sold of 120 gives 0.25 × 100, shown
                // as 25%, and 1 of 3 gives 33.33, shown as 33%. A total stock of zero skips the
                // division and shows 0%.
                if (totalStock != 0) {
                    holder.saleCount.setText("已售" + (int) (((float) (saleAmount * 1.0) / (float) (totalStock * 1.0)) * 100) + "%");
                } else {
                    holder.saleCount.setText("已售0%");
                }
                // The sold-out label shows when sellable stock is zero or less. The time check
                // below can hide it again.
                if (stockNum <= 0) {
                    holder.finishedLabel.setVisibility(View.VISIBLE);
                } else {
                    holder.finishedLabel.setVisibility(View.GONE);
                }
                long curTimeMills = data.getCurrentTime();
                long topicEndTime = data.getTopicEndDTime();
                long topicStartTime = data.getTopicStartTime();
                holder.curPrice.setText(rmbSymbol + StringUtils2.addComma(curPriceNum));
                // While now is before the end and at or before the start, the label is hidden
                // whatever the stock, so an upcoming topic shows no sold-out labels.
                if (curTimeMills < topicEndTime) {
                    if (curTimeMills <= topicStartTime) {
                        holder.finishedLabel.setVisibility(View.GONE);
                    }
                }
                // A zero or negative original price hides the struck-through price with INVISIBLE,
                // which keeps its space, and clears the text so a reused row shows no old price.
                if (oldPriceNum > 0) {
                    holder.oldPrice.setText(rmbSymbol + StringUtils2.addComma(oldPriceNum));
                    holder.oldPrice.setVisibility(View.VISIBLE);
                } else {
                    holder.oldPrice.setVisibility(View.INVISIBLE);
                    holder.oldPrice.setText("");
                }
                // Only the last row shows the see-more icon. Its tap opens the full list for the
                // subjectId the adapter holds at click time.
                if (position != merchList.size() - 1) {
                    holder.moreIcon.setVisibility(View.GONE);
                } else {
                    holder.moreIcon.setVisibility(View.VISIBLE);
                    holder.moreIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            navigator.startClass(context.getString(AppResources.string.NoTimeHappyBuyActivity), MapUtils.getHashObj(new String[]{"id", String.valueOf(subjectId)}));
                        }
                    });
                }
                // The handler captures the position from bind time. If no listener has been set, a
                // reused row keeps the click handler from its earlier bind.
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClickListener.onItemClick(holder.itemView, position);
                        }
                    });
                }
            }
        }

        class LimitedBuyItemHolder extends RecyclerView.ViewHolder {
            public LimitedBuyItemHolder(View itemView) {
                super(itemView);
            }

            private ImageView goodsImage;
            private TextView saleCount;
            private TextView finishedLabel;
            private TextView curPrice;
            private TextView oldPrice;
            private ImageView moreIcon;
        }
    }
}

/*
 * Shows a topic with a countdown, a topic name, a text that opens the GiantCheapActivity screen,
 * and a horizontal strip of promoted merchandise. refreshUi accepts only a SuperCheapBean and
 * hands it to setData. setData restores the strip's saved scroll, builds the CheapPromotionAdapter
 * once and later only swaps its list, and sets the item click handling. Scrolling writes the first
 * visible item and its offset back into the bean. onTimeChange, called with a bean, redraws the
 * countdown from that topic's remaining time. Taps open either that screen or a merchandise detail
 * screen, with analytics and tracker calls along the way.
 */
package com.valnonia.cms.holder.home;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.R;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.base.ITimerCMSViewHolder;
import com.valnonia.cms.bean.HomeSuperCheap;
import com.valnonia.cms.bean.SuperCheapBean;
import com.valnonia.cms.link.CmsTrackUtils;
import com.valnonia.component.widgets.GainCheapTimeDownView;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.moduleBean.cms.home.Promotion;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;

public class SuperCheapViewHolder extends CMSBaseViewHolder implements View.OnClickListener,
        ITimerCMSViewHolder {
    private TextView moreText;
    private TextView tipText;
    private GainCheapTimeDownView timeDownView;
    private RecyclerView promoRecycler;
    private CheapPromotionAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<Promotion> promotions;
    private float itemWidth;
    /**
     * Bean from the latest refreshUi. setData and the scroll listener read and write it, so
     * setData needs a SuperCheapBean to have been bound first.
     */
    private SuperCheapBean cheapBean;
    private String fieldId;
    private RecyclerView.OnScrollListener scrollListener;

    public SuperCheapViewHolder(ViewGroup root) {
        super(root, R.layout.giant_cms_cheap_recycler_view);
    }

    @Override
    protected void afterView(View root) {
        timeDownView = (GainCheapTimeDownView) root.findViewById(R.id.tv_time_left);
        moreText = (TextView) root.findViewById(R.id.text_more);
        tipText = (TextView) root.findViewById(R.id.text_tip);
        promoRecycler = (RecyclerView) root.findViewById(R.id.mrl_view);
        layoutManager = new LinearLayoutManager(icmsView.getContext());
        promoRecycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        promoRecycler.setLayoutManager(layoutManager);
        promoRecycler.setFocusable(false);
        // Taps on this text are handled by this holder's onClick below.
        moreText.setOnClickListener(this);
    }


    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        if (data instanceof SuperCheapBean) {
            cheapBean = (SuperCheapBean) data;
            setData();
        }
    }

    /**
     * Takes no arguments and reads everything from cheapBean, so calling it again applies the same
     * bean again.
     */
    public void setData() {
        int yunPosition = cheapBean.getYunPosition();
        int offset = cheapBean.getOffset();
        // Restores the scroll saved by onScrolled. For example, position 2 with offset -50 shows
        // item 2 with its left edge 50px before the strip's start. This runs before the topic
        // check, so a bean with no topic info still restores its scroll.
        layoutManager.scrollToPositionWithOffset(yunPosition, offset);
        HomeSuperCheap data = cheapBean.getTopicInfo();
        // fieldId is read before the null check, so onClick and item clicks use the latest bean's
        // id even when that bean has no topic.
        fieldId = cheapBean.getFieldId();
        if (data != null) {
            promotions = data.getPromotionItems();
            if (promotions != null && promotions.size() > 0) {
                String topicName = data.getTopicName();
                // A null topic name leaves the previous text in tipText.
                if (topicName != null) {
                    tipText.setText(topicName);
                }
                // Example: on a 720px screen, 720 / 3.33 is about 216.2, so each item is 216px
                // wide after the int cast in the adapter.
                itemWidth = (float)(ClientInfo.getScreenWidth() / 3.33);
                // Made once, with the context used to load its format string. Later binds only
                // swap the list.
                if (adapter == null) {
                    adapter = new CheapPromotionAdapter(icmsView.getContext(), promotions, itemWidth);
                    promoRecycler.setAdapter(adapter);
                } else {
                    adapter.notifyUI(promotions);
                }
                adapter.setOnItemClickLitener(new CheapPromotionAdapter.CheapItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Promotion promotion = null;
                        try {
                            // An out-of-range position is caught and leads to no action.
                            promotion = promotions.get(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (promotion != null) {
                            String merchId = promotion.getMerchId();
                            // An item without a merchId ignores the tap entirely.
                            if (merchId != null) {
                                AnalyticsHelper.onEventKeyClick("clickOnNewIndex", icmsView.getContext(), "gaintCheap", "gc_" + merchId);
                                // Status 0 opens the GiantCheapActivity screen. Any other status
                                // tracks the click and opens MerchDetailActivity with merchId in
                                // the map.
                                if (promotion.getStatus() == 0) {
                                    icmsView.startClass(icmsView.getContext().getString(R.string.GiantCheapActivity), null);
                                } else {
                                    CmsTrackUtils.trackClickByUrl(String.valueOf(DataType.TRACK_PRODUCT_TO_PRODUCT), merchId);
                                    HashMap<String, String> maps = new HashMap<>();
                                    maps.put("merchId", merchId);
                                    icmsView.startClass(icmsView.getContext().getString(R.string.MerchDetailActivity), maps);
                                }
                                if (fieldId != null) {
                                    // The tracked position is shifted by two, so the first item,
                                    // position 0, is reported as 2.
                                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_CHEAP, String.valueOf(ValnoNiaTrackerFiledID.MAIN_CHEAP_MERCH), position + 2, String.valueOf(DataType.TRACK_PRODUCT), merchId);
                                }
                            }
                        }
                    }
                });
            } else if (adapter != null) {
                // Empty or null promotions empty an existing adapter, since getItemCount returns 0
                // for null. The tip text and the click listener stay as they were.
                adapter.notifyUI(promotions);
            }
        }
        // A new scroll listener is added on every setData call and the previous one is removed,
        // so only one is attached. It writes to whatever cheapBean is current.
        promoRecycler.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first attached child's adapter position and left edge are saved so the next
                // setData can restore them.
                View currentlyFocused = layoutManager.getChildAt(0);
                if (currentlyFocused == null) {
                    return;
                }
                int left = currentlyFocused.getLeft();
                int position = layoutManager.getPosition(currentlyFocused);
                cheapBean.setYunPosition(position);
                cheapBean.setOffset(left);
            }
        };
        promoRecycler.addOnScrollListener(scrollListener);
    }

    @Override
    public void onClick(View v) {
        // Any tap on moreText opens the GiantCheapActivity screen. Tracking uses position 0 and is
        // skipped when the latest bean had no field id.
        icmsView.startClass(icmsView.getContext().getString(R.string.GiantCheapActivity), null);
        if (fieldId != null) {
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_CHEAP, String.valueOf(ValnoNiaTrackerFiledID.MAIN_CHEAP_MORE), 0);
        }

    }

    @Override
    public void onTimeChange(CMSBaseMode baseMode) {
        if (baseMode != null) {
            if (baseMode instanceof SuperCheapBean) {
                SuperCheapBean superCheapBean = (SuperCheapBean) baseMode;
                if (superCheapBean.getTopicInfo() != null)
                    timeDownView.showTime(superCheapBean.getTopicInfo().getLeftTime());
            }

        }
    }

    /**
     * Adapter for the promotion strip. Each cell shows an image, the current and old price, a
     * preset ratio line and a finish tag.
     */
    static class CheapPromotionAdapter extends RecyclerView.Adapter<CheapPromotionAdapter.CheapPromotionHolder> {
        ArrayList<Promotion> promotions;
        private CheapItemClickListener clickListener;
        private String saleFormat;
        private final float itemWidth;

        public interface CheapItemClickListener {
            void onItemClick(View view, int position);
        }

        public void setOnItemClickLitener(CheapItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public CheapPromotionAdapter(Context context, ArrayList<Promotion> promotions, float itemWidth) {
            this.promotions = promotions;
            this.itemWidth = itemWidth;
            // The sale_percentage pattern is read once here and filled for each item in
            // onBindViewHolder.
            saleFormat = context.getResources().getString(R.string.sale_percentage);
        }

        public void notifyUI(ArrayList<Promotion> promotions) {
            this.promotions = promotions;
            notifyDataSetChanged();
        }

        @Override
        public CheapPromotionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
             View btView= View.inflate(parent.getContext(), R.layout.nv_view_rob_grid_item, null);
             // Each item is itemWidth wide and matches the strip's height.
             btView.setLayoutParams(new LinearLayout.LayoutParams((int)itemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
             CheapPromotionHolder cheapPromotionHolder= new CheapPromotionHolder(btView);
             cheapPromotionHolder.image = (ImageView) btView.findViewById(R.id.image_shop);
             cheapPromotionHolder.curMoney = (TextView) btView.findViewById(R.id.text_cur_money);
             cheapPromotionHolder.oldMoney = (TextView) btView.findViewById(R.id.text_old_money);
             // setFlags replaces all paint flags with the strike-through flag alone.
             cheapPromotionHolder.oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
             cheapPromotionHolder.saleCount = (TextView) btView.findViewById(R.id.text_sale_count);
             cheapPromotionHolder.finishTag = (TextView) btView.findViewById(R.id.text_finish_top);
             return cheapPromotionHolder;
        }

        @Override
        public void onBindViewHolder(final CheapPromotionHolder holder, final int position) {
            Promotion model = null;
            try {
                // A null list or a bad index is caught, and the cell keeps its old content.
                model = promotions.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (model != null) {

                try {
                    ImageLoader.displayImage(StringUtils2.getImgURL(model.getMerchImage()), holder.image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.curMoney.setText("¥" + StringUtils2.addComma(model.getPrice()));
                holder.oldMoney.setText("¥" + StringUtils2.addComma(model.getMarketPrice()));
                int presetRatio = model.getPresetRatio();
                // presetRatio becomes text with a percent sign before formatting. For example, 35
                // becomes "35%" and fills the pattern's placeholder.
                holder.saleCount.setText(String.format(saleFormat, presetRatio + "%"));
                // The finish tag is hidden only while stock remains and sales are below the
                // initial stock. For example, stock 3 with 10 of an initial 10 sold still shows
                // it.
                if (model.getStockNum() > 0 && model.getSaleNum() < model.getInitStock())
                    holder.finishTag.setVisibility(View.GONE);
                else
                    holder.finishTag.setVisibility(View.VISIBLE);
                // Without a listener set, no click handler is attached in this bind.
                if (clickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickListener.onItemClick(holder.itemView, position);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list reports zero items.
            return promotions == null ? 0 : promotions.size();
        }

        class CheapPromotionHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public TextView curMoney;
            public TextView oldMoney;
            public TextView saleCount;
            public TextView finishTag;
            public CheapPromotionHolder(View itemView) {
                super(itemView);
            }
        }
    }




}

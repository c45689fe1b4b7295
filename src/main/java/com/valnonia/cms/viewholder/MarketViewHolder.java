/*
 * Binds a CMS block for a market section: an optional header showing an advert image or title, and
 * a horizontal row of goods drawn by the nested adapter. afterView finds the views and adds a
 * scroll listener, then refreshUi fills them from a CMSAppCategoryData and keeps one adapter
 * across binds. The linkUrl field set from the advert is read when fired by the header click, by
 * the last row's see-more icon through the adapter's go-to-url callback, and by a swipe past the
 * last item; each checks it for null first. Tapping a good opens its detail screen using the pmId
 * from the holder's pmList.
 */
package com.valnonia.cms.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.happy.CMSAppCategoryData;
import com.valnonia.cms.bean.happy.CmsAdvert;
import com.valnonia.cms.bean.happy.HappyCmsDataItem;
import com.valnonia.cms.bean.happy.HappyPmInfo;
import com.valnonia.cms.bean.happy.HappyPmMerchantInfo;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class MarketViewHolder extends CMSBaseViewHolder {
    private RecyclerView goodsList;
    private MarketAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<HappyPmMerchantInfo> pmList;
    private ImageView bigImage;
    private TextView titleText;
    /**
     * Null when the bound data has no advert. All three link actions check for null, so none of
     * them opens anything then.
     */
    private String linkUrl;
    /**
     * Recomputed on each bind as screen width / 2.5; a screen 1080 px wide gives 432 px. It is
     * applied as the header height.
     */
    private float bigImageHeight;
    private RelativeLayout titleLayout;

    public MarketViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_market_hb);
    }

    @Override
    protected void afterView(View icmsView) {
        titleLayout = (RelativeLayout) icmsView.findViewById(AppResources.id.rl_title);
        titleText = (TextView) icmsView.findViewById(AppResources.id.tv_title);
        bigImage = (ImageView) icmsView.findViewById(AppResources.id.iv_big_image);
        goodsList = (RecyclerView) icmsView.findViewById(AppResources.id.mrl_view);
        // Kept in a field so refreshUi can move the row to the position carried by the data.
        layoutManager = new LinearLayoutManager(getIcmsView().getContext());
        goodsList.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsList.setLayoutManager(layoutManager);
        goodsList.setFocusable(false);
        // Scrolling past the last item opens the advert link
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by a step of more than 10 px toward later items. Cleared by a backward step or
            // when the scroll settles away from the last item.
            boolean pastThreshold = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This cast holds because afterView sets a LinearLayoutManager on this list before
                // adding the listener.
                LinearLayoutManager layoutManager2 = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With 8 goods, a settle where item 7 is the last fully visible one matches
                    // getItemCount() - 1. If the flag is set and a link exists, the advert link
                    // opens with no params.
                    if (layoutManager2.findLastCompletelyVisibleItemPosition() == layoutManager2.getItemCount() - 1 && pastThreshold) {
                        if (null != linkUrl) {
                            getIcmsView().startClass(linkUrl, null);
                        }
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
        // Any other mode type is ignored, and the views keep their previous contents.
        if (baseMode instanceof CMSAppCategoryData) {
            CMSAppCategoryData dataBean = (CMSAppCategoryData) baseMode;
            HappyCmsDataItem data = dataBean.getData();
            bigImageHeight = (float) (ClientInfo.getScreenWidth() / 2.5);
            CmsAdvert advert = data.getAdvert();
            // Without an advert, the header is hidden and linkUrl is cleared.
            if (null != advert) {
                titleLayout.setVisibility(View.VISIBLE);
                String imageUrl = advert.getImageUrl();
                linkUrl = advert.getLinkUrl();
                String title = advert.getText();
                // The cast relies on the header's parent being a LinearLayout. Its height is set
                // from bigImageHeight on every bind that has an advert.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
                layoutParams.height = (int) bigImageHeight;
                titleLayout.setLayoutParams(layoutParams);
                // The image takes priority over the text. A non-empty image URL shows the image
                // and empties the title; otherwise the title shows, and it is empty if the advert
                // has none.
                if (StringUtils2.StringNotNull(imageUrl)) {
                    ImageLoader.displayImage(imageUrl, bigImage);
                    bigImage.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.GONE);
                    titleText.setText("");
                } else {
                    bigImage.setVisibility(View.GONE);
                    titleText.setVisibility(View.VISIBLE);
                    if (StringUtils2.StringNotNull(title)) {
                        titleText.setText(title);
                    } else {
                        titleText.setText("");
                    }
                }
                // Reads linkUrl at click time, so the header follows the latest bind.
                titleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != linkUrl) {
                            getIcmsView().startClass(linkUrl, null);
                        }
                    }
                });
            } else {
                linkUrl = null;
                titleLayout.setVisibility(View.GONE);
            }
            HappyPmInfo pmInfo = data.getPmInfo();
            // The row is moved to the carried position only when pmInfo exists. Without pmInfo the
            // list is cleared, and the row's scroll state is left alone.
            if (null != pmInfo) {
                int yunPosition = dataBean.getYunPosition();
                int offset = dataBean.getOffset();
                layoutManager.scrollToPositionWithOffset(yunPosition, offset);
                pmList = pmInfo.getPmList();
                // A null or empty list clears the rows of an existing adapter.
                if (StringUtils2.ListNotNull(pmList)) {
                    if (null == adapter) {
                        adapter = new MarketAdapter(getIcmsView().getContext(), pmList);
                        goodsList.setAdapter(adapter);
                    } else {
                        adapter.notifyUI(pmList);
                    }
                } else if (null != adapter) {
                    adapter.notifyUI(pmList);
                }
            } else {
                // Clearing pmList here also makes the item-click handler find no bean for any
                // position.
                pmList = null;
                if (null != adapter) {
                    adapter.notifyUI(pmList);
                }
            }
            // Until goods have bound once there is no adapter, so no listeners are set.
            if (null == adapter) {
                return;
            }
            // Replaced on every bind. The handler looks the position up in the holder's current
            // pmList, so a stale position or a null list falls into the catch and nothing opens.
            // Otherwise it opens the detail screen with the good's pmId under the key "merchId".
            adapter.setOnItemClickLitener(new MarketAdapter.MarketItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    HappyPmMerchantInfo bean;
                    try {
                        bean = pmList.get(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                        bean = null;
                    }
                    if (null != bean) {
                        long merchId = bean.getPmId();
                        getIcmsView().startClass(getIcmsView().getContext().getString(AppResources.string.HappyBuyMerchDetailActivity), MapUtils.getHashObj(new String[]{"merchId", String.valueOf(merchId)}));
                    }
                }
            });
            // Lets the last row's icon open the advert link without the adapter holding linkUrl
            // itself.
            adapter.setOnGotoUrlLitener(new MarketAdapter.MarketGotoUrlListener() {
                @Override
                public void onGotoUrl() {
                    if (null != linkUrl) {
                        getIcmsView().startClass(linkUrl, null);
                    }
                }
            });
        }
    }

    /**
     * Holds only the list, the currency symbol read at construction, and two callbacks set by the
     * holder; all click behaviour comes from those callbacks.
     */
    static class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.MarketItemHolder> {
        private ArrayList<HappyPmMerchantInfo> merchList;
        private String rmbSymbol;
        private MarketItemClickListener itemClickListener;
        private MarketGotoUrlListener gotoUrlListener;

        public void setOnItemClickLitener(MarketItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void setOnGotoUrlLitener(MarketGotoUrlListener gotoUrlListener) {
            this.gotoUrlListener = gotoUrlListener;
        }

        public MarketAdapter(Context context, ArrayList<HappyPmMerchantInfo> merchList) {
            this.merchList = merchList;
            rmbSymbol = context.getString(AppResources.string.rmb);
        }

        /**
         * Accepts a null list, which getItemCount treats as zero rows, and redraws every row.
         */
        public void notifyUI(ArrayList<HappyPmMerchantInfo> merchList) {
            this.merchList = merchList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return null == merchList ? 0 : merchList.size();
        }

        public interface MarketItemClickListener {
            void onItemClick(View view, int position);
        }

        public interface MarketGotoUrlListener {
            void onGotoUrl();
        }

        @Override
        public MarketItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null root, so layout_ attributes on the item's root element are
            // ignored and the layout manager supplies default params.
            View view = View.inflate(parent.getContext(), AppResources.layout.items_recylcleview_market_hb, null);
            MarketItemHolder marketItemHolder = new MarketItemHolder(view);
            marketItemHolder.goodsImage = (ImageView) view.findViewById(AppResources.id.iv_goods);
            marketItemHolder.goodsName = (TextView) view.findViewById(AppResources.id.tv_name);
            marketItemHolder.curPrice = (TextView) view.findViewById(AppResources.id.tv_cur_money);
            marketItemHolder.oldPrice = (TextView) view.findViewById(AppResources.id.tv_old_money);
            // setFlags replaces all paint flags on this TextView with the strike-through flag
            // alone.
            marketItemHolder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            marketItemHolder.moreIcon = (ImageView) view.findViewById(AppResources.id.iv_market_lookmore);
            return marketItemHolder;
        }

        @Override
        public void onBindViewHolder(final MarketItemHolder holder, final int position) {
            HappyPmMerchantInfo bean;
            // Any exception from the lookup leaves bean null, and the row then keeps its previous
            // contents.
            try {
                bean = merchList.get(position);
            } catch (Exception e) {
                e.printStackTrace();
                bean = null;
            }
            if (null != bean) {
                String goodsName = bean.getPmName();
                String imageUrl = bean.getPmImage();
                double oldPriceNum = bean.getPmPrice();
                double curPriceNum = bean.getPmTopicPrice();
                ImageLoader.displayImage(imageUrl, holder.goodsImage);
                // A null or empty name clears the text, so a reused row does not show the previous
                // good's name.
                if (StringUtils2.StringNotNull(goodsName)) {
                    holder.goodsName.setText(goodsName);
                } else {
                    holder.goodsName.setText("");
                }
                holder.curPrice.setText(rmbSymbol + StringUtils2.addComma(curPriceNum));
                // A zero or negative original price hides the struck-through price with INVISIBLE,
                // which keeps its space, and empties its text.
                if (oldPriceNum > 0) {
                    holder.oldPrice.setVisibility(View.VISIBLE);
                    holder.oldPrice.setText(rmbSymbol + StringUtils2.addComma(oldPriceNum));
                } else {
                    holder.oldPrice.setVisibility(View.INVISIBLE);
                    holder.oldPrice.setText("");
                }
                // Only the last row shows the see-more icon. Its tap goes through gotoUrlListener
                // and does nothing when no callback has been set.
                if (position != merchList.size() - 1) {
                    holder.moreIcon.setVisibility(View.GONE);
                } else {
                    holder.moreIcon.setVisibility(View.VISIBLE);
                    holder.moreIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (null != gotoUrlListener) {
                                gotoUrlListener.onGotoUrl();
                            }
                        }
                    });
                }
                // The handler captures the position from bind time. If no listener has been set, a
                // reused row keeps any click handler from its earlier bind.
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

        class MarketItemHolder extends RecyclerView.ViewHolder {
            public MarketItemHolder(View itemView) {
                super(itemView);
            }

            private ImageView goodsImage;
            private TextView goodsName;
            private TextView curPrice;
            private TextView oldPrice;
            private ImageView moreIcon;
        }
    }
}

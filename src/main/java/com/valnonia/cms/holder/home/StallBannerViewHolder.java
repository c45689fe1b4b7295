/*
 * Shows a CMS banner's adverts as a horizontal strip of square logos and keeps track of how far
 * the strip was scrolled. refreshUi takes a BannerBean directly or from a CMSBannerBean and
 * restores the scroll position saved in the bean. It creates the StallAdapter once and only swaps
 * its list on later binds. A tap on a logo goes through a listener set on every bind, which tracks
 * the click and opens the advert's link. A scroll listener writes the first visible item and its
 * left edge back into the same bean, so the next bind of that bean returns to that spot.
 */
package com.valnonia.cms.holder.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnonia.cms.R;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.BannerBean;
import com.valnonia.cms.bean.CMSBannerBean;
import com.valnonia.cms.link.CmsTrackUtils;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class StallBannerViewHolder extends CMSBaseViewHolder {
    /**
     * Bean of the current bind. The scroll listener writes into it, and a listener is only
     * attached after this field is non-null.
     */
    private BannerBean bannerBean;
    private RecyclerView recycler;
    private LinearLayoutManager layoutManager;
    private ArrayList<CmsAdvert> advertList;
    /**
     * Side of each square item in pixels: the screen width divided by 3.33, so a little over three
     * items fit across.
     */
    private float itemWidth;
    private StallAdapter adapter;
    private String fieldId;
    private RecyclerView.OnScrollListener scrollListener;

    public StallBannerViewHolder(ViewGroup root) {
        super(root, R.layout.strong_stall_recyclerview);
    }

    @Override
    protected void afterView(View root) {
        recycler = (RecyclerView) root.findViewById(R.id.mrl_view);
        // A horizontal layout manager built here; refreshUi later uses it both to restore the
        // scroll position and to read it.
        layoutManager = new LinearLayoutManager(icmsView.getContext());
        // Tells RecyclerView that its own size does not depend on the adapter contents, so list
        // changes do not relayout the strip itself.
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setFocusable(false);
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        if (data instanceof BannerBean) {
            bannerBean = (BannerBean) data;
        } else {
            if (data instanceof CMSBannerBean) {
                CMSBannerBean mBean = (CMSBannerBean) data;
                bannerBean = mBean.getData();
            }
        }
        if (bannerBean != null) {
            fieldId = bannerBean.getFieldId();
            advertList = bannerBean.getAdvert();
            int yunPosition = bannerBean.getYunPosition();
            int offset = bannerBean.getOffset();
            // Restores the first visible item and its left offset as saved by onScrolled below.
            // For example, position 4 with offset -120 puts item 4's left edge 120px before the
            // strip's start.
            layoutManager.scrollToPositionWithOffset(yunPosition, offset);
            if (advertList != null && advertList.size() > 0) {
                // Example: on a 1080px screen, 1080 / 3.33 is about 324.3, so each item and the
                // strip height become 324px after the int casts.
                itemWidth = (float) (ClientInfo.getScreenWidth() / 3.33);
                recycler.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) itemWidth));
                // The adapter is made once per holder. Later binds only pass it the new list
                // through notifyUI, which calls notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new StallAdapter(advertList, itemWidth);
                    recycler.setAdapter(adapter);
                } else {
                    adapter.notifyUI(advertList);
                }
                // The click listener is set again on each bind. Its closure reads this holder's
                // advertList and fieldId fields, so it always uses the latest bind's values.
                adapter.setOnItemClickLitener(new StallAdapter.StallItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (advertList != null) {
                            CmsAdvert stall = null;
                            try {
                                // A position outside the list is caught here and treated as no
                                // advert.
                                stall = advertList.get(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (stall != null) {
                                String linkUrl = stall.getLinkUrl();
                                final long id = stall.getId();
                                // A tap on an advert without a link does nothing, not even
                                // tracking.
                                if (linkUrl != null) {
                                    CmsTrackUtils.trackClickByUrl(linkUrl, String.valueOf(id));
                                    icmsView.startClass(linkUrl, null);
                                    if (fieldId != null) {
                                        // The reported position is shifted by two, so the first
                                        // logo, position 0, is sent as 2.
                                        ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_STRONG_STALL, String.valueOf(ValnoNiaTrackerFiledID.MAIN_STRONG_STALL_LIST), position + 2, String.valueOf(DataType.TRACK_STALL), String.valueOf(id));
                                    }
                                }
                            }
                        }
                    }
                });
            } else if (adapter != null) {
                // With an empty or null list, an existing adapter is given that list and shows
                // zero items, since getItemCount counts null as empty.
                adapter.notifyUI(advertList);
            }
            // The listener from the previous bind is replaced on every bind that has a bean.
            recycler.removeOnScrollListener(scrollListener);
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The first attached child and its adapter position are what the next bind
                    // passes to scrollToPositionWithOffset.
                    View currentlyFocused = layoutManager.getChildAt(0);
                    if (currentlyFocused == null) {
                        // With no child laid out, the saved position and offset are left as they
                        // were.
                        return;
                    }
                    int left = currentlyFocused.getLeft();
                    int position = layoutManager.getPosition(currentlyFocused);
                    bannerBean.setYunPosition(position);
                    bannerBean.setOffset(left);
                }
            };
            recycler.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Adapter that shows one square logo per advert at the width given by the holder. The list
     * reference is replaced through notifyUI and may be null.
     */
    static class StallAdapter extends RecyclerView.Adapter<StallAdapter.StallViewHolder> {
        private StallItemClickListener clickListener;
        private ArrayList<CmsAdvert> advertList;
        private final float itemWidth;

        public void setOnItemClickLitener(StallItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public interface StallItemClickListener {
            void onItemClick(View view, int position);
        }

        public StallAdapter(ArrayList<CmsAdvert> advertList, float itemWidth) {
            this.advertList = advertList;
            this.itemWidth = itemWidth;
        }


        public void notifyUI(ArrayList<CmsAdvert> advertList) {
            this.advertList = advertList;
            notifyDataSetChanged();
        }

        @Override
        public StallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View btView = View.inflate(parent.getContext(), R.layout.brand_business_item_new_items, null);
            // The item view and its logo are both forced to itemWidth, giving a square cell.
            // MATCH_PARENT height follows the strip, which refreshUi also sets to itemWidth.
            btView.setLayoutParams(new LinearLayout.LayoutParams((int) itemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            StallViewHolder stallViewHolder = new StallViewHolder(btView);
            stallViewHolder.logo = (ImageView) btView.findViewById(R.id.logo_iv);
            ViewGroup.LayoutParams imageParams = stallViewHolder.logo.getLayoutParams();
            imageParams.width = (int) itemWidth;
            imageParams.height = (int) itemWidth;
            stallViewHolder.logo.setLayoutParams(imageParams);
            return stallViewHolder;
        }

        @Override
        public void onBindViewHolder(final StallViewHolder holder, final int position) {
            CmsAdvert model = null;
            try {
                // A null list or an out-of-range position is caught, and the view keeps whatever
                // it showed before.
                model = advertList.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (model != null) {
                try {
                    ImageLoader.displayImage(StringUtils2.getImgURL(model.getImageUrl()), holder.logo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without a listener, no click handler is attached in this bind.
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
            return advertList == null ? 0 : advertList.size();
        }

        class StallViewHolder extends RecyclerView.ViewHolder {
            ImageView logo;

            public StallViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}

/*
 * Shows CMS adverts as a horizontal RecyclerView strip whose items split the screen width equally,
 * each opening its link through icmsView.startClass when clicked. refreshUi reads a BannerBean,
 * sizes the strip, builds a new AdvertAdapter and wires its item clicks. The bean also holds
 * scroll state: a scroll listener writes the first visible item's position and left edge into it,
 * and the next bind restores them. afterView must run before refreshUi because it creates the
 * layout manager that both use.
 */
package com.valnonia.cms.holder2;

import android.content.Context;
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
import com.valnonia.cms.bean.BannerBean;
import com.valnonia.cms.bean.CMSBannerBean;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * 广告List专用Holer
 */
public class AdvertListHolder extends CMSBaseViewHolder {

    private RecyclerView recyclerView;
    private AdvertAdapter adapter;
	private LinearLayoutManager layoutManager;
    /**
     * Pixel width of each item: the screen width divided by advertCount, e.g. 1080 / 4 = 270 for
     * four adverts.
     */
    private float itemWidth;
    public int advertCount;
    private float heightPx;
    /**
     * Bean of the latest CMSBannerBean bind, kept because the scroll listener writes the scroll
     * state into it; a later bind with any other model type keeps the old one.
     */
    private BannerBean bean;
    private RecyclerView.OnScrollListener scrollListener;

    public AdvertListHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_advert);
    }

    /**
     * Creates the horizontal layout manager used by refreshUi and the scroll listener; fixed size
     * lets the list skip re-measuring itself when adapter content changes.
     */
    @Override
    protected void afterView(View view) {
        recyclerView = (RecyclerView) view.findViewById(AppResources.id.recyclerView);
        layoutManager = new LinearLayoutManager(icmsView.getContext());
        recyclerView.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
    }

    @Override
    protected void refreshUi(CMSBaseMode baseModel, int position) {
       if(baseModel instanceof CMSBannerBean){
		   bean = ((CMSBannerBean) baseModel).getData();
		}
		
		if(bean!=null) {
			// Restores the position and pixel offset saved by the previous scroll listener; the
			// layout manager applies them at its next layout, after the adapter below is set.
			int position2 = bean.getYunPosition();
			int offset = bean.getOffset();
			layoutManager.scrollToPositionWithOffset(position2, offset);
			// A height of 0 means unset and falls back to 60 dp; any other value is taken as dp
			// and converted to pixels.
			if(bean.getHeight()==0){
				heightPx = DensityUtils.dip2px(icmsView.getContext(), 60);
			}else{
				heightPx = DensityUtils.dip2px(icmsView.getContext(), bean.getHeight());
			}
			recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) heightPx));
			ArrayList<CmsAdvert> adverts = new ArrayList<>();
			try {
				// advertList wins over advert when both are non-empty; if either getter throws,
				// adverts stays the empty list.
				if (StringUtils2.ListNotNull(bean.getAdvertList())) {
					adverts = bean.getAdvertList();
				} else if (StringUtils2.ListNotNull(bean.getAdvert())) {
					adverts = bean.getAdvert();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (StringUtils2.ListNotNull(adverts)) {
				advertCount = adverts.size();
				if (advertCount > 0) {
					// Splits the screen width evenly, e.g. three adverts on a 1080 px screen get
					// 360 px each; a new adapter is built on every bind.
					itemWidth = ClientInfo.getScreenWidth() / advertCount;
					adapter = new AdvertAdapter(adverts, itemWidth, icmsView.getContext());
					recyclerView.setAdapter(adapter);
				}
				// The click listener resolves positions against this bind's list, so clicks use it
				// even after the bean's lists change.
				final ArrayList<CmsAdvert> clickAdverts = adverts;
				adapter.setOnItemClickLitener(new AdvertAdapter.OnItemClickListener2() {
					@Override
					public void onItemClick(View view, int position) {
						if (StringUtils2.ListNotNull(clickAdverts)) {
							CmsAdvert bean = null;
							try {
								bean = clickAdverts.get(position);
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (bean != null) {
								icmsView.startClass(bean.getLinkUrl(), null);
							}
						}
					}
				});
			} else {
				// No adverts: the adapter is cleared so items from a previous bind are not left on
				// screen.
				advertCount = 0;
				adapter = null;
				recyclerView.setAdapter(null);
			}

			// Saves the first visible child's position and left edge into the bean after every
			// scroll, so the next bind can restore them. The listener of the previous bind is removed
			// first, so a rebound holder keeps one.
			recyclerView.removeOnScrollListener(scrollListener);
			scrollListener = new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					// Child 0 is the first laid-out view; its left edge, e.g. -40 when it is 40 px
					// scrolled off, is saved with its adapter position as the pair
					// scrollToPositionWithOffset restores.
					View topView = layoutManager.getChildAt(0);
					int offset = topView.getLeft();
					int position = layoutManager.getPosition(topView);
					bean.setYunPosition(position);
					bean.setOffset(offset);
				}
			};
			recyclerView.addOnScrollListener(scrollListener);
		}
    }


    /**
     * Adapter over one advert list; each item shows the advert's image, or its text when no image
     * URL is set.
     */
    static class AdvertAdapter extends RecyclerView.Adapter<AdvertAdapter.AdvertViewHolder> {

        private ArrayList<CmsAdvert> adverts;
        private final float itemWidth;
        private final Context context;
        private OnItemClickListener2 listener;

        public void setOnItemClickLitener(OnItemClickListener2 listener) {
            this.listener = listener;
        }

        public AdvertAdapter(ArrayList<CmsAdvert> adverts, float itemWidth, Context context) {
            this.adverts = adverts;
            this.itemWidth = itemWidth;
            this.context = context;
        }

        @Override
        public AdvertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = View.inflate(context, AppResources.layout.item_advert, null);
            view.setLayoutParams(new LinearLayout.LayoutParams((int) itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            final AdvertViewHolder holder = new AdvertViewHolder(view);
            holder.image = (ImageView) view.findViewById(AppResources.id.iv_advert);
            holder.text = (TextView) view.findViewById(AppResources.id.tv_advert);
            return holder;
        }

        @Override
        public void onBindViewHolder(final AdvertViewHolder holder, final int position) {
            CmsAdvert bean = null;
            try {
                bean = adverts.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The text is cleared first because a recycled holder may still carry the previous
            // advert's text; only adverts without an image URL show text.
            if (bean != null) {
                holder.text.setText("");
                if (StringUtils2.StringNotNull(bean.getImageUrl())) {
                    try {
                        ImageLoader.displayImage(StringUtils2.getImgURL(bean.getImageUrl()), holder.image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.text.setText(bean.getText());
                }

                if (listener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the position captured at bind time to the listener set by
                            // AdvertListHolder.
                            listener.onItemClick(holder.itemView, position);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return adverts == null ? 0 : adverts.size();
        }

        class AdvertViewHolder extends RecyclerView.ViewHolder {

            ImageView image;
            TextView text;

            public AdvertViewHolder(View view) {
                super(view);
            }

        }

        public interface OnItemClickListener2 {
            public void onItemClick(View view, int position);
        }

    }

}

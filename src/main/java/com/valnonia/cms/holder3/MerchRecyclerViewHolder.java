/*
 * Shows a horizontal strip of merchandise cards and keeps the scroll position, so a rebound holder
 * reopens at the same place. refreshUi gets Merchs from CmsMerchsData and restores the saved
 * first-visible position and pixel offset. It then creates the nested MerchAdapter once or hands
 * it the new list, and swaps in fresh click and scroll listeners. The scroll listener writes the
 * first child's position and left edge back into that Merchs object, which carries the scroll
 * position between binds. Card taps open the detail screen with the merchandise id as "merchId".
 */
package com.valnonia.cms.holder3;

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
import com.valnonia.cms.bean.CmsMerchsData;
import com.valnonia.cms.bean.Merchs;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.moduleBean.cms.common.ValnoniaMerch;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class MerchRecyclerViewHolder extends CMSBaseViewHolder {
    private RecyclerView recyclerView;
    private MerchAdapter adapter;
    /**
     * Data from the latest bind; the scroll listener writes its position into this object, so the
     * next bind of the same data can read it back.
     */
    private Merchs merchs;
    /**
     * List from the latest bind; the click listener looks up positions here at tap time.
     */
    private ArrayList<ValnoniaMerch> merchList;

    private LinearLayoutManager layoutManager;
    private float itemWidth = 0;
    private RecyclerView.OnScrollListener scrollListener;

    public MerchRecyclerViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.one_line_recylcer_view);
    }


    @Override
    protected void afterView(View convertView) {
        recyclerView = (RecyclerView) convertView.findViewById(AppResources.id.mrl_view);
        layoutManager = new LinearLayoutManager(icmsView.getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // Horizontal orientation makes getLeft of the first child, read in the scroll listener,
        // the offset along the scroll axis.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public Merchs getMerch(CMSBaseMode cmsBaseMode) {
        Merchs merchs = null;
        CmsMerchsData merchsData = null;
        if (cmsBaseMode instanceof CmsMerchsData) {
            merchsData = (CmsMerchsData) cmsBaseMode;
            if (null != merchsData) {
                merchs = merchsData.getData();
            }
        }
        return merchs;
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        merchs = getMerch(data);
        if (null != merchs) {
            merchList = merchs.getMerchandises();
            if (StringUtils2.ListNotNull(merchList)) {
                int curPosition = merchs.getYunPosition();
                int offset = merchs.getOffset();
                // Restores the position and pixel offset that the scroll listener saved into this
                // Merchs; the layout manager applies it on its next layout pass.
                layoutManager.scrollToPositionWithOffset(curPosition, offset);
                // Example: with getScreenWidth at 1080, 1080 / 3.1 ≈ 348.39, so cards are 348
                // pixels wide and about 3.1 of them fit across.
                itemWidth = (float) (ClientInfo.getScreenWidth() / 3.1);
                // The adapter is built only once per holder; later binds hand it the new list, and
                // it keeps the item width from its first bind.
                if (null == adapter) {
                    adapter = new MerchAdapter(icmsView.getContext(),merchList,itemWidth);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyUI(merchList);
                }
                // The listener is replaced on each bind and reads merchList when tapped, so it
                // follows the newest list.
                adapter.setOnItemClickLitener(new MerchAdapter.MerchItemClickListener() {
                    @Override
                    public void onItemClick(View child, int position) {
                        if (StringUtils2.ListNotNull(merchList)) {
                            ValnoniaMerch merchDate = null;
                            try {
                                // A position outside the list is only logged, and the launch is
                                // skipped.
                                merchDate = merchList.get(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (null != merchDate) {
                                long merchandiseId = merchDate.getMerchandiseId();
                                icmsView.startClass(getString(AppResources.string.MerchDetailActivity), MapUtils.getHashObj("merchId",
                                        String.valueOf(merchandiseId)));
                            }
                        }
                    }
                });

                // The listener of the previous bind is removed first, so a rebound holder keeps one.
                recyclerView.removeOnScrollListener(scrollListener);
                scrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        View topView = layoutManager.getChildAt(0);
                        if (null == topView) {
                            return;
                        }
                        // The left edge goes negative when the first card is partly scrolled out.
                        // For example, card 4 pushed 120 pixels left saves position 4 and offset
                        // -120, which scrollToPositionWithOffset restores.
                        int top = topView.getLeft();
                        int position = layoutManager.getPosition(topView);
                        merchs.setYunPosition(position);
                        merchs.setOffset(top);

                    }
                };
                recyclerView.addOnScrollListener(scrollListener);

            } else if (null != adapter) {
                // A null or empty list still replaces the adapter's list, so getItemCount drops to
                // 0 and the strip empties; the listeners and saved position are left as they were.
                adapter.notifyUI(merchList);
            }
        }
    }

    /**
     * Binds cards from the list last passed to the constructor or notifyUI; it keeps that list
     * reference rather than copying it.
     */
    static class MerchAdapter extends RecyclerView.Adapter<MerchAdapter.MerchViewHolder> {
        private MerchItemClickListener clickListener;

        public void setOnItemClickLitener(MerchItemClickListener listener) {
            this.clickListener = listener;
        }

        ArrayList<ValnoniaMerch> merchList;
        private final float itemWidth;
        /**
         * Format string from total_money_str; onBindViewHolder fills it with the comma-grouped
         * price.
         */
        private String totalMoneyFormat;


        public MerchAdapter(Context context, ArrayList<ValnoniaMerch> merchList, float itemWidth) {
            this.merchList = merchList;
            this.itemWidth = itemWidth;
            totalMoneyFormat = context.getResources().getString(AppResources.string.total_money_str);
        }

        public void notifyUI(ArrayList<ValnoniaMerch> merchList) {
            this.merchList = merchList;
            notifyDataSetChanged();
        }

        @Override
        public MerchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view is inflated without a parent, so its layout params are set by hand: the
            // width is itemWidth truncated to int, and the height matches the parent.
            View view = View.inflate(parent.getContext(), AppResources.layout.nv_view_rec_grid_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            MerchViewHolder viewHolder = new MerchViewHolder(view);
            viewHolder.merchImage = (ImageView) view.findViewById(AppResources.id.rec_image_shop);
            viewHolder.nameText = (TextView) view.findViewById(AppResources.id.rec_text_name);
            viewHolder.priceText = (TextView) view.findViewById(AppResources.id.rec_text_cur_money);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final MerchViewHolder holder, final int position) {
            ValnoniaMerch curMerch = null;
            try {
                // A failed lookup is only logged; with a null item the recycled views keep
                // whatever they showed before.
                curMerch = merchList.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != curMerch) {
                try{
                    ImageLoader.displayImage(StringUtils2.getImgURL(curMerch.getImage()), holder.merchImage);
                }catch(Exception e){
                    e.printStackTrace();
                }
                holder.nameText.setText(curMerch.getMerchandiseName());
                try {
                    // If the price formatting throws NumberFormatException, the price text keeps
                    // its earlier value.
                    holder.priceText.setText(String.format(totalMoneyFormat, StringUtils2.addComma(curMerch.getPrice())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The click handler is attached only when a listener is already set, and it
                // reports the position captured at bind time.
                if (null != clickListener) {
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
            // A null list counts as zero items, so the strip shows nothing.
            return (merchList == null) ? 0 : merchList.size();
        }

        class MerchViewHolder extends RecyclerView.ViewHolder {
            ImageView merchImage;
            TextView nameText;
            TextView priceText;


            public MerchViewHolder(View itemView) {
                super(itemView);
            }
        }

        public interface MerchItemClickListener {
            void onItemClick(View child, int position);
        }
    }
}

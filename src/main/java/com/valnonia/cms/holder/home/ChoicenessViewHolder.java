/*
 * Shows a horizontal, scrollable row of merchandise cards and puts the row back at its last scroll
 * position on each bind. refreshUi takes either a Merchs model or a CmsMerchsData wrapper. It
 * gives the merch list to one ChoicenessAdapter that is created once and then reused. It also sets
 * a click callback that records tracking and opens the merch detail screen. A scroll listener
 * writes the first visible item's position and left offset back into the bound Merchs, so the
 * scroll state lives in the data model rather than in the recycled holder.
 */
package com.valnonia.cms.holder.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CmsMerchsData;
import com.valnonia.cms.bean.Merchs;
import com.valnonia.component.widgets.recyclerview.MyItemDecoration;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.moduleBean.cms.common.ValnoniaMerch;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.cms.link.CmsTrackUtils;

import java.util.ArrayList;

public class ChoicenessViewHolder extends CMSBaseViewHolder {
    private RecyclerView recyclerView;
    private ArrayList<ValnoniaMerch> merchList;
    private LinearLayoutManager layoutManager;
    private ChoicenessAdapter adapter;
    /**
     * Card width in pixels, one 3.33th of the screen width, so about three cards and part of a
     * fourth fit across.
     */
    private float itemWidth = 0;
    /**
     * Also read by the scroll listener. If refreshUi gets a model of neither accepted type, the
     * value from the previous bind is kept and rendered again.
     */
    private Merchs merchsData;
    private String fieldId;
    /**
     * Kept so the next bind can remove it before adding a new one.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public ChoicenessViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.choiceness_recylcer_view);
    }

    @Override
    protected void afterView(View itemView) {
        recyclerView = (RecyclerView) itemView.findViewById(AppResources.id.mrl_view);
        // The layout manager and item decoration are set up once per holder here, not on each
        // bind.
        layoutManager = new LinearLayoutManager(icmsView.getContext());
        recyclerView.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.addItemDecoration(new MyItemDecoration(icmsView.getContext(), 0, AppResources.Drawable2.common_linear_divider_horizontal));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {

        // Both accepted model shapes end up as one Merchs; CmsMerchsData contributes its inner
        // data.
        if(data instanceof Merchs){
            merchsData = (Merchs)data;
        }else if(data instanceof CmsMerchsData){
            merchsData = ((CmsMerchsData)data).getData();
        }

        if (merchsData != null) {
            merchList = merchsData.getMerchandises();
            fieldId = merchsData.getFieldId();
            int yunPostion = merchsData.getYunPosition();
            int offset = merchsData.getOffset();

            // Restores the position and left offset that the scroll listener saved into this same
            // model during an earlier bind.
            layoutManager.scrollToPositionWithOffset(yunPostion, offset);
            if (merchList != null && merchList.size() > 0) {
                // For example, a 1080-pixel-wide screen gives 1080 / 3.33 ≈ 324.3 pixels.
                itemWidth = (float) (ClientInfo.getScreenWidth() / 3.33);
                // The adapter is built on the first non-empty bind only; later binds just swap its
                // list, so itemWidth is fixed at creation.
                if (adapter == null) {
                    adapter = new ChoicenessAdapter(icmsView.getContext(), merchList, itemWidth);
                    recyclerView.setAdapter(adapter);
                } else
                    adapter.notifyUI(merchList);

                // The callback reads the merchList field when clicked, so it always uses the list
                // of the latest bind.
                adapter.setOnItemClickLitener(new ChoicenessAdapter.OnItemClickListener2() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (merchList != null) {
                            ValnoniaMerch valnoniaMerch = null;
                            // The try keeps an out-of-range position from throwing; a null result
                            // then skips the whole click handling.
                            try {
                                valnoniaMerch = merchList.get(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (valnoniaMerch != null) {
                                long merchId = valnoniaMerch.getMerchandiseId();
                                //点击商品，跳转到商品详情上报
                                CmsTrackUtils.trackClickByUrl(String.valueOf(DataType.TRACK_PRODUCT_TO_PRODUCT), String.valueOf(merchId));
                                AnalyticsHelper.onEventKeyClick("clickOnNewIndex", icmsView.getContext(), "selectRec", "sr_" + merchId);
                                icmsView.startClass(icmsView.getContext().getString(AppResources.string.MerchDetailActivity), MapUtils.getHashObj("merchId", String.valueOf(merchId)));

                                if (fieldId != null) {
                                    // The tracker position is 1-based, so the first card is
                                    // reported as 1.
                                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_CHOICE, String.valueOf(ValnoNiaTrackerFiledID.MAIN_CHOICE_MERCH), position + 1, String.valueOf(DataType.TRACK_PRODUCT), String.valueOf(merchId));
                                }
                            }
                        }
                    }
                });
            } else if (adapter != null) {
                // An empty or null list is still handed over, so the adapter drops the old cards
                // and getItemCount returns 0 for null.
                adapter.notifyUI(merchList);
            }

            // Saves the first visible item's adapter position and left edge into merchsData on
            // each scroll. The restore step above reads these on the next bind. The listener of the
            // previous bind is removed first, so a rebound holder keeps one.
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Returns null when the row has no attached children, for example before the
                    // first layout.
                    View topView = layoutManager.getChildAt(0); //获取可视的第一个view
                    if (topView == null) {
                        return;
                    }
                    int topViewLeft = topView.getLeft();   //获取与该view的左边的偏移量
                    // This is the adapter position, which scrollToPositionWithOffset expects on
                    // the next bind.
                    int lastPosition = layoutManager.getPosition(topView);  //得到该View的位置
                    //记录位置
                    merchsData.setYunPosition(lastPosition);
                    merchsData.setOffset(topViewLeft);
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }

    }

    /**
     * Binds each ValnoniaMerch to an inflated grid card. Clicks are forwarded to the holder's
     * OnItemClickListener2 with the card's bind-time position.
     */
    static class ChoicenessAdapter extends RecyclerView.Adapter<ChoicenessAdapter.GridViewHolder> {
        /**
         * A resource format string; the comma-grouped price is put into it with String.format in
         * onBindViewHolder.
         */
        private String totalMoneyStr;
        private final float itemWidth;
        ArrayList<ValnoniaMerch> merchList;
        private  OnItemClickListener2 itemClickListener;
        public void setOnItemClickLitener(OnItemClickListener2 listener) {
            itemClickListener = listener;
        }

        public ChoicenessAdapter(Context context, ArrayList<ValnoniaMerch> merchList, float allWidth) {
            this.merchList = merchList;
            itemWidth = allWidth;
            totalMoneyStr = context.getResources().getString(AppResources.string.total_money_str);
        }

        /**
         * Replaces the list reference and redraws every item instead of computing a diff.
         */
        public void notifyUI(ArrayList<ValnoniaMerch> merchList) {
            this.merchList = merchList;
            notifyDataSetChanged();
        }

        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the card is not attached here and the RecyclerView
            // attaches it later.
            View view = View.inflate(parent.getContext(), AppResources.layout.nv_view_rec_grid_item, null);
            GridViewHolder holder = new GridViewHolder(view);
            holder.shopImage = (ImageView) view.findViewById(AppResources.id.rec_image_shop);
            holder.nameText = (TextView) view.findViewById(AppResources.id.rec_text_name);
            holder.curMoneyText =(TextView) view.findViewById(AppResources.id.rec_text_cur_money);
            holder.finishTopText = (TextView) view.findViewById(AppResources.id.text_finish_top);
            return holder;
        }

        @Override
        public void onBindViewHolder(GridViewHolder holder, final int position) {


            // An index past the end of the list leaves merchItem null, and the card is then left
            // as previously bound.
            ValnoniaMerch merchItem = null;
            try {
                merchItem = merchList.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (merchItem != null) {
                try {
                    ImageLoader.displayImage(StringUtils2.getImgURL(merchItem.getImage()), holder.shopImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.nameText.setText(merchItem.getMerchandiseName());
                holder.curMoneyText.setText(String.format(totalMoneyStr, StringUtils2.addComma(merchItem.getPrice())));

                // Only a stock of exactly 0 shows finishTopText; the else branch hides it again on
                // recycled cards.
                if (merchItem.getStock() == 0) {
                    holder.finishTopText.setVisibility(View.VISIBLE);
                } else {
                    holder.finishTopText.setVisibility(View.GONE);
                }


                // No callback means no click listener; position is the value at bind time,
                // captured by the anonymous listener.
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(holder.itemView, position);
                        }
                    });
                }

            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return merchList == null ? 0 : merchList.size();
        }

        class GridViewHolder extends RecyclerView.ViewHolder {
            ImageView shopImage;
            TextView nameText;
            TextView curMoneyText;
            public TextView finishTopText;

            public GridViewHolder(View view) {
                super(view);
            }
        }

        /**
         * Receives the clicked card's item view and its adapter position.
         */
        public interface OnItemClickListener2{
            void onItemClick(View view, int position);
        }
    }
}

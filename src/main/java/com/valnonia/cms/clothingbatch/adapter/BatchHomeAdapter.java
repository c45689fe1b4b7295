/*
 * Drives one RecyclerView page made of stacked sections: a top image at position 0, the channel
 * grid cells, then the today, next-warm and overtime lists. Each of the last three lists is
 * preceded by one header row. A section whose list is null or empty takes no rows at all, header
 * included. getItemCount, getItemViewType, getGridSpanSize and onBindViewHolder each recompute the
 * same section offsets from the four lists, so a change to the section order must be made in all
 * four. Click listeners are stored in fields and read only when a click happens, and the list
 * setters only swap references without notifying the view.
 */
package com.valnonia.cms.clothingbatch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.clothingbatch.bean.HomeGrid;
import com.valnonia.cms.clothingbatch.bean.NextWarm;
import com.valnonia.cms.clothingbatch.bean.OverTime;
import com.valnonia.cms.clothingbatch.bean.TodayHomeCourt;
import com.valnonia.cms.clothingbatch.view.ChannelTimeDownView;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class BatchHomeAdapter extends RecyclerView.Adapter {
    private String topImageUrl;
    private ArrayList<HomeGrid.IconsBean> channelList;
    private ArrayList<NextWarm> hotList;
    private ArrayList<TodayHomeCourt> todayList;
    private ArrayList<OverTime> overList;
    private Context context;
    /**
     * Only created when the constructor gets a non-null context; onCreateViewHolder inflates every
     * row with it.
     */
    protected LayoutInflater inflater;
    private String channelId;
    private ItemSelectListener<TodayHomeCourt.PmInfosBean> todayMerchantClick;//今日商户点击

    /**
     * Fired by the enter-market frame of a today row, separate from todayMerchantClick, which is
     * handed to the nested merchant list.
     */
    private ItemSelectListener<TodayHomeCourt> enterTodayListener;

    private ItemSelectListener<HomeGrid.IconsBean> gridItemClick;//频道进入
    private ItemSelectListener<NextWarm> hotClickListener;
    private ItemSelectListener<NextWarm> hotRemindListener;
    private ItemSelectListener<OverTime> overItemClickListener;

    /**
     * The context is kept for inflating, string lookups, display metrics and the nested merchant
     * list's layout manager.
     */
    public BatchHomeAdapter(Context context) {
        this.context = context;
        if (context != null)
            this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends more overtime rows at the end, which matches getItemCount only because the overtime
     * section is counted last. positionStart is the row count before adding. When overList was
     * empty, its header row appears too, so one extra row is announced. Example: 12 rows, an empty
     * overList and a tag of 3 give notifyItemRangeInserted(12, 4) for the header plus three items.
     * overList and tag must both be non-null, since isEmpty is called on each.
     */
    public void addOverItemAll(ArrayList<OverTime> tag) {
        int positionStart = getItemCount();
        int headCount = overList.isEmpty() && !tag.isEmpty() ? 1 : 0;
        overList.addAll(tag);
        notifyItemRangeInserted(positionStart, tag.size() + headCount);
    }

    /**
     * These are the values getItemViewType returns and onCreateViewHolder switches on; the three
     * header types share one layout and differ only in the image bound later.
     */
    public static final int TYPE_TOP_IMAGE = 1;//上面一个大图
    public static final int TYPE_GRID = 2;  //网格的item
    public static final int TYPE_TODAY_HEAD = 3;
    public static final int TYPE_TODAY = 4;
    public static final int TYPE_NEXT_HEAD = 5;
    public static final int TYPE_NEXT = 6;
    public static final int TYPE_OVER_HEAD = 7;
    public static final int TYPE_OVER = 8;

    /**
     * Inflates a layout per view type with attachToRoot false, so the RecyclerView adds the view
     * itself. All three header types use recycle_holder_batch_head.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View view;
        if (viewType == TYPE_TOP_IMAGE) {
            view = inflater.inflate(AppResources.layout.recycle_holder_batch_channel_top_image, parent, false);
            holder = new TopImageHolder(view);
        } else if (viewType == TYPE_GRID) {
            view = inflater.inflate(AppResources.layout.home_grid_item, parent, false);
            holder = new GridHolder(view);
        } else if (viewType == TYPE_TODAY_HEAD || viewType == TYPE_NEXT_HEAD || viewType == TYPE_OVER_HEAD) {
            view = inflater.inflate(AppResources.layout.recycle_holder_batch_head, parent, false);
            holder = new HeadHolder(view);
        } else if (viewType == TYPE_TODAY) {
            view = inflater.inflate(AppResources.layout.item_today, parent, false);
            holder = new TodayHolder(view);
        } else if (viewType == TYPE_NEXT) {
            view = inflater.inflate(AppResources.layout.item_next_warm, parent, false);
            holder = new NextWarmHolder(view);
        } else if (viewType == TYPE_OVER) {
            view = inflater.inflate(AppResources.layout.item_overtime, parent, false);
            holder = new OverTimeHolder(view);
        }
        return holder;
    }

    /**
     * Walks the same offsets as getItemViewType and casts holder to the type that method reported
     * for this position, so the two must agree or the cast throws ClassCastException. Example: 8
     * grid cells, 2 today items, no next-warm items and 3 overtime items give 16 rows. For
     * position 13, the grid ends at offset 9, the today block moves the offset to 12 (the overtime
     * header), and overList[0] is bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {//上方图片
            bindTopImage((TopImageHolder) holder);
            return;
        }
        int tempPosition = position - 1;

        //网格
        if (channelList != null && channelList.size() > 0) {
            //网格内
            if (tempPosition >= 0 && tempPosition < channelList.size()) {
                bindGridItem((GridHolder) holder, channelList.get(tempPosition));
            }
            // The next section starts after the top image and all grid cells; without a grid it
            // starts at 1, right after the top image.
            tempPosition = channelList.size() + 1;
        } else {
            tempPosition = 1;
        }

        //todayHead
        int headIndex = position - tempPosition;
        // A negative headIndex means the position lies before this section, such as a grid cell.
        // In that case neither the header nor any item matches, and only the offset advances.
        if (todayList != null && todayList.size() > 0) {
            if (headIndex == 0) {
                bindHeadImage((HeadHolder) holder, AppResources.drawable.today_home);
            }

            tempPosition = tempPosition + 1;
            int indexInTodayList = position - tempPosition;

            if (indexInTodayList >= 0 && indexInTodayList < todayList.size()) {
                //处于列表内
                bindTodayHolder((TodayHolder) holder, todayList.get(indexInTodayList));
            }

            tempPosition = tempPosition + todayList.size();
        }

        //nextHead
        headIndex = position - tempPosition;
        if (hotList != null && hotList.size() > 0) {
            if (headIndex == 0) {
                bindHeadImage((HeadHolder) holder, AppResources.drawable.next);
            }

            tempPosition = tempPosition + 1;
            int indexInHotList = position - tempPosition;

            if (indexInHotList >= 0 && indexInHotList < hotList.size()) {
                //处于列表内
                bindNextWarmHolder((NextWarmHolder) holder, hotList.get(indexInHotList));
            }

            tempPosition = tempPosition + hotList.size();
        }

        //overHead
        headIndex = position - tempPosition;
        if (overList != null && overList.size() > 0) {
            if (headIndex == 0) {
                bindHeadImage((HeadHolder) holder, AppResources.drawable.overtime);
            }

            // Overtime items start one row after their header. Because this section is counted
            // last, the offset is not advanced any further.
            int position1 = position - (tempPosition + 1);

            if (position1 >= 0 && position1 < overList.size()) {
                bindOverTimeHolder((OverTimeHolder) holder, overList.get(position1));
            }
        }
    }

    /**
     * The image load runs in a try block, so a failure while building the URL or displaying the
     * image is only printed and the texts below are still bound.
     */
    private void bindOverTimeHolder(OverTimeHolder holder, final OverTime overTime) {
        try {
            ImageLoader.displayImage(com.valnonia.core.utils.StringUtils2.getImgURL(overTime.getImage()),
                    holder.backgroundImage, AppResources.drawable.banner_loading_300);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Builds three size-14 segments with the product count in orange between black text; for
        // proNum 12 it reads 上新商品 12 件.
        int proNum = overTime.getProNum();
        SpannableBuilder builder = new SpannableBuilder();
        builder.addText(14, Color.parseColor("#000000"), "上新商品 ");
        builder.addText(14, Color.parseColor("#FF6600"), String.valueOf(proNum));
        builder.addText(14, Color.parseColor("#000000"), " 件");

        holder.saleText.setText(builder.toSpannableString());

        holder.peopleText.setText("人气: " + String.valueOf(overTime.getAccessCount()));

        // A fresh listener is set on every bind so a recycled row reports the item now shown. The
        // field is read at click time, so setting overItemClickListener later still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overItemClickListener != null) {
                    overItemClickListener.itemSelect(overTime);
                }
            }
        });
    }

    private void bindNextWarmHolder(NextWarmHolder holder, final NextWarm nextWarm) {

        try {
            ImageLoader.displayImage(com.valnonia.core.utils.StringUtils2.getImgURL(nextWarm.getImage()),
                    holder.backgroundImage, AppResources.drawable.banner_loading_300);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pattern keeps only year, month, day and hour, so minutes of the start time are not
        // shown.
        String time = DateUtils.covertDateToString(nextWarm.getTopicStartTime(), "yyyy年MM月dd日HH点");

        holder.openTimeText.setText("开团时间 " + time + " | 进入会场");

        int proNum = nextWarm.getProNum();
        SpannableBuilder builder = new SpannableBuilder();
        builder.addText(14, Color.parseColor("#000000"), "上新商品 ");
        builder.addText(14, Color.parseColor("#FF6600"), String.valueOf(proNum));
        builder.addText(14, Color.parseColor("#000000"), " 件");

        holder.newProductText.setText(builder.toSpannableString());

        // isRemind 0 shows the setted_remind text and wires the remind tap. Any other value shows
        // has_setted_remind and clears the tap listener, so a recycled row does not keep the
        // previous item's remind action.
        if (nextWarm.getIsRemind() == 0) {
            holder.remindButton.setText(context.getString(AppResources.string.setted_remind));
            holder.remindButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hotRemindListener != null) {
                        hotRemindListener.itemSelect(nextWarm);
                    }
                }
            });
        } else {
            holder.remindButton.setText(context.getString(AppResources.string.has_setted_remind));
            holder.remindButton.setOnClickListener(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hotClickListener != null) {
                    hotClickListener.itemSelect(nextWarm);
                }
            }
        });
    }

    private void bindTodayHolder(TodayHolder holder, final TodayHomeCourt todayHomeCourt) {
        try {
            ImageLoader.displayImage(com.valnonia.core.utils.StringUtils2.getImgURL(todayHomeCourt.getImage()),
                    holder.backgroundImage, AppResources.drawable.banner_loading_300);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // restTime is computed from the two bean values rather than the device clock. Example: end
        // 9,000,000 and system 8,400,000 start the countdown with 600,000, while a negative
        // remainder leaves the countdown view untouched.
        long systemTime = todayHomeCourt.getSystemTime();
        long endTime = todayHomeCourt.getTopicEndTime();
        long restTime = endTime - systemTime;

        if (restTime >= 0) {
            holder.timeDown.start(restTime);
        }

        // Only the enter-market frame triggers enterTodayListener; this bind sets no click
        // listener on the row itself.
        holder.enterMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enterTodayListener != null) {
                    enterTodayListener.itemSelect(todayHomeCourt);
                }
            }
        });

        int proNum = todayHomeCourt.getProNum();
        SpannableBuilder builder = new SpannableBuilder();
        builder.addText(14, Color.parseColor("#000000"), "上新商品 ");
        builder.addText(14, Color.parseColor("#FF6600"), String.valueOf(proNum));
        builder.addText(14, Color.parseColor("#000000"), " 件");

        holder.groupText.setText(builder.toSpannableString());

        holder.peopleText.setText("人气: " + String.valueOf(todayHomeCourt.getAccessCount()));

        final ArrayList<TodayHomeCourt.PmInfosBean> pmInfos = todayHomeCourt.getPmInfos();

        // A null or empty merchant list hides the nested list, but the adapter below is still
        // created and set with that list.
        if (pmInfos != null && pmInfos.size() > 0) {
            holder.merchantList.setVisibility(View.VISIBLE);
        } else {
            holder.merchantList.setVisibility(View.GONE);
        }

        holder.merchantList.setFocusable(false);
        holder.merchantList.setHasFixedSize(true);

        // A new horizontal LinearLayoutManager and a new TodayMerchantAdapter are built on every
        // bind, so the nested list always reflects the current item and the current
        // todayMerchantClick.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.merchantList.setLayoutManager(manager);

        // The height is fixed at 200dp, converted to pixels by dpToPx.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(200));
        holder.merchantList.setLayoutParams(params);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The width handed to each merchant card is the screen width divided by 2.5; for example,
        // 1080 px gives 432 px.
        float width = (float) (metrics.widthPixels / 2.5);
        TodayMerchantAdapter adapter = new TodayMerchantAdapter(pmInfos, width, context);
        adapter.setOnTodayMerchantClick(todayMerchantClick);
        holder.merchantList.setAdapter(adapter);
    }

    private void bindHeadImage(HeadHolder holder, int headRes) {
        holder.headImage.setImageResource(headRes);
    }

    /**
     * Only the image is shown; the caption text is hidden on every bind.
     */
    private void bindGridItem(GridHolder holder, final HomeGrid.IconsBean iconsBean) {
        ImageLoader.displayImage(com.valnonia.core.utils.StringUtils2.getImgURL(iconsBean.getUrl()), holder.logo);
        holder.logoText.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gridItemClick != null) {
                    gridItemClick.itemSelect(iconsBean);
                }
            }
        });
    }

    /**
     * topImageUrl is read at bind time, so a later setTopImageUrl call appears only after position
     * 0 is rebound.
     */
    private void bindTopImage(TopImageHolder holder) {
        ImageLoader.displayImage(com.valnonia.core.utils.StringUtils2.getImgURL(topImageUrl), holder.topImage);
    }

    /**
     * The top image always counts as one row, grid cells add no header, and each of the other
     * three sections adds one header only when non-empty. Example: grid 8, today 2, hot 0 and over
     * 3 give 1 + 8 + 3 + 0 + 4 = 16.
     */
    @Override
    public int getItemCount() {
        int  childCount = 1+
                (channelList == null || channelList.size() == 0 ? 0 : channelList.size())+
                (todayList==null||todayList.size()==0?0:(1+todayList.size()))+
                (hotList==null||hotList.size()==0?0:(1+hotList.size()))+
                (overList==null||overList.size()==0?0:(1+overList.size()));
        return childCount;
    }

    /**
     * 返回 网格跨度
     * 网格item为 4，其余均为 1
     */
    public int getGridSpanSize(int position) {
        // Mirrors getItemViewType's offsets but only separates grid cells from everything else.
        // The top image, headers, list items and any position past the end all return spanSize.
        // Example: with 8 grid cells, positions 1 to 8 return 4 and position 9 onward returns 1.
        int position_inner = position;
        int tempHead = 1;
        int spanSize = 1;
        if (position_inner == 0)
            return spanSize;
        int tempPosition = position - 1;

        //网格
        if (channelList != null && channelList.size() > 0) {
            //网格内
            if (tempPosition >= 0 && tempPosition < channelList.size()) {
                return 4;
            }
            tempPosition = 1 + channelList.size(); // 1为上面top child
        } else {
            tempPosition = 1;
        }

        //todayHead
        int headIndex = position - tempPosition;
        if (todayList != null && todayList.size() > 0) {
            if (headIndex == 0)
                return spanSize;
            tempPosition = tempPosition + tempHead;

            int indexInTodayList = position - tempPosition;
            if (indexInTodayList >= 0 && indexInTodayList < todayList.size()) {
                //处于列表内
                return spanSize;
            }
            tempPosition = tempPosition + todayList.size();
        }

        //nextHead
        headIndex = position - tempPosition;
        if (hotList != null && hotList.size() > 0) {
            if (headIndex == 0)
                return spanSize;

            tempPosition = tempPosition + tempHead;

            int indexInHotList = position - tempPosition;
            if (indexInHotList >= 0 && indexInHotList < hotList.size()) {
                //处于列表内
                return spanSize;
            }
            tempPosition = tempPosition + hotList.size();
        }

        //overHead
        headIndex = position - tempPosition;
        if (overList != null && overList.size() > 0) {
            if (headIndex == 0)
                return spanSize;

            tempPosition = tempPosition + tempHead;

            int indexInOvertimeList = position - tempPosition;
            if (indexInOvertimeList >= 0 && indexInOvertimeList < overList.size()) {
                //处于列表内
                return spanSize;
            }
        }
        return spanSize;
    }

    /**
     * Resolves the position section by section. tempPosition tracks where the next section begins,
     * headIndex 0 marks that section's header, and the following size rows are its items. Example:
     * an empty grid and 2 today items put the today header at 1 and its items at 2 and 3.
     * Positions beyond every section fall through to the base class value.
     */
    @Override
    public int getItemViewType(int position) {
        int position_inner = position;
        int tempHead = 1;// header

        if (position_inner == 0) {
            return TYPE_TOP_IMAGE;
        }
        int tempPosition = position - 1;

        //网格
        if (channelList != null && channelList.size() > 0) {
            //网格内
            if (tempPosition >= 0 && tempPosition < channelList.size()) {
                return TYPE_GRID;
            }
            tempPosition = tempHead + channelList.size();
        } else {
            tempPosition = tempHead;
        }

        //todayHead
        int headIndex = position - tempPosition;
        if (todayList != null && todayList.size() > 0) {
            if (headIndex == 0)
                return TYPE_TODAY_HEAD;

            tempPosition = tempPosition + tempHead;

            int indexInTodayList = position - tempPosition;
            if (indexInTodayList >= 0 && indexInTodayList < todayList.size()) {
                //处于列表内
                return TYPE_TODAY;
            }
            tempPosition = tempPosition + todayList.size();
        }

        //nextHead
        headIndex = position - tempPosition;
        if (hotList != null && hotList.size() > 0) {
            if (headIndex == 0)
                return TYPE_NEXT_HEAD;

            tempPosition = tempPosition + tempHead;

            int indexInHotList = position - tempPosition;
            if (indexInHotList >= 0 && indexInHotList < hotList.size()) {
                //处于列表内
                return TYPE_NEXT;
            }
            tempPosition = tempPosition + hotList.size();
        }

        //overHead
        headIndex = position - tempPosition;
        if (overList != null && overList.size() > 0) {
            if (headIndex == 0)
                return TYPE_OVER_HEAD;

            tempPosition = tempPosition + tempHead;

            int indexInOvertimeList = position - tempPosition;
            if (indexInOvertimeList >= 0 && indexInOvertimeList < overList.size()) {
                //处于列表内
                return TYPE_OVER;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * RecyclerView's base implementation forwards to the two-argument onBindViewHolder, so
     * payloads are ignored and partial updates rebind the whole row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; for example, 3 dp at density 1.5
     * gives 4.5 + 0.5, which becomes 5.
     */
    private int dpToPx(int dips) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dips * metrics.density + 0.5);
    }

    /**
     * Each holder looks up its child views once at creation, so binding only sets data on them.
     */
    private class TopImageHolder extends RecyclerView.ViewHolder {
        private ImageView topImage;

        public TopImageHolder(View itemView) {
            super(itemView);
            topImage = (ImageView) itemView.findViewById(AppResources.id.iv_top);
        }
    }

    private class GridHolder extends RecyclerView.ViewHolder {
        private ImageView logo;
        private TextView logoText;

        public GridHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(AppResources.id.logo_iv);
            logoText = (TextView) itemView.findViewById(AppResources.id.logo_text);
        }
    }

    private class HeadHolder extends RecyclerView.ViewHolder {
        private ImageView headImage;

        public HeadHolder(View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(AppResources.id.head_image);
        }
    }

    /**
     * timeDown is the countdown started in bindTodayHolder, and merchantList hosts the nested
     * horizontal merchant list rebuilt on every bind.
     */
    private class TodayHolder extends RecyclerView.ViewHolder {
        ImageView backgroundImage;
        TextView groupText; // 商品介绍
        TextView peopleText; // 人气
        RecyclerView merchantList;
        FrameLayout enterMarket;
        ChannelTimeDownView timeDown;

        public TodayHolder(View itemView) {
            super(itemView);
            backgroundImage = (ImageView) itemView.findViewById(AppResources.id.iv_background_image);
            groupText = (TextView) itemView.findViewById(AppResources.id.tv_is_group);
            peopleText = (TextView) itemView.findViewById(AppResources.id.tv_people_buy);
            merchantList = (RecyclerView) itemView.findViewById(AppResources.id.recycle_today);
            enterMarket = (FrameLayout) itemView.findViewById(AppResources.id.enter_market);
            timeDown = (ChannelTimeDownView) itemView.findViewById(AppResources.id.today_time);
        }
    }

    private class NextWarmHolder extends RecyclerView.ViewHolder {

        ImageView backgroundImage;
        TextView newProductText; //新商品信息
        TextView openTimeText;//开团时间
        TextView remindButton; // 是否提醒

        public NextWarmHolder(View itemView) {
            super(itemView);
            backgroundImage = (ImageView) itemView.findViewById(AppResources.id.iv_background_image);
            newProductText = (TextView) itemView.findViewById(AppResources.id.tv_up_newproduct);
            openTimeText = (TextView) itemView.findViewById(AppResources.id.tv_opentime);
            remindButton = (TextView) itemView.findViewById(AppResources.id.tv_setcall);
        }
    }

    private class OverTimeHolder extends RecyclerView.ViewHolder {

        ImageView backgroundImage;
        TextView saleText;
        TextView peopleText;

        public OverTimeHolder(View itemView) {
            super(itemView);
            backgroundImage = (ImageView) itemView.findViewById(AppResources.id.iv_background_image);
            saleText = (TextView) itemView.findViewById(AppResources.id.tv_all_sale);
            peopleText = (TextView) itemView.findViewById(AppResources.id.tv_people_buy);
        }
    }

    public void setTopImageUrl(String topImageUrl) {
        this.topImageUrl = topImageUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setOnTodayMerchantClick(ItemSelectListener<TodayHomeCourt.PmInfosBean> listener) {
        this.todayMerchantClick = listener;
    }

    public void setEnterToday(ItemSelectListener<TodayHomeCourt> listener) {
        this.enterTodayListener = listener;
    }

    /**
     * The list setters keep the caller's list object rather than a copy and do not notify the
     * adapter. addOverItemAll appends into whatever list setOverList stored.
     */
    public void setChannelList(ArrayList<HomeGrid.IconsBean> list) {
        this.channelList = list;
    }

    public void setTodayList(ArrayList<TodayHomeCourt> list) {
        this.todayList = list;
    }

    public void setHotList(ArrayList<NextWarm> list) {
        this.hotList = list;
    }

    public void setOverList(ArrayList<OverTime> list) {
        this.overList = list;
    }

    /**
     * Stores the listener that bindGridItem calls on a grid cell click.
     */
    public void setOnChancelClick(ItemSelectListener<HomeGrid.IconsBean> clickListener) {
        this.gridItemClick = clickListener;
    }

    public void setHotClick(ItemSelectListener<NextWarm> clickListener) {
        this.hotClickListener = clickListener;
    }

    public void setHotRemindClick(ItemSelectListener<NextWarm> clickListener) {
        this.hotRemindListener = clickListener;
    }

    public void setOnOverItemClick(ItemSelectListener<OverTime> overClick) {
        this.overItemClickListener = overClick;
    }
}

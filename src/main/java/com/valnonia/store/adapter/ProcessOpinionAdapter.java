/*
 * List adapter for the processing history of a service order. Each row is either a
 * customer-service opinion (opinion type 2) or a question asking whether the customer agrees;
 * either kind may add opinion text and up to five thumbnails from a comma-separated URL string.
 * Inflated rows are reused through an OpinionViewHolder kept in the view's tag. Tapping a
 * thumbnail passes the row's whole URL string and the slot's zero-based index to the
 * OnLookClickListener set through setonLookClinkLinxener, which must be set before any tap.
 * changeDatasUI swaps in a new list and redraws the rows.
 */
package com.valnonia.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.core.bean.store.mobileServiceOrderProcessingVOs;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.store.StoreResources;

import java.util.ArrayList;

public class ProcessOpinionAdapter extends BaseAdapter {

    /**
     * Backing list, which may be null; getCount then reports zero rows.
     */
    private ArrayList<mobileServiceOrderProcessingVOs> items;

    /**
     * 上下文
     */
    private Context context;

    /**
     * Keeps the list passed in as it is; later changes to that list show up once the adapter is
     * notified.
     */
    public ProcessOpinionAdapter(Context context, ArrayList<mobileServiceOrderProcessingVOs> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Replaces the list reference and asks the attached list view to redraw every row.
     */
    public void changeDatasUI(ArrayList<mobileServiceOrderProcessingVOs> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public mobileServiceOrderProcessingVOs getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OpinionViewHolder holder;
        // Only a freshly inflated row looks up its child views; a recycled row takes its holder
        // back from the tag.
        if (convertView == null) {
            holder = new OpinionViewHolder();
            convertView = View.inflate(context, StoreResources.LayoutRes2.item_noneright_layout, null);
            holder.leftText = (TextView) convertView.findViewById(StoreResources.IdRes2.tv_left);
            holder.rightText = (TextView) convertView.findViewById(StoreResources.IdRes2.tv_right);
            holder.contentLayout = (LinearLayout) convertView.findViewById(StoreResources.IdRes2.ll_content);
            holder.contentText = (TextView) convertView.findViewById(StoreResources.IdRes2.tv_content);
            holder.imagesLayout = (LinearLayout) convertView.findViewById(StoreResources.IdRes2.ll_ivs);
            holder.image1 = (ImageView) convertView.findViewById(StoreResources.IdRes2.iv_one);
            holder.image2 = (ImageView) convertView.findViewById(StoreResources.IdRes2.iv_two);
            holder.image3 = (ImageView) convertView.findViewById(StoreResources.IdRes2.iv_three);
            holder.image4 = (ImageView) convertView.findViewById(StoreResources.IdRes2.iv_four);
            holder.image5 = (ImageView) convertView.findViewById(StoreResources.IdRes2.iv_five);
            holder.lowBg = convertView.findViewById(StoreResources.IdRes2.bg_low);
            convertView.setTag(holder);
        } else {
            holder = (OpinionViewHolder) convertView.getTag();
        }
        // A null item skips all of the binding below.
        final mobileServiceOrderProcessingVOs item = items.get(position);
        if (item != null) {
            // Type 2 rows are service opinions: they have no agree text, and the bottom strip is
            // always shown.
            if (2 == item.getOpinionType()) {
                holder.leftText.setText("客服意见");
                holder.rightText.setVisibility(View.GONE);
                holder.lowBg.setVisibility(View.VISIBLE);
            } else {
                holder.leftText.setText("是否同意客服处理意见?");
                // Other rows show the bottom strip only on the last row of the list, e.g. only at
                // position 3 in a four-row list.
                if (position == items.size() - 1) {
                    holder.lowBg.setVisibility(View.VISIBLE);
                } else {
                    holder.lowBg.setVisibility(View.GONE);
                }
                // The agree answer is shown as given; an empty value hides the right-hand text.
                if (!TextUtils.isEmpty(item.getIsAgree())) {
                    holder.rightText.setVisibility(View.VISIBLE);
                    holder.rightText.setText(item.getIsAgree());
                } else {
                    holder.rightText.setVisibility(View.GONE);
                }
            }
            // The text is cleared as well as hidden, so a recycled row never keeps another item's
            // opinion.
            if (!TextUtils.isEmpty(item.getOpinion())) {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.contentText.setText(item.getOpinion());
            } else {
                holder.contentLayout.setVisibility(View.GONE);
                holder.contentText.setText("");
            }

            String imgUrl = item.getImgUrl();
            // A non-empty URL string shows the thumbnail strip; an empty one hides the whole strip
            // with GONE.
            if (!TextUtils.isEmpty(imgUrl)) {
                holder.imagesLayout.setVisibility(View.VISIBLE);
                // A string containing a comma is split into separate URLs. Without a comma, the
                // whole string is one URL. For example, "a,b,c" fills slots one to three and hides
                // slots four and five.
                if (imgUrl.contains(",")) {
                    String[] imageList = imgUrl.split(",");
                    // Trailing empty parts are dropped by String.split, so "a.jpg," gives a length
                    // of 1 and lands here.
                    if (imageList.length == 1) {
                        ImageLoader.displayImage(imageList[0], holder.image1);
                        holder.image1.setVisibility(View.VISIBLE);
                        // Unused slots are INVISIBLE rather than GONE, so they keep their space
                        // and the shown thumbnails stay in fixed positions.
                        holder.image2.setVisibility(View.INVISIBLE);
                        holder.image3.setVisibility(View.INVISIBLE);
                        holder.image4.setVisibility(View.INVISIBLE);
                        holder.image5.setVisibility(View.INVISIBLE);
                    } else if (imageList.length == 2) {
                        ImageLoader.displayImage(imageList[0], holder.image1);
                        ImageLoader.displayImage(imageList[1], holder.image2);
                        holder.image1.setVisibility(View.VISIBLE);
                        holder.image2.setVisibility(View.VISIBLE);
                        holder.image3.setVisibility(View.INVISIBLE);
                        holder.image4.setVisibility(View.INVISIBLE);
                        holder.image5.setVisibility(View.INVISIBLE);
                    }
                    else if (imageList.length == 3) {
                        ImageLoader.displayImage(imageList[0], holder.image1);
                        ImageLoader.displayImage(imageList[1], holder.image2);
                        ImageLoader.displayImage(imageList[2], holder.image3);
                        holder.image1.setVisibility(View.VISIBLE);
                        holder.image2.setVisibility(View.VISIBLE);
                        holder.image3.setVisibility(View.VISIBLE);
                        holder.image4.setVisibility(View.INVISIBLE);
                        holder.image5.setVisibility(View.INVISIBLE);
                    } else if (imageList.length == 4) {
                        ImageLoader.displayImage(imageList[0], holder.image1);
                        ImageLoader.displayImage(imageList[1], holder.image2);
                        ImageLoader.displayImage(imageList[2], holder.image3);
                        ImageLoader.displayImage(imageList[3], holder.image4);
                        holder.image1.setVisibility(View.VISIBLE);
                        holder.image2.setVisibility(View.VISIBLE);
                        holder.image3.setVisibility(View.VISIBLE);
                        holder.image4.setVisibility(View.VISIBLE);
                        holder.image5.setVisibility(View.INVISIBLE);
                    } else if (imageList.length == 5) {
                        ImageLoader.displayImage(imageList[0], holder.image1);
                        ImageLoader.displayImage(imageList[1], holder.image2);
                        ImageLoader.displayImage(imageList[2], holder.image3);
                        ImageLoader.displayImage(imageList[3], holder.image4);
                        ImageLoader.displayImage(imageList[4], holder.image5);
                        holder.image1.setVisibility(View.VISIBLE);
                        holder.image2.setVisibility(View.VISIBLE);
                        holder.image3.setVisibility(View.VISIBLE);
                        holder.image4.setVisibility(View.VISIBLE);
                        holder.image5.setVisibility(View.VISIBLE);
                    }
                } else {
                    // No comma means the whole string is a single URL, shown in the first slot.
                    ImageLoader.displayImage(imgUrl, holder.image1);
                    holder.image1.setVisibility(View.VISIBLE);
                    holder.image2.setVisibility(View.INVISIBLE);
                    holder.image3.setVisibility(View.INVISIBLE);
                    holder.image4.setVisibility(View.INVISIBLE);
                    holder.image5.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.imagesLayout.setVisibility(View.GONE);
            }
        }
        // Listeners are set again on every getView, so a recycled row always reports the current
        // item. Each slot passes its own index, 0 for image1 up to 4 for image5, together with the
        // unsplit URL string.
        holder.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item != null) {
                    onLookClickListener.onLookClinked(item.getImgUrl(), 0);
                }
            }
        });
        // Slots two to five get new listeners only when the item is non-null.
        if (item != null) {
            holder.image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLookClickListener.onLookClinked(item.getImgUrl(), 1);
                }
            });
            holder.image3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLookClickListener.onLookClinked(item.getImgUrl(), 2);
                }
            });
            holder.image4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLookClickListener.onLookClinked(item.getImgUrl(), 3);
                }
            });
            holder.image5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLookClickListener.onLookClinked(item.getImgUrl(), 4);
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the child views found once at inflation, stored in the row view's tag.
     */
    static class OpinionViewHolder {
        TextView leftText, rightText, contentText;
        LinearLayout contentLayout, imagesLayout;
        ImageView image1, image2, image3, image4, image5;
        View lowBg;
    }

    /**
     * Set through setonLookClinkLinxener; the thumbnail click handlers call it directly.
     */
    private OnLookClickListener onLookClickListener;

    public void setonLookClinkLinxener(OnLookClickListener onLookClickListener) {
        this.onLookClickListener = onLookClickListener;
    }

    /**
     * Thumbnail tap callback: content is the row's raw, possibly comma-separated image URL string,
     * and index is the tapped slot, from 0 to 4.
     */
    public interface OnLookClickListener {
        void onLookClinked(String content, int index);
    }


}
